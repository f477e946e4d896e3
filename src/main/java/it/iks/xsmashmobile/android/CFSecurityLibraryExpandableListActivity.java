package it.iks.xsmashmobile.android;

import android.app.ExpandableListActivity;
import android.os.Bundle;

/**
 * This activity in deprecated.
 */
@Deprecated
public class CFSecurityLibraryExpandableListActivity extends ExpandableListActivity {

	/**
	 * Only forwards to the base class; the list setup is left entirely to it.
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
		// Never throws despite the declared exception; the result is fixed at false.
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
		// Returns null for every payload, including null or empty ones.
		return null;
	}
}
