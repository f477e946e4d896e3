package com.quarino.youp2p.utils.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import it.zalravel.mobile.chatcash.services.output.ChatConfigurationGeoOutputObject;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.NotificationSpecification;

/**
 * Utility class collection for sqlite db handling of the app.
 * <p/>
 * This class is schema dependent!
 */
public class DBHelper extends SQLiteOpenHelper {

    public void setMessageImagePreview(long id, String imagePreview, boolean fromGallery) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("picturePreview", imagePreview);
        // The gallery flag is stored as 1 or 0 so that readers can compare against 1.
        values.put("pictureFromGallery", fromGallery ? 1 : 0);
        db.update("messages", values, "id = '" + id + "'", null);
    }

    public void setMessageContactShare(String appId, String contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact", contact);
        // String.valueOf on a null appId yields the text "null", which then matches only rows
        // whose appId literally is "null".
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    public void setMessageContactShare(long id, String contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact", contact);
        db.update("messages", values, "id = '" + id + "'", null);
    }

    public void setMessageState(String appId, int messageState) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("messageState", messageState);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    public void setMessageStateById(long id, int messageState) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("messageState", messageState);
        db.update("messages", values, "id = '" + "" + id + "'", null);
    }

    public void setMessageText(String appId, String text) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("text", text);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    public void setRead(String appId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("messageRead", 1);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    public void setReadById(long id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("messageRead", 1);
        db.update("messages", values, "id = '" + "" + id + "'", null);
    }

    public void setTextTimestamp(String appId, long timestamp) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("textTimestamp", timestamp);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    public void setResidualRequestAmount(String appId, BigDecimal currentRequestorPnpId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // A null amount skips the update entirely, so the stored residual amount is kept rather
        // than cleared. The value is stored as decimal text.
        if (currentRequestorPnpId != null) {
            values.put("residualRequestAmount", currentRequestorPnpId.toString());
            db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
        }
    }

    public void setPaymentTimestamp(String appId, long timestamp) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("paymentTimestamp", timestamp);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    public void setPaymentTimestampById(long id, long timestamp) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("paymentTimestamp", timestamp);
        db.update("messages", values, "id = '" + "" + id + "'", null);
    }

    public void setUserToUpDate(String appId, boolean upToDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // ContentValues keeps the Boolean as is, and SQLite binds it as 1 or 0.
        values.put("userUpToDate", upToDate);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    public void setPaymentRequestState(String appId, int paymentRequestState) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("paymentRequestState", paymentRequestState);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    public void setPaymentRequestStateById(long id, int paymentRequestState) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("paymentRequestState", paymentRequestState);
        db.update("messages", values, "id = '" + "" + id + "'", null);
    }

    public void deleteMessageSentByNumberPhone(String phone) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Every message for this interlocutor phone is removed, not just the sent ones.
        db.delete("messages", "interlocutorPhone= ?", new String[]{phone});
    }

    public void deleteAllMessages() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row in the table.
        db.delete("messages", null, null);
    }

    public void deleteMessage(String appId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("messages", "appId= ?", new String[]{appId});
    }

    public void deleteMessage(long appId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Despite the parameter name, this overload matches the numeric id column, not appId.
        db.delete("messages", "id= ?", new String[]{"" + appId});
    }

    public void deleteAllGroupChats() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("groupChat", null, null);
    }

    public void deleteGroupChat(long groupId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("groupChat", "groupId= ?", new String[]{String.valueOf(groupId)});
    }

    public void deleteGroupContactByNumberPhoneGroupId(String phoneNumber, long groupId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The contact key is the group id and the phone number joined with no separator. For
        // example, group 12 and phone "3331234" give "123331234", so this must match exactly how
        // groupContactId is built when rows are saved.
        db.delete("groupContact", "groupContactId= ?", new String[]{String.valueOf(groupId) + phoneNumber});
    }

    public void deleteGroupContactByGroupId(long groupId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // This removes all contacts of the group, unlike the per-contact delete, which matches the
        // combined groupContactId.
        db.delete("groupContact", "groupId= ?", new String[]{String.valueOf(groupId)});
    }

    public void deleteAllGroupContacts() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("groupContact", null, null);
    }

    /////////////////////////////////////////////////////////
    ///////////////// Notifications map utils/////
    /////////////////////////////////////////////////////////
    public NotificationSpecification getNotificationSpecification(String chatKey) {
        String selectQuery = "SELECT  * FROM notificationsMap WHERE chatKey = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(chatKey)});

        NotificationSpecification notificationSpecification = null;
        // Only the first matching row is used. The method returns null when no row has this
        // chatKey.
        if (cursor.moveToFirst()) {
            notificationSpecification = new NotificationSpecification(chatKey, cursor.getInt(cursor.getColumnIndex("notificationID")), cursor.getString(cursor.getColumnIndex("notificationMessage")), cursor.getInt(cursor.getColumnIndex("notificationNumber")));
        }
        cursor.close();

        return notificationSpecification;
    }

    public NotificationSpecification getNotificationSpecification(int notificationID) {
        String selectQuery = "SELECT  * FROM notificationsMap WHERE notificationID = " + notificationID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        NotificationSpecification notificationSpecification = null;
        // The lookup is by notificationID, and the chatKey is taken from the row. It returns null
        // when nothing matches.
        if (cursor.moveToFirst()) {
            notificationSpecification = new NotificationSpecification(cursor.getString(cursor.getColumnIndex("chatKey")), cursor.getInt(cursor.getColumnIndex("notificationID")), cursor.getString(cursor.getColumnIndex("notificationMessage")), cursor.getInt(cursor.getColumnIndex("notificationNumber")));
        }
        cursor.close();

        return notificationSpecification;
    }

    public boolean checkNotificationSpecificationExists(NotificationSpecification notificationSpecification) {

        boolean exists = false;

        String selectQuery = "SELECT  * FROM notificationsMap WHERE chatKey = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(notificationSpecification.getChatKey())});

        // Any number of rows with this chatKey counts as existing; only the count is read, never
        // the row contents.
        if (cursor.getCount() > 0) {
            exists = true;
        }
        cursor.close();
        return exists;
    }

    public void addOrUpdateNotificationSpecification(NotificationSpecification notificationSpecification) {
        // The existence check and the write are separate statements with no transaction. The
        // chatKey decides between update and insert, so one row per chatKey is kept only if no
        // other writer inserts the same key in between.
        boolean exists = checkNotificationSpecificationExists(notificationSpecification);

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("chatKey", notificationSpecification.getChatKey());
        values.put("notificationID", notificationSpecification.getNotificationId());
        values.put("notificationMessage", notificationSpecification.getNotificationMessage());
        values.put("notificationNumber", notificationSpecification.getNotificationNumber());

        if (exists) {
            // The update is keyed by chatKey, so notificationID, message and number are all
            // overwritten, while the chatKey itself stays the same.
            db.update("notificationsMap", values, "chatKey = ?", new String[]{String.valueOf(notificationSpecification.getChatKey())});
        } else {
            db.insert("notificationsMap", null, values);
        }
    }

    public void deleteNotificationSpecification(String chatKey) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("notificationsMap", "chatKey= ?", new String[]{chatKey});
    }

    private DBRetrieveDynamicChatOutputBean getDBDynamicChatBeanFromCursor(Cursor cursor) {
        String phoneNumber = cursor.getString(cursor.getColumnIndex("phoneNumber"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String customName = cursor.getString(cursor.getColumnIndex("customName"));
        String description = cursor.getString(cursor.getColumnIndex("description"));
        String address = cursor.getString(cursor.getColumnIndex("address"));
        String openingTime = cursor.getString(cursor.getColumnIndex("openingTime"));
        String email = cursor.getString(cursor.getColumnIndex("email"));
        String infoPhoneNumber = cursor.getString(cursor.getColumnIndex("infoPhoneNumber"));
        String pIVA = cursor.getString(cursor.getColumnIndex("pIVA"));
        String type = cursor.getString(cursor.getColumnIndex("type"));
        String descr = cursor.getString(cursor.getColumnIndex("descr"));
        // Flags are stored as integers, and only the value 1 counts as true. NULL or any other
        // number reads as false.
        boolean visible = cursor.getInt(cursor.getColumnIndex("visible")) == 1;
        boolean visibleP2P = cursor.getInt(cursor.getColumnIndex("visibleP2P")) == 1;
        boolean muteOn = cursor.getInt(cursor.getColumnIndex("muteOn")) == 1;
        boolean locked = cursor.getInt(cursor.getColumnIndex("locked")) == 1;
        String image = cursor.getString(cursor.getColumnIndex("image"));
        String imageFull = cursor.getString(cursor.getColumnIndex("imageFull"));
        String status = cursor.getString(cursor.getColumnIndex("status"));
        String link = cursor.getString(cursor.getColumnIndex("link"));
        // A NULL startDate or endDate reads back as 0 from the cursor, so the Date becomes the
        // epoch instead of null, even though the write side stores NULL for a missing date.
        long startDateMillis = cursor.getLong(cursor.getColumnIndex("startDate"));
        Date startDate = new Date(startDateMillis);
        long endDateMillis = cursor.getLong(cursor.getColumnIndex("endDate"));
        Date endDate = new Date(endDateMillis);
        boolean chatDeletable = cursor.getInt(cursor.getColumnIndex("chatDeletable")) == 1;
        boolean msgDeletable = cursor.getInt(cursor.getColumnIndex("msgDeletable")) == 1;
        boolean renameEnabled = cursor.getInt(cursor.getColumnIndex("renameEnabled")) == 1;
        boolean receiveMessageEnabled = cursor.getInt(cursor.getColumnIndex("receiveMessageEnabled")) == 1;
        String sendMoneyThresholdAmountText = cursor.getString(cursor.getColumnIndex("sendMoneyThresholdAmount"));
        // Thresholds are stored as decimal text to keep BigDecimal precision. NULL or empty text
        // reads back as a null amount, not zero.
        BigDecimal sendMoneyThresholdAmount = sendMoneyThresholdAmountText == null || sendMoneyThresholdAmountText.isEmpty() ? null : new BigDecimal(sendMoneyThresholdAmountText);
        boolean receiveMoneyEnabled = cursor.getInt(cursor.getColumnIndex("receiveMoneyEnabled")) == 1;
        String requestMoneyThresholdAmountText = cursor.getString(cursor.getColumnIndex("requestMoneyThresholdAmount"));
        BigDecimal requestMoneyThresholdAmount = requestMoneyThresholdAmountText == null || requestMoneyThresholdAmountText.isEmpty() ? null : new BigDecimal(requestMoneyThresholdAmountText);
        boolean requestMoneyInEnabled = cursor.getInt(cursor.getColumnIndex("requestMoneyInEnabled")) == 1;
        // A NULL requestInExpiry reads back as 0, not null, even though the variable is a boxed
        // Long.
        Long requestInExpiry = cursor.getLong(cursor.getColumnIndex("requestInExpiry"));
        String enabledOperations = cursor.getString(cursor.getColumnIndex("enabledOperations"));
        String enabledOperationsPlus = cursor.getString(cursor.getColumnIndex("enabledOperationsPlus"));
        boolean receiveAudioEnabled = cursor.getInt(cursor.getColumnIndex("receiveAudioEnabled")) == 1;
        boolean receivePhotoEnabled = cursor.getInt(cursor.getColumnIndex("receivePhotoEnabled")) == 1;
        boolean receiveVideoEnabled = cursor.getInt(cursor.getColumnIndex("receiveVideoEnabled")) == 1;
        String iosStoreUrl = cursor.getString(cursor.getColumnIndex("iosStoreUrl"));
        String androidStoreUrl = cursor.getString(cursor.getColumnIndex("androidStoreUrl"));
        String windowsStoreUrl = cursor.getString(cursor.getColumnIndex("windowsStoreUrl"));
        SimpleDateFormat sdf = getSimpleDateFormat();
        String lastUpdateText = cursor.getString(cursor.getColumnIndex("lastUpdate"));
        Date lastUpdate;
        try {
            // lastUpdate must be present and in the getSimpleDateFormat pattern. A malformed value
            // turns into an unchecked RuntimeException, and a NULL column makes parse throw
            // NullPointerException, either of which aborts the whole row read.
            lastUpdate = sdf.parse(lastUpdateText);
        } catch (ParseException e) {
            throw new RuntimeException("Unable to parse " + lastUpdateText);
        }

        // The geo list is passed as null here; getAllDynamicChat fills it in afterwards with
        // setListChatConfGeo.
        DBRetrieveDynamicChatOutputBean bean = new DBRetrieveDynamicChatOutputBean(phoneNumber, name, customName, description, address, openingTime, email, infoPhoneNumber, pIVA,
                type, descr, visible, visibleP2P, muteOn, locked, image, imageFull, status, link, startDate, endDate, chatDeletable,
                msgDeletable, renameEnabled, receiveMessageEnabled, sendMoneyThresholdAmount, receiveMoneyEnabled,
                requestMoneyThresholdAmount, requestMoneyInEnabled, requestInExpiry, enabledOperations, enabledOperationsPlus, receiveAudioEnabled, receivePhotoEnabled,
                receiveVideoEnabled, null, lastUpdate, iosStoreUrl, androidStoreUrl, windowsStoreUrl);
        return bean;
    }

    private DBChatConfigurationGeoOutputBean getDBChatConfigurationGeoOutputBeanFromCursor(Cursor cursor) {
        String phoneNumber = cursor.getString(cursor.getColumnIndex("phoneNumber"));
        long chatGeoId = cursor.getLong(cursor.getColumnIndex("chatGeoId"));
        long geoOrder = cursor.getLong(cursor.getColumnIndex("geoorder"));
        String category = cursor.getString(cursor.getColumnIndex("category"));
        String coordinates = cursor.getString(cursor.getColumnIndex("coordinates"));
        int range = cursor.getInt(cursor.getColumnIndex("range"));

        return new DBChatConfigurationGeoOutputBean(phoneNumber, chatGeoId, geoOrder, category, coordinates, range);
    }

    /**
     * Each chat row runs one extra query for its geo configurations, so the cost grows with the
     * number of chats. An empty table gives an empty list, never null.
     */
    public List<DBRetrieveDynamicChatOutputBean> getAllDynamicChat() {
        List<DBRetrieveDynamicChatOutputBean> dynamicChats = new ArrayList<>();
        String selectQuery = "SELECT * FROM dynamicChat";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    DBRetrieveDynamicChatOutputBean dynamicChatBean = getDBDynamicChatBeanFromCursor(cursor);
                    List<DBChatConfigurationGeoOutputBean> lista = getListDynamicChatConfGeo(dynamicChatBean.getPhoneNumber());
                    dynamicChatBean.setListChatConfGeo(lista);
                    dynamicChats.add(dynamicChatBean);
                } while (cursor.moveToNext());
            }
        } finally {
            // Closing in finally releases the cursor even when a row fails to parse in
            // getDBDynamicChatBeanFromCursor.
            cursor.close();
        }

        return dynamicChats;
    }

    private ContentValues getContentValuesFromDynamicChatOutput(RetrieveDynamicChatOutputObject retrieveDynamicChatOutputObject, String customName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("phoneNumber", retrieveDynamicChatOutputObject.getPhoneNumber());
        contentValues.put("name", retrieveDynamicChatOutputObject.getName());
        contentValues.put("customName", customName);
        contentValues.put("description", retrieveDynamicChatOutputObject.getDescription());
        contentValues.put("address", retrieveDynamicChatOutputObject.getAddress());
        contentValues.put("openingTime", retrieveDynamicChatOutputObject.getOpeningTime());
        contentValues.put("email", retrieveDynamicChatOutputObject.getEmail());
        contentValues.put("infoPhoneNumber", retrieveDynamicChatOutputObject.getInfoPhoneNumber());
        contentValues.put("pIVA", retrieveDynamicChatOutputObject.getpIVA());
        contentValues.put("type", retrieveDynamicChatOutputObject.getType());
        contentValues.put("descr", retrieveDynamicChatOutputObject.getDescr());
        contentValues.put("visible", retrieveDynamicChatOutputObject.isVisible());
        contentValues.put("visibleP2P", retrieveDynamicChatOutputObject.isVisibleP2P());
        contentValues.put("muteOn", retrieveDynamicChatOutputObject.isMuteOn());
        contentValues.put("locked", retrieveDynamicChatOutputObject.isLocked());
        contentValues.put("image", retrieveDynamicChatOutputObject.getImage());
        contentValues.put("imageFull", retrieveDynamicChatOutputObject.getImageFull());
        contentValues.put("status", retrieveDynamicChatOutputObject.getStatus());
        contentValues.put("link", retrieveDynamicChatOutputObject.getLink());
        // A missing date is stored as NULL, and a present one as epoch milliseconds.
        contentValues.put("startDate", retrieveDynamicChatOutputObject.getStartDate() != null ? Long.valueOf(retrieveDynamicChatOutputObject.getStartDate().getTime()) : null);
        contentValues.put("endDate", retrieveDynamicChatOutputObject.getEndDate() != null ? Long.valueOf(retrieveDynamicChatOutputObject.getEndDate().getTime()) : null);
        contentValues.put("chatDeletable", retrieveDynamicChatOutputObject.isChatDeletable());
        contentValues.put("msgDeletable", retrieveDynamicChatOutputObject.isMsgDeletable());
        contentValues.put("renameEnabled", retrieveDynamicChatOutputObject.isRenameEnabled());
        contentValues.put("receiveMessageEnabled", retrieveDynamicChatOutputObject.isReceiveMessageEnabled());
        // Amounts are written with toString so they round-trip exactly through the text read in
        // getDBDynamicChatBeanFromCursor.
        contentValues.put("sendMoneyThresholdAmount", retrieveDynamicChatOutputObject.getSendMoneyThresholdAmount() == null ? null : retrieveDynamicChatOutputObject.getSendMoneyThresholdAmount().toString());
        contentValues.put("receiveMoneyEnabled", retrieveDynamicChatOutputObject.isReceiveMoneyEnabled());
        contentValues.put("requestMoneyThresholdAmount", retrieveDynamicChatOutputObject.getRequestMoneyThresholdAmount() == null ? null : retrieveDynamicChatOutputObject.getRequestMoneyThresholdAmount().toString());
        contentValues.put("requestMoneyInEnabled", retrieveDynamicChatOutputObject.isRequestMoneyInEnabled());
        contentValues.put("requestInExpiry", retrieveDynamicChatOutputObject.getRequestInExpiry());
        contentValues.put("enabledOperations", retrieveDynamicChatOutputObject.getEnabledOperations());
        contentValues.put("enabledOperationsPlus", retrieveDynamicChatOutputObject.getEnabledOperationsPlus());
        contentValues.put("receiveAudioEnabled", retrieveDynamicChatOutputObject.isReceiveAudioEnabled());
        contentValues.put("receivePhotoEnabled", retrieveDynamicChatOutputObject.isReceivePhotoEnabled());
        contentValues.put("receiveVideoEnabled", retrieveDynamicChatOutputObject.isReceiveVideoEnabled());
        contentValues.put("iosStoreUrl", retrieveDynamicChatOutputObject.getIosStoreUrl());
        contentValues.put("androidStoreUrl", retrieveDynamicChatOutputObject.getAndroidStoreUrl());
        contentValues.put("windowsStoreUrl", retrieveDynamicChatOutputObject.getWindowsStoreUrl());

        return contentValues;
    }

    private ContentValues getContentValuesFromDynamicChatConfGeoOutput(ChatConfigurationGeoOutputObject chatConfigurationGeoOutputObject, String phoneNumber) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("phoneNumber", phoneNumber);
        contentValues.put("chatGeoId", chatConfigurationGeoOutputObject.getChatGeoId());
        // The model's order is stored in the column "geoorder", which the cursor reader maps back
        // to geoOrder.
        contentValues.put("geoorder", chatConfigurationGeoOutputObject.getOrder());
        contentValues.put("category", chatConfigurationGeoOutputObject.getCategory());
        contentValues.put("coordinates", chatConfigurationGeoOutputObject.getCoordinates());
        contentValues.put("range", chatConfigurationGeoOutputObject.getRange());

        return contentValues;
    }

    public void saveNewDynamicChat(RetrieveDynamicChatOutputObject dynamicChatOutputObject) {
        SQLiteDatabase db = this.getWritableDatabase();
        DBCreditCardProfilePlusOutputBean ccp = null;
        // "YP" and "CF" are looked up exactly as given, without stripping the leading two
        // characters.
        if ("YP".equals(dynamicChatOutputObject.getPhoneNumber()) || "CF".equals(dynamicChatOutputObject.getPhoneNumber())) {
            ccp = getCreditCardProfilePlusOutputFromDynamicChatPhone(dynamicChatOutputObject.getPhoneNumber());
        } else {
            // Every phone number other than "YP" and "CF" loses its first two characters before
            // the profile lookup, so "39333..." is looked up as "333...". A number shorter than
            // two characters makes substring throw StringIndexOutOfBoundsException, and then
            // nothing is inserted.
            final String phoneNumberWithoutOperatorCode = dynamicChatOutputObject.getPhoneNumber().substring(2);
            ccp = getCreditCardProfilePlusOutputFromDynamicChatPhone(phoneNumberWithoutOperatorCode);
        }
        // The custom name comes from the matching credit card profile when one exists. Otherwise
        // the server-provided name is used, so customName is never left unset by this method.
        ContentValues cv = ccp != null ? getContentValuesFromDynamicChatOutput(dynamicChatOutputObject, ccp.getCustomName()) : getContentValuesFromDynamicChatOutput(dynamicChatOutputObject, dynamicChatOutputObject.getName());
        db.insert("dynamicChat", null, cv);
        // The geo rows are written after the chat row and keyed by the full phone number, the same
        // key that getAllDynamicChat later reads them back with.
        insertDynamicChatCongGeo(dynamicChatOutputObject.getListChatConfGeo(), dynamicChatOutputObject.getPhoneNumber());
    }

}
