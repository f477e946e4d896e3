// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.games.snapshot.SnapshotMetadata;

public class SnapshotMetadataChange {
    public static final class Builder {
        /**
         * The metadata is ignored here, so build gives an empty change, unlike the Play Games
         * builder, which takes its values from the metadata.
         */
        public Builder fromMetadata(SnapshotMetadata metadata) {
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange();
        }
    }
}
