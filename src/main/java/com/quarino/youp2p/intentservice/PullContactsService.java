package com.quarino.youp2p.intentservice;

import android.app.IntentService;
import android.content.Intent;

import com.quarino.youp2p.activity.callback.CheckContactsCallback;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;

import android.support.v4.content.LocalBroadcastManager;

/**
 * Runs the contacts check on the IntentService worker thread, then announces completion with a
 * local broadcast.
 */
public class PullContactsService extends IntentService implements CheckContactsCallback {
	 
    /*
     * Set an action so the broadcast is only received by activities
     * with an intent filter defining the same action
     */

    public static final String  BROADCAST_ACTION =  "com.quarino.youp2p.intentservice.PullContactsService.BROADCAST";
  
    // Constants for intent extras
    public static final String  STATUS_EXTRA =  "com.quarino.youp2p.intentservice.PullContactsService.STATUS";

    
	public PullContactsService() {
		super(PullContactsService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Completion arrives through contactsChecked. The broadcast is sent only if the check
		// calls back.
		FetchContactsInfo.getInstance(getApplicationContext()).checkContacts(this);
	}

	@Override
	public void contactsChecked() {
		
        // Gets a new intent  with an enclosed status object
	    Intent intent = new Intent(BROADCAST_ACTION)
	            .putExtra(STATUS_EXTRA, "OK");

        // Broadcasts the intent locally
	    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		
	}
}
