/*
 * Holds one message as a mutable bean: its identifiers, the other party's phone, text, payment and
 * payment-request data with amounts, timestamps, integer states, group bookkeeping, media
 * references and an attached contact. Overloaded constructors fill it in one of two ways. Some
 * take a numeric id and derive the string appId from it; the others take appId directly and leave
 * id at 0. They also differ in which optional groups of fields they accept. The bean crosses
 * Android component boundaries as a Parcelable: writeToParcel and the Parcel constructor handle
 * the same fields in the same fixed order. Equality and hashing rest on id and appId only.
 */
package com.quarino.youp2p.utils.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Setters store what they are given with no checks, so any reference field may be null and any int
 * or long may hold any value. Fields that a constructor does not accept keep their Java defaults:
 * null, 0 or false.
 */
public class DBMessageBean implements Parcelable {

    /**
     * String identifier used by hashCode and equals. Constructors that take a numeric id fill it
     * with the decimal text of that id, for example 42 becomes "42".
     */
    private String appId;
    private String interlocutorPhone;
    /**
     * Numeric identifier. It stays 0 when a constructor that takes a String appId is used, because
     * none of those constructors call setId.
     */
    private long id;
    private boolean incoming;
    private String text;
    private boolean paymentRequest;
    private boolean payment;
    /**
     * May be null. writeToParcel turns null into an empty string, and the Parcel constructor turns
     * that empty string back into null.
     */
    private BigDecimal amount;
    private long textTimestamp;
    private long paymentTimestamp;
    /**
     * Numeric partner of messageGroupAppId. It is set only by the constructors that receive a long
     * messageGroupId, and it stays 0 otherwise.
     */
    private long messageGroupId;
    /**
     * Derived from messageGroupId as decimal text by the constructors that take a long group id,
     * for example 7 becomes "7". Other constructors take it as given or leave it null.
     */
    private String messageGroupAppId;
    private long groupId;
    private boolean changeGroup;
    private String fromNumber;
    private String toNumber;
    private int messageGroupCount;
    /**
     * Handled like amount when parcelled: null is written as an empty string and read back as
     * null.
     */
    private BigDecimal residualRequestAmount;

    /**
     * Both state ints are stored and parcelled verbatim. Their meaning comes from callers; this
     * class neither checks nor interprets them.
     */
    private int messageState;
    private int paymentRequestState;

    private boolean messageRead;
    private boolean encrypted;
    private boolean userUpToDate;

    private boolean media;
    private String imagePreview;
    private String imageFull;
    private boolean fromGallery;
    private String gpsPosition;
    /**
     * A boxed Integer so that "no duration" (null) stays distinct from a duration of 0. It is
     * parcelled with writeValue and readValue for that reason.
     */
    private Integer mediaDuration;
    private boolean hasAudio;
    private boolean hasVideo;
    private String customStatusFlag;

    private boolean hasContact;
    private String contact;

    /**
     * Basic numeric-id constructor without image or group fields. imagePreview, imageFull,
     * fromGallery and every group-related field keep their defaults, so messageGroupAppId is null
     * and messageGroupId is 0.
     */
    public DBMessageBean(long id, boolean incoming, String interlocutorPhone, String text, boolean paymentRequest, boolean payment, BigDecimal amount, long textTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, boolean messageRead, boolean media, String gpsPos, Integer mediaDuration, boolean hasAudio, boolean hasVideo, String customStatusFlag, boolean hasContact, String contact) {
        setId(id);
        // appId is always derived here so that hashCode, which calls getAppId().hashCode(), has a
        // non-null value. For example, id 1005 gives appId "1005".
        setAppId(String.valueOf(id));
        setIncoming(incoming);
        setInterlocutorPhone(interlocutorPhone);
        setText(text);
        setPaymentRequest(paymentRequest);
        setPayment(payment);
        setAmount(amount);
        setTextTimestamp(textTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setMessageRead(messageRead);
        setMedia(media);
        setGpsPosition(gpsPos);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * String-appId twin of the constructor above. id is never assigned, so it stays 0. Two beans
     * built this way are therefore equal exactly when their appIds are equal.
     */
    public DBMessageBean(String appId, boolean incoming, String interlocutorPhone, String text, boolean paymentRequest, boolean payment, BigDecimal amount, long textTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, boolean messageRead, boolean media, String gpsPos, Integer mediaDuration, boolean hasAudio, boolean hasVideo, String customStatusFlag, boolean hasContact, String contact) {
        setAppId(appId);
        setIncoming(incoming);
        setInterlocutorPhone(interlocutorPhone);
        setText(text);
        setPaymentRequest(paymentRequest);
        setPayment(payment);
        setAmount(amount);
        setTextTimestamp(textTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setMessageRead(messageRead);
        setMedia(media);
        setGpsPosition(gpsPos);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * Same as the basic numeric-id constructor but also takes the image preview, the full image
     * and the fromGallery flag. Group fields still keep their defaults.
     */
    public DBMessageBean(long id, boolean incoming, String interlocutorPhone, String text, boolean paymentRequest, boolean payment, BigDecimal amount, long textTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, boolean messageRead, boolean media, String imagePreview, String imageFull, boolean fromGallery, String gpsPos, Integer mediaDuration, boolean hasAudio, boolean hasVideo, String customStatusFlag, boolean hasContact, String contact) {
        setId(id);
        setAppId(String.valueOf(id));
        setIncoming(incoming);
        setInterlocutorPhone(interlocutorPhone);
        setText(text);
        setPaymentRequest(paymentRequest);
        setPayment(payment);
        setAmount(amount);
        setTextTimestamp(textTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setMessageRead(messageRead);
        setMedia(media);
        setImagePreview(imagePreview);
        setImageFull(imageFull);
        setFromGallery(fromGallery);
        setGpsPosition(gpsPos);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * String-appId variant with image fields. id stays 0 and group fields keep their defaults.
     */
    public DBMessageBean(String appId, boolean incoming, String interlocutorPhone, String text, boolean paymentRequest, boolean payment, BigDecimal amount, long textTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, boolean messageRead, boolean media, String imagePreview, String imageFull, boolean fromGallery, String gpsPos, Integer mediaDuration, boolean hasAudio, boolean hasVideo, String customStatusFlag, boolean hasContact, String contact) {
        setAppId(appId);
        setIncoming(incoming);
        setInterlocutorPhone(interlocutorPhone);
        setText(text);
        setPaymentRequest(paymentRequest);
        setPayment(payment);
        setAmount(amount);
        setTextTimestamp(textTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setMessageRead(messageRead);
        setMedia(media);
        setImagePreview(imagePreview);
        setImageFull(imageFull);
        setFromGallery(fromGallery);
        setGpsPosition(gpsPos);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * Numeric-id constructor that adds the group bookkeeping, encryption, up-to-date flag and
     * residual amount, but not the image fields. imagePreview and imageFull stay null and
     * fromGallery stays false.
     */
    public DBMessageBean(long id, boolean incoming, String interlocutorPhone, String text, boolean paymentRequest, boolean payment, BigDecimal amount,
                         long textTimestamp, long paymentTimestamp, int messageState, int paymentRequestState, boolean messageRead,
                         long messageGroupId, long groupId, boolean changeGroup, String fromNumber, String toNumber,
                         int messageGroupCount, boolean encrypted, boolean userUpToDate,
                         BigDecimal residualRequestAmount, boolean media, String gpsPos, Integer mediaDuration,
                         boolean hasAudio, boolean hasVideo, String customStatusFlag, boolean hasContact, String contact) {
        setId(id);
        setAppId(String.valueOf(id));
        setIncoming(incoming);
        setInterlocutorPhone(interlocutorPhone);
        setText(text);
        setPaymentRequest(paymentRequest);
        setPayment(payment);
        setAmount(amount);
        setTextTimestamp(textTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setMessageRead(messageRead);
        setMessageGroupId(messageGroupId);
        // The group's string id is derived the same way as appId, so a messageGroupId of 0 yields
        // "0", not null.
        setMessageGroupAppId(String.valueOf(messageGroupId));
        setGroupId(groupId);
        setChangeGroup(changeGroup);
        setFromNumber(fromNumber);
        setToNumber(toNumber);
        setMessageGroupCount(messageGroupCount);
        setEncrypted(encrypted);
        setResidualRequestAmount(residualRequestAmount);
        setUserUpToDate(userUpToDate);
        setMedia(media);
        setGpsPosition(gpsPos);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * Takes both id and appId, and both messageGroupId and messageGroupAppId, explicitly. Nothing
     * is derived here, so callers must keep each pair consistent themselves. equals requires both
     * parts of the pair to match.
     */
    public DBMessageBean(long id, String appId, String interlocutorPhone,
                         boolean incoming, String text, boolean paymentRequest,
                         boolean payment, BigDecimal amount, long textTimestamp,
                         long paymentTimestamp, int messageState, int paymentRequestState,
                         boolean messageRead, String messageGroupAppId, long messageGroupId, long groupId,
                         boolean changeGroup, String fromNumber, String toNumber,
                         int messageGroupCount, boolean encrypted, boolean userUpToDate,
                         BigDecimal residualRequestAmount, boolean media, String gpsPos, Integer mediaDuration,
                         boolean hasAudio, boolean hasVideo, String customStatusFlag, boolean hasContact, String contact) {
        setId(id);
        setAppId(appId);
        setIncoming(incoming);
        setInterlocutorPhone(interlocutorPhone);
        setText(text);
        setPaymentRequest(paymentRequest);
        setPayment(payment);
        setAmount(amount);
        setTextTimestamp(textTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setMessageRead(messageRead);
        setMessageGroupId(messageGroupId);
        setMessageGroupAppId(messageGroupAppId);
        setGroupId(groupId);
        setChangeGroup(changeGroup);
        setFromNumber(fromNumber);
        setToNumber(toNumber);
        setMessageGroupCount(messageGroupCount);
        setEncrypted(encrypted);
        setResidualRequestAmount(residualRequestAmount);
        setUserUpToDate(userUpToDate);
        setMedia(media);
        setGpsPosition(gpsPos);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * String-appId constructor with group fields but no numeric group id. id and messageGroupId
     * stay 0, while messageGroupAppId is stored as given. Its isRead parameter feeds messageRead.
     */
    public DBMessageBean(String appId, boolean incoming, String interlocutorPhone, String text,
                         boolean paymentRequest, boolean payment,
                         BigDecimal amount, long textTimestamp, long paymentTimestamp,
                         int messageState, int paymentRequestState, boolean isRead,
                         String messageGroupAppId, long groupId, boolean changeGroup,
                         String fromNumber, String toNumber, int messageGroupCount,
                         boolean encrypted, boolean userUpToDate, BigDecimal residualRequestAmount,
                         boolean media, String gpsPos, Integer mediaDuration, boolean hasAudio,
                         boolean hasVideo, String customStatusFlag, boolean hasContact, String contact) {
        setAppId(appId);
        setIncoming(incoming);
        setInterlocutorPhone(interlocutorPhone);
        setText(text);
        setPaymentRequest(paymentRequest);
        setPayment(payment);
        setAmount(amount);
        setTextTimestamp(textTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setMessageRead(isRead);
        setMessageGroupAppId(messageGroupAppId);
        setGroupId(groupId);
        setChangeGroup(changeGroup);
        setFromNumber(fromNumber);
        setToNumber(toNumber);
        setMessageGroupCount(messageGroupCount);
        setEncrypted(encrypted);
        setResidualRequestAmount(residualRequestAmount);
        setUserUpToDate(userUpToDate);
        setMedia(media);
        setGpsPosition(gpsPos);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * Numeric-id constructor that covers group, image and media fields together. Both appId and
     * messageGroupAppId are derived from their numeric counterparts.
     */
    public DBMessageBean(long id, boolean incoming, String interlocutorPhone, String text,
                         boolean paymentRequest, boolean payment,
                         BigDecimal amount, long textTimestamp, long paymentTimestamp,
                         int messageState, int paymentRequestState, boolean isRead,
                         long messageGroupId, long groupId, boolean changeGroup,
                         String fromNumber, String toNumber, int messageGroupCount,
                         boolean encrypted, boolean userUpToDate, BigDecimal residualRequestAmount,
                         boolean media, String imagePreview, String imageFull, boolean fromGallery,
                         String gpsPos, Integer mediaDuration, boolean hasAudio, boolean hasVideo,
                         String customStatusFlag, boolean hasContact, String contact) {
        setId(id);
        // Derived as in the other numeric constructors. For example, id 9 with messageGroupId 3
        // gives appId "9" and messageGroupAppId "3".
        setAppId(String.valueOf(id));
        setIncoming(incoming);
        setInterlocutorPhone(interlocutorPhone);
        setText(text);
        setPaymentRequest(paymentRequest);
        setPayment(payment);
        setAmount(amount);
        setTextTimestamp(textTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setMessageRead(isRead);
        setMessageGroupId(messageGroupId);
        setMessageGroupAppId(String.valueOf(messageGroupId));
        setGroupId(groupId);
        setChangeGroup(changeGroup);
        setFromNumber(fromNumber);
        setToNumber(toNumber);
        setMessageGroupCount(messageGroupCount);
        setEncrypted(encrypted);
        setResidualRequestAmount(residualRequestAmount);
        setUserUpToDate(userUpToDate);
        setMedia(media);
        setImagePreview(imagePreview);
        setImageFull(imageFull);
        setFromGallery(fromGallery);
        setGpsPosition(gpsPos);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * Fullest constructor: every field is passed explicitly and nothing is derived. Keeping id in
     * step with appId, and messageGroupId in step with messageGroupAppId, is the caller's job.
     */
    public DBMessageBean(long id, String appId, String interlocutorPhone,
                         boolean incoming, String text, boolean paymentRequest,
                         boolean payment, BigDecimal amount,
                         long textTimestamp, long paymentTimestamp,
                         int messageState, int paymentRequestState,
                         boolean messageRead, String messageGroupAppId,
                         long messageGroupId, long groupId, boolean changeGroup,
                         String fromNumber, String toNumber, int messageGroupCount,
                         boolean encrypted, boolean userUpToDate,
                         BigDecimal residualRequestAmount, boolean media,
                         String imagePreview, String imageFull, boolean fromGallery,
                         String gpsPos, Integer mediaDuration, boolean hasAudio,
                         boolean hasVideo, String customStatusFlag, boolean hasContact, String contact) {
        setId(id);
        setAppId(appId);
        setIncoming(incoming);
        setInterlocutorPhone(interlocutorPhone);
        setText(text);
        setPaymentRequest(paymentRequest);
        setPayment(payment);
        setAmount(amount);
        setTextTimestamp(textTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setMessageRead(messageRead);
        setMessageGroupId(messageGroupId);
        setMessageGroupAppId(messageGroupAppId);
        setGroupId(groupId);
        setChangeGroup(changeGroup);
        setFromNumber(fromNumber);
        setToNumber(toNumber);
        setMessageGroupCount(messageGroupCount);
        setEncrypted(encrypted);
        setResidualRequestAmount(residualRequestAmount);
        setUserUpToDate(userUpToDate);
        setMedia(media);
        setImagePreview(imagePreview);
        setImageFull(imageFull);
        setFromGallery(fromGallery);
        setGpsPosition(gpsPos);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    /**
     * String-appId constructor with group and image fields. id and messageGroupId are not
     * parameters and so stay 0.
     */
    public DBMessageBean(String appId, boolean incoming, String interlocutorPhone, String text,
                         boolean paymentRequest, boolean payment,
                         BigDecimal amount, long textTimestamp, long paymentTimestamp,
                         int messageState, int paymentRequestState, boolean isRead,
                         String messageGroupAppId, long groupId, boolean changeGroup,
                         String fromNumber, String toNumber, int messageGroupCount,
                         boolean encrypted, boolean userUpToDate, BigDecimal residualRequestAmount,
                         boolean media, String imagePreview, String imageFull, boolean fromGallery,
                         String gpsPos, Integer mediaDuration, boolean hasAudio, boolean hasVideo,
                         String customStatusFlag, boolean hasContact, String contact) {
        setAppId(appId);
        setIncoming(incoming);
        setInterlocutorPhone(interlocutorPhone);
        setText(text);
        setPaymentRequest(paymentRequest);
        setPayment(payment);
        setAmount(amount);
        setTextTimestamp(textTimestamp);
        setPaymentTimestamp(paymentTimestamp);
        setMessageState(messageState);
        setPaymentRequestState(paymentRequestState);
        setMessageRead(isRead);
        setMessageGroupAppId(messageGroupAppId);
        setGroupId(groupId);
        setChangeGroup(changeGroup);
        setFromNumber(fromNumber);
        setToNumber(toNumber);
        setMessageGroupCount(messageGroupCount);
        setEncrypted(encrypted);
        setResidualRequestAmount(residualRequestAmount);
        setUserUpToDate(userUpToDate);
        setMedia(media);
        setImagePreview(imagePreview);
        setImageFull(imageFull);
        setFromGallery(fromGallery);
        setGpsPosition(gpsPos);
        setMediaDuration(mediaDuration);
        setHasAudio(hasAudio);
        setHasVideo(hasVideo);
        setCustomStatusFlag(customStatusFlag);
        setHasContact(hasContact);
        setContact(contact);
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setIncoming(boolean input) {
        this.incoming = input;
    }

    public boolean isIncoming() {
        return incoming;
    }

    public void setInterlocutorPhone(String interlocutorPhone) {
        this.interlocutorPhone = interlocutorPhone;
    }

    public String getInterlocutorPhone() {
        return interlocutorPhone;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setPaymentRequest(boolean isPaymentRequest) {
        this.paymentRequest = isPaymentRequest;
    }

    public boolean isPaymentRequest() {
        return paymentRequest;
    }

    public void setPayment(boolean isPayment) {
        this.payment = isPayment;
    }

    public boolean isPayment() {
        return payment;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setTextTimestamp(long ts) {
        this.textTimestamp = ts;
    }

    public long getTextTimestamp() {
        return textTimestamp;
    }

    public void setPaymentTimestamp(long paymentTimestamp) {
        this.paymentTimestamp = paymentTimestamp;
    }

    public long getPaymentTimestamp() {
        return paymentTimestamp;
    }

    /**
     * Stores the int as given. The parameter name does not limit which values are accepted.
     */
    public void setMessageState(int messagePending) {
        this.messageState = messagePending;
    }

    public int getMessageState() {
        return messageState;
    }

    public void setPaymentRequestState(int paymentRequestState) {
        this.paymentRequestState = paymentRequestState;
    }

    public int getPaymentRequestState() {
        return paymentRequestState;
    }

    public void setMessageRead(boolean read) {
        this.messageRead = read;
    }

    public boolean isMessageRead() {
        return messageRead;
    }

    public String getMessageGroupAppId() {
        return messageGroupAppId;
    }

    public void setMessageGroupAppId(String messageGroupAppId) {
        this.messageGroupAppId = messageGroupAppId;
    }

    public long getMessageGroupId() {
        return messageGroupId;
    }

    public void setMessageGroupId(long messageGroupId) {
        this.messageGroupId = messageGroupId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public boolean isChangeGroup() {
        return changeGroup;
    }

    public void setChangeGroup(boolean changeGroup) {
        this.changeGroup = changeGroup;
    }

    public String getFromNumber() {
        return fromNumber;
    }

    public void setFromNumber(String fromNumber) {
        this.fromNumber = fromNumber;
    }

    public String getToNumber() {
        return toNumber;
    }

    public void setToNumber(String toNumber) {
        this.toNumber = toNumber;
    }

    public int getMessageGroupCount() {
        return messageGroupCount;
    }

    public void setMessageGroupCount(int messageGroupCount) {
        this.messageGroupCount = messageGroupCount;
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

    public boolean isUserUpToDate() {
        return userUpToDate;
    }

    public void setUserUpToDate(boolean userUpToDate) {
        this.userUpToDate = userUpToDate;
    }

    public void setImageFull(String imageFull) {
        this.imageFull = imageFull;
    }

    public String getImageFull() {
        return imageFull;
    }

    public void setImagePreview(String imagePreview) {
        this.imagePreview = imagePreview;
    }

    public String getImagePreview() {
        return imagePreview;
    }

    public void setFromGallery(boolean fromGallery) {
        this.fromGallery = fromGallery;
    }

    public boolean isFromGallery() {
        return fromGallery;
    }

    public void setMedia(boolean media) {
        this.media = media;
    }

    public boolean isMedia() {
        return media;
    }

    public String getGpsPosition() {
        return gpsPosition;
    }

    public void setGpsPosition(String gpsPosition) {
        this.gpsPosition = gpsPosition;
    }

    public Integer getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(Integer mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    /**
     * Boolean getters for audio, video and contact use the has-prefix instead of is. The parcel
     * code calls them under these names.
     */
    public boolean hasVideo() {
        return hasVideo;
    }

    /**
     * Returns 0 because the bean holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Consistent with equals, since equal beans must share an appId and so share this hash. appId
     * must be non-null, because it is dereferenced directly. A bean built from id 42 and one built
     * from appId "42" hash alike but are not equal, since their ids are 42 and 0.
     */
    @Override
    public int hashCode() {
        return getAppId().hashCode();
    }

    /**
     * Two beans are equal only when both the numeric id and appId match. Every other field,
     * including text, state and amounts, is ignored, so a bean whose state changed still equals
     * its earlier copy in sets and maps.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DBMessageBean) {
            // getAppId().equals requires a non-null appId on this bean. A null appId on the other
            // bean simply gives false.
            return getId() == ((DBMessageBean) obj).getId()
                    && getAppId().equals(((DBMessageBean) obj).getAppId());
        }
        return false;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public String getCustomStatusFlag() {
        return customStatusFlag;
    }

    public void setCustomStatusFlag(String customStatusFlag) {
        this.customStatusFlag = customStatusFlag;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write without the matching change on the read side shifts
     * every later field and corrupts the rebuilt bean. Booleans go out as bytes 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(getAppId());
        parcel.writeLong(getId());
        parcel.writeByte((byte) (isIncoming() ? 1 : 0));
        parcel.writeString(getInterlocutorPhone());
        parcel.writeString(getText());
        parcel.writeByte((byte) (isPaymentRequest() ? 1 : 0));
        parcel.writeByte((byte) (isPayment() ? 1 : 0));
        // BigDecimal travels as its toString text, which the reader parses back. For example 12.50
        // is written as "12.50" and returns with scale 2, and a value whose text is "1E+3" also
        // parses back to the same value. null becomes "".
        parcel.writeString(getAmount() != null ? getAmount().toString() : "");
        parcel.writeLong(getTextTimestamp());
        parcel.writeLong(getPaymentTimestamp());
        parcel.writeInt(getMessageState());
        parcel.writeInt(getPaymentRequestState());
        parcel.writeByte((byte) (isMessageRead() ? 1 : 0));
        // Group fields are written even when the bean was built without them, so their defaults
        // (0, null, false) cross the boundary unchanged.
        parcel.writeLong(getMessageGroupId());
        parcel.writeString(getMessageGroupAppId());
        parcel.writeLong(getGroupId());
        parcel.writeByte((byte) (isChangeGroup() ? 1 : 0));
        parcel.writeString(getFromNumber());
        parcel.writeString(getToNumber());
        parcel.writeInt(getMessageGroupCount());
        parcel.writeByte((byte) (isEncrypted() ? 1 : 0));
        // Same null-to-empty-string encoding as amount, matched by the empty check on the read
        // side.
        parcel.writeString(getResidualRequestAmount() != null ? getResidualRequestAmount().toString() : "");
        parcel.writeByte((byte) (isUserUpToDate() ? 1 : 0));
        parcel.writeByte((byte) (isMedia() ? 1 : 0));
        // Note that imageFull is written before imagePreview, the reverse of the constructor
        // parameter order. The reader follows the write order, not the constructor order.
        parcel.writeString(getImageFull());
        parcel.writeString(getImagePreview());
        parcel.writeByte((byte) (isFromGallery() ? 1 : 0));
        parcel.writeString(getGpsPosition());
        // The Integer is written as a value, so a null duration reads back as null.
        parcel.writeValue(getMediaDuration());
        parcel.writeByte((byte) (hasAudio() ? 1 : 0));
        parcel.writeByte((byte) (hasVideo() ? 1 : 0));
        // A null flag is written as the empty string. The Parcel constructor stores whatever
        // string it reads here unchanged.
        parcel.writeString(getCustomStatusFlag() != null ? getCustomStatusFlag().toString() : "");
        parcel.writeByte((byte) (hasContact() ? 1 : 0));
        parcel.writeString(getContact());
    }

    /**
     * Package-private; it is reached through CREATOR. Each read must mirror the corresponding
     * write in writeToParcel in type and position, because Parcel data carries no field names.
     */
    DBMessageBean(Parcel parcel) {
        setAppId(parcel.readString());
        setId(parcel.readLong());
        // Only byte 1 counts as true, which matches the 1 or 0 bytes that writeToParcel emits.
        setIncoming(parcel.readByte() == 1);
        setInterlocutorPhone(parcel.readString());
        setText(parcel.readString());
        setPaymentRequest(parcel.readByte() == 1);
        setPayment(parcel.readByte() == 1);
        // writeToParcel never writes null for this slot, so the isEmpty call is safe for data
        // produced by it.
        String amount = parcel.readString();
        // An empty string means the amount was null when written. Any other text is parsed by the
        // BigDecimal string constructor, which throws NumberFormatException on text it cannot
        // parse.
        setAmount(amount.isEmpty() ? null : new BigDecimal(amount));
        setTextTimestamp(parcel.readLong());
        setPaymentTimestamp(parcel.readLong());
        setMessageState(parcel.readInt());
        setPaymentRequestState(parcel.readInt());
        setMessageRead(parcel.readByte() == 1);
        setMessageGroupId(parcel.readLong());
        setMessageGroupAppId(parcel.readString());
        setGroupId(parcel.readLong());
        setChangeGroup(parcel.readByte() == 1);
        setFromNumber(parcel.readString());
        setToNumber(parcel.readString());
        setMessageGroupCount(parcel.readInt());
        setEncrypted(parcel.readByte() == 1);
        String residualRequestAmount = parcel.readString();
        // Same decoding as amount: an empty string gives null, otherwise the text is parsed into a
        // BigDecimal.
        setResidualRequestAmount(residualRequestAmount.isEmpty() ? null : new BigDecimal(residualRequestAmount));
        setUserUpToDate(parcel.readByte() == 1);
        setMedia(parcel.readByte() == 1);
        setImageFull(parcel.readString());
        setImagePreview(parcel.readString());
        setFromGallery(parcel.readByte() == 1);
        setGpsPosition(parcel.readString());
        // The class loader is passed so readValue can resolve the stored type. The result is null
        // or an Integer, matching what writeToParcel wrote.
        setMediaDuration((Integer) parcel.readValue(Integer.class.getClassLoader()));
        setHasAudio(parcel.readByte() == 1);
        setHasVideo(parcel.readByte() == 1);
        setCustomStatusFlag(parcel.readString());
        setHasContact(parcel.readByte() == 1);
        setContact(parcel.readString());
    }

    /**
     * The static CREATOR that the Parcelable contract requires. Android uses it to rebuild beans
     * and arrays of beans from a Parcel.
     */
    public static final Creator<DBMessageBean> CREATOR = new Creator<DBMessageBean>() {
        @Override
        public DBMessageBean createFromParcel(Parcel parcel) {
            // Delegates to the package-private Parcel constructor, which consumes the fields in
            // write order.
            return new DBMessageBean(parcel);
        }

        @Override
        public DBMessageBean[] newArray(int i) {
            // Returns an array of the requested length filled with nulls, as the Creator contract
            // expects.
            return new DBMessageBean[i];
        }
    };

    /**
     * Contact payload stored as a plain string. It is written last in the parcel and read last in
     * the Parcel constructor.
     */
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * The flag is kept separately from the contact string, so it can be true while getContact
     * returns null, or the other way round. Nothing here ties the two together.
     */
    public boolean hasContact() {
        return hasContact;
    }

    public void setHasContact(boolean hasContact) {
        this.hasContact = hasContact;
    }
}
