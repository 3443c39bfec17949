package datastore;

/** Stand-in for the preferences store that the preferences file is produced for. */
public class PreferencesSpec {
}
