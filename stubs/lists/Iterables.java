package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for the Kotlin collection helper toList, handed on to kotlin-stdlib. */
public final class Iterables {
    private Iterables() {
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
