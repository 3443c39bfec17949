package activity;

/** Stand-in for what the host activity dispatches to. */
public interface DispatchTarget {
}
