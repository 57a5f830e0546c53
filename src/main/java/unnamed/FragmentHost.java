/*
 * Keeps retained fragments by their who key; clearing a fragment removes its key.
 */
package unnamed;

import java.util.HashSet;

final class FragmentHost {
    private final HashSet retained = new HashSet();

    void clearRetained(Fragment fragment) {
        retained.remove(fragment.who);
    }
}
