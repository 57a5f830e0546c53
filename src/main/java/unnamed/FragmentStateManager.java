/*
 * Wraps the one fragment whose state it manages; the reference is final.
 */
package unnamed;

final class FragmentStateManager {
    public final Fragment fragment;

    FragmentStateManager(Fragment fragment) {
        this.fragment = fragment;
    }
}
