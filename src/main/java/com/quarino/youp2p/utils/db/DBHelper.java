/*
 * Keeps the app's local SQLite store: chat messages, group chats and their members, contact
 * records, passcode flags per menu section, notification records, server-driven dynamic chats with
 * their geo entries, and card-account data. One shared helper opens the file, builds the final
 * schema for a new install and migrates older files step by step up to version 9. Each public
 * method gets the writable database, runs one query or write, maps cursor rows onto beans and
 * closes the cursor. Most writes are upserts that check for a row by key and then update or
 * insert. Some methods span tables, such as dynamic-chat saves that read the card profile to
 * choose a custom name.
 */
package com.quarino.youp2p.utils.db;

import android.database.sqlite.SQLiteOpenHelper;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.content.ContentValues;
import android.database.Cursor;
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
import it.zalravel.mobile.chatcash.services.output.Message;
import it.zalravel.mobile.chatcash.services.output.ChatConfigurationGeoOutputObject;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import unnamed.NotificationSpecification;
import it.zalravel.mobile.common.creditcard.services.output.CardLimits;
import it.zalravel.mobile.common.creditcard.services.output.Limits;
import it.zalravel.mobile.common.creditcard.services.output.MobileLimits;
import it.zalravel.mobile.common.userprofile.services.output.RapportoPlus;
import java.util.Locale;
import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;


/**
 * Utility class collection for sqlite db handling of the app.
 * <p/>
 * This class is schema dependent!
 */
public class DBHelper extends SQLiteOpenHelper {
	
	// DATABASE HELPER
	private static final int DATABASE_VERSION = 9;
    /**
     * The private constructor passes this same text to the superclass as a literal instead of
     * reading the field, and likewise passes 9 as a literal. A change to the file name or version
     * therefore has to be made in both places, and the version must stay in step with the last
     * condition checked in onUpgrade.
     */
    private static final String DATABASE_NAME = "messagesDB";


    // Credit card profile plus table
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ID_RAPPORTO_PLUS = "idRapportoPlus"; // "Id rapporto plus"
    /**
     * Filled from the cod argument of saveCreditCardProfilePlusOutput. When that value is "B", the
     * given custom name always overwrites the stored one, and updateExistingDynamicChat does not
     * copy a renamed chat name into that profile.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ID_CHAT_RAPP = "idChatRapp"; // "Id chat rapporto"
    /**
     * Second lookup key besides idRapportoPlus. getCreditCardProfilePlusOutputFromDynamicChatPhone
     * matches it against a dynamic-chat phone number, which is how a dynamic chat finds the card
     * profile whose custom name it shares. The column has no uniqueness, so several profiles can
     * carry the same value.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ID_MOV_RAPP = "idMovRapp"; // "Id movimento rapporto"
    /**
     * Status texts are copied unchanged from the server profile output and returned unchanged by
     * the cursor mapper; this class never interprets them.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_STATUS= "status";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_STATUS_COMPLETE = "statusComplete";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_STATUS_DESCRIPTION = "statusDescription";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CF_STATUS = "cfStatus";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CF_STATUS_DESCRIPTION = "cfStatusDescription";
    /**
     * Card number text is stored and read back unchanged as TEXT.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_PAN= "pan";
    /**
     * Epoch milliseconds in a BIGINT column. A null request date is written as NULL; reading goes
     * through getLong, and the cursor returns 0 for NULL, so the bean then gets a Date at the
     * epoch rather than null.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_REQUEST_DATE= "requestDate";
    /**
     * Purchase and foreign-country settings are TEXT values copied from the server output as
     * given.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ENABLE_PURCHASE = "enablePurchase";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ENABLED_PURCHASE_DESCRIPTION= "enabledPurchaseDescription";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ENABLE_FOREIGN_COUNTRIES = "enableForeignCountries";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ENABLED_FOREIGN_COUNTRIES_DESCRIPTION = "enabledForeignCountriesDescription";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ENABLED_FOREIGN_COUNTRIES_TYPE = "enabledForeignCountriesType";
    /**
     * Declared TEXT but written from a boolean, which ContentValues binds as 1 or 0. The reader
     * compares getInt with 1, so the stored text "1" converts back to true and anything else,
     * including NULL, reads as false.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_ENABLE_NOTIFICATIONS = "enableNotifications";
    /**
     * Delivery address fields are plain TEXT copied from the profile output and returned by the
     * mapper without conversion.
     */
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
     * Stored as 1 or 0 and restored by comparing getInt with 1. An insert without profile output
     * leaves it NULL, which the cursor returns as 0, so it reads false.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CAN_SHOW_REQUEST_RESEND= "canShowRequestResend";
    /**
     * Card and mobile limit columns hold the BigDecimal toString text, for example "250.00".
     * Because the columns are TEXT, the value keeps its scale and sign, and the mapper turns null
     * or empty text back into a null limit rather than zero.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_ATMGG ="atmGG";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_ATMRE = "atmRE";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_POSGG = "posGG";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_POSRE= "posRE";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_WEBGG = "webGG";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CARD_LIMITS_WEBRE = "webRE";
    /**
     * The mobile limit block is written only when the profile output has a non-null Limits with
     * non-null MobileLimits. Otherwise an update leaves these columns as they were and an insert
     * leaves them NULL.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_YEARLY_LIMIT = "yearlyLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_YEARLY_LIMIT_RESIDUAL = "yearlyLimitResidual";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_MONTHLY_LIMIT = "monthlyLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_MONTHLY_LIMITRESIDUAL = "monthlyLimitResidual";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_DAILY_LIMIT = "dailyLimit";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_DAILY_LIMIT_RESIDUAL = "dailyLimitResidual";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_DAILY_ALREADY_SENT = "dailyAlreadySent";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_TRANSACTION_LIMIT = "transactionLimit";
    /**
     * The charge limits are stored one per column in the same text form as the other mobile
     * limits, and the mapper rebuilds each into the same-named MobileLimits setter.
     */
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
    /**
     * P2P minimum and maximum are kept as decimal text like the other limits; an absent value
     * reads back as null, not as zero.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_P2P_MIN = "p2pMIN";
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MOBILE_LIMITS_P2P_MAX = "p2pMAX";
    /**
     * Balance text such as "1250.40" is parsed back with new BigDecimal, giving 1250.40 with both
     * decimals kept. A null balance is stored as NULL and read as null.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_BALANCE= "balance";
    /**
     * Written next to the balance from the profile output even when null, so a save or update with
     * no value clears it.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MAX_P2P_LIMIT= "maxP2PLimit";
    /**
     * Shared with dynamic chats. saveNewDynamicChat copies it as the chat's custom name, and
     * updateExistingDynamicChat writes a changed chat name back here through
     * updateCreditCardProfilePlusOutputCustomName.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_CUSTOM_NAME = "customName";
    /**
     * saveCreditCardProfilePlusOutput keeps the stored value for an existing row and uses its
     * muted argument only on the first insert. updateCreditCardProfilePlusOutputMuted is the
     * method that changes it afterwards.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_MUTED = "muted";
    /**
     * Rewritten from the argument on every saveCreditCardProfilePlusOutput call, unlike muted, and
     * left as stored by updateDBCreditCardProfilePlusOutputBean.
     */
    private static final String KEY_CREDIT_CARD_PROFILE_PLUS_TIPOLOGIA = "tipologia";

    // ContactEntity table
    private static final String KEY_CONTACT_ENTITY_PHONENUMBER = "phoneNumber";
    /**
     * Contact status text is set by saveNewContactEntity and setContactStatus. Both find the row
     * by the normalized phone number.
     */
    private static final String KEY_CONTACT_ENTITY_STATUS = "status";
    /**
     * Read back by getRelationshipStatus, which returns null both when the contact row is missing
     * and when this column is NULL.
     */
    private static final String KEY_CONTACT_ENTITY_RELATIONSHIP_STATUS = "relationshipStatus";
    /**
     * Image hash and image URI are independent: setImageHash and setImageUri each change only
     * their own column.
     */
    private static final String KEY_CONTACT_ENTITY_IMAGE_HASH = "imageHash";
    private static final String KEY_CONTACT_ENTITY_IMAGE_URI = "imageUri";
    /**
     * Added without a default in the version-8 upgrade step and not written by
     * saveNewContactEntity. A contact therefore stays out of getContactsMuted until
     * setContactMuted stores 1.
     */
    private static final String KEY_CONTACT_ENTITY_ISMUTE = "isMute";
    /**
     * The locked query matches this as 1 and unions it with the locked flag of dynamic chats.
     */
    private static final String KEY_CONTACT_ENTITY_ISLOCKED = "isLocked";
    /**
     * Per-contact chat key, written only through saveNewContactEntity and setChatEncryptionKey.
     * getChatEncryptionKey returns null when there is no row or no value.
     */
    private static final String KEY_CONTACT_ENTITY_CHAT_KEY = "chatKey";
    /**
     * changeGroup, contact and customStatusFlag name message columns that the message methods
     * write with inline literals of the same text, so renaming a column means editing those
     * literals too.
     */
    private static final String KEY_CHANGE_GROUP = "changeGroup";
    private static final String KEY_CONTACT_SHARED="contact";
    private static final String CUSTOM_STATUS_FLAG="customStatusFlag";

    /**
     * Declared INTEGER, not BOOLEAN. upgradeSecurityList compares it as an int with the value it
     * would write to decide whether an update is needed.
     */
    private static final String BOOLEAN_SECTION_PASSCODE="passCodeNeeded";

    /**
     * Message amounts are written as BigDecimal text or NULL and rebuilt with new BigDecimal when
     * a row is mapped to a DBMessageBean.
     */
    private static final String KEY_AMOUNT = "paymentAmount";

    // Dynamic Chat table

    private static final String KEY_DYNAMIC_CHAT_PHONE_NUMBER = "phoneNumber";
    /**
     * Compared with the incoming name on every update to decide whether the update carries a
     * rename. When the names differ, this column keeps the stored name.
     */
    private static final String KEY_DYNAMIC_CHAT_NAME = "name";
    /**
     * Starts as the linked card profile's custom name, or as the server name when no profile
     * matches, as chosen in saveNewDynamicChat. After that, only a differing incoming name or the
     * stored value flows in.
     */
    private static final String KEY_DYNAMIC_CHAT_CUSTOM_NAME = "customName";
    private static final String KEY_DYNAMIC_CHAT_DESCRIPTION = "description";
    private static final String KEY_DYNAMIC_CHAT_ADDRESS = "address";
    private static final String KEY_DYNAMIC_CHAT_OPENING_TIME = "openingTime";
    private static final String KEY_DYNAMIC_CHAT_DESCR = "descr";
    private static final String KEY_DYNAMIC_CHAT_EMAIL= "email";
    private static final String KEY_DYNAMIC_CHAT_PIVA= "pIVA";
    /**
     * Type and descr are free TEXT copied from the server object; no query in this class filters
     * on them.
     */
    private static final String KEY_DYNAMIC_CHAT_TYPE= "type";
    private static final String KEY_DYNAMIC_CHAT_INFO_PHONE_NUMBER= "infoPhoneNumber";
    /**
     * Boolean chat settings are written from the server object's flags, which ContentValues binds
     * as 1 or 0, and read back as getInt == 1.
     */
    private static final String KEY_DYNAMIC_CHAT_VISIBLE= "visible";
    private static final String KEY_DYNAMIC_CHAT_VISIBLE_P2P= "visibleP2P";
    private static final String KEY_DYNAMIC_CHAT_MUTEON= "muteOn";
    /**
     * Flipped locally by setChatDynamicLocked, and overwritten by the server value whenever the
     * chat is updated, because the update writes every server field.
     */
    private static final String KEY_DYNAMIC_CHAT_LOCKED= "locked";
    private static final String KEY_DYNAMIC_CHAT_IMAGE= "image";
    private static final String KEY_DYNAMIC_CHAT_IMAGE_FULL= "imageFull";
    private static final String KEY_DYNAMIC_CHAT_STATUS= "status";
    private static final String KEY_DYNAMIC_CHAT_LINK= "link";
    /**
     * Start and end dates are epoch milliseconds. A null date becomes NULL on write and, read
     * through getLong, comes back as a Date at the epoch.
     */
    private static final String KEY_DYNAMIC_CHAT_START_DATE= "startDate";
    private static final String KEY_DYNAMIC_CHAT_END_DATE= "endDate";
    private static final String KEY_DYNAMIC_CHAT_DELETABLE= "chatDeletable";
    private static final String KEY_DYNAMIC_CHAT_MSG_DELETABLE= "msgDeletable";
    private static final String KEY_DYNAMIC_CHAT_RENAME_ENABLED= "renameEnabled";
    private static final String KEY_DYNAMIC_CHAT_RECEIVE_MESSAGE_ENABLED= "receiveMessageEnabled";
    /**
     * Threshold amounts are stored as BigDecimal text. The reader maps both NULL and an empty
     * string to a null threshold before calling new BigDecimal.
     */
    private static final String KEY_DYNAMIC_CHAT_SEND_MONEY_THRESHOLD_AMOUNT= "sendMoneyThresholdAmount";
    private static final String KEY_DYNAMIC_CHAT_RECEIVE_MONEY_ENABLED= "receiveMoneyEnabled";
    private static final String KEY_DYNAMIC_CHAT_REQUEST_MONEY_THRESHOLD_AMOUNT= "requestMoneyThresholdAmount";
    private static final String KEY_DYNAMIC_CHAT_REQUEST_MONEY_IN_ENABLED= "requestMoneyInEnabled";
    /**
     * Read with getLong into a boxed Long, so the value on read is never null, even when the
     * column is NULL.
     */
    private static final String KEY_DYNAMIC_CHAT_REQUEST_IN_EXPIRY= "requestInExpiry";
    /**
     * Enabled operation lists are stored as one TEXT value each and passed through unchanged.
     */
    private static final String KEY_DYNAMIC_CHAT_ENABLED_OPERATIONS= "enabledOperations";
    private static final String KEY_DYNAMIC_CHAT_ENABLED_OPERATIONS_PLUS= "enabledOperationsPlus";
    private static final String KEY_DYNAMIC_CHAT_RECEIVE_AUDIO_ENABLED= "receiveAudioEnabled";
    private static final String KEY_DYNAMIC_CHAT_RECEIVE_PHOTO_ENABLED= "receivePhotoEnabled";
    private static final String KEY_DYNAMIC_CHAT_RECEIVE_VIDEO_ENABLED= "receiveVideoEnabled";
    /**
     * Filled by the column default when a chat is inserted, because the value builder leaves it
     * out. It is replaced only when updateExistingDynamicChat runs with updateLastUpdate true,
     * using the same yyyy-MM-dd HH:mm:ss layout that getSimpleDateFormat parses.
     */
    private static final String KEY_DYNAMIC_CHAT_LAST_UPDATE_FROM_SERVER= "lastUpdate";
    /**
     * Store URLs are copied from the server object as given.
     */
    private static final String KEY_DYNAMIC_CHAT_IOS_STORE_URL = "iosStoreUrl";
    private static final String KEY_DYNAMIC_CHAT_ANDROID_STORE_URL = "androidStoreUrl";


    /**
     * Geo entries are child rows of a dynamic chat linked only through the phoneNumber column.
     * There is no key of their own, so updates replace them as a whole by deleting every row of
     * the chat and inserting the new list.
     */
    private static final String KEY_DYNAMIC_CHAT_CONF_GEO_ID= "chatGeoId";
    /**
     * Holds the server order value. getListDynamicChatConfGeo does not sort by it, so rows come
     * back in query order.
     */
    private static final String KEY_DYNAMIC_CHAT_CONF_GEO_ORDER= "geoorder";
    private static final String KEY_DYNAMIC_CHAT_CONF_GEO_CATEGORY= "category";
    /**
     * Coordinates are TEXT stored exactly as the server object returns them.
     */
    private static final String KEY_DYNAMIC_CHAT_CONF_GEO_COORDINATES= "coordinates";
    /**
     * INTEGER column written from the server range and read back with getInt.
     */
    private static final String KEY_DYNAMIC_CHAT_CONF_GEO_RANGE= "range";

    /**
     * Column order and types match the creditCardProfilePlus table that onCreate and the version-8
     * upgrade step build with inline SQL. idRapportoPlus is the primary key, so at most one
     * profile row exists per account id.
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
     * Same column set as the inline dynamicChat DDL in onCreate, keyed by phoneNumber, so each
     * chat number has at most one row.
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
     * No primary key or uniqueness, so one chat number can own any number of geo rows, duplicates
     * included.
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
     * The chat phone number is bound to the placeholder rather than concatenated into the SQL.
     */
    private static final String DYNAMIC_CHAT_FIND_BY_ID = "SELECT * FROM dynamicChat WHERE "+KEY_DYNAMIC_CHAT_PHONE_NUMBER+ " = ? ";

    /**
     * Returns every geo row for one chat number, matching the child-row layout of the geo table.
     */
    private static final String DYNAMIC_CHAT_CONF_GEO_FIND_BY_ID = "SELECT * FROM dynamicChatConfGeo WHERE "+KEY_DYNAMIC_CHAT_PHONE_NUMBER+ " = ? ";

    /* CREDIT CARD PLUS PROFILE */

    private static final String CREDIT_CARD_PROFILE_PLUS_FIND_BY_ID_RAPPORTO_PLUS = "SELECT * FROM creditCardProfilePlus WHERE "+KEY_CREDIT_CARD_PROFILE_PLUS_ID_RAPPORTO_PLUS+ " = ? ";
    /**
     * Matches on the movement id column instead of the primary key, so more than one row can be
     * returned.
     */
    private static final String CREDIT_CARD_PROFILE_PLUS_FIND_BY_ID_MOV_RAPP= "SELECT * FROM creditCardProfilePlus WHERE "+KEY_CREDIT_CARD_PROFILE_PLUS_ID_MOV_RAPP+ " = ? ";

	/* CONTACT ENTITY */

    private static final String CONTACT_ENTITY_FIND_LOCKED = "SELECT phoneNumber FROM contactEntity WHERE isLocked= 1 UNION " +
            "SELECT phoneNumber FROM dynamicChat WHERE locked = 1";
    /**
     * Only contacts with isMute equal to 1; NULL values do not match.
     */
    private static final String CONTACT_ENTITY_FIND_MUTED = "SELECT phoneNumber FROM contactEntity WHERE isMute= 1";
    /**
     * Expects the number already normalized, in the form the contact methods store.
     */
    private static final String CONTACT_ENTITY_FIND_BY_PHONE_NUMBER = "SELECT  * FROM contactEntity WHERE "+KEY_CONTACT_ENTITY_PHONENUMBER+ " = ?";

    /**
     * Public text that setCustomStatusFlag and setCustomStatusFlagForGroup write into
     * customStatusFlag as a literal of the same value, so callers can compare a bean's flag with
     * this constant.
     */
    public static final String P2P_STATUS_ERROR = "P2P_STATUS_ERROR";

    /**
     * Holds the fully qualified class name.
     */
    private static final String TAG = DBHelper.class.getName();

    // MESSAGES TABLE
    private static final String TABLE_MESSAGES = "messages";
    /**
     * Set false by addOutgoingMessage and true by addIncomingMessage and
     * updateMessageWithNewMessageFromServer. countUnreadMessages filters on it.
     */
    private static final String KEY_INCOMING = "incoming";
    private static final String KEY_INTERLOCUTOR_PHONE = "interlocutorPhone";
    private static final String KEY_TEXT = "text";
    private static final String KEY_PAYMENT_REQ = "paymentRequest";
    private static final String KEY_PAYMENT = "payment";
    /**
     * getLastTextMessage and getLastTextMessageByGroupIdToNumber sort by this column ascending and
     * take the last row, so the highest timestamp wins.
     */
    private static final String KEY_TEXT_TIMESTAMP = "textTimestamp";
    /**
     * The payment queries sort by this column ascending and take the last row, so
     * setPaymentTimestamp changes which message they return.
     */
    private static final String KEY_PAYMENT_TIMESTAMP = "paymentTimestamp";
    /**
     * getAllErrorMessages selects rows whose value is -2, and setMessageState or
     * setMessageStateById can move a row in or out of that set.
     */
    private static final String KEY_MESSAGE_STATE = "messageState";
    private static final String KEY_PAYMENT_REQUEST_STATE = "paymentRequestState";
    /**
     * Set to 1 by setRead and setReadById. This class does not set it back to 0 except through a
     * full row rewrite in addOutgoingMessage or addIncomingMessage, which write the caller's
     * value.
     */
    private static final String KEY_MESSAGE_READ = "messageRead";
    /**
     * Two write forms share this column. The add methods store the amount's int value (12.75
     * becomes 12, null becomes 0), while setResidualRequestAmount stores the full decimal text.
     */
    private static final String KEY_RESIDUAL_REQUEST_AMOUNT = "residualRequestAmount";
    /**
     * Primary key of messages. Outgoing rows use the app-generated id, and incoming rows use the
     * server id as text, so both kinds share one key space.
     */
    private static final String KEY_MESSAGE_APP_ID = "appId";
    /**
     * Server id, default 0 until setMessageId stores it for an outgoing message. Every by-id
     * lookup, setter and delete compares against this column.
     */
    private static final String KEY_ID = "id";
    /**
     * Links a child message to its wrapper. Outgoing children carry the wrapper's app id; incoming
     * ones carry the wrapper's server id as text, or NULL when that id is 0.
     */
    private static final String KEY_MESSAGE_GROUP_APP_ID = "messageGroupAppId";
    /**
     * Numeric wrapper id. getMessageChildrenFromWrapperById filters on it, and setMessageGroupId
     * sets it for rows found by appId.
     */
    private static final String KEY_MESSAGE_GROUP_ID = "messageGroupId";
    /**
     * Group chat id, default 0. getAllMessagesForGroup and the group-scoped last-message queries
     * filter on it.
     */
    private static final String KEY_GROUP_ID = "groupId";
    /**
     * Sender and recipient numbers; the group-scoped queries match a member against these two
     * columns.
     */
    private static final String KEY_FROM_NUMBER = "fromNumber";
    private static final String KEY_TO_NUMBER = "toNumber";
    private static final String KEY_MESSAGE_GROUP_COUNT = "messageGroupCount";
    private static final String KEY_ENCRYPTED = "encrypted";
    private static final String KEY_USER_UP_TO_DATE = "userUpToDate";
    /**
     * Media flags default to 0 in the created table, so rows written without them read as false.
     */
    private static final String KEY_HAS_MEDIA = "hasMedia";
    private static final String KEY_PICTURE_PREVIEW = "picturePreview";
    private static final String KEY_PICTURE_FROM_GALLERY = "pictureFromGallery";
    private static final String KEY_GPS_POSITION = "gpsPosition";
    private static final String KEY_MEDIA_DURATION = "mediaDuration";
    private static final String KEY_HAS_AUDIO = "hasAudio";
    private static final String KEY_HAS_VIDEO = "hasVideo";
    private static final String KEY_HAS_CONTACT_SHARED = "hasContact";

    // GROUP CHATS TABLE
    private static final String TABLE_GROUP_CHAT = "groupChat";
    /**
     * BIGINT primary key. Saving the same group twice through insert keeps the first row; changes
     * go through updateChatGroupFromExistentChatGroup or the single-column setters.
     */
    private static final String KEY_GROUP_CHAT_GROUP_ID = "groupId";
    /**
     * Computed on save from whether the user's own number is among the members, and changed later
     * only by setGroupReadOnly or a stored-bean update.
     */
    private static final String KEY_GROUP_CHAT_GROUP_READ_ONLY = "groupReadOnly";
    private static final String KEY_GROUP_CHAT_IMAGE = "image";
    /**
     * Epoch milliseconds of the group's last change, from the response's Date.
     */
    private static final String KEY_GROUP_CHAT_LAST_MODIFICATION_DATE = "lastModificationDate";
    private static final String KEY_GROUP_CHAT_MUTE = "mute";
    private static final String KEY_GROUP_CHAT_NAME = "name";
    private static final String KEY_GROUP_CHAT_OWNER = "owner";

    // GROUP CONTACTS TABLE
    private static final String TABLE_GROUP_CONTACT = "groupContact";
    /**
     * Text key made of the decimal group id followed by the phone number, so one member row exists
     * per group and number pair.
     */
    private static final String KEY_GROUP_CONTACT_ID = "groupContactId";
    private static final String KEY_GROUP_CONTACT_GROUP_ID = "groupId";
    private static final String KEY_GROUP_CONTACT_PHONE_NUMBER = "phoneNumber";
    /**
     * Per-member colour text, stored as given and returned unchanged.
     */
    private static final String KEY_GROUP_CONTACT_COLOR = "color";


    // CONTACT TABLE
    private static final String TABLE_CONTACT_ENTITY = "contactEntity";

    // PASSCODE TABLE
    private static final String TABLE_PASSCODE_CHECK = "passcodeCheck";

    // NOTIFICATION MAP TABLE
    private static final String TABLE_NOTIFICATIONS_MAP = "notificationsMap";

    // DYNAMIC CHATS TABLE
    private static final String TABLE_DYNAMIC_CHAT = "dynamicChat";

    // DYNAMIC CHAT CONF GEO TABLE
    private static final String TABLE_DYNAMIC_CHAT_CONF_GEO = "dynamicChatConfGeo";

    // RAPPORTO PLUS TABLE
    private static final String TABLE_RAPPORTO_PLUS = "rapportoPlus";

    // CREDIT CARD PROFILE PLUS TABLE
    private static final String TABLE_CREDIT_CARD_PROFILE_PLUS = "creditCardProfilePlus";

    // RAPPORTO PLUS QUERY
    private static final String RAPPORTO_PLUS_FIND_ALL = "SELECT * FROM " + TABLE_RAPPORTO_PLUS;
    /**
     * Same lookup text that getRapportoPlus and checkRapportoPlusExist build inline.
     */
    private static final String RAPPORTO_PLUS_FIND_BY_ID = "SELECT * FROM " + TABLE_RAPPORTO_PLUS +
            " WHERE idRapportoPlus = ? ";


    // PASSCODE ATTRIBUTES
    private static final String KEY_SECTION_PASSCODE = "section";

    // NOTIFICATION MAP ATTRIBUTES
    private static final String KEY_NOTIFICATION_MAP_ENTITY_CHAT_KEY = "chatKey";
    /**
     * Notification id per chat key. getNotificationSpecification(int) finds rows by this value.
     */
    private static final String KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_ID = "notificationID";
    private static final String KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_MESSAGE = "notificationMessage";
    /**
     * Notification count for the chat key, stored exactly as addOrUpdateNotificationSpecification
     * receives it.
     */
    private static final String KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_COUNT = "notificationNumber";

    // DYNAMIC CHAT ATTRIBUTES
    private static final String KEY_DYNAMIC_CHAT_WINDOWS_STORE_URL = "windowsStoreUrl";

    // RAPPORTO PLUS ATTRIBUTES
    private static final String KEY_RAPPORTO_PLUS_ID_RAPPORTO_PLUS = "idRapportoPlus";
    /**
     * Position value read with getInt and written from getIndice.
     */
    private static final String KEY_RAPPORTO_PLUS_INDICE = "indice";
    private static final String KEY_RAPPORTO_PLUS_DESCRIZIONE = "descrizione";
    private static final String KEY_RAPPORTO_PLUS_COD_STATO = "codStato";
    private static final String KEY_RAPPORTO_PLUS_STATO = "stato";
    /**
     * Boolean account flags go in through ContentValues as 1 or 0 and are restored as getInt == 1.
     */
    private static final String KEY_RAPPORTO_PLUS_PRINCIPALE = "principale";
    private static final String KEY_RAPPORTO_PLUS_NOTIFICHE = "notifiche";
    private static final String KEY_RAPPORTO_PLUS_VISUALIZZA = "visualizza";
    private static final String KEY_RAPPORTO_PLUS_ID_MOV_RAPP = "idMovRapp";
    private static final String KEY_RAPPORTO_PLUS_MUTED = "muted";
    private static final String KEY_RAPPORTO_PLUS_TIPOLOGIA = "tipologia";

    /**
     * Shared helper, created on the first getInstance call and kept in this static field from then
     * on.
     */
    private static DBHelper instance;

    /**
     * Returns the shared helper. Only the context of the first call is used; later calls ignore
     * their argument and return the existing instance.
     */
    public static DBHelper getInstance(Context ctx) {
        if (instance == null) {
            instance = new DBHelper(ctx);
        }
        return instance;
    }

    /**
     * Private, so instances come only through getInstance. SQLiteOpenHelper opens the file lazily
     * on the first getWritableDatabase call, running onCreate for a new file or onUpgrade when the
     * stored version is below 9.
     */
    private DBHelper(Context context) {
        super(context, "messagesDB", null, 9);
    }

    /**
     * Builds every table at the current schema in one pass for a new install. onUpgrade must reach
     * the same final columns, so a new column needs both a change here and a matching upgrade
     * step.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // messages uses appId as its text primary key. Many flags default to 0, so rows written
        // without them, such as outgoing ones that never set id or messageGroupId, read as 0 or
        // false.
        db.execSQL("CREATE TABLE " + TABLE_MESSAGES + "(" +
                KEY_MESSAGE_APP_ID + " TEXT PRIMARY KEY," +
                KEY_ID + " BIGINT DEFAULT 0," +
                KEY_INCOMING + " BOOLEAN, " +
                KEY_INTERLOCUTOR_PHONE + " TEXT, " +
                KEY_TEXT + " TEXT, " +
                KEY_PAYMENT_REQ + " BOOLEAN, " +
                KEY_PAYMENT + " BOOLEAN, " +
                "paymentAmount BIGINT, " +
                KEY_TEXT_TIMESTAMP + " INTEGER, " +
                KEY_PAYMENT_TIMESTAMP + " INTEGER, " +
                KEY_MESSAGE_STATE + " INTEGER, " +
                KEY_PAYMENT_REQUEST_STATE + " INTEGER, " +
                KEY_MESSAGE_READ + " BOOLEAN DEFAULT 0, " +
                KEY_MESSAGE_GROUP_APP_ID + " TEXT DEFAULT 0, " +
                KEY_MESSAGE_GROUP_ID + " BIGINT DEFAULT 0, " +
                KEY_GROUP_ID + " BIGINT DEFAULT 0, " +
                "changeGroup BOOLEAN DEFAULT 0, " +
                KEY_FROM_NUMBER + " TEXT, " +
                KEY_TO_NUMBER + " TEXT, " +
                KEY_MESSAGE_GROUP_COUNT + " INTEGER, " +
                KEY_RESIDUAL_REQUEST_AMOUNT + " BIGINT, " +
                KEY_ENCRYPTED + " BOOLEAN DEFAULT 0, " +
                KEY_USER_UP_TO_DATE + " BOOLEAN DEFAULT 0, " +
                KEY_HAS_MEDIA + " BOOLEAN DEFAULT 0 , " +
                KEY_PICTURE_PREVIEW + " TEXT, " +
                KEY_PICTURE_FROM_GALLERY + " BOOLEAN DEFAULT 0, " +
                KEY_GPS_POSITION + " TEXT, " +
                KEY_MEDIA_DURATION + " INTEGER DEFAULT 0, " +
                KEY_HAS_AUDIO + " BOOLEAN DEFAULT 0, " +
                KEY_HAS_VIDEO + " BOOLEAN DEFAULT 0, " +
                "customStatusFlag TEXT, " +
                KEY_HAS_CONTACT_SHARED + " BOOLEAN DEFAULT 0, " +
                "contact TEXT " +
                ")");

        // groupChat rows are keyed by the numeric group id.
        db.execSQL("CREATE TABLE " + TABLE_GROUP_CHAT + "(" +
                KEY_GROUP_CHAT_GROUP_ID + " BIGINT PRIMARY KEY," +
                KEY_GROUP_CHAT_GROUP_READ_ONLY + " BOOLEAN," +
                KEY_GROUP_CHAT_IMAGE + " TEXT," +
                KEY_GROUP_CHAT_LAST_MODIFICATION_DATE + " INTEGER, " +
                KEY_GROUP_CHAT_MUTE + " BOOLEAN, " +
                KEY_GROUP_CHAT_NAME + " TEXT, " +
                KEY_GROUP_CHAT_OWNER + " TEXT " +
                ")");

        // groupContact links members to groups through groupId. Its text key is built as group id
        // plus phone number by the save, lookup and delete methods alike.
        db.execSQL("CREATE TABLE " + TABLE_GROUP_CONTACT + "(" +
                KEY_GROUP_CONTACT_ID + " TEXT PRIMARY KEY," +
                KEY_GROUP_CONTACT_GROUP_ID + " BIGINT," +
                KEY_GROUP_CONTACT_PHONE_NUMBER + " TEXT," +
                KEY_GROUP_CONTACT_COLOR + " TEXT " +
                ")");

        //CONTACT TABLE
        db.execSQL("CREATE TABLE " + TABLE_CONTACT_ENTITY + "(" +
                "phoneNumber TEXT PRIMARY KEY," +
                "imageHash TEXT," +
                "imageUri TEXT, " +
                "status TEXT, " +
                "isLocked BOOLEAN, " +
                "isMute BOOLEAN, " +
                KEY_NOTIFICATION_MAP_ENTITY_CHAT_KEY + " TEXT," +
                "relationshipStatus TEXT)");

        // PASSCODE TABLE
        db.execSQL("CREATE TABLE " + TABLE_PASSCODE_CHECK + "(" +
                KEY_SECTION_PASSCODE + " TEXT PRIMARY KEY, " +
                "passCodeNeeded INTEGER " +
                ")");

        // NOTIFICATION MAP TABLE
        db.execSQL("CREATE TABLE " + TABLE_NOTIFICATIONS_MAP + "(" +
                KEY_NOTIFICATION_MAP_ENTITY_CHAT_KEY + " TEXT PRIMARY KEY, " +
                KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_ID + " INTEGER, " +
                KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_MESSAGE + " TEXT, " +
                KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_COUNT + " INTEGER " +
                ")");

        // DYNAMIC CHATS TABLE
        db.execSQL("CREATE TABLE " + TABLE_DYNAMIC_CHAT + "(" +
                "phoneNumber TEXT PRIMARY KEY, " +
                "name TEXT, " +
                "customName TEXT, " +
                "description TEXT, " +
                "address TEXT, " +
                "openingTime TEXT, " +
                "email TEXT, " +
                "infoPhoneNumber TEXT, " +
                "pIVA TEXT, " +
                "type TEXT," +
                "descr TEXT," +
                "visible BOOLEAN, " +
                "visibleP2P BOOLEAN, " +
                "muteOn BOOLEAN, " +
                "locked BOOLEAN, " +
                "image TEXT, " +
                "imageFull TEXT, " +
                "status TEXT, " +
                "link TEXT, " +
                "startDate BIGINT, " +
                "endDate BIGINT, " +
                "chatDeletable BOOLEAN, " +
                "msgDeletable BOOLEAN, " +
                "renameEnabled BOOLEAN, " +
                "receiveMessageEnabled BOOLEAN, " +
                "sendMoneyThresholdAmount TEXT," +
                "receiveMoneyEnabled BOOLEAN, " +
                "requestMoneyThresholdAmount TEXT, " +
                "requestMoneyInEnabled BOOLEAN, " +
                "requestInExpiry BIGINT, " +
                "enabledOperations TEXT, " +
                "enabledOperationsPlus TEXT, " +
                "receiveAudioEnabled BOOLEAN, " +
                "receivePhotoEnabled BOOLEAN, " +
                "receiveVideoEnabled BOOLEAN, " +
                "lastUpdate DATETIME DEFAULT CURRENT_TIMESTAMP, " +
                "iosStoreUrl TEXT, " +
                "androidStoreUrl TEXT, " +
                KEY_DYNAMIC_CHAT_WINDOWS_STORE_URL + " TEXT" +
                ")");

        // DYNAMIC CHAT CONF GEO TABLE
        db.execSQL("CREATE TABLE " + TABLE_DYNAMIC_CHAT_CONF_GEO + "(" +
                "phoneNumber TEXT, " +
                "chatGeoId BIGINT, " +
                "geoorder BIGINT, " +
                "category TEXT," +
                "coordinates TEXT," +
                "range INTEGER " +
                ")");


        // RAPPORTO PLUS TABLE
        db.execSQL("CREATE TABLE " + TABLE_RAPPORTO_PLUS + "(" +
                KEY_RAPPORTO_PLUS_ID_RAPPORTO_PLUS + " TEXT PRIMARY KEY, " +
                KEY_RAPPORTO_PLUS_INDICE + " INTEGER, " +
                KEY_RAPPORTO_PLUS_DESCRIZIONE + " TEXT, " +
                KEY_RAPPORTO_PLUS_COD_STATO + " TEXT, " +
                KEY_RAPPORTO_PLUS_STATO + " TEXT, " +
                KEY_RAPPORTO_PLUS_PRINCIPALE + " BOOLEAN, " +
                KEY_RAPPORTO_PLUS_NOTIFICHE + " BOOLEAN, " +
                KEY_RAPPORTO_PLUS_VISUALIZZA + " BOOLEAN, " +
                KEY_RAPPORTO_PLUS_ID_MOV_RAPP + " TEXT, " +
                KEY_RAPPORTO_PLUS_TIPOLOGIA + " TEXT, " +
                KEY_RAPPORTO_PLUS_MUTED + " BOOLEAN" +
                ")");

        // CREDIT CARD PROFILE PLUS TABLE
        db.execSQL("CREATE TABLE " + TABLE_CREDIT_CARD_PROFILE_PLUS + "(" +
                KEY_RAPPORTO_PLUS_ID_RAPPORTO_PLUS + " TEXT PRIMARY KEY, " +
                "idChatRapp TEXT, " +
                "idMovRapp TEXT, " +
                "status TEXT, " +
                "statusComplete TEXT, " +
                "statusDescription TEXT, " +
                "cfStatus TEXT, " +
                "cfStatusDescription TEXT, " +
                "pan TEXT, " +
                "requestDate BIGINT, " +
                "enablePurchase TEXT, " +
                "enabledPurchaseDescription TEXT, " +
                "enableForeignCountries TEXT, " +
                "enabledForeignCountriesDescription TEXT, " +
                "enabledForeignCountriesType TEXT, " +
                "enableNotifications TEXT, " +
                "recipient TEXT, " +
                "atDestination TEXT, " +
                "building TEXT, " +
                "address TEXT, " +
                "addressNumber TEXT, " +
                "zipCode TEXT, " +
                "locality TEXT, " +
                "province TEXT, " +
                "country TEXT, " +
                "canShowRequestResend BOOLEAN, " +
                "atmGG TEXT, " +
                "atmRE TEXT, " +
                "posGG TEXT, " +
                "posRE TEXT, " +
                "webGG TEXT, " +
                "webRE TEXT, " +
                "yearlyLimit TEXT, " +
                "yearlyLimitResidual TEXT, " +
                "monthlyLimit TEXT, " +
                "monthlyLimitResidual TEXT, " +
                "dailyLimit TEXT, " +
                "dailyLimitResidual TEXT, " +
                "dailyAlreadySent TEXT, " +
                "transactionLimit TEXT, " +
                "chargeResidualLimit TEXT, " +
                "chargeBonificoLimit TEXT, " +
                "chargeVPOSLimit TEXT, " +
                "chargeYouWebLimit TEXT, " +
                "chargeATMLimit TEXT, " +
                "chargeAppLimit TEXT, " +
                "chargeCCLimit TEXT, " +
                "chargeYouCardLimit TEXT, " +
                "chargeK2Limit TEXT, " +
                "dailyPhoneChargeLimit TEXT, " +
                "singlePhoneChargeLimit TEXT, " +
                "annualRefundLimit TEXT, " +
                "annualRefundUsage TEXT, " +
                "dailyPhoneChargeResidual TEXT, " +
                "p2pMIN TEXT, " +
                "p2pMAX TEXT, " +
                "balance TEXT, " +
                "maxP2PLimit TEXT, " +
                "customName TEXT, " +
                "muted BOOLEAN, " +
                "tipologia TEXT " +
                ")");
    }

    /**
     * Migrates an existing file from oldVersion to 9 by applying, in order, every step whose
     * condition holds. Example: a version-5 file runs the below-6, below-7, below-8 and below-9
     * steps, creating the notification, dynamic-chat, geo and card tables and adding the contact
     * and shared-contact columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every step runs in one explicit transaction that is marked successful only after the
        // last step, so the schema changes are committed together.
        db.beginTransaction();

        // Only a version-1 file lacks contactEntity. It is created here with its first three
        // columns, and the later steps add the rest. A version-2 file skips this block and must
        // already have the table and the media columns.
        if (oldVersion == 1) {
            db.execSQL("CREATE TABLE " + TABLE_CONTACT_ENTITY + "(" +
                    "phoneNumber TEXT PRIMARY KEY," +
                    "imageHash TEXT," +
                    "imageUri TEXT" +
                    ")");

            db.execSQL("ALTER TABLE " + TABLE_MESSAGES +
                    " ADD COLUMN " + KEY_HAS_MEDIA + " BOOLEAN DEFAULT 0");

            db.execSQL("ALTER TABLE " + TABLE_MESSAGES +
                    " ADD COLUMN " + KEY_PICTURE_PREVIEW + " TEXT");

            db.execSQL("ALTER TABLE " + TABLE_MESSAGES +
                    " ADD COLUMN " + KEY_PICTURE_FROM_GALLERY + " BOOLEAN DEFAULT 0");
        }
        // Version-1 and version-2 files both get the location, duration and audio and video
        // columns, plus the isLocked contact flag with default 0.
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE " + TABLE_MESSAGES +
                    " ADD COLUMN " + KEY_GPS_POSITION + " TEXT");

            db.execSQL("ALTER TABLE " + TABLE_MESSAGES +
                    " ADD COLUMN " + KEY_MEDIA_DURATION + " INTEGER DEFAULT 0");

            db.execSQL("ALTER TABLE " + TABLE_MESSAGES +
                    " ADD COLUMN " + KEY_HAS_AUDIO + " BOOLEAN DEFAULT 0");

            db.execSQL("ALTER TABLE " + TABLE_MESSAGES +
                    " ADD COLUMN " + KEY_HAS_VIDEO + " BOOLEAN DEFAULT 0");

            // Runs after the version-1 block in the same call, so a version-1 file already has
            // contactEntity when this ALTER executes.
            db.execSQL("ALTER TABLE " + TABLE_CONTACT_ENTITY +
                    " ADD COLUMN isLocked BOOLEAN DEFAULT 0");
        }
        // passcodeCheck first appears for files below version 4; upgradeSecurityList fills it.
        if (oldVersion < 4) {
            // PASSCODE TABLE
            db.execSQL("CREATE TABLE " + TABLE_PASSCODE_CHECK + "(" +
                    KEY_SECTION_PASSCODE + " TEXT PRIMARY KEY, " +
                    "passCodeNeeded INTEGER " +
                    ")");
        }
        // customStatusFlag on messages and the per-contact chatKey are added for files below
        // version 5.
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE " + TABLE_MESSAGES +
                    " ADD COLUMN customStatusFlag TEXT ");

            db.execSQL("ALTER TABLE " + TABLE_CONTACT_ENTITY +
                    " ADD COLUMN " + KEY_NOTIFICATION_MAP_ENTITY_CHAT_KEY + " TEXT");
        }
        // notificationsMap is created for files below version 6.
        if (oldVersion < 6) {

            db.execSQL("CREATE TABLE " + TABLE_NOTIFICATIONS_MAP + "(" +
                    KEY_NOTIFICATION_MAP_ENTITY_CHAT_KEY + " TEXT PRIMARY KEY, " +
                    KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_ID + " INTEGER, " +
                    KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_MESSAGE + " TEXT, " +
                    KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_COUNT + " INTEGER " +
                    ")");
        }
        // Creates both dynamic-chat tables with their final columns, so a file below 7 must not
        // also run the version-8 ALTERs on dynamicChat.
        if (oldVersion < 7) {
            db.execSQL("CREATE TABLE " + TABLE_DYNAMIC_CHAT + "(" +
                    "phoneNumber TEXT PRIMARY KEY, " +
                    "name TEXT, " +
                    "customName TEXT, " +
                    "description TEXT, " +
                    "address TEXT, " +
                    "openingTime TEXT, " +
                    "email TEXT, " +
                    "infoPhoneNumber TEXT, " +
                    "pIVA TEXT, " +
                    "type TEXT," +
                    "descr TEXT," +
                    "visible BOOLEAN, " +
                    "visibleP2P BOOLEAN, " +
                    "muteOn BOOLEAN, " +
                    "locked BOOLEAN, " +
                    "image TEXT, " +
                    "imageFull TEXT, " +
                    "status TEXT, " +
                    "link TEXT, " +
                    "startDate BIGINT, " +
                    "endDate BIGINT, " +
                    "chatDeletable BOOLEAN, " +
                    "msgDeletable BOOLEAN, " +
                    "renameEnabled BOOLEAN, " +
                    "receiveMessageEnabled BOOLEAN, " +
                    "sendMoneyThresholdAmount TEXT," +
                    "receiveMoneyEnabled BOOLEAN, " +
                    "requestMoneyThresholdAmount TEXT, " +
                    "requestMoneyInEnabled BOOLEAN, " +
                    "requestInExpiry BIGINT, " +
                    "enabledOperations TEXT, " +
                    "enabledOperationsPlus TEXT, " +
                    "receiveAudioEnabled BOOLEAN, " +
                    "receivePhotoEnabled BOOLEAN, " +
                    "receiveVideoEnabled BOOLEAN, " +
                    "lastUpdate DATETIME DEFAULT CURRENT_TIMESTAMP, " +
                    "iosStoreUrl TEXT, " +
                    "androidStoreUrl TEXT, " +
                    KEY_DYNAMIC_CHAT_WINDOWS_STORE_URL + " TEXT" +
                    ")");

            // Geo table in its final shape, with no key.
            db.execSQL("CREATE TABLE " + TABLE_DYNAMIC_CHAT_CONF_GEO + "(" +
                    "phoneNumber TEXT, " +
                    "chatGeoId BIGINT, " +
                    "geoorder BIGINT, " +
                    "category TEXT," +
                    "coordinates TEXT," +
                    "range INTEGER " +

                    ")");
        }

        // Contacts gain mute, relationship status and status columns. isMute has no default, so
        // existing contacts hold NULL and do not match isMute = 1.
        if (oldVersion < 8) {
            db.execSQL("ALTER TABLE " + TABLE_CONTACT_ENTITY + " ADD COLUMN isMute BOOLEAN ");
            db.execSQL("ALTER TABLE " + TABLE_CONTACT_ENTITY + " ADD COLUMN relationshipStatus TEXT ");
            db.execSQL("ALTER TABLE " + TABLE_CONTACT_ENTITY + " ADD COLUMN status TEXT ");

            // A dynamicChat table created above already has these columns
            if (oldVersion >= 7) {
                // Inside the below-8 step this condition holds only for oldVersion 7. oldVersion 6
                // skips it; running these ALTERs on a table that already has the columns would
                // make SQLite reject them as duplicate column names.
                db.execSQL("ALTER TABLE " + TABLE_DYNAMIC_CHAT + " ADD COLUMN description TEXT ");
                db.execSQL("ALTER TABLE " + TABLE_DYNAMIC_CHAT + " ADD COLUMN address TEXT ");
                db.execSQL("ALTER TABLE " + TABLE_DYNAMIC_CHAT + " ADD COLUMN openingTime TEXT ");
                db.execSQL("ALTER TABLE " + TABLE_DYNAMIC_CHAT + " ADD COLUMN email TEXT ");
                db.execSQL("ALTER TABLE " + TABLE_DYNAMIC_CHAT + " ADD COLUMN infoPhoneNumber TEXT ");
                db.execSQL("ALTER TABLE " + TABLE_DYNAMIC_CHAT + " ADD COLUMN pIVA TEXT ");
                db.execSQL("ALTER TABLE " + TABLE_DYNAMIC_CHAT + " ADD COLUMN muteOn BOOLEAN ");
                db.execSQL("ALTER TABLE " + TABLE_DYNAMIC_CHAT + " ADD COLUMN locked BOOLEAN ");
                db.execSQL("ALTER TABLE " + TABLE_DYNAMIC_CHAT + " ADD COLUMN imageFull TEXT ");
                db.execSQL("ALTER TABLE " + TABLE_DYNAMIC_CHAT + " ADD COLUMN enabledOperationsPlus TEXT ");

                db.execSQL("ALTER TABLE " + TABLE_DYNAMIC_CHAT + " ADD COLUMN iosStoreUrl TEXT ");
                db.execSQL("ALTER TABLE " + TABLE_DYNAMIC_CHAT + " ADD COLUMN androidStoreUrl TEXT ");
                db.execSQL("ALTER TABLE " + TABLE_DYNAMIC_CHAT + " ADD COLUMN " + KEY_DYNAMIC_CHAT_WINDOWS_STORE_URL + " TEXT ");
            }

            // Both card-account tables are created in their final form for files below version 8.
            db.execSQL("CREATE TABLE " + TABLE_RAPPORTO_PLUS + "(" +
                    KEY_RAPPORTO_PLUS_ID_RAPPORTO_PLUS + " TEXT PRIMARY KEY, " +
                    KEY_RAPPORTO_PLUS_INDICE + " INTEGER, " +
                    KEY_RAPPORTO_PLUS_DESCRIZIONE + " TEXT, " +
                    KEY_RAPPORTO_PLUS_COD_STATO + " TEXT, " +
                    KEY_RAPPORTO_PLUS_STATO + " TEXT, " +
                    KEY_RAPPORTO_PLUS_PRINCIPALE + " BOOLEAN, " +
                    KEY_RAPPORTO_PLUS_NOTIFICHE + " BOOLEAN, " +
                    KEY_RAPPORTO_PLUS_VISUALIZZA + " BOOLEAN, " +
                    KEY_RAPPORTO_PLUS_ID_MOV_RAPP + " TEXT, " +
                    KEY_RAPPORTO_PLUS_TIPOLOGIA + " TEXT, " +
                    KEY_RAPPORTO_PLUS_MUTED + " BOOLEAN" +
                    ")");

            // CREDIT CARD PROFILE PLUS TABLE
            db.execSQL("CREATE TABLE " + TABLE_CREDIT_CARD_PROFILE_PLUS + "(" +
                    KEY_RAPPORTO_PLUS_ID_RAPPORTO_PLUS + " TEXT PRIMARY KEY, " +
                    "idChatRapp TEXT, " +
                    "idMovRapp TEXT, " +
                    "status TEXT, " +
                    "statusComplete TEXT, " +
                    "statusDescription TEXT, " +
                    "cfStatus TEXT, " +
                    "cfStatusDescription TEXT, " +
                    "pan TEXT, " +
                    "requestDate BIGINT, " +
                    "enablePurchase TEXT, " +
                    "enabledPurchaseDescription TEXT, " +
                    "enableForeignCountries TEXT, " +
                    "enabledForeignCountriesDescription TEXT, " +
                    "enabledForeignCountriesType TEXT, " +
                    "enableNotifications TEXT, " +
                    "recipient TEXT, " +
                    "atDestination TEXT, " +
                    "building TEXT, " +
                    "address TEXT, " +
                    "addressNumber TEXT, " +
                    "zipCode TEXT, " +
                    "locality TEXT, " +
                    "province TEXT, " +
                    "country TEXT, " +
                    "canShowRequestResend BOOLEAN, " +
                    "atmGG TEXT, " +
                    "atmRE TEXT, " +
                    "posGG TEXT, " +
                    "posRE TEXT, " +
                    "webGG TEXT, " +
                    "webRE TEXT, " +
                    "yearlyLimit TEXT, " +
                    "yearlyLimitResidual TEXT, " +
                    "monthlyLimit TEXT, " +
                    "monthlyLimitResidual TEXT, " +
                    "dailyLimit TEXT, " +
                    "dailyLimitResidual TEXT, " +
                    "dailyAlreadySent TEXT, " +
                    "transactionLimit TEXT, " +
                    "chargeResidualLimit TEXT, " +
                    "chargeBonificoLimit TEXT, " +
                    "chargeVPOSLimit TEXT, " +
                    "chargeYouWebLimit TEXT, " +
                    "chargeATMLimit TEXT, " +
                    "chargeAppLimit TEXT, " +
                    "chargeCCLimit TEXT, " +
                    "chargeYouCardLimit TEXT, " +
                    "chargeK2Limit TEXT, " +
                    "dailyPhoneChargeLimit TEXT, " +
                    "singlePhoneChargeLimit TEXT, " +
                    "annualRefundLimit TEXT, " +
                    "annualRefundUsage TEXT, " +
                    "dailyPhoneChargeResidual TEXT, " +
                    "p2pMIN TEXT, " +
                    "p2pMAX TEXT, " +
                    "balance TEXT, " +
                    "maxP2PLimit TEXT, " +
                    "customName TEXT, " +
                    "muted BOOLEAN, " +
                    "tipologia TEXT " +
                    ")");
        }

        // Adds the shared-contact flag and text to messages. hasContact has no default here,
        // unlike the 0 default in onCreate, so upgraded rows hold NULL, which reads as false.
        if (oldVersion < 9) {
            db.execSQL("ALTER TABLE " + TABLE_MESSAGES + " ADD COLUMN " + KEY_HAS_CONTACT_SHARED + " BOOLEAN ");
            db.execSQL("ALTER TABLE " + TABLE_MESSAGES + " ADD COLUMN contact TEXT ");
        }

        // Marks the transaction for commit; endTransaction then commits it.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

	/**
	 * Syncs passcode requirements per menu section into passcodeCheck. Each section is inserted
	 * when absent and updated only when its stored flag differs, so repeated calls with the same
	 * list write nothing.
	 */
	public void upgradeSecurityList(GetMenuFunctionSecurityOutput security){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		Cursor mCursor;
		String selectQuery;
		// One ContentValues is reused across iterations; both keys are put again each time before
		// it is used.
		for (MenuFunctionSecurity mSecurity : security.getMenuSecurityList()) {
			selectQuery = "SELECT  * FROM passcodeCheck WHERE section = ?";
			// The section is bound as the text of getMenuFunction, the same form stored as the
			// key.
			mCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mSecurity.getMenuFunction())});
			// passCodeNeeded holds 0 when the section requires the passcode, 1 otherwise
			if(mCursor.getCount() == 0){
				values.put("section", mSecurity.getMenuFunction());
				values.put("passCodeNeeded", (mSecurity.isRequiresPasscode() ? 0 : 1) );
				db.insert("passcodeCheck", null, values);
			}else{
				// section is the primary key, so at most one row matches and moveToLast lands on
				// it.
				if(mCursor.moveToLast()) {
					// Compares the stored int with the value that would be written. For a section
					// that requires the passcode the wanted value is 0, so a stored 1 triggers the
					// update.
					if (mCursor.getInt(mCursor.getColumnIndex("passCodeNeeded")) != (mSecurity.isRequiresPasscode() ? 0 : 1)) {
						values.put("section", mSecurity.getMenuFunction());
						values.put("passCodeNeeded", (mSecurity.isRequiresPasscode() ? 0 : 1));
						db.update("passcodeCheck", values,  "section = ?", new String[]{String.valueOf(mSecurity.getMenuFunction())});
					}
				}
			}
		}
	}

	/**
	 * Answers whether the named section needs the passcode. mResult starts at 1, so a section with
	 * no row reads as not requiring it; only a stored 0 yields true.
	 */
	public boolean getSecurityList(String menuName){
			SQLiteDatabase db = this.getWritableDatabase();
			String selectQuery;
			boolean result;
			Cursor mCursor;
			int mResult = 1;
			selectQuery = "SELECT  * FROM passcodeCheck WHERE section = ?";
			mCursor = db.rawQuery(selectQuery, new String[]{String.valueOf(menuName)});
			if(mCursor.moveToLast()) {
				mResult = mCursor.getInt(mCursor.getColumnIndex("passCodeNeeded"));
			}
			mCursor.close();
			result = mResult == 0;
			return result;
	}

	/**
	 * Routes a bean to the incoming or outgoing writer. The incoming path keys the row by the
	 * server id and passes the numeric wrapper id; the outgoing path keys it by the app id and
	 * passes the wrapper's app id.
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

	/**
	 * Inserts or updates an outgoing message keyed by appId. The existence check runs first, so a
	 * repeated call with the same appId rewrites every column listed here. id and messageGroupId
	 * are not part of the values and keep their current value, or the default 0 on insert.
	 */
	public void addOutgoingMessage(String appId, String text, String interlocutorPhone, 
			long textTimestamp, long paymentTimestamp, boolean payment ,boolean paymentRequest, BigDecimal paymentAmount, 
			int messageState, int paymentRequestState, String messageGroupAppId, long groupId,
			boolean changeGroup, String fromNumber, String toNumber, int messageGroupCount, 
			BigDecimal residualRequestAmount, boolean messageRead, boolean encrypted, boolean userUpToDate,
			boolean hasMedia,  String picturePreview, boolean pictureFromGallery, String gpsPosition, 
			Integer mediaDuration, boolean hasAudio, boolean hasVideo, String customFlag, 
			boolean hasContact, String contact){
		boolean exist = checkMessageExist(appId);
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("appId", appId);
		// Outgoing rows are stored with incoming false, which keeps them out of
		// countUnreadMessages.
		values.put("incoming", false);
		values.put("text", text);
		values.put("interlocutorPhone", interlocutorPhone);
		values.put("paymentRequest", paymentRequest);
		values.put("payment", payment);
		// Amount kept as BigDecimal text, or NULL when absent.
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
		// Residual amount is stored as its int value: 12.75 is written as 12, and a null amount as
		// 0.
		values.put("residualRequestAmount", (residualRequestAmount != null? residualRequestAmount.intValue() : 0));
		values.put("messageRead", messageRead);
		values.put("encrypted", encrypted);
		values.put("userUpToDate", userUpToDate);
		values.put("hasMedia", hasMedia);
		values.put("picturePreview", picturePreview);
		values.put("pictureFromGallery", pictureFromGallery);
		values.put("gpsPosition", gpsPosition);
		// A null duration is written as 0.
		values.put("mediaDuration", (mediaDuration != null? mediaDuration.intValue() : 0));
		values.put("hasAudio", hasAudio);
		values.put("hasVideo", hasVideo);
		values.put("customStatusFlag", customFlag);
		values.put("hasContact", hasContact);
		values.put("contact", contact);
		// Update when the appId was found before the values were built, insert otherwise.
		if(exist){
			db.update("messages", values,  "appId = ?", new String[]{String.valueOf(appId)});
		}else{
			db.insert("messages", null, values);
		}					
	}		

    /**
     * Inserts or updates an incoming message keyed by its server id. The id becomes the appId
     * text, so a message with id 4521 lives under appId "4521", the key that getMessage and
     * updateMessageWithNewMessageFromServer use.
     */
    public void addIncomingMessage(long id, String text, String interlocutorPhone, 
			long textTimestamp, long paymentTimestamp, boolean payment ,boolean paymentRequest, BigDecimal paymentAmount, 
			int messageState, int paymentRequestState, long messageGroupId, long groupId,
			boolean changeGroup, String fromNumber, String toNumber, int messageGroupCount, 
			BigDecimal residualRequestAmount, boolean messageRead, boolean encrypted, boolean userUpToDate, 
			boolean hasMedia,  String picturePreview, boolean pictureFromGallery, String gpsPosition, 
			Integer mediaDuration, boolean hasAudio, boolean hasVideo, String customFlag, 
			boolean hasContact, String contact){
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
		// A wrapper id of 0 stores NULL here, so lookups by messageGroupAppId never pick such rows
		// as children; a wrapper id of 88 is stored as "88".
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
			// Same upsert as the outgoing writer, with incoming, id and messageGroupId also part
			// of the values.
			db.update("messages", values,  "appId = '" + appId + "'", null);
		}else{
			db.insert("messages", null, values);
		}					
	}		
    
	/**
	 * Inserts a group row from a server ChatGroup, deciding read-only status and writing it back
	 * into the response so the caller sees the same value. getLastModificationDate and getMembers
	 * must be non-null here, because both are used directly.
	 */
	public void saveNewChatGroup(ChatGroup response){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("groupId", response.getId());
		values.put("image", response.getImage());
		values.put("lastModificationDate", response.getLastModificationDate().getTime());
		values.put("mute", response.isMute());
		values.put("name", response.getName());
		values.put("owner", response.getOwner());
		// the group is read-only when the current user is no longer among its members
		boolean isReadOnly = false;
		// Checked against the phone number kept in preferences. Example: members "A" and "B" with
		// own number "C" give a read-only group.
		if(!response.getMembers().contains(PreferencesManager.getInstance(YouP2PApplication.getAppContext()).getPhoneNumber())){
			isReadOnly = true;
		}
		response.setReadOnly(isReadOnly);
		values.put("groupReadOnly", isReadOnly);
		// Plain insert. With groupId as primary key, a group already present is not replaced;
		// SQLiteDatabase.insert returns -1 in that case rather than throwing.
		db.insert("groupChat", null, values);
	}
    
	/**
	 * Adds one member row for a group. The key joins the decimal group id and the phone number, so
	 * group 17 and number "555" give "17555", the form that the member lookup and delete methods
	 * also build.
	 */
	public void saveNewContactGroup(String phoneNumber, long groupId, String color) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("groupContactId", String.valueOf(groupId)+phoneNumber);
		values.put("groupId", groupId);
		values.put("phoneNumber", phoneNumber);
		values.put("color", color);
		db.insert("groupContact", null, values);
	}

	/**
	 * Reports whether a contact row exists after the same normalization that saveNewContactEntity
	 * applies when writing the key, so callers can pass the number in any form that normalizes to
	 * the stored one.
	 */
	public boolean checkContactExist(String phoneNumber) {
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "SELECT  * FROM contactEntity WHERE phoneNumber = ?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber))});
		boolean result = cursor.getCount() > 0;
		cursor.close();
		return result;
	}
	
	/**
	 * Returns the stored image URI for the contact, or null when there is no row or the column is
	 * NULL; the cursor is closed on both paths.
	 */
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
	
	/**
	 * Builds a number-to-image map over every contact that has an image URI; contacts whose URI is
	 * NULL are skipped.
	 */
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
				// Keys pass through formatPhoneNumber only, not removeNotNumericChars, so they can
				// differ in form from the stored key. Callers must look up with a number formatted
				// the same way.
				contactPhotoMap.put(CommonUtils.formatPhoneNumber(phoneNumber), contactPhoto);
			}
		}finally{
			cursor.close();
		}
		return contactPhotoMap;
	}

	/**
	 * Normalized lookup of the relationship status text; null for a missing row or a NULL value.
	 */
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
	
	/**
	 * Returns the chat key for the normalized number, or null when no row or no key exists.
	 */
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

	/**
	 * Lists every stored contact number in its normalized stored form, in cursor order; empty when
	 * there are no contacts.
	 */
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

    /**
     * Upserts a contact keyed by the normalized number. isMute is not among the values, so an
     * update keeps the current mute flag and an insert leaves it NULL.
     */
    public void saveNewContactEntity(String phoneNumber, String imageHash,
									 String imageUri, String status, boolean locked, String chatKey,
									 String relationShipStatus) {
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
		// checkContactExist normalizes the raw number itself and so reaches the same key as
		// formattedPhoneNumber.
		if(checkContactExist(phoneNumber)){
			db.update("contactEntity", values,  "phoneNumber = '" + formattedPhoneNumber + "'", null);
		}else{
			db.insert("contactEntity", null, values);
		}
	}

	/**
	 * Each contact setter updates one column on the row whose key equals the normalized number.
	 * When no such row exists, nothing is changed and no row is created.
	 */
	public void setRelationshipStatus(String phoneNumber, String status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("relationshipStatus", status); // Contact Relationship Status
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}
	
	/**
	 * Changes only the image hash of an existing contact.
	 */
	public void setImageHash(String phoneNumber, String imageHash) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("imageHash", imageHash);
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}

	/**
	 * Stores the chat key on an existing contact; getChatEncryptionKey reads it back.
	 */
	public void setChatEncryptionKey(String phoneNumber, String chatKey) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("chatKey", chatKey);
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}
	
	/**
	 * Changes the lock flag; getContactsLocked picks up contacts stored with 1.
	 */
	public void setContactLocked(String phoneNumber, boolean locked) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("isLocked", locked);
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}
	
	/**
	 * Lock flag for a dynamic chat, keyed by the chat number exactly as stored, without the
	 * contact normalization.
	 */
	public void setChatDynamicLocked(String phoneNumber, boolean locked) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("locked", locked);
		db.update("dynamicChat", values,  "phoneNumber = ?", new String[]{String.valueOf(phoneNumber)});
	}

	/**
	 * Collects numbers locked in either contacts or dynamic chats, each in the form stored in its
	 * table. UNION drops duplicates, so a number locked in both tables appears once.
	 */
	public List<String> getContactsLocked() {
		List<String> phoneNumbers = new ArrayList<>();
		SQLiteDatabase db = this.getWritableDatabase();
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

	/**
	 * Returns contact numbers whose isMute is 1; NULL values left by the upgrade or by inserts are
	 * excluded.
	 */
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
	 * The parameter named locked carries the value written to isMute.
	 */
	public void setContactMuted(String phoneNumber, boolean locked) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("isMute", locked);
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}
	
	/**
	 * Sets the URI that getContactPhoto and getContactPhotoMap return.
	 */
	public void setImageUri(String phoneNumber, String uri) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("imageUri", uri); 
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}

	/**
	 * Sets the status text of an existing contact only.
	 */
	public void setContactStatus(String phoneNumber, String status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("status", status);
		db.update("contactEntity", values,  "phoneNumber = '" + Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber)) + "'", null);
	}
	
	/**
	 * Updates a stored group from a server response while keeping local state. The id and
	 * read-only flag come from the stored bean, image and modification date only when the response
	 * has them, and mute and name always from the response.
	 */
	public void updateChatGroupFromExistentChatGroup(ChatGroup response, DBGroupChatBean group){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("groupId", group.getGroupId());
		// A null image or date leaves the stored value untouched instead of clearing it.
		if(response.getImage() != null){
			values.put("image", response.getImage());
		}
		if(response.getLastModificationDate() != null){
			values.put("lastModificationDate", response.getLastModificationDate().getTime());
		}

		values.put("mute", response.isMute());
		values.put("name", response.getName());
		// Read-only state is the stored one and is not recomputed from the response's members.
		values.put("groupReadOnly", group.isGroupReadOnly());
		db.update("groupChat", values,  "groupId = '" + group.getGroupId() + "'", null);
	}

	/**
	 * Counts incoming rows for the number whose messageRead column equals 1, using the cursor's
	 * row count as the result.
	 */
	public int countUnreadMessages(String phoneNumber) {
		SQLiteDatabase db = this.getWritableDatabase();
		String query = 	"SELECT  * FROM messages WHERE interlocutorPhone = ?" +	" AND messageRead = 1 AND incoming = 1";
		Cursor c = db.rawQuery(query, new String[]{String.valueOf(phoneNumber)});
		int count = c.getCount();
		c.close();
		return count;
	}

    ///////////////////////////
    // Message table queries //
    ///////////////////////////

    public void updateMessageWithNewMessageFromServer(Message newMessage, DBMessageBean oldMessage) {
        // Rewrites a stored incoming message with server data, keyed by appId equal to the new
        // message id. Interlocutor, payment flag and amount come from the old bean, and the other
        // listed columns from the server message. Columns not listed, such as messageRead, media
        // fields and the residual amount, keep their stored values.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues messageValues = new ContentValues();
        messageValues.put("id",newMessage.getId());
        messageValues.put("appId", String.valueOf(newMessage.getId()));
        messageValues.put("incoming",true);
        messageValues.put("text", newMessage.getText());
        messageValues.put("interlocutorPhone", oldMessage.getInterlocutorPhone());
        messageValues.put("paymentRequest", newMessage.isPaymentRequest());
        messageValues.put("payment", oldMessage.isPayment());
        messageValues.put("paymentAmount", oldMessage.getAmount() != null ? oldMessage.getAmount().toString() : null);
        messageValues.put("textTimestamp", newMessage.getTimestamp());
        messageValues.put("paymentTimestamp", newMessage.getPaymentTimestamp());
        messageValues.put("messageState", newMessage.getState());
        messageValues.put("paymentRequestState", newMessage.getPaymentRequestState());
        messageValues.put("messageGroupId", newMessage.getMessageGroupId());
        // Unlike addIncomingMessage, a wrapper id of 0 is stored as the text "0" rather than NULL.
        messageValues.put("messageGroupAppId", String.valueOf(newMessage.getMessageGroupId()));
        messageValues.put("groupId", newMessage.getGroupId());
        messageValues.put("changeGroup", newMessage.isGroupChange());
        messageValues.put("fromNumber", newMessage.getFrom());
        messageValues.put("toNumber", newMessage.getTo());
        messageValues.put("messageGroupCount", newMessage.getMessageGroupCount());
        messageValues.put("contact", newMessage.getContact());

        // Matches rows by appId text; if the stored row sits under a different appId, nothing is
        // updated.
        db.update("messages", messageValues, "appId = '" + newMessage.getId() + "'", null);
    }
    /**
     * True when at least one row has the given appId; with appId as primary key there is at most
     * one.
     */
    public boolean checkMessageExist(String appId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + "messages" + " WHERE " + "appId" + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appId)});
        boolean exist = false;
        if (cursor.getCount() > 0) {
            exist = true;
        }

        cursor.close();

        return exist;
    }

    /**
     * Loads one message by appId, or null. Boolean columns map through getInt == 1, so NULL reads
     * false, and the two amount columns go through new BigDecimal when non-null.
     */
    public DBMessageBean getMessage(String appId) {
        DBMessageBean messageBean = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + "messages" + " WHERE " + "appId" + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appId)});
        if (cursor.moveToLast()) {
            String amountStr = cursor.getString(cursor.getColumnIndex("paymentAmount"));
            // Residual text can be an integer such as "12" from the add methods or a decimal from
            // setResidualRequestAmount; new BigDecimal accepts both.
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
     * Finds the child of a wrapper addressed to one recipient. messageGroupAppId must equal the
     * wrapper id as text and toNumber the recipient; when several rows match, the last one in
     * cursor order is returned.
     */
    public DBMessageBean getMessageChildFromWrapper(long appId, String toNumber){
        DBMessageBean messageBean = null;
        SQLiteDatabase db = this.getWritableDatabase();
        String appIdString = String.valueOf(appId);
        // The wrapper id is inlined as a quoted literal, while the recipient is bound as a
        // parameter.
        String selectQuery = "SELECT  * FROM " + "messages" + " WHERE " + "messageGroupAppId" + " = '" + appIdString + "' AND messageGroupAppId IS NOT NULL AND toNumber = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(toNumber)});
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
     * Lists every child whose messageGroupAppId equals the given id, in cursor order; the list is
     * empty when none match.
     */
    public List<DBMessageBean> getMessageChildrenFromWrapper(String appId) {
        List<DBMessageBean> messageList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + "messages" + " WHERE " + "messageGroupAppId" + " = ? AND messageGroupAppId IS NOT NULL";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(appId)});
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
     * Same mapping as the text variant, but it filters on the numeric messageGroupId instead.
     */
    public List<DBMessageBean> getMessageChildrenFromWrapperById(long appId) {
        List<DBMessageBean> messageList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String appIdString = String.valueOf(appId);
        // The quoted id is compared with a BIGINT column. SQLite applies the column's numeric
        // affinity to the literal, so '17' matches the stored 17.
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
     * Loads a message by server id. Outgoing rows that have not received an id still hold 0, so a
     * lookup with 0 can match several rows, and the last one in cursor order is returned.
     */
    public DBMessageBean getMessageFromServerId(long id) {
        DBMessageBean messageBean = null;
        SQLiteDatabase db = this.getWritableDatabase();
        // The long is inlined as a quoted literal and matched through the column's numeric
        // affinity.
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
        // Loads a group by id, or returns null when it is absent.
        SQLiteDatabase db = this.getWritableDatabase();
        DBGroupChatBean groupBean;
        // Quoted id compared with the BIGINT key; numeric affinity makes '17' match 17.
        String selectQuery = "SELECT  * FROM " + "groupChat" + " WHERE " + "groupId" + " = '" + id + "'";
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToLast()) {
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

        // Loads a contact by normalized number. The bean is built from number, hash, URI, status,
        // lock flag and relationship status; chatKey and isMute are not read here.
        DBContactEntityBean messageBean;
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + "contactEntity" + " WHERE " + "phoneNumber" + " = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{Utils.removeNotNumericChars(CommonUtils.formatPhoneNumber(phoneNumber))});
        if (cursor.moveToLast()) {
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

    /*
        CONTACT
     */
    public Map<String, DBContactEntityBean> getAllContactsEntity() {
        // Fills a map keyed by the stored, normalized phone number with beans built from the same
        // six columns as getContactEntity.
        Map<String, DBContactEntityBean> contactsList = new HashMap<>();
        String selectQuery = "SELECT  * FROM contactEntity";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows, starting from the last one, and adding to map
        if (cursor.moveToLast()) {
            do {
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
        cursor.close();

        return contactsList;
    }






    /*
        MESSAGES
     */
    public List<DBMessageBean> getAllErrorMessages() {
        // Returns messages whose state is -2, sorted by text timestamp from oldest to newest.
        List<DBMessageBean> messagesList = new ArrayList<>();
        // Select all messages in error state
        String selectQuery = "SELECT  * FROM messages WHERE messageState=-2 ORDER BY textTimestamp ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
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

    /*
        GROUP CHAT
     */
    public List<DBGroupChatBean> getAllGroupChat(){
        // Returns every stored group as a bean in cursor order, or an empty list.
        List<DBGroupChatBean> groupChatList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM groupChat";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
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
        // Looks up one member row by group id and number; group 17 with "555" looks up "17555".
        // Returns null when no row has that key.
        DBGroupContactBean groupContactBean = null;
        // the group contact id is the group id followed by the phone number
        String selectQuery = "SELECT  * FROM groupContact WHERE groupContactId = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(groupId) + phoneNumber});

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
    /**
     * Lists the member rows of a group. The id is inlined as a quoted literal and matched through
     * the column's numeric affinity.
     */
    public List<DBGroupContactBean> getAllGroupContactByGroupId(long groupId) {
        List<DBGroupContactBean> groupContactsList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM groupContact WHERE groupId = " + "'" + String.valueOf(groupId) + "'";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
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
        // Returns every message row mapped to a bean, with no ORDER BY, so order follows the
        // cursor.
        List<DBMessageBean> messagesList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM messages";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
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
     * Returns all messages with one interlocutor. The parameter named id is the interlocutor
     * phone, compared exactly and without normalization.
     */
    public List<DBMessageBean> getAllMessages(String id) {
        List<DBMessageBean> messagesList = new ArrayList<>();
        // Select all messages with the given interlocutor
        String selectQuery = "SELECT  * FROM messages WHERE interlocutorPhone = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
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
     * Returns all messages of a group. The text id is bound and compared with the BIGINT groupId
     * through numeric affinity, so "17" matches 17.
     */
    public List<DBMessageBean> getAllMessagesForGroup(String groupId) {
        List<DBMessageBean> messagesList = new ArrayList<>();
        // Select all messages of the given group
        String selectQuery = "SELECT  * FROM messages WHERE groupId = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(groupId)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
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
     * Returns the newest text message with an interlocutor, or null. Rows are sorted by
     * textTimestamp ascending and moveToLast takes the highest: for timestamps 100, 300 and 200 it
     * returns the row at 300.
     */
    public DBMessageBean getLastTextMessage(String interlocutorPhone) {
        DBMessageBean message = null;
        // only plain text messages, neither payments nor payment requests
        String selectQuery = "SELECT  * FROM messages WHERE interlocutorPhone = ? AND payment = 0 AND paymentRequest = 0 ORDER BY textTimestamp ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(interlocutorPhone)});

        if (cursor.moveToLast()) {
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
        cursor.close();

        // return last message
        return message;
    }

    /**
     * Returns the newest text in a group that involves one member: rows sent to that member, or
     * rows from that member with no recipient. Example with to = "B": a row with toNumber "B"
     * matches, and so does fromNumber "B" with toNumber NULL.
     */
    public DBMessageBean getLastTextMessageByGroupIdToNumber(String groupId, String to) {

        DBMessageBean db = null;

        // The same member value is bound twice, once for toNumber and once for fromNumber.
        String selectQuery = "SELECT  * FROM messages WHERE groupId = ? AND payment = 0 AND paymentRequest = 0 AND (toNumber = ? OR (fromNumber = ? AND toNumber IS NULL)) ORDER BY textTimestamp ASC";

        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(groupId), String.valueOf(to), String.valueOf(to)});

        if (cursor.moveToLast()) {

            String paymentAmountTemp = cursor.getString(cursor.getColumnIndex("paymentAmount"));

            String residualRequestAmountTemp = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));

            db = new DBMessageBean(cursor.getLong(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("appId")), cursor.getString(cursor.getColumnIndex("interlocutorPhone")), cursor.getInt(cursor.getColumnIndex("incoming")) == 1, cursor.getString(cursor.getColumnIndex("text")),
                    cursor.getInt(cursor.getColumnIndex("paymentRequest")) == 1, cursor.getInt(cursor.getColumnIndex("payment")) == 1, (paymentAmountTemp != null) ? new BigDecimal(paymentAmountTemp) : null, cursor.getLong(cursor.getColumnIndex("textTimestamp")), cursor.getLong(cursor.getColumnIndex("paymentTimestamp")),
                    cursor.getInt(cursor.getColumnIndex("messageState")), cursor.getInt(cursor.getColumnIndex("paymentRequestState")), cursor.getInt(cursor.getColumnIndex("messageRead")) == 1, cursor.getString(cursor.getColumnIndex("messageGroupAppId")), cursor.getLong(cursor.getColumnIndex("messageGroupId")),
                    cursor.getLong(cursor.getColumnIndex("groupId")), cursor.getInt(cursor.getColumnIndex("changeGroup")) == 1, cursor.getString(cursor.getColumnIndex("fromNumber")), cursor.getString(cursor.getColumnIndex("toNumber")), cursor.getInt(cursor.getColumnIndex("messageGroupCount")), cursor.getInt(cursor.getColumnIndex("encrypted")) == 1,
                    cursor.getInt(cursor.getColumnIndex("userUpToDate")) == 1, (residualRequestAmountTemp != null) ? new BigDecimal(residualRequestAmountTemp) : null, cursor.getInt(cursor.getColumnIndex("hasMedia")) == 1, cursor.getString(cursor.getColumnIndex("picturePreview")), "", cursor.getInt(cursor.getColumnIndex("pictureFromGallery")) == 1, cursor.getString(cursor.getColumnIndex("gpsPosition")), Integer.valueOf(cursor.getInt(cursor.getColumnIndex("mediaDuration"))),
                    cursor.getInt(cursor.getColumnIndex("hasAudio")) == 1, cursor.getInt(cursor.getColumnIndex("hasVideo")) == 1, cursor.getString(cursor.getColumnIndex("customStatusFlag")), cursor.getInt(cursor.getColumnIndex("hasContact")) == 1, cursor.getString(cursor.getColumnIndex("contact")));
        }
        cursor.close();

        return db;
    }

    /**
     * Finds the newest payment-related message with an interlocutor in two passes, each sorted by
     * paymentTimestamp ascending and taking the last row. The second query runs only when the
     * first finds nothing.
     */
    public DBMessageBean getLastPaymentMessage(String interlocutorPhone) {

        DBMessageBean db = null;

        // First pass: payments, plus payment requests whose state is not 1.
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

        // A hit in the first pass is returned without running the second query.
        if(db != null) return db;

        // Second pass: payments, plus payment requests in state 1 or 2.
        selectQuery = "SELECT  * FROM messages WHERE interlocutorPhone = ? AND (payment = 1 OR (paymentRequest = 1 AND (paymentRequestState = 1 OR paymentRequestState = 2))) ORDER BY paymentTimestamp ASC";

        cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(interlocutorPhone)});

        if (cursor.moveToLast()) {

            String paymentAmountTemp = cursor.getString(cursor.getColumnIndex("paymentAmount"));

            String residualRequestAmountTemp = cursor.getString(cursor.getColumnIndex("residualRequestAmount"));

            // Mapping is identical to the first pass; only the selection differs.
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

    /**
     * Same two-pass pattern within a group for one recipient. The first pass takes the newest
     * payment request in state 0; if there is none, the second takes the newest payment or request
     * of any state to that recipient.
     */
    public DBMessageBean getLastPaymentMessageByGroupIdToNumber(String groupId, String to) {

        DBMessageBean db = null;

        // toNumber must equal the recipient exactly; unlike the text variant, rows from the member
        // without a recipient are not matched.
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

        if(db != null) return db;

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



    /**
     * The group setters update by the quoted group id and do nothing when the group is missing.
     */
    public void setIsMute(long groupId, boolean isMute) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("mute", isMute);
        database.update("groupChat", contentValues, "groupId = '" + String.valueOf(groupId) + "'", null);
    }

    /**
     * Stores the read-only flag, replacing whatever saveNewChatGroup computed.
     */
    public void setGroupReadOnly(long groupId, boolean groupReadOnl) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("groupReadOnly", groupReadOnl);
        database.update("groupChat", contentValues, "groupId = '" + String.valueOf(groupId) + "'", null);
    }

    /**
     * Renames the stored group; updateChatGroupFromExistentChatGroup can later overwrite the name
     * from a response.
     */
    public void setGroupName(long groupId, String groupName) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("name", groupName);
        database.update("groupChat", contentValues, "groupId = '" + String.valueOf(groupId) + "'", null);
    }

    /**
     * Marks the rows with this server id using the P2P_STATUS_ERROR text.
     */
    public void setCustomStatusFlag(long id) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("customStatusFlag", "P2P_STATUS_ERROR");
        database.update("messages", contentValues, "id = '" + String.valueOf(id) + "'", null);
    }

    /**
     * Same mark, keyed by appId instead of the server id.
     */
    public void setCustomStatusFlagForGroup(String appId) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("customStatusFlag", "P2P_STATUS_ERROR");
        database.update("messages", contentValues, "appId = ?", new String[]{String.valueOf(appId)});
    }

    /**
     * Replaces the group image text.
     */
    public void setGroupImage(long groupId, String image) {

        SQLiteDatabase database = getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("image", image);
        database.update("groupChat", contentValues, "groupId = '" + String.valueOf(groupId) + "'", null);
    }

    /**
     * Stores the server id on the row created under an app id; after that the id-based setters and
     * getMessageFromServerId can reach the row.
     */
    public void setMessageId(String appId, long id) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("id", id);
        database.update("messages", contentValues, "appId = ?", new String[]{String.valueOf(appId)});
    }

    /**
     * Stores the numeric wrapper id on the row found by appId; messageGroupAppId is left as it
     * was.
     */
    public void setMessageGroupId(String appId, long messageGroupId) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("messageGroupId", messageGroupId);
        database.update("messages", contentValues, "appId = ?", new String[]{String.valueOf(appId)});
    }

    /**
     * Stores a preview string and the gallery flag, written as 1 or 0, on the row found by appId.
     */
    public void setMessageImagePreview(String appId, String base64, boolean fromGallery) {

        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put("picturePreview", base64);
        contentValues.put("pictureFromGallery", Integer.valueOf(fromGallery ? 1 : 0));
        database.update("messages", contentValues, "appId = ?", new String[]{String.valueOf(appId)});
    }

    /**
     * Overload keyed by the server id rather than appId.
     */
    public void setMessageImagePreview(long id, String imagePreview, boolean fromGallery) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("picturePreview", imagePreview);
        values.put("pictureFromGallery", fromGallery ? 1 : 0);
        db.update("messages", values, "id = '" + id + "'", null);
    }

    /**
     * Stores shared-contact text by appId; hasContact is not changed here.
     */
    public void setMessageContactShare(String appId, String contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact", contact);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    /**
     * Same, keyed by server id.
     */
    public void setMessageContactShare(long id, String contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("contact", contact);
        db.update("messages", values, "id = '" + id + "'", null);
    }

    /**
     * Sets messageState by appId; a value of -2 puts the row into getAllErrorMessages.
     */
    public void setMessageState(String appId, int messageState) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("messageState", messageState);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    /**
     * Sets messageState by server id.
     */
    public void setMessageStateById(long id, int messageState) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("messageState", messageState);
        db.update("messages", values, "id = '" + "" + id + "'", null);
    }

    /**
     * Replaces the text of the row with this appId.
     */
    public void setMessageText(String appId, String text) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("text", text);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    /**
     * Sets messageRead to 1 by appId.
     */
    public void setRead(String appId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("messageRead", 1);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    /**
     * Sets messageRead to 1 by server id.
     */
    public void setReadById(long id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("messageRead", 1);
        db.update("messages", values, "id = '" + "" + id + "'", null);
    }

    /**
     * Changes the text timestamp, and with it the ordering that getLastTextMessage uses.
     */
    public void setTextTimestamp(String appId, long timestamp) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("textTimestamp", timestamp);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    /**
     * Stores the residual amount as full decimal text, so 12.75 is written as "12.75", unlike the
     * int form written by the add methods.
     */
    public void setResidualRequestAmount(String appId, BigDecimal currentRequestorPnpId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // A null amount skips the update and leaves the stored value in place.
        if (currentRequestorPnpId != null) {
            values.put("residualRequestAmount", currentRequestorPnpId.toString());
            db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
        }
    }

    /**
     * Changes the payment timestamp that orders the payment queries.
     */
    public void setPaymentTimestamp(String appId, long timestamp) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("paymentTimestamp", timestamp);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    /**
     * Same, keyed by server id.
     */
    public void setPaymentTimestampById(long id, long timestamp) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("paymentTimestamp", timestamp);
        db.update("messages", values, "id = '" + "" + id + "'", null);
    }

    /**
     * Stores the up-to-date flag by appId.
     */
    public void setUserToUpDate(String appId, boolean upToDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("userUpToDate", upToDate);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    /**
     * Sets the payment request state by appId; states 0, 1 and 2 are the ones the payment queries
     * select on.
     */
    public void setPaymentRequestState(String appId, int paymentRequestState) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("paymentRequestState", paymentRequestState);
        db.update("messages", values, "appId = ?", new String[]{String.valueOf(appId)});
    }

    /**
     * Same, keyed by server id.
     */
    public void setPaymentRequestStateById(long id, int paymentRequestState) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("paymentRequestState", paymentRequestState);
        db.update("messages", values, "id = '" + "" + id + "'", null);
    }

    /**
     * Deletes every message whose interlocutor equals the number exactly, without normalization.
     */
    public void deleteMessageSentByNumberPhone(String phone) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("messages", "interlocutorPhone= ?", new String[]{phone});
    }

    /**
     * Empties the messages table; other tables are left as they are.
     */
    public void deleteAllMessages() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("messages", null, null);
    }

    /**
     * Deletes the row with this appId.
     */
    public void deleteMessage(String appId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("messages", "appId= ?", new String[]{appId});
    }

    /**
     * Deletes by server id; the parameter named appId carries that id. With 0, every outgoing row
     * still without a server id is removed.
     */
    public void deleteMessage(long appId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("messages", "id= ?", new String[]{"" + appId});
    }

    /**
     * Empties groupChat only; member rows in groupContact stay until deleteAllGroupContacts runs.
     */
    public void deleteAllGroupChats() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("groupChat", null, null);
    }

    /**
     * Deletes one group row; its member rows are removed by deleteGroupContactByGroupId.
     */
    public void deleteGroupChat(long groupId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("groupChat", "groupId= ?", new String[]{String.valueOf(groupId)});
    }

    /**
     * Removes one member using the key form from saveNewContactGroup: group id text followed by
     * the number.
     */
    public void deleteGroupContactByNumberPhoneGroupId(String phoneNumber, long groupId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("groupContact", "groupContactId= ?", new String[]{String.valueOf(groupId) + phoneNumber});
    }

    /**
     * Removes every member of one group.
     */
    public void deleteGroupContactByGroupId(long groupId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("groupContact", "groupId= ?", new String[]{String.valueOf(groupId)});
    }

    /**
     * Empties groupContact.
     */
    public void deleteAllGroupContacts() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("groupContact", null, null);
    }

    /////////////////////////////////////////////////////////
    ///////////////// Notifications map utils/////
    /////////////////////////////////////////////////////////
    public NotificationSpecification getNotificationSpecification(String chatKey) {
        // Loads the notification record for a chat key, or null. The chat key passed in is reused
        // in the result rather than read from the row.
        String selectQuery = "SELECT  * FROM notificationsMap WHERE chatKey = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(chatKey)});

        NotificationSpecification notificationSpecification = null;
        if (cursor.moveToFirst()) {
            notificationSpecification = new NotificationSpecification(chatKey, cursor.getInt(cursor.getColumnIndex("notificationID")), cursor.getString(cursor.getColumnIndex("notificationMessage")), cursor.getInt(cursor.getColumnIndex("notificationNumber")));
        }
        cursor.close();

        return notificationSpecification;
    }

    /**
     * Loads the record by notification id; the int is concatenated into the SQL. If several chat
     * keys share the id, the first row in cursor order is returned.
     */
    public NotificationSpecification getNotificationSpecification(int notificationID) {
        String selectQuery = "SELECT  * FROM notificationsMap WHERE notificationID = " + notificationID;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        NotificationSpecification notificationSpecification = null;
        if (cursor.moveToFirst()) {
            notificationSpecification = new NotificationSpecification(cursor.getString(cursor.getColumnIndex("chatKey")), cursor.getInt(cursor.getColumnIndex("notificationID")), cursor.getString(cursor.getColumnIndex("notificationMessage")), cursor.getInt(cursor.getColumnIndex("notificationNumber")));
        }
        cursor.close();

        return notificationSpecification;
    }

    /**
     * Existence check by the record's chat key, which is the table's primary key.
     */
    public boolean checkNotificationSpecificationExists(NotificationSpecification notificationSpecification) {

        boolean exists = false;

        String selectQuery = "SELECT  * FROM notificationsMap WHERE chatKey = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(notificationSpecification.getChatKey())});

        if (cursor.getCount() > 0) {
            exists = true;
        }
        cursor.close();
        return exists;
    }

    /**
     * Upserts a notification record keyed by chat key: existence is checked first, then all four
     * columns are updated or inserted.
     */
    public void addOrUpdateNotificationSpecification(NotificationSpecification notificationSpecification) {
        boolean exists = checkNotificationSpecificationExists(notificationSpecification);

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("chatKey", notificationSpecification.getChatKey());
        values.put("notificationID", notificationSpecification.getNotificationId());
        values.put("notificationMessage", notificationSpecification.getNotificationMessage());
        values.put("notificationNumber", notificationSpecification.getNotificationNumber());

        if (exists) {
            db.update("notificationsMap", values, "chatKey = ?", new String[]{String.valueOf(notificationSpecification.getChatKey())});
        } else {
            db.insert("notificationsMap", null, values);
        }
    }

    /**
     * Removes the record for a chat key.
     */
    public void deleteNotificationSpecification(String chatKey) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("notificationsMap", "chatKey= ?", new String[]{chatKey});
    }

    /**
     * Maps the current dynamicChat cursor row to a bean. The cursor must already sit on a row, and
     * callers attach the geo entries afterwards with setListChatConfGeo.
     */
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
        boolean visible = cursor.getInt(cursor.getColumnIndex("visible")) == 1;
        boolean visibleP2P = cursor.getInt(cursor.getColumnIndex("visibleP2P")) == 1;
        boolean muteOn = cursor.getInt(cursor.getColumnIndex("muteOn")) == 1;
        boolean locked = cursor.getInt(cursor.getColumnIndex("locked")) == 1;
        String image = cursor.getString(cursor.getColumnIndex("image"));
        String imageFull = cursor.getString(cursor.getColumnIndex("imageFull"));
        String status = cursor.getString(cursor.getColumnIndex("status"));
        String link = cursor.getString(cursor.getColumnIndex("link"));
        // getLong returns 0 for a NULL date, so a chat saved without a start date reads back as
        // the epoch, not null.
        long startDateMillis = cursor.getLong(cursor.getColumnIndex("startDate"));
        Date startDate = new Date(startDateMillis);
        long endDateMillis = cursor.getLong(cursor.getColumnIndex("endDate"));
        Date endDate = new Date(endDateMillis);
        boolean chatDeletable = cursor.getInt(cursor.getColumnIndex("chatDeletable")) == 1;
        boolean msgDeletable = cursor.getInt(cursor.getColumnIndex("msgDeletable")) == 1;
        boolean renameEnabled = cursor.getInt(cursor.getColumnIndex("renameEnabled")) == 1;
        boolean receiveMessageEnabled = cursor.getInt(cursor.getColumnIndex("receiveMessageEnabled")) == 1;
        String sendMoneyThresholdAmountText = cursor.getString(cursor.getColumnIndex("sendMoneyThresholdAmount"));
        // Empty text is treated like NULL before parsing, so "" yields null instead of a
        // NumberFormatException.
        BigDecimal sendMoneyThresholdAmount = sendMoneyThresholdAmountText == null || sendMoneyThresholdAmountText.isEmpty() ? null : new BigDecimal(sendMoneyThresholdAmountText);
        boolean receiveMoneyEnabled = cursor.getInt(cursor.getColumnIndex("receiveMoneyEnabled")) == 1;
        String requestMoneyThresholdAmountText = cursor.getString(cursor.getColumnIndex("requestMoneyThresholdAmount"));
        BigDecimal requestMoneyThresholdAmount = requestMoneyThresholdAmountText == null || requestMoneyThresholdAmountText.isEmpty() ? null : new BigDecimal(requestMoneyThresholdAmountText);
        boolean requestMoneyInEnabled = cursor.getInt(cursor.getColumnIndex("requestMoneyInEnabled")) == 1;
        // Boxed from getLong, so never null on read.
        Long requestInExpiry = cursor.getLong(cursor.getColumnIndex("requestInExpiry"));
        String enabledOperations = cursor.getString(cursor.getColumnIndex("enabledOperations"));
        String enabledOperationsPlus = cursor.getString(cursor.getColumnIndex("enabledOperationsPlus"));
        boolean receiveAudioEnabled = cursor.getInt(cursor.getColumnIndex("receiveAudioEnabled")) == 1;
        boolean receivePhotoEnabled = cursor.getInt(cursor.getColumnIndex("receivePhotoEnabled")) == 1;
        boolean receiveVideoEnabled = cursor.getInt(cursor.getColumnIndex("receiveVideoEnabled")) == 1;
        String iosStoreUrl = cursor.getString(cursor.getColumnIndex("iosStoreUrl"));
        String androidStoreUrl = cursor.getString(cursor.getColumnIndex("androidStoreUrl"));
        String windowsStoreUrl = cursor.getString(cursor.getColumnIndex("windowsStoreUrl"));
        // The yyyy-MM-dd HH:mm:ss pattern matches the YYYY-MM-DD HH:MM:SS text that the
        // CURRENT_TIMESTAMP column default writes, as well as the text updateExistingDynamicChat
        // writes.
        SimpleDateFormat sdf = getSimpleDateFormat();
        String lastUpdateText = cursor.getString(cursor.getColumnIndex("lastUpdate"));
        Date lastUpdate;
        try {
            // Parse failures are rethrown as a RuntimeException carrying the text, so one
            // malformed lastUpdate aborts the whole load in getAllDynamicChat.
            lastUpdate = sdf.parse(lastUpdateText);
        } catch (ParseException e) {
            throw new RuntimeException("Unable to parse " + lastUpdateText);
        }

        DBRetrieveDynamicChatOutputBean bean = new DBRetrieveDynamicChatOutputBean(phoneNumber, name, customName, description, address, openingTime, email, infoPhoneNumber, pIVA,
                type, descr, visible, visibleP2P, muteOn, locked, image, imageFull, status, link, startDate, endDate, chatDeletable,
                msgDeletable, renameEnabled, receiveMessageEnabled, sendMoneyThresholdAmount, receiveMoneyEnabled,
                requestMoneyThresholdAmount, requestMoneyInEnabled, requestInExpiry, enabledOperations, enabledOperationsPlus, receiveAudioEnabled, receivePhotoEnabled,
                receiveVideoEnabled, null, lastUpdate, iosStoreUrl, androidStoreUrl, windowsStoreUrl);
        return bean;
    }

    /**
     * Maps a geo row: chatGeoId and geoorder as long, range as int, and the text columns
     * unchanged.
     */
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
     * Loads every dynamic chat and runs one more query per chat for its geo entries, so n chats
     * cost n + 1 queries. The cursor is closed in finally even when parsing lastUpdate throws.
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
                    // Geo rows are looked up by the number read from the row, the same value they
                    // were stored under.
                    List<DBChatConfigurationGeoOutputBean> lista = getListDynamicChatConfGeo(dynamicChatBean.getPhoneNumber());
                    dynamicChatBean.setListChatConfGeo(lista);
                    dynamicChats.add(dynamicChatBean);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }

        return dynamicChats;
    }

    /**
     * Builds the column values for a dynamic chat from the server object plus the chosen custom
     * name. lastUpdate is not included, so an insert gets the column default and an update keeps
     * the stored time unless the caller adds it.
     */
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
        // Dates are stored as epoch milliseconds, or NULL when absent.
        contentValues.put("startDate", retrieveDynamicChatOutputObject.getStartDate() != null ? Long.valueOf(retrieveDynamicChatOutputObject.getStartDate().getTime()) : null);
        contentValues.put("endDate", retrieveDynamicChatOutputObject.getEndDate() != null ? Long.valueOf(retrieveDynamicChatOutputObject.getEndDate().getTime()) : null);
        contentValues.put("chatDeletable", retrieveDynamicChatOutputObject.isChatDeletable());
        contentValues.put("msgDeletable", retrieveDynamicChatOutputObject.isMsgDeletable());
        contentValues.put("renameEnabled", retrieveDynamicChatOutputObject.isRenameEnabled());
        contentValues.put("receiveMessageEnabled", retrieveDynamicChatOutputObject.isReceiveMessageEnabled());
        // Amounts are stored as BigDecimal text, or NULL when absent.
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

    /**
     * Builds one geo row's values, linking it to the chat through the number passed in.
     */
    private ContentValues getContentValuesFromDynamicChatConfGeoOutput(ChatConfigurationGeoOutputObject chatConfigurationGeoOutputObject, String phoneNumber) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("phoneNumber", phoneNumber);
        contentValues.put("chatGeoId", chatConfigurationGeoOutputObject.getChatGeoId());
        contentValues.put("geoorder", chatConfigurationGeoOutputObject.getOrder());
        contentValues.put("category", chatConfigurationGeoOutputObject.getCategory());
        contentValues.put("coordinates", chatConfigurationGeoOutputObject.getCoordinates());
        contentValues.put("range", chatConfigurationGeoOutputObject.getRange());

        return contentValues;
    }

    /**
     * Inserts a new dynamic chat and its geo rows. The custom name comes from a linked card
     * profile when one exists, otherwise from the server name.
     */
    public void saveNewDynamicChat(RetrieveDynamicChatOutputObject dynamicChatOutputObject) {
        SQLiteDatabase db = this.getWritableDatabase();
        DBCreditCardProfilePlusOutputBean ccp = null;
        // The numbers "YP" and "CF" are used unchanged as the profile lookup key.
        if ("YP".equals(dynamicChatOutputObject.getPhoneNumber()) || "CF".equals(dynamicChatOutputObject.getPhoneNumber())) {
            ccp = getCreditCardProfilePlusOutputFromDynamicChatPhone(dynamicChatOutputObject.getPhoneNumber());
        } else {
            // Other numbers drop their first two characters before the lookup, so "AB123" looks up
            // "123". A number shorter than two characters makes substring throw.
            final String phoneNumberWithoutOperatorCode = dynamicChatOutputObject.getPhoneNumber().substring(2);
            ccp = getCreditCardProfilePlusOutputFromDynamicChatPhone(phoneNumberWithoutOperatorCode);
        }
        // When a profile matched, its custom name is used even if it is null.
        ContentValues cv = ccp != null ? getContentValuesFromDynamicChatOutput(dynamicChatOutputObject, ccp.getCustomName()) : getContentValuesFromDynamicChatOutput(dynamicChatOutputObject, dynamicChatOutputObject.getName());
        // Plain insert. An existing row with the same number is not replaced, since phoneNumber is
        // the primary key and insert returns -1 on conflict.
        db.insert("dynamicChat", null, cv);
        insertDynamicChatCongGeo(dynamicChatOutputObject.getListChatConfGeo(), dynamicChatOutputObject.getPhoneNumber());
    }

    /**
     * Inserts each geo entry under the chat number; a null list inserts nothing.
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
     * Rewrites a stored chat from server data and returns the custom name in effect. The chat must
     * already be stored, because storedChat and its name are used directly.
     */
    public String updateExistingDynamicChat(RetrieveDynamicChatOutputObject dynamicChatOutput, boolean updateLastUpdate) {
        SQLiteDatabase db = getWritableDatabase();
        DBRetrieveDynamicChatOutputBean storedChat = getDynamicChat(dynamicChatOutput.getPhoneNumber());
        String customName;
        // A changed incoming name becomes the custom name, while the stored name is kept
        if (!storedChat.getName().equals(dynamicChatOutput.getName())) {
            // Example: stored name "Shop", incoming "Shop Centre". customName becomes "Shop
            // Centre", and the output object's name is reset to "Shop" before the values are
            // built.
            customName = dynamicChatOutput.getName();
            dynamicChatOutput.setName(storedChat.getName());
        } else {
            // Names match, so the stored custom name is kept.
            customName = storedChat.getCustomName();
        }
        ContentValues cv = getContentValuesFromDynamicChatOutput(dynamicChatOutput, customName);
        // When requested, lastUpdate is set to the current local time in the same text format the
        // reader parses.
        if (updateLastUpdate) {
            cv.put("lastUpdate", getSimpleDateFormat().format(new Date()));
        }
        String strArr[] = new String[1];
        strArr[0] = String.valueOf(dynamicChatOutput.getPhoneNumber());
        // Updates the chat row, then replaces all its geo rows by deleting them and inserting the
        // new list.
        db.update("dynamicChat", cv, "phoneNumber= ? ", strArr);
        db.delete("dynamicChatConfGeo", "phoneNumber = ? ", strArr);
        insertDynamicChatCongGeo(dynamicChatOutput.getListChatConfGeo(), dynamicChatOutput.getPhoneNumber());
        // The chat number goes through Utils.formatFromDynamicChatConfigurationForCreditCards
        // before it is matched against a profile's idMovRapp.
        DBCreditCardProfilePlusOutputBean creditCardProfile = getCreditCardProfilePlusOutputFromDynamicChatPhone(
                Utils.formatFromDynamicChatConfigurationForCreditCards(dynamicChatOutput.getPhoneNumber()));
        // The name is copied to the profile only when it differs and the profile's idChatRapp is
        // not "B".
        if (creditCardProfile != null
                && !customName.equals(creditCardProfile.getCustomName())
                && !"B".equals(creditCardProfile.getIdChatRapp())) {
            updateCreditCardProfilePlusOutputCustomName(creditCardProfile.getIdRapportoPlus(), customName);
        }
        return customName;
    }

    /**
     * Returns a new formatter in the default locale on each call, with the pattern used both to
     * write and to parse lastUpdate.
     */
    private SimpleDateFormat getSimpleDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    /**
     * Loads one chat by number with its geo entries, or null when absent; the cursor is closed in
     * finally.
     */
    public DBRetrieveDynamicChatOutputBean getDynamicChat(String phoneNumber) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor chatcursor = db.rawQuery("SELECT * FROM dynamicChat WHERE phoneNumber = ? ", new String[]{phoneNumber});
        DBRetrieveDynamicChatOutputBean bean = null;
        try {
            if (chatcursor.moveToLast()) {
                bean = getDBDynamicChatBeanFromCursor(chatcursor);
                bean.setListChatConfGeo(getListDynamicChatConfGeo(phoneNumber));
            }
        } finally {
            chatcursor.close();
        }
        return bean;
    }

    /**
     * Loads a chat's geo rows in cursor order, or an empty list when there are none.
     */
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
     * Empties dynamicChat; dynamicChatConfGeo is not touched here.
     */
    public void deleteAllDynamicChats() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("dynamicChat", null, null);
    }


    /**
     * Deletes one chat row by exact number; its geo rows are not touched here.
     */
    public void deleteDynamicChat(String phoneNumber) {
        SQLiteDatabase db = getWritableDatabase();
        String strArr[] = new String[1];
        strArr[0] = phoneNumber;
        db.delete("dynamicChat", "phoneNumber= ?", strArr);
    }

    /**
     * Loads every account row in cursor order.
     */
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

    /**
     * Maps one rapportoPlus row; boolean columns go through getInt == 1.
     */
    private RapportoPlus getRapportoPlusFromCursor(Cursor cursor) {
        RapportoPlus rapportoPlus = new RapportoPlus();
        rapportoPlus.setIndice(cursor.getInt(cursor.getColumnIndex("indice")));
        rapportoPlus.setIdRapportoPlus(cursor.getString(cursor.getColumnIndex("idRapportoPlus")));
        rapportoPlus.setDescrizione(cursor.getString(cursor.getColumnIndex("descrizione")));
        rapportoPlus.setCodStato(cursor.getString(cursor.getColumnIndex("codStato")));
        rapportoPlus.setStato(cursor.getString(cursor.getColumnIndex("stato")));
        rapportoPlus.setPrincipale(cursor.getInt(cursor.getColumnIndex("principale")) == 1);
        rapportoPlus.setNotifiche(cursor.getInt(cursor.getColumnIndex("notifiche")) == 1);
        rapportoPlus.setVisualizza(cursor.getInt(cursor.getColumnIndex("visualizza")) == 1);
        rapportoPlus.setIdMovRapp(cursor.getString(cursor.getColumnIndex("idMovRapp")));
        rapportoPlus.setTipologia(cursor.getString(cursor.getColumnIndex("tipologia")));
        rapportoPlus.setMuted(cursor.getInt(cursor.getColumnIndex("muted")) == 1);
        return rapportoPlus;
    }

    /**
     * Loads one account by id, or null.
     */
    public RapportoPlus getRapportoPlus(String id) {
        RapportoPlus rapportoPlus = null;
        SQLiteDatabase db = getWritableDatabase();
        String query = "SELECT * FROM rapportoPlus WHERE idRapportoPlus = ? ";
        Cursor cursor = db.rawQuery(query, new String[]{id});
        if (cursor.moveToLast())
            rapportoPlus = getRapportoPlusFromCursor(cursor);
        cursor.close();
        return rapportoPlus;
    }

    /**
     * True when an account row with this id exists.
     */
    public boolean checkRapportoPlusExist(String id) {
        SQLiteDatabase db = getWritableDatabase();
        String query = "SELECT * FROM rapportoPlus WHERE idRapportoPlus = ? ";
        Cursor cursor = db.rawQuery(query, new String[]{id});
        boolean result = cursor.getCount() > 0;
        cursor.close();
        return result;
    }

    /**
     * Upserts an account keyed by idRapportoPlus, writing every column from the object.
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

    /**
     * Maps one creditCardProfilePlus row into a bean, rebuilding the Limits object from flat
     * columns. Every decimal column follows one rule: null or empty text gives null, anything else
     * goes through new BigDecimal.
     */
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
        // A NULL request date arrives here as 0 and becomes the epoch date.
        long requestDate = chatcursor.getLong(chatcursor.getColumnIndex("requestDate"));
        Date dateObj = new Date(requestDate);
        bean.setRequestDate(dateObj);
        bean.setEnablePurchase(chatcursor.getString(chatcursor.getColumnIndex("enablePurchase")));
        bean.setEnabledPurchaseDescription(chatcursor.getString(chatcursor.getColumnIndex("enabledPurchaseDescription")));
        bean.setEnableForeignCountries(chatcursor.getString(chatcursor.getColumnIndex("enableForeignCountries")));
        bean.setEnabledForeignCountriesDescription(chatcursor.getString(chatcursor.getColumnIndex("enabledForeignCountriesDescription")));
        bean.setEnabledForeignCountriesType(chatcursor.getString(chatcursor.getColumnIndex("enabledForeignCountriesType")));
        // The column is TEXT but holds the 1 or 0 from a boolean write; getInt turns "1" into 1,
        // so true survives the round trip.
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

        // Card limits are always built, even when every column is NULL, so a loaded profile's
        // Limits is never null, though individual values may be.
        CardLimits cardLimits = new CardLimits();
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

        // Mobile limits are built the same way, one column per setter.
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

        Limits limits = new Limits();
        limits.setCardLimits(cardLimits);
        limits.setMobileLimits(mobileLimits);
        bean.setLimits(limits);
        // Balance and max P2P limit use the same empty-or-null rule as the limits.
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
     * Loads a profile by primary key, or null.
     */
    public DBCreditCardProfilePlusOutputBean getCreditCardProfilePlusOutput(String idRapportoPlus) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor chatcursor = db.rawQuery("SELECT * FROM creditCardProfilePlus WHERE idRapportoPlus = ? ", new String[]{idRapportoPlus});
        DBCreditCardProfilePlusOutputBean bean = null;
        if (chatcursor.moveToLast()) {
            bean = getDBCreditCardProfilePlusOutputBeanFromCursor(chatcursor);
        }
        chatcursor.close();
        return bean;
    }

    /**
     * Loads a profile whose idMovRapp equals the given text; when several match, the last one in
     * cursor order is returned.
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

    /**
     * Upserts a card profile keyed by idRappPlus. Ids and tipologia are always written, and
     * profile fields only when the output is non-null. Custom name and muted follow the rules
     * below, which keep local values on an existing row.
     */
    public void saveCreditCardProfilePlusOutput(final String idRappPlus, final String cod, final String idMovRapp,
                                                final CreditCardProfilePlusOutput creditCardProfilePlusOutput, final String customName,
                                                final boolean muted, final String tipologia, final boolean forceCustomName) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        // non-zero when a row for this id already exists: update instead of insert
        int deleteSuccess = 0;
        // The existing row is loaded once and serves the upsert decision as well as the kept name
        // and muted values.
        DBCreditCardProfilePlusOutputBean oldPlus = getCreditCardProfilePlusOutput(idRappPlus);
        if (oldPlus!=null)
            deleteSuccess=1;

        cv.put("idRapportoPlus", idRappPlus);
        cv.put("idChatRapp", cod);
        cv.put("idMovRapp", idMovRapp);
        // With a null output only the ids, name, muted and tipologia are written, so an update
        // keeps every other stored column.
        if (creditCardProfilePlusOutput != null) {
            cv.put("status", creditCardProfilePlusOutput.getStatus());
            cv.put("statusComplete", creditCardProfilePlusOutput.getStatusComplete());
            cv.put("statusDescription", creditCardProfilePlusOutput.getStatusDescription());
            cv.put("cfStatus", creditCardProfilePlusOutput.getCfStatus());
            cv.put("cfStatusDescription", creditCardProfilePlusOutput.getCfStatusDescription());
            cv.put("pan", creditCardProfilePlusOutput.getPan());
            // Request date as epoch milliseconds, or NULL.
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

            // A null Limits, card part or mobile part leaves those columns out of the values:
            // unchanged on update, NULL on insert.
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

            // Balance and max P2P limit are put even when null, so an update clears them when the
            // output lacks them.
            cv.put("balance", creditCardProfilePlusOutput.getBalance() == null ? null : creditCardProfilePlusOutput.getBalance().toString());
            cv.put("maxP2PLimit", creditCardProfilePlusOutput.getMaxP2PLimit() == null ? null : creditCardProfilePlusOutput.getMaxP2PLimit().toString());
        }

        // Example with stored name "Mine" and argument "New": cod "B" stores "New",
        // forceCustomName true stores "New", and otherwise "Mine" is kept. With no stored row the
        // argument is used.
        if("B".equals(cod))
            cv.put("customName", customName);
        else
            cv.put("customName", forceCustomName ? customName : (oldPlus!=null ? oldPlus.getCustomName() : customName));
        // Muted keeps the stored value for an existing row; the argument counts only on insert.
        cv.put("muted", oldPlus!=null ? oldPlus.isMuted() : muted);

        cv.put("tipologia", tipologia);

        // The update matches the same id the lookup used, so exactly the row that was found is
        // rewritten.
        if (deleteSuccess != 0) {
            db.update("creditCardProfilePlus", cv, "idRapportoPlus = ?", new String[] {idRappPlus});
        }
        else
            db.insert("creditCardProfilePlus", null, cv);
    }

    /**
     * Sets only the custom name; no row is created when the id is missing.
     */
    public void updateCreditCardProfilePlusOutputCustomName(final String idRappPlus, final String customName) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("customName", customName);
        db.update("creditCardProfilePlus", cv, "idRapportoPlus = ?", new String[] {idRappPlus});

    }

    /**
     * Sets only the muted flag; no row is created when the id is missing.
     */
    public void updateCreditCardProfilePlusOutputMuted(final String idRappPlus, final boolean muted) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("muted", muted);
        db.update("creditCardProfilePlus", cv, "idRapportoPlus = ?", new String[] {idRappPlus});

    }

    /**
     * Writes a bean's profile fields back to its row by idRapportoPlus, including customName. Ids,
     * muted and tipologia are not in the values and keep what is stored.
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

        // Null limit parts leave their columns untouched.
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

        // Balance and max P2P limit are written even when null, which clears them.
        cv.put("balance", creditCardProfilePlusOutput.getBalance() == null ? null : creditCardProfilePlusOutput.getBalance().toString());
        cv.put("maxP2PLimit", creditCardProfilePlusOutput.getMaxP2PLimit() == null ? null : creditCardProfilePlusOutput.getMaxP2PLimit().toString());

        // Written from the bean, so a null name there clears the stored one.
        cv.put("customName", creditCardProfilePlusOutput.getCustomName());

        // Changes nothing when no row has the bean's id.
        db.update("creditCardProfilePlus", cv, "idRapportoPlus = ?", new String[] {creditCardProfilePlusOutput.getIdRapportoPlus()});

    }

}
