package com.quarino.youp2p.utils.db;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * This class holds the table definitions and query strings for the database file named by
 * DATABASE_NAME. Tables are created only when the file does not yet exist, and changed only
 * through the version number.
 */
public class DBHelper extends SQLiteOpenHelper {
	
	// DATABASE HELPER
	private static final int DATABASE_VERSION = 9;
    /**
     * SQLiteOpenHelper compares DATABASE_VERSION above with the version stored in this database
     * file. Any change to the CREATE statements below needs a higher version, or existing installs
     * keep the old tables and never run onUpgrade.
     */
    private static final String DATABASE_NAME = "messagesDB";


    // Credit card profile plus table
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ID_RAPPORTO_PLUS = "idRapportoPlus"; // "Id rapporto plus"
    /**
     * Stored as TEXT, so ids are compared as strings, not as numbers.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ID_CHAT_RAPP = "idChatRapp"; // "Id chat rapporto"
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ID_MOV_RAPP = "idMovRapp"; // "Id movimento rapporto"
    /**
     * The column name "status" also appears in contactEntity and dynamicChat. These are separate
     * tables, but any join across them must qualify the column with its table name.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_STATUS= "status";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_STATUS_COMPLETE = "statusComplete";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_STATUS_DESCRIPTION = "statusDescription";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CF_STATUS = "cfStatus";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CF_STATUS_DESCRIPTION = "cfStatusDescription";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_PAN= "pan";
    /**
     * The date columns declared BIGINT get integer affinity in SQLite. They hold whatever long
     * value the caller writes; nothing in this schema fixes the unit.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_REQUEST_DATE= "requestDate";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ENABLE_PURCHASE = "enablePurchase";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ENABLED_PURCHASE_DESCRIPTION= "enabledPurchaseDescription";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ENABLE_FOREIGN_COUNTRIES = "enableForeignCountries";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ENABLED_FOREIGN_COUNTRIES_DESCRIPTION = "enabledForeignCountriesDescription";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ENABLED_FOREIGN_COUNTRIES_TYPE = "enabledForeignCountriesType";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ENABLE_NOTIFICATIONS = "enableNotifications";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_RECIPIENT= "recipient";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_AT_DESTINATION = "atDestination";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_BUILDING = "building";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ADDRESS = "address";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ADDRESS_NUMBER= "addressNumber";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ZIP_CODE = "zipCode";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_LOCALITY = "locality";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_PROVINCE= "province";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_COUNTRY= "country";
    /**
     * Declared BOOLEAN, which SQLite treats with numeric affinity. Android's ContentValues writes
     * Java booleans as 1 and 0, so read this column back with getInt and not getString.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CAN_SHOW_REQUEST_RESEND= "canShowRequestResend";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_ATMGG ="atmGG";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_ATMRE = "atmRE";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_POSGG = "posGG";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_POSRE= "posRE";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_WEBGG = "webGG";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_WEBRE = "webRE";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_YEARLY_LIMIT = "yearlyLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_YEARLY_LIMIT_RESIDUAL = "yearlyLimitResidual";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_MONTHLY_LIMIT = "monthlyLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_MONTHLY_LIMITRESIDUAL = "monthlyLimitResidual";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_DAILY_LIMIT = "dailyLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_DAILY_LIMIT_RESIDUAL = "dailyLimitResidual";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_DAILY_ALREADY_SENT = "dailyAlreadySent";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_TRANSACTION_LIMIT = "transactionLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_RESIDUAL_LIMIT = "chargeResidualLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_BONIFICO_LIMIT = "chargeBonificoLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_VPOS_LIMIT = "chargeVPOSLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_YOUWEB_LIMIT = "chargeYouWebLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_ATM_LIMIT = "chargeATMLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_APP_LIMIT = "chargeAppLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_CC_LIMIT = "chargeCCLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_YOUCARD_LIMIT = "chargeYouCardLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_K2_LIMIT = "chargeK2Limit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_DAILY_PHONE_CHARGE_LIMIT = "dailyPhoneChargeLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_SINGLE_PHONE_CHARGE_LIMIT = "singlePhoneChargeLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_ANNUAL_REFUND_LIMIT = "annualRefundLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_ANNUAL_REFUND_USAGE = "annualRefundUsage";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_DAILY_PHONE_CHARGE_RESIDUAL = "dailyPhoneChargeResidual";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_P2P_MIN = "p2pMIN";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_P2P_MAX = "p2pMAX";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_BALANCE= "balance";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MAX_P2P_LIMIT= "maxP2PLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CUSTOM_NAME = "customName";
    /**
     * Same BOOLEAN rule as canShowRequestResend: the value is stored as 1 or 0.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MUTED = "muted";
    /**
     * This is the last column of creditCardProfilePlus, so its SQL fragment ends without a comma
     * before the closing parenthesis. Any column added after it must add that comma.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_TIPOLOGIA = "tipologia";

    // ContactEntity table
    private static final String KEY_CONTACT_ENTITY_PHONENUMBER = "phoneNumber";
    private static final String KEY_CONTACT_ENTITY_STATUS = "status";
    private static final String KEY_CONTACT_ENTITY_RELATIONSHIP_STATUS = "relationshipStatus";
    private static final String KEY_CONTACT_ENTITY_IMAGE_HASH = "imageHash";
    private static final String KEY_CONTACT_ENTITY_IMAGE_URI = "imageUri";
    private static final String KEY_CONTACT_ENTITY_ISMUTE = "isMute";
    private static final String KEY_CONTACT_ENTITY_ISLOCKED = "isLocked";
    private static final String KEY_CONTACT_ENTITY_CHAT_KEY = "chatKey";
    private static final String KEY_CHANGE_GROUP = "changeGroup";
    private static final String KEY_CONTACT_SHARED="contact";
    private static final String CUSTOM_STATUS_FLAG="customStatusFlag";

    private static final String BOOLEAN_SECTION_PASSCODE="passCodeNeeded";

    private static final String KEY_AMOUNT = "paymentAmount";

    // Dynamic Chat table

    private static final String KEY_DYNAMIC_CHAT_PHONE_NUMBER = "phoneNumber";
    private static final String KEY_DYNAMIC_CHAT_NAME = "name";
    private static final String KEY_DYNAMIC_CHAT_CUSTOM_NAME = "customName";
    private static final String KEY_DYNAMIC_CHAT_DESCRIPTION = "description";
    private static final String KEY_DYNAMIC_CHAT_ADDRESS = "address";
    private static final String KEY_DYNAMIC_CHAT_OPENING_TIME = "openingTime";
    private static final String KEY_DYNAMIC_CHAT_DESCR = "descr";
    private static final String KEY_DYNAMIC_CHAT_EMAIL= "email";
    private static final String KEY_DYNAMIC_CHAT_PIVA= "pIVA";
    private static final String KEY_DYNAMIC_CHAT_TYPE= "type";
    private static final String KEY_DYNAMIC_CHAT_INFO_PHONE_NUMBER= "infoPhoneNumber";
    private static final String KEY_DYNAMIC_CHAT_VISIBLE= "visible";
    private static final String KEY_DYNAMIC_CHAT_VISIBLE_P2P= "visibleP2P";
    private static final String KEY_DYNAMIC_CHAT_MUTEON= "muteOn";
    private static final String KEY_DYNAMIC_CHAT_LOCKED= "locked";
    private static final String KEY_DYNAMIC_CHAT_IMAGE= "image";
    private static final String KEY_DYNAMIC_CHAT_IMAGE_FULL= "imageFull";
    private static final String KEY_DYNAMIC_CHAT_STATUS= "status";
    private static final String KEY_DYNAMIC_CHAT_LINK= "link";
    private static final String KEY_DYNAMIC_CHAT_START_DATE= "startDate";
    private static final String KEY_DYNAMIC_CHAT_END_DATE= "endDate";
    private static final String KEY_DYNAMIC_CHAT_DELETABLE= "chatDeletable";
    private static final String KEY_DYNAMIC_CHAT_MSG_DELETABLE= "msgDeletable";
    private static final String KEY_DYNAMIC_CHAT_RENAME_ENABLED= "renameEnabled";
    private static final String KEY_DYNAMIC_CHAT_RECEIVE_MESSAGE_ENABLED= "receiveMessageEnabled";
    /**
     * Threshold amounts are stored as TEXT, so any SQL comparison against an amount is lexical.
     * Parse the value in code before comparing.
     */
    private static final String KEY_DYNAMIC_CHAT_SEND_MONEY_THRESHOLD_AMOUNT= "sendMoneyThresholdAmount";
    private static final String KEY_DYNAMIC_CHAT_RECEIVE_MONEY_ENABLED= "receiveMoneyEnabled";
    private static final String KEY_DYNAMIC_CHAT_REQUEST_MONEY_THRESHOLD_AMOUNT= "requestMoneyThresholdAmount";
    private static final String KEY_DYNAMIC_CHAT_REQUEST_MONEY_IN_ENABLED= "requestMoneyInEnabled";
    private static final String KEY_DYNAMIC_CHAT_REQUEST_IN_EXPIRY= "requestInExpiry";
    /**
     * The enabled-operations columns are single TEXT values. Any list they hold is encoded by the
     * caller, not by this schema.
     */
    private static final String KEY_DYNAMIC_CHAT_ENABLED_OPERATIONS= "enabledOperations";
    private static final String KEY_DYNAMIC_CHAT_ENABLED_OPERATIONS_PLUS= "enabledOperationsPlus";
    private static final String KEY_DYNAMIC_CHAT_RECEIVE_AUDIO_ENABLED= "receiveAudioEnabled";
    private static final String KEY_DYNAMIC_CHAT_RECEIVE_PHOTO_ENABLED= "receivePhotoEnabled";
    private static final String KEY_DYNAMIC_CHAT_RECEIVE_VIDEO_ENABLED= "receiveVideoEnabled";
    /**
     * On insert, this column defaults to CURRENT_TIMESTAMP, which SQLite fills in as UTC text of
     * the form "YYYY-MM-DD HH:MM:SS" when the value is omitted. An update that leaves it out does
     * not refresh it, so it must be set explicitly each time data comes from the server.
     */
    private static final String KEY_DYNAMIC_CHAT_LAST_UPDATE_FROM_SERVER= "lastUpdate";
    private static final String KEY_DYNAMIC_CHAT_IOS_STORE_URL = "iosStoreUrl";
    private static final String KEY_DYNAMIC_CHAT_ANDROID_STORE_URL = "androidStoreUrl";


    /**
     * dynamicChatConfGeo reuses KEY_DYNAMIC_CHAT_PHONE_NUMBER as its link to dynamicChat. No
     * foreign key is declared, so deleting a chat does not delete its geo rows.
     */
    private static final String KEY_DYNAMIC_CHAT_CONF_GEO_ID= "chatGeoId";
    private static final String KEY_DYNAMIC_CHAT_CONF_GEO_ORDER= "geoorder";
    private static final String KEY_DYNAMIC_CHAT_CONF_GEO_CATEGORY= "category";
    private static final String KEY_DYNAMIC_CHAT_CONF_GEO_COORDINATES= "coordinates";
    /**
     * "range" is stored as INTEGER, unlike coordinates, which is free TEXT. Fractional values
     * written here are kept as REAL by SQLite's affinity rules, not truncated.
     */
    private static final String KEY_DYNAMIC_CHAT_CONF_GEO_RANGE= "range";

    /**
     * idRapportoPlus is the primary key, so inserting an existing id fails unless a conflict
     * strategy such as replace is used. Every limit and balance column is TEXT. Comparing or
     * sorting them in SQL is lexical, so "100" sorts before "20". Convert them to numbers in code
     * before comparing.
     */
    private static final String CREATE_CREDIT_CARD_PROFILE_PLUS_TABLE = "CREATE TABLE creditCardProfilePlus(" +
            "" +KEY_CREDIT_CARD_PROFILE_PLUS_ID_RAPPORTO_PLUS+ " TEXT PRIMARY KEY, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_ID_CHAT_RAPP+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_ID_MOV_RAPP+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_STATUS+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_STATUS_COMPLETE+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_STATUS_DESCRIPTION+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_CF_STATUS+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_CF_STATUS_DESCRIPTION+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_PAN+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_REQUEST_DATE+ " BIGINT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_ENABLE_PURCHASE+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_ENABLED_PURCHASE_DESCRIPTION+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_ENABLE_FOREIGN_COUNTRIES+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_ENABLED_FOREIGN_COUNTRIES_DESCRIPTION+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_ENABLED_FOREIGN_COUNTRIES_TYPE+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_ENABLE_NOTIFICATIONS+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_RECIPIENT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_AT_DESTINATION+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_BUILDING+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_ADDRESS+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_ADDRESS_NUMBER+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_ZIP_CODE+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_LOCALITY+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_PROVINCE+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_COUNTRY+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_CAN_SHOW_REQUEST_RESEND+ " BOOLEAN, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_ATMGG+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_ATMRE+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_POSGG+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_POSRE+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_WEBGG+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_WEBRE+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_YEARLY_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_YEARLY_LIMIT_RESIDUAL+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_MONTHLY_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_MONTHLY_LIMITRESIDUAL+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_DAILY_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_DAILY_LIMIT_RESIDUAL+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_DAILY_ALREADY_SENT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_TRANSACTION_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_RESIDUAL_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_BONIFICO_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_VPOS_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_YOUWEB_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_ATM_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_APP_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_CC_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_YOUCARD_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_CHARGE_K2_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_DAILY_PHONE_CHARGE_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_SINGLE_PHONE_CHARGE_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_ANNUAL_REFUND_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_ANNUAL_REFUND_USAGE+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_DAILY_PHONE_CHARGE_RESIDUAL+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_P2P_MIN+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_P2P_MAX+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_BALANCE+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MAX_P2P_LIMIT+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_CUSTOM_NAME+ " TEXT, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_MUTED+ " BOOLEAN, " +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_TIPOLOGIA+ " TEXT " +
            ")";

    /**
     * The column order here differs from the order of the key constants: email, infoPhoneNumber
     * and pIVA come before type and descr. Reads go through SELECT *, so cursors must look columns
     * up by name, not by a fixed index. The last column, windowsStoreUrl, has no key constant and
     * is named only here.
     */
    private static final String CREATE_DYNAMIC_CHAT_TABLE = "CREATE TABLE dynamicChat(" +
            ""+KEY_DYNAMIC_CHAT_PHONE_NUMBER+ " TEXT PRIMARY KEY, " +
            ""+KEY_DYNAMIC_CHAT_NAME+ " TEXT, " +
            ""+KEY_DYNAMIC_CHAT_CUSTOM_NAME+ " TEXT, " +
            ""+KEY_DYNAMIC_CHAT_DESCRIPTION+ " TEXT, " +
            ""+KEY_DYNAMIC_CHAT_ADDRESS+ " TEXT, " +
            ""+KEY_DYNAMIC_CHAT_OPENING_TIME+ " TEXT, " +
            ""+KEY_DYNAMIC_CHAT_EMAIL+ " TEXT, " +
            ""+KEY_DYNAMIC_CHAT_INFO_PHONE_NUMBER+ " TEXT, " +
            ""+KEY_DYNAMIC_CHAT_PIVA+ " TEXT, " +
            ""+KEY_DYNAMIC_CHAT_TYPE+ " TEXT," +
            ""+KEY_DYNAMIC_CHAT_DESCR+ " TEXT," +
            ""+KEY_DYNAMIC_CHAT_VISIBLE+ " BOOLEAN, " +
            ""+KEY_DYNAMIC_CHAT_VISIBLE_P2P+ " BOOLEAN, " +
            ""+KEY_DYNAMIC_CHAT_MUTEON+ " BOOLEAN, " +
            ""+KEY_DYNAMIC_CHAT_LOCKED+ " BOOLEAN, " +
            ""+KEY_DYNAMIC_CHAT_IMAGE+ " TEXT, " +
            ""+KEY_DYNAMIC_CHAT_IMAGE_FULL+ " TEXT, " +
            ""+KEY_DYNAMIC_CHAT_STATUS+ " TEXT, " +
            ""+KEY_DYNAMIC_CHAT_LINK+ " TEXT, " +
            ""+KEY_DYNAMIC_CHAT_START_DATE+ " BIGINT, "+
            ""+KEY_DYNAMIC_CHAT_END_DATE+ " BIGINT, "+
            ""+KEY_DYNAMIC_CHAT_DELETABLE+ " BOOLEAN, "+
            ""+KEY_DYNAMIC_CHAT_MSG_DELETABLE+ " BOOLEAN, "+
            ""+KEY_DYNAMIC_CHAT_RENAME_ENABLED+ " BOOLEAN, "+
            ""+KEY_DYNAMIC_CHAT_RECEIVE_MESSAGE_ENABLED+ " BOOLEAN, "+
            ""+KEY_DYNAMIC_CHAT_SEND_MONEY_THRESHOLD_AMOUNT+ " TEXT,"+
            ""+KEY_DYNAMIC_CHAT_RECEIVE_MONEY_ENABLED+ " BOOLEAN, "+
            ""+KEY_DYNAMIC_CHAT_REQUEST_MONEY_THRESHOLD_AMOUNT+ " TEXT, "+
            ""+KEY_DYNAMIC_CHAT_REQUEST_MONEY_IN_ENABLED+ " BOOLEAN, "+
            ""+KEY_DYNAMIC_CHAT_REQUEST_IN_EXPIRY+ " BIGINT, "+
            ""+KEY_DYNAMIC_CHAT_ENABLED_OPERATIONS+ " TEXT, "+
            ""+KEY_DYNAMIC_CHAT_ENABLED_OPERATIONS_PLUS+ " TEXT, "+
            ""+KEY_DYNAMIC_CHAT_RECEIVE_AUDIO_ENABLED+ " BOOLEAN, "+
            ""+KEY_DYNAMIC_CHAT_RECEIVE_PHOTO_ENABLED+ " BOOLEAN, "+
            ""+KEY_DYNAMIC_CHAT_RECEIVE_VIDEO_ENABLED+ " BOOLEAN, "+
            ""+KEY_DYNAMIC_CHAT_LAST_UPDATE_FROM_SERVER+ " DATETIME DEFAULT CURRENT_TIMESTAMP, "+
            ""+KEY_DYNAMIC_CHAT_IOS_STORE_URL+ " TEXT, "+
            ""+KEY_DYNAMIC_CHAT_ANDROID_STORE_URL+ " TEXT, "+
            ""+"windowsStoreUrl"+ " TEXT)";

    /**
     * This table has no primary key and no unique constraint, so one phoneNumber can hold any
     * number of geo rows. Inserting the same row twice stores it twice, so anything that refreshes
     * it must delete the old rows first.
     */
    private static final String CREATE_DYNAMIC_CHAT_CONF_GEO_TABLE = "CREATE TABLE dynamicChatConfGeo(" +
            ""+KEY_DYNAMIC_CHAT_PHONE_NUMBER+ " TEXT, " +
            ""+KEY_DYNAMIC_CHAT_CONF_GEO_ID+" BIGINT, "+
            ""+KEY_DYNAMIC_CHAT_CONF_GEO_ORDER+ " BIGINT, "+
            ""+KEY_DYNAMIC_CHAT_CONF_GEO_CATEGORY+ " TEXT,"+
            ""+KEY_DYNAMIC_CHAT_CONF_GEO_COORDINATES+ " TEXT,"+
            ""+KEY_DYNAMIC_CHAT_CONF_GEO_RANGE+ " INTEGER )";


    //CREDIT CARD TABLE
    private static final String CREATE_RAPPORTO_PLUS_TABLE = "CREATE TABLE rapportoPlus(" +
            ""+KEY_CREDIT_CARD_PROFILE_PLUS_ID_RAPPORTO_PLUS+ " TEXT PRIMARY KEY, " +
            ""+"indice" + " INTEGER, " +
            ""+"descrizione" + " TEXT, " +
            ""+"codStato" + " TEXT, " +
            ""+"stato" + " TEXT, " +
            ""+"principale" + " BOOLEAN, " +
            ""+"notifiche" + " BOOLEAN, " +
            ""+"visualizza" + " BOOLEAN, " +
            ""+"idMovRapp" + " TEXT, " +
            ""+"tipologia" + " TEXT, " +
            ""+"muted" + " BOOLEAN)";



	/* DYNAMIC CHAT */


    private static final String DYNAMIC_CHAT_FIND_ALL = "SELECT * FROM dynamicChat";

    /**
     * phoneNumber is the primary key of dynamicChat, so this returns at most one row. Bind the
     * number with exactly the formatting used when it was stored, because the match is an exact
     * text comparison.
     */
    private static final String DYNAMIC_CHAT_FIND_BY_ID = "SELECT * FROM dynamicChat WHERE "+KEY_DYNAMIC_CHAT_PHONE_NUMBER+ " = ? ";

    /**
     * Because dynamicChatConfGeo allows many rows per phoneNumber, this query can return zero, one
     * or several rows. It also returns them in no defined order, since there is no ORDER BY on
     * geoorder.
     */
    private static final String DYNAMIC_CHAT_CONF_GEO_FIND_BY_ID = "SELECT * FROM dynamicChatConfGeo WHERE "+KEY_DYNAMIC_CHAT_PHONE_NUMBER+ " = ? ";

    /* CREDIT CARD PLUS PROFILE */

    private static final String CREDIT_CARD_PROFILE_PLUS_FIND_BY_ID_RAPPORTO_PLUS = "SELECT * FROM creditCardProfilePlus WHERE "+KEY_CREDIT_CARD_PROFILE_PLUS_ID_RAPPORTO_PLUS+ " = ? ";
    /**
     * idMovRapp has no unique constraint, so this lookup may match several profiles. A caller that
     * reads only the first row gets an arbitrary one of them.
     */
    private static final String CREDIT_CARD_PROFILE_PLUS_FIND_BY_ID_MOV_RAPP= "SELECT * FROM creditCardProfilePlus WHERE "+KEY_CREDIT_CARD_PROFILE_PLUS_ID_MOV_RAPP+ " = ? ";

	/* CONTACT ENTITY */

    private static final String CONTACT_ENTITY_FIND_LOCKED = "SELECT phoneNumber FROM contactEntity WHERE isLocked= 1 UNION " +
            "SELECT phoneNumber FROM dynamicChat WHERE locked = 1";
    /**
     * Unlike the locked query above, this reads only contactEntity, so a muted dynamicChat row
     * (muteOn) never appears here. The "= 1" test matches BOOLEAN columns only when true was
     * stored as integer 1. SQLite has no real boolean type, and a value stored as the text "true"
     * would not match.
     */
    private static final String CONTACT_ENTITY_FIND_MUTED = "SELECT phoneNumber FROM contactEntity WHERE isMute= 1";
    /**
     * The table is queried by phoneNumber with a bound argument. Matching is exact and
     * case-sensitive text equality, so numbers saved with a different prefix or spacing will not
     * be found.
     */
    private static final String CONTACT_ENTITY_FIND_BY_PHONE_NUMBER = "SELECT  * FROM contactEntity WHERE "+KEY_CONTACT_ENTITY_PHONENUMBER+ " = ?";

}
