package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.result.DataTypeResult;

/**
 * Fitness calls for custom data types; the results come back as a PendingResult.
 */
public interface DataTypeApi {
    public abstract PendingResult<DataTypeResult> createCustomDataType(GoogleApiClient googleapiclient, DataTypeCreateRequest datatypecreaterequest);

    public abstract PendingResult<Status> disableFitness(GoogleApiClient googleapiclient);

    /**
     * Looks up a data type by its string name.
     */
    public abstract PendingResult<DataTypeResult> readDataType(GoogleApiClient googleapiclient, String s);
}
