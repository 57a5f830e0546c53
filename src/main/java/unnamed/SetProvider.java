package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A provider of a set: the value of each individual provider plus the elements of each collection
 * provider, made anew on each get.
 */
public final class SetProvider implements ccb {
    /** The empty set's provider. */
    public static final ccb EMPTY = new SetProvider(Collections.emptyList(), Collections.emptyList());

    private final List individual;
    private final List collection;

    public SetProvider(List individual, List collection) {
        this.individual = individual;
        this.collection = collection;
    }

    @Override
    public Object get() {
        Set set = new LinkedHashSet();
        for (Object provider : individual) {
            set.add(((ccf) provider).get());
        }
        for (Object provider : collection) {
            set.addAll((Collection) ((ccf) provider).get());
        }
        return Collections.unmodifiableSet(set);
    }
}
