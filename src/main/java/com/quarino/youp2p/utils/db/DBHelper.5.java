package com.quarino.youp2p.utils.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBHelper extends SQLiteOpenHelper {

    /*
        CONTACT
     */
    public Map<String, DBContactEntityBean> getAllContactsEntity() {
        // Keyed by phoneNumber, so if several rows share a number, each later put replaces the
        // earlier one and the map keeps one bean per number. The map is empty, never null, when
        // the table has no rows.
        Map<String, DBContactEntityBean> contactsList = new HashMap<>();
        String selectQuery = "SELECT  * FROM contactEntity";

        // getWritableDatabase may open, create or upgrade the database on first use, so this read
        // can trigger the helper's create or upgrade step. The database is left open for the
        // helper to reuse, and only the cursor is closed.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows, starting from the last one, and adding to map
        if (cursor.moveToLast()) {
            do {
                // Flags are stored as integers: only 1 reads as true, and 0, NULL or any other
                // value reads as false.
                DBContactEntityBean contactEntity = new DBContactEntityBean(cursor.getString((cursor.getColumnIndex("phoneNumber"))),
                        cursor.getString(cursor.getColumnIndex("imageHash")),
                        cursor.getString(cursor.getColumnIndex("imageUri")),
                        cursor.getString(cursor.getColumnIndex("status")),
                        cursor.getInt(cursor.getColumnIndex("isLocked")) == 1,
                        cursor.getString(cursor.getColumnIndex("relationshipStatus"))

                );
                // Adding contact to map values
                contactsList.put(cursor.getString(cursor.getColumnIndex("phoneNumber")), contactEntity);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the map is returned, so every value has to be copied into
        // beans before this point.
        cursor.close();

        return contactsList;
    }






    /*
        MESSAGES
     */
    public List<DBMessageBean> getAllErrorMessages() {
        // A messageState of -2 marks the error state. Rows come oldest first by textTimestamp, so
        // callers see the failed messages in the order they were written.
        List<DBMessageBean> messagesList = new ArrayList<>();
        // Select all messages in error state
        String selectQuery = "SELECT  * FROM messages WHERE messageState=-2 ORDER BY textTimestamp ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // The amounts are stored as text so that BigDecimal keeps their exact decimal
                // digits. A NULL column stays null in the bean, while a non-numeric string makes
                // the BigDecimal constructor throw NumberFormatException.
                String paymentAmount = cursor.getString(cursor.getColumnIndex("paymentAmount"));
                String residualRequestAmount = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));
                // The argument order must match the DBMessageBean constructor exactly, and the
                // same mapping is repeated in every message query below, so a column added to the
                // bean has to be added to each copy. getLong and getInt read a NULL column as 0.
                // If a column name is absent from the table, getColumnIndex gives -1 and the read
                // throws.
                DBMessageBean message = new DBMessageBean(cursor.getLong(cursor.getColumnIndex("id")),
                        (cursor.getString(cursor.getColumnIndex("appId"))),
                        cursor.getString(cursor.getColumnIndex("interlocutorPhone")),
                        cursor.getInt(cursor.getColumnIndex("incoming")) == 1,
                        cursor.getString(cursor.getColumnIndex("text")),
                        cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1,
                        cursor.getInt(cursor.getColumnIndex("payment")) == 1,
                        paymentAmount != null ? new BigDecimal(paymentAmount) : null,
                        cursor.getLong(cursor.getColumnIndex("textTimestamp")),
                        cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                        cursor.getInt((cursor.getColumnIndex("messageState"))),
                        cursor.getInt((cursor.getColumnIndex("paymentRequestState"))),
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
                        residualRequestAmount != null ? new BigDecimal(residualRequestAmount) : null,
                        cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1,
                        cursor.getString(cursor.getColumnIndex("picturePreview")),
                        "",
                        cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1,
                        cursor.getString(cursor.getColumnIndex("gpsPosition")),
                        cursor.getInt(cursor.getColumnIndex("mediaDuration")),
                        cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1,
                        cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1,
                        cursor.getString(cursor.getColumnIndex("customStatusFlag")),
                        cursor.getInt(cursor.getColumnIndex("hasContact")) == 1,
                        cursor.getString(cursor.getColumnIndex("contact"))
                );

                // The list is empty, never null, when no message is in the error state.
                messagesList.add(message);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return list
        return messagesList;
    }

    /*
        GROUP CHAT
     */
    public List<DBGroupChatBean> getAllGroupChat(){
        // No ORDER BY is used, so the order of groups in the list is whatever SQLite returns.
        List<DBGroupChatBean> groupChatList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM groupChat";
        // Like the other readers, this opens the database through getWritableDatabase and closes
        // only the cursor.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // groupReadOnly and mute are integer flags, and only a stored 1 reads as true.
                DBGroupChatBean groupChat = new DBGroupChatBean(cursor.getInt(cursor.getColumnIndex("groupReadOnly")) == 1,
                        cursor.getLong(cursor.getColumnIndex("groupId")),
                        cursor.getString(cursor.getColumnIndex("image")),
                        cursor.getLong(cursor.getColumnIndex("lastModificationDate")),
                        cursor.getInt(cursor.getColumnIndex("mute")) ==1,
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("owner"))

                );
                // Adding groupChat to list
                groupChatList.add(groupChat);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return groupChatList;
    }

    /*
    GROUP_CONTACTS
 */
    public DBGroupContactBean getGroupContactByGroupIdPhoneNumber(long groupId, String phoneNumber) {
        // Stays null when no row has the composed id, so callers must handle a null result.
        DBGroupContactBean groupContactBean = null;
        // the group contact id is the group id followed by the phone number
        String selectQuery = "SELECT  * FROM groupContact WHERE groupContactId = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        // The key is the decimal groupId followed directly by the phone number, with no separator.
        // For example, groupId 12 and phone "3456" give "123456". groupId 123 and phone "456" give
        // the same key, so the pair is only unique if the stored ids were built the same way.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(groupId) + phoneNumber});

        // If more than one row has this id, the one the cursor returns last is used.
        if (cursor.moveToLast()) {
            groupContactBean = new DBGroupContactBean(
                    cursor.getString(cursor.getColumnIndex("groupContactId")),
                    cursor.getLong(cursor.getColumnIndex("groupId")),
                    cursor.getString(cursor.getColumnIndex("phoneNumber")),
                    cursor.getString(cursor.getColumnIndex("color"))
            );
        }
        cursor.close();

        return groupContactBean;
    }
    public List<DBGroupContactBean> getAllGroupContactByGroupId(long groupId) {
        // The list is empty, never null, when the group has no contacts.
        List<DBGroupContactBean> groupContactsList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM groupContact WHERE groupId = " + "'" + String.valueOf(groupId) + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Each bean carries the composite groupContactId as well as its separate groupId
                // and phoneNumber parts.
                DBGroupContactBean groupContact = new DBGroupContactBean(
                        cursor.getString(cursor.getColumnIndex("groupContactId")),
                        cursor.getLong(cursor.getColumnIndex("groupId")),
                        cursor.getString(cursor.getColumnIndex("phoneNumber")),
                        cursor.getString(cursor.getColumnIndex("color"))

                );
                // Adding groupContact to list
                groupContactsList.add(groupContact);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return groupContactsList;
    }


    /*
        MESSAGES
     */
    public List<DBMessageBean> getAllMessages() {
        // Every message in the table is loaded into memory at once, with no filter or ORDER BY.
        List<DBMessageBean> messagesList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM messages";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // A NULL amount stays null, and non-numeric text throws when it is parsed.
                String paymentAmount = cursor.getString(cursor.getColumnIndex("paymentAmount"));
                String residualRequestAmount = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));
                DBMessageBean message = new DBMessageBean(cursor.getLong(cursor.getColumnIndex("id")),
                        (cursor.getString(cursor.getColumnIndex("appId"))),
                        cursor.getString(cursor.getColumnIndex("interlocutorPhone")),
                        cursor.getInt(cursor.getColumnIndex("incoming")) == 1,
                        cursor.getString(cursor.getColumnIndex("text")),
                        cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1,
                        cursor.getInt(cursor.getColumnIndex("payment")) == 1,
                        paymentAmount != null ? new BigDecimal(paymentAmount) : null,
                        cursor.getLong(cursor.getColumnIndex("textTimestamp")),
                        cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                        cursor.getInt((cursor.getColumnIndex("messageState"))),
                        cursor.getInt((cursor.getColumnIndex("paymentRequestState"))),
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
                        residualRequestAmount != null ? new BigDecimal(residualRequestAmount) : null,
                        cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1,
                        cursor.getString(cursor.getColumnIndex("picturePreview")),
                        "",
                        cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1,
                        cursor.getString(cursor.getColumnIndex("gpsPosition")),
                        cursor.getInt(cursor.getColumnIndex("mediaDuration")),
                        cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1,
                        cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1,
                        cursor.getString(cursor.getColumnIndex("customStatusFlag")),
                        cursor.getInt(cursor.getColumnIndex("hasContact")) == 1,
                        cursor.getString(cursor.getColumnIndex("contact"))
                );
                messagesList.add(message);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return list
        return messagesList;
    }

    /**
     * The parameter is matched against interlocutorPhone. String.valueOf turns a null argument
     * into the text "null", which is then bound as the value to match.
     */
    public List<DBMessageBean> getAllMessages(String id) {
        List<DBMessageBean> messagesList = new ArrayList<>();
        // Select all messages with the given interlocutor
        String selectQuery = "SELECT  * FROM messages WHERE interlocutorPhone = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        // The phone number is bound as a parameter, so its characters are never read as SQL.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // The amounts are parsed the same way as in the other message queries: NULL stays
                // null, and other text must be a valid decimal.
                String paymentAmount = cursor.getString(cursor.getColumnIndex("paymentAmount"));
                String residualRequestAmount = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));
                DBMessageBean message = new DBMessageBean(cursor.getLong(cursor.getColumnIndex("id")),
                        (cursor.getString(cursor.getColumnIndex("appId"))),
                        cursor.getString(cursor.getColumnIndex("interlocutorPhone")),
                        cursor.getInt(cursor.getColumnIndex("incoming")) == 1,
                        cursor.getString(cursor.getColumnIndex("text")),
                        cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1,
                        cursor.getInt(cursor.getColumnIndex("payment")) == 1,
                        paymentAmount != null ? new BigDecimal(paymentAmount) : null,
                        cursor.getLong(cursor.getColumnIndex("textTimestamp")),
                        cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                        cursor.getInt((cursor.getColumnIndex("messageState"))),
                        cursor.getInt((cursor.getColumnIndex("paymentRequestState"))),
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
                        residualRequestAmount != null ? new BigDecimal(residualRequestAmount) : null,
                        cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1,
                        cursor.getString(cursor.getColumnIndex("picturePreview")),
                        "",
                        cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1,
                        cursor.getString(cursor.getColumnIndex("gpsPosition")),
                        cursor.getInt(cursor.getColumnIndex("mediaDuration")),
                        cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1,
                        cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1,
                        cursor.getString(cursor.getColumnIndex("customStatusFlag")),
                        cursor.getInt(cursor.getColumnIndex("hasContact")) == 1,
                        cursor.getString(cursor.getColumnIndex("contact"))

                );

                messagesList.add(message);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return list
        return messagesList;
    }

    /**
     * The group id arrives as a String and is bound as text. SQLite's type affinity on groupId
     * decides how it is compared with the stored values.
     */
    public List<DBMessageBean> getAllMessagesForGroup(String groupId) {
        List<DBMessageBean> messagesList = new ArrayList<>();
        // Select all messages of the given group
        String selectQuery = "SELECT  * FROM messages WHERE groupId = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        // A null groupId becomes the text "null" through String.valueOf before it is bound.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(groupId)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Nullable amount columns are read as strings before the bean is built, so the
                // null check can run first.
                String paymentAmount = cursor.getString(cursor.getColumnIndex("paymentAmount"));
                String residualRequestAmount = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));
                DBMessageBean message = new DBMessageBean(cursor.getLong(cursor.getColumnIndex("id")),
                        (cursor.getString(cursor.getColumnIndex("appId"))),
                        cursor.getString(cursor.getColumnIndex("interlocutorPhone")),
                        cursor.getInt(cursor.getColumnIndex("incoming")) == 1,
                        cursor.getString(cursor.getColumnIndex("text")),
                        cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1,
                        cursor.getInt(cursor.getColumnIndex("payment")) == 1,
                        paymentAmount != null ? new BigDecimal(paymentAmount) : null,
                        cursor.getLong(cursor.getColumnIndex("textTimestamp")),
                        cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                        cursor.getInt((cursor.getColumnIndex("messageState"))),
                        cursor.getInt((cursor.getColumnIndex("paymentRequestState"))),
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
                        residualRequestAmount != null ? new BigDecimal(residualRequestAmount) : null,
                        cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1,
                        cursor.getString(cursor.getColumnIndex("picturePreview")),
                        "",
                        cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1,
                        cursor.getString(cursor.getColumnIndex("gpsPosition")),
                        cursor.getInt(cursor.getColumnIndex("mediaDuration")),
                        cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1,
                        cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1,
                        cursor.getString(cursor.getColumnIndex("customStatusFlag")),
                        cursor.getInt(cursor.getColumnIndex("hasContact")) == 1,
                        cursor.getString(cursor.getColumnIndex("contact"))


                );
                // Adding message to list
                messagesList.add(message);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return list
        return messagesList;
    }
    /**
     * Returns null when the interlocutor has no plain text messages. Payments and payment requests
     * are excluded.
     */
    public DBMessageBean getLastTextMessage(String interlocutorPhone) {
        DBMessageBean message = null;
        // only plain text messages, neither payments nor payment requests
        String selectQuery = "SELECT  * FROM messages WHERE interlocutorPhone = ? AND payment = 0 AND paymentRequest = 0 ORDER BY textTimestamp ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        // A null interlocutorPhone becomes the text "null" through String.valueOf before it is
        // bound.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(interlocutorPhone)});

        // Only the final row is read, and it is the newest text message.
        if (cursor.moveToLast()) {
            // This query filters to payment = 0 and paymentRequest = 0, so paymentAmount is
            // usually NULL here and comes out as null.
            String paymentAmount = cursor.getString(cursor.getColumnIndex("paymentAmount"));
            String residualRequestAmount = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));

            message = new DBMessageBean(cursor.getLong(cursor.getColumnIndex("id")),
                    (cursor.getString(cursor.getColumnIndex("appId"))),
                    cursor.getString(cursor.getColumnIndex("interlocutorPhone")),
                    cursor.getInt(cursor.getColumnIndex("incoming")) == 1,
                    cursor.getString(cursor.getColumnIndex("text")),
                    cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1,
                    cursor.getInt(cursor.getColumnIndex("payment")) == 1,
                    paymentAmount != null ? new BigDecimal(paymentAmount) : null,
                    cursor.getLong(cursor.getColumnIndex("textTimestamp")),
                    cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                    cursor.getInt((cursor.getColumnIndex("messageState"))),
                    cursor.getInt((cursor.getColumnIndex("paymentRequestState"))),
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
                    residualRequestAmount != null ? new BigDecimal(residualRequestAmount) : null,
                    cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1,
                    cursor.getString(cursor.getColumnIndex("picturePreview")),
                    "",
                    cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1,
                    cursor.getString(cursor.getColumnIndex("gpsPosition")),
                    cursor.getInt(cursor.getColumnIndex("mediaDuration")),
                    cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1,
                    cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1,
                    cursor.getString(cursor.getColumnIndex("customStatusFlag")),
                    cursor.getInt(cursor.getColumnIndex("hasContact")) == 1,
                    cursor.getString(cursor.getColumnIndex("contact"))
            );
        }
        // The cursor is closed whether or not a row was found.
        cursor.close();

        // return last message
        return message;
    }
}
