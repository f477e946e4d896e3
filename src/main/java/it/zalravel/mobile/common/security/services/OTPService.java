package it.zalravel.mobile.common.security.services;

import it.zalravel.mobile.common.security.services.callbacks.CheckOTPCallback;
import it.zalravel.mobile.common.security.services.callbacks.GenerateOTPCallback;
import it.zalravel.mobile.common.security.services.callbacks.GenerateOTPPullCallback;
import it.zalravel.mobile.common.security.services.impl.OTPServiceImpl;
import it.zalravel.mobile.common.security.services.input.CheckOtpInput;
import it.zalravel.mobile.common.security.services.input.GenerateOTPPullInput;
import it.zalravel.mobile.common.security.services.input.VerifyOTPPhysicalInput;
import it.zalravel.mobile.common.security.services.input.VerifyOTPPullInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/***
 * OTPService
 */
public interface OTPService extends ServiceInterceptorCapable {

	/**
	 * Generate OTP method
	 *
	 * @param cardOperation
	 * @param callback
	 */
	void generateOTP(OTPServiceImpl.CardOperation cardOperation, GenerateOTPCallback callback);

	/**
	 * Check OTP method
	 *
	 * @param checkOtpInput
	 * @param callback
	 */
	void checkOTP(CheckOtpInput checkOtpInput, CheckOTPCallback callback);

	/**
	 * Generate OTP pull method
	 *
	 * @param input
	 * @param callback
	 */
	void generateOTPPull(GenerateOTPPullInput input, GenerateOTPPullCallback callback);

	/**
	 * Verify OTP pull method
	 *
	 * @param input
	 * @param callback
	 */
	void verifyOTPPull(VerifyOTPPullInput input, CheckOTPCallback callback);

	/**
	 * Verify OTP physical method
	 *
	 * @param input
	 * @param callback
	 */
	void verifyOTPPhysical(VerifyOTPPhysicalInput input, CheckOTPCallback callback);

}
