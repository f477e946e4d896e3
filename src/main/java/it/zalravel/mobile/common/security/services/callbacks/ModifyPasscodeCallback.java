package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * ModifyPasscodeCallback
 */
public interface ModifyPasscodeCallback {

    /**
     * On modify passcode success
     */
    void onModifyPasscodeSuccess();

    /**
     * On modify passcode error
     *
     * @param errorBean
     */
    void onModifyPasscodeError(ErrorBean errorBean);
}
