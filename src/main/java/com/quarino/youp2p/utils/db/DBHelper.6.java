package com.quarino.youp2p.utils.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.math.BigDecimal;

public class DBHelper extends SQLiteOpenHelper {

    public DBMessageBean getLastTextMessageByGroupIdToNumber(String groupId, String to) {

        DBMessageBean db = null;

        // The to number is bound twice. A message matches if it was addressed to that number, or
        // was sent from it with no toNumber set. Payments and payment requests are left out, so
        // only text messages are returned.
        String selectQuery = "SELECT  * FROM messages WHERE groupId = ? AND payment = 0 AND paymentRequest = 0 AND (toNumber = ? OR (fromNumber = ? AND toNumber IS NULL)) ORDER BY textTimestamp ASC";

        SQLiteDatabase database = this.getWritableDatabase();
        // Each placeholder gets a bound argument, in order: groupId, then to for toNumber, then to
        // again for fromNumber. String.valueOf turns a null argument into the text "null" rather
        // than a SQL NULL.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(groupId), String.valueOf(to), String.valueOf(to)});

        // Rows are sorted ascending by textTimestamp, so the last row is the newest one. If two
        // rows share a timestamp, SQLite does not fix which of them comes last. An empty result
        // leaves db null.
        if (cursor.moveToLast()) {

            // A null amount column stays null in the bean. A non-null value must be a valid
            // decimal string, or new BigDecimal throws NumberFormatException.
            String paymentAmountTemp = cursor.getString(cursor.getColumnIndex("paymentAmount"));

            String residualRequestAmountTemp = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));

            // Arguments follow the DBMessageBean constructor order by position. The literal ""
            // fills one slot between picturePreview and pictureFromGallery, and no column is read
            // for it. Integer columns are mapped to booleans only when equal to 1, so any other
            // value reads as false.
            db = new DBMessageBean(cursor.getLong(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("appId")), cursor.getString(cursor.getColumnIndex("interlocutorPhone")), cursor.getInt(cursor.getColumnIndex("incoming")) == 1, cursor.getString(cursor.getColumnIndex("text")),
                    cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1, cursor.getInt(cursor.getColumnIndex("payment")) == 1, (paymentAmountTemp != null) ? new BigDecimal(paymentAmountTemp) : null, cursor.getLong(cursor.getColumnIndex("textTimestamp")), cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                    cursor.getInt(cursor.getColumnIndex("messageState")), cursor.getInt(cursor.getColumnIndex("paymentRequestState")), cursor.getInt(cursor.getColumnIndex("messageRead")) == 1, cursor.getString(cursor.getColumnIndex("messageGroupAppId")), cursor.getLong(cursor.getColumnIndex("messageGroupId")),
                    cursor.getLong(cursor.getColumnIndex("groupId")), cursor.getInt(cursor.getColumnIndex("changeGroup")) == 1, cursor.getString(cursor.getColumnIndex("fromNumber")), cursor.getString(cursor.getColumnIndex("toNumber")), cursor.getInt(cursor.getColumnIndex("messageGroupCount")), cursor.getInt(cursor.getColumnIndex("encrypted")) == 1,
                    cursor.getInt(cursor.getColumnIndex("userUpToDate")) == 1, (residualRequestAmountTemp != null) ? new BigDecimal(residualRequestAmountTemp) : null, cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1, cursor.getString(cursor.getColumnIndex("picturePreview")), "", cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1, cursor.getString(cursor.getColumnIndex("gpsPosition")), Integer.valueOf(cursor.getInt(cursor.getColumnIndex("mediaDuration"))),
                    cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1, cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1, cursor.getString(cursor.getColumnIndex("customStatusFlag")), cursor.getInt(cursor.getColumnIndex("hasContact")) == 1, cursor.getString(cursor.getColumnIndex("contact")));
        }
        // The cursor is closed on both paths, found and not found. An exception thrown while
        // building the bean would skip this close.
        cursor.close();

        return db;
    }

    public DBMessageBean getLastPaymentMessage(String interlocutorPhone) {

        DBMessageBean db = null;

        // Within the parenthesis, a state is either not 1 or not 2... as written, both operands
        // test "!= 1". So this branch keeps payments and requests whose paymentRequestState is not
        // 1. The later query takes the rows this one leaves out.
        String selectQuery = "SELECT  * FROM messages WHERE interlocutorPhone = ? AND (payment = 1 OR ((paymentRequestState != 1 OR paymentRequestState != 1) AND paymentRequest = 1)) ORDER BY paymentTimestamp ASC";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(interlocutorPhone)});

        if (cursor.moveToLast()) {

            String paymentAmountTemp = cursor.getString(cursor.getColumnIndex("paymentAmount"));

            String residualRequestAmountTemp = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));

            db = new DBMessageBean(cursor.getLong(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("appId")), cursor.getString(cursor.getColumnIndex("interlocutorPhone")), cursor.getInt(cursor.getColumnIndex("incoming")) == 1, cursor.getString(cursor.getColumnIndex("text")),
                    cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1, cursor.getInt(cursor.getColumnIndex("payment")) == 1, (paymentAmountTemp != null) ? new BigDecimal(paymentAmountTemp) : null, cursor.getLong(cursor.getColumnIndex("textTimestamp")), cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                    cursor.getInt(cursor.getColumnIndex("messageState")), cursor.getInt(cursor.getColumnIndex("paymentRequestState")), cursor.getInt(cursor.getColumnIndex("messageRead")) == 1, cursor.getString(cursor.getColumnIndex("messageGroupAppId")), cursor.getLong(cursor.getColumnIndex("messageGroupId")),
                    cursor.getLong(cursor.getColumnIndex("groupId")), cursor.getInt(cursor.getColumnIndex("changeGroup")) == 1, cursor.getString(cursor.getColumnIndex("fromNumber")), cursor.getString(cursor.getColumnIndex("toNumber")), cursor.getInt(cursor.getColumnIndex("messageGroupCount")), cursor.getInt(cursor.getColumnIndex("encrypted")) == 1,
                    cursor.getInt(cursor.getColumnIndex("userUpToDate")) == 1, (residualRequestAmountTemp != null) ? new BigDecimal(residualRequestAmountTemp) : null, cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1, cursor.getString(cursor.getColumnIndex("picturePreview")), "", cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1, cursor.getString(cursor.getColumnIndex("gpsPosition")),
                    Integer.valueOf(cursor.getInt(cursor.getColumnIndex("mediaDuration"))), cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1, cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1, cursor.getString(cursor.getColumnIndex("customStatusFlag")), cursor.getInt(cursor.getColumnIndex("hasContact")) == 1, cursor.getString(cursor.getColumnIndex("contact")));
        }
        cursor.close();

        // The second query runs only when the first one matched no row. The same database handle
        // is reused for it.
        if(db != null) return db;

        // Fallback for when the first query finds no row. It keeps only requests whose
        // paymentRequestState is 1 or 2, plus any payment. So the newest of these rows is returned
        // only when the first query returned nothing.
        selectQuery = "SELECT  * FROM messages WHERE interlocutorPhone = ? AND (payment = 1 OR (paymentRequest = 1 AND (paymentRequestState = 1 OR paymentRequestState = 2))) ORDER BY paymentTimestamp ASC";

        cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(interlocutorPhone)});

        if (cursor.moveToLast()) {

            String paymentAmountTemp = cursor.getString(cursor.getColumnIndex("paymentAmount"));

            String residualRequestAmountTemp = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));

            db = new DBMessageBean(cursor.getLong(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("appId")), cursor.getString(cursor.getColumnIndex("interlocutorPhone")), cursor.getInt(cursor.getColumnIndex("incoming")) == 1, cursor.getString(cursor.getColumnIndex("text")),
                    cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1, cursor.getInt(cursor.getColumnIndex("payment")) == 1, (paymentAmountTemp != null) ? new BigDecimal(paymentAmountTemp) : null, cursor.getLong(cursor.getColumnIndex("textTimestamp")), cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                    cursor.getInt(cursor.getColumnIndex("messageState")), cursor.getInt(cursor.getColumnIndex("paymentRequestState")), cursor.getInt(cursor.getColumnIndex("messageRead")) == 1, cursor.getString(cursor.getColumnIndex("messageGroupAppId")), cursor.getLong(cursor.getColumnIndex("messageGroupId")),
                    cursor.getLong(cursor.getColumnIndex("groupId")), cursor.getInt(cursor.getColumnIndex("changeGroup")) == 1, cursor.getString(cursor.getColumnIndex("fromNumber")), cursor.getString(cursor.getColumnIndex("toNumber")), cursor.getInt(cursor.getColumnIndex("messageGroupCount")), cursor.getInt(cursor.getColumnIndex("encrypted")) == 1,
                    cursor.getInt(cursor.getColumnIndex("userUpToDate")) == 1, (residualRequestAmountTemp != null) ? new BigDecimal(residualRequestAmountTemp) : null, cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1, cursor.getString(cursor.getColumnIndex("picturePreview")), "", cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1, cursor.getString(cursor.getColumnIndex("gpsPosition")),
                    Integer.valueOf(cursor.getInt(cursor.getColumnIndex("mediaDuration"))), cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1, cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1, cursor.getString(cursor.getColumnIndex("customStatusFlag")), cursor.getInt(cursor.getColumnIndex("hasContact")) == 1, cursor.getString(cursor.getColumnIndex("contact")));
        }
        cursor.close();

        return db;
    }

    public DBMessageBean getLastPaymentMessageByGroupIdToNumber(String groupId, String to) {

        DBMessageBean db = null;

        // The first pass looks only at requests sent to this number with paymentRequestState 0.
        // The newest of those by paymentTimestamp wins.
        String selectQuery = "SELECT  * FROM messages WHERE groupId = ? AND toNumber = ? AND (paymentRequestState = 0 AND paymentRequest = 1) ORDER BY paymentTimestamp ASC";

        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(groupId), String.valueOf(to)});

        if (cursor.moveToLast()) {

            String paymentAmountTemp = cursor.getString(cursor.getColumnIndex("paymentAmount"));

            String residualRequestAmountTemp = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));

            db = new DBMessageBean(cursor.getLong(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("appId")), cursor.getString(cursor.getColumnIndex("interlocutorPhone")), cursor.getInt(cursor.getColumnIndex("incoming")) == 1, cursor.getString(cursor.getColumnIndex("text")),
                    cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1, cursor.getInt(cursor.getColumnIndex("payment")) == 1, (paymentAmountTemp != null) ? new BigDecimal(paymentAmountTemp) : null, cursor.getLong(cursor.getColumnIndex("textTimestamp")), cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                    cursor.getInt(cursor.getColumnIndex("messageState")), cursor.getInt(cursor.getColumnIndex("paymentRequestState")), cursor.getInt(cursor.getColumnIndex("messageRead")) == 1, cursor.getString(cursor.getColumnIndex("messageGroupAppId")), cursor.getLong(cursor.getColumnIndex("messageGroupId")),
                    cursor.getLong(cursor.getColumnIndex("groupId")), cursor.getInt(cursor.getColumnIndex("changeGroup")) == 1, cursor.getString(cursor.getColumnIndex("fromNumber")), cursor.getString(cursor.getColumnIndex("toNumber")), cursor.getInt(cursor.getColumnIndex("messageGroupCount")), cursor.getInt(cursor.getColumnIndex("encrypted")) == 1,
                    cursor.getInt(cursor.getColumnIndex("userUpToDate")) == 1, (residualRequestAmountTemp != null) ? new BigDecimal(residualRequestAmountTemp) : null, cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1, cursor.getString(cursor.getColumnIndex("picturePreview")), "", cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1, cursor.getString(cursor.getColumnIndex("gpsPosition")),
                    Integer.valueOf(cursor.getInt(cursor.getColumnIndex("mediaDuration"))), cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1, cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1, cursor.getString(cursor.getColumnIndex("customStatusFlag")), cursor.getInt(cursor.getColumnIndex("hasContact")) == 1, cursor.getString(cursor.getColumnIndex("contact")));
        }
        cursor.close();

        // If no state-0 request exists, the search widens to any payment or request for the same
        // group and recipient.
        if(db != null) return db;

        // Unlike the text query, this one has no fromNumber branch, so rows with a NULL toNumber
        // never match.
        selectQuery = "SELECT  * FROM messages WHERE groupId = ? AND toNumber = ? AND (payment = 1 OR paymentRequest = 1) ORDER BY paymentTimestamp ASC";

        cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(groupId), String.valueOf(to)});

        if (cursor.moveToLast()) {

            String paymentAmountTemp = cursor.getString(cursor.getColumnIndex("paymentAmount"));

            String residualRequestAmountTemp = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));

            db = new DBMessageBean(cursor.getLong(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("appId")), cursor.getString(cursor.getColumnIndex("interlocutorPhone")), cursor.getInt(cursor.getColumnIndex("incoming")) == 1, cursor.getString(cursor.getColumnIndex("text")),
                    cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1, cursor.getInt(cursor.getColumnIndex("payment")) == 1, (paymentAmountTemp != null) ? new BigDecimal(paymentAmountTemp) : null, cursor.getLong(cursor.getColumnIndex("textTimestamp")), cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                    cursor.getInt(cursor.getColumnIndex("messageState")), cursor.getInt(cursor.getColumnIndex("paymentRequestState")), cursor.getInt(cursor.getColumnIndex("messageRead")) == 1, cursor.getString(cursor.getColumnIndex("messageGroupAppId")), cursor.getLong(cursor.getColumnIndex("messageGroupId")),
                    cursor.getLong(cursor.getColumnIndex("groupId")), cursor.getInt(cursor.getColumnIndex("changeGroup")) == 1, cursor.getString(cursor.getColumnIndex("fromNumber")), cursor.getString(cursor.getColumnIndex("toNumber")), cursor.getInt(cursor.getColumnIndex("messageGroupCount")), cursor.getInt(cursor.getColumnIndex("encrypted")) == 1,
                    cursor.getInt(cursor.getColumnIndex("userUpToDate")) == 1, (residualRequestAmountTemp != null) ? new BigDecimal(residualRequestAmountTemp) : null, cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1, cursor.getString(cursor.getColumnIndex("picturePreview")), "", cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1, cursor.getString(cursor.getColumnIndex("gpsPosition")),
                    Integer.valueOf(cursor.getInt(cursor.getColumnIndex("mediaDuration"))), cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1, cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1, cursor.getString(cursor.getColumnIndex("customStatusFlag")), cursor.getInt(cursor.getColumnIndex("hasContact")) == 1, cursor.getString(cursor.getColumnIndex("contact")));

        }
        cursor.close();

        return db;
    }



    public void setIsMute(long groupId, boolean isMute) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        // ContentValues stores a boolean as it is given, and SQLite saves it as 1 or 0. That
        // matches the "== 1" checks used when reading flags back.
        contentValues.put("mute", isMute);
        // The id is spliced into the where clause as a quoted literal. SQLite's type affinity
        // still lets it match a numeric groupId column. Every row with that groupId is updated,
        // and none are touched if there is no match.
        database.update("groupChat", contentValues, "groupId = '" + String.valueOf(groupId) + "'", null);
    }

    public void setGroupReadOnly(long groupId, boolean groupReadOnl) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("groupReadOnly", groupReadOnl);
        database.update("groupChat", contentValues, "groupId = '" + String.valueOf(groupId) + "'", null);
    }

    public void setGroupName(long groupId, String groupName) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("name", groupName);
        database.update("groupChat", contentValues, "groupId = '" + String.valueOf(groupId) + "'", null);
    }

    public void setCustomStatusFlag(long id) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        // The same fixed flag value is written every time. No method here clears it again.
        contentValues.put("customStatusFlag", "P2P_STATUS_ERROR");
        // The update goes by the message id, not appId. Rows whose id has not yet been set by
        // setMessageId would not be reached.
        database.update("messages", contentValues, "id = '" + String.valueOf(id) + "'", null);
    }

    public void setCustomStatusFlagForGroup(String appId) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("customStatusFlag", "P2P_STATUS_ERROR");
        // Every message row sharing this appId gets the error flag.
        database.update("messages", contentValues, "appId = ?", new String[]{String.valueOf(appId)});
    }

    public void setGroupImage(long groupId, String image) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("image", image);
        database.update("groupChat", contentValues, "groupId = '" + String.valueOf(groupId) + "'", null);
    }

    public void setMessageId(String appId, long id) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        // This replaces the id column of all rows with the given appId. Reads here take id with
        // getLong, so the value is stored as an integer.
        contentValues.put("id", id);
        database.update("messages", contentValues, "appId = ?", new String[]{String.valueOf(appId)});
    }

    public void setMessageGroupId(String appId, long messageGroupId) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("messageGroupId", messageGroupId);
        // The value is written to the messageGroupId column, which is separate from groupId.
        database.update("messages", contentValues, "appId = ?", new String[]{String.valueOf(appId)});
    }

    public void setMessageImagePreview(String appId, String base64, boolean fromGallery) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        // The preview string is stored as given. A null value clears the column.
        contentValues.put("picturePreview", base64);
        // The flag is stored as an explicit 1 or 0, so reading it back with "== 1" gives the same
        // boolean.
        contentValues.put("pictureFromGallery", Integer.valueOf(fromGallery ? 1 : 0));
        database.update("messages", contentValues, "appId = ?", new String[]{String.valueOf(appId)});
    }

}
