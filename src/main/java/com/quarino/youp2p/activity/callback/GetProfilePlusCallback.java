package com.quarino.youp2p.activity.callback;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;

/**
 * Receives the plus profile output once its retrieval has finished.
 */
public interface GetProfilePlusCallback {

	void getProfilePlus(ProfileP2PPlusOutput profilePlus);
}
