package it.zalravel.mobile.common.userprofile.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.List;

/**
 * Wrapper for several user-info results. The list stays null until set.
 */
public class GetUserInfoListOutput implements DataWrapperOutput {

	private List<UserInfo> userOutputList;

	public void setUserOutputList(List<UserInfo> userOutputList) {
		this.userOutputList = userOutputList;
	}

	public List<UserInfo> getUserOutputList() {
		return userOutputList;
	}

}
