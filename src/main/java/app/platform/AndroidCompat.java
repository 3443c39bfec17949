/*
 * Collects one-line static wrappers around platform calls, mostly ones that need newer Android API
 * levels, so callers can guard them behind a single version check. Each wrapper passes its
 * argument straight to one platform method or builds one flags or builder object.
 */
package app.platform;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.View;

public abstract class AndroidCompat {
    public static void awaitFence(SyncFence syncFence) {
        // Blocks the calling thread until the fence signals, with no timeout.
        syncFence.awaitForever();
    }

    public static Object getChosenComponent(Intent intent) {
        // Uses the typed getParcelableExtra, which returns null when the extra is absent.
        return intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName.class);
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL);
    }

    /**
     * Zero flags: a resolve query with no extra matching options.
     */
    public static PackageManager.ResolveInfoFlags getZeroResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static void noop() {
    }

    public static void setMaxImages(ImageReader.Builder builder) {
        // Lets up to 7 images be acquired from the reader at once.
        builder.setMaxImages(7);
    }

    public static void setPrivateImageFormat(ImageReader.Builder builder) {
        builder.setImageFormat(ImageFormat.PRIVATE);
    }

    public static void setSurfaceHidden(SurfaceControl.Builder builder) {
        // Passing false leaves the surface shown.
        builder.setHidden(false);
    }

    public static void setUsageFlags(ImageReader.Builder builder) {
        // Buffers are allocated so the GPU can sample them as textures.
        builder.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static ImageReader.Builder createImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    public static void disableAutoHandwriting(View target) {
        target.setAutoHandwritingEnabled(false);
    }
}
