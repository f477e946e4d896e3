// A stand-in for a Play-services ads internal type that can't be had here.
package unnamed;

import java.util.List;

public interface CustomTemplateAd {
    String getApiVersion();

    AdChoicesInfo getAdChoicesInfo();

    List<String> getAssetNames();

    AdImage getImageAsset(String key);

    String getTextAsset(String key);

    void recordImpression();

    void performClick(String assetName);

    String getAdUnitId();

    void setDelegate(NativeAdDelegate delegate);

    abstract class Stub implements CustomTemplateAd {
    }
}
