// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties;

public class MetadataKeys {
    /**
     * Each key is a bare MetadataField, so fetch gives null and populate adds nothing for all of
     * them, where Drive's keys read their DataHolder column.
     */
    public static final MetadataField<String> alternateLink = new MetadataField<>();
    public static final MetadataField<Boolean> copyable = new MetadataField<>();
    public static final MetadataField<AppVisibleCustomProperties> customProperties = new MetadataField<>();
    public static final MetadataField<String> description = new MetadataField<>();
    public static final MetadataField<DriveId> driveId = new MetadataField<>();
    public static final MetadataField<Boolean> editable = new MetadataField<>();
    public static final MetadataField<String> embedLink = new MetadataField<>();
    public static final MetadataField<Boolean> explicitlyTrashed = new MetadataField<>();
    public static final MetadataField<String> fileExtension = new MetadataField<>();
    public static final MetadataField<Long> fileSize = new MetadataField<>();
    public static final MetadataField<String> fullFileExtension = new MetadataField<>();
    public static final MetadataField<Boolean> hidden = new MetadataField<>();
    public static final MetadataField<String> mimeType = new MetadataField<>();
    public static final MetadataField<String> originalFilename = new MetadataField<>();
    public static final MetadataField<Boolean> pinned = new MetadataField<>();
    public static final MetadataField<Long> quotaUsed = new MetadataField<>();
    public static final MetadataField<Boolean> restricted = new MetadataField<>();
    public static final MetadataField<Boolean> shared = new MetadataField<>();
    public static final MetadataField<Boolean> starred = new MetadataField<>();
    public static final MetadataField<String> title = new MetadataField<>();
    public static final MetadataField<Boolean> viewed = new MetadataField<>();
    public static final MetadataField<String> webViewLink = new MetadataField<>();
    public static final MetadataField<Boolean> writable = new MetadataField<>();
}
