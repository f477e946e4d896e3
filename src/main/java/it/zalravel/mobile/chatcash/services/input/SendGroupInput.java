/*
 * Request bean with a getter and a setter for each group value, each stored as given.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

import java.util.List;

/**
 * Request that creates or changes a chat group: id, name, image, members and mute state. Id and
 * mute are objects, so a caller can tell a value that was not set.
 */
public class SendGroupInput extends InputBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Null means no id was set.
	 */
	private Long groupId;
	private String name;
	private String image;
	private List<String> members;
	/**
	 * isMute returns this object as it is, so a caller must check for null before using it as a
	 * boolean, or the unboxing throws.
	 */
	private Boolean mute;

	public Long getGroupId() {
		return groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public List<String> getMembers() {
		return members;
	}

	public void setMembers(List<String> members) {
		this.members = members;
	}

	public Boolean isMute() {
		return mute;
	}

	public void setMute(Boolean mute) {
		this.mute = mute;
	}
}
