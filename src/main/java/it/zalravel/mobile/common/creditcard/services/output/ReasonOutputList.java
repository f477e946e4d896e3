package it.zalravel.mobile.common.creditcard.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.ArrayList;

/**
 * Wraps the list of available causali so it can be returned as DataWrapperOutput.
 */
public class ReasonOutputList implements DataWrapperOutput {
	/**
	 * L'elenco delle causali disponibili.
	 */
	private ArrayList<String> reasonList;

	/**
	 * Ritorna l'elenco delle causali disponibili.
	 * @return L'elenco delle causali disponibili.
	 */
	public ArrayList<String> getReasonList() {
		// Returns the stored list itself, so changes made by the caller are visible through this
		// object.
		return reasonList;
	}

	/**
	 * Imposta l'elenco delle causali disponibili.
	 * @param reasonList L'elenco delle causali disponibili.
	 */
	public void setReasonList(ArrayList<String> reasonList) {
		this.reasonList = reasonList;
	}

}
