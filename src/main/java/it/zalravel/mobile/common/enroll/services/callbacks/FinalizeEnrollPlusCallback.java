/*
 * Receives the outcome of finalizeEnrollPlus: a FinalizeEnrollPlusOutput on success, or an
 * ErrorBean, which is also used for cancellation.
 */
package it.zalravel.mobile.common.enroll.services.callbacks;

import it.zalravel.mobile.common.enroll.services.output.FinalizeEnrollPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

public interface FinalizeEnrollPlusCallback {
    void onFinalizeEnrollPlusSuccess( FinalizeEnrollPlusOutput output );
    void onFinalizeEnrollPlusError( ErrorBean bean);
}
