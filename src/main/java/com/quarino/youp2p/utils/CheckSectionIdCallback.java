/*
 * Receives the result of a section check; both arguments are null when no check was made.
 */
package com.quarino.youp2p.utils;

public interface CheckSectionIdCallback {
	
	void onSectionIdChecked(String p2pId, String remoteCheckPasscodeType);
}
