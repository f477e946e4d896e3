package unnamed;

// Resource identifier constants: view ids and drawables.
public final class AppResources {

    /**
     * Drawable identifiers, one int per image or selector. As static final primitives initialised
     * with literals, they are compile-time constants that javac copies into every class that reads
     * them. Changing a value here has no effect on callers compiled earlier until those callers
     * are recompiled too.
     */
    public final static class Drawable2 {

        /**
         * Values in this class rise by exactly one per entry, in the same order as the names,
         * which are sorted alphabetically. Inserting a name in the middle shifts every later
         * value, so any value stored outside the program, such as in saved state, would then point
         * at a different drawable.
         */
        public static final int abbandona_grey = 2130837504;
        public static final int aggiungi_azur = 2130837505;
        public static final int aggiungi_foto = 2130837506;
        public static final int alert_errore = 2130837507;
        public static final int allega = 2130837508;
        public static final int appicon = 2130837509;
        public static final int attenzione = 2130837510;
        public static final int audio_bar_thumb_shape = 2130837511;
        public static final int audio_seekbar_control = 2130837512;
        public static final int avanti = 2130837513;
        public static final int back = 2130837514;
        public static final int back_button = 2130837515;
        public static final int back_mini = 2130837516;
        public static final int back_pressed = 2130837517;
        public static final int backspace_keyboard = 2130837518;
        public static final int banco_popolare = 2130837519;
        public static final int banco_popolare_medium_white = 2130837520;
        public static final int blocca_azur = 2130837521;
        public static final int blocca_contatto = 2130837522;
        public static final int blocca_grey = 2130837523;
        public static final int bonifico_grey = 2130837524;
        public static final int bonifico_medium_white = 2130837525;
        public static final int border_relativelayout1_dd = 2130837526;
        public static final int border_relativelayout_dd = 2130837527;
        public static final int border_relativelayout_impostazioni = 2130837528;
        public static final int border_rl_portafoglio_button = 2130837529;
        public static final int border_rl_portafoglio_button_head = 2130837530;
        public static final int border_rl_portafoglio_subtitle = 2130837531;
        public static final int border_top_relativelayout_dd = 2130837532;
        public static final int borsellino_large_white = 2130837533;
        public static final int borsellino_medium_white = 2130837534;
        public static final int borsellino_small_grey = 2130837535;
        public static final int button_blue_blue_bordered_selector = 2130837536;
        public static final int button_blue_selector_fase3 = 2130837537;
        public static final int button_red_selector = 2130837538;
        public static final int button_right_info_icon_selector = 2130837539;
        public static final int button_right_re_send_icon_selector = 2130837540;
        public static final int button_right_share_icon_wht_blue_bordered_selector = 2130837541;
        public static final int button_rounded_corner_blue_fase3 = 2130837542;
        public static final int button_rounded_corner_red_fase3 = 2130837543;
        public static final int button_rounded_corner_wht_fase3 = 2130837544;
        public static final int button_selector = 2130837545;
        public static final int button_text_blue_color_blue_bordered_selector = 2130837546;
        public static final int button_text_blue_color_selector = 2130837547;
        public static final int button_text_blue_color_selector_fase3 = 2130837548;
        public static final int button_text_color_selector = 2130837549;
        public static final int button_text_red_selector = 2130837550;
        public static final int button_text_white_color_white_bordered_selector = 2130837551;
        public static final int button_wht_blue_bordered_selector = 2130837552;
        public static final int button_wht_selector = 2130837553;
        public static final int cambia_numero_big = 2130837554;
        public static final int camera_crop_height = 2130837555;
        public static final int camera_crop_width = 2130837556;
        public static final int card_layout_blocked = 2130837557;
        public static final int card_layout_white = 2130837558;
        public static final int card_sketched = 2130837559;
        public static final int carta_accettata_large_white = 2130837560;
        public static final int carta_attivata_large_white = 2130837561;
        public static final int carta_avviso_importante_large_azur = 2130837562;
        public static final int carta_avviso_importante_large_white = 2130837563;
        public static final int carta_chat_and_cash = 2130837564;
        public static final int carta_chat_and_cash_offuscata = 2130837565;
        public static final int carta_credito_big = 2130837566;
        public static final int carta_esito_ko_large = 2130837567;
        public static final int carta_fondi_large_azur = 2130837568;
        public static final int carta_fondi_large_white = 2130837569;
        public static final int carta_large_grey = 2130837570;
        public static final int carta_large_white = 2130837571;
        public static final int carta_medium_azur = 2130837572;
        public static final int carta_medium_white = 2130837573;
        public static final int carta_richiesta_sostituzione_large_white = 2130837574;
        public static final int carta_small_grey = 2130837575;
        /**
         * These five entries share a prefix and differ only in a suffix. Each is still a separate
         * identifier, and code must not reach one from another by adding to its value, because
         * nothing here ties the suffix to the arithmetic.
         */
        public static final int cast_ic_notification_0 = 2130837576;
        public static final int cast_ic_notification_1 = 2130837577;
        public static final int cast_ic_notification_2 = 2130837578;
        public static final int cast_ic_notification_connecting = 2130837579;
        public static final int cast_ic_notification_on = 2130837580;
        public static final int cell_azur = 2130837581;
        public static final int cell_grey = 2130837582;
        public static final int cell_red = 2130837583;
        public static final int cerca_white = 2130837584;
        public static final int change_group_message_background = 2130837585;
        public static final int chat_azur = 2130837586;
        public static final int chat_bottom_white = 2130837587;
        public static final int chat_carosello_azur = 2130837588;
        public static final int chat_item_divider = 2130837589;
        public static final int chat_white = 2130837590;
        public static final int chatform_grey = 2130837591;
        public static final int check_grey = 2130837592;
        public static final int check_grey_with_box = 2130837593;
        public static final int check_grey_with_box_disabled = 2130837594;
        public static final int check_white = 2130837595;
        public static final int checked = 2130837596;
        public static final int circle_elimina = 2130837597;
        public static final int circle_gray = 2130837598;
        public static final int circle_letter_blue = 2130837599;
        public static final int circle_letter_green = 2130837600;
        public static final int circle_letter_white_big = 2130837601;
        public static final int circular_progress_bar = 2130837602;
        public static final int circular_progress_loader = 2130837603;
        public static final int cliente_bp_large_white = 2130837604;
        public static final int clock = 2130837605;
        public static final int code_abc_azur = 2130837606;
        public static final int code_abc_grey = 2130837607;
        public static final int code_abc_red = 2130837608;
        public static final int code_abc_white = 2130837609;
        public static final int code_asterisk_azur = 2130837610;

    }

    /**
     * View identifiers used to find views and to tell them apart. Like the drawables, they are
     * compile-time constants inlined into callers, so a changed value only takes effect in classes
     * compiled after the change.
     */
    public final static class IdResources {

        /**
         * Unlike the drawable class, these values are not in name order. Here they follow the
         * alphabetical names, while the numbers jump around. No code may assume that an id's
         * position in this list or its distance from a neighbour means anything, and a lookup over
         * these values cannot use a sorted search.
         */
        public static final int message_detail_audio = 2131559035;
        public static final int message_detail_money = 2131558967;
        public static final int message_details = 2131558997;
        public static final int message_layout = 2131558969;
        public static final int message_money = 2131558966;
        public static final int message_money_amount = 2131558965;
        public static final int message_money_container = 2131558963;
        public static final int message_money_receivers_details = 2131559002;
        public static final int message_sender = 2131558985;
        public static final int message_separator = 2131559027;
        public static final int message_status = 2131559036;
        public static final int message_status_icon = 2131558616;
        public static final int message_status_people_number = 2131559005;
        public static final int message_status_text = 2131558968;
        public static final int message_text = 2131558486;
        public static final int message_text_wrapper = 2131558990;
        public static final int message_time = 2131558976;
        public static final int messages_list = 2131558470;
        public static final int mic = 2131558478;
        public static final int missingContactsPermissionView = 2131558676;
        public static final int money_amount_payment = 2131558730;
        public static final int money_exchange_function = 2131558446;
        public static final int money_exchange_function_icon = 2131558447;
        public static final int money_exchange_function_text = 2131558448;
        public static final int money_item = 2131558568;
        public static final int money_receiver = 2131558964;
        public static final int moneytext_phone_number_count = 2131558571;
        public static final int monochrome = 2131558428;
        public static final int movementContainer = 2131559029;
        public static final int movementList = 2131559032;
        public static final int movement_textView = 2131558827;
        public static final int movimentiSection = 2131558934;
        public static final int multiMoneyChildContainer = 2131558996;
        public static final int multiMoneyContainer = 2131558994;
        public static final int multiMoneyHeaderContainer = 2131558995;
        public static final int my_position = 2131558508;
        public static final int nameField = 2131558884;
        public static final int nameFieldWrapper = 2131558883;
        public static final int newGroup_textView = 2131558621;
        public static final int new_button = 2131558622;
        public static final int new_group = 2131558559;
        public static final int new_group_function = 2131558449;
        public static final int new_group_function_icon = 2131558450;
        public static final int new_group_function_text = 2131558451;
        public static final int new_group_icon = 2131558560;
        public static final int new_messages_count = 2131558618;
        public static final int noMovementTextView = 2131559033;
        public static final int no_contacts_view = 2131558596;
        public static final int nomeInvio = 2131558993;
        /**
         * Every value in this class must be distinct. Two equal ids would make a lookup by id, or
         * a switch on ids, match the wrong view. A switch with two case labels holding the same
         * constant does not compile.
         */
        public static final int none = 2131558401;
        public static final int normal = 2131558406;
        public static final int notRememberPs = 2131559049;
        public static final int number_rlt = 2131558760;
        public static final int ok_button = 2131559065;
        public static final int ok_image = 2131559080;
        public static final int one_month = 2131558904;
        public static final int openDateField = 2131558882;
        public static final int openDateFieldWrapper = 2131558881;
        public static final int open_borsellino = 2131558804;
        public static final int operator_content_textView = 2131558743;
        public static final int operator_detail = 2131558745;
        public static final int other_configurations = 2131559148;
        public static final int pager_carousel = 2131558498;
        public static final int pager_container = 2131558496;
        public static final int parent_container = 2131558547;
        public static final int pay_shop = 2131558565;
        public static final int pay_shop_icon = 2131558566;
        public static final int paymentLayout = 2131558729;
        public static final int payment_chatandcash_description = 2131559135;
        public static final int payment_chatandcash_switch = 2131559136;
        public static final int payment_chatandcash_title = 2131559134;
        public static final int payment_limits_amount = 2131559058;
        public static final int payment_limits_description = 2131559057;
        public static final int payment_limits_layout = 2131558433;
        public static final int payment_online_description = 2131559158;
        public static final int payment_online_switch = 2131559159;
        public static final int payment_online_title = 2131559157;
        public static final int payment_world_description = 2131559164;
        public static final int payment_world_switch = 2131559165;
        public static final int payment_world_title = 2131559163;
        public static final int pencil = 2131558553;
        public static final int pencil_edit = 2131558825;
        public static final int pencil_number = 2131558762;
        public static final int pencil_status = 2131558828;
        public static final int personal_data_credentials_button = 2131558694;
        public static final int phone_number = 2131558570;
        public static final int phone_numberTxt = 2131558761;
        public static final int phone_number_header = 2131558466;
        public static final int phone_textView = 2131558569;
        public static final int photo_group = 2131559013;
        public static final int photo_image = 2131558597;
        public static final int photo_layout = 2131558917;
        public static final int picture_preview = 2131558520;
        public static final int picture_preview_layout = 2131558521;
        public static final int place_name = 2131559218;
        public static final int place_street = 2131559219;
        public static final int play_audio = 2131558971;
        public static final int play_button = 2131558992;
        public static final int play_pause_button = 2131558530;
        public static final int popup_message_help = 2131558754;
        public static final int popup_portafoglio_info_text = 2131558756;
        public static final int popup_portafoglio_utente_ospite_message_help = 2131558749;
        public static final int portafoglio_carta_richiesta_back_button = 2131559063;
        public static final int portafoglio_carta_richiesta_title = 2131558959;
        public static final int portafoglio_container = 2131558555;
        public static final int portafoglio_plus_button = 2131558961;
        public static final int portafoglio_settings_container = 2131559130;
        public static final int portafoglio_title_buttons = 2131558960;
        public static final int portafoglio_utente_ospite_title = 2131558962;
        public static final int position_active = 2131559213;
        public static final int position_checkbox = 2131559211;
        public static final int position_descrition = 2131559212;
        public static final int positions_list = 2131558803;
        public static final int privacy = 2131558842;
        public static final int privacy1 = 2131558912;
        public static final int privacy2 = 2131558914;
        public static final int privacy_container = 2131558910;
        public static final int privacy_text_1 = 2131558911;
        public static final int privacy_text_2 = 2131558913;
        public static final int production = 2131558414;
        public static final int profile_letter = 2131558698;
        public static final int profile_picture = 2131558591;
        public static final int progress_bar = 2131558462;
        public static final int progress_enroll_steps = 2131559214;
        public static final int progress_send = 2131558531;
        public static final int qr_code = 2131558746;
        public static final int qrdecoderview = 2131558684;
        public static final int radioAbroadEurope = 2131559168;
        public static final int radioAbroadWorld = 2131559169;
        public static final int radioGroupAbroad = 2131559167;
        public static final int reasonText = 2131559103;
        public static final int recessioneCheck = 2131558719;
        public static final int rechargePhoneParametersSpinner = 2131558764;
        public static final int rechargePhonePlaceholder = 2131558765;
        public static final int recharge_account = 2131559125;
        public static final int recharge_amount = 2131559127;
        public static final int recharge_code_textview = 2131559123;
        public static final int recording_animation = 2131559243;
        public static final int refuse_button = 2131558647;
        public static final int regeneratePasscodeLayout = 2131558689;
        public static final int regenerate_code = 2131559050;
        public static final int relativeLayout1 = 2131558742;
        public static final int relative_iban = 2131559078;
        public static final int relativelayoutCardOperationAbroadTitle = 2131558951;
        public static final int removePhoto = 2131558523;
        public static final int removePhotoContainer = 2131558522;
        public static final int remove_help_baloon = 2131558750;
        public static final int replace_component = 2131558535;
        public static final int request_btn = 2131558733;
        public static final int request_carta_cc_icon = 2131559142;
        public static final int request_carta_cc_title = 2131559143;
        public static final int request_status = 2131559237;
        public static final int request_status_icon = 2131559004;
        public static final int request_status_icon_layout = 2131559003;
        public static final int resend_all_button = 2131558651;
        public static final int resend_message_error_text = 2131558650;
        public static final int resend_selected_button = 2131558652;
        public static final int result = 2131559121;
        public static final int ricarica = 2131559177;
        public static final int ricarica_atm_icon = 2131559190;
        public static final int ricarica_atm_text = 2131559191;
        public static final int ricarica_bonifico_icon = 2131559182;
        public static final int ricarica_bonifico_text = 2131559183;
        public static final int ricarica_carta_icon = 2131559186;
        public static final int ricarica_carta_text = 2131559187;
        public static final int ricarica_homebanking_icon = 2131559194;
        public static final int ricarica_homebanking_text = 2131559195;
        public static final int ricarica_rapp_pred_icon = 2131559198;
        public static final int ricarica_rapp_pred_text = 2131559199;
        public static final int right_dotted = 2131558988;
        public static final int rimborso = 2131559201;
        public static final int rimborso_disp_description = 2131559204;
        public static final int rimborso_disp_title = 2131559203;
        public static final int rlMotivazione = 2131559101;
        public static final int rl_address = 2131559071;
        public static final int rl_cap = 2131559073;
        public static final int rl_checkbox = 2131558600;
        public static final int rl_city = 2131559075;
        public static final int rl_intestazione = 2131559069;
        public static final int rltNotRememberPassCode = 2131558949;
        public static final int rlt_hour = 2131558613;
        public static final int rlt_info = 2131558612;
        public static final int rlt_photo = 2131558610;
        public static final int row = 2131559007;
        public static final int saldo = 2131559210;
        public static final int salvaImmaginiVideo = 2131558853;
        public static final int salvaImmaginiVideoSwitch = 2131558856;
        public static final int sandbox = 2131558415;
        public static final int satellite = 2131558407;
        public static final int save = 2131558628;
        public static final int scrollView1 = 2131558573;
        public static final int scroll_view = 2131559059;
        public static final int search_button = 2131558542;
        public static final int search_editText = 2131558595;
        public static final int search_layout = 2131558537;
        public static final int search_layout_container = 2131559220;
        public static final int search_text = 2131558538;
        public static final int second_button = 2131558641;
        public static final int securitySection = 2131558926;
        public static final int seekBar = 2131558972;
        public static final int select_rapporto = 2131559064;
        public static final int selectionDetails = 2131558419;
        public static final int send_btn = 2131558734;
        public static final int send_button = 2131558488;
        public static final int send_money_people_buttons_bar = 2131558732;
        public static final int send_money_shop_button = 2131558735;
        public static final int send_new_code = 2131559085;
        public static final int send_position_text = 2131558506;
        public static final int separator_image = 2131559023;
        public static final int service_accept_title = 2131558711;
        public static final int settings = 2131559062;
        public static final int settingsContentContainer = 2131558915;
        public static final int settingsListView = 2131559025;
        public static final int share = 2131558806;
        /**
         * shareButton and share_button hold different values, so they are two separate ids despite
         * the similar names. Swapping one for the other silently targets a different view rather
         * than failing to compile.
         */
        public static final int shareButton = 2131558519;
        public static final int share_button = 2131558484;
        public static final int share_contact = 2131558805;
        public static final int share_position_button = 2131558741;
        public static final int shop_list = 2131558544;
        public static final int shops_list_fragment = 2131558808;
        public static final int slide = 2131558402;
        public static final int splashLoaderImg = 2131558839;
        public static final int status = 2131559015;
        public static final int status_edit = 2131558679;
        public static final int status_image = 2131558550;
        public static final int strict_sandbox = 2131558416;
        public static final int success_layout = 2131558850;
        public static final int suggested_address_check = 2131558821;
        public static final int suggested_address_row = 2131558817;
        public static final int suggested_address_text = 2131558818;
        public static final int suggested_city_text = 2131558820;
        public static final int suggested_postal_code_text = 2131558819;
        public static final int surnameField = 2131558887;
        public static final int surnameFieldWrapper = 2131558885;
        public static final int swipeContainer = 2131558672;
        public static final int switchAccessoApp = 2131558954;
        public static final int switchAttivaHelp = 2131558946;
        public static final int switchRicaricaTelefono = 2131558958;
        public static final int switchRichiestaDenaro = 2131558956;
        public static final int switch_button = 2131558579;
        public static final int tabbar = 2131558432;
        public static final int tara = 2131559118;
        public static final int taxComment = 2131559091;
        public static final int termCheckBox1 = 2131558636;
        public static final int termCheckBox2 = 2131558654;
        public static final int termCheckBox3 = 2131558656;
        public static final int termCheckBoxText1 = 2131558637;
        public static final int termCheckBoxText2 = 2131558655;
        public static final int termCheckBoxText3 = 2131558657;
        public static final int termini_privacy_layout = 2131558874;
        public static final int terrain = 2131558408;
        public static final int test = 2131558417;
        public static final int textLayout = 2131558979;
        public static final int textSuccess = 2131559053;
        public static final int textView = 2131558608;
        public static final int textView1 = 2131558626;
        public static final int textView3 = 2131558886;
        public static final int textView4 = 2131558861;
        public static final int textView5 = 2131558864;
        public static final int textView6 = 2131558893;
        public static final int textView7 = 2131558896;
        public static final int textView8 = 2131558898;
        public static final int textView9 = 2131558900;
        public static final int textView_cell_number = 2131558726;
        public static final int text_box = 2131559126;
        public static final int text_compression = 2131558528;
        public static final int text_passcode = 2131559040;
        public static final int thanks_report_close = 2131559232;
        public static final int thanks_report_image = 2131559234;
        public static final int thanks_report_text = 2131559233;
        public static final int third_button = 2131558642;
        public static final int three_months = 2131558905;
        public static final int title = 2131558724;
        public static final int title_button = 2131559138;
        public static final int title_buttons = 2131558865;
        public static final int title_layout = 2131558512;
        public static final int title_message = 2131558693;
        public static final int title_passcode = 2131559039;
        public static final int title_text = 2131559215;
        public static final int toast_alert = 2131559225;
        public static final int toast_close = 2131559230;
        public static final int toast_text = 2131559231;
        public static final int toast_thanks_report = 2131559229;
        public static final int token_sketched = 2131558709;
        public static final int tonoNotifiche = 2131558862;
        public static final int topup_phone = 2131558562;
        public static final int topup_phone_icon = 2131558563;
        public static final int tvAccessoApp = 2131558953;
        public static final int tvAccount = 2131558924;
        public static final int tvAttivaHelp = 2131558945;
        public static final int tvCambiaPasscode = 2131558948;
        public static final int tvChat = 2131558932;
        public static final int tvElencoMovimenti = 2131558936;
        public static final int tvGestisciContatti = 2131558858;
        public static final int tvGestisciNotifiche = 2131558860;
        public static final int tvImpostazioniCambioNumeroTelefonoHeader = 2131558849;
        public static final int tvInformazioni = 2131558939;
        public static final int tvMessage1 = 2131558851;
        public static final int tvMessage2 = 2131558852;
        public static final int tvPasscodeSmarrito = 2131558950;
        public static final int tvRicaricaTelefono = 2131558957;
        public static final int tvRichiestaDenaro = 2131558955;
        public static final int tvSalvaImmaginiVideo = 2131558854;
        public static final int tvSicurezza = 2131558928;
        public static final int tvSubstring = 2131559081;
        public static final int tvSupporto = 2131558942;
        public static final int tvTonoNotifiche = 2131558863;
        public static final int twelve_months = 2131558906;
        public static final int txt_carousel = 2131558810;
        public static final int txt_money_view = 2131558731;
        public static final int unread_messages_text = 2131559235;
        public static final int up = 2131559028;
        public static final int usefulContactsWebView = 2131559236;
        public static final int user_info = 2131558575;
        public static final int username = 2131558919;
        public static final int video_preview = 2131558529;
        public static final int video_seekbar = 2131558532;
        public static final int view1 = 2131558740;
        public static final int view_pager = 2131559061;
        public static final int waiting_requests_bar = 2131558434;
        public static final int waiting_requests_bar_icon = 2131558435;
        public static final int waiting_requests_list = 2131558811;
        public static final int waiting_requests_text = 2131558436;
        public static final int wallet = 2131559107;
        public static final int webview = 2131558725;
        public static final int wrap_content = 2131558421;
        /**
         * Single-letter names are kept exactly as they are. Each holds its own distinct value like
         * any other id here.
         */
        public static final int x = 2131558409;
        public static final int y = 2131558410;
        public static final int you_web_credentials_button = 2131558695;
        public static final int youweb_title = 2131558708;
        public static final int z = 2131558411;

    }
}
