package it.iks.xsmashmobile.android;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * This activity in deprecated.
 */
@Deprecated
public class CFSecurityLibraryFragmentActivity extends FragmentActivity {

	/**
	 * Only forwards to the support FragmentActivity, so fragment state restore is unchanged.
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
		// Fixed false result; it does not consult the native checks class.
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
		// Always null; code reading the packet must check for null first.
		return null;
	}
}
