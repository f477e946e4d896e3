package com.quarino.youp2p.activity.callback;

/**
 * Receives a host and message from page script so the app can decide which operation follows.
 */
public interface JsInterfaceCallback {

	void checkOperation(String host, String message);

}
