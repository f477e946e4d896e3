/*
 * Declares folder operations on top of DriveBase, each taking a GoogleApiClient and returning a
 * PendingResult. A container can be opened by filter, optionally with a contents handle and a
 * callback, and folder entries can be listed or queried into a buffer result. The nested result
 * interfaces expose the opened API or its metadata.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.drive.query.Query;

public interface DriveFolderApi extends DriveBase {
    /**
     * This is the MIME type Google Drive uses for folders.
     */
    public static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";

    public static interface ContainerResult extends Result {
        DriveFolderApi getDriveApi();
    }

    public static interface MetadataResult extends Result {
        Metadata getMetadata();
    }

    PendingResult<ContainerResult> openContainer(GoogleApiClient googleApiClient, ContainerFilter containerFilter);

    PendingResult<MetadataResult> openContainerWithOptions(GoogleApiClient googleApiClient, ContainerFilter containerFilter, ContentsHandle contentsHandle);

    PendingResult<MetadataResult> openContainerWithOptionsAndCallback(GoogleApiClient googleApiClient, ContainerFilter containerFilter, ContentsHandle contentsHandle, ContainerCallback containerCallback);

    PendingResult<DriveResults.BufferResult> listFolder(GoogleApiClient googleApiClient);

    PendingResult<DriveResults.BufferResult> queryFolder(GoogleApiClient googleApiClient, Query query);
}
