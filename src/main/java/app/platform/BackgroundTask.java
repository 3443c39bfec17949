/*
 * Runs one of two jobs, chosen by mode, when invoked. Mode 0 decodes data on the calling thread
 * and posts the resulting map, or null if decoding threw, to the UI thread as the reply to a
 * method call. Any other mode returns the location of a preferences file under the app's files
 * directory.
 */
package app.platform;

import android.content.Context;

import app.collections.DnsCodec;

import com.ziranetworks.baqatiapp.MainActivity;

import java.io.File;
import java.util.Map;
import java.util.Objects;

import datastore.PreferencesSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import reply.MethodResult;

public final class BackgroundTask implements Function0 {
    public final int mode;
    public final Context context;
    public final Object payload;

    public BackgroundTask(Context context, Object obj, int i) {
        this.mode = i;
        this.context = context;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            // Expects context to be a MainActivity and payload a MethodResult; a reply is always
            // posted, so the caller is answered even when decoding fails.
            case 0:
                MainActivity mainActivity = (MainActivity) this.context;
                MethodResult result = (MethodResult) this.payload;
                Map decoded = null;
                try {
                    decoded = new DnsCodec(Objects.requireNonNull(mainActivity.getApplicationContext())).decode();
                } catch (Exception e) {
                }
                // The reply goes through runOnUiThread so the MethodResult is answered from the
                // main thread.
                mainActivity.runOnUiThread(new UiDispatchTask(result, 0, decoded));
                return Unit.INSTANCE;
            default:
                ((PreferencesSpec) this.payload).getClass();
                return new File(this.context.getApplicationContext().getFilesDir(), "datastore/FlutterSharedPreferences.preferences_pb");
        }
    }
}
