/*
 * Puts a list of GetUserInfoInput requests in one InputBean; the list starts null and the setter
 * keeps the caller's own list rather than a copy.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

import java.util.List;

public class GetUserInfoListInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private List<GetUserInfoInput> userInputList;

	public void setUserInputList(List<GetUserInfoInput> userInputList) {
		this.userInputList = userInputList;
	}

	public List<GetUserInfoInput> getUserInputList() {
		return userInputList;
	}

}
