/*
 * Mutable holder of one chat's notification data. The getters come in alias pairs over the same
 * four fields, so getId and getNotificationId always agree, as do getText and
 * getNotificationMessage, and getCount and getNotificationNumber.
 */
package unnamed;

/**
 * The notification shown for one chat (row of the notificationsMap table): the chat key, the
 * notification id, the text of the messages and how many there are. The specification id is the
 * chat key, the count is the number of messages and the text is the message text, under the
 * names the notification code uses.
 */
public class NotificationSpecification {

	/**
	 * getSpecificationId returns this field too. No setter changes it, so it stays as constructed.
	 */
	private String chatKey;
	/**
	 * No setter changes it. getId and getNotificationId return this same value.
	 */
	private int notificationId;
	private String notificationMessage;
	private int notificationNumber;

	public NotificationSpecification(String chatKey, int notificationId, String notificationMessage, int notificationNumber) {
		this.chatKey = chatKey;
		this.notificationId = notificationId;
		this.notificationMessage = notificationMessage;
		this.notificationNumber = notificationNumber;
	}

	public String getChatKey() {
		return chatKey;
	}

	public String getSpecificationId() {
		return chatKey;
	}

	public int getNotificationId() {
		return notificationId;
	}

	public int getId() {
		return notificationId;
	}

	public String getNotificationMessage() {
		return notificationMessage;
	}

	public String getText() {
		return notificationMessage;
	}

	/**
	 * Changes the value that both getText and getNotificationMessage return.
	 */
	public void setText(String text) {
		this.notificationMessage = text;
	}

	public int getNotificationNumber() {
		return notificationNumber;
	}

	public int getCount() {
		return notificationNumber;
	}

	/**
	 * Changes the value that both count getters return. There is no range check, so a zero or
	 * negative count is stored as given.
	 */
	public void setCount(int count) {
		this.notificationNumber = count;
	}
}
