package it.iks.xsmashmobile.android;

import android.app.ListActivity;
import android.os.Bundle;

/**
 * This activity in deprecated.
 */
@Deprecated
public class CFSecurityLibraryListActivity extends ListActivity {

	/**
	 * Only forwards to ListActivity and adds no checks on creation.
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
		// Constant false, so it gives no real integrity signal.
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
		// Null for every input, so the returned value cannot be sent anywhere.
		return null;
	}
}
