/*
 * Starts MainActivity under Robolectric and drives its two channels the way the engine would. Each
 * call goes to a handler from the handlers map, and the test idles the main looper until the reply
 * arrives. The probe tests fake link properties and the device brand. The installer tests create
 * files under filesDir and register installers for those files' FileProvider URIs, then inspect
 * the intent that the activity started.
 */
package com.ziranetworks.baqatiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Uri;
import android.os.Looper;
import android.window.SplashScreen;

import androidx.core.content.FileProvider;

import app.platform.InstallerHelper;
import app.platform.MethodCallHandler;
import app.platform.SplashExitListener;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import channel.MethodCall;
import reply.MethodResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private SplashScreen.OnExitAnimationListener splashListener;

    @Before
    public void setUp() {
        // The FileProvider is set up first so that getUriForFile in addInstaller can resolve the
        // app's authority.
        Robolectric.setupContentProvider(FileProvider.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Robolectric's splash screen drops its listener, so this one records it.
        ReflectionHelpers.setField(shadowOf(controller.get()), "splashScreen", new SplashScreen() {
            public void setOnExitAnimationListener(SplashScreen.OnExitAnimationListener listener) {
                splashListener = listener;
            }

            public void clearOnExitAnimationListener() {
            }

            public void setSplashScreenTheme(int themeId) {
            }
        });
        // setup runs create through resume, so onCreate has already registered the handlers and
        // the splash listener before any test starts.
        activity = controller.setup().get();
    }

    private MethodResult call(String channel, String method, Object arguments) throws InterruptedException {
        // A reply must reach the main thread; success asserts that before storing the value.
        MethodResult result = new MethodResult() {
            @Override
            public void success(Object value) {
                assertTrue("reply on the UI thread", Looper.getMainLooper().isCurrentThread());
                super.success(value);
            }
        };
        activity.handlers.get(channel).onMethodCall(new MethodCall(method, arguments), result);
        // A reply can come after background work, so the loop sleeps 10 ms and idles the main
        // looper, giving up after 500 tries, about five seconds, so that the answered check then
        // fails.
        for (int tries = 0; !result.answered && tries < 500; tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(result.answered);
        return result;
    }

    private Object installApk(String path) throws InterruptedException {
        // The path goes in a one-entry map under "path", the form installApk reads.
        return call(MainActivity.INSTALLER_CHANNEL, "installApk", Collections.singletonMap("path", path)).value;
    }

    private File apk(String path) throws Exception {
        // Files are created empty; their content does not matter for these tests.
        File file = new File(activity.getFilesDir(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    private void addInstaller(File file, String action, String pkg) {
        // The ResolveInfo is registered for the exact intent that createInstallIntent makes for
        // this file's URI and this action, so only that file and action resolve to the installer.
        Uri uri = FileProvider.getUriForFile(activity, "com.ziranetworks.baqatiapp.fileProvider", file);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".InstallActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(InstallerHelper.createInstallIntent(uri, action), info);
    }

    @Test
    public void startRegistersBothChannelsAndTheSplashExitListener() {
        // Mode 0 serves the probe channel and mode 1 the installer channel; the listener was
        // captured by the replacement splash screen.
        assertEquals(0, ((MethodCallHandler) activity.handlers.get(MainActivity.PROBE_CHANNEL)).mode);
        assertEquals(1, ((MethodCallHandler) activity.handlers.get(MainActivity.INSTALLER_CHANNEL)).mode);
        assertTrue(splashListener instanceof SplashExitListener);
    }

    @Test
    public void probeAnswersTheDnsStateOfTheActiveNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties properties = new LinkProperties();
        // Private DNS settings are tied to the active network. The brand is given in mixed case,
        // so the oemBrand check must lowercase it before matching.
        properties.setUsePrivateDns(true);
        properties.setPrivateDnsServerName("dns.example.org");
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), properties);
        ShadowBuild.setBrand("Infinix");

        Map map = (Map) call(MainActivity.PROBE_CHANNEL, "probe", null).value;
        assertEquals(Boolean.TRUE, map.get("privateDnsActive"));
        assertEquals("dns.example.org", map.get("privateDnsServer"));
        assertEquals(Boolean.TRUE, map.get("oemBrand"));
    }

    @Test
    public void probeWithoutLinkPropertiesOrConnectivityService() throws Exception {
        Map map = (Map) call(MainActivity.PROBE_CHANNEL, "probe", null).value;
        assertEquals(Boolean.FALSE, map.get("privateDnsActive"));
        // The server key is present with a null value, not missing.
        assertTrue(map.containsKey("privateDnsServer"));
        assertNull(map.get("privateDnsServer"));
        assertEquals(Boolean.FALSE, map.get("oemBrand"));

        // Decoding throws without the service, and the reply is null.
        shadowOf(activity.getApplication()).setSystemService(Context.CONNECTIVITY_SERVICE, null);
        MethodResult result = call(MainActivity.PROBE_CHANNEL, "probe", null);
        assertNull(result.value);
        // The call is still answered, and not as an unknown method, so a throwing decode stays
        // distinct from a bad method name.
        assertFalse(result.notImplemented);
    }

    @Test
    public void installApkStartsTheViewInstallerWithReadAccess() throws Exception {
        File file = apk("updates/app.apk");
        addInstaller(file, Intent.ACTION_VIEW, "com.android.packageinstaller");
        // Both actions resolve, to different packages, and the VIEW installer is the one started,
        // so VIEW is tried before INSTALL_PACKAGE.
        addInstaller(file, Intent.ACTION_INSTALL_PACKAGE, "com.google.android.packageinstaller");

        assertEquals(Boolean.TRUE, installApk(file.getPath()));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("com.android.packageinstaller", started.getPackage());
        // The started intent carries a content URI that mirrors the path below filesDir, not the
        // file path, and it grants read access so the installer can open it.
        assertEquals("content://com.ziranetworks.baqatiapp.fileProvider/updates/app.apk", started.getData().toString());
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void installApkFallsBackToInstallPackage() throws Exception {
        File file = apk("updates/app.apk");
        // With only INSTALL_PACKAGE resolving, the activity falls back to that action.
        addInstaller(file, Intent.ACTION_INSTALL_PACKAGE, "com.android.packageinstaller");

        assertEquals(Boolean.TRUE, installApk(file.getPath()));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, started.getAction());
        assertEquals("com.android.packageinstaller", started.getPackage());
    }

    @Test
    public void installApkRefusesBadPathsAndNoInstaller() throws Exception {
        File good = apk("updates/app.apk");
        File outside = apk("app.apk");
        File sibling = apk("updates2/app.apk");
        File notApk = apk("updates/app.zip");
        addInstaller(good, Intent.ACTION_VIEW, "com.android.packageinstaller");
        addInstaller(notApk, Intent.ACTION_VIEW, "com.android.packageinstaller");
        // Each of these must be refused before anything starts. The cases are null, blank, a file
        // directly in filesDir, a path climbing out of updates with "..", a sibling folder whose
        // name only starts with updates, a non-.apk file even though an installer resolves it, and
        // a missing file.
        assertEquals(Boolean.FALSE, installApk(null));
        assertEquals(Boolean.FALSE, installApk("  "));
        assertEquals(Boolean.FALSE, installApk(outside.getPath()));
        assertEquals(Boolean.FALSE, installApk(good.getParent() + "/../app.apk"));
        assertEquals(Boolean.FALSE, installApk(sibling.getPath()));
        assertEquals(Boolean.FALSE, installApk(notApk.getPath()));
        assertEquals(Boolean.FALSE, installApk(good.getParent() + "/missing.apk"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        File noInstaller = apk("updates/other.apk");
        // An existing .apk in updates with no installer registered for its URI is refused as well.
        assertEquals(Boolean.FALSE, installApk(noInstaller.getPath()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherMethodsAreNotImplemented() throws Exception {
        // Each handler answers only its own method, so asking one channel for the other's method
        // gives notImplemented.
        assertTrue(call(MainActivity.PROBE_CHANNEL, "installApk", null).notImplemented);
        assertTrue(call(MainActivity.INSTALLER_CHANNEL, "probe", null).notImplemented);
    }
}
