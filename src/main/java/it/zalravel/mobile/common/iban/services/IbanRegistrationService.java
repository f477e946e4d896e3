package it.zalravel.mobile.common.iban.services;

import it.zalravel.mobile.common.iban.services.callbacks.CertifiedIbanListCallback;
import it.zalravel.mobile.common.iban.services.callbacks.CertifiesIbanCallback;
import it.zalravel.mobile.common.iban.services.callbacks.FundTransferCallback;
import it.zalravel.mobile.common.iban.services.callbacks.RegisterIbanCallback;
import it.zalravel.mobile.common.iban.services.input.CertifiesIbanInput;
import it.zalravel.mobile.common.iban.services.input.FundTransferInput;
import it.zalravel.mobile.common.iban.services.input.RegisterIbanInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/**
 * Service used to register new IBAN on the P2P database
 */
public interface IbanRegistrationService extends ServiceInterceptorCapable{
	
	/**
	 * Retrieve certified IBAN list
	 * 
	 * @param callback callback invoked on call end
	 */
	void certifiedIbanList(CertifiedIbanListCallback callback);
	
	/**
	 * Register a new IBAN to the p2p database.
	 * 
	 * @param input input parameters
	 * @param mCallback callback invoked on call end
	 */
	void registerIban(RegisterIbanInput input, RegisterIbanCallback mCallback);
	
	/**
	 * Certify a specified IBAN on the p2p database.
	 * 
	 * @param input input parameters
	 * @param mCallback callback invoked on call end
	 */
	void certifiesIban(CertifiesIbanInput input, CertifiesIbanCallback mCallback);
	
	/**
	 * Transfer funds.
	 * @param input input parameters
	 * @param mCallback callback invoked on call end
	 */
	void fundTransfer(FundTransferInput input, FundTransferCallback mCallback);

}
