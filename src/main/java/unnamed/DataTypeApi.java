/*
 * Declares data-type operations, each taking a u996 and returning a u931 parameterised with either
 * DataTypeResult or Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.result.DataTypeResult;

public interface DataTypeApi {
    public abstract u931<DataTypeResult> createCustomDataType(u996 googleapiclient, DataTypeCreateRequest datatypecreaterequest);

    public abstract u931<Status> disableFitness(u996 googleapiclient);

    public abstract u931<DataTypeResult> readDataType(u996 googleapiclient, String s);
}
