package com.quarino.youp2p.utils.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import it.zalravel.mobile.common.creditcard.services.output.CardLimits;
import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;
import it.zalravel.mobile.common.creditcard.services.output.MobileLimits;

/**
 * SQLite access for the creditCardProfilePlus table, one row per idRapportoPlus. Rows are written
 * from service profile output and from locally edited beans.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Inserts or refreshes the row for idRappPlus from a service profile. It preserves the user's
     * local choices (muted, and usually customName) across refreshes. There is no transaction, so
     * the lookup and the write are separate statements.
     */
    public void saveCreditCardProfilePlusOutput(final String idRappPlus, final String cod, final String idMovRapp,
                                                final CreditCardProfilePlusOutput creditCardProfilePlusOutput, final String customName,
                                                final boolean muted, final String tipologia, final boolean forceCustomName) {

        // The writable database is opened on every call. The insert or update result is ignored,
        // so a failed write is not reported to the caller.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        // non-zero when a row for this id already exists: update instead of insert
        int deleteSuccess = 0;
        // This lookup decides between update and insert. It also supplies the previous customName
        // and muted values used further down, so it has to run before those columns are filled.
        DBCreditCardProfilePlusOutputBean oldPlus = getCreditCardProfilePlusOutput(idRappPlus);
        if (oldPlus!=null)
            deleteSuccess=1;

        cv.put("idRapportoPlus", idRappPlus);
        cv.put("idChatRapp", cod);
        cv.put("idMovRapp", idMovRapp);
        // With a null profile, only the ids, customName, muted and tipologia are written. On an
        // update, every other column keeps its stored value. On an insert, those columns are left
        // for the table to default.
        if (creditCardProfilePlusOutput != null) {
            cv.put("status", creditCardProfilePlusOutput.getStatus());
            cv.put("statusComplete", creditCardProfilePlusOutput.getStatusComplete());
            cv.put("statusDescription", creditCardProfilePlusOutput.getStatusDescription());
            cv.put("cfStatus", creditCardProfilePlusOutput.getCfStatus());
            cv.put("cfStatusDescription", creditCardProfilePlusOutput.getCfStatusDescription());
            cv.put("pan", creditCardProfilePlusOutput.getPan());
            // The request date is stored as its getTime() long so it can go into a numeric column.
            // A null date becomes NULL.
            cv.put("requestDate", creditCardProfilePlusOutput.getRequestDate() != null ? creditCardProfilePlusOutput.getRequestDate().getTime() : null);
            cv.put("enablePurchase", creditCardProfilePlusOutput.getEnablePurchase());
            cv.put("enabledPurchaseDescription", creditCardProfilePlusOutput.getEnabledPurchaseDescription());
            cv.put("enableForeignCountries", creditCardProfilePlusOutput.getEnableForeignCountries());
            cv.put("enabledForeignCountriesDescription", creditCardProfilePlusOutput.getEnabledPurchaseDescription());
            cv.put("enabledForeignCountriesType", creditCardProfilePlusOutput.getEnabledForeignCountriesType());
            cv.put("enableNotifications", creditCardProfilePlusOutput.isEnableNotifications());
            cv.put("recipient", creditCardProfilePlusOutput.getRecipient());
            cv.put("atDestination", creditCardProfilePlusOutput.getAtDestination());
            cv.put("building", creditCardProfilePlusOutput.getBuilding());
            cv.put("address", creditCardProfilePlusOutput.getAddress());
            cv.put("addressNumber", creditCardProfilePlusOutput.getAddressNumber());
            cv.put("zipCode", creditCardProfilePlusOutput.getZipCode());
            cv.put("locality", creditCardProfilePlusOutput.getLocality());
            cv.put("province", creditCardProfilePlusOutput.getProvince());
            cv.put("country", creditCardProfilePlusOutput.getCountry());
            cv.put("canShowRequestResend", creditCardProfilePlusOutput.isCanShowRequestResend());

            // A missing limits object, or a missing card or mobile group inside it, skips those
            // columns entirely. An update then keeps the stored limits rather than clearing them.
            // A single null limit inside a present group is written as null.
            if (creditCardProfilePlusOutput.getLimits() != null) {
                CardLimits cardLimits = creditCardProfilePlusOutput.getLimits().getCardLimits();
                MobileLimits mobileLimits = creditCardProfilePlusOutput.getLimits().getMobileLimits();

                if (cardLimits != null) {
                    // Limits are stored as their toString() text, not as numbers. Readers must
                    // parse them back, and a null limit stays SQL NULL rather than the string
                    // "null".
                    cv.put("atmGG", cardLimits.getAtmGG() != null ? cardLimits.getAtmGG().toString() : null);
                    cv.put("atmRE", cardLimits.getAtmRE() != null ? cardLimits.getAtmRE().toString() : null);
                    cv.put("posGG", cardLimits.getPosGG() != null ? cardLimits.getPosGG().toString() : null);
                    cv.put("posRE", cardLimits.getPosRE() != null ? cardLimits.getPosRE().toString() : null);
                    cv.put("webGG", cardLimits.getWebGG() != null ? cardLimits.getWebGG().toString() : null);
                    cv.put("webRE", cardLimits.getWebRE() != null ? cardLimits.getWebRE().toString() : null);
                }

                if (mobileLimits != null) {
                    cv.put("yearlyLimit", mobileLimits.getYearlyLimit() != null ? mobileLimits.getYearlyLimit().toString() : null);
                    cv.put("yearlyLimitResidual", mobileLimits.getYearlyLimitResidual() != null ? mobileLimits.getYearlyLimitResidual().toString() : null);
                    cv.put("monthlyLimit", mobileLimits.getMonthlyLimit() != null ? mobileLimits.getMonthlyLimit().toString() : null);
                    cv.put("monthlyLimitResidual", mobileLimits.getMonthlyLimitResidual() != null ? mobileLimits.getMonthlyLimitResidual().toString() : null);
                    cv.put("dailyLimit", mobileLimits.getDailyLimit() != null ? mobileLimits.getDailyLimit().toString() : null);
                    cv.put("dailyLimitResidual", mobileLimits.getDailyLimitResidual() != null ? mobileLimits.getDailyLimitResidual().toString() : null);
                    cv.put("dailyAlreadySent", mobileLimits.getDailyAlreadySent() != null ? mobileLimits.getDailyAlreadySent().toString() : null);
                    cv.put("transactionLimit", mobileLimits.getTransactionLimit() != null ? mobileLimits.getTransactionLimit().toString() : null);
                    cv.put("chargeResidualLimit", mobileLimits.getChargeResidualLimit() != null ? mobileLimits.getChargeResidualLimit().toString() : null);
                    cv.put("chargeBonificoLimit", mobileLimits.getChargeBonificoLimit() != null ? mobileLimits.getChargeBonificoLimit().toString() : null);
                    cv.put("chargeVPOSLimit", mobileLimits.getChargeVPOSLimit() != null ? mobileLimits.getChargeVPOSLimit().toString() : null);
                    cv.put("chargeYouWebLimit", mobileLimits.getChargeYouWebLimit() != null ? mobileLimits.getChargeYouWebLimit().toString() : null);
                    cv.put("chargeATMLimit", mobileLimits.getChargeATMLimit() != null ? mobileLimits.getChargeATMLimit().toString() : null);
                    cv.put("chargeAppLimit", mobileLimits.getChargeAppLimit() != null ? mobileLimits.getChargeAppLimit().toString() : null);
                    cv.put("chargeCCLimit", mobileLimits.getChargeCCLimit() != null ? mobileLimits.getChargeCCLimit().toString() : null);
                    cv.put("chargeYouCardLimit", mobileLimits.getChargeYouCardLimit() != null ? mobileLimits.getChargeYouCardLimit().toString() : null);
                    cv.put("chargeK2Limit", mobileLimits.getChargeK2Limit() != null ? mobileLimits.getChargeK2Limit().toString() : null);
                    cv.put("dailyPhoneChargeLimit", mobileLimits.getDailyPhoneChargeLimit() != null ? mobileLimits.getDailyPhoneChargeLimit().toString() : null);
                    cv.put("singlePhoneChargeLimit", mobileLimits.getSinglePhoneChargeLimit() != null ? mobileLimits.getSinglePhoneChargeLimit().toString() : null);
                    cv.put("annualRefundLimit", mobileLimits.getAnnualRefundLimit() != null ? mobileLimits.getAnnualRefundLimit().toString() : null);
                    cv.put("annualRefundUsage", mobileLimits.getAnnualRefundUsage() != null ? mobileLimits.getAnnualRefundUsage().toString() : null);
                    cv.put("dailyPhoneChargeResidual", mobileLimits.getDailyPhoneChargeResidual() != null ? mobileLimits.getDailyPhoneChargeResidual().toString() : null);
                    cv.put("p2pMIN", mobileLimits.getP2pMIN() != null ? mobileLimits.getP2pMIN().toString() : null);
                    cv.put("p2pMAX", mobileLimits.getP2pMAX() != null ? mobileLimits.getP2pMAX().toString() : null);
                }
            }

            // Balance and the P2P ceiling are stored as text, like the limits, and only when the
            // profile itself is non-null.
            cv.put("balance", creditCardProfilePlusOutput.getBalance() == null ? null : creditCardProfilePlusOutput.getBalance().toString());
            cv.put("maxP2PLimit", creditCardProfilePlusOutput.getMaxP2PLimit() == null ? null : creditCardProfilePlusOutput.getMaxP2PLimit().toString());
        }

        // When cod is "B" the caller's customName always overwrites the stored one. For other
        // codes, an existing row keeps its name unless forceCustomName is set. A new row takes
        // customName as given, even if null.
        if("B".equals(cod))
            cv.put("customName", customName);
        else
            cv.put("customName", forceCustomName ? customName : (oldPlus!=null ? oldPlus.getCustomName() : customName));
        // The stored muted flag always wins over the argument once a row exists, so the muted
        // parameter only takes effect on the first insert. Use
        // updateCreditCardProfilePlusOutputMuted to change it later.
        cv.put("muted", oldPlus!=null ? oldPlus.isMuted() : muted);

        cv.put("tipologia", tipologia);

        // Matching is on idRapportoPlus alone, passed as a bound argument. A null idRappPlus finds
        // no stored row, so it goes down the insert path.
        if (deleteSuccess != 0) {
            db.update("creditCardProfilePlus", cv, "idRapportoPlus = ?", new String[] {idRappPlus});
        }
        else
            db.insert("creditCardProfilePlus", null, cv);
    }

    /**
     * Renames an existing row only. If no row has this idRapportoPlus, nothing is inserted and the
     * call has no effect.
     */
    public void updateCreditCardProfilePlusOutputCustomName(final String idRappPlus, final String customName) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("customName", customName);
        db.update("creditCardProfilePlus", cv, "idRapportoPlus = ?", new String[] {idRappPlus});

    }

    /**
     * Changes the muted flag of an existing row only. No row is created when the id is absent.
     */
    public void updateCreditCardProfilePlusOutputMuted(final String idRappPlus, final boolean muted) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("muted", muted);
        db.update("creditCardProfilePlus", cv, "idRapportoPlus = ?", new String[] {idRappPlus});

    }

    /**
     * Rewrites a stored row from a bean, matched by the bean's own idRapportoPlus. It never
     * inserts. It leaves idChatRapp, idMovRapp, muted and tipologia as they are. The bean must not
     * be null.
     */
    public void updateDBCreditCardProfilePlusOutputBean(final DBCreditCardProfilePlusOutputBean creditCardProfilePlusOutput) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("status", creditCardProfilePlusOutput.getStatus());
        cv.put("statusComplete", creditCardProfilePlusOutput.getStatusComplete());
        cv.put("statusDescription", creditCardProfilePlusOutput.getStatusDescription());
        cv.put("cfStatus", creditCardProfilePlusOutput.getCfStatus());
        cv.put("cfStatusDescription", creditCardProfilePlusOutput.getCfStatusDescription());
        cv.put("pan", creditCardProfilePlusOutput.getPan());
        cv.put("requestDate", creditCardProfilePlusOutput.getRequestDate() != null ? creditCardProfilePlusOutput.getRequestDate().getTime() : null);
        cv.put("enablePurchase", creditCardProfilePlusOutput.getEnablePurchase());
        cv.put("enabledPurchaseDescription", creditCardProfilePlusOutput.getEnabledPurchaseDescription());
        cv.put("enableForeignCountries", creditCardProfilePlusOutput.getEnableForeignCountries());
        cv.put("enabledForeignCountriesDescription", creditCardProfilePlusOutput.getEnabledPurchaseDescription());
        cv.put("enabledForeignCountriesType", creditCardProfilePlusOutput.getEnabledForeignCountriesType());
        cv.put("enableNotifications", creditCardProfilePlusOutput.isEnableNotifications());
        cv.put("recipient", creditCardProfilePlusOutput.getRecipient());
        cv.put("atDestination", creditCardProfilePlusOutput.getAtDestination());
        cv.put("building", creditCardProfilePlusOutput.getBuilding());
        cv.put("address", creditCardProfilePlusOutput.getAddress());
        cv.put("addressNumber", creditCardProfilePlusOutput.getAddressNumber());
        cv.put("zipCode", creditCardProfilePlusOutput.getZipCode());
        cv.put("locality", creditCardProfilePlusOutput.getLocality());
        cv.put("province", creditCardProfilePlusOutput.getProvince());
        cv.put("country", creditCardProfilePlusOutput.getCountry());
        cv.put("canShowRequestResend", creditCardProfilePlusOutput.isCanShowRequestResend());

        // As in the save path, absent limit groups leave the stored limit columns unchanged.
        if (creditCardProfilePlusOutput.getLimits() != null) {
            CardLimits cardLimits = creditCardProfilePlusOutput.getLimits().getCardLimits();
            MobileLimits mobileLimits = creditCardProfilePlusOutput.getLimits().getMobileLimits();

            if (cardLimits != null) {
                cv.put("atmGG", cardLimits.getAtmGG() != null ? cardLimits.getAtmGG().toString() : null);
                cv.put("atmRE", cardLimits.getAtmRE() != null ? cardLimits.getAtmRE().toString() : null);
                cv.put("posGG", cardLimits.getPosGG() != null ? cardLimits.getPosGG().toString() : null);
                cv.put("posRE", cardLimits.getPosRE() != null ? cardLimits.getPosRE().toString() : null);
                cv.put("webGG", cardLimits.getWebGG() != null ? cardLimits.getWebGG().toString() : null);
                cv.put("webRE", cardLimits.getWebRE() != null ? cardLimits.getWebRE().toString() : null);
            }

            if (mobileLimits != null) {
                cv.put("yearlyLimit", mobileLimits.getYearlyLimit() != null ? mobileLimits.getYearlyLimit().toString() : null);
                cv.put("yearlyLimitResidual", mobileLimits.getYearlyLimitResidual() != null ? mobileLimits.getYearlyLimitResidual().toString() : null);
                cv.put("monthlyLimit", mobileLimits.getMonthlyLimit() != null ? mobileLimits.getMonthlyLimit().toString() : null);
                cv.put("monthlyLimitResidual", mobileLimits.getMonthlyLimitResidual() != null ? mobileLimits.getMonthlyLimitResidual().toString() : null);
                cv.put("dailyLimit", mobileLimits.getDailyLimit() != null ? mobileLimits.getDailyLimit().toString() : null);
                cv.put("dailyLimitResidual", mobileLimits.getDailyLimitResidual() != null ? mobileLimits.getDailyLimitResidual().toString() : null);
                cv.put("dailyAlreadySent", mobileLimits.getDailyAlreadySent() != null ? mobileLimits.getDailyAlreadySent().toString() : null);
                cv.put("transactionLimit", mobileLimits.getTransactionLimit() != null ? mobileLimits.getTransactionLimit().toString() : null);
                cv.put("chargeResidualLimit", mobileLimits.getChargeResidualLimit() != null ? mobileLimits.getChargeResidualLimit().toString() : null);
                cv.put("chargeBonificoLimit", mobileLimits.getChargeBonificoLimit() != null ? mobileLimits.getChargeBonificoLimit().toString() : null);
                cv.put("chargeVPOSLimit", mobileLimits.getChargeVPOSLimit() != null ? mobileLimits.getChargeVPOSLimit().toString() : null);
                cv.put("chargeYouWebLimit", mobileLimits.getChargeYouWebLimit() != null ? mobileLimits.getChargeYouWebLimit().toString() : null);
                cv.put("chargeATMLimit", mobileLimits.getChargeATMLimit() != null ? mobileLimits.getChargeATMLimit().toString() : null);
                cv.put("chargeAppLimit", mobileLimits.getChargeAppLimit() != null ? mobileLimits.getChargeAppLimit().toString() : null);
                cv.put("chargeCCLimit", mobileLimits.getChargeCCLimit() != null ? mobileLimits.getChargeCCLimit().toString() : null);
                cv.put("chargeYouCardLimit", mobileLimits.getChargeYouCardLimit() != null ? mobileLimits.getChargeYouCardLimit().toString() : null);
                cv.put("chargeK2Limit", mobileLimits.getChargeK2Limit() != null ? mobileLimits.getChargeK2Limit().toString() : null);
                cv.put("dailyPhoneChargeLimit", mobileLimits.getDailyPhoneChargeLimit() != null ? mobileLimits.getDailyPhoneChargeLimit().toString() : null);
                cv.put("singlePhoneChargeLimit", mobileLimits.getSinglePhoneChargeLimit() != null ? mobileLimits.getSinglePhoneChargeLimit().toString() : null);
                cv.put("annualRefundLimit", mobileLimits.getAnnualRefundLimit() != null ? mobileLimits.getAnnualRefundLimit().toString() : null);
                cv.put("annualRefundUsage", mobileLimits.getAnnualRefundUsage() != null ? mobileLimits.getAnnualRefundUsage().toString() : null);
                cv.put("dailyPhoneChargeResidual", mobileLimits.getDailyPhoneChargeResidual() != null ? mobileLimits.getDailyPhoneChargeResidual().toString() : null);
                cv.put("p2pMIN", mobileLimits.getP2pMIN() != null ? mobileLimits.getP2pMIN().toString() : null);
                cv.put("p2pMAX", mobileLimits.getP2pMAX() != null ? mobileLimits.getP2pMAX().toString() : null);
            }
        }

        cv.put("balance", creditCardProfilePlusOutput.getBalance() == null ? null : creditCardProfilePlusOutput.getBalance().toString());
        cv.put("maxP2PLimit", creditCardProfilePlusOutput.getMaxP2PLimit() == null ? null : creditCardProfilePlusOutput.getMaxP2PLimit().toString());

        // Unlike saveCreditCardProfilePlusOutput, this always overwrites customName with the
        // bean's value, so a null name in the bean clears the stored one.
        cv.put("customName", creditCardProfilePlusOutput.getCustomName());

        // The bean's id is the only key. If it matches no row, the update affects zero rows and
        // the data is silently dropped.
        db.update("creditCardProfilePlus", cv, "idRapportoPlus = ?", new String[] {creditCardProfilePlusOutput.getIdRapportoPlus()});

    }
}
