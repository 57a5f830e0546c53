/*
 * Per-fragment state: a random unique who key, a child manager of its own, and the added and
 * removing flags.
 */
package unnamed;

import java.util.UUID;

final class Fragment {
    public final String who = UUID.randomUUID().toString();
    public final FragmentManager childFragmentManager = new FragmentManager();
    public boolean added;
    public boolean removing;
}
