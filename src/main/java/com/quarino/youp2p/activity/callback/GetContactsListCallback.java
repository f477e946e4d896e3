package com.quarino.youp2p.activity.callback;

import com.quarino.youp2p.activity.contact.ContactsList;

/**
 * Callback utilizzato per ricevere la lista dei contatti dopo il loro caricamento.
 * 
 */
public interface GetContactsListCallback {
	
	/**
	 * Receives the contact list once loading has finished.
	 */
	void getContactsList(ContactsList contactsList);
}
