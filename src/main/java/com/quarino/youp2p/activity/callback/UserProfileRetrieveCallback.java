package com.quarino.youp2p.activity.callback;

import com.quarino.youp2p.activity.contact.Contact;

public interface UserProfileRetrieveCallback {

	/**
	 * Reports whether retrieval succeeded along with the retrieved contact.
	 */
	void onProfileRetrieved(boolean success, Contact contact);
}
