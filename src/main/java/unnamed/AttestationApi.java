/*
 * Requests an attestation over a service client and turns the reply into a result object. ˏ hands
 * the client a call whose ˎ runs service.attest with the caller's bytes and the call's callback.
 * The service's onResult reply wraps status and data in an AttestationResult, which is passed to
 * the call's inherited ˊ method. The JWS string is read from the data only when data is present.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.AttestationData;

public class AttestationApi implements wX {

    abstract static class AttestationApiCall extends SafetyNetCall<wX.If> {
        /**
         * Only onResult is overridden, so an onToken reply still reaches NoOpSafetyNetCallbacks
         * and throws UnsupportedOperationException.
         */
        protected SafetyNetCallbacks callback = new NoOpSafetyNetCallbacks() {
            @Override
            public void onResult(Status status, AttestationData response) {
                AttestationApiCall.this.ˊ(new AttestationResult(status, response));
            }
        };

        public AttestationApiCall(u996 client) {
            super(client);
        }

        /**
         * Builds a result that carries only a status, so its ˊ() returns null rather than a JWS
         * string; ˏ(Status) delegates here.
         */
        protected wX.If createResult(final Status status) {
            return new AttestationResult(status, null);
        }

        @Override
        protected ue21 ˏ(Status status) {
            return createResult(status);
        }
    }

    @Override
    public u931<wX.If> ˏ(
            u996 client, final byte[] bytes) {
        // bytes is captured by the anonymous call and sent unchanged when its ˎ is invoked with
        // the SafetyNetClient; the returned u931 is whatever client.ˋ gives back for this call.
        return client.ˋ(new AttestationApiCall(client) {
            @Override
            protected void ˎ(SafetyNetClient service) throws RemoteException {
                service.attest(callback, bytes);
            }
        });
    }

    static class AttestationResult implements wX.If {
        private final Status status;
        private final AttestationData data;

        public AttestationResult(Status status, AttestationData data) {
            this.status = status;
            this.data = data;
        }

        @Override
        public Status ॱ() {
            return status;
        }

        @Override
        public String ˊ() {
            // A status-only result has null data, and this check makes it yield a null JWS instead
            // of a NullPointerException.
            if (data == null) {
                return null;
            }
            return data.getJwsResult();
        }
    }
}
