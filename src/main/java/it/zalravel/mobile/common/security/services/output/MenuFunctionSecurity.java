/*
 * Pairs a menu function name with whether that function requires a passcode. The flag is a
 * primitive, so an entry built without setting it reads as not requiring one.
 */
package it.zalravel.mobile.common.security.services.output;


public class MenuFunctionSecurity {

	private String menuFunction;

	private boolean requiresPasscode;

	public String getMenuFunction() {
		return menuFunction;
	}

	public void setMenuFunction(String menuFunction) {
		this.menuFunction = menuFunction;
	}

	public boolean isRequiresPasscode() {
		return requiresPasscode;
	}

	public void setRequiresPasscode(boolean requiresPasscode) {
		this.requiresPasscode = requiresPasscode;
	}

}
