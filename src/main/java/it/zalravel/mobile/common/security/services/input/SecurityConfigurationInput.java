/*
 * Wraps a list of per-service security inputs. The setter stores the caller's list reference as it
 * is, so later changes to that list show through the getter. The list is null until set.
 */
package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

import java.util.List;

public class SecurityConfigurationInput extends InputBean {

	private static final long serialVersionUID = -1381284293526877977L;

	private List<ServiceSecurityInput> services;

	public List<ServiceSecurityInput> getServices() {
		return services;
	}

	public void setServices(List<ServiceSecurityInput> services) {
		this.services = services;
	}

}
