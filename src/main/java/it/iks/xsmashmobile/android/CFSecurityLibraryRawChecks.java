package it.iks.xsmashmobile.android;

import android.app.Activity;

/**
 * This class contains the native methods 
 * that do the security checks
 *
 */

public class CFSecurityLibraryRawChecks {
	
	// We need to load the jni library before calling the implementation of methods
	static {
		// Runs once, when the class is first initialized; if the library is missing, that first
		// use fails with an UnsatisfiedLinkError.
		System.loadLibrary("a");
		}
	
	    /**
	     * Implemented in the loaded native library; the activity is passed through to it.
	     */
	    public native boolean XSecCheckOSIntegrity(Activity obj) throws CFSecurityLibraryException;
	    
	    public native String XSecCreateSmashPkt(Activity obj, String payLoad) throws CFSecurityLibraryException;
	    
}
