/*
 * Lets JavaScript in a WebView call alertCallback, which forwards to the callback's checkOperation
 * with that name and an empty string.
 */
package com.quarino.youp2p.utils.javascriptinterfaces;

import android.webkit.JavascriptInterface;

import com.quarino.youp2p.activity.callback.JsInterfaceCallback;

public class InternationalCardJavascriptInterface {
	JsInterfaceCallback callback_;
	
	public InternationalCardJavascriptInterface(JsInterfaceCallback callback) {
		callback_ = callback;
	}
	
	@JavascriptInterface
	public void alertCallback(){
		callback_.checkOperation("alertCallback", "");
	}
}
