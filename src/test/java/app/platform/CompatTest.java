/*
 * Runs the AndroidCompat and DisplayCompat helpers against Robolectric's Android classes and
 * checks the platform objects they configure or return. These include an ImageReader builder, flag
 * objects, a component chosen from an Intent, the handwriting and hidden-surface settings, and
 * rounded corners. The rest are glyph shaping and font rebuilding, a transaction applied on draw
 * and a wait on a fence.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.os.Looper;
import android.view.RoundedCorner;
import android.view.SurfaceControl;
import android.view.View;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    @Test
    public void imageReaderSetUp() {
        ImageReader.Builder builder = AndroidCompat.createImageReaderBuilder(64, 32);
        AndroidCompat.setMaxImages(builder);
        AndroidCompat.setPrivateImageFormat(builder);
        AndroidCompat.setUsageFlags(builder);
        // Each helper changes one builder setting, so the built reader shows what each set, while
        // width and height come from createImageReaderBuilder.
        ImageReader reader = builder.build();
        assertEquals(64, reader.getWidth());
        assertEquals(32, reader.getHeight());
        assertEquals(7, reader.getMaxImages());
        assertEquals(34, reader.getImageFormat());
        assertEquals(256L, reader.getUsage());
        reader.close();
    }

    @Test
    public void packageAndResolveFlags() {
        // getValue exposes the raw bits that each flag object wraps, and the zero helper must wrap
        // no bits at all.
        assertEquals(4096L, AndroidCompat.getPackageInfoFlags().getValue());
        assertEquals(131072L, AndroidCompat.getResolveInfoFlags().getValue());
        assertEquals(0L, AndroidCompat.getZeroResolveInfoFlags().getValue());
    }

    @Test
    public void chosenComponentOrNull() {
        ComponentName component = new ComponentName("com.example", "com.example.Share");
        assertEquals(component, AndroidCompat.getChosenComponent(new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, component)));
        // Without the EXTRA_CHOSEN_COMPONENT extra, the helper gives null instead of throwing.
        assertNull(AndroidCompat.getChosenComponent(new Intent()));
    }

    @Test
    public void viewAndSurfaceSettings() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setAutoHandwritingEnabled(true);
        // The view starts enabled, so reading false proves that the helper turned handwriting off.
        AndroidCompat.disableAutoHandwriting(view);
        assertFalse(view.isAutoHandwritingEnabled());

        SurfaceControl.Builder builder = new SurfaceControl.Builder().setName("surface").setHidden(true);
        AndroidCompat.setSurfaceHidden(builder);
        // The builder was set hidden first, so a clear HIDDEN bit proves that the helper cleared
        // it; mFlags is read by reflection because the builder has no getter.
        int flags = ReflectionHelpers.getField(builder, "mFlags");
        assertEquals(0, flags & SurfaceControl.HIDDEN);
        assertNotNull(builder.build());
    }

    @Test
    public void roundedCornerGetters() {
        WindowInsets insets = new WindowInsets.Builder()
                .setRoundedCorner(RoundedCorner.POSITION_TOP_LEFT, new RoundedCorner(RoundedCorner.POSITION_TOP_LEFT, 1, 1, 1))
                .setRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT, new RoundedCorner(RoundedCorner.POSITION_TOP_RIGHT, 2, 9, 2))
                .setRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT, new RoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT, 3, 9, 9))
                .build();
        // Radii 1, 2 and 3 tell the corners apart; the bottom-left corner was never set, so its
        // getter gives null.
        assertEquals(1, DisplayCompat.topLeftCorner(insets).getRadius());
        assertEquals(2, DisplayCompat.topRightCorner(insets).getRadius());
        assertEquals(3, DisplayCompat.bottomRightCorner(insets).getRadius());
        assertNull(DisplayCompat.bottomLeftCorner(insets));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fontShaping() throws Exception {
        // A single space must shape to exactly one glyph.
        PositionedGlyphs glyphs = DisplayCompat.shapeSpaceGlyphs(new Paint());
        assertEquals(1, glyphs.glyphCount());
        Font font = DisplayCompat.shapedFont(glyphs);
        // A builder started from the shaped font must build a font backed by the same file.
        assertEquals(font.getFile(), DisplayCompat.newFontBuilder(font).build().getFile());
    }

    @Test
    public void transactionIsAppliedWithTheNextFrame() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        boolean[] applied = new boolean[1];
        // apply is overridden only to record the call; it must have run once the main looper is
        // idled, that is, with the next frame rather than at once.
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction() {
            @Override
            public void apply() {
                applied[0] = true;
            }
        };
        DisplayCompat.applyTransactionOnDraw(activity.getWindow().getRootSurfaceControl(), transaction);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(applied[0]);
    }

    @Test(timeout = 10000)
    public void awaitFenceReturnsForASignalledFence() {
        // An empty fence counts as already signalled, so the wait must return; the timeout turns a
        // wait that never returns into a failure.
        AndroidCompat.awaitFence(SyncFence.createEmpty());
    }
}
