/*
 * Checks three small workers. BackgroundTask in mode 1 resolves the preferences file, and
 * SplashExitListener hides the splash view. UiDispatchTask's mode decides what it does with its
 * target and argument.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.window.SplashScreenView;

import androidx.core.provider.FontsContractCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import activity.DispatchTarget;
import activity.PendingDispatch;
import datastore.PreferencesSpec;
import host.HostActivity;
import reply.MethodResult;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    @Test
    public void preferencesFileLiesInTheDatastoreFolder() {
        // Mode 1 with a PreferencesSpec gives the preferences_pb file in the datastore folder
        // under filesDir; invoke returns Object, hence the cast.
        File file = (File) new BackgroundTask(RuntimeEnvironment.getApplication(), new PreferencesSpec(), 1).invoke();
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "datastore/FlutterSharedPreferences.preferences_pb"), file);
    }

    @Test
    public void splashExitRemovesTheSplashView() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        SplashScreenView splash = new SplashScreenView(activity);
        parent.addView(splash);
        // The splash sits in a parent layout, as on screen, and the listener must leave it GONE.
        new SplashExitListener().onSplashScreenExit(splash);
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void uiDispatchModes() {
        HostActivity host = Robolectric.setupActivity(HostActivity.class);
        DispatchTarget target = new DispatchTarget() {
        };
        // Mode 1 does not call the target but queues a PendingDispatch holding the target and the
        // activity on the host's dispatcher.
        new UiDispatchTask(host, 1, target).run();
        PendingDispatch dispatch = host.dispatcher.pending.get(0);
        assertSame(target, dispatch.target);
        assertSame(host, dispatch.activity);

        List<Typeface> loaded = new ArrayList<>();
        FontsContractCompat.FontRequestCallback callback = new FontsContractCompat.FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                loaded.add(typeface);
            }
        };
        // Mode 2 hands the typeface to the callback's onTypefaceRetrieved.
        new UiDispatchTask(callback, 2, Typeface.MONOSPACE).run();
        assertSame(Typeface.MONOSPACE, loaded.get(0));

        MethodResult delegate = new MethodResult();
        MethodResult outer = new MethodResult(delegate);
        // Mode 3 answers the wrapped delegate, not the outer result, so only delegate.value is
        // set.
        new UiDispatchTask(outer, 3, "answer").run();
        assertEquals("answer", delegate.value);
        assertEquals(null, outer.value);
    }
}
