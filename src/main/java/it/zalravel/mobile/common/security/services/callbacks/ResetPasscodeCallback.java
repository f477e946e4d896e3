package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * ResetPasscodeCallback
 */
public interface ResetPasscodeCallback {

    /**
     * On reset passcode success
     */
    void onResetPasscodeSuccess();

    /**
     * On reset passcode error
     *
     * @param errorBean
     */
    void onResetPasscodeError(ErrorBean errorBean);

}
