/*
 * Answers method calls arriving on a channel, with mode choosing which methods it serves. Mode 0
 * answers "probe" by starting a background thread whose reply is posted back later, and other
 * modes answer "installApk" synchronously with true or false. For installApk, a path is accepted
 * only when it resolves to an APK inside the app's updates directory; the file is then exposed
 * through a FileProvider URI and handed to a chosen installer app. Every other method name gets
 * notImplemented.
 */
package app.platform;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ziranetworks.baqatiapp.MainActivity;

import java.io.File;
import java.io.IOException;

import channel.CallHandler;
import channel.MethodCall;
import kotlin.text.StringsKt;
import reply.MethodResult;
import threads.TaskThread;

public final class MethodCallHandler implements CallHandler {
    public final int mode;
    public final MainActivity activity;

    public MethodCallHandler(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // channel.CallHandler
    public final void onMethodCall(MethodCall call, MethodResult result) {
        switch (this.mode) {
            case 0:
                // No reply is sent here; BackgroundTask posts it later on the UI thread.
                if (call.method.equals("probe")) {
                    BackgroundTask task = new BackgroundTask(this.activity, result, 0);
                    Thread background = new TaskThread(task);
                    // A daemon thread does not keep the process alive if it is still running at
                    // exit.
                    background.setDaemon(true);
                    background.start();
                } else {
                    result.notImplemented();
                }
                break;
            default:
                if (call.method.equals("installApk")) {
                    // A missing path becomes the empty string, which the blank check below turns
                    // into a false reply.
                    String str = (String) call.argument("path");
                    if (str == null) {
                        str = "";
                    }
                    MainActivity mainActivity = this.activity;
                    // Only APK files inside the app's "updates" directory are accepted
                    File file = null;
                    if (!StringsKt.isBlank(str)) {
                        try {
                            // Both paths are canonicalized, resolving ".." and symlinks, before
                            // the prefix check, so "updates/../x.apk" is tested as the file it
                            // actually names.
                            File updatesDir = new File(mainActivity.getFilesDir(), "updates").getCanonicalFile();
                            File canonicalFile = new File(str).getCanonicalFile();
                            // The trailing separator keeps a sibling such as "updates2/a.apk" from
                            // passing the prefix check.
                            String str2 = updatesDir.getPath() + File.separator;
                            if (canonicalFile.isFile()) {
                                String canonicalPath = canonicalFile.getPath();
                                if (canonicalPath.startsWith(str2)) {
                                    String name = canonicalFile.getName();
                                    // Compares the last four characters with ".apk" ignoring case;
                                    // a name shorter than four gives a negative offset, and
                                    // regionMatches then returns false.
                                    if (name.regionMatches(true, name.length() - 4, ".apk", 0, 4)) {
                                        file = canonicalFile;
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // A failed canonicalization rejects the path.
                            file = null;
                        }
                    }
                    boolean z = false;
                    if (file != null) {
                        Uri uri;
                        try {
                            // The authority is the package name plus ".fileProvider";
                            // getUriForFile throws IllegalArgumentException when the file is
                            // outside the provider's configured paths, which ends in a false
                            // reply.
                            uri = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".fileProvider", file);
                        } catch (IllegalArgumentException e) {
                            uri = null;
                        }
                        if (uri != null) {
                            Intent viewIntent = InstallerHelper.createInstallIntent(uri, Intent.ACTION_VIEW);
                            // ACTION_VIEW is tried first; ACTION_INSTALL_PACKAGE is tried only
                            // when no installer is selected for the view intent, not when starting
                            // the chosen one fails.
                            String viewInstaller = InstallerHelper.selectInstallerPackage(InstallerHelper.queryInstallerPackages(mainActivity, viewIntent));
                            if (viewInstaller != null) {
                                viewIntent.setPackage(viewInstaller);
                                Uri data = viewIntent.getData();
                                if (data != null) {
                                    // Read access is granted to the chosen package explicitly, in
                                    // addition to the intent flag.
                                    mainActivity.grantUriPermission(viewInstaller, data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    try {
                                        mainActivity.startActivity(viewIntent);
                                        z = true;
                                    } catch (ActivityNotFoundException | SecurityException e) {
                                        z = false;
                                    }
                                }
                            } else {
                                Intent installIntent = InstallerHelper.createInstallIntent(uri, Intent.ACTION_INSTALL_PACKAGE);
                                String installInstaller = InstallerHelper.selectInstallerPackage(InstallerHelper.queryInstallerPackages(mainActivity, installIntent));
                                if (installInstaller != null) {
                                    installIntent.setPackage(installInstaller);
                                    Uri data2 = installIntent.getData();
                                    if (data2 != null) {
                                        mainActivity.grantUriPermission(installInstaller, data2, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        try {
                                            mainActivity.startActivity(installIntent);
                                            z = true;
                                        } catch (ActivityNotFoundException | SecurityException e) {
                                            z = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Exactly one reply is sent per installApk call, and it is true only when an
                    // installer activity was started.
                    result.success(Boolean.valueOf(z));
                } else {
                    result.notImplemented();
                }
        }
    }
}
