package activity;

import host.HostActivity;

/** Stand-in for a dispatch waiting in the host activity's dispatcher. */
public class PendingDispatch {
    public final DispatchTarget target;
    public final HostActivity activity;

    public PendingDispatch(DispatchTarget target, HostActivity activity) {
        this.target = target;
        this.activity = activity;
    }
}
