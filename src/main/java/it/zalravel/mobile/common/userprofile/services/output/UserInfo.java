/*
 * Read-only reply bean carrying only the profile image string.
 */
package it.zalravel.mobile.common.userprofile.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

/**
 * Profile of a user.
 */
public class UserInfo implements DataWrapperOutput {

	private String image;

	public String getImage() {
		return image;
	}
}
