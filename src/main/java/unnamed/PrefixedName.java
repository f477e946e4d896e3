/*
 * Immutable value holding a name with an optional prefix, a priority, an enabled flag and a tag.
 * getQualifiedName joins the prefix and name with an underscore.
 */
package unnamed;

public class PrefixedName {

    private final String name;
    private final Integer priority;
    private final String prefix;
    private final boolean enabled;
    private final String tag;

    /**
     * The tag defaults to the empty string.
     */
    public PrefixedName(String name, Integer priority, String prefix, boolean enabled) {
        this(name, priority, prefix, enabled, "");
    }

    public PrefixedName(String name, Integer priority, String prefix, boolean enabled, String tag) {
        // Only name and tag go through checkNotNull; priority and prefix may be null.
        Preconditions.checkNotNull(name);
        Preconditions.checkNotNull(tag);
        this.name = name;
        this.priority = priority;
        this.prefix = prefix;
        this.enabled = enabled;
        this.tag = tag;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public Integer getPriority() {
        return this.priority;
    }

    /**
     * With prefix "ab" and name "x", this returns "ab_x"; a null prefix returns "x". An empty
     * prefix still adds the underscore, giving "_x".
     */
    public String getQualifiedName() {
        return this.prefix != null ? this.prefix + "_" + this.name : this.name;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getName() {
        return this.name;
    }

}
