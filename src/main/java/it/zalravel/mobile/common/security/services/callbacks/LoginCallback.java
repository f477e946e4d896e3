package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.security.services.output.LoginServiceOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * LoginCallback
 */
public interface LoginCallback {

    /**
     * Method is called when Login has passed
     *
     * @param loginOutput
     */
    void onLoginSuccess(LoginServiceOutput loginOutput);

    /**
     * Method is called when a Login has failed
     *
     * @param errorBean
     */
    void onLoginFailed(ErrorBean errorBean);
}
