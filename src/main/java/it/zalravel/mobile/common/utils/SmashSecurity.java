/*
 * Keeps one shared SmashSecurity instance, created lazily by getInstance, through which
 * CommonUtils reaches the library's OS integrity check and packet creation; both overrides pass
 * straight to CFSecurityLibraryRawChecks unchanged.
 */
package it.zalravel.mobile.common.utils;

import android.app.Activity;

import it.iks.xsmashmobile.android.CFSecurityLibraryException;
import it.iks.xsmashmobile.android.CFSecurityLibraryRawChecks;

public class SmashSecurity extends CFSecurityLibraryRawChecks {

	private static SmashSecurity instance;

	public static SmashSecurity getInstance() {
		if (instance == null) {
			instance = new SmashSecurity();
		}
		return instance;
	}

	@Override
	public boolean XSecCheckOSIntegrity(final Activity act)
			throws CFSecurityLibraryException {
		return super.XSecCheckOSIntegrity(act);
	}

	@Override
	public String XSecCreateSmashPkt(final Activity act, final String number)
			throws CFSecurityLibraryException {
		return super.XSecCreateSmashPkt(act, number);
	}

}
