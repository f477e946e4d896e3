package it.zalravel.mobile.common.iban.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.List;

/**
 * The output class for obtaining a list of certified IBANs through 
 * {@link it.zalravel.mobile.common.iban.services.IbanRegistrationService} service.
 */
public class CertifiedIbanListOutput implements DataWrapperOutput {

	/**
	 * Null until set, so callers should not assume an empty list when the response omitted it.
	 */
	private List<Iban> certifiedIbanList;

	public List<Iban> getCertifiedIbanList() {
		return certifiedIbanList;
	}

	public void setCertifiedIbanList(List<Iban> certifiedIbanList) {
		this.certifiedIbanList = certifiedIbanList;
	}

}
