/*
 * Request bean for a message sent to a group identified by a Long id. It holds payment flags and
 * an amount, group-level media strings with a duration, a contact string and a list of
 * SendMessageInput entries. Unlike SendMessageInput it is not Parcelable, so only its listed
 * entries can travel in a Parcel on their own.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

import java.math.BigDecimal;
import java.util.List;

public class SendGroupMessageInput extends InputBean {

	public SendGroupMessageInput() {
		super();
	}
	
    /**
     * Boxed, so an unset group id is null rather than 0.
     */
    private Long groupId;
    public Long getGroupId() { return groupId; }
    public void setGroupId(Long groupId) { this.groupId = groupId; }

    private String messageAppId;
    public String getMessageAppId() { return messageAppId; }
    public void setMessageAppId(String messageAppId) { this.messageAppId = messageAppId; }

    /**
     * paymentRequest and payment are separate primitive flags, both false until set, and nothing
     * here stops both from being true.
     */
    private boolean paymentRequest;
    public boolean isPaymentRequest() { return paymentRequest; }
    public void setPaymentRequest(boolean paymentRequest) { this.paymentRequest = paymentRequest; }

    private boolean payment;
    public boolean isPayment() { return payment; }
    public void setPayment(boolean payment) { this.payment = payment; }

    /**
     * Stays null until set, because no default amount is supplied.
     */
    private BigDecimal amount;
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }

    private String imageGroupPreview;
    public String getImageGroupPreview() { return imageGroupPreview; }
    public void setImageGroupPreview(String imageGroupPreview) { this.imageGroupPreview = imageGroupPreview; }
    private String imageGroupFull;
    public String getImageGroupFull() { return imageGroupFull; }
    public void setImageGroupFull(String imageGroupFull) { this.imageGroupFull = imageGroupFull; }
    private String videoGroupFull;
    public String getVideoGroupFull() { return videoGroupFull; }
    public void setVideoGroupFull(String videoGroupFull) { this.videoGroupFull = videoGroupFull; }
    private String audioGroupFull;
    public String getAudioGroupFull() { return audioGroupFull; }
    public void setAudioGroupFull(String audioGroupFull) { this.audioGroupFull = audioGroupFull; }
    /**
     * A boxed Integer, so a group media item without a duration can stay null.
     */
    private Integer mediaGroupDuration;
    public Integer getMediaGroupDuration() { return mediaGroupDuration; }
    public void setMediaGroupDuration(Integer mediaGroupDuration) { this.mediaGroupDuration = mediaGroupDuration; }
    private boolean fromGroupGallery;
    public boolean isFromGroupGallery() { return fromGroupGallery; }
    public void setFromGroupGallery(boolean fromGroupGallery) { this.fromGroupGallery = fromGroupGallery; }

    /**
     * Starts false here, whereas SendMessageInput's no-argument constructor sets its own
     * optimizedMediaMethod to true.
     */
    private boolean optimizedGroupMediaMethod;
    public boolean isOptimizedGroupMediaMethod() { return optimizedGroupMediaMethod; }
    public void setOptimizedGroupMediaMethod(boolean optimizedGroupMediaMethod) { this.optimizedGroupMediaMethod = optimizedGroupMediaMethod; }

    /**
     * The list reference is stored as given, so entries added after setMessages are visible
     * through getMessages.
     */
    private List<SendMessageInput> messages;
    public List<SendMessageInput> getMessages() { return messages; }
    public void setMessages(List<SendMessageInput> messages) { this.messages = messages; }


    private String contactGroup;
    public String getContactGroup() { return contactGroup; }
    public void setContactGroup(String contact) { this.contactGroup = contact; }

}
