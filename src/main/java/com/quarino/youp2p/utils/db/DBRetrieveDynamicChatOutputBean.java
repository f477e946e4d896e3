/*
 * Holds one chat record as plain fields. The 40-argument constructor stores each argument in the
 * field of the same name, and a getter and setter pair then reads or replaces each field. No
 * method checks, converts or combines values. Every field therefore holds exactly the primitive or
 * reference last passed in, and any object-typed field may be null. The only other type it refers
 * to is the list of DBChatConfigurationGeoOutputBean elements, which is stored and returned as
 * given.
 */
package com.quarino.youp2p.utils.db;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * There is no no-argument constructor, so code that creates an instance must supply all 40 values
 * in constructor order.
 */
public class DBRetrieveDynamicChatOutputBean {	
	/**
	 * The String fields from here to descr keep their text exactly as given. None is trimmed,
	 * validated or defaulted, so a null argument stays null.
	 */
	private String phoneNumber;
	private String name;
	private String customName;
	private String description;
	private String address;
	private String openingTime;
	private String email;
	private String infoPhoneNumber;
	/**
	 * Its accessors are spelled getpIVA and setpIVA, with a lowercase p right after get and set.
	 * Reflection or tools that look up the property by name must use that exact spelling.
	 */
	private String pIVA;
	private String type;
	private String descr;
	/**
	 * The boolean fields are primitives, so they cannot be null and always hold the value the
	 * caller passed to the constructor or to the last setter.
	 */
	private boolean visible;
	private boolean visibleP2P;
	private boolean muteOn;
	private boolean locked;
	private String image;
	private String imageFull;
	private String status;
	private String link;
	/**
	 * Date is mutable and is stored by reference, so later changes to the passed object also show
	 * through getStartDate and getEndDate. No code here relates the two dates to each other.
	 */
	private Date startDate;
	private Date endDate;
	private boolean chatDeletable;
	private boolean msgDeletable;
	private boolean renameEnabled;
	private boolean receiveMessageEnabled;
	/**
	 * The amounts are BigDecimal objects, so unlike the boolean flags beside them they may be
	 * null. BigDecimal is immutable, so the stored value cannot change after assignment.
	 */
	private BigDecimal sendMoneyThresholdAmount;
	private boolean receiveMoneyEnabled;
	private BigDecimal requestMoneyThresholdAmount;
	private boolean requestMoneyInEnabled;
	/**
	 * Boxed Long, so it may be null. Code that unboxes it into a long throws NullPointerException
	 * in that case.
	 */
	private Long requestInExpiry;
	/**
	 * Both operation fields are kept as raw strings; nothing in this class parses or splits them.
	 */
	private String enabledOperations;
	private String enabledOperationsPlus;
	private boolean receiveAudioEnabled;
	private boolean receivePhotoEnabled;
	private boolean receiveVideoEnabled;
	/**
	 * Stored by reference without copying. Adding to or removing from the list passed in changes
	 * what getListChatConfGeo returns, and the getter hands callers that same list.
	 */
	private List<DBChatConfigurationGeoOutputBean> listChatConfGeo;
	/**
	 * Like the other Date fields, this is stored by reference and can be changed through the
	 * original object.
	 */
	private Date lastUpdate;
	/**
	 * Three independent String fields; none is required by the constructor and any may be null.
	 */
	private String iosStoreUrl;
	private String androidStoreUrl;
	private String windowsStoreUrl;

	/**
	 * Parameters follow the field declaration order exactly. Many neighbouring parameters share a
	 * type, such as the runs of String and boolean, so swapping two of them still compiles but
	 * puts values into the wrong fields.
	 */
	public DBRetrieveDynamicChatOutputBean(String phoneNumber, String name, String customName, String description, String address, String openingTime, String email, String infoPhoneNumber, String pIVA, String type, String descr, boolean visible, boolean visibleP2P, boolean muteOn, boolean locked, String image, String imageFull, String status, String link, Date startDate, Date endDate, boolean chatDeletable, boolean msgDeletable, boolean renameEnabled, boolean receiveMessageEnabled, BigDecimal sendMoneyThresholdAmount, boolean receiveMoneyEnabled, BigDecimal requestMoneyThresholdAmount, boolean requestMoneyInEnabled, Long requestInExpiry, String enabledOperations, String enabledOperationsPlus, boolean receiveAudioEnabled, boolean receivePhotoEnabled, boolean receiveVideoEnabled, List<DBChatConfigurationGeoOutputBean> listChatConfGeo, Date lastUpdate, String iosStoreUrl, String androidStoreUrl, String windowsStoreUrl) {
		// Calls Object's constructor, which the compiler would insert anyway if this line were
		// absent.
		super();
		this.phoneNumber = phoneNumber;
		this.name = name;
		this.customName = customName;
		this.description = description;
		this.address = address;
		this.openingTime = openingTime;
		this.email = email;
		this.infoPhoneNumber = infoPhoneNumber;
		this.pIVA = pIVA;
		this.type = type;
		this.descr = descr;
		this.visible = visible;
		this.visibleP2P = visibleP2P;
		this.muteOn = muteOn;
		this.locked = locked;
		this.image = image;
		this.imageFull = imageFull;
		this.status = status;
		this.link = link;
		this.startDate = startDate;
		this.endDate = endDate;
		this.chatDeletable = chatDeletable;
		this.msgDeletable = msgDeletable;
		this.renameEnabled = renameEnabled;
		this.receiveMessageEnabled = receiveMessageEnabled;
		this.sendMoneyThresholdAmount = sendMoneyThresholdAmount;
		this.receiveMoneyEnabled = receiveMoneyEnabled;
		this.requestMoneyThresholdAmount = requestMoneyThresholdAmount;
		this.requestMoneyInEnabled = requestMoneyInEnabled;
		this.requestInExpiry = requestInExpiry;
		this.enabledOperations = enabledOperations;
		this.enabledOperationsPlus = enabledOperationsPlus;
		this.receiveAudioEnabled = receiveAudioEnabled;
		this.receivePhotoEnabled = receivePhotoEnabled;
		this.receiveVideoEnabled = receiveVideoEnabled;
		this.listChatConfGeo = listChatConfGeo;
		this.lastUpdate = lastUpdate;
		this.iosStoreUrl = iosStoreUrl;
		this.androidStoreUrl = androidStoreUrl;
		this.windowsStoreUrl = windowsStoreUrl;
	}

	/**
	 * Each getter returns its field directly and each setter overwrites it with no check. The
	 * pairs below behave the same way and differ only in type.
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getOpeningTime() {
		return openingTime;
	}

	public void setOpeningTime(String openingTime) {
		this.openingTime = openingTime;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getInfoPhoneNumber() {
		return infoPhoneNumber;
	}

	public void setInfoPhoneNumber(String infoPhoneNumber) {
		this.infoPhoneNumber = infoPhoneNumber;
	}

	public String getpIVA() {
		return pIVA;
	}

	public void setpIVA(String pIVA) {
		this.pIVA = pIVA;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	/**
	 * Primitive boolean fields use the is prefix for their getters, following the JavaBeans
	 * convention, while the String, Date, BigDecimal, Long and List fields use get.
	 */
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisibleP2P() {
		return visibleP2P;
	}

	public void setVisibleP2P(boolean visibleP2P) {
		this.visibleP2P = visibleP2P;
	}

	public boolean isMuteOn() {
		return muteOn;
	}

	public void setMuteOn(boolean muteOn) {
		this.muteOn = muteOn;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImageFull() {
		return imageFull;
	}

	public void setImageFull(String imageFull) {
		this.imageFull = imageFull;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public boolean isChatDeletable() {
		return chatDeletable;
	}

	public void setChatDeletable(boolean chatDeletable) {
		this.chatDeletable = chatDeletable;
	}

	public boolean isMsgDeletable() {
		return msgDeletable;
	}

	public void setMsgDeletable(boolean msgDeletable) {
		this.msgDeletable = msgDeletable;
	}

	public boolean isRenameEnabled() {
		return renameEnabled;
	}

	public void setRenameEnabled(boolean renameEnabled) {
		this.renameEnabled = renameEnabled;
	}

	public boolean isReceiveMessageEnabled() {
		return receiveMessageEnabled;
	}

	public void setReceiveMessageEnabled(boolean receiveMessageEnabled) {
		this.receiveMessageEnabled = receiveMessageEnabled;
	}

	public BigDecimal getSendMoneyThresholdAmount() {
		return sendMoneyThresholdAmount;
	}

	public void setSendMoneyThresholdAmount(BigDecimal sendMoneyThresholdAmount) {
		this.sendMoneyThresholdAmount = sendMoneyThresholdAmount;
	}

	public boolean isReceiveMoneyEnabled() {
		return receiveMoneyEnabled;
	}

	public void setReceiveMoneyEnabled(boolean receiveMoneyEnabled) {
		this.receiveMoneyEnabled = receiveMoneyEnabled;
	}

	public BigDecimal getRequestMoneyThresholdAmount() {
		return requestMoneyThresholdAmount;
	}

	public void setRequestMoneyThresholdAmount(BigDecimal requestMoneyThresholdAmount) {
		this.requestMoneyThresholdAmount = requestMoneyThresholdAmount;
	}

	public boolean isRequestMoneyInEnabled() {
		return requestMoneyInEnabled;
	}

	public void setRequestMoneyInEnabled(boolean requestMoneyInEnabled) {
		this.requestMoneyInEnabled = requestMoneyInEnabled;
	}

	/**
	 * May return null, since the field is a boxed Long; unbox it only after a null check.
	 */
	public Long getRequestInExpiry() {
		return requestInExpiry;
	}

	public void setRequestInExpiry(Long requestInExpiry) {
		this.requestInExpiry = requestInExpiry;
	}

	public String getEnabledOperations() {
		return enabledOperations;
	}

	public void setEnabledOperations(String enabledOperations) {
		this.enabledOperations = enabledOperations;
	}

	public String getEnabledOperationsPlus() {
		return enabledOperationsPlus;
	}

	public void setEnabledOperationsPlus(String enabledOperationsPlus) {
		this.enabledOperationsPlus = enabledOperationsPlus;
	}

	public boolean isReceiveAudioEnabled() {
		return receiveAudioEnabled;
	}

	public void setReceiveAudioEnabled(boolean receiveAudioEnabled) {
		this.receiveAudioEnabled = receiveAudioEnabled;
	}

	public boolean isReceivePhotoEnabled() {
		return receivePhotoEnabled;
	}

	public void setReceivePhotoEnabled(boolean receivePhotoEnabled) {
		this.receivePhotoEnabled = receivePhotoEnabled;
	}

	public boolean isReceiveVideoEnabled() {
		return receiveVideoEnabled;
	}

	public void setReceiveVideoEnabled(boolean receiveVideoEnabled) {
		this.receiveVideoEnabled = receiveVideoEnabled;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it also change this object's
	 * state.
	 */
	public List<DBChatConfigurationGeoOutputBean> getListChatConfGeo() {
		return listChatConfGeo;
	}

	/**
	 * Replaces the reference only; the previously stored list is not modified.
	 */
	public void setListChatConfGeo(List<DBChatConfigurationGeoOutputBean> listChatConfGeo) {
		this.listChatConfGeo = listChatConfGeo;
	}

	public Date getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public String getIosStoreUrl() {
		return iosStoreUrl;
	}

	public void setIosStoreUrl(String iosStoreUrl) {
		this.iosStoreUrl = iosStoreUrl;
	}

	public String getAndroidStoreUrl() {
		return androidStoreUrl;
	}

	public void setAndroidStoreUrl(String androidStoreUrl) {
		this.androidStoreUrl = androidStoreUrl;
	}

	public String getWindowsStoreUrl() {
		return windowsStoreUrl;
	}

	public void setWindowsStoreUrl(String windowsStoreUrl) {
		this.windowsStoreUrl = windowsStoreUrl;
	}

}
