/*
 * Exposes call operations as pending results: each method wraps one service invocation in an
 * anonymous call object and queues it on the client. getCalls and addCall are queued with doRead,
 * insertMoment and removeCall with doWrite. The three private base classes differ only in what a
 * failed call yields. ResultCall builds an empty PendingCallsApi.Result carrying the status, while
 * StatusCall and VoidCall return the Status itself.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class PendingCalls implements PendingCallsApi {
    @Override
    public PendingApiResult<PendingCallsApi.Result> getCalls(ApiClient googleApiClient) {
        // The call object passes itself to the service, so the service's answer is delivered
        // through this call rather than returned here.
        return googleApiClient.doRead(new ResultCall(googleApiClient) {
            @Override
            protected void doExecute(ServiceApi.Client client) throws RemoteException {
                // The queued client must be a CallService; any other client type fails here with a
                // ClassCastException.
                callService((CallService) client);
            }

            protected void callService(CallService service) {
                service.getCalls(this);
            }
        });
    }

    @Override
    public PendingApiResult<PendingCallsApi.Result> addCall(ApiClient googleApiClient, final int callNumber, final String callName, final Uri callUri, final String from, final String fromId) {
        return googleApiClient.doRead(new ResultCall(googleApiClient) {
            protected void callService(CallService service) {
                service.addCall(this, callNumber, callName, callUri, from, fromId);
            }

            @Override
            protected void doExecute(ServiceApi.Client client) throws RemoteException {
                callService((CallService) client);
            }
        });
    }

    @Override
    public PendingApiResult<Status> insertMoment(ApiClient googleApiClient, final Moment moment) {
        return googleApiClient.doWrite(new VoidCall(googleApiClient) {
            protected void callService(CallService service) {
                service.insertMoment(this, moment);
            }

            @Override
            protected void doExecute(ServiceApi.Client client) throws RemoteException {
                callService((CallService) client);
            }
        });
    }

    @Override
    public PendingApiResult<Status> removeCall(ApiClient googleApiClient, final String callId) {
        // Unlike the other operations, removeCall does not hand the call to the service. It
        // completes itself right after the service call, with Status.zzagC.
        return googleApiClient.doWrite(new StatusCall(googleApiClient) {
            @Override
            protected void doExecute(CallService service) {
                service.removeCall(callId);
                setResult(Status.zzagC);
            }
        });
    }

    /**
     * Failure results for StatusCall are the bare Status passed in, with no wrapping.
     */
    private static abstract class StatusCall extends CallHelper.CallBase {
        private StatusCall(ApiClient client) {
            super(client);
        }

        public Status passStatus(Status status) {
            return status;
        }

        @Override
        public com.google.android.gms.common.api.Result createFailedResult(Status status) {
            return passStatus(status);
        }
    }

    private static abstract class VoidCall extends CallHelper.CallBase {
        private VoidCall(ApiClient client) {
            super(client);
        }

        public Status passStatus(Status status) {
            return status;
        }

        @Override
        public com.google.android.gms.common.api.Result createFailedResult(Status status) {
            return passStatus(status);
        }
    }

    /**
     * Base for calls whose result is a PendingCallsApi.Result rather than a plain Status.
     */
    private static abstract class ResultCall extends CallHelper.CallBase {
        private ResultCall(ApiClient client) {
            super(client);
        }

        /**
         * On failure, the moments, source and source id all read as null, so callers must check
         * getStatus before using them.
         */
        public PendingCallsApi.Result createEmptyResult(final Status status) {
            return new PendingCallsApi.Result() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public MomentBuffer getMoments() {
                    return null;
                }

                @Override
                public String getSource() {
                    return null;
                }

                @Override
                public String getSourceId() {
                    return null;
                }

                // Nothing is released because this empty result holds no buffer.
                @Override
                public void release() {
                }
            };
        }

        @Override
        public ApiResult createFailedResult(Status status) {
            return createEmptyResult(status);
        }
    }
}
