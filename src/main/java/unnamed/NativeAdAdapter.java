/*
 * Serves a native ad's image and text assets by name and passes impressions and clicks on to a
 * delegate that is attached later through setDelegate. Asset lookups read the two maps given at
 * construction. recordImpression and performClick only log a warning and drop the event while no
 * delegate is set. Every read and write of the delegate happens under one lock, so a delegate set
 * on one thread is seen by event calls made on another.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Native ad built from named image and text assets; clicks and impressions are forwarded to the
 * delegate once it has been set.
 */
@Marker
public class NativeAdAdapter extends CustomTemplateAd.Stub implements NativeAdDelegate.Host {
    private final String adUnitId;
    private final IndexedMap<String, NativeAdImage> imageAssets;
    private final IndexedMap<String, String> textAssets;
    private final AdChoicesInfo adChoicesInfo;

    // Guarded by lock.
    private NativeAdDelegate delegate;
    private final Object lock = new Object();

    public NativeAdAdapter(String adUnitId, IndexedMap<String, NativeAdImage> imageAssets,
            IndexedMap<String, String> textAssets, AdChoicesInfo adChoicesInfo) {
        this.adUnitId = adUnitId;
        this.imageAssets = imageAssets;
        this.textAssets = textAssets;
        this.adChoicesInfo = adChoicesInfo;
    }

    @Override
    public String getApiVersion() {
        return "3";
    }

    @Override
    public AdChoicesInfo getAdChoicesInfo() {
        return adChoicesInfo;
    }

    @Override
    public List<String> getAssetNames() {
        // Image names come first, then text names, each in index order; a key present in both maps
        // appears twice. For example, 2 images and 1 text give a 3-name list.
        final String[] assetNames = new String[imageAssets.size() + textAssets.size()];
        int index = 0;
        for (int i = 0; i < imageAssets.size(); i++) {
            assetNames[index++] = imageAssets.keyAt(i);
        }
        for (int i = 0; i < textAssets.size(); i++) {
            assetNames[index++] = textAssets.keyAt(i);
        }
        // The list is fixed-size and backed by the array, so callers cannot add or remove names.
        return Arrays.asList(assetNames);
    }

    @Override
    public AdImage getImageAsset(String key) {
        return imageAssets.get(key);
    }

    @Override
    public String getTextAsset(String key) {
        return textAssets.get(key);
    }

    @Override
    public void recordImpression() {
        // Because the delegate is called while the lock is held, setDelegate waits until the
        // forwarded call returns.
        synchronized (lock) {
            if (delegate != null) {
                delegate.recordImpression();
            } else {
                AdLog.warn("Attempt to perform recordImpression before ad initialized.");
            }
        }
    }

    @Override
    public void performClick(String assetName) {
        synchronized (lock) {
            if (delegate != null) {
                delegate.performClick(assetName);
            } else {
                AdLog.warn("Attempt to call performClick before ad initialized.");
            }
        }
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void setDelegate(NativeAdDelegate delegate) {
        synchronized (lock) {
            this.delegate = delegate;
        }
    }
}
