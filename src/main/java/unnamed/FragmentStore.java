/*
 * Tracks a set of fragments: an ordered list of added fragments, a map from each fragment's who
 * string to its FragmentStateManager, and saved-state bundles keyed the same way. makeInactive
 * leaves the key mapped to null, and removeInactiveEntries later drops such keys. Changes to and
 * copies of the added list lock on the list itself; the two maps are used without locking. Lookups
 * by who can descend into each active fragment's child fragment manager.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

final class FragmentStore {
    public final ArrayList addedFragments = new ArrayList();
    public final HashMap activeEntries = new HashMap();
    public final HashMap savedStates = new HashMap();
    public FragmentHost host;

    final Bundle putSavedState(String who, Bundle state) {
        // A null state removes the key instead of storing null; either way the previous bundle, or
        // null, is returned.
        return state != null ? (Bundle) savedStates.put(who, state) : (Bundle) savedStates.remove(who);
    }

    final Fragment findActiveFragment(String who) {
        FragmentStateManager entry = (FragmentStateManager) activeEntries.get(who);
        if (entry != null) {
            return entry.fragment;
        }
        return null;
    }

    final Fragment findFragmentByWho(String who) {
        // Searches depth first: each active fragment is matched against who and, if it differs,
        // its child store is searched before moving on.
        for (FragmentStateManager entry : (Collection<FragmentStateManager>) this.activeEntries.values()) {
            if (entry != null) {
                Fragment f = entry.fragment;
                if (!who.equals(f.who)) {
                    f = f.childFragmentManager.fragmentStore.findFragmentByWho(who);
                }
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    final FragmentStateManager getActiveEntry(String who) {
        return (FragmentStateManager) this.activeEntries.get(who);
    }

    final List getActiveEntries() {
        ArrayList active = new ArrayList();
        for (FragmentStateManager entry : (Collection<FragmentStateManager>) this.activeEntries.values()) {
            if (entry != null) {
                active.add(entry);
            }
        }
        return active;
    }

    final List getActiveFragments() {
        ArrayList active = new ArrayList();
        for (FragmentStateManager entry : (Collection<FragmentStateManager>) this.activeEntries.values()) {
            // Null slots become null elements, so the result has one element per map key.
            active.add(entry != null ? entry.fragment : null);
        }
        return active;
    }

    final List getAddedFragments() {
        List list;
        // The empty case returns the shared immutable empty list without locking; otherwise
        // callers get a snapshot copy taken under the list lock.
        if (this.addedFragments.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized (this.addedFragments) {
            list = new ArrayList(this.addedFragments);
        }
        return list;
    }

    final void addFragment(Fragment fragment) {
        if (this.addedFragments.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (this.addedFragments) {
            this.addedFragments.add(fragment);
        }
        fragment.added = true;
    }

    final void removeInactiveEntries() {
        // Removing null from the values view deletes every key whose entry was deactivated.
        this.activeEntries.values().removeAll(Collections.singleton(null));
    }

    final void makeActive(FragmentStateManager entry) {
        Fragment f = entry.fragment;
        // A who already mapped to a non-null entry is left unchanged, so the first entry wins.
        if (!containsActive(f.who)) {
            this.activeEntries.put(f.who, entry);
            if (FragmentManager.isLoggable(2)) {
                Objects.toString(f);
            }
        }
    }

    final void makeInactive(FragmentStateManager entry) {
        Fragment f = entry.fragment;
        // Removing fragments are passed to host.clearRetained before the entry is deactivated.
        if (f.removing) {
            this.host.clearRetained(f);
        }
        // Only deactivates when the map still holds this exact entry; the key stays mapped to null
        // until removeInactiveEntries runs.
        if (this.activeEntries.get(f.who) == entry && this.activeEntries.put(f.who, null) != null && FragmentManager.isLoggable(2)) {
            Objects.toString(f);
        }
    }

    final void removeFragment(Fragment fragment) {
        synchronized (this.addedFragments) {
            this.addedFragments.remove(fragment);
        }
        fragment.added = false;
    }

    final boolean containsActive(String who) {
        return this.activeEntries.get(who) != null;
    }
}
