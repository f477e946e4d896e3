package com.quarino.youp2p.activity.callback;

public interface WalletOnClickCallback {

	/**
	 * Receives the credential identifier of the wallet item that was tapped.
	 */
	void onClickWalletItem(String credentialId);
}
