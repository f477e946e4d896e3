/*
 * Receives the outcome of updatePreviousEnroll: an EnrollUserOutput on success, while errors and
 * cancellation both arrive as an ErrorBean.
 */
package it.zalravel.mobile.common.enroll.services.callbacks;

import it.zalravel.mobile.common.enroll.services.output.EnrollUserOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

public interface UpdatePreviousEnrollCallback {
    void onUpdatePreviousEnrollSuccess( EnrollUserOutput output );
    void onUpdatePreviousEnrollError( ErrorBean bean);
}
