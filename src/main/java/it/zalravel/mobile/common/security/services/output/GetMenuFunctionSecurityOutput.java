/*
 * Returns a list of menu function entries, each stating whether that function needs a passcode.
 * The list reference is stored and returned without copying and may be null.
 */
package it.zalravel.mobile.common.security.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.List;

public class GetMenuFunctionSecurityOutput implements DataWrapperOutput {

	private List<MenuFunctionSecurity> menuSecurityList;

	public List<MenuFunctionSecurity> getMenuSecurityList() {
		return menuSecurityList;
	}

	public void setMenuSecurityList(List<MenuFunctionSecurity> menuSecurityList) {
		this.menuSecurityList = menuSecurityList;
	}

}
