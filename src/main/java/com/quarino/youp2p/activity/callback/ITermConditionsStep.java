package com.quarino.youp2p.activity.callback;

/**
 * Extends the account steps so the terms screen can continue straight into them.
 */
public interface ITermConditionsStep extends IRapportiPlusStep {

	/**
	 * Callback per l'apertura del nuovo borsellino anonimo in seguito all'accettazione
	 * dei termini e delle condizioni.
	 *
	 * @param success Esito dell'operazione di apertura del borsellino anonimo.
	 */
	void stepOpenBorsellinoAnonimo(boolean success);
}
