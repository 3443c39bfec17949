package tasks;

/** Stand-in for the engine's background task type: a call that yields a value. */
public interface ProbeTask {
    Object call();
}
