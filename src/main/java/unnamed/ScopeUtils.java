/*
 * Converts Play services Scope objects to their string form, from either an array or a set. It can
 * also widen a scope set by deriving a .read scope from each .write scope.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ScopeUtils {
    public static String[] toScopeStrings(Scope[] scopes) {
        // A null array fails at once with this message. A null element would instead fail at its
        // zzpb call.
        java.util.Objects.requireNonNull(scopes, "scopes can't be null.");
        String[] strings = new String[scopes.length];
        for (int index = 0; index < scopes.length; index++) {
            // zzpb supplies each scope's string, and the output keeps the input order.
            strings[index] = scopes[index].zzpb();
        }
        return strings;
    }

    public static String[] toScopeStrings(Set<Scope> scopes) {
        java.util.Objects.requireNonNull(scopes, "scopes can't be null.");
        // The returned strings follow the set's iteration order.
        return toScopeStrings((Scope[]) scopes.toArray(new Scope[scopes.size()]));
    }

    /**
     * Adds the read scope that each write scope grants along with it.
     */
    public static Set<Scope> augment(Set<Scope> scopes) {
        // Works on a copy, so the caller's set is never changed and the loop can walk the original
        // while adding.
        Set<Scope> augmented = new java.util.HashSet<Scope>(scopes);
        for (Scope scope : scopes) {
            String name = scope.zzpb();
            if (name.endsWith(".write")) {
                // For example, fitness.body.write adds fitness.body.read. Names without the suffix
                // add nothing.
                augmented.add(new Scope(name.substring(0, name.length() - ".write".length()) + ".read"));
            }
        }
        return augmented;
    }
}
