/*
 * Callback reporting whether an account deletion succeeded, or failed with an ErrorBean.
 */
package it.zalravel.mobile.chatcash.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

public interface DeleteAccountCallback {
    void onDeleteAccountSuccess();
    void onDeleteAccountFailed(ErrorBean errorBean);
}
