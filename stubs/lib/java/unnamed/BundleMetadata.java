// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class BundleMetadata extends DriveMetadata {
    private final MetadataBundle bundle;

    public BundleMetadata(MetadataBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public <T> T getValue(MetadataField<T> field) {
        return null;
    }

    @Override
    public boolean isDataValid() {
        return bundle != null;
    }

    @Override
    public DriveMetadata freeze() {
        return this;
    }
}
