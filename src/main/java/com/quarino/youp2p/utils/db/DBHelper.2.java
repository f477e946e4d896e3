package com.quarino.youp2p.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public static final String P2P_STATUS_ERROR = "P2P_STATUS_ERROR";

    private static final String TAG = DBHelper.class.getName();

    // MESSAGES TABLE
    private static final String TABLE_MESSAGES = "messages";
    /**
     * Column names of the messages table. Some columns, such as paymentAmount and contact, are
     * written as literals inside the CREATE and ALTER statements. Renaming a constant changes the
     * column in new schemas but not in existing databases.
     */
    private static final String KEY_INCOMING = "incoming";
    private static final String KEY_INTERLOCUTOR_PHONE = "interlocutorPhone";
    private static final String KEY_TEXT = "text";
    private static final String KEY_PAYMENT_REQ = "paymentRequest";
    private static final String KEY_PAYMENT = "payment";
    private static final String KEY_TEXT_TIMESTAMP = "textTimestamp";
    private static final String KEY_PAYMENT_TIMESTAMP = "paymentTimestamp";
    private static final String KEY_MESSAGE_STATE = "messageState";
    private static final String KEY_PAYMENT_REQUEST_STATE = "paymentRequestState";
    private static final String KEY_MESSAGE_READ = "messageRead";
    private static final String KEY_RESIDUAL_REQUEST_AMOUNT = "residualRequestAmount";
    private static final String KEY_MESSAGE_APP_ID = "appId";
    private static final String KEY_ID = "id";
    private static final String KEY_MESSAGE_GROUP_APP_ID = "messageGroupAppId";
    private static final String KEY_MESSAGE_GROUP_ID = "messageGroupId";
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_FROM_NUMBER = "fromNumber";
    private static final String KEY_TO_NUMBER = "toNumber";
    private static final String KEY_MESSAGE_GROUP_COUNT = "messageGroupCount";
    private static final String KEY_ENCRYPTED = "encrypted";
    private static final String KEY_USER_UP_TO_DATE = "userUpToDate";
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
     * groupId uses the same name as the messages table column, so joins on it need a table
     * qualifier.
     */
    private static final String KEY_GROUP_CHAT_GROUP_ID = "groupId";
    private static final String KEY_GROUP_CHAT_GROUP_READ_ONLY = "groupReadOnly";
    private static final String KEY_GROUP_CHAT_IMAGE = "image";
    private static final String KEY_GROUP_CHAT_LAST_MODIFICATION_DATE = "lastModificationDate";
    private static final String KEY_GROUP_CHAT_MUTE = "mute";
    private static final String KEY_GROUP_CHAT_NAME = "name";
    private static final String KEY_GROUP_CHAT_OWNER = "owner";

    // GROUP CONTACTS TABLE
    private static final String TABLE_GROUP_CONTACT = "groupContact";
    private static final String KEY_GROUP_CONTACT_ID = "groupContactId";
    private static final String KEY_GROUP_CONTACT_GROUP_ID = "groupId";
    private static final String KEY_GROUP_CONTACT_PHONE_NUMBER = "phoneNumber";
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
     * The ? placeholder is bound to the idRapportoPlus value when the query runs.
     */
    private static final String RAPPORTO_PLUS_FIND_BY_ID = "SELECT * FROM " + TABLE_RAPPORTO_PLUS +
            " WHERE idRapportoPlus = ? ";


    // PASSCODE ATTRIBUTES
    private static final String KEY_SECTION_PASSCODE = "section";

    // NOTIFICATION MAP ATTRIBUTES
    private static final String KEY_NOTIFICATION_MAP_ENTITY_CHAT_KEY = "chatKey";
    /**
     * notificationNumber is the stored column name behind the count constant.
     */
    private static final String KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_ID = "notificationID";
    private static final String KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_MESSAGE = "notificationMessage";
    private static final String KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_COUNT = "notificationNumber";

    // DYNAMIC CHAT ATTRIBUTES
    private static final String KEY_DYNAMIC_CHAT_WINDOWS_STORE_URL = "windowsStoreUrl";

    // RAPPORTO PLUS ATTRIBUTES
    private static final String KEY_RAPPORTO_PLUS_ID_RAPPORTO_PLUS = "idRapportoPlus";
    /**
     * These names are shared by the rapportoPlus table and, through idRapportoPlus, by the credit
     * card table key.
     */
    private static final String KEY_RAPPORTO_PLUS_INDICE = "indice";
    private static final String KEY_RAPPORTO_PLUS_DESCRIZIONE = "descrizione";
    private static final String KEY_RAPPORTO_PLUS_COD_STATO = "codStato";
    private static final String KEY_RAPPORTO_PLUS_STATO = "stato";
    private static final String KEY_RAPPORTO_PLUS_PRINCIPALE = "principale";
    private static final String KEY_RAPPORTO_PLUS_NOTIFICHE = "notifiche";
    private static final String KEY_RAPPORTO_PLUS_VISUALIZZA = "visualizza";
    private static final String KEY_RAPPORTO_PLUS_ID_MOV_RAPP = "idMovRapp";
    private static final String KEY_RAPPORTO_PLUS_MUTED = "muted";
    private static final String KEY_RAPPORTO_PLUS_TIPOLOGIA = "tipologia";

    private static DBHelper instance;

    /**
     * Returns one shared helper for the process. The context passed on the first call is the one
     * kept, and later contexts are ignored.
     */
    public static DBHelper getInstance(Context ctx) {
        if (instance == null) {
            instance = new DBHelper(ctx);
        }
        return instance;
    }

    /**
     * The name and version 9 are handed to SQLiteOpenHelper. Raising the version makes the
     * framework call onUpgrade with the stored version on the next open. That only works if
     * onUpgrade has a block for the new number.
     */
    private DBHelper(Context context) {
        super(context, "messagesDB", null, 9);
    }

    /**
     * Builds the full version 9 schema on a fresh install. onUpgrade is not called in that case,
     * so every table and column reached through the upgrade path must also appear here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // appId is the text primary key, so each message is stored once per appId. Numeric ids
        // default to 0 until a value is set.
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

        // Each group is stored once per groupId, which is the primary key here.
        db.execSQL("CREATE TABLE " + TABLE_GROUP_CHAT + "(" +
                KEY_GROUP_CHAT_GROUP_ID + " BIGINT PRIMARY KEY," +
                KEY_GROUP_CHAT_GROUP_READ_ONLY + " BOOLEAN," +
                KEY_GROUP_CHAT_IMAGE + " TEXT," +
                KEY_GROUP_CHAT_LAST_MODIFICATION_DATE + " INTEGER, " +
                KEY_GROUP_CHAT_MUTE + " BOOLEAN, " +
                KEY_GROUP_CHAT_NAME + " TEXT, " +
                KEY_GROUP_CHAT_OWNER + " TEXT " +
                ")");

        // groupId in this table is not unique. Many contacts can point to the same group.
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
     * Brings an existing database up to version 9 one step at a time. Each block runs when
     * oldVersion is below its threshold, so a device skipping several releases runs every later
     * block in order. For example, upgrading from 5 runs the <6, <7, <8 and <9 blocks. After the
     * last block the schema must match what onCreate builds, so a new column or table has to be
     * added in both places.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All steps share one transaction. Nothing is kept unless setTransactionSuccessful is
        // reached before endTransaction, so a database is never left half at one version and half
        // at the next.
        db.beginTransaction();

        // This block runs only when the old version is exactly 1. It creates contactEntity with
        // just its first three columns. The later blocks add the rest with ALTER, so this block
        // must stay ahead of the <3 block, which alters that table.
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
        // Columns added by ALTER with a DEFAULT take that value on existing rows. Columns added
        // without one hold NULL on existing rows.
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE " + TABLE_MESSAGES +
                    " ADD COLUMN " + KEY_GPS_POSITION + " TEXT");

            db.execSQL("ALTER TABLE " + TABLE_MESSAGES +
                    " ADD COLUMN " + KEY_MEDIA_DURATION + " INTEGER DEFAULT 0");

            db.execSQL("ALTER TABLE " + TABLE_MESSAGES +
                    " ADD COLUMN " + KEY_HAS_AUDIO + " BOOLEAN DEFAULT 0");

            db.execSQL("ALTER TABLE " + TABLE_MESSAGES +
                    " ADD COLUMN " + KEY_HAS_VIDEO + " BOOLEAN DEFAULT 0");

            // Rows already in contactEntity get isLocked 0 here. A fresh install declares isLocked
            // with no default.
            db.execSQL("ALTER TABLE " + TABLE_CONTACT_ENTITY +
                    " ADD COLUMN isLocked BOOLEAN DEFAULT 0");
        }
        // The passcode table definition must stay identical to the one in onCreate.
        if (oldVersion < 4) {
            // PASSCODE TABLE
            db.execSQL("CREATE TABLE " + TABLE_PASSCODE_CHECK + "(" +
                    KEY_SECTION_PASSCODE + " TEXT PRIMARY KEY, " +
                    "passCodeNeeded INTEGER " +
                    ")");
        }
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE " + TABLE_MESSAGES +
                    " ADD COLUMN customStatusFlag TEXT ");

            db.execSQL("ALTER TABLE " + TABLE_CONTACT_ENTITY +
                    " ADD COLUMN " + KEY_NOTIFICATION_MAP_ENTITY_CHAT_KEY + " TEXT");
        }
        // The notification map table definition must match onCreate. It keeps one row per chatKey,
        // because chatKey is the primary key.
        if (oldVersion < 6) {

            db.execSQL("CREATE TABLE " + TABLE_NOTIFICATIONS_MAP + "(" +
                    KEY_NOTIFICATION_MAP_ENTITY_CHAT_KEY + " TEXT PRIMARY KEY, " +
                    KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_ID + " INTEGER, " +
                    KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_MESSAGE + " TEXT, " +
                    KEY_NOTIFICATION_MAP_ENTITY_NOTIFICATION_COUNT + " INTEGER " +
                    ")");
        }
        // These two CREATE statements must match onCreate column for column. A device upgrading
        // from below 7 gets the tables only from here.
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

            // This table has no primary key, so several geo rows may share a phoneNumber, and
            // identical rows are not rejected.
            db.execSQL("CREATE TABLE " + TABLE_DYNAMIC_CHAT_CONF_GEO + "(" +
                    "phoneNumber TEXT, " +
                    "chatGeoId BIGINT, " +
                    "geoorder BIGINT, " +
                    "category TEXT," +
                    "coordinates TEXT," +
                    "range INTEGER " +

                    ")");
        }

        // The contactEntity columns added here hold NULL on existing rows, since no DEFAULT is
        // given.
        if (oldVersion < 8) {
            db.execSQL("ALTER TABLE " + TABLE_CONTACT_ENTITY + " ADD COLUMN isMute BOOLEAN ");
            db.execSQL("ALTER TABLE " + TABLE_CONTACT_ENTITY + " ADD COLUMN relationshipStatus TEXT ");
            db.execSQL("ALTER TABLE " + TABLE_CONTACT_ENTITY + " ADD COLUMN status TEXT ");

            // A dynamicChat table created above already has these columns
            if (oldVersion >= 7) {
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

            // The two CREATE statements must match onCreate. The credit card table reuses the
            // idRapportoPlus column name as its own primary key.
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

        // Existing messages rows hold NULL in hasContact after this, while rows inserted on a
        // fresh install default to 0.
        if (oldVersion < 9) {
            db.execSQL("ALTER TABLE " + TABLE_MESSAGES + " ADD COLUMN " + KEY_HAS_CONTACT_SHARED + " BOOLEAN ");
            db.execSQL("ALTER TABLE " + TABLE_MESSAGES + " ADD COLUMN contact TEXT ");
        }

        // Marks the upgrade for commit. It must come after the last schema step.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

}
