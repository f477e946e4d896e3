/*
 * Request body for a phone recharge, sent by rechargePhone inside a GlobalInput; it carries the
 * target phone number, the carrier code, posizioneTaglio and idOperazione.
 */
package it.zalravel.mobile.common.phone.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class ChargePhoneInput extends InputBean {
	
	private static final long serialVersionUID = 1L;
	 private String phoneNumber;
	 private String carrierCode;
	 /**
	  * A primitive int, so it is 0 when never set, not null.
	  */
	 private int posizioneTaglio;
	 private String idOperazione;
	 
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public String getCarrierCode() {
		return carrierCode;
	}
	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}
	public int getPosizioneTaglio() {
		return posizioneTaglio;
	}
	public void setPosizioneTaglio(int posizioneTaglio) {
		this.posizioneTaglio = posizioneTaglio;
	}
	public String getIdOperazione() {
		return idOperazione;
	}
	public void setIdOperazione(String idOperazione) {
		this.idOperazione = idOperazione;
	}
	 
	 

}
