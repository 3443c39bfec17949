/*
 * Runs the app flow by hand under Robolectric. It sets up MainActivity and registers one installer
 * activity, then copies the given file into files/updates. It probes, installs the copy, prints
 * the intent that was started, and finally tries to install the file from its original path. Each
 * reply is printed with its channel, method and path.
 */
package com.ziranetworks.baqatiapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import channel.MethodCall;
import reply.MethodResult;

/**
 * Starts the app under Robolectric and plays the host's part: a device with one package installer,
 * and the engine's Dart side, which saves the .apk given as -Dapk into files/updates and calls the
 * channels. Not part of the test run: mvn -B -q test -Dtest=StartApp -Dapk=PATH
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // The filter needs CATEGORY_DEFAULT, the content scheme and the package-archive type,
        // because implicit activity intents resolve only against filters that hold DEFAULT and
        // match the data.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        filter.addDataType("application/vnd.android.package-archive");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(installer, filter);

        // Without -Dapk, System.getProperty returns null and the File constructor throws a
        // NullPointerException.
        File given = new File(System.getProperty("apk"));
        File saved = new File(activity.getFilesDir(), "updates/" + given.getName());
        saved.getParentFile().mkdirs();
        // REPLACE_EXISTING lets repeated runs overwrite an earlier copy.
        Files.copy(given.toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);

        // The probe ignores its arguments, but send still wraps a null path in the map.
        send(activity, MainActivity.PROBE_CHANNEL, "probe", null);
        send(activity, MainActivity.INSTALLER_CHANNEL, "installApk", saved.getPath());
        System.out.println("started: " + shadowOf(activity).getNextStartedActivity());
        // The original path normally lies outside files/updates, which the installer tests show
        // being answered false.
        send(activity, MainActivity.INSTALLER_CHANNEL, "installApk", given.getPath());
    }

    private static void send(MainActivity activity, String channel, String method, String path) throws Exception {
        MethodResult result = new MethodResult();
        activity.handlers.get(channel).onMethodCall(new MethodCall(method, Collections.singletonMap("path", path)), result);
        // There is no cap on tries here, so a call that never answers keeps the run waiting.
        while (!result.answered) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println(channel + " " + method + (path != null ? " " + path : "") + " -> " + result.value);
    }
}
