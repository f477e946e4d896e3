package com.quarino.youp2p.utils.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.quarino.youp2p.utils.Utils;

import it.zalravel.mobile.chatcash.services.output.ChatConfigurationGeoOutputObject;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.common.creditcard.services.output.CardLimits;
import it.zalravel.mobile.common.creditcard.services.output.Limits;
import it.zalravel.mobile.common.creditcard.services.output.MobileLimits;
import it.zalravel.mobile.common.userprofile.services.output.RapportoPlus;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * Inserts one geo configuration row per list element, all under the same phone number. A null
     * list inserts nothing. Existing rows are not removed here, so calling this twice duplicates
     * them.
     */
    private void insertDynamicChatCongGeo(List<ChatConfigurationGeoOutputObject> list, String phoneNumber) {
        if (list != null) {
            SQLiteDatabase db = getWritableDatabase();
            for (ChatConfigurationGeoOutputObject confGeo : list) {
                db.insert("dynamicChatConfGeo", null, getContentValuesFromDynamicChatConfGeoOutput(confGeo, phoneNumber));
            }
        }
    }

    /**
     * Writes an incoming dynamic chat over the stored one for the same phone number, rebuilds its
     * geo rows, and passes the resulting custom name to the linked credit card profile. Returns
     * that custom name.
     */
    public String updateExistingDynamicChat(RetrieveDynamicChatOutputObject dynamicChatOutput, boolean updateLastUpdate) {
        SQLiteDatabase db = getWritableDatabase();
        DBRetrieveDynamicChatOutputBean storedChat = getDynamicChat(dynamicChatOutput.getPhoneNumber());
        String customName;
        // A changed incoming name becomes the custom name, while the stored name is kept
        if (!storedChat.getName().equals(dynamicChatOutput.getName())) {
            customName = dynamicChatOutput.getName();
            dynamicChatOutput.setName(storedChat.getName());
        } else {
            customName = storedChat.getCustomName();
        }
        ContentValues cv = getContentValuesFromDynamicChatOutput(dynamicChatOutput, customName);
        // lastUpdate is left untouched when the flag is false, so it keeps the time of the last
        // update that asked for it.
        if (updateLastUpdate) {
            cv.put("lastUpdate", getSimpleDateFormat().format(new Date()));
        }
        String strArr[] = new String[1];
        strArr[0] = String.valueOf(dynamicChatOutput.getPhoneNumber());
        // Only the dynamicChat row is updated; its geo configuration rows are replaced below by
        // delete-then-insert. With a null incoming list the old geo rows are still deleted and
        // none are inserted, leaving the chat with no geo configuration.
        db.update("dynamicChat", cv, "phoneNumber= ? ", strArr);
        // The delete must run before the insert, otherwise rows already stored for this phone
        // number would sit beside the new ones.
        db.delete("dynamicChatConfGeo", "phoneNumber = ? ", strArr);
        insertDynamicChatCongGeo(dynamicChatOutput.getListChatConfGeo(), dynamicChatOutput.getPhoneNumber());
        // The credit card profile is found by its idMovRapp, which is the chat phone number after
        // Utils.formatFromDynamicChatConfigurationForCreditCards rewrites it.
        DBCreditCardProfilePlusOutputBean creditCardProfile = getCreditCardProfilePlusOutputFromDynamicChatPhone(
                Utils.formatFromDynamicChatConfigurationForCreditCards(dynamicChatOutput.getPhoneNumber()));
        // The custom name spreads to the linked profile only when it differs from the one stored
        // there and the profile's idChatRapp is not "B". A null customName makes the equals call
        // throw.
        if (creditCardProfile != null
                && !customName.equals(creditCardProfile.getCustomName())
                && !"B".equals(creditCardProfile.getIdChatRapp())) {
            updateCreditCardProfilePlusOutputCustomName(creditCardProfile.getIdRapportoPlus(), customName);
        }
        return customName;
    }

    /**
     * A new formatter on every call, since SimpleDateFormat is not thread-safe. The pattern yields
     * text such as "2024-01-31 14:05:09", in local time.
     */
    private SimpleDateFormat getSimpleDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public DBRetrieveDynamicChatOutputBean getDynamicChat(String phoneNumber) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor chatcursor = db.rawQuery("SELECT * FROM dynamicChat WHERE phoneNumber = ? ", new String[]{phoneNumber});
        DBRetrieveDynamicChatOutputBean bean = null;
        try {
            // moveToLast means that if several rows share a phone number, the last one returned is
            // used. No row gives null.
            if (chatcursor.moveToLast()) {
                bean = getDBDynamicChatBeanFromCursor(chatcursor);
                // The geo list is read in its own query and is an empty list, never null, when no
                // geo rows exist.
                bean.setListChatConfGeo(getListDynamicChatConfGeo(phoneNumber));
            }
        } finally {
            chatcursor.close();
        }
        return bean;
    }

    private List<DBChatConfigurationGeoOutputBean> getListDynamicChatConfGeo(String phoneNumber) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor chatcursor = db.rawQuery("SELECT * FROM dynamicChatConfGeo WHERE phoneNumber = ? ", new String[]{phoneNumber});
        List<DBChatConfigurationGeoOutputBean> list = new ArrayList<>();
        try {
            if (chatcursor.moveToFirst())
                do {
                    list.add(getDBChatConfigurationGeoOutputBeanFromCursor(chatcursor));
                } while (chatcursor.moveToNext());
        } finally {
            chatcursor.close();
        }
        return list;
    }

    /**
     * Clears dynamicChat only. Rows in dynamicChatConfGeo are not deleted and stay keyed by their
     * phone numbers.
     */
    public void deleteAllDynamicChats() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("dynamicChat", null, null);
    }


    /**
     * Deletes the chat row alone; its dynamicChatConfGeo rows are left in place.
     */
    public void deleteDynamicChat(String phoneNumber) {
        SQLiteDatabase db = getWritableDatabase();
        String strArr[] = new String[1];
        strArr[0] = phoneNumber;
        db.delete("dynamicChat", "phoneNumber= ?", strArr);
    }

    public List<RapportoPlus> getAllRapportoPlus() {
        List<RapportoPlus> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();

        String query = "SELECT * FROM rapportoPlus";
        Cursor cursor = db.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    list.add(getRapportoPlusFromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private RapportoPlus getRapportoPlusFromCursor(Cursor cursor) {
        RapportoPlus rapportoPlus = new RapportoPlus();
        rapportoPlus.setIndice(cursor.getInt(cursor.getColumnIndex("indice")));
        rapportoPlus.setIdRapportoPlus(cursor.getString(cursor.getColumnIndex("idRapportoPlus")));
        rapportoPlus.setDescrizione(cursor.getString(cursor.getColumnIndex("descrizione")));
        rapportoPlus.setCodStato(cursor.getString(cursor.getColumnIndex("codStato")));
        rapportoPlus.setStato(cursor.getString(cursor.getColumnIndex("stato")));
        // Booleans are stored as integers, and only exactly 1 reads back as true. Any other value,
        // including NULL read as 0, reads as false.
        rapportoPlus.setPrincipale(cursor.getInt(cursor.getColumnIndex("principale")) == 1);
        rapportoPlus.setNotifiche(cursor.getInt(cursor.getColumnIndex("notifiche")) == 1);
        rapportoPlus.setVisualizza(cursor.getInt(cursor.getColumnIndex("visualizza")) == 1);
        rapportoPlus.setIdMovRapp(cursor.getString(cursor.getColumnIndex("idMovRapp")));
        rapportoPlus.setTipologia(cursor.getString(cursor.getColumnIndex("tipologia")));
        rapportoPlus.setMuted(cursor.getInt(cursor.getColumnIndex("muted")) == 1);
        return rapportoPlus;
    }

    /**
     * Returns null when no row has this id. With duplicate ids the last row returned wins.
     */
    public RapportoPlus getRapportoPlus(String id) {
        RapportoPlus rapportoPlus = null;
        SQLiteDatabase db = getWritableDatabase();
        String query = "SELECT * FROM rapportoPlus WHERE idRapportoPlus = ? ";
        Cursor cursor = db.rawQuery(query, new String[]{id});
        // If getRapportoPlusFromCursor throws, this cursor is not closed, because there is no
        // finally block here.
        if (cursor.moveToLast())
            rapportoPlus = getRapportoPlusFromCursor(cursor);
        cursor.close();
        return rapportoPlus;
    }

    public boolean checkRapportoPlusExist(String id) {
        SQLiteDatabase db = getWritableDatabase();
        String query = "SELECT * FROM rapportoPlus WHERE idRapportoPlus = ? ";
        Cursor cursor = db.rawQuery(query, new String[]{id});
        boolean result = cursor.getCount() > 0;
        cursor.close();
        return result;
    }

    /**
     * Updates the existing row when the id is present and inserts otherwise. The check and the
     * write are separate statements, so two concurrent saves of a new id can both insert.
     */
    public void saveRapportoPlus(RapportoPlus rapportoPlus) {
        boolean exists = checkRapportoPlusExist(rapportoPlus.getIdRapportoPlus());
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("indice", rapportoPlus.getIndice());
        cv.put("idRapportoPlus", rapportoPlus.getIdRapportoPlus());
        cv.put("descrizione", rapportoPlus.getDescrizione());
        cv.put("codStato", rapportoPlus.getCodStato());
        cv.put("stato", rapportoPlus.getStato());
        // ContentValues stores the boolean, which SQLite keeps as 1 or 0, matching the "== 1"
        // check when reading back.
        cv.put("principale", rapportoPlus.isPrincipale());
        cv.put("notifiche", rapportoPlus.isNotifiche());
        cv.put("visualizza", rapportoPlus.isVisualizza());
        cv.put("idMovRapp", rapportoPlus.getIdMovRapp());
        cv.put("tipologia", rapportoPlus.getTipologia());
        cv.put("muted", rapportoPlus.isMuted());
        if (exists)
            db.update("rapportoPlus", cv, "idRapportoPlus = ?", new String[]{rapportoPlus.getIdRapportoPlus()});
        else
            db.insert("rapportoPlus", null, cv);
    }

    private DBCreditCardProfilePlusOutputBean getDBCreditCardProfilePlusOutputBeanFromCursor(Cursor chatcursor) {
        DBCreditCardProfilePlusOutputBean bean = new DBCreditCardProfilePlusOutputBean();
        bean.setIdRapportoPlus(chatcursor.getString(chatcursor.getColumnIndex("idRapportoPlus")));
        bean.setIdChatRapp(chatcursor.getString(chatcursor.getColumnIndex("idChatRapp")));
        bean.setIdMovRapp(chatcursor.getString(chatcursor.getColumnIndex("idMovRapp")));
        bean.setStatus(chatcursor.getString(chatcursor.getColumnIndex("status")));
        bean.setStatusComplete(chatcursor.getString(chatcursor.getColumnIndex("statusComplete")));
        bean.setStatusDescription(chatcursor.getString(chatcursor.getColumnIndex("statusDescription")));
        bean.setCfStatus(chatcursor.getString(chatcursor.getColumnIndex("cfStatus")));
        bean.setCfStatusDescription(chatcursor.getString(chatcursor.getColumnIndex("cfStatusDescription")));
        bean.setPan(chatcursor.getString(chatcursor.getColumnIndex("pan")));
        // requestDate is read as epoch milliseconds. A NULL column reads as 0 and becomes the
        // epoch date, not null.
        long requestDate = chatcursor.getLong(chatcursor.getColumnIndex("requestDate"));
        Date dateObj = new Date(requestDate);
        bean.setRequestDate(dateObj);
        bean.setEnablePurchase(chatcursor.getString(chatcursor.getColumnIndex("enablePurchase")));
        bean.setEnabledPurchaseDescription(chatcursor.getString(chatcursor.getColumnIndex("enabledPurchaseDescription")));
        bean.setEnableForeignCountries(chatcursor.getString(chatcursor.getColumnIndex("enableForeignCountries")));
        bean.setEnabledForeignCountriesDescription(chatcursor.getString(chatcursor.getColumnIndex("enabledForeignCountriesDescription")));
        bean.setEnabledForeignCountriesType(chatcursor.getString(chatcursor.getColumnIndex("enabledForeignCountriesType")));
        bean.setEnableNotifications(chatcursor.getInt(chatcursor.getColumnIndex("enableNotifications")) == 1);
        bean.setRecipient(chatcursor.getString(chatcursor.getColumnIndex("recipient")));
        bean.setAtDestination(chatcursor.getString(chatcursor.getColumnIndex("atDestination")));
        bean.setBuilding(chatcursor.getString(chatcursor.getColumnIndex("building")));
        bean.setAddress(chatcursor.getString(chatcursor.getColumnIndex("address")));
        bean.setAddressNumber(chatcursor.getString(chatcursor.getColumnIndex("addressNumber")));
        bean.setZipCode(chatcursor.getString(chatcursor.getColumnIndex("zipCode")));
        bean.setLocality(chatcursor.getString(chatcursor.getColumnIndex("locality")));
        bean.setProvince(chatcursor.getString(chatcursor.getColumnIndex("province")));
        bean.setCountry(chatcursor.getString(chatcursor.getColumnIndex("country")));
        bean.setCanShowRequestResend(chatcursor.getInt(chatcursor.getColumnIndex("canShowRequestResend")) == 1);

        CardLimits cardLimits = new CardLimits();
        // Amounts are stored as text and parsed into BigDecimal to keep their exact decimal value.
        // Null or empty text becomes a null limit. Any other text that is not a number makes the
        // BigDecimal constructor throw and fails the whole read.
        String temp = chatcursor.getString(chatcursor.getColumnIndex("atmGG"));
        cardLimits.setAtmGG(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("atmRE"));
        cardLimits.setAtmRE(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("posGG"));
        cardLimits.setPosGG(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("posRE"));
        cardLimits.setPosRE(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("webGG"));
        cardLimits.setWebGG(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("webRE"));
        cardLimits.setWebRE(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);

        MobileLimits mobileLimits = new MobileLimits();
        temp = chatcursor.getString(chatcursor.getColumnIndex("yearlyLimit"));
        mobileLimits.setYearlyLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("yearlyLimitResidual"));
        mobileLimits.setYearlyLimitResidual(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("monthlyLimit"));
        mobileLimits.setMonthlyLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("monthlyLimitResidual"));
        mobileLimits.setMonthlyLimitResidual(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("dailyLimit"));
        mobileLimits.setDailyLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("dailyLimitResidual"));
        mobileLimits.setDailyLimitResidual(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("dailyAlreadySent"));
        mobileLimits.setDailyAlreadySent(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("transactionLimit"));
        mobileLimits.setTransactionLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("chargeResidualLimit"));
        mobileLimits.setChargeResidualLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("chargeBonificoLimit"));
        mobileLimits.setChargeBonificoLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("chargeVPOSLimit"));
        mobileLimits.setChargeVPOSLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("chargeYouWebLimit"));
        mobileLimits.setChargeYouWebLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("chargeATMLimit"));
        mobileLimits.setChargeATMLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("chargeAppLimit"));
        mobileLimits.setChargeAppLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("chargeCCLimit"));
        mobileLimits.setChargeCCLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("chargeYouCardLimit"));
        mobileLimits.setChargeYouCardLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("chargeK2Limit"));
        mobileLimits.setChargeK2Limit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("dailyPhoneChargeLimit"));
        mobileLimits.setDailyPhoneChargeLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("singlePhoneChargeLimit"));
        mobileLimits.setSinglePhoneChargeLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("annualRefundLimit"));
        mobileLimits.setAnnualRefundLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("annualRefundUsage"));
        mobileLimits.setAnnualRefundUsage(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("dailyPhoneChargeResidual"));
        mobileLimits.setDailyPhoneChargeResidual(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("p2pMIN"));
        mobileLimits.setP2pMIN(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("p2pMAX"));
        mobileLimits.setP2pMAX(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);

        // The profile bean always carries a Limits object with both card and mobile parts present,
        // even when every amount inside them is null.
        Limits limits = new Limits();
        limits.setCardLimits(cardLimits);
        limits.setMobileLimits(mobileLimits);
        bean.setLimits(limits);
        temp = chatcursor.getString(chatcursor.getColumnIndex("balance"));
        bean.setBalance(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        temp = chatcursor.getString(chatcursor.getColumnIndex("maxP2PLimit"));
        bean.setMaxP2PLimit(temp != null && !temp.isEmpty() ? new BigDecimal(temp) : null);
        bean.setCustomName(chatcursor.getString(chatcursor.getColumnIndex("customName")));
        bean.setMuted(chatcursor.getInt(chatcursor.getColumnIndex("muted")) == 1);
        bean.setTipologia(chatcursor.getString(chatcursor.getColumnIndex("tipologia")));
        return bean;
    }

    /**
     * Returns null when no profile has this idRapportoPlus. With several matches the last row
     * returned is used.
     */
    public DBCreditCardProfilePlusOutputBean getCreditCardProfilePlusOutput(String idRapportoPlus) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor chatcursor = db.rawQuery("SELECT * FROM creditCardProfilePlus WHERE idRapportoPlus = ? ", new String[]{idRapportoPlus});
        DBCreditCardProfilePlusOutputBean bean = null;
        // If mapping the row throws, for example on a malformed amount, the cursor is not closed
        // because there is no finally block.
        if (chatcursor.moveToLast()) {
            bean = getDBCreditCardProfilePlusOutputBeanFromCursor(chatcursor);
        }
        chatcursor.close();
        return bean;
    }

    /**
     * The argument is compared with idMovRapp, so it must already be in the credit card format and
     * not in the raw chat phone number form.
     */
    public DBCreditCardProfilePlusOutputBean getCreditCardProfilePlusOutputFromDynamicChatPhone(String phoneNumber) {
        SQLiteDatabase db = getWritableDatabase();
        String query = "SELECT * FROM creditCardProfilePlus WHERE idMovRapp = ? ";
        Cursor chatcursor = db.rawQuery(query, new String[]{phoneNumber});
        DBCreditCardProfilePlusOutputBean bean = null;
        if (chatcursor.moveToLast()) {
            bean = getDBCreditCardProfilePlusOutputBeanFromCursor(chatcursor);
        }
        chatcursor.close();
        return bean;
    }

}
