package unnamed;

/**
 * Holds the app's resource identifiers as int constants, grouped by resource type. Each value
 * follows the Android packed form 0xPPTTEEEE: PP is the package byte (0x7f for the app's own
 * resources), TT is the type byte shared by one nested class, and EEEE is the entry index within
 * that type. For example, 0x7f0702f9 is package 0x7f, type 0x07, entry 0x02f9. These values must
 * match the resource table built into the same APK. Because they are static final primitives,
 * javac inlines them into every caller, so a changed value only takes effect once the callers are
 * recompiled.
 */
public final class AppResources {

	/**
	 * String resource ids; every entry here uses type byte 0x07. Pass them to Context.getString or
	 * Resources.getString, not to the getQuantityString family.
	 */
	public static final class StringIds {
		public static final int send_email_text = 0x7f0702f9;
		public static final int send_money = 0x7f0702fa;
		public static final int send_own_position = 0x7f0702fb;
		public static final int send_pan_by_email_text = 0x7f0702fc;
		public static final int send_paymentRequest_id = 0x7f0702fd;
		public static final int send_to = 0x7f0702fe;
		public static final int sender_without_relationship = 0x7f0702ff;
		public static final int sender_without_relationship_enabled = 0x7f070300;
		public static final int service_accept_descr = 0x7f070301;
		public static final int service_accept_text = 0x7f070302;
		public static final int service_accept_title = 0x7f070303;
		public static final int servizio_error_ack = 0x7f070304;
		public static final int servizio_error_checktaxcode = 0x7f070305;
		public static final int servizio_error_enroll = 0x7f070306;
		public static final int servizio_error_generic = 0x7f070307;
		public static final int servizio_error_getmessages = 0x7f070308;
		public static final int servizio_error_getpositions = 0x7f070309;
		public static final int servizio_error_getpositions_plus = 0x7f07030a;
		public static final int servizio_error_ibanlist = 0x7f07030b;
		public static final int servizio_error_internal = 0x7f07030c;
		public static final int servizio_error_login = 0x7f07030d;
		public static final int servizio_error_missing_connection = 0x7f07030e;
		public static final int servizio_error_modifyPasscode = 0x7f07030f;
		public static final int servizio_error_passcode = 0x7f070310;
		public static final int servizio_error_publickeys = 0x7f070311;
		public static final int servizio_error_sendmessage = 0x7f070312;
		public static final int servizio_error_vpos = 0x7f070313;
		public static final int setGroupName = 0x7f070314;
		public static final int setGroupPhoto = 0x7f070315;
		public static final int settings = 0x7f070316;
		public static final int share = 0x7f070317;
		public static final int share_contact = 0x7f070318;
		public static final int share_contact_address = 0x7f070319;
		public static final int share_contact_mail = 0x7f07031a;
		public static final int share_contact_message = 0x7f07031b;
		public static final int share_contact_mobile = 0x7f07031c;
		public static final int share_position = 0x7f07031d;
		public static final int shops = 0x7f07031e;
		public static final int show_share_contact = 0x7f07031f;
		public static final int site_title = 0x7f070320;
		public static final int store_picture_message = 0x7f070321;
		public static final int store_picture_title = 0x7f070322;
		public static final int sublock_notification_ente = 0x7f070323;
		public static final int sublock_notification_shop = 0x7f070324;
		public static final int submute_shopper = 0x7f070325;
		public static final int surname_label = 0x7f070326;
		public static final int take_photo = 0x7f070327;
		public static final int take_video = 0x7f070328;
		public static final int temporaryPassCode = 0x7f070329;
		public static final int term_cond_content_1 = 0x7f07032a;
		public static final int term_cond_content_2_1 = 0x7f07032b;
		public static final int term_cond_content_2_2 = 0x7f07032c;
		public static final int term_cond_content_2_title = 0x7f07032d;
		public static final int term_cond_text = 0x7f07032e;
		public static final int term_cond_title = 0x7f07032f;
		public static final int text_abbandona = 0x7f070330;
		public static final int text_blocked = 0x7f070331;
		public static final int text_delete = 0x7f070332;
		public static final int text_invita = 0x7f070333;
		public static final int text_mov = 0x7f070334;
		public static final int text_mute = 0x7f070335;
		public static final int text_part = 0x7f070336;
		public static final int text_start = 0x7f070337;
		public static final int threeMonth = 0x7f070338;
		public static final int time_title = 0x7f070339;
		public static final int title_activity_settings = 0x7f07033a;
		public static final int title_activity_wallet = 0x7f07033b;
		public static final int title_ringtone = 0x7f07033c;
		public static final int toast_alert_codice_errato = 0x7f07033d;
		public static final int toast_alert_codice_esauriti = 0x7f07033e;
		public static final int toast_impossibile_audio = 0x7f07033f;
		public static final int toast_thanks_report = 0x7f070340;
		public static final int today = 0x7f070341;
		public static final int too_long_video_warning = 0x7f070342;
		public static final int twelveMonth = 0x7f070343;
		public static final int verify_code = 0x7f070344;
		public static final int verify_code_card_text = 0x7f070345;
		public static final int verify_code_card_title = 0x7f070346;
		public static final int video = 0x7f070347;
		public static final int waiting_requests_content_description = 0x7f070348;
		public static final int waiting_requests_text1 = 0x7f070349;
		public static final int waiting_requests_text2 = 0x7f07034a;
		public static final int wallet = 0x7f07034b;
		/**
		 * This entry's index, 0x0020, lies far below its neighbours, so entries are ordered by
		 * name and not by value. Never infer an id from its position or from the id of an adjacent
		 * constant.
		 */
		public static final int wallet_buy_button_place_holder = 0x7f070020;
		public static final int warning = 0x7f07034c;
		public static final int welcome_message_text = 0x7f07034d;
		public static final int welcome_with_name = 0x7f07034e;
		public static final int welcome_with_name_2 = 0x7f07034f;
		public static final int welcome_with_name_2_female = 0x7f070350;
		public static final int welcome_with_name_female = 0x7f070351;
		public static final int whitelist_energy_saving = 0x7f070352;
		public static final int working_code_card_text = 0x7f070353;
		public static final int yesterday = 0x7f070354;
		public static final int you_web_credentials_button_text = 0x7f070355;
		public static final int your_phone_number = 0x7f070356;
	}

	/**
	 * Ids sharing type byte 0x06. Only the numbers are shown here, so the type they belong to is
	 * not stated. Keep each one paired with the Resources accessor its callers already use.
	 */
	public static final class MiscIds {
		public static final int categories = 0x7f060000;
		public static final int change_card_settings = 0x7f060001;
		public static final int change_settings = 0x7f060002;
		public static final int ffmpeg = 0x7f060003;
		public static final int gtm_analytics = 0x7f060004;
		public static final int new_message_sound = 0x7f060005;
		public static final int pop_messaggio = 0x7f060006;
		/**
		 * This name also appears in StringIds with type byte 0x07, so the two constants hold
		 * different values. The same name in another nested class is a separate resource, and each
		 * must be qualified by its class.
		 */
		public static final int settings = 0x7f060007;
		public static final int sox = 0x7f060008;
	}

	/**
	 * Plural ids with type byte 0x0f. Read them with Resources.getQuantityString(id, count, ...)
	 * so the quantity selects the grammatical form; getString does not take a count and cannot
	 * select between them.
	 */
	public static final class PluralIds {
		public static final int unread_messages = 0x7f0f0000;
		public static final int waiting_requests = 0x7f0f0001;
	}

	/**
	 * Layout ids with type byte 0x03, for LayoutInflater.inflate or Activity.setContentView. Entry
	 * indexes here run from 0x0000 to 0x00cf with no gaps, in name order.
	 */
	public static final class LayoutIds {
		public static final int activity_chat_container = 0x7f030000;
		public static final int activity_contacts_container = 0x7f030001;
		public static final int activity_conversation = 0x7f030002;
		public static final int activity_conversation_group = 0x7f030003;
		public static final int activity_forward_container = 0x7f030004;
		public static final int activity_home = 0x7f030005;
		public static final int activity_maps = 0x7f030006;
		public static final int activity_master_conteiner = 0x7f030007;
		public static final int activity_modify_dynamic_chat = 0x7f030008;
		public static final int activity_picture_detail = 0x7f030009;
		public static final int activity_send_picture = 0x7f03000a;
		public static final int activity_send_video = 0x7f03000b;
		public static final int activity_shops = 0x7f03000c;
		public static final int activity_video_detail = 0x7f03000d;
		public static final int add_photo_item = 0x7f03000e;
		public static final int card_fragment_flip_viewer = 0x7f03000f;
		public static final int certified_iban_list_fragment = 0x7f030010;
		public static final int chat_menu_popupwindow = 0x7f030011;
		public static final int check_chat_cash_card_fragment = 0x7f030012;
		public static final int contact_profile_expandable_item = 0x7f030013;
		public static final int contact_profile_fragment = 0x7f030014;
		public static final int contact_profile_list_header = 0x7f030015;
		public static final int contact_profile_list_item = 0x7f030016;
		public static final int contact_profile_switch_item = 0x7f030017;
		public static final int contacts_function_bar_layout = 0x7f030018;
		public static final int contacts_group_payment_list_item = 0x7f030019;
		public static final int contacts_group_payment_list_item_fase3 = 0x7f03001a;
		public static final int contacts_invite_fragment = 0x7f03001b;
		public static final int contacts_list_item = 0x7f03001c;
		public static final int contacts_list_item_checkbox = 0x7f03001d;
		public static final int contacts_list_item_fragment = 0x7f03001e;
		public static final int contacts_list_separator_item = 0x7f03001f;
		public static final int contacts_new_group_fragment = 0x7f030020;
		public static final int contacts_profile_single_button = 0x7f030021;
		public static final int conversation_group_created_item = 0x7f030022;
		public static final int conversations_list_item = 0x7f030023;
		public static final int create_group_chat = 0x7f030024;
		public static final int cropimage = 0x7f030025;
		public static final int custom_gallery = 0x7f030026;
		public static final int custom_gallery_item = 0x7f030027;
		public static final int custom_spinner = 0x7f030028;
		public static final int dialog_condition_carte_bp = 0x7f030029;
		public static final int dialog_image = 0x7f03002a;
		public static final int dialog_loading_fullscreen = 0x7f03002b;
		public static final int dialog_message_actions = 0x7f03002c;
		public static final int dialog_multiple_number_contact = 0x7f03002d;
		public static final int dialog_payment_request = 0x7f03002e;
		public static final int dialog_resend_message = 0x7f03002f;
		public static final int dialog_term_conditions = 0x7f030030;
		public static final int emojicon_grid = 0x7f030031;
		public static final int emojicon_item = 0x7f030032;
		public static final int emojicons = 0x7f030033;
		public static final int empty_layout = 0x7f030034;
		public static final int euro_picker_massimali = 0x7f030035;
		public static final int fragment_chat_phone_contacts = 0x7f030036;
		public static final int fragment_chat_phone_contacts_forward = 0x7f030037;
		public static final int fragment_chat_phone_contacts_item = 0x7f030038;
		public static final int fragment_chat_phone_functions = 0x7f030039;
		public static final int fragment_chat_phone_warning = 0x7f03003a;
		public static final int fragment_code_reader = 0x7f03003b;
		public static final int fragment_confirm_passcode_creation = 0x7f03003c;
		public static final int fragment_conversations = 0x7f03003d;
		public static final int fragment_enroll_ask_credentials = 0x7f03003e;
		public static final int fragment_enroll_ask_for_select_predefined_position = 0x7f03003f;
		public static final int fragment_enroll_done = 0x7f030040;
		public static final int fragment_enroll_go_to_bank = 0x7f030041;
		public static final int fragment_enroll_insert_phone_number = 0x7f030042;
		public static final int fragment_enroll_personal_data = 0x7f030043;
		public static final int fragment_enroll_show_codes = 0x7f030044;
		public static final int fragment_enroll_step_accept_service = 0x7f030045;
		public static final int fragment_enroll_step_webview = 0x7f030046;
		public static final int fragment_enroll_verify_activation_number = 0x7f030047;
		public static final int fragment_exchange_money = 0x7f030048;
		public static final int fragment_insert_code_manually = 0x7f030049;
		public static final int fragment_operator_profile_item = 0x7f03004a;
		public static final int fragment_operator_profile_url_item = 0x7f03004b;
		public static final int fragment_operators_profile = 0x7f03004c;
		public static final int fragment_popup_card_back = 0x7f03004d;
		public static final int fragment_popup_card_swipe = 0x7f03004e;
		public static final int fragment_popup_chat = 0x7f03004f;
		public static final int fragment_popup_empty = 0x7f030050;
		public static final int fragment_popup_help = 0x7f030051;
		public static final int fragment_popup_portafoglio_card = 0x7f030052;
		public static final int fragment_popup_portafoglio_utente_ospite = 0x7f030053;
		public static final int fragment_recharge_phone = 0x7f030054;
		public static final int fragment_report = 0x7f030055;
		public static final int fragment_select_positions = 0x7f030056;
		public static final int fragment_share_contact = 0x7f030057;
		public static final int fragment_shops = 0x7f030058;
		public static final int fragment_tutorial = 0x7f030059;
		public static final int fragment_waiting_requests = 0x7f03005a;
		public static final int fragment_youweb_credentials = 0x7f03005b;
		public static final int geocoding_dialog = 0x7f03005c;
		public static final int group_header_list_item = 0x7f03005d;
		public static final int group_profile_add_item = 0x7f03005e;
		public static final int group_profile_button_item = 0x7f03005f;
		public static final int group_profile_fragment = 0x7f030060;
		public static final int group_profile_list_item = 0x7f030061;
		public static final int group_profile_settings_item = 0x7f030062;
		public static final int home_splashscreen = 0x7f030063;
		public static final int impostazioni_account = 0x7f030064;
		public static final int impostazioni_cambio_numero_telefono = 0x7f030065;
		public static final int impostazioni_cambio_numero_telefono_ok = 0x7f030066;
		public static final int impostazioni_chat = 0x7f030067;
		public static final int impostazioni_chat_gestione_contatti = 0x7f030068;
		public static final int impostazioni_chat_gestione_notifiche = 0x7f030069;
		public static final int impostazioni_chat_tono_notifiche = 0x7f03006a;
		public static final int impostazioni_chat_tono_notifiche_list_item_checkbox = 0x7f03006b;
		public static final int impostazioni_elimina_account = 0x7f03006c;
		public static final int impostazioni_informazioni = 0x7f03006d;
		public static final int impostazioni_informazioni_infoapp = 0x7f03006e;
		public static final int impostazioni_movimenti_scarica_pdf = 0x7f03006f;
		public static final int impostazioni_privacy = 0x7f030070;
		public static final int impostazioni_riepilogo = 0x7f030071;
		public static final int impostazioni_sicurezza = 0x7f030072;
		public static final int impostazioni_sicurezza_cambio_passcode_ok = 0x7f030073;
		public static final int include_portafoglio_titlebar = 0x7f030074;
		public static final int incoming_group_message_money_detail = 0x7f030075;
		public static final int incoming_message_audio_item = 0x7f030076;
		public static final int incoming_message_contact_item = 0x7f030077;
		public static final int incoming_message_group_audio_item = 0x7f030078;
		public static final int incoming_message_group_contact_item = 0x7f030079;
		public static final int incoming_message_group_image_item = 0x7f03007a;
		public static final int incoming_message_group_item = 0x7f03007b;
		public static final int incoming_message_group_money_item = 0x7f03007c;
		public static final int incoming_message_group_text_item = 0x7f03007d;
		public static final int incoming_message_group_video_item = 0x7f03007e;
		public static final int incoming_message_image_item = 0x7f03007f;
		public static final int incoming_message_money_item = 0x7f030080;
		public static final int incoming_message_text_item = 0x7f030081;
		public static final int incoming_message_video_item = 0x7f030082;
		public static final int item_list_multiple_number_contact = 0x7f030083;
		public static final int item_missingpermission_contacts = 0x7f030084;
		public static final int keyboard_with_comma = 0x7f030085;
		public static final int keyboard_without_comma = 0x7f030086;
		public static final int list_child_item = 0x7f030087;
		public static final int list_child_item_checkbox = 0x7f030088;
		public static final int list_contact_picture_detail_item = 0x7f030089;
		public static final int list_movement_item = 0x7f03008a;
		public static final int list_parent_item = 0x7f03008b;
		public static final int list_separator_with_image = 0x7f03008c;
		public static final int loader_dialog_utils = 0x7f03008d;
		public static final int main_settings_fragment = 0x7f03008e;
		public static final int message_date_item = 0x7f03008f;
		public static final int message_group_change_item = 0x7f030090;
		public static final int message_separator_item = 0x7f030091;
		public static final int movement_list_fragment = 0x7f030092;
		public static final int outgoing_group_message_money_detail = 0x7f030093;
		public static final int outgoing_message_audio_item = 0x7f030094;
		public static final int outgoing_message_contact_item = 0x7f030095;
		public static final int outgoing_message_group_money_item = 0x7f030096;
		public static final int outgoing_message_image_item = 0x7f030097;
		public static final int outgoing_message_money_item = 0x7f030098;
		public static final int outgoing_message_text_item = 0x7f030099;
		public static final int outgoing_message_video_item = 0x7f03009a;
		public static final int passcode_keyboard = 0x7f03009b;
		public static final int passcode_success_change = 0x7f03009c;
		public static final int payment_group_fragment = 0x7f03009d;
		public static final int payment_limits_layout = 0x7f03009e;
		public static final int portafoglio_borsellino = 0x7f03009f;
		public static final int portafoglio_borsellino_estinzione = 0x7f0300a0;
		public static final int portafoglio_borsellino_estinzione_consaldo = 0x7f0300a1;
		public static final int portafoglio_borsellino_estinzione_nosaldo = 0x7f0300a2;
		public static final int portafoglio_borsellino_gestione_rapporto = 0x7f0300a3;
		public static final int portafoglio_borsellino_gestione_rapporto_iban = 0x7f0300a4;
		public static final int portafoglio_borsellino_rapporto_atterraggio = 0x7f0300a5;
		public static final int portafoglio_borsellino_rapporto_pred = 0x7f0300a6;
		public static final int portafoglio_borsellino_rapporto_registrato = 0x7f0300a7;
		public static final int portafoglio_borsellino_rapporto_rimborso = 0x7f0300a8;
		public static final int portafoglio_borsellino_rimborso_disponibilita = 0x7f0300a9;
		public static final int portafoglio_borsellino_rimborso_disponibilita_ok = 0x7f0300aa;
		public static final int portafoglio_carta_attivazione = 0x7f0300ab;
		public static final int portafoglio_carta_attivazione_ok1 = 0x7f0300ac;
		public static final int portafoglio_carta_attivazione_ok2 = 0x7f0300ad;
		public static final int portafoglio_carta_richiesta = 0x7f0300ae;
		public static final int portafoglio_carta_richiesta_ok = 0x7f0300af;
		public static final int portafoglio_carta_sostituzione = 0x7f0300b0;
		public static final int portafoglio_carta_sostituzione_message1 = 0x7f0300b1;
		public static final int portafoglio_carta_sostituzione_message2 = 0x7f0300b2;
		public static final int portafoglio_carta_sostituzione_ok = 0x7f0300b3;
		public static final int portafoglio_menu_popupmenu = 0x7f0300b4;
		public static final int portafoglio_registra_carte = 0x7f0300b5;
		public static final int portafoglio_registra_commerciale = 0x7f0300b6;
		public static final int portafoglio_ricarica_atm = 0x7f0300b7;
		public static final int portafoglio_ricarica_bonifico = 0x7f0300b8;
		public static final int portafoglio_ricarica_carta_pagamento = 0x7f0300b9;
		public static final int portafoglio_ricarica_carta_pagamento_ok = 0x7f0300ba;
		public static final int portafoglio_ricarica_carta_pagamento_webview = 0x7f0300bb;
		public static final int portafoglio_ricarica_home_banking = 0x7f0300bc;
		public static final int portafoglio_ricarica_rapporto_predefinito = 0x7f0300bd;
		public static final int portafoglio_ricarica_rapporto_predefinito_ko = 0x7f0300be;
		public static final int portafoglio_ricarica_rapporto_predefinito_ok = 0x7f0300bf;
		public static final int portafoglio_settings = 0x7f0300c0;
		public static final int positions_list_item = 0x7f0300c1;
		public static final int progressbar_include = 0x7f0300c2;
		public static final int regenerate_passcode = 0x7f0300c3;
		public static final int row_list_places = 0x7f0300c4;
		public static final int search_bar_layout = 0x7f0300c5;
		public static final int selection_preview_item = 0x7f0300c6;
		public static final int share_contact_detail = 0x7f0300c7;
		public static final int share_contact_header = 0x7f0300c8;
		public static final int toast_alert = 0x7f0300c9;
		public static final int toast_generic_report = 0x7f0300ca;
		/**
		 * This name matches StringIds.toast_thanks_report, but the values differ because the type
		 * bytes differ: 0x03 here, 0x07 there. Passing this constant to getString instead of an
		 * inflater would look up a different resource type.
		 */
		public static final int toast_thanks_report = 0x7f0300cb;
		public static final int unread_messages_bar = 0x7f0300cc;
		public static final int useful_contacs_fragment = 0x7f0300cd;
		public static final int waiting_requests_item = 0x7f0300ce;
		public static final int youweb_credentials_utils = 0x7f0300cf;
	}

	/**
	 * Integer-valued resource ids with type byte 0x0e. The constant is only the lookup key. Fetch
	 * the configured number with Resources.getInteger, because the id itself is never that number.
	 */
	public static final class IntegerIds {
		public static final int card_flip_time_full = 0x7f0e0000;
		public static final int card_flip_time_half = 0x7f0e0001;
		public static final int default_circle_indicator_orientation = 0x7f0e0002;
		public static final int default_fiv_duration = 0x7f0e0003;
		public static final int default_fiv_rotations = 0x7f0e0004;
		/**
		 * Only the resource id is held here. The version number it refers to has to be read at run
		 * time through Resources.getInteger.
		 */
		public static final int google_play_services_version = 0x7f0e0005;
	}

	/**
	 * View ids with type byte 0x0d, used with findViewById and similar lookups. Entries are in
	 * name order, so their values are not monotonic; for example, Carrello_Image is 0x0151 while
	 * the next entry is 0x0177. Entry indexes are unique within this class, and two constants must
	 * never share a value, or a lookup by either one would find the same view.
	 */
	public static final class IdResources {
		public static final int Carrello_Image = 0x7f0d0151;
		public static final int Descrizione_Attivita_Text = 0x7f0d0177;
		public static final int Descrizione_attivita_Image = 0x7f0d0178;
		public static final int Descrizione_attivita_View = 0x7f0d0176;
		public static final int Descrizione_attivita_layout = 0x7f0d0175;
		public static final int Email_Image = 0x7f0d0182;
		public static final int Email_Text = 0x7f0d0184;
		public static final int Email_View = 0x7f0d0183;
		public static final int Email_layout = 0x7f0d0181;
		public static final int Emoji_GridView = 0x7f0d0102;
		public static final int Geolocalizzazione_Image = 0x7f0d0186;
		public static final int Geolocalizzazione_Text = 0x7f0d0188;
		public static final int Geolocalizzazione_View = 0x7f0d0187;
		public static final int Geolocalizzazione_layout = 0x7f0d0185;
		public static final int Identificativo_Layout = 0x7f0d0152;
		public static final int Identificativo_Text = 0x7f0d0153;
		/**
		 * Generic names such as ImageView01 or TextView03 carry no meaning beyond identity. Only
		 * the numeric value ties them to a view, so do not rename them expecting the layouts to
		 * follow.
		 */
		public static final int ImageView01 = 0x7f0d01dd;
		public static final int ImageView02 = 0x7f0d01e0;
		public static final int ImageView07 = 0x7f0d016f;
		public static final int ImageView08 = 0x7f0d0170;
		public static final int Indirizzo_Image = 0x7f0d017a;
		public static final int Indirizzo_Text = 0x7f0d017c;
		public static final int Indirizzo_View = 0x7f0d017b;
		public static final int Indirizzo_layout = 0x7f0d0179;
		public static final int Inquadra_QRCode_Text = 0x7f0d011a;
		public static final int Inquadra_QRCode_layout = 0x7f0d0118;
		public static final int Insert_Code_Layout = 0x7f0d011d;
		public static final int LinearDown = 0x7f0d028b;
		public static final int LinearLayout1 = 0x7f0d00eb;
		public static final int LinearLayout5 = 0x7f0d0064;
		public static final int LinearUp = 0x7f0d027e;
		public static final int Nome_Esercente_Image = 0x7f0d0174;
		public static final int Nome_Esercente_Text = 0x7f0d0173;
		public static final int Nome_Esercente_View = 0x7f0d0172;
		public static final int Nome_Esercete_layout = 0x7f0d0171;
		public static final int Note_Image = 0x7f0d018a;
		public static final int Note_Text = 0x7f0d018c;
		public static final int Note_View = 0x7f0d018b;
		public static final int Note_layout = 0x7f0d0189;
		public static final int RelativeImageProfileLayout = 0x7f0d0204;
		public static final int RelativeLayout01 = 0x7f0d0048;
		public static final int RelativeLayout1 = 0x7f0d0349;
		public static final int Scatta_Foto_Image = 0x7f0d0190;
		public static final int Scatta_Foto_Text = 0x7f0d018f;
		public static final int Scatta_Foto_View = 0x7f0d018e;
		public static final int Scatta_Foto_layout = 0x7f0d018d;
		public static final int Telefono_Image = 0x7f0d017f;
		public static final int Telefono_Text = 0x7f0d0180;
		public static final int Telefono_View = 0x7f0d017e;
		public static final int Telefono_layout = 0x7f0d017d;
		public static final int TextView01 = 0x7f0d0150;
		public static final int TextView02 = 0x7f0d01dc;
		public static final int TextView03 = 0x7f0d01df;
		public static final int abbandona_gruppo = 0x7f0d01b1;
		public static final int above_layout = 0x7f0d0242;
		public static final int accept_button = 0x7f0d00f9;
		public static final int accountSection = 0x7f0d020a;
		public static final int action_buttons = 0x7f0d008b;
		public static final int activityTitle = 0x7f0d0276;
		public static final int addPhotoButton = 0x7f0d0091;
		public static final int add_contact_function = 0x7f0d0037;
		public static final int add_contact_function_icon = 0x7f0d0038;
		public static final int add_contact_function_text = 0x7f0d0039;
		public static final int add_contact_to_chat = 0x7f0d01aa;
		public static final int add_menu_card = 0x7f0d02c2;
		public static final int add_menu_card_icon = 0x7f0d02c1;
		public static final int add_number = 0x7f0d00cd;
	}
}
