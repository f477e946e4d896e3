/*
 * Result of the charge-phone POST, handed to onRechargePhoneSuccess; both fields are plain strings
 * that this class neither parses nor checks.
 */
package it.zalravel.mobile.common.phone.services.output;

public class ChargePhoneOutput {
	
	private String codiceOperazione;
	private String dataOraOperazione;
	public String getCodiceOperazione() {
		return codiceOperazione;
	}
	public void setCodiceOperazione(String codiceOperazione) {
		this.codiceOperazione = codiceOperazione;
	}
	public String getDataOraOperazione() {
		return dataOraOperazione;
	}
	public void setDataOraOperazione(String dataOraOperazione) {
		this.dataOraOperazione = dataOraOperazione;
	}
	
	

}
