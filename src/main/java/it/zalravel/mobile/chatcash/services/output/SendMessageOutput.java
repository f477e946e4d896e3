/*
 * Reports the outcome of sending a message to one phone number: the message id, the app-side id
 * and the date, together with the recipient's encryption public key. The two boolean flags,
 * p2pStatusError and wrongPublicKey, start false, so a freshly built output reports no error until
 * a setter marks one. SendMessageGroupOutput holds a list of these objects.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

public class SendMessageOutput implements DataWrapperOutput {

    private String phoneNumber;
    private String encryptionPublicKey;
    private Long messageId;
    private String messageAppId;
    /**
     * Kept as a Long, unlike the Date fields of RetrieveDynamicChatOutputObject; null until set.
     */
    private Long messageDate;
    private boolean p2pStatusError;
    private boolean wrongPublicKey;

    public SendMessageOutput() {
    }

    public boolean isWrongPublicKey() {
        return wrongPublicKey;
    }

    public void setWrongPublicKey(boolean wrongPublicKey) {
        this.wrongPublicKey = wrongPublicKey;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEncryptionPublicKey() {
        return encryptionPublicKey;
    }

    public void setEncryptionPublicKey(String encryptionPublicKey) {
        this.encryptionPublicKey = encryptionPublicKey;
    }

    public Long getMessageId() {
        return messageId;
    }

    public String getMessageAppId() {
        return messageAppId;
    }

    public void setMessageAppId(String messageAppId) {
        this.messageAppId = messageAppId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public Long getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(Long messageDate) {
        this.messageDate = messageDate;
    }

    public boolean isP2pStatusError() {
        return p2pStatusError;
    }

    public void setP2pStatusError(boolean p2pStatusError) {
        this.p2pStatusError = p2pStatusError;
    }
}
