package unnamed;

import com.google.android.gms.common.api.Result;

/**
 * Entry point for device attestation requests.
 */
public interface AttestationCall {

   /**
    * Requests an attestation for the given nonce.
    *
    * @param googleApiClient client used for the request.
    * @param nonce           nonce to include in the attestation.
    * @return A pending result holding the attestation result.
    */
    PendingResult<AttestationResult> getAttestation(GoogleApiClient googleApiClient, byte[] nonce);

   /**
    * Result of an attestation request.
    */
    interface AttestationResult extends Result {

        /**
         * Returns the attestation result.
         */
        String getJwsResult();
    }
}
