/*
 * Mutable bean for one chat group, with a plain getter and setter per field and no checks, so any
 * field stays null, zero or false until something sets it; GetGroupsOutput carries a list of
 * these.
 */
package it.zalravel.mobile.chatcash.services.output;

import java.util.Date;
import java.util.List;

/**
 * A chat group: id, name, image, owner, members and mute state. The read-only flag is set on the
 * device when the user is no longer a member.
 */
public class ChatGroup {

	private long id;
	private String name;
	private String image;
	private String owner;
	/**
	 * Kept by reference: setMembers stores the list it is given and getMembers returns that same
	 * list, so a caller's edits change this group.
	 */
	private List<String> members;
	private boolean mute;
	/**
	 * Time of the group's last change, as a Date; null until set.
	 */
	private Date lastModificationDate;
	private boolean readOnly;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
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

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public List<String> getMembers() {
		return members;
	}

	public void setMembers(List<String> members) {
		this.members = members;
	}

	public boolean isMute() {
		return mute;
	}

	public void setMute(boolean mute) {
		this.mute = mute;
	}

	public Date getLastModificationDate() {
		return lastModificationDate;
	}

	public void setLastModificationDate(Date lastModificationDate) {
		this.lastModificationDate = lastModificationDate;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
}
