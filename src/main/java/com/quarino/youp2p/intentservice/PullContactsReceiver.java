/*
 * A BroadcastReceiver that passes every broadcast it receives to the listener given at
 * construction, whatever the broadcast's action or extras.
 */
package com.quarino.youp2p.intentservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PullContactsListener;

public class PullContactsReceiver extends BroadcastReceiver{
	
    private PullContactsListener listener;
    
	public PullContactsReceiver(PullContactsListener listener){
		this.listener = listener;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		listener.onReceived();
	}

}
