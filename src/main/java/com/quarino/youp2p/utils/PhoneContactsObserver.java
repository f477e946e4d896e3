/*
 * Reacts to contact changes by asking FetchContactsInfo to check the phone contacts and, once that
 * is done, refreshing the contact name in ConversationActivity if it is visible. getInstance keeps
 * one shared observer built with the first context passed; later contexts are ignored.
 */
package com.quarino.youp2p.utils;

import android.content.Context;
import android.database.ContentObserver;

import com.quarino.youp2p.activity.callback.CheckContactsCallback;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.activity.conversation.ConversationActivity;

public class PhoneContactsObserver extends ContentObserver {
	private static PhoneContactsObserver
	instance;
	
	private Context context;

	public static PhoneContactsObserver getInstance(Context context){
		if(instance == null)
			instance = new PhoneContactsObserver(context);
		return instance;
	}

	public PhoneContactsObserver(Context context) {
		// A null Handler makes onChange run on whatever thread delivers the notification.
		super(null);
		this.context = context;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		FetchContactsInfo.getInstance(this.context).checkContacts(new CheckContactsCallback() {
			@Override
			public void contactsChecked() {
				if(ConversationActivity.isVisible)
					ConversationActivity.updateContactName();
			}
		});
	}
}
