/*
 * Builds an APK install intent for a content URI and picks the installer app that should handle
 * it. queryInstallerPackages lists the packages that resolve the intent, and
 * selectInstallerPackage filters and ranks them; the caller then targets the intent at the chosen
 * package. The intent passed to the query must already carry the data and type set by
 * createInstallIntent, or other activities would resolve.
 */
package app.platform;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class InstallerHelper {
    /**
     * Priority order for selection: earlier entries win when several are present.
     */
    public static final List INSTALLER_PACKAGES = CollectionsKt.listOf(new String[]{"com.google.android.packageinstaller", "com.android.packageinstaller", "com.samsung.android.packageinstaller", "com.miui.packageinstaller", "com.huawei.android.packageinstaller", "com.hihonor.android.packageinstaller", "com.coloros.packageinstaller", "com.oplus.packageinstaller"});
    /**
     * Lowercase fragments; any package name containing one is left out of selection.
     */
    public static final List SHARE_APP_NAMES = CollectionsKt.listOf(new String[]{"shareit", "ushareit", "anyshare"});

    public static final Intent createInstallIntent(Uri uri, String action) {
        Intent intent = new Intent(action);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Read permission is granted on the URI, and the new-task flag lets the intent start from
        // a non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The URI is also carried as ClipData so the read grant reaches the receiver through the
        // clip.
        intent.setClipData(ClipData.newRawUri("baqati-update", uri));
        return intent;
    }

    public static final List queryInstallerPackages(Activity activity, Intent intent) {
        Iterable resolvedActivities;
        PackageManager packageManager = activity.getPackageManager();
        // Android 13 and above take a ResolveInfoFlags object; older releases take the same
        // MATCH_ALL flag as an int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resolvedActivities = packageManager.queryIntentActivities(intent, AndroidCompat.getResolveInfoFlags());
        } else {
            resolvedActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = resolvedActivities.iterator();
        while (it.hasNext()) {
            ActivityInfo activityInfo = ((ResolveInfo) it.next()).activityInfo;
            // Entries without activity info are skipped, and duplicates are kept in resolve order.
            String pkg = activityInfo != null ? activityInfo.packageName : null;
            if (pkg != null) {
                arrayList.add(pkg);
            }
        }
        return CollectionsKt.toList(arrayList);
    }

    /**
     * Returns null when nothing qualifies. For ["com.foo.packageinstaller",
     * "com.android.packageinstaller"] the second wins because it is in INSTALLER_PACKAGES; for
     * ["com.foo.packageinstaller"] alone, the fallback scan returns it.
     */
    public static final String selectInstallerPackage(List list) {
        List arrayList = new ArrayList();
        for (Object obj : list) {
            // Lowercasing with Locale.ROOT makes the share-app match case-insensitive, while the
            // original name is the one kept.
            String lowerCase = ((String) obj).toLowerCase(Locale.ROOT);
            boolean noneMatch = true;
            if (SHARE_APP_NAMES != null && !SHARE_APP_NAMES.isEmpty()) {
                Iterator it = SHARE_APP_NAMES.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (StringsKt.contains(lowerCase, (CharSequence) it.next(), false)) {
                        noneMatch = false;
                        break;
                    }
                }
            }
            if (noneMatch) {
                arrayList.add(obj);
            }
        }
        for (String str : (List<String>) INSTALLER_PACKAGES) {
            // Preferred names are matched exactly, in their original case.
            if (arrayList.contains(str)) {
                return str;
            }
        }
        Object next;
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                next = null;
                break;
            }
            next = it2.next();
            String lowerCase2 = ((String) next).toLowerCase(Locale.ROOT);
            // Fallback: the first remaining name that contains "packageinstaller" in any case.
            if (StringsKt.contains(lowerCase2, "packageinstaller", false)) {
                break;
            }
        }
        return (String) next;
    }
}
