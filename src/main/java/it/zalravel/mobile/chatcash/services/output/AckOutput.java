/*
 * Holds the fields of a message acknowledgement response: message id, state codes, an up-to-date
 * flag, success and delete flags, a timestamp, a passcode and an error code. It is exposed only
 * through plain getters and setters as a DataWrapperOutput.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

public class AckOutput implements DataWrapperOutput {
	private String passCode;
	/**
	 * messageId, state and paymentRequestState are boxed and read null when the response omits
	 * them. The boolean and long fields default to false and 0, so a missing value cannot be told
	 * apart from a real one.
	 */
	private Long messageId;
	private boolean userUpToDate;
	private boolean success;
	private long timestamp;
	private Integer state;
	private Integer paymentRequestState;
	private boolean toDelete;
	private String errorCode;

	public Long getMessageId() {
		return messageId;
	}
	public void setMessageId(Long messageId) {
		this.messageId = messageId;
	}
	public boolean isUserUpToDate() {
		return userUpToDate;
	}
	public void setUserUpToDate(boolean userUpToDate) {
		this.userUpToDate = userUpToDate;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public long getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public Integer getState() {
		return state;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public Integer getPaymentRequestState() {
		return paymentRequestState;
	}
	public void setPaymentRequestState(Integer paymentRequestState) {
		this.paymentRequestState = paymentRequestState;
	}
	public String getPassCode() {
		return passCode;
	}
	public void setPassCode(String passCode) {
		this.passCode = passCode;
	}
	public boolean isToDelete() {
		return toDelete;
	}
	public void setToDelete(boolean toDelete) {
		this.toDelete = toDelete;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

}
