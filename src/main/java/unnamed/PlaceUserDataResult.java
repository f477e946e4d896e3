/*
 * Wraps a DataHolder of PlaceUserData rows as a Result with a Status. The public constructor takes
 * the status from the holder's code. forStatus builds a result with no holder, carrying only a
 * status. Both paths go through the private constructor, which checks that holder and status
 * agree.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.places.personalized.PlaceUserData;

public final class PlaceUserDataResult extends DataBufferResult<PlaceUserData>
    implements Result
{
    private final Status status;
    
    public PlaceUserDataResult(final DataHolder dataHolder) {
        // The status is derived from the holder's own code, so the check below compares the holder
        // with a status built from that same code.
        this(dataHolder, StatusCodes.statusOf(dataHolder.getStatusCode()));
    }
    
    private PlaceUserDataResult(final DataHolder dataHolder, final Status status) {
        super(dataHolder, PlaceUserData.CREATOR);
        // A holder's status code has to agree with the given status.
        boolean statusMatches = true;
        if (dataHolder != null) {
            // The comparison is skipped for a null holder, since there is no holder code to match.
            statusMatches = dataHolder.getStatusCode() == status.getStatusCode();
        }
        Preconditions.checkArgument(statusMatches);
        this.status = status;
    }
    
    /**
     * A result with no data, for example to report a failure status. The null holder passes the
     * agreement check.
     */
    public static PlaceUserDataResult forStatus(final Status status) {
        return new PlaceUserDataResult(null, status);
    }
    
    @Override
    public Status getStatus() {
        return this.status;
    }
}
