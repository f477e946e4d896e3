/*
 * Declares a contract with two matching operations, opening and closing an anonym wallet, each
 * taking its own input object and its own callback type, and extends ServiceInterceptorCapable.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.CloseAnonymWalletCallback;
import it.zalravel.mobile.chatcash.services.callbacks.OpenAnonymWalletCallback;
import it.zalravel.mobile.chatcash.services.input.CloseAnonymWalletInput;
import it.zalravel.mobile.chatcash.services.input.OpenAnonymWalletInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface AnonymWalletService extends ServiceInterceptorCapable {
	/**
	 * No value is returned; the caller hands in an OpenAnonymWalletCallback instead.
	 */
	void openAnonymWallet(OpenAnonymWalletInput openAnonymWalletInput, OpenAnonymWalletCallback openAnonymWalletCallback);
	void closeAnonymWallet(CloseAnonymWalletInput closeAnonymWalletInput, CloseAnonymWalletCallback closeAnonymWalletCallback);
}
