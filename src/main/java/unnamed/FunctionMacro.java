/*
 * Base for named macros: each subclass fixes a name and a set of required parameter keys at
 * construction and implements evaluate over a map of parameters. hasRequiredKeys checks a caller's
 * set of keys against those requirements.
 */
package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ValueTypes.Value;

abstract class FunctionMacro {
    private final String name;
    private final Set<String> requiredKeys;

    public abstract Value evaluate(Map<String, Value> parameters);

    public abstract boolean getCreatedDate();

    public FunctionMacro(String name, String... requiredKeys) {
        this.name = name;
        // Duplicate keys collapse into one entry; an empty array means any key set passes
        // hasRequiredKeys.
        this.requiredKeys = new HashSet<>(requiredKeys.length);
        for (String key : requiredKeys) {
            this.requiredKeys.add(key);
        }
    }

    boolean hasRequiredKeys(Set<String> keys) {
        // True when keys contains every required key; extra keys are allowed.
        return keys.containsAll(this.requiredKeys);
    }

    public Set<String> getAlternateLink() {
        return this.requiredKeys;
    }

    public String getFileExtension() {
        return this.name;
    }
}
