/*
 * Runs on the UI thread to hand a value to the receiver its mode names: a channel reply, an
 * activity's dispatcher or a font request callback. It is built off the main thread and then
 * posted, as BackgroundTask does for mode 0.
 */
package app.platform;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

import activity.DispatchTarget;
import activity.PendingDispatch;

import java.util.Map;

import host.HostActivity;
import reply.MethodResult;

/**
 * One Runnable for four jobs chosen by mode. receiver and value are cast according to mode.
 */
public final class UiDispatchTask implements Runnable {
    public final int mode;
    public final Object receiver;
    public final Object value;

    public UiDispatchTask(Object obj, int i, Object obj2) {
        this.mode = i;
        this.receiver = obj;
        this.value = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Used by BackgroundTask; the map may be null when decoding failed, and that null
                // is sent as the success value.
                MethodResult result = (MethodResult) this.receiver;
                Map map = (Map) this.value;
                result.success(map);
                break;
            case 1:
                HostActivity hostActivity = (HostActivity) this.receiver;
                DispatchTarget target = (DispatchTarget) this.value;
                // Queues a PendingDispatch holding the target and the activity on the activity's
                // own dispatcher.
                hostActivity.dispatcher.dispatch(new PendingDispatch(target, hostActivity));
                break;
            case 2:
                ((FontsContractCompat.FontRequestCallback) this.receiver).onTypefaceRetrieved((Typeface) this.value);
                break;
            default:
                ((MethodResult) this.receiver).delegate.success(this.value);
                break;
        }
    }
}
