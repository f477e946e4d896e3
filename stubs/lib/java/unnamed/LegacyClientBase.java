// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class LegacyClientBase {
    protected final LegacyKey key;

    public LegacyClientBase() {
        this(null);
    }

    public LegacyClientBase(LegacyKey key) {
        this.key = key;
    }
}
