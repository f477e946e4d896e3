package it.zalravel.mobile.common.enroll.services.output;

import it.zalravel.mobile.common.services.input.InputBean;
import it.zalravel.mobile.common.services.output.DataWrapperOutput;

/**
 * Returns what the enroll step found about the user: bank client and P2P flags, whether eligible
 * positions exist, a plus eligibility value, one position's id and description, and a borsellino
 * anonimo value. It extends InputBean while also implementing DataWrapperOutput.
 */
public class EnrollUserOutput extends InputBean implements DataWrapperOutput {

	/**
	 * Boolean flags read as false until set; eligibleForPlus and haveBorsellinoAnonimo are Strings
	 * instead, so they stay null until set and callers must compare their text.
	 */
	private boolean bankClient;

	private boolean haveEligiblePositions;

	private String eligibleForPlus;

	private boolean clientP2P;

	/**
	 * Set together with positionDescription to describe the same single position.
	 */
	private String positionId;

	private String positionDescription;

	private String haveBorsellinoAnonimo;

	public boolean isBankClient() {
		return bankClient;
	}

	public void setBankClient(boolean bankClient) {
		this.bankClient = bankClient;
	}

	public boolean isHaveEligiblePositions() {
		return haveEligiblePositions;
	}

	public void setHaveEligiblePositions(boolean haveEligiblePositions) {
		this.haveEligiblePositions = haveEligiblePositions;
	}

	public String getEligibleForPlus() {
		return eligibleForPlus;
	}

	public void setEligibleForPlus(String eligibleForPlus) {
		this.eligibleForPlus = eligibleForPlus;
	}

	public boolean isClientP2P() {
		return clientP2P;
	}

	public void setClientP2P(boolean clientP2P) {
		this.clientP2P = clientP2P;
	}

	public String getPositionId() {
		return positionId;
	}

	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}

	public String getPositionDescription() {
		return positionDescription;
	}

	public void setPositionDescription(String positionDescription) {
		this.positionDescription = positionDescription;
	}

	public String getHaveBorsellinoAnonimo() {
		return haveBorsellinoAnonimo;
	}

	public void setHaveBorsellinoAnonimo(String haveBorsellinoAnonimo) {
		this.haveBorsellinoAnonimo = haveBorsellinoAnonimo;
	}

}
