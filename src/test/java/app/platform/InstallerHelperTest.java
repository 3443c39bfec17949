/*
 * Checks how selectInstallerPackage picks one package from the candidate names. A preferred
 * installer wins even when listed last, share apps are skipped, and null comes back when nothing
 * else qualifies.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class InstallerHelperTest {
    @Test
    public void preferredInstallerWinsWhateverTheOrder() {
        assertEquals("com.google.android.packageinstaller", InstallerHelper.selectInstallerPackage(Arrays.asList(
                "com.miui.packageinstaller", "com.android.packageinstaller", "com.google.android.packageinstaller")));
    }

    @Test
    public void shareAppsAreNeverChosen() {
        assertEquals("com.vendor.packageinstaller", InstallerHelper.selectInstallerPackage(Arrays.asList(
                "com.lenovo.anyshare.packageinstaller", "com.vendor.packageinstaller")));
        // The share-app name here has mixed case and is still skipped, and the other candidate is
        // not taken either, so the result is null.
        assertNull(InstallerHelper.selectInstallerPackage(Arrays.asList("com.SHAREit.packageinstaller", "com.example.viewer")));
    }
}
