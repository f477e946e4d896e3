/*
 * Holds one chat message. It carries text, sender, recipient and contact, an optional payment
 * request with amount, residual amount and state, an attached payment object with its own
 * timestamp, media details, an encryption flag and group fields. It is a plain data holder with no
 * logic; every getter returns the field as stored.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.math.BigDecimal;

public class Message implements DataWrapperOutput {
	/**
	 * id is a boxed Long and can be null. The int and long fields below read 0 when absent, and
	 * the booleans read false.
	 */
	private Long id;
	private String text;
	private String from;
	private String to;
	private String contact;
	private boolean paymentRequest;
	/**
	 * BigDecimal keeps both amounts as exact decimals. residualRequestAmount is stored apart from
	 * paymentRequestAmount, and nothing here keeps the two consistent.
	 */
	private BigDecimal paymentRequestAmount;
	private int paymentRequestState;
	private int state;
	private Payment payment;
	private long timestamp;
	private long paymentTimestamp;
	/**
	 * These app-side string ids sit beside the numeric id and messageGroupId. The class does not
	 * link or check the two kinds.
	 */
	private String messageAppId;
	private String messageGroupAppId;
	private boolean userUpToDate;
	private boolean media;
	/**
	 * mediaType and mediaDuration are boxed and may be null even when media is true. No rule in
	 * this class ties them to the boolean.
	 */
	private Integer mediaType;
	private Integer mediaDuration;
	private String customStatusFlag;
	private boolean encrypted;
	private long messageGroupId;
	private boolean groupChange;
	/**
	 * messageGroupCount, messageGroupId and groupId are independent primitives. Setting one does
	 * not update the others.
	 */
	private int messageGroupCount;
	private long groupId;
	/**
	 * The position is kept as a single string with no format check.
	 */
	private String gpsPosition;
	private BigDecimal residualRequestAmount;

	public String getGpsPosition() {
		return gpsPosition;
	}
	public void setGpsPosition(String gpsPosition) {
		this.gpsPosition = gpsPosition;
	}
	public BigDecimal getResidualRequestAmount() {
		return residualRequestAmount;
	}
	public void setResidualRequestAmount(BigDecimal residualRequestAmount) {
		this.residualRequestAmount = residualRequestAmount;
	}
	public boolean isEncrypted() {
		return encrypted;
	}
	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}
	public long getGroupId() {
		return groupId;
	}
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}
	public long getMessageGroupId() {
		return messageGroupId;
	}

	public void setMessageGroupId(long messageGroupId) {
		this.messageGroupId = messageGroupId;
	}

	public boolean isGroupChange() {
		return groupChange;
	}

	public void setGroupChange(boolean groupChange) {
		this.groupChange = groupChange;
	}

	public int getMessageGroupCount() {
		return messageGroupCount;
	}

	public void setMessageGroupCount(int messageGroupCount) {
		this.messageGroupCount = messageGroupCount;
	}

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getFrom() {
		return from;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public String getTo() {
		return to;
	}
	public void setTo(String to) {
		this.to = to;
	}
	public boolean isPaymentRequest() {
		return paymentRequest;
	}
	public void setPaymentRequest(boolean paymentRequest) {
		this.paymentRequest = paymentRequest;
	}
	public BigDecimal getPaymentRequestAmount() {
		return paymentRequestAmount;
	}
	public void setPaymentRequestAmount(BigDecimal paymentRequestAmount) {
		this.paymentRequestAmount = paymentRequestAmount;
	}
	public int getPaymentRequestState() {
		return paymentRequestState;
	}
	public void setPaymentRequestState(int paymentRequestState) {
		this.paymentRequestState = paymentRequestState;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public Payment getPayment() {
		return payment;
	}
	public void setPayment(Payment payment) {
		this.payment = payment;
	}
	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public long getPaymentTimestamp() {
		return paymentTimestamp;
	}

	public String getMessageGroupAppId() {
		return messageGroupAppId;
	}

	public void setMessageGroupAppId(String messageGroupAppId) {
		this.messageGroupAppId = messageGroupAppId;
	}

	public void setPaymentTimestamp(long paymentTimestamp) {
		this.paymentTimestamp = paymentTimestamp;
	}
	public String getMessageAppId() {
		return messageAppId;
	}
	public void setMessageAppId(String messageAppId) {
		this.messageAppId = messageAppId;
	}
	public boolean isUserUpToDate() {
		return userUpToDate;
	}
	public void setUserUpToDate(boolean userUpToDate) {
		this.userUpToDate = userUpToDate;
	}
	public void setMedia(boolean media) {
		this.media = media;
	}
	public boolean isMedia() {
		return media;
	}
	public void setMediaType(Integer mediaType) {
		this.mediaType = mediaType;
	}
	public Integer getMediaType() {
		return mediaType;
	}
	public Integer getMediaDuration() {
		return mediaDuration;
	}
	public void setMediaDuration(Integer mediaDuration) {
		this.mediaDuration = mediaDuration;
	}
	public String getCustomStatusFlag() {
		return customStatusFlag;
	}
	public void setCustomStatusFlag(String customStatusFlag) {
		this.customStatusFlag = customStatusFlag;
	}
	public String getContact() {
		return contact;
	}
	public void setContact(String contact) {
		this.contact = contact;
	}

}
