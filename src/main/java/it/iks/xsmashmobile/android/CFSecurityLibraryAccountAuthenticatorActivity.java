package it.iks.xsmashmobile.android;

import android.accounts.AccountAuthenticatorActivity;
import android.os.Bundle;

/**
 * This activity in deprecated.
 */
@Deprecated
public class CFSecurityLibraryAccountAuthenticatorActivity extends AccountAuthenticatorActivity{

	/**
	 * Adds nothing to the base class; callers that expected integrity checks here get none, since
	 * both methods below are fixed stubs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Performs no check; always returns false.
	 * 
	 * @deprecated this method is deprecated
	 * 
	 */
	@Deprecated
	public boolean isIntegrityOk() throws CFSecurityLibraryException {
		// Callers treating false as a failed check will always see failure from this class.
		return false;
	 }
	
	/**
	 * Creates no packet; always returns null.
	 * 
	 * @param payload ignored
	 * 
	 * @deprecated this method is deprecated
	 * 
	 */
	@Deprecated
	public String createPacket(String payload) throws CFSecurityLibraryException {
		return null;
	}
	
}
