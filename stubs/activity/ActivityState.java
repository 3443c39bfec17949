/*
 * Appends each dispatch to pending, in order.
 */
package activity;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host activity's dispatcher: it keeps each pending dispatch in order. */
public class ActivityState {
    public final List<PendingDispatch> pending = new ArrayList<>();

    public void dispatch(PendingDispatch dispatch) {
        pending.add(dispatch);
    }
}
