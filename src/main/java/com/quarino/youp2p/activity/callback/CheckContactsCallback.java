package com.quarino.youp2p.activity.callback;

/**
 * Callback utilizzato per lavorare con i contatti quando i permessi sono stati
 * concessi all'utente.
 * 
 */
public interface CheckContactsCallback {

	/**
	 * Called only once contacts permission has been granted, so the implementation can read the
	 * address book.
	 */
	void contactsChecked();
}
