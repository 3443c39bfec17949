package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for the Kotlin collection helper listOf, handed on to kotlin-stdlib. */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
