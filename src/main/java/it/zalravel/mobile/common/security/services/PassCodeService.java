package it.zalravel.mobile.common.security.services;

import it.zalravel.mobile.common.security.services.callbacks.CheckPasscodeCallback;
import it.zalravel.mobile.common.security.services.callbacks.CheckTemporaryPasscodeCallback;
import it.zalravel.mobile.common.security.services.callbacks.ModifyPasscodeCallback;
import it.zalravel.mobile.common.security.services.callbacks.ModifyPasscodeWithResetCallback;
import it.zalravel.mobile.common.security.services.callbacks.ResetPasscodeCallback;
import it.zalravel.mobile.common.security.services.input.CheckTemporaryPassCodeInput;
import it.zalravel.mobile.common.security.services.input.ModifyPassCodeInput;
import it.zalravel.mobile.common.security.services.input.ModifyPasscodeWithResetInput;
import it.zalravel.mobile.common.security.services.input.ResetPasscodeInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/***
 * PassCodeService
 */
public interface PassCodeService extends ServiceInterceptorCapable {

    /**
	 * CheckPasscode method
	 *
	 * @param serverURL
	 * @param violationCode
	 * @param session
	 * @param callback
	 */
    void checkPasscode(String serverURL, String violationCode, String session, CheckPasscodeCallback callback);

    /**
	 * Check temporary passcode method
	 *
	 * @param checkTemporaryPassCodeInput
	 * @param temporaryPasscode
	 * @param callback
	 */
    void checkTemporaryPasscode(CheckTemporaryPassCodeInput checkTemporaryPassCodeInput,
            String temporaryPasscode, CheckTemporaryPasscodeCallback callback);

    /**
	 * Modify passcode method
	 *
	 * @param modifyPassCodeInput
	 * @param modifyPasscodeCallback
	 */
    void modifyPasscode(ModifyPassCodeInput modifyPassCodeInput, ModifyPasscodeCallback modifyPasscodeCallback);

	/**
	 * Reset passcode method
	 *
	 * @param resetPasscodeInput
	 * @param temporaryPasscode
	 * @param resetPasscodeCallback
	 */
    void resetPasscode(ResetPasscodeInput resetPasscodeInput, String temporaryPasscode, ResetPasscodeCallback resetPasscodeCallback);

	/**
	 * Modify passcode with reset method
	 *
	 * @param modifyPasscodeWithResetInput
	 * @param modifyPasscodeWithResetCallback
	 */
    void modifyPasscodeWithReset(final ModifyPasscodeWithResetInput modifyPasscodeWithResetInput, final ModifyPasscodeWithResetCallback modifyPasscodeWithResetCallback);
}
