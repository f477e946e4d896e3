/*
 * Stores and reads app settings, enrollment data, user details and key-pair strings as named
 * values through one shared SharedPreferencesStore. getInstance builds the singleton on first use,
 * and every accessor then delegates to the store, so the key constants stay private to this class.
 * Each setting has a getter and setter bound to the same constant, and both sides must use the
 * matching typed call: getBoolean/putBoolean, getString/putString or getLong/putLong. Device ID
 * and phone number work differently: they are read through dedicated store methods but written
 * under literal keys.
 */
package com.quarino.youp2p.utils;

import android.content.Context;

import unnamed.SharedPreferencesStore;

/**
 * Facade over SharedPreferencesStore that maps each app setting to a fixed storage key; renaming
 * a key string orphans the value already saved under the old name.
 */
public class PreferencesManager { 
	
	/**
	 * The constant name and the stored string do not always match. For example,
	 * FLAG_SEND_PHOTO_ENABLED is saved as "send_photo_enabled" and FLAG_ENABLE_ALL_FROM_SERVICE as
	 * "flag_enable_all", so use the string value when inspecting stored data.
	 */
	private static final String ENROLL_TIMESTAMP = "enroll_timestamp"; 
	private static final String PERMISSIONS_DENIED = "permissions_denied";	
	private static final String STORE_URL = "store_url";	
	private static final String IS_ENROLLED = "is_enrolled";	
	private static final String IS_DATI_PERSONALI_UTILIZZO = "is_dati_personali_utilizzo";	
	private static final String NEW_CONDITION = "new_condition";
	/**
	 * Both key-pair halves are kept as plain strings under these two keys, and this class adds no
	 * encoding or conversion between what a setter receives and what the getter asks the store
	 * for.
	 */
	private static final String RSA_PRIV = "rsa_priv";	
	private static final String RSA_PUB = "rsa_pub";	
	private static final String USER_NAME = "user_name";	
	private static final String USER_SURNAME = "user_surname";	
	private static final String TAX_CODE = "tax_code";
	private static final String FLAG_SAVE_MEDIA = "flag_save_media";
	private static final String FLAG_SEND_PHOTO_ENABLED = "send_photo_enabled";
	private static final String FLAG_SEND_VIDEO_ENABLED = "send_video_enabled";
	private static final String FLAG_PASSCODE_PAYMENT_REQUEST_SINGLE_CHAT = "ask_pass_code_payment_request_single_chat";
	private static final String FLAG_PASSCODE_RECHARGE_PHONE = "ask_pass_code_recharge_phone";
	private static final String FLAG_UPDATED_DYNAMIC_CHAT = "updated_dynamic_chat";
	private static final String FLAG_VIEW_CAROUSEL = "view_carousel";
	private static final String FLAG_VIEW_HELP_BALOON = "view_help_baloon";
	
	private static final String RINGTONE_URI = "ringtone_uri";
	private static final String UPDATE_PREVIOUS_ENROLL = "update_previous_enroll";
	private static final String LAST_UPDATE_CREDIT_CARDS = "last_update_credit_cards";
	private static final String APP_REINSTALLATA = "app_reinstallata";
	private static final String FLAG_ENABLE_ALL_FROM_SERVICE = "flag_enable_all";
	/**
	 * Stored as "update_black_list" and reached only through isUpdatedBlackList and
	 * setUpdatedBlackList.
	 */
	private static final String UPDATED_BLACK_LIST = "update_black_list";
	
	private static final String CONDITIONS_CARDS_BP_SHOWN = "conditions_cards_bp_shown";
	
	
	private static final String WHITELIST_ENERGY_SAVING_SHOWN = "whitelist_energy_saving_shown";
	
	/**
	 * Lazily created and never reset, so the first Context passed to getInstance decides which
	 * SharedPreferencesStore all later callers share.
	 */
	private static PreferencesManager instance;
	/**
	 * Set once by the constructor and never reassigned; it is the only instance state, and every
	 * accessor below reads or writes through it.
	 */
	private SharedPreferencesStore commonPreferencesManagerInstance;
	
	/**
	 * Private, so getInstance is the only way to obtain a PreferencesManager.
	 */
	private PreferencesManager(SharedPreferencesStore commonPreferencesManagerInstance) {
	  
		this.commonPreferencesManagerInstance = commonPreferencesManagerInstance;
	}
	
	/**
	 * The context matters only on the first call, when it is handed to
	 * SharedPreferencesStore.getInstance. Later calls ignore it and return the existing instance.
	 */
	public static PreferencesManager getInstance(Context context) {

	  if(instance == null) {

		  instance = new PreferencesManager(SharedPreferencesStore.getInstance(context));

	  }

	  return instance;

	} 
	
	/**
	 * Reads through the store's getDeviceId rather than a key constant, while setDeviceID writes
	 * the literal "device_id" key, so a change on either side must keep the two agreeing.
	 */
	public String getDeviceID() {
		  
	    return commonPreferencesManagerInstance.getDeviceId();
	}
	
	public void setDeviceID(String id) {
	  
	    commonPreferencesManagerInstance.putString("device_id", id);
	}
	
	public String getPhoneNumber() {
		  
	    return commonPreferencesManagerInstance.getPhoneNumber();
	}
	
	/**
	 * Writes the raw "phone_number" key that getPhoneNumber is expected to read back through
	 * SharedPreferencesStore.
	 */
	public void setPhoneNumber(String id) {
	  
	    commonPreferencesManagerInstance.putString("phone_number", id);
	}
	
	/**
	 * The single-argument getBoolean passes no default. For a key never written, the result is
	 * whatever SharedPreferencesStore returns for a missing entry, and the same holds for every
	 * getString and getLong call here.
	 */
	public boolean getSaveMediaFlag() {
		  
	    return commonPreferencesManagerInstance.getBoolean(FLAG_SAVE_MEDIA);
	}
	
	public void setSaveMediaFlag(boolean enabled) {
	  
	    commonPreferencesManagerInstance.putBoolean(FLAG_SAVE_MEDIA, enabled);
	}
	
	
	public boolean isEnrolled() {
		  
	    return commonPreferencesManagerInstance.getBoolean(IS_ENROLLED);
	}
	
	public void setEnrolled(boolean enrolled) {
	  
	    commonPreferencesManagerInstance.putBoolean(IS_ENROLLED, enrolled);
	}
	
	public boolean isDatiPersonaliUtilizzoChecked() {
		  
	    return commonPreferencesManagerInstance.getBoolean(IS_DATI_PERSONALI_UTILIZZO);
	}
	
	/**
	 * The checkbox state is written as given; isDatiPersonaliUtilizzoChecked reads the same key
	 * back with no mapping.
	 */
	public void setDatiPersonaliUtilizzoValue(boolean is_checked) {
	  
	    commonPreferencesManagerInstance.putBoolean(IS_DATI_PERSONALI_UTILIZZO, is_checked);
	}
	
	public String getRSAPublic() {
		  
	    return commonPreferencesManagerInstance.getString(RSA_PUB);
	}
	
	public void setRSAPublic(String new_value) {
	  
	    commonPreferencesManagerInstance.putString(RSA_PUB, new_value);
	}
	
	public String getRSAPrivate() {
		  
	    return commonPreferencesManagerInstance.getString(RSA_PRIV);
	}
	
	public void setRSAPrivate(String new_value) {
	  
	    commonPreferencesManagerInstance.putString(RSA_PRIV, new_value);
	}
	
	public String getUserName() {
		  
	    return commonPreferencesManagerInstance.getString(USER_NAME);
	}
	
	public void setUserName(String new_value) {
	  
	    commonPreferencesManagerInstance.putString(USER_NAME, new_value);
	}
	
	public String getUserSurname() {
		  
	    return commonPreferencesManagerInstance.getString(USER_SURNAME);
	}
	
	public void setUserSurname(String new_value) {
	  
	    commonPreferencesManagerInstance.putString(USER_SURNAME, new_value);
	}
	
	public String getTaxCode() {
		  
	    return commonPreferencesManagerInstance.getString(TAX_CODE);
	}
	
	public void setTaxCode(String new_value) {
	  
	    commonPreferencesManagerInstance.putString(TAX_CODE, new_value);
	}
	
	public String getStoreUrl() {
		  
	    return commonPreferencesManagerInstance.getString(STORE_URL);
	}
	
	public void setStoreUrl(String new_value) {
	  
	    commonPreferencesManagerInstance.putString(STORE_URL, new_value);
	}
	 
	/**
	 * The long is stored and returned unchanged, and no unit or clock is applied here, so readers
	 * must use whatever unit the caller of setEnrollTimestamp chose.
	 */
	public long getEnrollTimestamp() {
		  
	    return commonPreferencesManagerInstance.getLong(ENROLL_TIMESTAMP);
	}
	 
	public void setEnrollTimestamp(long date) {
	  
	    commonPreferencesManagerInstance.putLong(ENROLL_TIMESTAMP, date);
	}
	
	/**
	 * Same key as setPermissionsAlreadyDenied, so this reflects only what that setter last stored,
	 * not the system's current permission state.
	 */
	public boolean permissionsAlreadyDenied() {
		  
	    return commonPreferencesManagerInstance.getBoolean(PERMISSIONS_DENIED);
	}
	 
	public void setPermissionsAlreadyDenied(boolean denied) {
	  
	    commonPreferencesManagerInstance.putBoolean(PERMISSIONS_DENIED, denied);
	}
	
	public boolean getNewCondition() {
		  
	    return commonPreferencesManagerInstance.getBoolean(NEW_CONDITION);
	}
	 
	public void setNewCondition(boolean newCon) {
	  
	    commonPreferencesManagerInstance.putBoolean(NEW_CONDITION, newCon);
	}
	
	public boolean isSendVideoEnabled() {
		  
	    return commonPreferencesManagerInstance.getBoolean(FLAG_SEND_VIDEO_ENABLED);
	}
	 
	public void setSendVideoEnabled(boolean enabled) {
	  
	    commonPreferencesManagerInstance.putBoolean(FLAG_SEND_VIDEO_ENABLED, enabled);
	}
	
	public boolean isSendPhotoEnabled() {
		  
	    return commonPreferencesManagerInstance.getBoolean(FLAG_SEND_PHOTO_ENABLED);
	}
	 
	public void setSendPhotoEnabled(boolean enabled) {
	  
	    commonPreferencesManagerInstance.putBoolean(FLAG_SEND_PHOTO_ENABLED, enabled);
	}
	
	public boolean askPassCodeOnPaymentRequestSingleChat() {
		  
	    return commonPreferencesManagerInstance.getBoolean(FLAG_PASSCODE_PAYMENT_REQUEST_SINGLE_CHAT);
	}
	 
	public void setAskPassCodeOnPaymentRequestSingleChat(boolean enabled) {
	  
	    commonPreferencesManagerInstance.putBoolean(FLAG_PASSCODE_PAYMENT_REQUEST_SINGLE_CHAT, enabled);
	}
	
	public boolean askPassCodeOnRechargePhone() {
		  
	    return commonPreferencesManagerInstance.getBoolean(FLAG_PASSCODE_RECHARGE_PHONE);
	}
	 
	public void setAskPassCodeOnRechargePhone(boolean enabled) {
	  
	    commonPreferencesManagerInstance.putBoolean(FLAG_PASSCODE_RECHARGE_PHONE, enabled);
	}
	
	public boolean getUpdatedDynamicChat() {
		  
	    return commonPreferencesManagerInstance.getBoolean(FLAG_UPDATED_DYNAMIC_CHAT);
	}
	
	public void setUpdatedDynamicChat(boolean updated) {
	  
	    commonPreferencesManagerInstance.putBoolean(FLAG_UPDATED_DYNAMIC_CHAT, updated);
	}
	
	
	/**
	 * The parameter is named enabled, but its value is written unchanged under "view_carousel" and
	 * read back by isDisabledCarousel, so true passed here comes back as true there.
	 * setDisabledHelpBaloon and isDisabledHelpBaloon pass their value through in the same way.
	 */
	public void setDisabledCarousel(boolean enabled) {
	  
	    commonPreferencesManagerInstance.putBoolean(FLAG_VIEW_CAROUSEL, enabled);
	}
	
	public boolean isDisabledCarousel() {
		  
	    return commonPreferencesManagerInstance.getBoolean(FLAG_VIEW_CAROUSEL);
	}
	
	public void setDisabledHelpBaloon(boolean enabled) {
	  
	    commonPreferencesManagerInstance.putBoolean(FLAG_VIEW_HELP_BALOON, enabled);
	}
	
	public boolean isDisabledHelpBaloon() {
		  
	    return commonPreferencesManagerInstance.getBoolean(FLAG_VIEW_HELP_BALOON);
	}
	
	public void setRingtoneUri(String uri) {
	  
	    commonPreferencesManagerInstance.putString(RINGTONE_URI, uri);
	}
	
	public String getRingtoneUri() {
		  
	    return commonPreferencesManagerInstance.getString(RINGTONE_URI);
	}
	
	/**
	 * Pairs with isUpdatedPreviousEnroll on the "update_previous_enroll" key.
	 */
	public void setUpdatedPreviousEnroll(boolean updated) {
	  
	    commonPreferencesManagerInstance.putBoolean(UPDATE_PREVIOUS_ENROLL, updated);
	}
	
	public boolean isUpdatedPreviousEnroll() {
		  
	    return commonPreferencesManagerInstance.getBoolean(UPDATE_PREVIOUS_ENROLL);
	}
	
	/**
	 * As with the enroll timestamp, the value is stored as given, and comparing it with the
	 * current time is left to whoever reads getLastUpdateCreditCard.
	 */
	public void setLastUpdateCreditCard(long lastTime) {
	  
	    commonPreferencesManagerInstance.putLong(LAST_UPDATE_CREDIT_CARDS, lastTime);
	}
	
	public long getLastUpdateCreditCard() {
		  
	    return commonPreferencesManagerInstance.getLong(LAST_UPDATE_CREDIT_CARDS);
	}
	
	/**
	 * Pairs with isAppReinstallata on the "app_reinstallata" key.
	 */
	public void setAppReinstallata(boolean reinstallata) {
	  
	    commonPreferencesManagerInstance.putBoolean(APP_REINSTALLATA, reinstallata);
	}
	
	public boolean isAppReinstallata() {
		  
	    return commonPreferencesManagerInstance.getBoolean(APP_REINSTALLATA);
	}
	
	public void setFlagEnableAll(boolean flag) {
	  
	    commonPreferencesManagerInstance.putBoolean(FLAG_ENABLE_ALL_FROM_SERVICE, flag);
	}
	
	public boolean isFlagEnableAll() {
		  
	    return commonPreferencesManagerInstance.getBoolean(FLAG_ENABLE_ALL_FROM_SERVICE);
	}
	
	public void setUpdatedBlackList(boolean update) {
	  
	    commonPreferencesManagerInstance.putBoolean(UPDATED_BLACK_LIST, update);
	}
	
	public boolean isUpdatedBlackList() {
		  
	    return commonPreferencesManagerInstance.getBoolean(UPDATED_BLACK_LIST);
	}
	
	/**
	 * Pairs with isConditionsCardsBPShown on the "conditions_cards_bp_shown" key.
	 */
	public void setConditionsCardsBPShown(boolean conditionShow) {
	  
	    commonPreferencesManagerInstance.putBoolean(CONDITIONS_CARDS_BP_SHOWN, conditionShow);
	}
	
	public boolean isConditionsCardsBPShown() {
		  
	    return commonPreferencesManagerInstance.getBoolean(CONDITIONS_CARDS_BP_SHOWN);
	}
	
	/**
	 * Both this getter and setWhiteListEnergySavingAlreadyShown use WHITELIST_ENERGY_SAVING_SHOWN.
	 */
	public boolean isWhiteListEnergySavingAlreadyShown() {
		  
	    return commonPreferencesManagerInstance.getBoolean(WHITELIST_ENERGY_SAVING_SHOWN);
	}
	
	public void setWhiteListEnergySavingAlreadyShown(boolean check) {
	  
	    commonPreferencesManagerInstance.putBoolean(WHITELIST_ENERGY_SAVING_SHOWN, check);
	}
}
