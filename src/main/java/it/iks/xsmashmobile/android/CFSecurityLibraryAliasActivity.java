package it.iks.xsmashmobile.android;

import android.app.AliasActivity;
import android.os.Bundle;

/**
 * This activity in deprecated.
 */
@Deprecated
public class CFSecurityLibraryAliasActivity extends AliasActivity{

	/**
	 * Only forwards to AliasActivity, so its own launch behaviour is unchanged.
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
		// Always false, independent of the device or the activity state.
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
		// Always null; the payload is never read or passed on.
		return null;
	}
}
