package fonts;

import android.graphics.Typeface;

/** Stand-in for the caller's font callback. */
public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);
}
