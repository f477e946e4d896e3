/*
 * Declares the operations on an open set of Drive file contents. The contents can be read through
 * a file descriptor or streams, their metadata can be fetched, and changes can be committed with
 * or without a metadata update, or discarded. The remote calls take a GoogleApiClient and return a
 * PendingResult.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.drive.DriveId;

import java.io.InputStream;
import java.io.OutputStream;

public interface ContentsHandle {
    Contents getContents();

    int getMode();

    boolean isValid();

    ParcelFileDescriptor getParcelFileDescriptor();

    InputStream getInputStream();

    OutputStream getOutputStream();

    PendingResult<DriveResults.MetadataResult> fetchMetadata(GoogleApiClient apiClient);

    PendingResult<Status> commit(GoogleApiClient apiClient, ContentsRequest request);

    PendingResult<Status> commitWithMetadata(GoogleApiClient apiClient, ContentsRequest request, MetadataRequest metadata);

    DriveId getDriveId();

    void discard();

    void dismiss(GoogleApiClient apiClient);
}
