/*
 * Checks RegularImmutableList and its sublists against the List contract. The tests cover lookups,
 * equality and hashCode against mutable lists, sublists as views that share the original array,
 * and a ListIterator moving both ways. They also cover copying out to arrays and the rule that
 * every mutator and every bad index throws. All tests share one five-element list built over a
 * six-slot array.
 */
package app.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.junit.Test;

public class ImmutableListTest {
    // The slot past length is not an element.
    private final RegularImmutableList list = new RegularImmutableList(new Object[] {"a", "b", "c", "b", "e", "ignored"}, 5);

    @Test
    public void answersLikeAList() {
        assertEquals(5, list.size());
        assertEquals("c", list.get(2));
        assertEquals(1, list.indexOf("b"));
        assertEquals(3, list.lastIndexOf("b"));
        assertTrue(list.contains("e"));
        // contains stops at the length, so the sixth slot is never searched; null is not an
        // element, so it is not found and has no last index.
        assertFalse(list.contains("ignored"));
        assertFalse(list.contains(null));
        assertEquals(-1, list.lastIndexOf(null));

        List<Object> same = new ArrayList<>(Arrays.asList("a", "b", "c", "b", "e"));
        assertEquals(same, list);
        // Equality must hold in both directions, and the LinkedList case compares against a list
        // without random access.
        assertEquals(list, same);
        assertEquals(list, new LinkedList<>(same));
        // The hash must follow the List formula, h = 31 * h + element hash over the elements in
        // order, to match ArrayList's value.
        assertEquals(same.hashCode(), list.hashCode());
        assertNotEquals(list, Arrays.asList("a", "b", "c", "b", "x"));
        assertNotEquals(list, new LinkedList<>(Arrays.asList("a", "b", "c", "b", "x")));
        // A list with the same first four elements but one element shorter must differ, so size
        // counts as well as content.
        assertNotEquals(list, same.subList(0, 4));
    }

    @Test
    public void subListsAreViewsOfTheOriginal() {
        ImmutableList sub = list.subList(1, 5);
        assertTrue(sub instanceof ImmutableSubList && sub.isPartialView());
        assertEquals(Arrays.asList("b", "c", "b", "e"), sub);
        // A full-range sublist returns the list itself, and an empty range returns the shared
        // EMPTY instance rather than a new view.
        assertSame(list, list.subList(0, 5));
        assertSame(RegularImmutableList.EMPTY, list.subList(2, 2));

        ImmutableSubList nested = (ImmutableSubList) sub.subList(1, 3);
        // A sublist of a sublist refers to the first list with the offsets added: 1 from the outer
        // plus 1 from the inner gives 2, so nested.get(0) is list.get(2), "c".
        assertSame(list, nested.original);
        assertEquals(2, nested.offset);
        assertEquals(Arrays.asList("c", "b"), nested);
        // A view's internalArray is the original's array itself, not a copy.
        assertSame(list.array, nested.internalArray());
    }

    @Test
    public void listIteratorWalksBothWays() {
        // Over "b","c","b" with the cursor at 1, next gives sublist indexes 1 and 2, and previous
        // walks back to 0. Indexes are relative to the sublist, so nextIndex ends at 3 and
        // previousIndex at -1.
        ListIterator it = list.subList(1, 4).listIterator(1);
        assertEquals(0, it.previousIndex());
        assertEquals("c", it.next());
        assertEquals("b", it.next());
        assertFalse(it.hasNext());
        assertEquals(3, it.nextIndex());
        assertEquals("b", it.previous());
        assertEquals("c", it.previous());
        assertEquals("b", it.previous());
        assertFalse(it.hasPrevious());
        assertEquals(-1, it.previousIndex());
        // Every empty list iterator is the one shared instance.
        assertSame(ImmutableList.EMPTY_ITERATOR, RegularImmutableList.EMPTY.listIterator());
    }

    @Test
    public void copiesOutItsOwnRange() {
        ImmutableList sub = list.subList(2, 4);
        assertArrayEquals(new Object[] {"c", "b"}, sub.toArray());
        assertArrayEquals(new Object[] {"a", "b", "c", "b", "e"}, list.toArray());

        Object[] target = new Object[6];
        // copyIntoArray writes from index 0, returns its count and leaves later slots alone; the
        // second call overwrites the first two slots and adds three more.
        assertEquals(2, sub.copyIntoArray(target));
        assertArrayEquals(new Object[] {"c", "b", null, null, null, null}, target);
        assertEquals(5, list.copyIntoArray(target));
        assertArrayEquals(new Object[] {"a", "b", "c", "b", "e", null}, target);
    }

    @Test
    public void everyMutatorThrows() {
        // Mutators on the list, on a sublist and on iterators must all throw
        // UnsupportedOperationException; any other exception escapes the loop and fails the test.
        List<Runnable> mutators = Arrays.asList(
                () -> list.add("x"), () -> list.add(0, "x"), () -> list.addAll(Collections.singleton("x")),
                () -> list.addAll(0, Collections.singleton("x")), () -> list.remove("a"), () -> list.remove(0),
                () -> list.removeAll(Collections.singleton("a")), () -> list.retainAll(Collections.emptySet()),
                () -> list.clear(), () -> list.set(0, "x"), () -> list.subList(1, 3).clear(),
                () -> list.listIterator().add("x"), () -> list.listIterator(1).set("x"),
                () -> list.iterator().remove());
        for (Runnable mutator : mutators) {
            try {
                mutator.run();
                fail("a mutator did not throw");
            } catch (UnsupportedOperationException expected) {
            }
        }
    }

    @Test
    public void badIndexesThrowNamingIndexAndSize() {
        ImmutableList sub = list.subList(1, 3);
        // Covers get past either end, sublist ranges that are reversed or outside 0..size, a
        // sublist's own smaller bounds, and iterator start positions outside 0..size.
        List<Runnable> bad = Arrays.asList(
                () -> list.get(5), () -> list.get(-1), () -> sub.get(2), () -> list.subList(3, 2),
                () -> list.subList(-1, 2), () -> list.subList(0, 6), () -> sub.subList(0, 3),
                () -> list.listIterator(6), () -> new ImmutableListIterator(list, -1));
        for (Runnable call : bad) {
            try {
                call.run();
                fail("a bad index was taken");
            } catch (IndexOutOfBoundsException expected) {
                // Each message must show the bad index and then the size, both in parentheses,
                // with text such as "(5)" followed later by "size (5)".
                assertTrue(expected.getMessage(), expected.getMessage().matches(".*\\(-?\\d+\\).*size \\(\\d+\\).*"));
            }
        }
    }
}
