/*
 * Exposes the rows of a DataHolder as DriveMetadata objects. getRow keeps one MetadataRow for the
 * last index requested and replaces it when a different index is asked for. Each row reads fields
 * directly from the holder using its row and window index, and freeze copies every field except
 * SpecialFields.UNSPECIFIED into a bundle-backed snapshot. close releases field resources tied to
 * the holder before the base class closes.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class MetadataBuffer extends DataBuffer {
    private MetadataRow rowCache;

    /**
     * A live view of one row; its values are readable only while the holder is open, which
     * isDataValid reports.
     */
    private static class MetadataRow extends DriveMetadata {
        private final DataHolder holder;
        private final int rowIndex;
        private final int windowIndex;

        public MetadataRow(DataHolder dataHolder, int rowIndex) {
            this.holder = dataHolder;
            this.rowIndex = rowIndex;
            // Computed once here and then passed, along with rowIndex, to every field fetch and
            // populate.
            this.windowIndex = dataHolder.zzbH(rowIndex);
        }

        @Override
        public boolean isDataValid() {
            return !this.holder.isClosed();
        }

        @Override
        public Object freeze() {
            // Builds a new BundleMetadata from a bundle filled by each field instead of returning
            // this live row.
            return buildMetadata();
        }

        public DriveMetadata buildMetadata() {
            MetadataBundle metadataBundleCreate = MetadataBundle.ˎ();
            for (MetadataField<?> metadataField : MetadataFields.getAll()) {
                // UNSPECIFIED is skipped, so it is never put into the bundle.
                if (metadataField != SpecialFields.UNSPECIFIED) {
                    metadataField.populate(this.holder, metadataBundleCreate, this.rowIndex, this.windowIndex);
                }
            }
            return new BundleMetadata(metadataBundleCreate);
        }

        @Override
        public <T> T getValue(MetadataField<T> metadataField) {
            return metadataField.fetch(this.holder, this.rowIndex, this.windowIndex);
        }
    }

    public MetadataBuffer(DataHolder dataHolder) {
        super(dataHolder);
        dataHolder.zzpZ().setClassLoader(MetadataBuffer.class.getClassLoader());
    }

    @Override
    public void close() {
        // The holder may be null, so fields are released only when a holder exists; super.close()
        // runs in either case.
        if (this.dataHolder != null) {
            MetadataFields.release(this.dataHolder);
        }
        super.close();
    }

    public DriveMetadata getRow(int rowIndex) {
        // Calls for the same index return the same cached object; a different index replaces the
        // cache, and rows returned earlier keep their own index.
        if (this.rowCache == null || this.rowCache.rowIndex != rowIndex) {
            this.rowCache = new MetadataRow(this.dataHolder, rowIndex);
        }
        return this.rowCache;
    }

    @Override // unnamed.DataBuffer
    public Object get(int position) {
        return getRow(position);
    }

    @Deprecated
    public String getDeprecatedValue() {
        return null;
    }
}
