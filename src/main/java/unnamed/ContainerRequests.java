/*
 * Collects the containers to request, rejecting a second container with the same name, and builds
 * a key from their names. addContainer returns this so calls can chain, and the key keeps
 * insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerRequests {
    private final List<PrefixedName> containers;

    public ContainerRequests() {
        this.containers = new ArrayList<>();
    }

    /**
     * This is the live list, so adding through it skips the duplicate check.
     */
    public List<PrefixedName> getContainers() {
        return this.containers;
    }

    public ContainerRequests addContainer(PrefixedName container) throws IllegalArgumentException {
        Preconditions.checkNotNull(container);
        // Compares names only, by linear scan.
        for (PrefixedName item : this.containers) {
            if (item.getName().equals(container.getName())) {
                throw new IllegalArgumentException("The container is already being requested. " + container.getName());
            }
        }
        this.containers.add(container);
        return this;
    }

    // Joins the container names with '#'.
    public String buildKey() {
        StringBuilder key = new StringBuilder();
        // Puts '#' only between names: "a", "b", "c" give "a#b#c", and an empty list gives "".
        boolean first = true;
        for (PrefixedName id : this.containers) {
            if (first) {
                first = false;
            } else {
                key.append("#");
            }
            key.append(id.getName());
        }
        return key.toString();
    }
}
