/*
 * Declares four asynchronous enrollment operations. Each takes an input object and a callback,
 * returns nothing, and reports its outcome later through the callback's success or error method.
 * enrollUser and finalizeEnroll share EnrollCallback, while updatePreviousEnroll and
 * finalizeEnrollPlus each have their own callback type.
 */
package it.zalravel.mobile.common.enroll.services;

import it.zalravel.mobile.common.enroll.services.callbacks.EnrollCallback;
import it.zalravel.mobile.common.enroll.services.callbacks.FinalizeEnrollPlusCallback;
import it.zalravel.mobile.common.enroll.services.callbacks.UpdatePreviousEnrollCallback;
import it.zalravel.mobile.common.enroll.services.input.EnrollUserInput;
import it.zalravel.mobile.common.enroll.services.input.FinalizeEnrollInput;
import it.zalravel.mobile.common.enroll.services.input.FinalizeEnrollPlusInput;
import it.zalravel.mobile.common.enroll.services.input.UpdatePreviousEnrollInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface EnrollService extends ServiceInterceptorCapable {

    void enrollUser(EnrollUserInput enrollInput, EnrollCallback callback);

    void updatePreviousEnroll(UpdatePreviousEnrollInput input, UpdatePreviousEnrollCallback callback);

    void finalizeEnroll(FinalizeEnrollInput input, EnrollCallback callback);

    void finalizeEnrollPlus(FinalizeEnrollPlusInput input, FinalizeEnrollPlusCallback callback);
}
