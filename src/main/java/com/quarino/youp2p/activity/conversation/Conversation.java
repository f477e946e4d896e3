/*
 * Keeps the in-memory state of one chat: its contacts, its messages, and running summaries updated
 * as messages are added. Three constructors set up one-to-one, dynamic and group chats, and each
 * sets the group flag before any message is added, because addMessage reads it. addMessage records
 * the latest text and money message, raises the unread count and collects incoming payment
 * requests still awaiting an answer. getLastMessage then picks the newer of the two latest
 * messages. Lookups and deletions scan the message list linearly.
 */
package com.quarino.youp2p.activity.conversation;

import com.quarino.youp2p.activity.ConversationUtils;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.PaymentRequestState;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.db.DBMessageBean;

import it.zalravel.mobile.chatcash.services.output.ChatGroup;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Conversation {

	private List<ChatContact> contacts;
	private List<DBMessageBean> messages;
	private ChatGroup chatGroup;
	private RetrieveDynamicChatOutputObject dynamicChatOutput;
	private boolean isGroup;
	private boolean isDynamicChat;
	private DBMessageBean lastTextMessage;
	private DBMessageBean lastMoneyMessage;
	/**
	 * Counts the incoming unread messages seen by addMessage; deletions do not lower it, and only
	 * setUnreadedMessages replaces it.
	 */
	private int unreadMessages = 0;
	/**
	 * Fetched once per instance from the application context; supplies the user's own number for
	 * the group addressing checks.
	 */
	private PreferencesManager preferencesManager = PreferencesManager.getInstance(YouP2PApplication.getAppContext());
	/**
	 * Incoming payment requests in DELAYED or SENT state; exposed read-only and changed only by
	 * addMessage and the two remove methods.
	 */
	private List<DBMessageBean> waitingPaymentRequests;
	private boolean spinner;

	public Conversation(ChatContact contact, DBMessageBean message){
		List<ChatContact> contacts = new ArrayList<ChatContact>();
		contacts.add(contact);
		this.setContacts(contacts);		
		this.isGroup = false;
		this.isDynamicChat=false;

		messages = new ArrayList<DBMessageBean>();
		waitingPaymentRequests = new ArrayList<DBMessageBean>();

		addMessage(message);
	}

	public Conversation(ChatContact contact, RetrieveDynamicChatOutputObject dynamicChat){
		List<ChatContact> contacts = new ArrayList<ChatContact>();
		contacts.add(contact);
		this.setContacts(contacts);

		this.isGroup = false;
		this.isDynamicChat=true;

		messages = new ArrayList<DBMessageBean>();
		waitingPaymentRequests = new ArrayList<DBMessageBean>();

		setDynamicChatOutput(dynamicChat);			
	}

	/**
	 * The group flag is set before addMessage so the first message follows the group addressing
	 * rules; the chat group is attached afterwards.
	 */
	public Conversation(List<ChatContact> contacts, DBMessageBean message, ChatGroup chatGroup){

		this.setContacts(contacts);		
		this.isGroup = true;
		this.isDynamicChat=false;

		messages = new ArrayList<DBMessageBean>();
		waitingPaymentRequests = new ArrayList<DBMessageBean>();
		addMessage(message);	
		setChatGroup(chatGroup);
	}

	/**
	 * Only sets the spinner flag: contacts, messages and waiting requests stay null, so the
	 * message and contact methods need one of the other constructors.
	 */
	public Conversation(boolean spinner) {
		this.spinner = spinner;
	}


	public void orderMessages() {
		ConversationUtils.orderMessages(messages);
	}

	public List<DBMessageBean> getMessages() {
		return messages;
	}

	public boolean isGroup() {
		return isGroup;
	}

	public void setGroup(boolean isGroup) {
		this.isGroup = isGroup;
	}


	public boolean isDynamicChat() {
		return isDynamicChat;
	}


	public void setDynamicChat(boolean isDynamicChat) {
		this.isDynamicChat = isDynamicChat;
	}

	public List<ChatContact> getContacts() {
		return contacts;
	}

	public DBMessageBean getLastTextMessage() {
		return lastTextMessage;
	}


	public void setLastTextMessage(DBMessageBean lastTextMessage) {
		this.lastTextMessage = lastTextMessage;
	}


	public DBMessageBean getLastMoneyMessage() {
		return lastMoneyMessage;
	}


	public void setLastMoneyMessage(DBMessageBean lastMoneyMessage) {
		this.lastMoneyMessage = lastMoneyMessage;
	}

	/**
	 * Removes only the first contact whose number matches; the break ends the loop before the
	 * for-each iterator advances past the removal, which avoids a ConcurrentModificationException.
	 */
	public void removeContactFromPhoneNumber(String phoneNumber) {	
		for (ChatContact chatContact : contacts) {
			if (chatContact.getPhoneNumber().getPhoneNumber().equals(phoneNumber)) {
				contacts.remove(chatContact);
				break;
			}
		}
	}

	public void setContacts(List<ChatContact> chatContacts) {
		this.contacts = chatContacts;
	}

	/**
	 * Each message's time is the larger of its text and payment timestamps, and a tie goes to the
	 * money message. Example: a money message with text 0 and payment 100 gives 100, a text
	 * message with text 100 and payment 0 also gives 100, so the money message is returned.
	 */
	public DBMessageBean getLastMessage () {
		if ((lastMoneyMessage != null) && (lastTextMessage != null)) {
			long textLst = lastMoneyMessage.getTextTimestamp();
			long payLst = lastMoneyMessage.getPaymentTimestamp();
			long lastLst = Math.max(textLst, payLst);

			long textNew = lastTextMessage.getTextTimestamp();
			long payNew = lastTextMessage.getPaymentTimestamp();
			long lastNew = Math.max(textNew, payNew);

			if (lastLst < lastNew)
				return lastTextMessage;
			else 
				return lastMoneyMessage;
		}
		else if ((lastMoneyMessage != null) && (lastTextMessage == null)) 
			return lastMoneyMessage;
		else if ((lastMoneyMessage == null) && (lastTextMessage != null))
			return lastTextMessage;
		else 
			return null;
	}

	public void addMessage(DBMessageBean message) {
		if (message != null) {
			messages.add(message);
			// Payments and payment requests replace lastMoneyMessage, and any other message
			// replaces lastTextMessage, so the one added last wins whatever its timestamps.
			if ((message.isPayment()) || (message.isPaymentRequest())) {
				this.lastMoneyMessage = message;

				// In a group, a request counts as waiting only if it is addressed to this user; in
				// a one-to-one chat every incoming request in these states counts.
				if (message.isIncoming() && message.isPaymentRequest() && 
						(message.getPaymentRequestState() == PaymentRequestState.DELAYED || message.getPaymentRequestState() == PaymentRequestState.SENT)) {
					if (isGroup()) {
						if (isMessageGroupForMe(message))
							waitingPaymentRequests.add(message);
					} else {
						waitingPaymentRequests.add(message);
					}
				}
			} else
				this.lastTextMessage = message;

			// The same addressing rule applies to unread counting, so in a group an unread
			// incoming message sent to another member does not raise the count.
			if (isGroup()) {
				if (!message.isMessageRead() && message.isIncoming()) {
					if (isMessageGroupForMe(message)) {
						unreadMessages++;
					}
				}
			} else {
				if (!message.isMessageRead() && message.isIncoming()) {
					unreadMessages++;
				}
			}
		}
	}

	/**
	 * True only when the sender is not the user's own number and the recipient is; a null
	 * recipient yields false.
	 */
	private boolean isMessageGroupForMe(DBMessageBean message) {
		if ((!message.getFromNumber().equals(preferencesManager.getPhoneNumber())) &&
				(message.getToNumber() != null) && (message.getToNumber().equals(preferencesManager.getPhoneNumber()))) {
			return  true;
		}

		return false;
	}

	public DBMessageBean getMessageByAppId(String appId) {
		for (DBMessageBean message : getMessages()) {
			if (message.getAppId() != null && message.getAppId().equals(appId)) {
				return message;
			}
		}
		return null;
	}
	
	public List<DBMessageBean> getMessageByMessageGroupId(long messageGroupId) {
		List<DBMessageBean> messageGroupList = new ArrayList<DBMessageBean>();

		for (DBMessageBean message : getMessages()) {
			// A group id of 0 means no group, so passing 0 never matches; when nothing matches,
			// null is returned instead of an empty list.
			if (message.getMessageGroupId() != 0 && message.getMessageGroupId() == messageGroupId) {
				messageGroupList.add(message);
			}
		}
		return messageGroupList.isEmpty() ? null : messageGroupList;
	}
	
	/**
	 * Messages with a null group app id are skipped; like the id lookup, this returns null when
	 * nothing matches.
	 */
	public List<DBMessageBean> getMessageByMessageGroupAppId(String messageGroupAppId) {
		List<DBMessageBean> messageGroupList = new ArrayList<DBMessageBean>();

		for (DBMessageBean message : getMessages()) {
			if (message.getMessageGroupAppId() != null && message.getMessageGroupAppId().equals(messageGroupAppId)) {
				messageGroupList.add(message);
			}
		}
		return messageGroupList.isEmpty() ? null : messageGroupList;
	}
	
	public DBMessageBean getMessageById(long id) {
		for (DBMessageBean message : getMessages()) {
			if (message.getId() == id) {
				return message;
			}
		}
		return null;
	}


	/**
	 * Removes the message with this app id and also every message whose group app id equals it, so
	 * one call can clear a whole group. Removing through the iterator keeps the scan valid. The
	 * cached last messages, the unread count and the waiting requests are left as they are.
	 */
	public void deleteMessageByAppId(String appId) {
		Iterator<DBMessageBean> iterator = getMessages().iterator();

		while (iterator.hasNext()) {
			DBMessageBean dbMessageBean =   iterator.next();
			if ((dbMessageBean.getAppId() != null && dbMessageBean.getAppId().equals(appId)) ||
					(dbMessageBean.getMessageGroupAppId() != null && dbMessageBean.getMessageGroupAppId().equals(appId))) {                                     
				iterator.remove();
			}
		}
	}

	/**
	 * Removes every message with this id, not just the first.
	 */
	public void deleteMessageById(long id) {
		Iterator<DBMessageBean> iterator = getMessages().iterator();
		
		while (iterator.hasNext()) {
			DBMessageBean dbMessageBean = iterator.next();
			if (dbMessageBean.getId() == id) {                                     
				iterator.remove();
			}
		}
	}

	public ChatGroup getChatGroup() {
		return chatGroup;
	}


	public void setChatGroup(ChatGroup chatGroup) {
		this.chatGroup = chatGroup;
	}

	public RetrieveDynamicChatOutputObject getDynamicChatOutput() {
		return dynamicChatOutput;
	}


	public void setDynamicChatOutput(
			RetrieveDynamicChatOutputObject dynamicChatOutput) {
		this.dynamicChatOutput = dynamicChatOutput;
	}

	public int getUnreadMessages() {
		return unreadMessages;
	}

	public void setUnreadedMessages(int unreaded) {
		this.unreadMessages = unreaded;
	}

	public DBMessageBean removeWaitingPaymentRequests(int index) {
		return waitingPaymentRequests.remove(index);
	}

	public boolean removeWaitingPaymentRequests(Object object) {
		return waitingPaymentRequests.remove(object);
	}

	public List<DBMessageBean> getWaitingPaymentRequests() {
		// Callers get a read-only view that still reflects later changes to the underlying list.
		return Collections.unmodifiableList(waitingPaymentRequests);
	}


	public boolean isSpinner() {
		return spinner;
	}

	public void setSpinner(boolean spinner) {
		this.spinner = spinner;
	}
}
