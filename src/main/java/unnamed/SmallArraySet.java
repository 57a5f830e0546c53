/*
 * Keeps insertion order in an ArrayList and finds duplicates with a linear contains scan, so add,
 * remove and contains take time in proportion to the size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A set kept in a list, for the few elements it is meant to hold.
 */
public final class SmallArraySet extends AbstractSet {
    private final ArrayList elements = new ArrayList(4);

    @Override
    public boolean add(Object element) {
        // equals decides duplicates: adding an element equal to one already held leaves the list
        // unchanged and returns false.
        if (elements.contains(element)) {
            return false;
        }
        return elements.add(element);
    }

    @Override
    public boolean remove(Object element) {
        return elements.remove(element);
    }

    @Override
    public boolean contains(Object element) {
        return elements.contains(element);
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
