package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * ModifyPasscodeWithResetCallback
 */
public interface ModifyPasscodeWithResetCallback {

    /**
     * On modify passcode with reset success
     */
    void onModifyPasscodeWithResetSuccess();

    /**
     * On modify passcode with reset error
     *
     * @param errorBean
     */
    void onModifyPasscodeWithResetError(ErrorBean errorBean);
}
