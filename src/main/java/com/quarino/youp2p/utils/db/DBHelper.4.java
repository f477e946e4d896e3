package com.quarino.youp2p.utils.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.quarino.youp2p.utils.Utils;
import it.zalravel.mobile.chatcash.services.output.Message;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLite access for the messages, groupChat and contactEntity tables. Every query opens the
 * writable database and reads results into bean objects. When several rows match, the single-row
 * lookups return the last row the cursor yields.
 */
public class DBHelper extends SQLiteOpenHelper {

    ///////////////////////////
    // Message table queries //
    ///////////////////////////

    public void updateMessageWithNewMessageFromServer(Message newMessage, DBMessageBean oldMessage) {
        // Overwrites the stored row whose appId equals the server id of newMessage. The
        // interlocutor phone, payment flag and payment amount come from oldMessage, and every
        // other column comes from the server copy. If no row has that appId, nothing is written
        // and nothing is reported.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues messageValues = new ContentValues();
        // The server id is also written into appId as text, so after this update the row is found
        // by its server id, both here and through getMessage.
        messageValues.put("id",newMessage.getId());
        messageValues.put("appId", String.valueOf(newMessage.getId()));
        // The row is always marked as incoming, whatever the stored value was.
        messageValues.put("incoming",true);
        messageValues.put("text", newMessage.getText());
        messageValues.put("interlocutorPhone", oldMessage.getInterlocutorPhone());
        messageValues.put("paymentRequest", newMessage.isPaymentRequest());
        messageValues.put("payment", oldMessage.isPayment());
        // The amount is stored as the text form of BigDecimal, for example "12.50". getMessage
        // parses it back with new BigDecimal, so the text must stay parseable. A null amount
        // stores SQL NULL.
        messageValues.put("paymentAmount", oldMessage.getAmount() != null ? oldMessage.getAmount().toString() : null);
        messageValues.put("textTimestamp", newMessage.getTimestamp());
        messageValues.put("paymentTimestamp", newMessage.getPaymentTimestamp());
        messageValues.put("messageState", newMessage.getState());
        messageValues.put("paymentRequestState", newMessage.getPaymentRequestState());
        messageValues.put("messageGroupId", newMessage.getMessageGroupId());
        // The group id is stored twice, as a number and as text. The text copy is what
        // getMessageChildrenFromWrapper and getMessageChildFromWrapper match on.
        messageValues.put("messageGroupAppId", String.valueOf(newMessage.getMessageGroupId()));
        messageValues.put("groupId", newMessage.getGroupId());
        messageValues.put("changeGroup", newMessage.isGroupChange());
        messageValues.put("fromNumber", newMessage.getFrom());
        messageValues.put("toNumber", newMessage.getTo());
        messageValues.put("messageGroupCount", newMessage.getMessageGroupCount());
        messageValues.put("contact", newMessage.getContact());

        // The appId is joined into the WHERE text rather than bound as an argument. Columns not
        // put in messageValues keep their stored values, such as messageRead, encrypted and the
        // media flags.
        db.update("messages", messageValues, "appId = '" + newMessage.getId() + "'", null);
    }
    /**
     * Returns true when at least one row has the given appId. String.valueOf turns a null appId
     * into the text "null", so that text is what gets compared.
     */
    public boolean checkMessageExist(String appId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + "messages" + " WHERE " + "appId" + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appId)});
        boolean exist = false;
        if (cursor.getCount() > 0) {
            exist = true;
        }

        // The cursor is closed on the normal path only. An exception thrown before this point
        // leaves it open.
        cursor.close();

        return exist;
    }

    /**
     * Returns the message whose appId matches, or null if there is none. With duplicate appIds,
     * the last row returned by the cursor wins.
     */
    public DBMessageBean getMessage(String appId) {
        DBMessageBean messageBean = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + "messages" + " WHERE " + "appId" + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appId)});
        // moveToLast is false on an empty cursor, so a missing row yields null rather than an
        // exception.
        if (cursor.moveToLast()) {
            // getColumnIndex returns -1 for a column the table does not have, and the getters then
            // fail. Every column named below must therefore exist in the messages table.
            String amountStr = cursor.getString(cursor.getColumnIndex("paymentAmount"));
            String requestAmountStr = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));
            // The argument order must match the DBMessageBean constructor exactly, because most
            // neighbouring arguments share a type and a swap would still compile. Integer columns
            // become booleans only when they equal 1, so NULL or any other value reads as false.
            // The empty string passed between picturePreview and pictureFromGallery comes from no
            // column.
            messageBean = new DBMessageBean(
                    cursor.getLong(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("appId")),
                    cursor.getString(cursor.getColumnIndex("interlocutorPhone")),
                    cursor.getInt(cursor.getColumnIndex("incoming")) == 1,
                    cursor.getString(cursor.getColumnIndex("text")),
                    cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1,
                    cursor.getInt(cursor.getColumnIndex("payment")) == 1,
                    amountStr != null ? new BigDecimal(amountStr) : null,
                    cursor.getLong(cursor.getColumnIndex("textTimestamp")),
                    cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                    cursor.getInt(cursor.getColumnIndex("messageState")),
                    cursor.getInt(cursor.getColumnIndex("paymentRequestState")),
                    cursor.getInt(cursor.getColumnIndex("messageRead")) == 1,
                    cursor.getString(cursor.getColumnIndex("messageGroupAppId")),
                    cursor.getLong(cursor.getColumnIndex("messageGroupId")),
                    cursor.getLong(cursor.getColumnIndex("groupId")),
                    cursor.getInt(cursor.getColumnIndex("changeGroup")) == 1,
                    cursor.getString(cursor.getColumnIndex("fromNumber")),
                    cursor.getString(cursor.getColumnIndex("toNumber")),
                    cursor.getInt(cursor.getColumnIndex("messageGroupCount")),
                    cursor.getInt(cursor.getColumnIndex("encrypted")) == 1,
                    cursor.getInt(cursor.getColumnIndex("userUpToDate")) == 1,
                    requestAmountStr != null ? new BigDecimal(requestAmountStr) : null,
                    cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1,
                    cursor.getString(cursor.getColumnIndex("picturePreview")),
                    "",
                    cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1,
                    cursor.getString(cursor.getColumnIndex("gpsPosition")),
                    cursor.getInt(cursor.getColumnIndex("mediaDuration")),
                    cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1,
                    cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1,
                    cursor.getString(cursor.getColumnIndex("customStatusFlag")),
                    cursor.getInt(cursor.getColumnIndex("hasContact")) ==1,
                    cursor.getString(cursor.getColumnIndex("contact")));
        }
        cursor.close();
        return messageBean;
    }
    /**
     * Finds the child of a grouped message addressed to toNumber. It matches messageGroupAppId
     * against the text of appId, so the long 42 is compared as '42'. Returns null when no child
     * matches.
     */
    public DBMessageBean getMessageChildFromWrapper(long appId, String toNumber){
        DBMessageBean messageBean = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String appIdString = String.valueOf(appId);
        // The IS NOT NULL test is already implied by the equality, because NULL never equals a
        // value in SQL. toNumber is bound as an argument; a null toNumber is bound as the text
        // "null".
        String selectQuery = "SELECT  * FROM " + "messages" + " WHERE " + "messageGroupAppId" + " = '" + appIdString + "' AND messageGroupAppId IS NOT NULL AND toNumber = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(toNumber)});
        // When several children share the group and the recipient, the last row returned is used.
        if (cursor.moveToLast()) {
            String amountStr = cursor.getString(cursor.getColumnIndex("paymentAmount"));
            String requestAmountStr = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));
            messageBean = new DBMessageBean(
                    cursor.getLong(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("appId")),
                    cursor.getString(cursor.getColumnIndex("interlocutorPhone")),
                    cursor.getInt(cursor.getColumnIndex("incoming")) == 1,
                    cursor.getString(cursor.getColumnIndex("text")),
                    cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1,
                    cursor.getInt(cursor.getColumnIndex("payment")) == 1,
                    amountStr != null ? new BigDecimal(amountStr) : null,
                    cursor.getLong(cursor.getColumnIndex("textTimestamp")),
                    cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                    cursor.getInt(cursor.getColumnIndex("messageState")),
                    cursor.getInt(cursor.getColumnIndex("paymentRequestState")),
                    cursor.getInt(cursor.getColumnIndex("messageRead")) == 1,
                    cursor.getString(cursor.getColumnIndex("messageGroupAppId")),
                    cursor.getLong(cursor.getColumnIndex("messageGroupId")),
                    cursor.getLong(cursor.getColumnIndex("groupId")),
                    cursor.getInt(cursor.getColumnIndex("changeGroup")) == 1,
                    cursor.getString(cursor.getColumnIndex("fromNumber")),
                    cursor.getString(cursor.getColumnIndex("toNumber")),
                    cursor.getInt(cursor.getColumnIndex("messageGroupCount")),
                    cursor.getInt(cursor.getColumnIndex("encrypted")) == 1,
                    cursor.getInt(cursor.getColumnIndex("userUpToDate")) == 1,
                    requestAmountStr != null ? new BigDecimal(requestAmountStr) : null,
                    cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1,
                    cursor.getString(cursor.getColumnIndex("picturePreview")),
                    "",
                    cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1,
                    cursor.getString(cursor.getColumnIndex("gpsPosition")),
                    cursor.getInt(cursor.getColumnIndex("mediaDuration")),
                    cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1,
                    cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1,
                    cursor.getString(cursor.getColumnIndex("customStatusFlag")),
                    cursor.getInt(cursor.getColumnIndex("hasContact")) ==1,
                    cursor.getString(cursor.getColumnIndex("contact")));
        }
        cursor.close();
        return messageBean;
    }
    /**
     * Returns all children whose messageGroupAppId equals appId, as a list that is empty when
     * nothing matches. It never returns null.
     */
    public List<DBMessageBean> getMessageChildrenFromWrapper(String appId) {
        List<DBMessageBean> messageList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + "messages" + " WHERE " + "messageGroupAppId" + " = ? AND messageGroupAppId IS NOT NULL";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appId)});
        // The try and finally close the cursor even when reading a row throws, unlike the
        // single-row lookups.
        try {
            // moveToNext starts before the first row, so every row is visited once. The order is
            // whatever SQLite returns, because the query has no ORDER BY.
            while (cursor.moveToNext()) {
                DBMessageBean messageBean;
                String amountStr = cursor.getString(cursor.getColumnIndex("paymentAmount"));
                String requestAmountStr = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));
                messageBean = new DBMessageBean(
                        cursor.getLong(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("appId")),
                        cursor.getString(cursor.getColumnIndex("interlocutorPhone")),
                        cursor.getInt(cursor.getColumnIndex("incoming")) == 1,
                        cursor.getString(cursor.getColumnIndex("text")),
                        cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1,
                        cursor.getInt(cursor.getColumnIndex("payment")) == 1,
                        amountStr != null ? new BigDecimal(amountStr) : null,
                        cursor.getLong(cursor.getColumnIndex("textTimestamp")),
                        cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                        cursor.getInt(cursor.getColumnIndex("messageState")),
                        cursor.getInt(cursor.getColumnIndex("paymentRequestState")),
                        cursor.getInt(cursor.getColumnIndex("messageRead")) == 1,
                        cursor.getString(cursor.getColumnIndex("messageGroupAppId")),
                        cursor.getLong(cursor.getColumnIndex("messageGroupId")),
                        cursor.getLong(cursor.getColumnIndex("groupId")),
                        cursor.getInt(cursor.getColumnIndex("changeGroup")) == 1,
                        cursor.getString(cursor.getColumnIndex("fromNumber")),
                        cursor.getString(cursor.getColumnIndex("toNumber")),
                        cursor.getInt(cursor.getColumnIndex("messageGroupCount")),
                        cursor.getInt(cursor.getColumnIndex("encrypted")) == 1,
                        cursor.getInt(cursor.getColumnIndex("userUpToDate")) == 1,
                        requestAmountStr != null ? new BigDecimal(requestAmountStr) : null,
                        cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1,
                        cursor.getString(cursor.getColumnIndex("picturePreview")),
                        "",
                        cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1,
                        cursor.getString(cursor.getColumnIndex("gpsPosition")),
                        cursor.getInt(cursor.getColumnIndex("mediaDuration")),
                        cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1,
                        cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1,
                        cursor.getString(cursor.getColumnIndex("customStatusFlag")),
                        cursor.getInt(cursor.getColumnIndex("hasContact")) ==1,
                        cursor.getString(cursor.getColumnIndex("contact")));
                messageList.add(messageBean);
            }
        } finally {
            cursor.close();
        }
        return messageList;
    }
    /**
     * Like getMessageChildrenFromWrapper, but it matches the numeric messageGroupId column. The
     * number is written into the SQL as a quoted literal, so SQLite compares '42' under the
     * column's type affinity.
     */
    public List<DBMessageBean> getMessageChildrenFromWrapperById(long appId) {
        List<DBMessageBean> messageList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String appIdString = String.valueOf(appId);
        String selectQuery = "SELECT  * FROM " + "messages" + " WHERE " + "messageGroupId" + " = '" + appIdString + "' AND messageGroupId IS NOT NULL";
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            while (cursor.moveToNext()) {
                DBMessageBean messageBean;
                String amountStr = cursor.getString(cursor.getColumnIndex("paymentAmount"));
                String requestAmountStr = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));
                messageBean = new DBMessageBean(
                        cursor.getLong(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("appId")),
                        cursor.getString(cursor.getColumnIndex("interlocutorPhone")),
                        cursor.getInt(cursor.getColumnIndex("incoming")) == 1,
                        cursor.getString(cursor.getColumnIndex("text")),
                        cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1,
                        cursor.getInt(cursor.getColumnIndex("payment")) == 1,
                        amountStr != null ? new BigDecimal(amountStr) : null,
                        cursor.getLong(cursor.getColumnIndex("textTimestamp")),
                        cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                        cursor.getInt(cursor.getColumnIndex("messageState")),
                        cursor.getInt(cursor.getColumnIndex("paymentRequestState")),
                        cursor.getInt(cursor.getColumnIndex("messageRead")) == 1,
                        cursor.getString(cursor.getColumnIndex("messageGroupAppId")),
                        cursor.getLong(cursor.getColumnIndex("messageGroupId")),
                        cursor.getLong(cursor.getColumnIndex("groupId")),
                        cursor.getInt(cursor.getColumnIndex("changeGroup")) == 1,
                        cursor.getString(cursor.getColumnIndex("fromNumber")),
                        cursor.getString(cursor.getColumnIndex("toNumber")),
                        cursor.getInt(cursor.getColumnIndex("messageGroupCount")),
                        cursor.getInt(cursor.getColumnIndex("encrypted")) == 1,
                        cursor.getInt(cursor.getColumnIndex("userUpToDate")) == 1,
                        requestAmountStr != null ? new BigDecimal(requestAmountStr) : null,
                        cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1,
                        cursor.getString(cursor.getColumnIndex("picturePreview")),
                        "",
                        cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1,
                        cursor.getString(cursor.getColumnIndex("gpsPosition")),
                        cursor.getInt(cursor.getColumnIndex("mediaDuration")),
                        cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1,
                        cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1,
                        cursor.getString(cursor.getColumnIndex("customStatusFlag")),
                        cursor.getInt(cursor.getColumnIndex("hasContact")) ==1,
                        cursor.getString(cursor.getColumnIndex("contact")));
                messageList.add(messageBean);
            }
        } finally {
            cursor.close();
        }
        return messageList;
    }
    /**
     * Looks up a message by its server id column rather than by appId. Returns null when no row
     * matches, and the last matching row when several do.
     */
    public DBMessageBean getMessageFromServerId(long id) {
        DBMessageBean messageBean = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + "messages" + " WHERE " + "id" + " = '" + id + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToLast()) {
            String amountStr = cursor.getString(cursor.getColumnIndex("paymentAmount"));
            String requestAmountStr = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));
            messageBean = new DBMessageBean(
                    cursor.getLong(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("appId")),
                    cursor.getString(cursor.getColumnIndex("interlocutorPhone")),
                    cursor.getInt(cursor.getColumnIndex("incoming")) == 1,
                    cursor.getString(cursor.getColumnIndex("text")),
                    cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1,
                    cursor.getInt(cursor.getColumnIndex("payment")) == 1,
                    amountStr != null ? new BigDecimal(amountStr) : null,
                    cursor.getLong(cursor.getColumnIndex("textTimestamp")),
                    cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                    cursor.getInt(cursor.getColumnIndex("messageState")),
                    cursor.getInt(cursor.getColumnIndex("paymentRequestState")),
                    cursor.getInt(cursor.getColumnIndex("messageRead")) == 1,
                    cursor.getString(cursor.getColumnIndex("messageGroupAppId")),
                    cursor.getLong(cursor.getColumnIndex("messageGroupId")),
                    cursor.getLong(cursor.getColumnIndex("groupId")),
                    cursor.getInt(cursor.getColumnIndex("changeGroup")) == 1,
                    cursor.getString(cursor.getColumnIndex("fromNumber")),
                    cursor.getString(cursor.getColumnIndex("toNumber")),
                    cursor.getInt(cursor.getColumnIndex("messageGroupCount")),
                    cursor.getInt(cursor.getColumnIndex("encrypted")) == 1,
                    cursor.getInt(cursor.getColumnIndex("userUpToDate")) == 1,
                    requestAmountStr != null ? new BigDecimal(requestAmountStr) : null,
                    cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1,
                    cursor.getString(cursor.getColumnIndex("picturePreview")),
                    "",
                    cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1,
                    cursor.getString(cursor.getColumnIndex("gpsPosition")),
                    cursor.getInt(cursor.getColumnIndex("mediaDuration")),
                    cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1,
                    cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1,
                    cursor.getString(cursor.getColumnIndex("customStatusFlag")),
                    cursor.getInt(cursor.getColumnIndex("hasContact")) ==1,
                    cursor.getString(cursor.getColumnIndex("contact")));
        }
        cursor.close();
        return messageBean;
    }



    /////////////////////////////
    // GroupChat table queries //
    /////////////////////////////

    public DBGroupChatBean getGroup(long id) {
        SQLiteDatabase db = this.getWritableDatabase();
        DBGroupChatBean groupBean;
        String selectQuery = "SELECT  * FROM " + "groupChat" + " WHERE " + "groupId" + " = '" + id + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToLast()) {
            // The arguments follow the DBGroupChatBean constructor order: the read-only flag
            // first, then id, image, modification date, mute, name and owner.
            groupBean = new DBGroupChatBean(
            cursor.getInt(cursor.getColumnIndex("groupReadOnly")) == 1,
                cursor.getLong(cursor.getColumnIndex("groupId")),
                cursor.getString(cursor.getColumnIndex("image")),
                cursor.getLong(cursor.getColumnIndex("lastModificationDate")),
                cursor.getInt(cursor.getColumnIndex("mute")) == 1,
                cursor.getString(cursor.getColumnIndex("name")),
                cursor.getString(cursor.getColumnIndex("owner")));
        } else {
            groupBean = null;
        }

        cursor.close();

        return groupBean;
    }

    ////////////////////////////////
    // ContactEntity table queries//
    ////////////////////////////////

    public DBContactEntityBean getContactEntity(String phoneNumber) {

        DBContactEntityBean messageBean;
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + "contactEntity" + " WHERE " + "phoneNumber" + " = ?";
        // Formatting runs before the non-digits are removed. Reversing these two steps could
        // change the key and miss existing rows.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber))});
        if (cursor.moveToLast()) {
            // isLocked is true only for a stored 1. The other fields are passed through as
            // strings, in the DBContactEntityBean constructor order.
            messageBean = new DBContactEntityBean(
                    cursor.getString(cursor.getColumnIndex("phoneNumber")),
                    cursor.getString(cursor.getColumnIndex("imageHash")),
                    cursor.getString(cursor.getColumnIndex("imageUri")),
                    cursor.getString(cursor.getColumnIndex("status")),
                    cursor.getInt(cursor.getColumnIndex("isLocked")) == 1,
                    cursor.getString(cursor.getColumnIndex("relationshipStatus")));
        } else {
            messageBean = null;
        }
        cursor.close();
        return messageBean;
    }

}
