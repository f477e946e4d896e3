/*
 * Receives the outcome of an enroll request: the output on success, or an ErrorBean on failure or
 * cancellation.
 */
package it.zalravel.mobile.common.enroll.services.callbacks;

import it.zalravel.mobile.common.enroll.services.output.EnrollUserOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

public interface EnrollCallback {
    void onEnrollSuccess( EnrollUserOutput output );
    void onEnrollError( ErrorBean bean);
}
