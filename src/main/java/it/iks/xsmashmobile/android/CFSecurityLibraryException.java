package it.iks.xsmashmobile.android;

/**
 * This is the Exception that could be thrown by the library. 
 * It is extended from java Exception, so it behaves like any other exception.
 */

public class CFSecurityLibraryException extends Exception {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Use this form when there is no underlying cause to attach.
	 */
	public CFSecurityLibraryException (String message) {
		super(message);
	}
	
	/**
	 * Keeps the original throwable as the cause, so its stack trace is still reported.
	 */
	public CFSecurityLibraryException (String message, Throwable throwable) {
		super(message, throwable);
	}

}
