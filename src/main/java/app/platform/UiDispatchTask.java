package app.platform;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

import activity.ActivityState;
import activity.DispatchTarget;
import activity.PendingDispatch;

import com.ziranetworks.baqatiapp.MainActivity;

import java.util.Map;

import host.HostActivity;
import reply.MethodResult;

/**
 * One Runnable for four jobs chosen by mode. already and succeeded are cast according to mode.
 */
public final class UiDispatchTask implements Runnable {
    public final int mode;
    public final Object already;
    public final Object succeeded;

    public UiDispatchTask(Object obj, int i, Object obj2) {
        this.mode = i;
        this.already = obj;
        this.succeeded = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MethodResult result = (MethodResult) this.already;
                Map map = (Map) this.succeeded;
                int i = MainActivity.initMarker;
                // map is null when decoding failed.
                result.success(map);
                break;
            case 1:
                HostActivity hostActivity = (HostActivity) this.already;
                DispatchTarget target = (DispatchTarget) this.succeeded;
                int marker = ActivityState.initMarker;
                hostActivity.dispatcher.dispatch(new PendingDispatch(target, hostActivity));
                break;
            case 2:
                ((FontsContractCompat.FontRequestCallback) this.already).onTypefaceRetrieved((Typeface) this.succeeded);
                break;
            // Replies through the wrapped delegate, not the outer result.
            default:
                ((MethodResult) ((MethodResult) this.already).delegate).success(this.succeeded);
                break;
        }
    }
}
