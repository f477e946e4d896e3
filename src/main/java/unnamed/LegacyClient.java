/*
 * Subclass of LegacyClientBase whose constructors either pass nothing up or forward a LegacyKey to
 * it.
 */
package unnamed;

public class LegacyClient extends LegacyClientBase {
    public LegacyClient() {
    }

    public LegacyClient(LegacyKey key) {
        super(key);
    }
}
