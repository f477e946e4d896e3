/*
 * Reply bean with one list of strings and only a getter, so the list is null unless the reply
 * fills it.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.List;

/**
 * Phone numbers on the block list.
 */
public class GetBlackListOutput implements DataWrapperOutput {

	private List<String> blacklist;

	public List<String> getBlacklist() {
		return blacklist;
	}
}
