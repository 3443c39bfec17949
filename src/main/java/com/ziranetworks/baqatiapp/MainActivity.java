/*
 * Starts the host activity, then puts two MethodCallHandler instances in the inherited handlers
 * map: mode 0 under the probe channel name and mode 1 under the installer channel name. From then
 * on, calls on each name reach their own handler.
 */
package com.ziranetworks.baqatiapp;

import android.os.Build;
import android.os.Bundle;

import app.platform.MethodCallHandler;
import app.platform.SplashExitListener;

import host.HostActivity;

/**
 * The app's start. The engine draws the screens; this activity registers the channels that its
 * Dart side calls.
 */
public class MainActivity extends HostActivity {
    public static final String PROBE_CHANNEL = "com.ziranetworks.baqatiapp/probe";
    public static final String INSTALLER_CHANNEL = "com.ziranetworks.baqatiapp/installer";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handlers.put(PROBE_CHANNEL, new MethodCallHandler(this, 0));
        handlers.put(INSTALLER_CHANNEL, new MethodCallHandler(this, 1));
        // getSplashScreen exists only from API 31, so older devices keep the default splash exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSplashScreen().setOnExitAnimationListener(new SplashExitListener());
        }
    }
}
