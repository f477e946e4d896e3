package it.iks.xsmashmobile.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * This activity in deprecated.
 */
@Deprecated
public class CFSecurityLibraryActivity extends Activity{

	/**
	 * Only forwards to the base class; no check runs on creation.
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
		// Constant result, so any branch on it always takes the false path.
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
		// Callers must handle null, since no packet is ever built here.
		return null;
	}
}
