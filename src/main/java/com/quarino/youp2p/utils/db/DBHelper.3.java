package com.quarino.youp2p.utils.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import it.zalravel.mobile.chatcash.services.output.ChatGroup;
import it.zalravel.mobile.common.security.services.output.GetMenuFunctionSecurityOutput;
import it.zalravel.mobile.common.security.services.output.MenuFunctionSecurity;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBHelper extends SQLiteOpenHelper {

	public void upgradeSecurityList(GetMenuFunctionSecurityOutput security){
		SQLiteDatabase db = this.getWritableDatabase();
		// One ContentValues is reused for every section. Each insert or update sets both keys
		// again, so nothing from the previous section carries over.
		ContentValues values = new ContentValues();
		Cursor mCursor;
		String selectQuery;
		// Sections are matched by the string form of getMenuFunction(), both in the lookup and in
		// the update's where clause.
		for (MenuFunctionSecurity mSecurity : security.getMenuSecurityList()) {
			selectQuery = "SELECT  * FROM passcodeCheck WHERE section = ?";
			mCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mSecurity.getMenuFunction())});
			// passCodeNeeded holds 0 when the section requires the passcode, 1 otherwise
			if(mCursor.getCount() == 0){
				values.put("section", mSecurity.getMenuFunction());
				values.put("passCodeNeeded", (mSecurity.isRequiresPasscode() ? 0 : 1) );
				db.insert("passcodeCheck", null, values);
			}else{
				// Only the last matching row is compared, but the update rewrites every row with
				// this section, so duplicates end up with the same flag.
				if(mCursor.moveToLast()) {
					// The row is written only when the stored flag differs from the server's, so
					// an unchanged section causes no write.
					if (mCursor.getInt(mCursor.getColumnIndex("passCodeNeeded")) != (mSecurity.isRequiresPasscode() ? 0 : 1)) {
						values.put("section", mSecurity.getMenuFunction());
						values.put("passCodeNeeded", (mSecurity.isRequiresPasscode() ? 0 : 1));
						db.update("passcodeCheck", values,  "section = ?", new String[]{String.valueOf(mSecurity.getMenuFunction())});
					}
				}
			}
		}
	}

	public boolean getSecurityList(String menuName){
			SQLiteDatabase db = this.getWritableDatabase();
			String selectQuery;
			boolean result;
			Cursor mCursor;
			int mResult = 1;
			selectQuery = "SELECT  * FROM passcodeCheck WHERE section = ?";
			mCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(menuName)});
			// When several rows share the section, the last one the cursor returns decides the
			// result.
			if(mCursor.moveToLast()) {
				mResult = mCursor.getInt(mCursor.getColumnIndex("passCodeNeeded"));
			}
			mCursor.close();
			// The stored flag is inverted, so true is returned only when a row exists and holds 0.
			// A section with no row keeps the default of 1 and reads as not requiring the
			// passcode.
			result = mResult == 0;
			return result;
	}

	/**
	 * The incoming flag decides the row key. Incoming messages are keyed by the server id, turned
	 * into a string and stored as appId. Outgoing messages use the client appId and
	 * messageGroupAppId instead of the numeric ids.
	 */
	public void addMessage(DBMessageBean dbMessage){
		if(dbMessage.isIncoming()){
			addIncomingMessage(dbMessage.getId(), dbMessage.getText(), dbMessage.getInterlocutorPhone(), 
					dbMessage.getTextTimestamp(), dbMessage.getPaymentTimestamp(), dbMessage.isPayment(), dbMessage.isPaymentRequest(), dbMessage.getAmount(), 
					dbMessage.getMessageState(),  dbMessage.getPaymentRequestState(), dbMessage.getMessageGroupId(), dbMessage.getGroupId(),
					dbMessage.isChangeGroup(), dbMessage.getFromNumber(), dbMessage.getToNumber(), dbMessage.getMessageGroupCount(), 
					dbMessage.getResidualRequestAmount(), dbMessage.isMessageRead(), dbMessage.isEncrypted(), dbMessage.isUserUpToDate(),
					dbMessage.isMedia(), dbMessage.getImagePreview(), dbMessage.isFromGallery(), dbMessage.getGpsPosition(),
					dbMessage.getMediaDuration(), dbMessage.hasAudio(), dbMessage.hasVideo(), dbMessage.getCustomStatusFlag(), 
					dbMessage.hasContact(), dbMessage.getContact());
		}else{
			addOutgoingMessage(dbMessage.getAppId(), dbMessage.getText(), dbMessage.getInterlocutorPhone(), 
					dbMessage.getTextTimestamp(), dbMessage.getPaymentTimestamp(), dbMessage.isPayment(), dbMessage.isPaymentRequest(), dbMessage.getAmount(), 
					dbMessage.getMessageState(),  dbMessage.getPaymentRequestState(), dbMessage.getMessageGroupAppId(), dbMessage.getGroupId(),
					dbMessage.isChangeGroup(), dbMessage.getFromNumber(), dbMessage.getToNumber(), dbMessage.getMessageGroupCount(), 
					dbMessage.getResidualRequestAmount(), dbMessage.isMessageRead(), dbMessage.isEncrypted(), dbMessage.isUserUpToDate(),
					dbMessage.isMedia(), dbMessage.getImagePreview(), dbMessage.isFromGallery(), dbMessage.getGpsPosition(),
					dbMessage.getMediaDuration(), dbMessage.hasAudio(), dbMessage.hasVideo(), dbMessage.getCustomStatusFlag(), 
					dbMessage.hasContact(), dbMessage.getContact());
		}
	}		

	public void addOutgoingMessage(String appId, String text, String interlocutorPhone, 
			long textTimestamp, long paymentTimestamp, boolean payment ,boolean paymentRequest, BigDecimal paymentAmount, 
			int messageState, int paymentRequestState, String messageGroupAppId, long groupId,
			boolean changeGroup, String fromNumber, String toNumber, int messageGroupCount, 
			BigDecimal residualRequestAmount, boolean messageRead, boolean encrypted, boolean userUpToDate,
			boolean hasMedia,  String picturePreview, boolean pictureFromGallery, String gpsPosition, 
			Integer mediaDuration, boolean hasAudio, boolean hasVideo, String customFlag, 
			boolean hasContact, String contact){
		// Whether the row exists is checked before the write, so the same call either inserts or
		// replaces every column of the matching appId row. It is an upsert keyed on appId.
		boolean exist = checkMessageExist(appId);
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("appId", appId);
		values.put("incoming", false);
		values.put("text", text);
		values.put("interlocutorPhone", interlocutorPhone);
		values.put("paymentRequest", paymentRequest);
		values.put("payment", payment);
		// The amount is stored as its exact decimal text, for example "12.50", so no precision is
		// lost. A null amount stays null.
		values.put("paymentAmount", (paymentAmount != null ? paymentAmount.toString() : null));
		values.put("textTimestamp", textTimestamp);
		values.put("paymentTimestamp", paymentTimestamp);
		values.put("messageState", messageState);
		values.put("paymentRequestState", paymentRequestState);
		values.put("messageGroupAppId", messageGroupAppId);
		values.put("groupId", groupId);
		values.put("changeGroup", changeGroup);
		values.put("fromNumber", fromNumber);
		values.put("toNumber", toNumber);
		values.put("messageGroupCount", messageGroupCount);
		// The residual amount is truncated to an int, so 12.75 is stored as 12. A null amount is
		// stored as 0.
		values.put("residualRequestAmount", (residualRequestAmount != null? residualRequestAmount.intValue() : 0));
		values.put("messageRead", messageRead);
		values.put("encrypted", encrypted);
		values.put("userUpToDate", userUpToDate);
		values.put("hasMedia", hasMedia);
		values.put("picturePreview", picturePreview);
		values.put("pictureFromGallery", pictureFromGallery);
		values.put("gpsPosition", gpsPosition);
		// A null duration is stored as 0, so a missing duration and a zero duration cannot be told
		// apart.
		values.put("mediaDuration", (mediaDuration != null? mediaDuration.intValue() : 0));
		values.put("hasAudio", hasAudio);
		values.put("hasVideo", hasVideo);
		values.put("customStatusFlag", customFlag);
		values.put("hasContact", hasContact);
		values.put("contact", contact);
		if(exist){
			db.update("messages", values,  "appId = ?", new String[]{String.valueOf(appId)});
		}else{
			db.insert("messages", null, values);
		}					
	}		

    public void addIncomingMessage(long id, String text, String interlocutorPhone, 
			long textTimestamp, long paymentTimestamp, boolean payment ,boolean paymentRequest, BigDecimal paymentAmount, 
			int messageState, int paymentRequestState, long messageGroupId, long groupId,
			boolean changeGroup, String fromNumber, String toNumber, int messageGroupCount, 
			BigDecimal residualRequestAmount, boolean messageRead, boolean encrypted, boolean userUpToDate, 
			boolean hasMedia,  String picturePreview, boolean pictureFromGallery, String gpsPosition, 
			Integer mediaDuration, boolean hasAudio, boolean hasVideo, String customFlag, 
			boolean hasContact, String contact){
		// An incoming id of 42 is stored as appId "42". This lets checkMessageExist and the update
		// share one key with outgoing rows.
		String appId = String.valueOf(id);
		boolean exist = checkMessageExist(appId);
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("appId", appId);
		values.put("incoming", true);
		values.put("text", text);
		values.put("interlocutorPhone", interlocutorPhone);
		values.put("paymentRequest", paymentRequest);
		values.put("payment", payment);
		values.put("paymentAmount", (paymentAmount != null ? paymentAmount.toString() : null));
		values.put("textTimestamp", textTimestamp);
		values.put("paymentTimestamp", paymentTimestamp);
		values.put("messageState", messageState);
		values.put("paymentRequestState", paymentRequestState);
		values.put("messageGroupId", messageGroupId);
		// A messageGroupId of 0 means no group, so messageGroupAppId is left null rather than set
		// to "0".
		values.put("messageGroupAppId", (messageGroupId != 0) ? String.valueOf(messageGroupId) : null);
		values.put("groupId", groupId);
		values.put("changeGroup", changeGroup);
		values.put("fromNumber", fromNumber);
		values.put("toNumber", toNumber);
		values.put("messageGroupCount", messageGroupCount);
		values.put("residualRequestAmount", (residualRequestAmount != null? residualRequestAmount.intValue() : 0));
		values.put("messageRead", messageRead);
		values.put("encrypted", encrypted);
		values.put("userUpToDate", userUpToDate);
		values.put("hasMedia", hasMedia);
		values.put("picturePreview", picturePreview);
		values.put("pictureFromGallery", pictureFromGallery);
		values.put("gpsPosition", gpsPosition);
		values.put("mediaDuration", (mediaDuration != null? mediaDuration.intValue() : 0));
		values.put("hasAudio", hasAudio);
		values.put("hasVideo", hasVideo);
		values.put("customStatusFlag", customFlag);
		values.put("hasContact", hasContact);
		values.put("contact", contact);
		if(exist){
			db.update("messages", values,  "appId = '" + appId + "'", null);
		}else{
			db.insert("messages", null, values);
		}					
	}		
    
	public void saveNewChatGroup(ChatGroup response){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("groupId", response.getId());
		values.put("image", response.getImage());
		// getLastModificationDate() must not be null here. The update path below checks for null,
		// but this insert does not.
		values.put("lastModificationDate", response.getLastModificationDate().getTime());
		values.put("mute", response.isMute());
		values.put("name", response.getName());
		values.put("owner", response.getOwner());
		// the group is read-only when the current user is no longer among its members
		boolean isReadOnly = false;
		// Membership is tested against the phone number kept in preferences, in the exact format
		// held there. A member list that formats numbers differently will mark the group
		// read-only.
		if(!response.getMembers().contains(PreferencesManager.getInstance(YouP2PApplication.getAppContext()).getPhoneNumber())){
			isReadOnly = true;
		}
		// The read-only flag is also set on the passed response, so the caller sees the same value
		// that was stored.
		response.setReadOnly(isReadOnly);
		values.put("groupReadOnly", isReadOnly);
		db.insert("groupChat", null, values);
	}
    
	public void saveNewContactGroup(String phoneNumber, long groupId, String color) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The key joins the group id and the phone number with no separator. For example, group 12
		// with number "3456" gives "123456".
		values.put("groupContactId", String.valueOf(groupId)+phoneNumber);
		values.put("groupId", groupId);
		values.put("phoneNumber", phoneNumber);
		values.put("color", color);
		db.insert("groupContact", null, values);
	}

	public boolean checkContactExist(String phoneNumber) {
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT  * FROM contactEntity WHERE phoneNumber = ?";
		// Contacts are stored under the number after formatPhoneNumber and removal of non-digits.
		// Every lookup must apply the same two steps, or it will not match the stored row.
		Cursor cursor = db.rawQuery(selectQuery, new String[]{Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber))});
		boolean result = cursor.getCount() > 0;
		cursor.close();
		return result;
	}
	
	public String getContactPhoto(String phoneNumber) {
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT  * FROM contactEntity WHERE phoneNumber = ?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber))});
		if(cursor.moveToFirst()) {
			String relStat = cursor.getString(cursor.getColumnIndex("imageUri"));
			cursor.close();
			return relStat;
		}
		cursor.close();
		return null;
	}
	
	public Map<String, String> getContactPhotoMap() {
		Map<String, String> contactPhotoMap = new HashMap<String, String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT  * FROM contactEntity";
		Cursor cursor = db.rawQuery(selectQuery, null);
		try {
			while (cursor.moveToNext()) {
				String phoneNumber = cursor.getString(cursor.getColumnIndex("phoneNumber"));
				String contactPhoto = cursor.getString(cursor.getColumnIndex("imageUri"));
				if(contactPhoto == null){
					continue;
				}
				// Map keys are formatted with formatPhoneNumber only, without removing non-digits.
				// Callers must look up numbers in that same form. Contacts with no photo are left
				// out, so a missing key means no photo.
				contactPhotoMap.put(CommonUtils.formatPhoneNumber(phoneNumber), contactPhoto);
			}
		}finally{
			cursor.close();
		}
		return contactPhotoMap;
	}

	public String getRelationshipStatus(String phoneNumber) {
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT  * FROM contactEntity WHERE phoneNumber = ?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber))});
		if(cursor.moveToFirst()) {
			String relStat = cursor.getString(cursor.getColumnIndex("relationshipStatus"));
			cursor.close();
			return relStat;
		}
		cursor.close();
		return null;
	}
	
	public String getChatEncryptionKey(String phoneNumber) {
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT  * FROM contactEntity WHERE phoneNumber = ?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber))});
		String chatKey = null;
		if (cursor.moveToFirst()) {
			chatKey = cursor.getString(cursor.getColumnIndex("chatKey"));
		}
		cursor.close();
		return chatKey;
	}

	public List<String> getAllContacts() {
		List<String> contactNumbers = new ArrayList<String>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT  * FROM contactEntity";
		Cursor cursor = db.rawQuery(selectQuery, null);
		try {
			while (cursor.moveToNext()) {
				String phoneNumber = cursor.getString(cursor.getColumnIndex("phoneNumber"));
				contactNumbers.add(phoneNumber);
			}
		}finally{
			cursor.close();
		}
		return contactNumbers;
	}

    public void saveNewContactEntity(String phoneNumber, String imageHash,
									 String imageUri, String status, boolean locked, String chatKey,
									 String relationShipStatus) {
		// The number is normalised once, for both the stored column and the where clause.
		// checkContactExist applies the same normalisation to the raw number.
		String formattedPhoneNumber = Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber));
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("phoneNumber", formattedPhoneNumber);
		values.put("imageHash", imageHash);
		values.put("imageUri", imageUri);
		values.put("isLocked", locked);
		values.put("chatKey", chatKey);
		values.put("relationshipStatus", relationShipStatus);
		values.put("status", status);
		// If a contact row exists, every column listed above is overwritten, including chatKey and
		// isLocked. Any value not passed in is therefore lost.
		if(checkContactExist(phoneNumber)){
			db.update("contactEntity", values,  "phoneNumber = '" + formattedPhoneNumber + "'", null);
		}else{
			db.insert("contactEntity", null, values);
		}
	}

	public void setRelationshipStatus(String phoneNumber, String status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("relationshipStatus", status); // Contact Relationship Status
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}
	
	public void setImageHash(String phoneNumber, String imageHash) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("imageHash", imageHash);
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}

	public void setChatEncryptionKey(String phoneNumber, String chatKey) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("chatKey", chatKey);
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}
	
	public void setContactLocked(String phoneNumber, boolean locked) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("isLocked", locked);
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}
	
	/**
	 * dynamicChat is matched on the phone number exactly as given, without the normalisation used
	 * for contactEntity.
	 */
	public void setChatDynamicLocked(String phoneNumber, boolean locked) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("locked", locked);
		db.update("dynamicChat", values,  "phoneNumber = ?", new String[]{String.valueOf(phoneNumber)});
	}

	public List<String> getContactsLocked() {
		List<String> phoneNumbers = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		// UNION removes duplicates, so a number locked in both tables appears once. Numbers from
		// the two tables may differ in format.
		String selectQuery = "SELECT phoneNumber FROM contactEntity WHERE isLocked= 1"
				+ " UNION SELECT phoneNumber FROM dynamicChat WHERE locked = 1";
		Cursor cursor = db.rawQuery(selectQuery, null);
		try {
			if(cursor.moveToFirst()) {
				do {
					phoneNumbers.add(cursor.getString(cursor.getColumnIndex("phoneNumber")));
				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}
		return phoneNumbers;
	}

	public List<String> getContactsMuted() {
		List<String> phoneNumbers = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT phoneNumber FROM contactEntity WHERE isMute= 1";
		Cursor cursor = db.rawQuery(selectQuery, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					phoneNumbers.add(cursor.getString(cursor.getColumnIndex("phoneNumber")));
				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}
		return phoneNumbers;
	}

	/**
	 * The locked parameter is written to the isMute column.
	 */
	public void setContactMuted(String phoneNumber, boolean locked) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("isMute", locked);
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}
	
	public void setImageUri(String phoneNumber, String uri) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("imageUri", uri); 
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}

	public void setContactStatus(String phoneNumber, String status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("status", status);
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}
	
	public void updateChatGroupFromExistentChatGroup(ChatGroup response, DBGroupChatBean group){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The group id and read-only flag come from the stored group. Image and modification date
		// are changed only when the response has them. Mute and name are always overwritten, even
		// with null.
		values.put("groupId", group.getGroupId());
		if(response.getImage() != null){
			values.put("image", response.getImage());
		}
		if(response.getLastModificationDate() != null){
			values.put("lastModificationDate", response.getLastModificationDate().getTime());
		}

		values.put("mute", response.isMute());
		values.put("name", response.getName());
		values.put("groupReadOnly", group.isGroupReadOnly());
		db.update("groupChat", values,  "groupId = '" + group.getGroupId() + "'", null);
	}

	public int countUnreadMessages(String phoneNumber) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Only incoming messages from this interlocutor whose messageRead column equals 1 are
		// counted.
		String query = 	"SELECT  * FROM messages WHERE interlocutorPhone = ?" +	" AND messageRead = 1 AND incoming = 1";
		Cursor c = db.rawQuery(query, new String[]{String.valueOf(phoneNumber)});
		int count = c.getCount();
		c.close();
		return count;
	}

}
