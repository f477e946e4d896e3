// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

public class NativeAdDelegate {
    public void performClick(String assetName) {
    }

    public void recordImpression() {
    }

    public interface Host {
    }
}
