/*
 * Reports the outcome of sending one message to a group, returned as a DataWrapperOutput. It holds
 * the group-level message id, app-side id and date, plus a list of SendMessageOutput entries, each
 * with its own phone number and key status. The group-level p2pStatusError flag starts false until
 * set.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.List;

public class SendMessageGroupOutput implements DataWrapperOutput {

    private Long messageId;
    private String messageAppId;
    private Long messageDate;
    /**
     * Stored and returned as the same list reference; null until set.
     */
    private List<SendMessageOutput> messages;
    private boolean p2pStatusError;

    public SendMessageGroupOutput() {
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public String getMessageAppId() {
        return messageAppId;
    }

    public void setMessageAppId(String messageAppId) {
        this.messageAppId = messageAppId;
    }

    public Long getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(Long messageDate) {
        this.messageDate = messageDate;
    }

    public List<SendMessageOutput> getMessages() {
        return messages;
    }

    public void setMessages(List<SendMessageOutput> messages) {
        this.messages = messages;
    }

    public boolean isP2pStatusError() {
        return p2pStatusError;
    }

    public void setP2pStatusError(boolean p2pStatusError) {
        this.p2pStatusError = p2pStatusError;
    }
}
