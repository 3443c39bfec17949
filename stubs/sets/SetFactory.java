package sets;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Stand-in for the Kotlin collection helper setOf, handed on to kotlin-stdlib. */
public final class SetFactory {
    private SetFactory() {
    }

    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
