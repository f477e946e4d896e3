package com.quarino.youp2p.activity.settings;

/**
 * 
 * Callback per la risposta.
 * 
 */
public interface CallbackResponseSettings
{
	/**
	 * Metodo callback su Success o Failed.
	 * 
	 * @param success
	 */
	public void onResponse( boolean success );
}
