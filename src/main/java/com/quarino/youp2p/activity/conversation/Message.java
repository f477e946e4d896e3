/*
 * Models one entry in a conversation list, which is either a chat message or one of two marker
 * rows: an unread-count separator or a date separator. A chat message can carry text, a payment or
 * payment-request amount with its states, media, a location string and a contact. The data
 * constructors split into group variants, which set isGroupMessage true and take group count,
 * sender number and the caller's own request state, and one-to-one variants, which fix those group
 * fields to defaults. Identity comes only from messageAppId through equals and hashCode, while
 * compareTo orders entries by messageTimestamp. writeToParcel and the Parcel constructor form a
 * fixed-order encoding that must be changed in step.
 */
package com.quarino.youp2p.activity.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class Message implements Parcelable, Comparable<Message> {

    /**
     * Sole key for equals and hashCode. Constructors that take only a numeric id build it as
     * String.valueOf(messageId), and separator constructors leave it null.
     */
    private String messageAppId;
    /**
     * Stays 0 when a constructor receives only an app id, as the group and one-to-one variants
     * without a long id do.
     */
    private long messageId;
    private boolean incoming;
    private boolean isText;
    private boolean isPaymentRequest;

    /**
     * Each data constructor overwrites this through setGroupMessage, so the false initializer only
     * survives in the two separator constructors.
     */
    private boolean isGroupMessage = false;
    /**
     * Null means no amount; the parcel encoding turns null into an empty string and back.
     */
    private BigDecimal amount;
    private String text;
    private long messageTimestamp;
    private long paymentTimestamp;
    /**
     * Stored exactly as passed; nothing in this class checks the range of either state code.
     */
    private int messageState;
    private int paymentRequestState;
    /**
     * Only the first two group constructors set this, and it is not written to the parcel, so an
     * unparcelled copy has it null.
     */
    private String memberColor;
    private boolean hasPaymentRequest;

    /**
     * One-to-one constructors always fix this at -1; the group constructors store whatever the
     * caller passes.
     */
    private int selfPaymentRequestStateInGroup;
    private boolean hasPayment;
    /**
     * Every one-to-one constructor sets this to null; only the group constructors pass a real
     * value.
     */
    private BigDecimal residualRequestAmount;
    /**
     * Set only by group constructors; stays 0 for one-to-one messages and separators.
     */
    private int groupCount;
    private boolean allHaveResponded;
    private String fromNumber;
    private boolean isGroupChange;

    private boolean media;
    private String imageFull;
    private String imagePreview;
    private boolean fromGallery;
    private String gpsPosition;
    /**
     * Boxed so that null can stand for no duration; it is parcelled with writeValue to keep that
     * null.
     */
    private Integer mediaDuration;
    private boolean hasVideo;
    private boolean hasAudio;
    /**
     * Group constructors always force this false; only one-to-one constructors take it from the
     * caller.
     */
    private boolean hasNumberToFormat = false;
    private String customStatusFlag;

    /**
     * isSeparator and unreadMessages are filled only by the separator constructor; unreadMessages
     * has no setter and is not parcelled, so a copy read back holds 0.
     */
    private boolean isSeparator;
    private int unreadMessages;

    /**
     * Set by the Long-timestamp constructor; that constructor also stores the time, which lets
     * compareTo place the marker among real messages.
     */
    private boolean isDateSeparator;

    private boolean hasContact;
    private String contact;

    /**
     * Group message carrying both a numeric id and an app id. It is the only constructor that
     * takes allHaveResponded from the caller, and it sets no image fields, so imagePreview and
     * imageFull stay null and fromGallery false.
     */
    public Message(long messageId, String messageAppId, boolean incoming, boolean isText, boolean isPaymentRequest, String text, BigDecimal amount, long messageTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, BigDecimal residualRequestAmount, int groupCount, String fromNumber, boolean isGroupChange, String memberColor, boolean media, int selfPaymentRequestStateInGroup, boolean allHaveResponded, String gpsPosition, Integer mediaDuration, boolean hasAudio, boolean hasVideo, String customStatusFlag, boolean hasContact, String contact) {
        setMessageId(messageId);
        setMessageAppId(messageAppId);
        setIncoming(incoming);
        setIsText(isText);
        setIsPaymentRequest(isPaymentRequest);
        setText(text);
        setAmount(amount);
        setMessageTimestamp(messageTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setSelfPaymentRequestStateInGroup(selfPaymentRequestStateInGroup);
        // Every data constructor starts both payment flags false; only the setters can turn them
        // on later.
        setHasPayment(false);
        setHasPaymentRequest(false);
        setResidualRequestAmount(residualRequestAmount);
        setGroupCount(groupCount);
        setFromNumber(fromNumber);
        setGroupChange(isGroupChange);
        setMemberColor(memberColor);
        setMedia(media);
        // Marks the group variant, which in turn forces hasNumberToFormat false.
        setGroupMessage(true);
        setAllHaveResponded(allHaveResponded);
        setGpsPosition(gpsPosition);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setHasNumberToFormat(false);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * Group message with image fields; unlike the constructor above it always sets
     * allHaveResponded to false.
     */
    public Message(long messageId, String messageAppId, boolean incoming, boolean isText, boolean isPaymentRequest, String text, BigDecimal amount, long messageTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, BigDecimal residualRequestAmount, int groupCount, String fromNumber, boolean isGroupChange, String memberColor, boolean media, String imagePreview, String imageFull, boolean fromGallery, int selfPaymentRequestStateInGroup, String gpsPosition, Integer mediaDuration, boolean hasAudio, boolean hasVideo, String customStatusFlag, boolean hasContact, String contact) {
        setMessageId(messageId);
        setMessageAppId(messageAppId);
        setIncoming(incoming);
        setIsText(isText);
        setIsPaymentRequest(isPaymentRequest);
        setText(text);
        setAmount(amount);
        setMessageTimestamp(messageTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setSelfPaymentRequestStateInGroup(selfPaymentRequestStateInGroup);
        setHasPayment(false);
        setHasPaymentRequest(false);
        setResidualRequestAmount(residualRequestAmount);
        setGroupCount(groupCount);
        setFromNumber(fromNumber);
        setGroupChange(isGroupChange);
        setMemberColor(memberColor);
        setMedia(media);
        setImagePreview(imagePreview);
        setImageFull(imageFull);
        setFromGallery(fromGallery);
        setGroupMessage(true);
        setAllHaveResponded(false);
        setGpsPosition(gpsPosition);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setHasNumberToFormat(false);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * One-to-one message keyed by its numeric id, with image fields.
     */
    public Message(long messageId, boolean incoming, boolean isText, boolean isPaymentRequest, String text, BigDecimal amount, long messageTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, boolean media, String imagePreview, String imageFull, boolean fromGallery, String gpsPosition, Integer mediaDuration, boolean hasAudio, boolean hasVideo, boolean hasNumberToFormat, String customStatusFlag, boolean hasContact, String contact) {
        setMessageId(messageId);
        // The app id is derived from the numeric id, e.g. messageId 42 becomes "42", so two
        // messages built from the same id are equal and hash alike.
        setMessageAppId(String.valueOf(messageId));
        setIncoming(incoming);
        setIsText(isText);
        setIsPaymentRequest(isPaymentRequest);
        setText(text);
        setAmount(amount);
        setMessageTimestamp(messageTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        // One-to-one messages have no own state within a group, so this is pinned to -1 and
        // residualRequestAmount to null.
        setSelfPaymentRequestStateInGroup(-1);
        setHasPayment(false);
        setHasPaymentRequest(false);
        setResidualRequestAmount(null);
        setMedia(media);
        setImagePreview(imagePreview);
        setImageFull(imageFull);
        setFromGallery(fromGallery);
        setGroupMessage(false);
        setAllHaveResponded(false);
        setGpsPosition(gpsPosition);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setHasNumberToFormat(hasNumberToFormat);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * Same as the constructor above without image fields; imagePreview and imageFull stay null.
     */
    public Message(long messageId, boolean incoming, boolean isText, boolean isPaymentRequest, String text, BigDecimal amount, long messageTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, boolean media, String gpsPosition, Integer mediaDuration, boolean hasAudio, boolean hasVideo, boolean hasNumberToFormat, String customStatusFlag, boolean hasContact, String contact) {
        setMessageId(messageId);
        setMessageAppId(String.valueOf(messageId));
        setIncoming(incoming);
        setIsText(isText);
        setIsPaymentRequest(isPaymentRequest);
        setText(text);
        setAmount(amount);
        setMessageTimestamp(messageTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setSelfPaymentRequestStateInGroup(-1);
        setHasPayment(false);
        setHasPaymentRequest(false);
        setResidualRequestAmount(null);
        setMedia(media);
        setGroupMessage(false);
        setAllHaveResponded(false);
        setGpsPosition(gpsPosition);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setHasNumberToFormat(hasNumberToFormat);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * One-to-one message with independent app id and numeric id, no image fields.
     */
    public Message(String messageAppId, long messageId, boolean incoming, boolean isText, boolean isPaymentRequest, String text, BigDecimal amount, long messageTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, boolean media, String gpsPosition, Integer mediaDuration, boolean hasAudio, boolean hasVideo, boolean hasNumberToFormat, String customStatusFlag, boolean hasContact, String contact) {
        setMessageId(messageId);
        setMessageAppId(messageAppId);
        setIncoming(incoming);
        setIsText(isText);
        setIsPaymentRequest(isPaymentRequest);
        setText(text);
        setAmount(amount);
        setMessageTimestamp(messageTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setSelfPaymentRequestStateInGroup(-1);
        setHasPayment(false);
        setHasPaymentRequest(false);
        setResidualRequestAmount(null);
        setMedia(media);
        setGroupMessage(false);
        setAllHaveResponded(false);
        setGpsPosition(gpsPosition);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setHasNumberToFormat(hasNumberToFormat);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * One-to-one message with independent app id and numeric id, plus image fields.
     */
    public Message(String messageAppId, long messageId, boolean incoming, boolean isText, boolean isPaymentRequest, String text, BigDecimal amount, long messageTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, boolean media, String imagePreview, String imageFull, boolean fromGallery, String gpsPosition, Integer mediaDuration, boolean hasAudio, boolean hasVideo, boolean hasNumberToFormat, String customStatusFlag, boolean hasContact, String contact) {
        setMessageId(messageId);
        setMessageAppId(messageAppId);
        setIncoming(incoming);
        setIsText(isText);
        setIsPaymentRequest(isPaymentRequest);
        setText(text);
        setAmount(amount);
        setMessageTimestamp(messageTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setSelfPaymentRequestStateInGroup(-1);
        setHasPayment(false);
        setHasPaymentRequest(false);
        setResidualRequestAmount(null);
        setMedia(media);
        setImagePreview(imagePreview);
        setImageFull(imageFull);
        setFromGallery(fromGallery);
        setGroupMessage(false);
        setAllHaveResponded(false);
        setGpsPosition(gpsPosition);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setHasNumberToFormat(hasNumberToFormat);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * Group message keyed only by app id; messageId stays 0 and memberColor stays null because
     * neither is taken.
     */
    public Message(String messageAppId, boolean incoming, boolean isText, boolean isPaymentRequest, String text, BigDecimal amount, long messageTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, BigDecimal residualRequestAmount, int groupCount, String fromNumber, boolean isGroupChange, boolean media, int selfPaymentRequestStateInGroup, String gpsPosition, Integer mediaDuration, boolean hasAudio, boolean hasVideo, String customStatusFlag, boolean hasContact, String contact) {
        setMessageAppId(messageAppId);
        setIncoming(incoming);
        setIsText(isText);
        setIsPaymentRequest(isPaymentRequest);
        setText(text);
        setAmount(amount);
        setMessageTimestamp(messageTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setSelfPaymentRequestStateInGroup(selfPaymentRequestStateInGroup);
        setHasPayment(false);
        setHasPaymentRequest(false);
        setResidualRequestAmount(residualRequestAmount);
        setGroupCount(groupCount);
        setFromNumber(fromNumber);
        setGroupChange(isGroupChange);
        setMedia(media);
        setGroupMessage(true);
        setAllHaveResponded(false);
        setGpsPosition(gpsPosition);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setHasNumberToFormat(false);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * Group message keyed only by app id, with image fields; messageId stays 0.
     */
    public Message(String messageAppId, boolean incoming, boolean isText, boolean isPaymentRequest, String text, BigDecimal amount, long messageTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, BigDecimal residualRequestAmount, int groupCount, String fromNumber, boolean isGroupChange, boolean media, String imagePreview, String imageFull, boolean fromGallery, int selfPaymentRequestStateInGroup, String gpsPosition, Integer mediaDuration, boolean hasAudio, boolean hasVideo, String customStatusFlag, boolean hasContact, String contact) {
        setMessageAppId(messageAppId);
        setIncoming(incoming);
        setIsText(isText);
        setIsPaymentRequest(isPaymentRequest);
        setText(text);
        setAmount(amount);
        setMessageTimestamp(messageTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setSelfPaymentRequestStateInGroup(selfPaymentRequestStateInGroup);
        setHasPayment(false);
        setHasPaymentRequest(false);
        setResidualRequestAmount(residualRequestAmount);
        setGroupCount(groupCount);
        setFromNumber(fromNumber);
        setGroupChange(isGroupChange);
        setMedia(media);
        setImagePreview(imagePreview);
        setImageFull(imageFull);
        setFromGallery(fromGallery);
        setGroupMessage(true);
        setAllHaveResponded(false);
        setGpsPosition(gpsPosition);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setHasNumberToFormat(false);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * One-to-one message keyed only by app id, so messageId stays 0; no image fields.
     */
    public Message(String messageAppId, boolean incoming, boolean isText, boolean isPaymentRequest, String text, BigDecimal amount, long messageTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, boolean media, String gpsPosition, Integer mediaDuration, boolean hasAudio, boolean hasVideo, boolean hasNumberToFormat, String customStatusFlag, boolean hasContact, String contact) {
        setMessageAppId(messageAppId);
        setIncoming(incoming);
        setIsText(isText);
        setIsPaymentRequest(isPaymentRequest);
        setText(text);
        setAmount(amount);
        setMessageTimestamp(messageTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setSelfPaymentRequestStateInGroup(-1);
        setHasPayment(false);
        setHasPaymentRequest(false);
        setResidualRequestAmount(null);
        setMedia(media);
        setGroupMessage(false);
        setAllHaveResponded(false);
        setGpsPosition(gpsPosition);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setHasNumberToFormat(hasNumberToFormat);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * One-to-one message keyed only by app id, with image fields; messageId stays 0.
     */
    public Message(String messageAppId, boolean incoming, boolean isText, boolean isPaymentRequest, String text, BigDecimal amount, long messageTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, boolean media, String imagePreview, String imageFull, boolean fromGallery, String gpsPosition, Integer mediaDuration, boolean hasAudio, boolean hasVideo, boolean hasNumberToFormat, String customStatusFlag, boolean hasContact, String contact) {
        setMessageAppId(messageAppId);
        setIncoming(incoming);
        setIsText(isText);
        setIsPaymentRequest(isPaymentRequest);
        setText(text);
        setAmount(amount);
        setMessageTimestamp(messageTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setSelfPaymentRequestStateInGroup(-1);
        setHasPayment(false);
        setHasPaymentRequest(false);
        setResidualRequestAmount(null);
        setMedia(media);
        setImagePreview(imagePreview);
        setImageFull(imageFull);
        setFromGallery(fromGallery);
        setGroupMessage(false);
        setAllHaveResponded(false);
        setGpsPosition(gpsPosition);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setHasNumberToFormat(hasNumberToFormat);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * Builds the unread-count separator; every other field keeps its default, including a null
     * messageAppId, so equals treats the row as equal only to itself.
     */
    public Message(boolean isSeparator, int unreadMessages) {
        this.isSeparator = isSeparator;
        this.unreadMessages = unreadMessages;
    }

    /**
     * Builds the date separator. The Long argument is unboxed into the primitive field, so a null
     * timestamp throws NullPointerException here.
     */
    public Message(boolean isSeparator, Long timestamp) {
        this.isDateSeparator = isSeparator;
        this.messageTimestamp = timestamp;
    }

    // fromNumber
    public String getFromNumber() {
        return fromNumber;
    }

    public void setFromNumber(String fromNumber) {
        this.fromNumber = fromNumber;
    }

    // MessageAppId
    public void setMessageAppId(String messageAppId) {
        this.messageAppId = messageAppId;
    }

    public String getMessageAppId() {
        return this.messageAppId;
    }

    // Incoming (or outgoing)
    public void setIncoming(boolean incoming) {
        this.incoming = incoming;
    }

    public boolean isIncoming() {
        return this.incoming;
    }

    // isText
    public void setIsText(boolean isText) {
        this.isText = isText;
    }

    public boolean isText() {
        return this.isText;
    }

    // isPaymentRequest
    public void setIsPaymentRequest(boolean isPaymentRequest) {
        this.isPaymentRequest = isPaymentRequest;
    }

    public boolean isPaymentRequest() {
        return this.isPaymentRequest;
    }

    //isGroupChange
    public boolean isGroupChange() {
        return this.isGroupChange;
    }

    public void setGroupChange(boolean isGroupChange) {
        this.isGroupChange = isGroupChange;
    }

    // text
    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }


    // amount
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    // Message timestamp
    public void setMessageTimestamp(long messageTimestamp) {
        this.messageTimestamp = messageTimestamp;
    }

    public long getMessageTimestamp() {
        return this.messageTimestamp;
    }

    // Payment timestamp
    public void setPaymentTimestamp(long paymentTimestamp) {
        this.paymentTimestamp = paymentTimestamp;
    }

    public long getPaymentTimestamp() {
        return this.paymentTimestamp;
    }

    // messageState
    public void setMessageState(int messageState) {
        this.messageState = messageState;
    }

    public int getMessageState() {
        return this.messageState;
    }

    /**
     * Null for one-to-one messages, as every one-to-one constructor sets it so.
     */
    public BigDecimal getResidualRequestAmount() {
        return residualRequestAmount;
    }

    public void setResidualRequestAmount(BigDecimal residualRequestAmount) {
        this.residualRequestAmount = residualRequestAmount;
    }

    // paymentRequestState
    public void setPaymentRequestState(int paymentRequestState) {
        this.paymentRequestState = paymentRequestState;
    }

    public int getPaymentRequestState() {
        return this.paymentRequestState;
    }

    // selfPaymentRequestStateInGroup
    public int getSelfPaymentRequestStateInGroup() {
        return this.selfPaymentRequestStateInGroup;
    }

    public void setSelfPaymentRequestStateInGroup(int selfPaymentRequestStateInGroup) {
        this.selfPaymentRequestStateInGroup = selfPaymentRequestStateInGroup;
    }


    // messageId
    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getMessageId() {
        return this.messageId;
    }

    // Member color
    public String getMemberColor() {
        return this.memberColor;
    }

    public void setMemberColor(String memberColor) {
        this.memberColor = memberColor;
    }

    // Has payment
    public void setHasPayment(boolean hasPayment) {
        this.hasPayment = hasPayment;
    }

    public boolean hasPayment() {
        return this.hasPayment;
    }

    // Has payment request
    public void setHasPaymentRequest(boolean hasPaymentRequest) {
        this.hasPaymentRequest = hasPaymentRequest;
    }

    public boolean hasPaymentRequest() {
        return this.hasPaymentRequest;
    }

    //Group Count
    public int getGroupCount() {
        return this.groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    // ImageFull
    public void setImageFull(String filename) { this.imageFull = filename;}

    public String getImageFull() {
        return this.imageFull;
    }

    // ImagePreview
    public void setImagePreview(String filename) { this.imagePreview = filename;}

    public String getImagePreview() {
        return this.imagePreview;
    }

    // fromGallery
    public void setFromGallery(boolean fromGallery) {
        this.fromGallery = fromGallery;
    }

    public boolean isFromGallery() {
        return this.fromGallery;
    }

    // Media
    public void setMedia(boolean media) {
        this.media = media;
    }

    public boolean isMedia() {
        return this.media;
    }

    // isGroupMessage
    public boolean isGroupMessage() {
        // True for every group constructor, false for every one-to-one constructor and for
        // separators unless changed with setGroupMessage.
        return this.isGroupMessage;
    }

    // allHaveResponded
    public boolean getAllHaveResponded() {return allHaveResponded;}

    public void setAllHaveResponded(boolean allHaveResponded){
        this.allHaveResponded = allHaveResponded;
    }

    public void setGroupMessage(boolean isGroupMessage) {
        this.isGroupMessage = isGroupMessage;
    }

    // gpsPosition
    public String getGpsPosition() {
        return this.gpsPosition;
    }

    public void setGpsPosition(String gpsPosition) {
        this.gpsPosition = gpsPosition;
    }

    // mediaDuration
    public Integer getMediaDuration() {
        return this.mediaDuration;
    }

    public void setMediaDuration(Integer mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    // hasVideo
    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return this.hasVideo;
    }

    // hasAudio
    public boolean hasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    // hasNumberToFormat
    public boolean HasNumberToFormat() {
        return this.hasNumberToFormat;
    }

    public void setHasNumberToFormat(boolean hasNumberToFormat) {
        this.hasNumberToFormat = hasNumberToFormat;
    }

    // Equatable

    @Override
    public int hashCode() {
        // Hashes only the app id, matching equals so equal messages share a hash. The call
        // dereferences the id, so it needs a non-null app id, which the separator constructors do
        // not set.
        return getMessageAppId().hashCode();
    }

    /**
     * Two messages are equal when their messageAppId values match, whatever their other fields
     * hold, so an updated state for the same message replaces the old one in hash-based
     * collections. A message without an app id equals only itself.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof Message) {
            Message otherMessage = (Message) other;
            if (this.getMessageAppId() == null) {
                return this == other;
            }
            // If only the other message lacks an app id, String.equals receives null and returns
            // false.
            return this.getMessageAppId().equals(otherMessage.getMessageAppId());
        } else {
            return false;
        }
    }

    // Comparable
    @Override
    public int compareTo(Message other) {
        // Orders ascending by messageTimestamp. Explicit comparisons avoid subtracting the longs,
        // which could overflow for far-apart values; e.g. 1000 against 2000 returns -1. A result
        // of 0 does not imply equals, so a sorted set keyed on this order would drop distinct
        // messages sharing a timestamp.
        long thisStamp = this.getMessageTimestamp();
        long otherTimestamp = other.getMessageTimestamp();
        if (thisStamp > otherTimestamp) {
            return 1;
        } else if (thisStamp < otherTimestamp) {
            return -1;
        } else {
            return 0;
        }
    }

    public String getCustomStatusFlag() {
        return customStatusFlag;
    }

    public void setCustomStatusFlag(String customStatusFlag) {
        this.customStatusFlag = customStatusFlag;
    }

    // Parcelable
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Message[] newArray(int size) {
            return newMessageArray(size);
        }

        public Message readFromParcel(Parcel in) {
            return new Message(in);
        }

        public Message[] newMessageArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries no field names, so this write order is the format: each write must
        // match the read at the same position in the Parcel constructor, and a new field must be
        // added to both at the same place.
        parcel.writeString(getMessageAppId());
        parcel.writeLong(getMessageId());
        // Booleans go out as one byte each, 1 or 0; the reader treats only 1 as true.
        parcel.writeByte((byte) (incoming ? 1 : 0));
        parcel.writeByte((byte) (isText ? 1 : 0));
        parcel.writeByte((byte) (isPaymentRequest ? 1 : 0));
        // Plain strings such as text go through writeString, which carries null directly, so no
        // placeholder is needed for them.
        parcel.writeString(text);
        // A null amount is written as an empty string, which the reader turns back into null. A
        // non-null amount uses BigDecimal's toString, which the BigDecimal string constructor
        // parses back with its scale, e.g. 12.50 goes out as "12.50" and returns as 12.50.
        String move = this.amount != null ? this.amount.toString() : "";
        parcel.writeString(move);
        parcel.writeLong(messageTimestamp);
        parcel.writeLong(paymentTimestamp);
        parcel.writeInt(messageState);
        parcel.writeInt(paymentRequestState);
        parcel.writeInt(selfPaymentRequestStateInGroup);
        parcel.writeByte((byte) (hasPayment ? 1 : 0));
        // Same null-to-empty encoding as amount, paired with the read of residualAmountText in the
        // Parcel constructor.
        String residualAmountText = this.residualRequestAmount != null ? this.residualRequestAmount.toString() : "";
        parcel.writeString(residualAmountText);
        // groupCount is written as a plain int, so a one-to-one message sends its default 0.
        parcel.writeInt(groupCount);
        parcel.writeString(fromNumber);
        parcel.writeByte((byte) (isGroupChange ? 1 : 0));
        parcel.writeByte((byte) (media ? 1 : 0));
        parcel.writeString(imageFull);
        parcel.writeString(imagePreview);
        parcel.writeByte((byte) (fromGallery ? 1 : 0));
        parcel.writeByte((byte) (isGroupMessage ? 1 : 0));
        parcel.writeByte((byte) (allHaveResponded ? 1 : 0));
        parcel.writeString(gpsPosition);
        // Written as a value so a null mediaDuration survives; the reader restores it with
        // setMediaDuration.
        parcel.writeValue(mediaDuration);
        parcel.writeByte((byte) (hasVideo ? 1 : 0));
        parcel.writeByte((byte) (hasAudio ? 1 : 0));
        parcel.writeByte((byte) (hasNumberToFormat ? 1 : 0));
        // A null flag becomes an empty string here, but the reader stores the string as read, so a
        // message with no flag comes back with "" rather than null.
        String customStatusFlagParcel = this.customStatusFlag != null ? this.customStatusFlag.toString() : "";
        parcel.writeString(customStatusFlagParcel);
        // Both marker flags are carried so separator rows survive parcelling; unreadMessages and
        // memberColor are not written, so they come back as 0 and null.
        parcel.writeByte((byte) (isSeparator ? 1 : 0));
        parcel.writeByte((byte) (isDateSeparator ? 1 : 0));
        // The contact string is sent alongside its flag; no check ties hasContact to a non-null
        // contact in either direction.
        parcel.writeByte((byte) (hasContact ? 1 : 0));
        parcel.writeString(contact);
    }

    /**
     * Package-private and reached through CREATOR. It reads fields in exactly the order
     * writeToParcel wrote them and stores each through its setter.
     */
    Message(Parcel in) {
        this.setMessageAppId(in.readString());
        this.setMessageId(in.readLong());
        this.setIncoming(in.readByte() == 1);
        this.setIsText(in.readByte() == 1);
        this.setIsPaymentRequest(in.readByte() == 1);
        this.setText(in.readString());
        // The writer never writes null for the amount, so isEmpty is safe to call; an empty string
        // means no amount and becomes null.
        String amount = in.readString();
        this.setAmount(amount.isEmpty() ? null : new BigDecimal(amount));
        this.setMessageTimestamp(in.readLong());
        this.setPaymentTimestamp(in.readLong());
        this.setMessageState(in.readInt());
        this.setPaymentRequestState(in.readInt());
        this.setSelfPaymentRequestStateInGroup(in.readInt());
        this.setHasPayment(in.readByte() == 1);
        // Mirrors the amount handling: an empty string restores a null residual amount, anything
        // else is parsed as a BigDecimal.
        String residualAmountText = in.readString();
        this.setResidualRequestAmount(residualAmountText.isEmpty() ? null : new BigDecimal(residualAmountText));
        this.setGroupCount(in.readInt());
        this.setFromNumber(in.readString());
        this.setGroupChange(in.readByte() == 1);
        this.setMedia(in.readByte() == 1);
        this.setImageFull(in.readString());
        this.setImagePreview(in.readString());
        this.setFromGallery(in.readByte() == 1);
        this.setGroupMessage(in.readByte() == 1);
        this.setAllHaveResponded(in.readByte() == 1);
        this.setGpsPosition(in.readString());
        // readValue with the Integer class loader returns either the boxed duration or null,
        // matching writeValue on the writing side.
        this.setMediaDuration((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setHasVideo(in.readByte() == 1);
        this.setHasAudio(in.readByte() == 1);
        this.setHasNumberToFormat(in.readByte() == 1);
        // Stored as read, so a flag written as an empty placeholder stays empty rather than null.
        this.setCustomStatusFlag(in.readString());
        this.setSeparator(in.readByte() == 1);
        this.setDateSeparator(in.readByte() == 1);
        this.setHasContact(in.readByte() == 1);
        this.setContact(in.readString());
    }

    public boolean isSeparator() {
        return isSeparator;
    }

    public void setSeparator(boolean separator) {
        isSeparator = separator;
    }

    /**
     * Meaningful only on a separator built with the unread-count constructor; every other entry,
     * and any unparcelled copy, reports 0.
     */
    public int getUnreadMessages() {
        return unreadMessages;
    }

    /**
     * True only for entries built with the timestamp constructor or restored from a parcel that
     * carried the flag.
     */
    public boolean isDateSeparator() {
        return isDateSeparator;
    }

    public void setDateSeparator(boolean dateSeparator) {
        isDateSeparator = dateSeparator;
    }

    public boolean hasContact() {
        return hasContact;
    }

    public void setHasContact(boolean hasContact) {
        this.hasContact = hasContact;
    }

    /**
     * Independent of hasContact; constructors set both fields separately, so callers read the flag
     * to know whether this string is meant to be shown.
     */
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
