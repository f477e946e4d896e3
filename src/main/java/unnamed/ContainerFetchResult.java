/*
 * Wraps one ContainerFetchData as a Play services Result, so getStatus reads straight through to
 * the wrapped data. The data holds a fetch's status, its container name, the raw bytes, contents
 * info, where the bytes came from and a timestamp. The short constructor is for results with no
 * content.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class ContainerFetchResult implements Result {
    private final ContainerFetchData result;

    public static class ContainerFetchData {
        public enum DataSource2 {
            NETWORK,
            DISK,
            DEFAULT
        }

        private final ContainerResource.ContentsInfo contentsInfo;
        private final PrefixedName container;
        private final byte[] data;
        private final Status status;
        private final DataSource2 source;
        private final long timestamp;

        /**
         * Leaves data and contentsInfo null and timestamp 0, so callers must check for null before
         * using them.
         */
        public ContainerFetchData(Status status, PrefixedName container, DataSource2 source) {
            this(status, container, null, null, source, 0L);
        }

        public ContainerFetchData(Status status, PrefixedName container, byte[] data, ContainerResource.ContentsInfo contentsInfo, DataSource2 source, long timestamp) {
            this.status = status;
            this.container = container;
            this.data = data;
            this.contentsInfo = contentsInfo;
            this.source = source;
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public ContainerResource.ContentsInfo getContentsInfo() {
            return this.contentsInfo;
        }

        public Status getStatus() {
            return this.status;
        }

        /**
         * Returns the stored array itself, so a caller that changes it also changes what later
         * readers see.
         */
        public byte[] getData() {
            return this.data;
        }

        public PrefixedName getContainer() {
            return this.container;
        }

        public DataSource2 getSource() {
            return this.source;
        }
    }

    public ContainerFetchResult(ContainerFetchData result) {
        this.result = result;
    }

    @Override
    public Status getStatus() {
        // Throws NullPointerException if this result was built with a null ContainerFetchData.
        return this.result.getStatus();
    }

    public ContainerFetchData getResult() {
        return this.result;
    }
}
