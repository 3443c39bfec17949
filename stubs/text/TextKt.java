package text;

import kotlin.text.StringsKt;

/** Stand-in for the Kotlin text helpers contains and isBlank, handed on to kotlin-stdlib. */
public final class TextKt {
    private TextKt() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
