/*
 * Holds integer resource identifiers as static final int constants in nested holder classes, one
 * for each kind of value: styles, strings, styleable tables, a miscellaneous group, plurals,
 * layouts, integers, view ids, drawables, dimensions, colours, booleans, attributes, arrays and
 * two animation groups. There are no methods and no instance state, and every field is static
 * final and set from literals. Outside the styleable tables, each id has 0x7f in its top byte, a
 * per-class type byte next, and an entry number in the low 16 bits. No two nested classes share a
 * type byte, so a value alone shows which class it belongs to. The styleable index constants are
 * positions into the int[] tables beside them, not ids.
 */
package unnamed;




/**
 * Holder for integer identifiers only. The class is final and has no instance members, so it is
 * used through its nested class and never instantiated.
 */
// Resource identifier constants: view ids and drawables.
public final class AppResources {
  /**
   * Style ids, type byte 0x08; the 203 fields take every value from 2131230720 (0x7f080000)
   * through 2131230922 (0x7f0800ca). Every field in this file apart from the int[] tables is a
   * compile-time constant, so Java copies its value into each class that reads it when that class
   * is compiled. A reader built against an old value keeps that value until it is rebuilt.
   */
  public final static class StyleResources {
    /**
     * 2131230721 minus the type base 2131230720 is 1, so this is entry 1. AppBaseTheme below holds
     * entry 0, which makes these two lines the only place in this class where the listing runs
     * against the ids.
     */
    public static final int MyListView = 2131230721;
    public static final int AppBaseTheme = 2131230720;
    /**
     * From this line to the end of the class, each value is one more than the line above it.
     * 2131230722 is entry 2, and the last line, 2131230922, is entry 202 (0xca).
     */
    public static final int Theme_Dialog = 2131230722;
    public static final int AppTheme = 2131230723;
    public static final int Black_layout_dd = 2131230724;
    public static final int Blue_layout_dd = 2131230725;
    public static final int Blue_profile_layout_dd = 2131230726;
    public static final int ButtonKeyboardStyle = 2131230727;
    public static final int Buttonyoup2p = 2131230728;
    public static final int Description_textView_dd = 2131230729;
    public static final int DialogYouWeb = 2131230730;
    public static final int GreyLogoStyle = 2131230731;
    public static final int ImageButtonyoup2p = 2131230732;
    public static final int LargeP2PButton = 2131230733;
    public static final int LargeP2PButtonWhite = 2131230734;
    public static final int LoaderAnimation = 2131230735;
    public static final int Middle_textView_dd = 2131230736;
    public static final int MyTheme = 2131230737;
    public static final int NoContacts_textView = 2131230738;
    public static final int P2PBaseTheme = 2131230739;
    public static final int P2PBottom_Button_wht_dd = 2131230740;
    public static final int P2PButton = 2131230741;
    public static final int P2PButtonWhite = 2131230742;
    public static final int P2PButton_color_blue_border_blue = 2131230743;
    public static final int P2PButton_color_white_border_blue = 2131230744;
    public static final int P2PButton_color_white_border_white = 2131230745;
    /**
     * Entry 0x1a: 2131230746 - 2131230720 = 26, which is 24 lines below Theme_Dialog (entry 2)
     * plus its 2.
     */
    public static final int P2PButton_dd = 2131230746;
    public static final int P2PButton_dd_pressed = 2131230747;
    public static final int P2PButton_fase3 = 2131230748;
    public static final int P2PButton_fase3_pressed = 2131230749;
    public static final int P2PButton_wht_dd_position = 2131230750;
    public static final int P2PButton_wht_dd_position_pressed = 2131230751;
    public static final int P2PEditText = 2131230752;
    public static final int P2PEditTextWithMargin = 2131230753;
    public static final int P2PEditText_dd = 2131230754;
    public static final int P2PTheme = 2131230755;
    public static final int P2pButton_black_pressed = 2131230756;
    public static final int P2pButton_text = 2131230757;
    public static final int PassCodeAnimation = 2131230758;
    public static final int PaymentLimitsAnimation = 2131230759;
    public static final int Second_Description_textView_dd = 2131230760;
    public static final int StyleBtnBack = 2131230761;
    public static final int StyleBtnBack_dd = 2131230762;
    public static final int Theme_IAPTheme = 2131230763;
    public static final int Title_Layout_textView_dd = 2131230764;
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131230765;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131230766;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131230767;
    public static final int WalletFragmentDefaultStyle = 2131230768;
    public static final int _youp2p = 2131230769;
    public static final int admin_group_textView = 2131230770;
    public static final int avantiImageInRelativeRow = 2131230771;
    public static final int button_close_header = 2131230772;
    public static final int button_container_layout_dd = 2131230773;
    public static final int button_layout_profile = 2131230774;
    public static final int cards_link_dd = 2131230775;
    public static final int chat_cash_contact_image = 2131230776;
    public static final int chat_group_message_detail_money_receiver_incoming = 2131230777;
    public static final int chat_group_message_money_receiver_imcoming = 2131230778;
    public static final int chat_group_message_money_text_outgoing = 2131230779;
    public static final int chat_group_message_receiver_incoming_detail = 2131230780;
    public static final int chat_group_message_sender_money_text_outgoing = 2131230781;
    public static final int chat_group_message_status_money_outgoing = 2131230782;
    public static final int chat_group_message_status_people_number_money_incoming = 2131230783;
    public static final int chat_group_message_status_receiver_text_money_incoming = 2131230784;
    public static final int chat_group_message_status_sender_text_money_outgoing = 2131230785;
    public static final int chat_group_message_status_text_money_incoming = 2131230786;
    public static final int chat_group_message_text_incoming = 2131230787;
    public static final int chat_group_message_time_image_incoming = 2131230788;
    public static final int chat_group_message_time_money_incoming = 2131230789;
    public static final int chat_message_detail_money_incoming = 2131230790;
    public static final int chat_message_euro_symbol = 2131230791;
    public static final int chat_message_euro_symbol_outgoing = 2131230792;
    public static final int chat_message_image_text_outgoing = 2131230793;
    public static final int chat_message_main_layout = 2131230794;
    public static final int chat_message_money_text_imcoming = 2131230795;
    public static final int chat_message_money_text_outgoing = 2131230796;
    public static final int chat_message_money_text_receiver_incoming = 2131230797;
    public static final int chat_message_sender_incoming = 2131230798;
    public static final int chat_message_status_money_incoming = 2131230799;
    public static final int chat_message_text = 2131230800;
    public static final int chat_message_text_incoming = 2131230801;
    public static final int chat_message_text_money_incoming = 2131230802;
    public static final int chat_message_time_image_incoming = 2131230803;
    public static final int chat_message_time_image_outgoing = 2131230804;
    public static final int chat_message_time_incoming = 2131230805;
    /**
     * Entry 0x56 (2131230806 - 2131230720 = 86), which is this line's distance below Theme_Dialog,
     * 84, plus Theme_Dialog's entry 2, as the one-per-line rule requires.
     */
    public static final int chat_message_time_money_incoming = 2131230806;
    public static final int chat_message_time_money_outgoing = 2131230807;
    public static final int checkbox_container_layout_dd = 2131230808;
    public static final int checkbox_fragment_dd = 2131230809;
    public static final int contact_management_blue_text = 2131230810;
    public static final int contact_management_text = 2131230811;
    public static final int contact_name_textView = 2131230812;
    public static final int contact_status_textView = 2131230813;
    public static final int contacts_edit_text_layout = 2131230814;
    public static final int contacts_header_search_icon = 2131230815;
    public static final int contacts_header_text = 2131230816;
    public static final int contacts_invite_edit_text = 2131230817;
    public static final int contacts_invite_textgroup = 2131230818;
    public static final int contacts_menu_button_textview = 2131230819;
    public static final int contacts_menu_textview = 2131230820;
    public static final int contacts_separator_item_layout = 2131230821;
    public static final int contacts_separator_item_textView = 2131230822;
    public static final int contacts_warning_layout = 2131230823;
    public static final int custom_switch_button = 2131230824;
    public static final int emojiDialog = 2131230825;
    public static final int euro_icon = 2131230826;
    public static final int exchange_money_edit_text = 2131230827;
    public static final int forward_icon_layout_dd = 2131230828;
    public static final int fuelSettingsItemRow = 2131230829;
    public static final int grey_profile_layout_bigtitle = 2131230830;
    public static final int grey_profile_layout_border_dd = 2131230831;
    public static final int grey_profile_layout_dd = 2131230832;
    public static final int group_circle_contact_photo = 2131230833;
    public static final int group_circle_letter_textView = 2131230834;
    public static final int group_created_red_message = 2131230835;
    public static final int helpBaloonFooter = 2131230836;
    public static final int helpBaloonText = 2131230837;
    public static final int home_icon_splashscreen = 2131230838;
    public static final int iconInRow = 2131230839;
    public static final int image_support = 2131230840;
    public static final int incomingMessageGroupTxtItemLayoutSstyle = 2131230841;
    public static final int information_profile_bottom = 2131230842;
    public static final int information_profile_top = 2131230843;
    public static final int lineSeparator = 2131230844;
    public static final int linear_layout_title = 2131230845;
    public static final int menu_chat_textView = 2131230846;
    public static final int menu_portafoglio_textView = 2131230847;
    public static final int messages_separator_item_layout = 2131230848;
    public static final int messages_separator_item_text = 2131230849;
    public static final int money_button_image = 2131230850;
    public static final int movementTextData = 2131230851;
    public static final int movementTextDescrizione = 2131230852;
    public static final int movementTextImporto = 2131230853;
    public static final int movementTexts = 2131230854;
    public static final int name_profile_text = 2131230855;
    /**
     * 2131230856 - 2131230720 = 136, so this is 0x7f080088 in hexadecimal.
     */
    public static final int new_group_blue_textView = 2131230856;
    public static final int new_group_textView = 2131230857;
    public static final int operator_contact_letter = 2131230858;
    public static final int operator_donations_icon = 2131230859;
    public static final int operator_gps_icon = 2131230860;
    public static final int operator_gps_icon_home = 2131230861;
    public static final int operator_qr_code_icon = 2131230862;
    public static final int phone_contacts_textView = 2131230863;
    public static final int photo_group_choice_style = 2131230864;
    public static final int portafoglio_borsellino_ricarica_icon = 2131230865;
    public static final int portafoglio_borsellino_ricarica_text = 2131230866;
    public static final int portafoglio_borsellino_text_subtitles = 2131230867;
    public static final int profile_photo_dd = 2131230868;
    public static final int profile_take_photo_dd = 2131230869;
    public static final int profile_textView_dd = 2131230870;
    public static final int red_error_compiled_view = 2131230871;
    public static final int registry_bottom_text_view_dd = 2131230872;
    public static final int registry_table_background_dd = 2131230873;
    public static final int registry_table_row_bottom_dd = 2131230874;
    public static final int registry_table_row_dd = 2131230875;
    public static final int registry_table_row_top_dd = 2131230876;
    public static final int registry_top_text_view_dd = 2131230877;
    public static final int relativelayout_contact_fragment = 2131230878;
    public static final int relativelayout_impostazioni = 2131230879;
    public static final int relativelayout_info = 2131230880;
    public static final int relativelayout_info2 = 2131230881;
    public static final int security_management_passcode_title_left = 2131230882;
    public static final int security_management_passcode_title_right = 2131230883;
    public static final int settingTextRelativeCenter = 2131230884;
    public static final int settingTextRelativeItalicBlack = 2131230885;
    public static final int settingTextRelativeItalicBlackLeft = 2131230886;
    public static final int settingTextRelativeItalicBlackRight = 2131230887;
    public static final int settingTextRelativeLeft = 2131230888;
    public static final int settingTextRelativeRight = 2131230889;
    public static final int status_textView = 2131230890;
    public static final int styleBigHeaderPortafoglio = 2131230891;
    public static final int styleButtonPortafoglio = 2131230892;
    public static final int styleButtonPortafoglioHead = 2131230893;
    public static final int styleExpandableHeaderPortafoglio = 2131230894;
    public static final int styleHeaderBackButton = 2131230895;
    public static final int styleHeaderCancelTitle = 2131230896;
    public static final int styleHeaderRelativeLayout = 2131230897;
    public static final int styleHeaderTitle = 2131230898;
    public static final int styleSmallHeaderPortafoglio = 2131230899;
    public static final int text_contacts_no_auth_subcontent = 2131230900;
    public static final int text_contacts_no_auth_subcontent2 = 2131230901;
    public static final int text_description_info = 2131230902;
    public static final int text_description_info_settings = 2131230903;
    public static final int text_impostazioni = 2131230904;
    public static final int text_impostazioni_privacy = 2131230905;
    /**
     * Entry 186 (0xba), 2131230906 in decimal, 0x7f0800ba in hexadecimal.
     */
    public static final int text_info_wallet = 2131230906;
    public static final int text_phone_number = 2131230907;
    public static final int text_phone_number_count = 2131230908;
    public static final int text_support_link = 2131230909;
    public static final int text_support_link_chat = 2131230910;
    public static final int text_support_link_description = 2131230911;
    public static final int text_support_mail = 2131230912;
    public static final int text_title_info = 2131230913;
    public static final int titleInRow = 2131230914;
    public static final int titleInRow_settings = 2131230915;
    public static final int unread_messages_bar_layout = 2131230916;
    public static final int unread_messages_bar_text = 2131230917;
    public static final int wallet_red_layout_dd = 2131230918;
    public static final int wallet_textview_dd = 2131230919;
    public static final int white_profile_layout_dd = 2131230920;
    public static final int youp2p = 2131230921;
    /**
     * Highest style id, 2131230922, which is 0x7f0800ca, entry 202.
     */
    public static final int youp2pProogressStyle = 2131230922;
  }

  /**
   * String ids, type byte 0x07, so every value lies between 2131165184 (0x7f070000) and 2131230719
   * (0x7f07ffff). The class writes its values first in decimal and later in hexadecimal, and Java
   * treats both as the same int. To compare a decimal value with a hex one, subtract 2131165184
   * and convert the remainder. The listed entries run from 0 to 854 (0x356), and the class has 855
   * fields.
   */
  public final static class StringIds {
    /**
     * accept is entry 0x22 (2131165218 - 2131165184 = 34), while accedi below is 0x21, so field
     * order here is not value order. Code that needs these ids in ascending order has to sort them
     * rather than rely on this listing.
     */
    public static final int accept = 2131165218;
    public static final int accedi = 2131165217;
    /**
     * Entry 35 (0x23), one above accept.
     */
    public static final int action_settings = 2131165219;
    public static final int activation_card_title = 2131165220;
    public static final int add = 2131165221;
    public static final int add_card_title = 2131165222;
    public static final int add_contact = 2131165223;
    public static final int add_image_description = 2131165224;
    public static final int add_member_group = 2131165225;
    public static final int address = 2131165226;
    public static final int address_title = 2131165227;
    public static final int admin_group_string = 2131165228;
    public static final int alert_abilita_carta = 2131165229;
    public static final int alert_abilita_pagamenti_cc = 2131165230;
    public static final int alert_abilita_pagamenti_cc_conferma = 2131165231;
    public static final int alert_abilita_pagamenti_estero = 2131165232;
    public static final int alert_abilita_pagamenti_estero_cambio = 2131165233;
    public static final int alert_abilita_pagamenti_estero_conferma = 2131165234;
    public static final int alert_abilita_pagamenti_estero_conferma_carta_cc = 2131165235;
    public static final int alert_abilita_pagamenti_estero_conferma_europa = 2131165236;
    public static final int alert_abilita_pagamenti_estero_conferma_mondo = 2131165237;
    public static final int alert_abilita_pagamenti_estero_title = 2131165238;
    public static final int alert_abilita_pagamenti_internet = 2131165239;
    public static final int alert_abilita_pagamenti_internet_title = 2131165240;
    public static final int alert_card_active = 2131165241;
    public static final int alert_card_estero_active = 2131165242;
    public static final int alert_card_estero_not_active = 2131165243;
    public static final int alert_card_internet_active = 2131165244;
    public static final int alert_card_internet_not_active = 2131165245;
    public static final int alert_card_not_active = 2131165246;
    public static final int alert_card_sostituzione_fail = 2131165247;
    public static final int alert_card_sostituzione_ok = 2131165248;
    public static final int alert_card_sound_active = 2131165249;
    public static final int alert_card_sound_not_active = 2131165250;
    public static final int alert_carta = 2131165251;
    public static final int alert_carta_final_wrong_pan = 2131165252;
    public static final int alert_carta_wrong_pan = 2131165253;
    public static final int alert_disabilita_carta = 2131165254;
    public static final int alert_disabilita_pagamenti_cc = 2131165255;
    public static final int alert_disabilita_pagamenti_estero = 2131165256;
    public static final int alert_disabilita_pagamenti_internet = 2131165257;
    public static final int alert_final_conditions = 2131165258;
    public static final int alert_final_conditions_term_1 = 2131165259;
    public static final int alert_not_enable_notification_text = 2131165260;
    public static final int alert_not_enable_payments_card_text = 2131165261;
    public static final int alert_not_enable_payments_text = 2131165262;
    public static final int alert_not_enable_payments_title = 2131165263;
    public static final int alert_registrazione_carte_cc = 2131165264;
    /**
     * app_name is entry 81 (0x51): 2131165265 - 2131165184 = 81.
     */
    public static final int app_name = 2131165265;
    public static final int application_access_id = 2131165266;
    public static final int atm_ricarica_amount = 2131165267;
    public static final int atm_ricarica_bonifico_info_message = 2131165268;
    public static final int atm_ricarica_bonifico_menu_back_desc = 2131165269;
    public static final int atm_ricarica_bonifico_text_condividi = 2131165270;
    public static final int atm_ricarica_bonifico_title = 2131165271;
    public static final int atm_ricarica_carta_dati_header = 2131165272;
    public static final int atm_ricarica_carta_info_message_borsellino = 2131165273;
    public static final int atm_ricarica_carta_info_message_carta = 2131165274;
    public static final int atm_ricarica_carta_info_message_senza_carta = 2131165275;
    public static final int atm_ricarica_carta_ricarica_cartasi_header = 2131165276;
    public static final int atm_ricarica_carta_ricarica_cartasi_text_carta_numero = 2131165277;
    public static final int atm_ricarica_carta_ricarica_cartasi_text_codice_string = 2131165278;
    public static final int atm_ricarica_carta_ricarica_cartasi_text_data = 2131165279;
    /**
     * Last value of the first decimal run, entry 96 (0x60); the next field continues at 97.
     */
    public static final int atm_ricarica_carta_ricarica_cartasi_text_esercizio = 2131165280;



		/**
		 * 2131165281 - 2131165184 = 97 = 0x61, one above the field before it, so the change of
		 * indentation marks no break in numbering.
		 */
		public static final int atm_ricarica_carta_ricarica_cartasi_text_frase=2131165281;
		public static final int atm_ricarica_carta_ricarica_cartasi_text_importo=2131165282;
		public static final int atm_ricarica_carta_ricarica_cartasi_text_message1=2131165283;
		public static final int atm_ricarica_carta_ricarica_cartasi_text_message2=2131165284;
		public static final int atm_ricarica_carta_title=2131165285;
		public static final int atm_ricarica_codice=2131165286;
		public static final int atm_ricarica_commission_description=2131165287;
		public static final int atm_ricarica_cvc_code_string=2131165288;
		public static final int atm_ricarica_end_data_string=2131165289;
		public static final int atm_ricarica_fuoriorario_message_attenzione=2131165290;
		public static final int atm_ricarica_homebanking_info_message=2131165291;
		public static final int atm_ricarica_homebanking_title=2131165292;
		public static final int atm_ricarica_noattiva_message_attenzione=2131165293;
		public static final int atm_ricarica_nocarta_message_attenzione=2131165294;
		public static final int atm_ricarica_nospedita_message_attenzione=2131165295;
		public static final int atm_ricarica_rapp_predef_importo=2131165296;
		public static final int atm_ricarica_rapp_predef_message=2131165297;
		public static final int atm_ricarica_rapp_predef_message_carta=2131165298;
		public static final int atm_ricarica_rapp_predef_message_conto=2131165299;
		public static final int atm_ricarica_rapp_predef_message_error=2131165300;
		public static final int atm_ricarica_rapp_predef_message_importo_ko=2131165301;
		public static final int atm_ricarica_rapp_predef_message_importo_ok=2131165302;
		public static final int atm_ricarica_rapp_predef_modifica_message=2131165303;
		public static final int atm_ricarica_rapp_predef_title=2131165304;
		public static final int atm_ricarica_text_attiva=2131165305;
		public static final int atm_ricarica_text_conferma=2131165306;
		public static final int atm_ricarica_text_richiedi=2131165307;
		public static final int audio=2131165308;
		public static final int audio_cancel=2131165309;
		public static final int audio_text_record=2131165310;
		/**
		 * Two ids in a row, 2131165311 and 2131165312, which are entries 0x7f and 0x80 of the
		 * string type.
		 */
		public static final int auth_google_play_services_client_facebook_display_name=2131165311;
		public static final int auth_google_play_services_client_google_display_name=2131165312;
		public static final int back=2131165313;
		public static final int background_money_message_status=2131165314;
		public static final int blocked_contact_from_bank_single=2131165315;
		public static final int bp_report=2131165316;
		public static final int btn_desc_invita=2131165317;
		public static final int btn_desc_mov=2131165318;
		public static final int btn_desc_start=2131165319;
		public static final int button_confirm=2131165320;
		public static final int button_insert_code=2131165321;
		public static final int button_sender_code=2131165322;
		public static final int buy_shop=2131165323;
		public static final int campo_non_corretto=2131165324;
		public static final int cancel=2131165325;
		public static final int cap=2131165326;
		public static final int caption_hint=2131165327;
		public static final int card_number2=2131165328;
		public static final int caricamento=2131165329;
		public static final int carrier_spinner_title=2131165330;
		public static final int carta_chat_cash_address_title=2131165331;
		public static final int carta_chat_cash_contact=2131165332;
		public static final int carta_chat_cash_given_address=2131165333;
		public static final int carta_chat_cash_suggested_address=2131165334;
		public static final int carta_chat_settings=2131165335;
		public static final int carta_on_off=2131165336;
		public static final int cast_notification_connected_message=2131165337;
		public static final int cast_notification_connecting_message=2131165338;
		public static final int cast_notification_disconnect=2131165339;
		public static final int cell_number_label=2131165340;
		public static final int cell_title=2131165341;
		public static final int certifies_iban_step_1_edit_hint=2131165342;
		public static final int change_passcode_confirm_text=2131165343;
		public static final int change_phone_number_success=2131165344;
		public static final int change_phone_number_title=2131165345;
		public static final int change_step=2131165346;
		public static final int chat=2131165347;
		public static final int chat_add_note_hint_message=2131165348;
		public static final int chat_audio_end_recording_text=2131165349;
		public static final int chat_audio_start_recording_text=2131165350;
		public static final int chat_message_accepted_request=2131165351;
		public static final int chat_message_delayed_request=2131165352;
		public static final int chat_message_delivered=2131165353;
		public static final int chat_message_delivered_request=2131165354;
		public static final int chat_message_incoming_seen_request=2131165355;
		public static final int chat_message_not_sent=2131165356;
		public static final int chat_message_not_sent_request=2131165357;
		public static final int chat_message_outgoing=2131165358;
		public static final int chat_message_outgoing_request=2131165359;
		public static final int chat_message_outgoing_seen_request=2131165360;
		public static final int chat_message_received=2131165361;
		public static final int chat_message_rejected_request=2131165362;
		public static final int chat_message_seen=2131165363;
		public static final int chat_message_sent=2131165364;
		public static final int chat_message_sent_request=2131165365;
		public static final int chat_message_suspended_request=2131165366;
		public static final int chat_name=2131165367;
		public static final int chat_setting_expandable_list_view=2131165368;
		public static final int checkbox_string_dd=2131165369;
		public static final int chooser_application=2131165370;
		public static final int city=2131165371;
		public static final int clausole_informativa_title=2131165372;
		public static final int close=2131165373;
		public static final int cod_title_shop=2131165374;
		public static final int codifica=2131165375;
		public static final int comma_symbol=2131165376;
		public static final int commerciale_info=2131165377;
		public static final int commerciale_text=2131165378;
		public static final int commerciale_title=2131165379;
		/**
		 * The common_ fields from here down to common_signin_button_text_long hold 2131165184
		 * through 2131165215. These are entries 0 to 31, the lowest string ids in the class, even
		 * though they appear in the middle of the listing.
		 */
		public static final int common_android_wear_notification_needs_update_text=2131165184;
		public static final int common_android_wear_update_text=2131165185;
		public static final int common_android_wear_update_title=2131165186;
		public static final int common_google_play_services_api_unavailable_text=2131165187;
		public static final int common_google_play_services_enable_button=2131165188;
		public static final int common_google_play_services_enable_text=2131165189;
		public static final int common_google_play_services_enable_title=2131165190;
		public static final int common_google_play_services_error_notification_requested_by_msg=2131165191;
		public static final int common_google_play_services_install_button=2131165192;
		public static final int common_google_play_services_install_text_phone=2131165193;
		public static final int common_google_play_services_install_text_tablet=2131165194;
		public static final int common_google_play_services_install_title=2131165195;
		public static final int common_google_play_services_invalid_account_text=2131165196;
		public static final int common_google_play_services_invalid_account_title=2131165197;
		public static final int common_google_play_services_needs_enabling_title=2131165198;
		public static final int common_google_play_services_network_error_text=2131165199;
		public static final int common_google_play_services_network_error_title=2131165200;
		public static final int common_google_play_services_notification_needs_update_title=2131165201;
		public static final int common_google_play_services_notification_ticker=2131165202;
		public static final int common_google_play_services_sign_in_failed_text=2131165203;
		public static final int common_google_play_services_sign_in_failed_title=2131165204;
		public static final int common_google_play_services_unknown_issue=2131165205;
		public static final int common_google_play_services_unsupported_text=2131165206;
		public static final int common_google_play_services_unsupported_title=2131165207;
		public static final int common_google_play_services_update_button=2131165208;
		public static final int common_google_play_services_update_text=2131165209;
		public static final int common_google_play_services_update_title=2131165210;
		public static final int common_google_play_services_updating_text=2131165211;
		public static final int common_google_play_services_updating_title=2131165212;
		public static final int common_open_on_phone=2131165213;
		public static final int common_signin_button_text=2131165214;
		/**
		 * 2131165215 is 0x7f07001f, entry 31, the top of the common_ block.
		 */
		public static final int common_signin_button_text_long=2131165215;
		/**
		 * complite_card (2131165380, entry 0xc4) follows commerciale_title (2131165379, entry
		 * 0xc3) directly in value. The 32 common_ lines between them are numbered at the bottom of
		 * the range instead.
		 */
		public static final int complite_card=2131165380;
		public static final int compressione=2131165381;
		public static final int confirm=2131165382;
		public static final int confirm_delete_group=2131165383;
		public static final int confirm_disband_group=2131165384;
		public static final int contact=2131165385;
		public static final int contact_block_string=2131165386;
		public static final int contact_block_substring=2131165387;
		public static final int contact_detail_string=2131165388;
		public static final int contact_info_text=2131165389;
		public static final int contact_money_report_popup_string=2131165390;
		public static final int contact_movements_string=2131165391;
		public static final int contact_status=2131165392;
		public static final int contacts_invite_content_text=2131165393;
		public static final int contacts_invite_text=2131165394;
		public static final int contacts_money_exchange=2131165395;
		public static final int contacts_no_auth_subcontent=2131165396;
		public static final int contacts_no_auth_subcontent2=2131165397;
		public static final int contenuto_informativa_title=2131165398;
		public static final int continue_step=2131165399;
		public static final int copy_import=2131165400;
		public static final int copy_message=2131165401;
		public static final int crash_dialog_comment_prompt=2131165402;
		public static final int crash_dialog_ok_toast=2131165403;
		public static final int crash_dialog_text=2131165404;
		public static final int crash_dialog_title=2131165405;
		public static final int crash_toast_text=2131165406;
		public static final int creat_passcode_done=2131165407;
		public static final int create_calendar_message=2131165408;
		public static final int create_calendar_title=2131165409;
		public static final int create_group=2131165410;
		public static final int credit_card_atm=2131165411;
		public static final int credit_card_pos=2131165412;
		public static final int credit_card_recharge_error=2131165413;
		public static final int credit_card_recharge_error_second=2131165414;
		public static final int credit_card_text1=2131165415;
		public static final int credit_card_title=2131165416;
		public static final int crop_discard_text=2131165417;
		public static final int crop_error=2131165418;
		public static final int crop_save_text=2131165419;
		public static final int dafault_account_title=2131165420;
		public static final int dateMonth=2131165421;
		public static final int decline=2131165422;
		public static final int default_account_message=2131165423;
		public static final int default_account_message_iban=2131165424;
		public static final int default_status_message=2131165425;
		public static final int delete_member=2131165426;
		public static final int delete_user_alert_1=2131165427;
		public static final int delete_user_alert_2=2131165428;
		public static final int delete_user_notsuccess=2131165429;
		public static final int desc_abbandona=2131165430;
		public static final int desc_blocked=2131165431;
		public static final int desc_delete=2131165432;
		public static final int desc_mute=2131165433;
		public static final int descr_title=2131165434;
		public static final int dialog_GPS_disable_text=2131165435;
		public static final int dialog_GPS_disable_title=2131165436;
		public static final int dialog_add_contact=2131165437;
		public static final int dialog_alert=2131165438;
		public static final int dialog_alert_error_movement_list=2131165439;
		public static final int dialog_alert_forward_message=2131165440;
		public static final int dialog_alert_forward_title=2131165441;
		public static final int dialog_alert_position=2131165442;
		public static final int dialog_close_resending_message=2131165443;
		public static final int dialog_copy_message=2131165444;
		public static final int dialog_delete_message=2131165445;
		public static final int dialog_error_all_mandatory_fields=2131165446;
		public static final int dialog_error_amount_fields_mandatory=2131165447;
		public static final int dialog_error_amount_fields_mandatory_title=2131165448;
		public static final int dialog_error_capture_audio=2131165449;
		public static final int dialog_error_capture_photo=2131165450;
		public static final int dialog_error_capture_video=2131165451;
		public static final int dialog_error_contact_locked_message=2131165452;
		public static final int dialog_error_contact_locked_message_from_forward=2131165453;
		public static final int dialog_error_contact_locked_title=2131165454;
		public static final int dialog_error_deleting_messages=2131165455;
		public static final int dialog_error_dh_keygen=2131165456;
		public static final int dialog_error_encrypting_message=2131165457;
		public static final int dialog_error_enroll_step1_blank_field=2131165458;
		public static final int dialog_error_enroll_step1_invalid_field=2131165459;
		public static final int dialog_error_gcm_not_enabled=2131165460;
		public static final int dialog_error_iban_configuration_not_valid=2131165461;
		/**
		 * Entry 278: 2131165462 - 2131165184 = 278 = 0x116, so this is 0x7f070116 in hexadecimal.
		 */
		public static final int dialog_error_iban_fields_mandatory=2131165462;
		public static final int dialog_error_iban_fields_mandatory_title=2131165463;
		public static final int dialog_error_loading_photo=2131165464;
		public static final int dialog_error_login_all_mandatory_fields=2131165465;
		public static final int dialog_error_login_otp_length=2131165466;
		public static final int dialog_error_missing_connection=2131165467;
		public static final int dialog_error_offline=2131165468;
		public static final int dialog_error_passcode_mismatch=2131165469;
		public static final int dialog_error_position=2131165470;
		public static final int dialog_error_request_cell_number=2131165471;
		public static final int dialog_error_retrieving_information=2131165472;
		public static final int dialog_error_retrieving_private_key=2131165473;
		public static final int dialog_error_title=2131165474;
		public static final int dialog_error_verificationcode_fields_mandatory=2131165475;
		public static final int dialog_generic_error=2131165476;
		public static final int dialog_go_to_contact_detail=2131165477;
		public static final int dialog_payment_request_accept=2131165478;
		public static final int dialog_payment_request_decide_later=2131165479;
		public static final int dialog_payment_request_message=2131165480;
		public static final int dialog_payment_request_refuse=2131165481;
		public static final int dialog_remove_chat=2131165482;
		public static final int dialog_remove_chat_delete_group=2131165483;
		public static final int dialog_remove_chat_leave_group=2131165484;
		public static final int dialog_resending_all_messages=2131165485;
		public static final int dialog_resending_message=2131165486;
		public static final int dialog_resending_selected_message=2131165487;
		public static final int dialog_save_image=2131165488;
		public static final int dialog_title_multiple_number=2131165489;
		public static final int disable_card_to_notification=2131165490;
		public static final int documentazione_precontrattuale_title=2131165491;
		public static final int email_contracts=2131165492;
		public static final int email_object=2131165493;
		public static final int email_title=2131165494;
		public static final int emoticon=2131165495;
		public static final int enroll_button=2131165496;
		public static final int enroll_button_continue=2131165497;
		public static final int enroll_button_find_codes=2131165498;
		public static final int enroll_button_not_now=2131165499;
		public static final int enroll_card_notification_text=2131165500;
		public static final int enroll_card_notification_title=2131165501;
		public static final int enroll_card_registration_bank_text=2131165502;
		public static final int enroll_card_registration_bank_title=2131165503;
		public static final int enroll_card_registration_button2=2131165504;
		public static final int enroll_card_registration_text=2131165505;
		public static final int enroll_card_registration_title=2131165506;
		public static final int enroll_cards_link=2131165507;
		public static final int enroll_code=2131165508;
		public static final int enroll_fiscal_code=2131165509;
		public static final int enroll_input_code_you_web=2131165510;
		public static final int enroll_input_otp_you_web=2131165511;
		public static final int enroll_input_pin_you_web=2131165512;
		public static final int enroll_insert_phone_number_text=2131165513;
		public static final int enroll_insert_phone_number_title=2131165514;
		public static final int enroll_name=2131165515;
		public static final int enroll_personal_data=2131165516;
		public static final int enroll_prefix_number=2131165517;
		public static final int enroll_sms_confirm=2131165518;
		public static final int enroll_surname=2131165519;
		public static final int enroll_text_description=2131165520;
		public static final int enroll_title=2131165521;
		public static final int enroll_verify_completed=2131165522;
		public static final int enroll_verify_completed_2=2131165523;
		public static final int enroll_verify_number_text=2131165524;
		public static final int enroll_verify_number_title=2131165525;
		public static final int enroll_you_web_description=2131165526;
		public static final int enroll_you_web_title=2131165527;
		public static final int enrolled_contacts=2131165528;
		public static final int enrollment_title=2131165529;
		public static final int ente_shop=2131165530;
		public static final int enter_btn=2131165531;
		public static final int error_compression=2131165532;
		public static final int error_pass_code=2131165533;
		public static final int error_refresh_cards=2131165534;
		public static final int esercente_gest=2131165535;
		public static final int esercente_info=2131165536;
		public static final int esercenti_descrizione=2131165537;
		public static final int esercenti_email=2131165538;
		public static final int esercenti_geolocalizzazione=2131165539;
		public static final int esercenti_indirizzo=2131165540;
		public static final int esercenti_insert_code=2131165541;
		public static final int esercenti_insert_codice=2131165542;
		public static final int esercenti_insert_conto_corrente=2131165543;
		public static final int esercenti_insert_data=2131165544;
		public static final int esercenti_insert_documento=2131165545;
		public static final int esercenti_insert_importo=2131165546;
		public static final int esercenti_nome=2131165547;
		public static final int esercenti_note=2131165548;
		public static final int esercenti_report=2131165549;
		public static final int esercenti_scatta_foto=2131165550;
		public static final int esercenti_telefono=2131165551;
		public static final int euro_buttom_item=2131165552;
		public static final int euro_not_enabled=2131165553;
		public static final int euro_symbol=2131165554;
		public static final int euro_symbol_amount=2131165555;
		public static final int exchange_money_group_all_group=2131165556;
		public static final int exchange_money_group_at_least_one_member=2131165557;
		public static final int exchange_money_group_included_user_invio=2131165558;
		public static final int exchange_money_group_included_user_richiesta=2131165559;
		public static final int exchange_money_group_members_not_enable=2131165560;
		public static final int exchange_money_group_not_correct=2131165561;
		/**
		 * Entry 378 (0x17a): 2131165562 - 2131165184.
		 */
		public static final int exchange_money_group_one_member_not_enable=2131165562;
		public static final int exchange_money_group_own_contact=2131165563;
		public static final int exchange_money_group_request=2131165564;
		public static final int exchange_money_group_send=2131165565;
		public static final int extinction_not_available_for_amount=2131165566;
		public static final int fetch_contacts_error=2131165567;
		public static final int file_download_name=2131165568;
		public static final int find_you_web_code_text=2131165569;
		public static final int foreground_money_message_status=2131165570;
		public static final int forward=2131165571;
		public static final int forward_section_title=2131165572;
		public static final int fragment_enroll_insert_data=2131165573;
		public static final int fragment_passcode_id=2131165574;
		public static final int fund_transfer_step_1_account_message=2131165575;
		public static final int fund_transfer_step_1_account_message_not_full=2131165576;
		public static final int fund_transfer_step_1_card_message=2131165577;
		public static final int gallery_photo=2131165578;
		public static final int gallery_video=2131165579;
		public static final int generic_audio_error=2131165580;
		public static final int generic_photo_error=2131165581;
		public static final int generic_video_error=2131165582;
		public static final int gest_utente=2131165583;
		public static final int groupString=2131165584;
		public static final int group_add_user_string=2131165585;
		public static final int group_chat_alert=2131165586;
		public static final int group_chat_alert_message=2131165587;
		public static final int group_chat_alert_message_too_long=2131165588;
		public static final int group_chat_alert_title=2131165589;
		public static final int group_creation_text=2131165590;
		public static final int group_money_message_arrow_down=2131165591;
		public static final int group_money_message_arrow_up=2131165592;
		public static final int group_own_contact=2131165593;
		public static final int group_payment_single_message=2131165594;
		public static final int group_payment_total_received=2131165595;
		public static final int group_payment_total_request=2131165596;
		public static final int group_payment_total_sent=2131165597;
		public static final int group_separator=2131165598;
		public static final int header_contact=2131165599;
		public static final int header_group=2131165600;
		public static final int home_contacts_content2=2131165601;
		public static final int home_subtitle_guest_popup=2131165602;
		public static final int home_subtitle_popup=2131165603;
		public static final int home_title_popup=2131165604;
		public static final int iban=2131165605;
		public static final int identify_app=2131165606;
		public static final int image=2131165607;
		public static final int image_preview=2131165608;
		public static final int impostazioni_account_cambio_telefono=2131165609;
		public static final int impostazioni_account_elimina=2131165610;
		public static final int impostazioni_account_header=2131165611;
		public static final int impostazioni_account_privacy=2131165612;
		public static final int impostazioni_cambio_numero_telefono_error1=2131165613;
		public static final int impostazioni_cambio_numero_telefono_error2=2131165614;
		public static final int impostazioni_cambio_numero_telefono_error3=2131165615;
		public static final int impostazioni_cambio_numero_telefono_header=2131165616;
		public static final int impostazioni_cambio_numero_telefono_nuovo_text=2131165617;
		public static final int impostazioni_cambio_numero_telefono_ok_message1=2131165618;
		public static final int impostazioni_cambio_numero_telefono_ok_message2=2131165619;
		public static final int impostazioni_cambio_numero_telefono_ripeti_text=2131165620;
		public static final int impostazioni_cambio_numero_telefono_text_conferma=2131165621;
		public static final int impostazioni_chat_gestione_contatti_header=2131165622;
		/**
		 * Entry 439 (0x1b7): 2131165623 - 2131165184. This is the last string written in decimal.
		 */
		public static final int impostazioni_chat_gestione_notifiche_header=2131165623;


	/** Resource ids of the app's strings. */

		public static final int impostazioni_chat_header = 0x7f0701b8;
		/**
		 * 0x7f0701b9 is 2131165625 in decimal, two above 2131165623. The field just above takes
		 * 0x7f0701b8 (2131165624), so the switch to hexadecimal keeps the run unbroken.
		 */
		public static final int impostazioni_chat_text_gestione_contatti = 0x7f0701b9;
		public static final int impostazioni_chat_text_gestione_contatti_subcontent = 0x7f0701ba;
		public static final int impostazioni_chat_text_gestione_notifiche = 0x7f0701bb;
		public static final int impostazioni_chat_text_gestione_notifiche_subcontent = 0x7f0701bc;
		public static final int impostazioni_chat_text_salva = 0x7f0701bd;
		public static final int impostazioni_chat_text_salva_subcontent = 0x7f0701be;
		public static final int impostazioni_chat_text_tono_notifiche = 0x7f0701bf;
		public static final int impostazioni_chat_text_tono_notifiche_subcontent = 0x7f0701c0;
		public static final int impostazioni_chat_tono_notifiche_header = 0x7f0701c1;
		public static final int impostazioni_elimina_account_header = 0x7f0701c2;
		public static final int impostazioni_elimina_account_message = 0x7f0701c3;
		public static final int impostazioni_elimina_account_text_elimina = 0x7f0701c4;
		public static final int impostazioni_informazioni_header = 0x7f0701c5;
		public static final int impostazioni_informazioni_infoapp_text_appid = 0x7f0701c6;
		public static final int impostazioni_informazioni_infoapp_text_appver = 0x7f0701c7;
		public static final int impostazioni_informazioni_infoapp_text_cognome = 0x7f0701c8;
		public static final int impostazioni_informazioni_infoapp_text_data_apertura = 0x7f0701c9;
		public static final int impostazioni_informazioni_infoapp_text_modello_smartphone = 0x7f0701ca;
		public static final int impostazioni_informazioni_infoapp_text_nome = 0x7f0701cb;
		public static final int impostazioni_informazioni_infoapp_text_numero_telefono = 0x7f0701cc;
		public static final int impostazioni_informazioni_infoapp_text_osver = 0x7f0701cd;
		public static final int impostazioni_informazioni_infoapp_text_ultimo_accesso = 0x7f0701ce;
		public static final int impostazioni_informazioni_text_contratto_borsellino = 0x7f0701cf;
		public static final int impostazioni_informazioni_text_contratto_carte = 0x7f0701d0;
		public static final int impostazioni_informazioni_text_infoapp = 0x7f0701d1;
		public static final int impostazioni_informazioni_text_termini = 0x7f0701d2;
		public static final int impostazioni_movimenti_header = 0x7f0701d3;
		public static final int impostazioni_movimenti_scarica_pdf_header = 0x7f0701d4;
		public static final int impostazioni_movimenti_scarica_pdf_last12months = 0x7f0701d5;
		public static final int impostazioni_movimenti_scarica_pdf_last3months = 0x7f0701d6;
		public static final int impostazioni_movimenti_scarica_pdf_lastmonth = 0x7f0701d7;
		public static final int impostazioni_movimenti_scarica_pdf_monthyear = 0x7f0701d8;
		public static final int impostazioni_movimenti_scarica_pdf_subtitle = 0x7f0701d9;
		public static final int impostazioni_movimenti_scarica_pdf_text_scarica = 0x7f0701da;
		public static final int impostazioni_privacy_header = 0x7f0701db;
		public static final int impostazioni_privacy_text1 = 0x7f0701dc;
		public static final int impostazioni_privacy_text2 = 0x7f0701dd;
		public static final int impostazioni_riepilogo_text_account = 0x7f0701de;
		public static final int impostazioni_riepilogo_text_attiva_help = 0x7f0701df;
		public static final int impostazioni_riepilogo_text_chat = 0x7f0701e0;
		public static final int impostazioni_riepilogo_text_elenco_movimenti = 0x7f0701e1;
		public static final int impostazioni_riepilogo_text_informazioni = 0x7f0701e2;
		public static final int impostazioni_riepilogo_text_sicurezza = 0x7f0701e3;
		public static final int impostazioni_riepilogo_text_supporto = 0x7f0701e4;
		public static final int impostazioni_riepilogo_text_utente_nome = 0x7f0701e5;
		public static final int impostazioni_sicurezza_accesso_app = 0x7f0701e6;
		public static final int impostazioni_sicurezza_accesso_app_subtitle = 0x7f0701e7;
		public static final int impostazioni_sicurezza_cambia_passcode = 0x7f0701e8;
		public static final int impostazioni_sicurezza_cambia_passcode_subtitle = 0x7f0701e9;
		public static final int impostazioni_sicurezza_cambio_passcode_ok_header = 0x7f0701ea;
		public static final int impostazioni_sicurezza_cambio_passcode_ok_message = 0x7f0701eb;
		public static final int impostazioni_sicurezza_header = 0x7f0701ec;
		public static final int impostazioni_sicurezza_passcode_smarrito = 0x7f0701ed;
		public static final int impostazioni_sicurezza_passcode_smarrito_subtitle = 0x7f0701ee;
		public static final int impostazioni_sicurezza_ricarica_telefono = 0x7f0701ef;
		public static final int impostazioni_sicurezza_ricarica_telefono_subtitle = 0x7f0701f0;
		public static final int impostazioni_sicurezza_richiesta_denaro = 0x7f0701f1;
		public static final int impostazioni_sicurezza_richiesta_denaro_subtitle = 0x7f0701f2;
		public static final int impostazioni_sicurezza_title1 = 0x7f0701f3;
		public static final int info_summary_android_version = 0x7f0701f4;
		public static final int info_summary_app_version = 0x7f0701f5;
		public static final int info_summary_credit_card = 0x7f0701f6;
		public static final int info_summary_device_model = 0x7f0701f7;
		public static final int info_summary_iban = 0x7f0701f8;
		public static final int info_summary_last_access = 0x7f0701f9;
		public static final int info_summary_rapp = 0x7f0701fa;
		public static final int info_summary_text_title = 0x7f0701fb;
		public static final int info_utente = 0x7f0701fc;
		public static final int input_money_button = 0x7f0701fd;
		public static final int international_card_ccv_help_message = 0x7f0701fe;
		public static final int international_card_cvv_help_title = 0x7f0701ff;
		/**
		 * invite, 0x7f070200, is entry 512 and equals 2131165696 in decimal (2131165184 + 512).
		 */
		public static final int invite = 0x7f070200;
		public static final int invite_no_money = 0x7f070201;
		public static final int invite_text = 0x7f070202;
		public static final int invite_text_title = 0x7f070203;
		public static final int label_Map_Show = 0x7f070204;
		public static final int last_payment_amount_accepted = 0x7f070205;
		public static final int last_payment_amount_not_sent = 0x7f070206;
		public static final int last_payment_amount_postponed = 0x7f070207;
		public static final int last_payment_amount_received = 0x7f070208;
		public static final int last_payment_amount_refused = 0x7f070209;
		public static final int last_payment_amount_request = 0x7f07020a;
		public static final int last_payment_amount_request_sent = 0x7f07020b;
		public static final int last_payment_amount_sent = 0x7f07020c;
		public static final int last_payment_amount_suspended = 0x7f07020d;
		public static final int leave_group = 0x7f07020e;
		public static final int lista_bloccati_title = 0x7f07020f;
		public static final int lista_contatti_convezionati_title = 0x7f070210;
		public static final int lista_convezionati_title = 0x7f070211;
		public static final int lista_non_bloccati_title = 0x7f070212;
		public static final int lock_notification_shop = 0x7f070213;
		public static final int login = 0x7f070214;
		public static final int max_money_availability = 0x7f070215;
		public static final int max_money_description_chat = 0x7f070216;
		public static final int max_money_description_recharge = 0x7f070217;
		public static final int max_money_description_refund = 0x7f070218;
		public static final int menu_exchange_money = 0x7f070219;
		public static final int menu_new_group = 0x7f07021a;
		public static final int menu_pay_bill = 0x7f07021b;
		public static final int menu_pay_shop = 0x7f07021c;
		public static final int menu_report = 0x7f07021d;
		public static final int menu_topup_phone = 0x7f07021e;
		public static final int message_contact_action_chat = 0x7f07021f;
		public static final int message_contact_action_invite = 0x7f070220;
		public static final int message_contact_action_save = 0x7f070221;
		public static final int message_hint = 0x7f070222;
		public static final int message_status = 0x7f070223;
		public static final int modify_passcode_confirmed = 0x7f070224;
		public static final int money_empty = 0x7f070225;
		public static final int money_message_status = 0x7f070226;
		public static final int money_receiver_not_enabled = 0x7f070227;
		public static final int movement_list_chat = 0x7f070228;
		public static final int movement_list_title = 0x7f070229;
		public static final int multi_image_selected = 0x7f07022a;
		public static final int mute_shopper = 0x7f07022b;
		public static final int name_label = 0x7f07022c;
		public static final int new_group_forward = 0x7f07022d;
		public static final int new_group_label = 0x7f07022e;
		public static final int new_messages_icon_arrow = 0x7f07022f;
		public static final int no_contacts_found = 0x7f070230;
		public static final int no_movement_message = 0x7f070231;
		public static final int not_camera_open = 0x7f070232;
		public static final int not_enable_euro_dialog_messagge = 0x7f070233;
		public static final int not_enrolled_contacts = 0x7f070234;
		public static final int not_used = 0x7f070235;
		public static final int notifiche = 0x7f070236;
		/**
		 * 0x7f070237 is entry 567 (2 × 256 + 55), 2131165751 in decimal; the trailing 0 in the
		 * name has no bearing on the value.
		 */
		public static final int number_ps_0 = 0x7f070237;
		public static final int ok = 0x7f070238;
		public static final int oneMonth = 0x7f070239;
		public static final int one_image_selected = 0x7f07023a;
		public static final int open_android_store = 0x7f07023b;
		public static final int open_date = 0x7f07023c;
		public static final int other_report = 0x7f07023d;
		public static final int passCode_alert = 0x7f07023e;
		public static final int passCode_alert_text = 0x7f07023f;
		public static final int passcode_button_text_capito = 0x7f070240;
		public static final int passcode_button_text_close = 0x7f070241;
		public static final int passcode_button_text_new = 0x7f070242;
		public static final int passcode_change_success_text = 0x7f070243;
		public static final int passcode_not_remember = 0x7f070244;
		public static final int passcode_otp_physical_text = 0x7f070245;
		public static final int passcode_otp_text = 0x7f070246;
		public static final int passcode_otp_title = 0x7f070247;
		public static final int passcode_repeat_body = 0x7f070248;
		public static final int passcode_repeat_title = 0x7f070249;
		public static final int passcode_text_info_enroll = 0x7f07024a;
		public static final int passcode_title_enroll = 0x7f07024b;
		public static final int passcode_title_standard = 0x7f07024c;
		public static final int passcodes_not_equals_alert_text = 0x7f07024d;
		public static final int passcodes_not_equals_alert_title = 0x7f07024e;
		public static final int payment_request_message = 0x7f07024f;
		public static final int permission_audio_dialog_message = 0x7f070250;
		public static final int permission_camera_dialog_message = 0x7f070251;
		public static final int permission_dialog_message = 0x7f070252;
		public static final int permission_position_dialog_message = 0x7f070253;
		public static final int personal_data_credentials_button_text = 0x7f070254;
		public static final int phone_recharge_id = 0x7f070255;
		public static final int picture = 0x7f070256;
		public static final int piva_title = 0x7f070257;
		public static final int play_audio = 0x7f070258;
		public static final int play_video = 0x7f070259;
		public static final int popup_card_back = 0x7f07025a;
		public static final int popup_card_swipe = 0x7f07025b;
		public static final int popup_chat_welcome_message = 0x7f07025c;
		public static final int popup_help_message = 0x7f07025d;
		public static final int popup_portafoglio_utente_ospite_message_help = 0x7f07025e;
		public static final int portafoglio_attiva_carte_info = 0x7f07025f;
		public static final int portafoglio_attiva_carte_title = 0x7f070260;
		public static final int portafoglio_borsellino_cambia_rapporto_yw = 0x7f070261;
		public static final int portafoglio_borsellino_chatandcash_activation = 0x7f070262;
		public static final int portafoglio_borsellino_chatandcash_activation_not_arrived = 0x7f070263;
		public static final int portafoglio_borsellino_chatandcash_in_elaboration = 0x7f070264;
		public static final int portafoglio_borsellino_chatandcash_request = 0x7f070265;
		public static final int portafoglio_borsellino_estinguere_subtitle = 0x7f070266;
		public static final int portafoglio_borsellino_estingui = 0x7f070267;
		public static final int portafoglio_borsellino_estingui_desc = 0x7f070268;
		public static final int portafoglio_borsellino_estinzione_carta_cc_dialog_attenzione = 0x7f070269;
		public static final int portafoglio_borsellino_estinzione_carta_generica_dialog_attenzione = 0x7f07026a;
		public static final int portafoglio_borsellino_estinzione_consaldo_message = 0x7f07026b;
		public static final int portafoglio_borsellino_estinzione_consaldo_title = 0x7f07026c;
		public static final int portafoglio_borsellino_estinzione_dialog_attenzione = 0x7f07026d;
		public static final int portafoglio_borsellino_estinzione_header = 0x7f07026e;
		public static final int portafoglio_borsellino_estinzione_nosaldo_message = 0x7f07026f;
		public static final int portafoglio_borsellino_estinzione_nosaldo_title = 0x7f070270;
		public static final int portafoglio_borsellino_massimalegiornaliero = 0x7f070271;
		public static final int portafoglio_borsellino_massimalegiornaliero_desc = 0x7f070272;
		public static final int portafoglio_borsellino_massimalegiornaliero_desc_with_number = 0x7f070273;
		public static final int portafoglio_borsellino_rapporto_pred_title = 0x7f070274;
		public static final int portafoglio_borsellino_rapporto_predefinito_error = 0x7f070275;
		public static final int portafoglio_borsellino_rapporto_predefinito_registrato = 0x7f070276;
		public static final int portafoglio_borsellino_ricarica_atm = 0x7f070277;
		public static final int portafoglio_borsellino_ricarica_bonifico = 0x7f070278;
		public static final int portafoglio_borsellino_ricarica_homebanking = 0x7f070279;
		public static final int portafoglio_borsellino_ricarica_paycard = 0x7f07027a;
		public static final int portafoglio_borsellino_ricarica_rapportopredefinito = 0x7f07027b;
		public static final int portafoglio_borsellino_ricarica_subtitle = 0x7f07027c;
		public static final int portafoglio_borsellino_rimborso = 0x7f07027d;
		public static final int portafoglio_borsellino_rimborso_desc = 0x7f07027e;
		public static final int portafoglio_borsellino_rimborso_description_text = 0x7f07027f;
		public static final int portafoglio_borsellino_rimborso_disponibilita_header = 0x7f070280;
		public static final int portafoglio_borsellino_rimborso_disponibilita_importo = 0x7f070281;
		public static final int portafoglio_borsellino_rimborso_disponibilita_importo_predefinito_message1 = 0x7f070282;
		public static final int portafoglio_borsellino_rimborso_disponibilita_importo_predefinito_title = 0x7f070283;
		public static final int portafoglio_borsellino_rimborso_disponibilita_message = 0x7f070284;
		public static final int portafoglio_borsellino_rimborso_disponibilita_ok_message = 0x7f070285;
		public static final int portafoglio_borsellino_rimborso_disponibilita_subtitle = 0x7f070286;
		public static final int portafoglio_borsellino_rimborso_disponibilita_text_conferma = 0x7f070287;
		public static final int portafoglio_borsellino_rimborso_insert_iban_text = 0x7f070288;
		public static final int portafoglio_borsellino_rimborso_rapporto_string = 0x7f070289;
		public static final int portafoglio_borsellino_rimborso_subtitle = 0x7f07028a;
		public static final int portafoglio_borsellino_seleziona_rapporto = 0x7f07028b;
		public static final int portafoglio_carta_attivazione_info = 0x7f07028c;
		public static final int portafoglio_carta_attivazione_message = 0x7f07028d;
		public static final int portafoglio_carta_attivazione_ok_message = 0x7f07028e;
		public static final int portafoglio_carta_attivazione_ok_message1 = 0x7f07028f;
		public static final int portafoglio_carta_attivazione_ok_message2 = 0x7f070290;
		public static final int portafoglio_carta_attivazione_ok_message3 = 0x7f070291;
		public static final int portafoglio_carta_attivazione_ok_title = 0x7f070292;
		public static final int portafoglio_carta_attivazione_text_attiva = 0x7f070293;
		public static final int portafoglio_carta_attivazione_text_attiva_carta = 0x7f070294;
		public static final int portafoglio_carta_attivazione_text_nonpervenuta = 0x7f070295;
		public static final int portafoglio_carta_attivazione_title = 0x7f070296;
		public static final int portafoglio_carta_management_operation_abroad_enable = 0x7f070297;
		public static final int portafoglio_carta_management_operation_abroad_enable_desc = 0x7f070298;
		public static final int portafoglio_carta_management_operation_abroad_enable_europe = 0x7f070299;
		public static final int portafoglio_carta_management_operation_abroad_enable_world = 0x7f07029a;
		public static final int portafoglio_carta_management_payment_online_title = 0x7f07029b;
		public static final int portafoglio_carta_management_remove_card = 0x7f07029c;
		public static final int portafoglio_carta_management_remove_card_desc = 0x7f07029d;
		public static final int portafoglio_carta_management_remove_wallet_title = 0x7f07029e;
		public static final int portafoglio_carta_movimenti_title = 0x7f07029f;
		public static final int portafoglio_carta_nome = 0x7f0702a0;
		public static final int portafoglio_carta_non_pervenuta_alert = 0x7f0702a1;
		/**
		 * 0x7f0702a2 is entry 674, which is 2131165858 in decimal.
		 */
		public static final int portafoglio_carta_richiesta_info_message = 0x7f0702a2;
		public static final int portafoglio_carta_richiesta_ok_message = 0x7f0702a3;
		public static final int portafoglio_carta_richiesta_text_richiedi = 0x7f0702a4;
		public static final int portafoglio_carta_richiesta_title = 0x7f0702a5;
		public static final int portafoglio_carta_rimborso_effettuato = 0x7f0702a6;
		public static final int portafoglio_carta_rimborso_effettuato_substring = 0x7f0702a7;
		public static final int portafoglio_carta_saldomovimenti_title = 0x7f0702a8;
		public static final int portafoglio_carta_sostituzione_dettagli_motivazione = 0x7f0702a9;
		public static final int portafoglio_carta_sostituzione_info_message = 0x7f0702aa;
		public static final int portafoglio_carta_sostituzione_message1_mess1 = 0x7f0702ab;
		public static final int portafoglio_carta_sostituzione_message1_mess2 = 0x7f0702ac;
		public static final int portafoglio_carta_sostituzione_message2_mess1 = 0x7f0702ad;
		public static final int portafoglio_carta_sostituzione_message2_mess2 = 0x7f0702ae;
		public static final int portafoglio_carta_sostituzione_ok_message = 0x7f0702af;
		public static final int portafoglio_carta_sostituzione_ok_title = 0x7f0702b0;
		public static final int portafoglio_carta_sostituzione_text_continua = 0x7f0702b1;
		public static final int portafoglio_carta_sostituzione_title = 0x7f0702b2;
		public static final int portafoglio_impostazioni_abilita_carta = 0x7f0702b3;
		public static final int portafoglio_impostazioni_abilita_carta_desc = 0x7f0702b4;
		public static final int portafoglio_impostazioni_abilita_notifichesonore = 0x7f0702b5;
		public static final int portafoglio_impostazioni_abilita_notifichesonore_desc = 0x7f0702b6;
		public static final int portafoglio_impostazioni_abilita_pagamenti_cc = 0x7f0702b7;
		public static final int portafoglio_impostazioni_abilita_pagamenti_cc_desc = 0x7f0702b8;
		public static final int portafoglio_impostazioni_abilita_pagamenti_cc_desc2 = 0x7f0702b9;
		public static final int portafoglio_impostazioni_abilita_pagamenti_cc_desc3 = 0x7f0702ba;
		public static final int portafoglio_impostazioni_abilita_pagamenti_internet = 0x7f0702bb;
		public static final int portafoglio_impostazioni_abilita_pagamenti_internet_desc = 0x7f0702bc;
		public static final int portafoglio_impostazioni_altre_configurazioni = 0x7f0702bd;
		public static final int portafoglio_impostazioni_apptitle = 0x7f0702be;
		public static final int portafoglio_impostazioni_borsellino = 0x7f0702bf;
		public static final int portafoglio_impostazioni_richiedi_sostituzione_carta = 0x7f0702c0;
		public static final int portafoglio_impostazioni_richiedi_sostituzione_carta_desc = 0x7f0702c1;
		public static final int portafoglio_impostazioni_utilizzo_estero = 0x7f0702c2;
		public static final int portafoglio_menu_add_card = 0x7f0702c3;
		public static final int portafoglio_menu_add_wallet = 0x7f0702c4;
		public static final int portafoglio_menu_carta_desc = 0x7f0702c5;
		public static final int portafoglio_registra_le_carte_info = 0x7f0702c6;
		public static final int portafoglio_registra_le_carte_title = 0x7f0702c7;
		public static final int portafoglio_utente_ospite_title = 0x7f0702c8;
		public static final int position = 0x7f0702c9;
		public static final int postponed = 0x7f0702ca;
		/**
		 * The field holds an int id, entry 715 (0x2cb, 2131165899 in decimal), not the text that
		 * the id refers to.
		 */
		public static final int preferences_key = 0x7f0702cb;
		public static final int profile_picture = 0x7f0702cc;
		public static final int purse_management_ricarica_carta = 0x7f0702cd;
		public static final int qr_code_reader = 0x7f0702ce;
		public static final int reactivation = 0x7f0702cf;
		public static final int reactivation_descr = 0x7f0702d0;
		public static final int receive_no_message = 0x7f0702d1;
		public static final int received_from = 0x7f0702d2;
		public static final int receiver_not_enabled = 0x7f0702d3;
		public static final int recessione_title = 0x7f0702d4;
		public static final int recharge = 0x7f0702d5;
		public static final int recharge_phone_amount_placeholder = 0x7f0702d6;
		public static final int recharge_phone_confirm_message = 0x7f0702d7;
		public static final int recharge_phone_title = 0x7f0702d8;
		public static final int recharge_phonenumber_title = 0x7f0702d9;
		public static final int record_audio = 0x7f0702da;
		public static final int refound_debit_card = 0x7f0702db;
		public static final int regenarate_passcode_body_second = 0x7f0702dc;
		public static final int regenerate_passcode_body_first = 0x7f0702dd;
		public static final int regenerate_passcode_header_text = 0x7f0702de;
		public static final int regenerate_passcode_impossible = 0x7f0702df;
		public static final int regenerate_passcode_temporary_button_returns = 0x7f0702e0;
		public static final int regenerate_passcode_temporary_text = 0x7f0702e1;
		public static final int regenerate_passcode_temporary_title = 0x7f0702e2;
		public static final int regenerate_passcode_youweb_first = 0x7f0702e3;
		public static final int register_audio = 0x7f0702e4;
		public static final int register_card = 0x7f0702e5;
		public static final int remove_help_baloon = 0x7f0702e6;
		public static final int rename_dynamic_chat_1 = 0x7f0702e7;
		public static final int rename_dynamic_chat_2 = 0x7f0702e8;
		public static final int request_button = 0x7f0702e9;
		public static final int request_from = 0x7f0702ea;
		public static final int request_passcode_done = 0x7f0702eb;
		public static final int request_status_icon = 0x7f0702ec;
		public static final int retry = 0x7f0702ed;
		public static final int richiesta_permessi = 0x7f0702ee;
		public static final int runningFaceDetection = 0x7f0702ef;
		public static final int saldo = 0x7f0702f0;
		public static final int savingImage = 0x7f0702f1;
		public static final int search = 0x7f0702f2;
		public static final int search_hint = 0x7f0702f3;
		public static final int select_contact_to_share = 0x7f0702f4;
		public static final int select_price_maximal = 0x7f0702f5;
		public static final int send_button = 0x7f0702f6;
		public static final int send_by_mail = 0x7f0702f7;
		public static final int send_email_recharge_home_banking = 0x7f0702f8;



		/**
		 * 0x7f0702f9 follows 0x7f0702f8 on the field above, so the blank lines before it mark no
		 * gap in numbering.
		 */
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
		/**
		 * 0x7f070335 is entry 821, 2131166005 in decimal.
		 */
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
		 * wallet_buy_button_place_holder is 0x7f070020, entry 32 (2131165216). In value it sits
		 * between the common_ block (entries 0 to 31) and accedi (entry 33), far from its
		 * neighbours in this listing, which are around entry 843.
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
		/**
		 * Highest string id, 0x7f070356, entry 854, which is 2131166038 in decimal. With entry 0
		 * at common_android_wear_notification_needs_update_text, the class spans 855 entries.
		 */
		public static final int your_phone_number = 0x7f070356;
  }

  /**
   * Each int[] here lists attribute ids in ascending order, and each int constant named Table_attr
   * is that attribute's position in the Table array, so Table[Table_attr] yields the attribute's
   * id. The index constants are small numbers (0 to 15) that repeat across tables, so they are not
   * ids. Unlike the other fields, the int[] arrays are not compile-time constants and cannot serve
   * as case labels.
   */
  public final static class StyleableResources {
    /**
     * AdsAttrs[0] is 2130771970, which equals AttrRes.adSize, so this index picks out the adSize
     * entry.
     */
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    /**
     * AdsAttrs[2] is 2130771972, equal to AttrRes.adUnitId. The table has three entries, so 2 is
     * its highest valid index.
     */
    public static final int AdsAttrs_adUnitId = 2;
    public static final int AutoresizeTextView_minTextSize = 0;
    /**
     * Index 1 of CirclePageIndicator is 16842964 (0x010100d4), one of the two entries below the
     * 0x7f range. Being smaller than every 0x7f id, these two sit at the front of the sorted
     * table.
     */
    public static final int CirclePageIndicator_android_background = 1;
    /**
     * Index 0 gives 16842948 (0x010100c4), the smallest value in the CirclePageIndicator table.
     */
    public static final int CirclePageIndicator_android_orientation = 0;
    /**
     * centered is index 2 because its id, 2130771968 (0x7f010000), is the lowest 0x7f id in the
     * table and comes right after the two low entries.
     */
    public static final int CirclePageIndicator_centered = 2;
    /**
     * fillColor's id, 2130771974, follows centered (2130771968) and strokeWidth (2130771969) in
     * the sorted table, which gives it index 4.
     */
    public static final int CirclePageIndicator_fillColor = 4;
    public static final int CirclePageIndicator_pageColor = 5;
    public static final int CirclePageIndicator_radius = 6;
    public static final int CirclePageIndicator_snap = 7;
    public static final int CirclePageIndicator_strokeColor = 8;
    /**
     * strokeWidth is listed last among these constants but has index 3. Its id, 2130771969, is the
     * second-lowest 0x7f id in the table, and position follows the id, not the name.
     */
    public static final int CirclePageIndicator_strokeWidth = 3;
    public static final int CustomWalletTheme_windowTransitionStyle = 0;
    public static final int Emojicon_emojiconSize = 0;
    /**
     * emojiconTextLength has index 2 and emojiconTextStart index 1 because their ids are
     * 2130771982 and 2130771981. Alphabetical order of the names would give the reverse.
     */
    public static final int Emojicon_emojiconTextLength = 2;
    public static final int Emojicon_emojiconTextStart = 1;
    /**
     * circleCrop is index 2 of LoadingImageView, with id 2130771985, the largest of the three.
     */
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    /**
     * imageAspectRatioAdjust is index 0: its id, 2130771983, is one below imageAspectRatio's
     * 2130771984.
     */
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    public static final int MapAttrs_cameraBearing = 1;
    public static final int MapAttrs_cameraTargetLat = 2;
    public static final int MapAttrs_cameraTargetLng = 3;
    public static final int MapAttrs_cameraTilt = 4;
    public static final int MapAttrs_cameraZoom = 5;
    public static final int MapAttrs_liteMode = 6;
    /**
     * mapType's id, 2130771986, is the lowest in MapAttrs, so it takes index 0.
     */
    public static final int MapAttrs_mapType = 0;
    public static final int MapAttrs_uiCompass = 7;
    /**
     * uiMapToolbar is index 15, the last of the 16 MapAttrs entries. Its id, 2130772001, is the
     * highest in that table, while zOrderOnTop at index 14 holds 2130772000.
     */
    public static final int MapAttrs_uiMapToolbar = 15;
    public static final int MapAttrs_uiRotateGestures = 8;
    public static final int MapAttrs_uiScrollGestures = 9;
    public static final int MapAttrs_uiTiltGestures = 10;
    public static final int MapAttrs_uiZoomControls = 11;
    public static final int MapAttrs_uiZoomGestures = 12;
    public static final int MapAttrs_useViewLifecycle = 13;
    public static final int MapAttrs_zOrderOnTop = 14;
    public static final int RadialGradientView_centerX = 3;
    public static final int RadialGradientView_centerY = 4;
    public static final int RadialGradientView_endColor = 1;
    public static final int RadialGradientView_gradientRadiusWidthPercent = 2;
    /**
     * startColor is index 0 of RadialGradientView, id 2130772002; endColor (2130772003) follows at
     * index 1.
     */
    public static final int RadialGradientView_startColor = 0;
    public static final int ViewFlip_flipDrawable = 2;
    public static final int ViewFlip_flipDuration = 3;
    public static final int ViewFlip_flipInterpolator = 4;
    public static final int ViewFlip_flipRotations = 5;
    /**
     * isAnimated is index 0 of ViewFlip, id 2130772007. The seven ViewFlip ids run up to
     * 2130772013 at reverseRotation, index 6.
     */
    public static final int ViewFlip_isAnimated = 0;
    public static final int ViewFlip_isFlipped = 1;
    public static final int ViewFlip_reverseRotation = 6;
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int WalletFragmentOptions_appTheme = 0;
    public static final int WalletFragmentOptions_environment = 1;
    /**
     * fragmentMode has index 3 and fragmentStyle index 2, matching their ids 2130772018 and
     * 2130772017.
     */
    public static final int WalletFragmentOptions_fragmentMode = 3;
    public static final int WalletFragmentOptions_fragmentStyle = 2;
    public static final int WalletFragmentStyle_buyButtonAppearance = 3;
    /**
     * buyButtonHeight is index 0 of WalletFragmentStyle with id 2130772019, below buyButtonWidth
     * (2130772020, index 1).
     */
    public static final int WalletFragmentStyle_buyButtonHeight = 0;
    public static final int WalletFragmentStyle_buyButtonText = 2;
    public static final int WalletFragmentStyle_buyButtonWidth = 1;
    public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
    public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
    /**
     * maskedWalletDetailsLogoImageType is index 10, the last of eleven entries, with id
     * 2130772029. LogoTextColor at index 9 holds 2130772028.
     */
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
    public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
    /**
     * Three consecutive ids, 0x7f010002 to 0x7f010004 (2130771970 - 2130771968 = 2).
     */
    public static final int[] AdsAttrs = new int[]{2130771970, 2130771971, 2130771972};
    /**
     * A one-entry table, so index 0 is its only valid position; 2130771973 is entry 5
     * (0x7f010005).
     */
    public static final int[] AutoresizeTextView = new int[]{2130771973};
    /**
     * Nine entries, so valid indices are 0 to 8, and the index constants above use each of 0 to 8
     * once. The first two values lie below the 0x7f range; the other seven are 0x7f010000,
     * 0x7f010001 and 0x7f010006 to 0x7f01000a.
     */
    public static final int[] CirclePageIndicator = new int[]{16842948, 16842964, 2130771968, 2130771969, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};
    /**
     * A single entry, 0x7f01000b.
     */
    public static final int[] CustomWalletTheme = new int[]{2130771979};
    /**
     * Entries 0x7f01000c to 0x7f01000e.
     */
    public static final int[] Emojicon = new int[]{2130771980, 2130771981, 2130771982};
    /**
     * Entries 0x7f01000f to 0x7f010011.
     */
    public static final int[] LoadingImageView = new int[]{2130771983, 2130771984, 2130771985};
    /**
     * Sixteen ids, 0x7f010012 to 0x7f010021, so MapAttrs indices run from 0 to 15.
     */
    public static final int[] MapAttrs = new int[]{2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001};
    /**
     * Entries 0x7f010022 to 0x7f010026.
     */
    public static final int[] RadialGradientView = new int[]{2130772002, 2130772003, 2130772004, 2130772005, 2130772006};
    /**
     * Entries 0x7f010027 to 0x7f01002d.
     */
    public static final int[] ViewFlip = new int[]{2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013};
    /**
     * A single entry, 0x7f01002e.
     */
    public static final int[] ViewPagerIndicator = new int[]{2130772014};
    /**
     * Entries 0x7f01002f to 0x7f010032.
     */
    public static final int[] WalletFragmentOptions = new int[]{2130772015, 2130772016, 2130772017, 2130772018};
    /**
     * Entries 0x7f010033 to 0x7f01003d. Taken together, the 0x7f entries of all these tables cover
     * 2130771968 to 2130772029 (0x7f010000 to 0x7f01003d), with each value in exactly one table.
     */
    public static final int[] WalletFragmentStyle = new int[]{2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029};
  }

	/**
	 * Type byte 0x06, with nine entries from 0x7f060000 to 0x7f060008 (2131099648 to 2131099656).
	 * MiscIds.settings (0x7f060007) and StringIds.settings (0x7f070316) share a name but not a
	 * value, so the class qualifier decides which id is read.
	 */
	public static final class MiscIds {
		/**
		 * 0x7f060000 is 2131099648 in decimal, entry 0.
		 */
		public static final int categories = 0x7f060000;
		public static final int change_card_settings = 0x7f060001;
		public static final int change_settings = 0x7f060002;
		public static final int ffmpeg = 0x7f060003;
		public static final int gtm_analytics = 0x7f060004;
		public static final int new_message_sound = 0x7f060005;
		public static final int pop_messaggio = 0x7f060006;
		public static final int settings = 0x7f060007;
		/**
		 * Entry 8, the highest of the nine, 2131099656 in decimal.
		 */
		public static final int sox = 0x7f060008;
	}

	/**
	 * Type byte 0x0f, with two entries: 0x7f0f0000 and 0x7f0f0001.
	 */
	public static final class PluralIds {
		/**
		 * 0x7f0f0000 is 2131689472 in decimal.
		 */
		public static final int unread_messages = 0x7f0f0000;
		public static final int waiting_requests = 0x7f0f0001;
	}

	/**
	 * Layout ids, type byte 0x03. Each line is one above the line before it, from 0x7f030000 to
	 * 0x7f0300cf, so the 208 fields hold entries 0 to 207 in listing order.
	 */
	public static final class LayoutIds {
		/**
		 * 0x7f030000 is 2130903040 in decimal, the lowest layout id.
		 */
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
		/**
		 * Entry 52 (0x34). The view id IdResources.empty_layout (2131558669) has the same name but
		 * a different value, so a layout id and a view id of one name are not interchangeable.
		 */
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
		/**
		 * Entry 116 (0x74), exactly 116 lines below the first layout, which matches the
		 * one-per-line sequence.
		 */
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
		public static final int toast_thanks_report = 0x7f0300cb;
		public static final int unread_messages_bar = 0x7f0300cc;
		public static final int useful_contacs_fragment = 0x7f0300cd;
		public static final int waiting_requests_item = 0x7f0300ce;
		/**
		 * Last layout, 0x7f0300cf = 2130903247 (2130903040 + 207).
		 */
		public static final int youweb_credentials_utils = 0x7f0300cf;
	}

	/**
	 * Type byte 0x0e, six entries from 0x7f0e0000 to 0x7f0e0005. Each field is an identifier in
	 * that range, not the number it names: card_flip_time_full holds 0x7f0e0000 = 2131623936.
	 */
	public static final class IntegerIds {
		public static final int card_flip_time_full = 0x7f0e0000;
		public static final int card_flip_time_half = 0x7f0e0001;
		public static final int default_circle_indicator_orientation = 0x7f0e0002;
		public static final int default_fiv_duration = 0x7f0e0003;
		public static final int default_fiv_rotations = 0x7f0e0004;
		/**
		 * 0x7f0e0005 is entry 5, 2131623941 in decimal. It is an identifier like its neighbours,
		 * not a version number.
		 */
		public static final int google_play_services_version = 0x7f0e0005;
	}

	/**
	 * View ids, type byte 0x0d. Values run from 0x7f0d0000 (cast_notification_id) to 0x7f0d034b
	 * (recording_animation): 844 entries for 844 fields. Fields are listed by name, not value, and
	 * the class mixes hexadecimal and decimal literals. To compare two ids, subtract 2131558400
	 * from a decimal value to get its entry number.
	 */
	public static final class IdResources {
		/**
		 * 0x7f0d0151 is entry 337, which is 2131558737 in decimal.
		 */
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
		 * ImageView01 (0x7f0d01dd, entry 477) and ImageView02 (0x7f0d01e0, entry 480) are not
		 * adjacent, so numbers in names say nothing about ids.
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
		/**
		 * 0x7f0d028b is entry 651; LinearUp, listed a few lines below, is 0x7f0d027e, entry 638.
		 */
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
		/**
		 * add_number, 0x7f0d00cd, is entry 205 (2131558605 in decimal). The next field, written in
		 * decimal, is entry 146, which is lower, because the listing is ordered by name.
		 */
		public static final int add_number = 0x7f0d00cd;

        /**
         * 2131558546 - 2131558400 = 146 = 0x92, so this is 0x7f0d0092.
         */
        public static final int add_picture = 2131558546;
        public static final int add_wallet = 2131559109;
        public static final int add_wallet_icon = 2131559108;
        public static final int addressEditText = 2131559072;
        public static final int addressEditTextCard = 2131559097;
        /**
         * Entry 3 (2131558403 - 2131558400). Together with none (1), slide (2), adjust_width (4),
         * hybrid to terrain (5 to 8) and x, y, z (9 to 11), it forms the lowest view ids here.
         */
        public static final int adjust_height = 2131558403;
        public static final int adjust_width = 2131558404;
        public static final int admin_textView1 = 2131558602;
        public static final int alert_close = 2131559228;
        public static final int alert_image = 2131559226;
        public static final int alert_text = 2131559227;
        public static final int allScreenReplace = 2131558430;
        public static final int amount_layout = 2131559117;
        public static final int amount_text = 2131559140;
        public static final int androidVersion = 2131558899;
        public static final int appVersion = 2131558901;
        public static final int arrow = 2131558576;
        public static final int atm_description = 2131559112;
        public static final int atm_label_bottom = 2131559115;
        public static final int atm_ricarica_bonifico_title = 2131558868;
        public static final int atm_ricarica_carta_title = 2131558802;
        public static final int audio_back = 2131558476;
        public static final int audio_back_container = 2131558475;
        public static final int audio_bar = 2131558471;
        public static final int audio_img = 2131558480;
        public static final int audio_img_container = 2131558474;
        public static final int audio_photo_imagine = 2131558975;
        public static final int audio_preview_layout = 2131558984;
        public static final int audio_seconds = 2131558479;
        public static final int audio_text = 2131558473;
        public static final int audio_time = 2131558977;
        public static final int audio_time_container = 2131558477;
        public static final int backButton = 2131558902;
        public static final int backClickHeader = 2131558461;
        public static final int backClickHeader_position = 2131558505;
        public static final int backRelativeLayout = 2131559037;
        public static final int back_button = 2131558511;
        public static final int back_button_postponed = 2131559222;
        public static final int back_imageView = 2131558620;
        public static final int bar_bottom = 2131558920;
        public static final int black_body_text = 2131559216;
        public static final int blocca_contatto = 2131558578;
        public static final int body_text = 2131558692;
        public static final int body_text_down_point = 2131559048;
        public static final int book_now = 2131558422;
        public static final int bottom_bar = 2131558481;
        public static final int btnElimina = 2131558609;
        public static final int btnSelect = 2131558631;
        public static final int btnSendLay = 2131558487;
        public static final int btn_bp_position = 2131559086;
        public static final int btn_change_phone_number = 2131558848;
        public static final int btn_chat = 2131558438;
        public static final int btn_confirm_amount = 2131559120;
        public static final int btn_contacts = 2131558439;
        public static final int btn_continue = 2131558700;
        public static final int btn_download_movement = 2131558909;
        public static final int btn_enroll = 2131558503;
        public static final int btn_enroll_continue = 2131558707;
        public static final int btn_enroll_not_now = 2131558721;
        public static final int btn_insert_code = 2131558686;
        public static final int btn_later = 2131558696;
        public static final int btn_new_pass = 2131558691;
        public static final int btn_other_position = 2131559087;
        public static final int btn_resend_code = 2131558728;
        public static final int btn_send = 2131559124;
        public static final int btn_send_coordinates = 2131559116;
        public static final int btn_settings = 2131558442;
        public static final int btn_shop = 2131558440;
        public static final int btn_use_it = 2131558697;
        public static final int btn_wallet = 2131558441;
        public static final int buttonLinear = 2131558607;
        /**
         * button_divider_1 to button_divider_5 hold 2131559184, 2131559188, 2131559192, 2131559196
         * and 2131559200, four apart. Each value is written out and nothing here derives one from
         * another, so each divider is read by its own name.
         */
        public static final int button_divider_1 = 2131559184;
        public static final int button_divider_2 = 2131559188;
        public static final int button_divider_3 = 2131559192;
        public static final int button_divider_4 = 2131559196;
        public static final int button_divider_5 = 2131559200;
        public static final int buttons_layout = 2131558483;
        public static final int buyButton = 2131558418;
        public static final int buy_now = 2131558423;
        public static final int buy_with_google = 2131558424;
        public static final int cambio_numero_telefono = 2131558843;
        public static final int cambio_passcode = 2131558947;
        public static final int capEditText = 2131559074;
        public static final int capEditTextCard = 2131559098;
        public static final int cardOperationAbroadTitle = 2131558952;
        public static final int card_back = 2131558748;
        public static final int card_enable_description = 2131559154;
        public static final int card_enable_switch = 2131559155;
        public static final int card_enable_title = 2131559153;
        public static final int card_image = 2131558549;
        public static final int card_mute_description = 2131559146;
        public static final int card_mute_switch = 2131559147;
        public static final int card_mute_title = 2131559145;
        public static final int card_remove_description = 2131559176;
        public static final int card_remove_icon = 2131559175;
        public static final int card_remove_title = 2131559174;
        public static final int card_sketched = 2131558710;
        public static final int card_substitute_description = 2131559172;
        public static final int card_substitute_title = 2131559171;
        public static final int card_swipe = 2131558751;
        public static final int cards_container = 2131559060;
        public static final int cards_name = 2131559132;
        public static final int carrierListSpinner = 2131558763;
        public static final int cartaNonPervenuta = 2131559094;
        public static final int carta_activation_info = 2131559093;
        public static final int carta_fondi = 2131559067;
        /**
         * cast_notification_id is 2131558400, exactly 0x7f0d0000, entry 0 and the lowest view id
         * in the class.
         */
        public static final int cast_notification_id = 2131558400;
        public static final int cellNumberField = 2131558889;
        public static final int cellNumberFieldWrapper = 2131558888;
        public static final int changeButton = 2131559090;
        public static final int change_group_message = 2131559000;
        public static final int change_group_message_container = 2131558999;
        public static final int chargeWebview = 2131559122;
        public static final int chatSection = 2131558930;
        public static final int chat_add_button = 2131559221;
        public static final int chat_and_cash_logo = 2131558752;
        public static final int chat_menu_exchange_money = 2131558558;
        public static final int chat_menu_new_group = 2131558561;
        public static final int chat_menu_pay_shop = 2131558567;
        public static final int chat_menu_topup_phone = 2131558564;
        public static final int check = 2131558690;
        public static final int checkBox_phone_number = 2131558603;
        public static final int chkImage = 2131558634;
        public static final int cityEditText = 2131559076;
        public static final int cityEditTextCard = 2131559099;
        public static final int classic = 2131558426;
        public static final int clausoleInformativaCheck = 2131558715;
        public static final int close_keyboard_layout = 2131558524;
        public static final int codiceAttivazioneEditText = 2131559083;
        public static final int conctact_info_header = 2131558463;
        public static final int conferma_button = 2131558801;
        public static final int confirmButton = 2131558766;
        public static final int contact_checkbox = 2131558590;
        public static final int contact_confirm = 2131558601;
        public static final int contact_layout = 2131558588;
        public static final int contact_letter = 2131558467;
        public static final int contact_letter_dialog = 2131558638;
        public static final int contact_list_item_information = 2131558592;
        public static final int contact_name = 2131558465;
        public static final int contact_name_list = 2131558614;
        public static final int contact_numbers_list = 2131558599;
        public static final int contact_photo = 2131558492;
        public static final int contact_photo_audio = 2131558974;
        public static final int contact_picture_chat = 2131558468;
        public static final int contact_selection_image = 2131558587;
        public static final int contact_selection_image_payment = 2131558584;
        public static final int contact_separator = 2131558604;
        public static final int contact_state = 2131558593;
        public static final int contactsListView = 2131558867;
        public static final int contacts_function_action = 2131558582;
        public static final int contacts_function_back = 2131558580;
        public static final int contacts_function_caption = 2131558581;
        public static final int contacts_list = 2131558444;
        public static final int contacts_list_fragment = 2131558673;
        public static final int container = 2131558494;
        public static final int containerMovement = 2131558572;
        public static final int container_back_card = 2131558552;
        public static final int container_front_card = 2131558548;
        public static final int container_rlt = 2131558758;
        public static final int contenutoInformativaCheck = 2131558713;
        public static final int continueButton = 2131559077;
        public static final int continueButtonCard = 2131559100;
        public static final int continueButtonCardSent = 2131559095;
        public static final int continueButtonSentCard = 2131559092;
        public static final int contratto = 2131558720;
        public static final int contratto_borsellino_cc_layout = 2131558878;
        public static final int contratto_carte_layout = 2131558875;
        public static final int conversationActivity = 2131558458;
        public static final int conversationGroupActivity = 2131558490;
        public static final int conversation_header_cancel_buttons = 2131558460;
        public static final int conversations_group_container = 2131558491;
        public static final int conversations_header_layout = 2131558459;
        public static final int conversations_list = 2131558431;
        public static final int countSelection = 2131558630;
        public static final int data = 2131559020;
        public static final int date = 2131559026;
        public static final int dateText = 2131558908;
        public static final int datepicker_month = 2131558907;
        public static final int default_report = 2131559082;
        public static final int delay_button = 2131558648;
        public static final int descriptionLayout = 2131559021;
        public static final int description_button = 2131559139;
        public static final int description_layout = 2131558516;
        public static final int description_message = 2131558683;
        public static final int description_message_2 = 2131559111;
        public static final int descrizione = 2131559019;
        public static final int descrizioneEstesa = 2131559022;
        public static final int descrizione_data_movimenti = 2131559018;
        public static final int detail = 2131559223;
        public static final int detail_description = 2131559224;
        public static final int detail_list = 2131558807;
        public static final int device = 2131558897;
        public static final int deviceWrapper = 2131558895;
        public static final int dialog_resend = 2131558645;
        public static final int discard = 2131558629;
        public static final int dismiss_button = 2131558653;
        public static final int dividerAccount = 2131558925;
        public static final int dividerChat = 2131558933;
        public static final int dividerElencoMovimenti = 2131558937;
        public static final int dividerInformazioni = 2131558940;
        public static final int dividerSicurezza = 2131558929;
        public static final int dividerSupporto = 2131558943;
        public static final int documentazionePrecontrattualeCheck = 2131558717;
        public static final int donate_with_google = 2131558425;
        public static final int donazioni = 2131558540;
        public static final int double_seekbar_container = 2131558534;
        public static final int download_pdf = 2131559031;
        public static final int editDynamicChatName = 2131558517;
        public static final int edit_card_name = 2131558554;
        public static final int edit_confirm_phone_number = 2131558846;
        public static final int edit_enroll_name = 2131558704;
        public static final int edit_enroll_surname = 2131558705;
        public static final int edit_enroll_tax_code = 2131558706;
        public static final int edit_enroll_tel = 2131558702;
        public static final int edit_enroll_verify_code_from_sms = 2131558727;
        public static final int edit_identify_code = 2131559238;
        public static final int edit_new_phone_number = 2131558845;
        public static final int edit_otp = 2131559240;
        public static final int edit_pin = 2131559239;
        public static final int edit_status = 2131558921;
        public static final int emoji_button = 2131558485;
        public static final int emojicon_icon = 2131558659;
        public static final int emojis_backspace = 2131558667;
        public static final int emojis_pager = 2131558668;
        public static final int emojis_tab = 2131558660;
        /**
         * emojis_tab_0_recents to emojis_tab_5_punctuation take six consecutive ids, 2131558661 to
         * 2131558666 (entries 0x105 to 0x10a).
         */
        public static final int emojis_tab_0_recents = 2131558661;
        public static final int emojis_tab_1_people = 2131558662;
        public static final int emojis_tab_2_nature = 2131558663;
        public static final int emojis_tab_3_objects = 2131558664;
        public static final int emojis_tab_4_cars = 2131558665;
        public static final int emojis_tab_5_punctuation = 2131558666;
        public static final int empty_layout = 2131558669;
        public static final int endButton = 2131558518;
        public static final int enroll_activity_conteiner = 2131558509;
        public static final int enroll_conteiner = 2131558513;
        public static final int enroll_conteiner_dd = 2131558688;
        public static final int enroll_header = 2131558510;
        public static final int enter = 2131558699;
        public static final int errorTextView = 2131558847;
        public static final int error_code = 2131559084;
        public static final int error_layout = 2131559128;
        public static final int error_message = 2131559129;
        public static final int error_message_status = 2131559034;
        public static final int estingui = 2131559205;
        public static final int estingui_rapp_description = 2131559208;
        public static final int estingui_rapp_title = 2131559207;
        public static final int estinzione = 2131558844;
        public static final int euro_big_symbol = 2131558489;
        public static final int euro_picker = 2131558670;
        public static final int euro_symbol = 2131559001;
        public static final int exchange_money = 2131558556;
        public static final int exchange_money_fragment_container = 2131558469;
        public static final int exchange_money_icon = 2131558557;
        public static final int expandableListViewShop = 2131558747;
        public static final int expandable_list_view = 2131558835;
        public static final int find_codes_button = 2131559242;
        public static final int first_button = 2131558640;
        public static final int fondi_string = 2131559068;
        public static final int forward = 2131558493;
        public static final int forward_icon = 2131558577;
        public static final int fourth_button = 2131558643;
        public static final int frame_container = 2131558834;
        public static final int fullLayout = 2131559016;
        public static final int function_icon = 2131558674;
        public static final int function_text = 2131558675;
        public static final int functions_container = 2131558445;
        public static final int gestisciContatti = 2131558857;
        public static final int gestisciNotifiche = 2131558859;
        public static final int given_address_check = 2131558816;
        public static final int given_address_row = 2131558812;
        public static final int given_address_text = 2131558813;
        public static final int given_city_text = 2131558815;
        public static final int given_postal_code_text = 2131558814;
        public static final int gps_icon = 2131558541;
        public static final int grayscale = 2131558427;
        public static final int grdImages = 2131558632;
        public static final int greenNumber_view = 2131558678;
        public static final int groupName_textView = 2131558624;
        public static final int groupPhoto_textView = 2131558625;
        public static final int group_checkbox = 2131559056;
        public static final int group_checkbox_layout = 2131559055;
        public static final int group_contacts_search_edittext = 2131558606;
        public static final int group_contacts_text = 2131559054;
        public static final int group_name = 2131558824;
        public static final int group_photo = 2131558623;
        public static final int group_profile_settings_header = 2131558837;
        public static final int group_profile_settings_textView = 2131558838;
        public static final int group_settings_expandable = 2131558836;
        public static final int guest_content = 2131558502;
        public static final int guest_title = 2131558501;
        public static final int header = 2131558504;
        public static final int headerContainer = 2131558722;
        public static final int headerRlt = 2131558536;
        public static final int header_group_details = 2131558822;
        public static final int header_layout = 2131558514;
        public static final int header_text = 2131558543;
        public static final int header_title = 2131559110;
        public static final int help = 2131558753;
        public static final int holo_dark = 2131558412;
        public static final int holo_light = 2131558413;
        public static final int home_close_carousel = 2131558497;
        public static final int home_container = 2131558495;
        public static final int hybrid = 2131558405;
        public static final int ibanEditText = 2131559079;
        public static final int ibanTextView = 2131559088;
        public static final int iban_textview = 2131559114;
        public static final int icona_dettaglio_contatto = 2131558598;
        public static final int icona_dettaglio_conversazione = 2131558611;
        public static final int icona_ente = 2131559014;
        public static final int icona_fotocamera = 2131558823;
        public static final int identifyAppField = 2131558891;
        public static final int identifyAppFieldWrapper = 2131558890;
        public static final int image = 2131558627;
        public static final int imageAccount = 2131558923;
        public static final int imageAttivaHelp = 2131558944;
        public static final int imageChat = 2131558931;
        public static final int imageElencoMovimenti = 2131558935;
        public static final int imageInformazioni = 2131558938;
        public static final int imageMotivazione = 2131559102;
        public static final int imageScrolling = 2131558526;
        public static final int imageSicurezza = 2131558927;
        public static final int imageSupporto = 2131558941;
        public static final int imageView1 = 2131558759;
        public static final int imageView2 = 2131558757;
        public static final int imageView3 = 2131559113;
        public static final int imageView9 = 2131558677;
        public static final int image_category = 2131559217;
        public static final int image_dialog = 2131558639;
        public static final int image_origin = 2131558998;
        public static final int image_preview = 2131558987;
        public static final int image_preview_layout = 2131558986;
        public static final int imgBackStepWebview = 2131558723;
        public static final int imgThumb = 2131558633;
        /**
         * img_ps_1 to img_ps_6 are 2131559042 to 2131559047, and ll_ps_0 is 2131559041, one below
         * img_ps_1.
         */
        public static final int img_ps_1 = 2131559042;
        public static final int img_ps_2 = 2131559043;
        public static final int img_ps_3 = 2131559044;
        public static final int img_ps_4 = 2131559045;
        public static final int img_ps_5 = 2131559046;
        public static final int img_ps_6 = 2131559047;
        public static final int img_tutorial = 2131558809;
        public static final int import_euro = 2131558594;
        public static final int import_payment = 2131558585;
        public static final int import_payment_edit = 2131558586;
        public static final int import_payment_edit_layout = 2131558589;
        public static final int importo = 2131559017;
        public static final int importoEditText = 2131559089;
        public static final int impostazioniMovimentiScaricaPdfHeader = 2131558903;
        public static final int impostazioni_back_button = 2131558840;
        public static final int impostazioni_chat_tono_notifiche_header = 2131558870;
        public static final int impostazioni_header = 2131558841;
        public static final int impostazioni_informazioni_header = 2131558872;
        public static final int indicator_carousel = 2131558499;
        public static final int infoAppRlt = 2131558873;
        public static final int info_card = 2131558551;
        public static final int info_text = 2131559066;
        public static final int inner_list = 2131558437;
        public static final int intestazioneTextView = 2131559070;
        public static final int intestazioneTextViewCard = 2131559096;
        public static final int invite_friend_function = 2131558452;
        public static final int invite_friend_function_icon = 2131558453;
        public static final int invite_friend_function_text = 2131558454;
        public static final int invite_friends_view = 2131558681;
        public static final int item_avanti_settings = 2131559011;
        public static final int item_check_settings = 2131559012;
        public static final int item_icon = 2131559008;
        public static final int item_title = 2131559009;
        public static final int item_title_settings = 2131559010;
        public static final int key_frames_layout = 2131558533;
        public static final int keyboardView = 2131559052;
        public static final int keyboard_layout = 2131558701;
        public static final int keyboardview = 2131558703;
        public static final int last_message = 2131558617;
        public static final int last_message_time = 2131558619;
        public static final int layoutContactsContainer = 2131558443;
        public static final int layout_card_enable = 2131559152;
        public static final int layout_card_mute = 2131559144;
        public static final int layout_card_remove = 2131559173;
        public static final int layout_card_substitute = 2131559170;
        public static final int layout_cards_name = 2131559131;
        public static final int layout_estingui_rapp = 2131559206;
        public static final int layout_massimali_giornalieri = 2131559137;
        public static final int layout_other_configurations = 2131559149;
        public static final int layout_other_configurations_arrow = 2131559150;
        public static final int layout_other_configurations_body = 2131559151;
        public static final int layout_payment_chatandcash = 2131559133;
        public static final int layout_payment_online = 2131559156;
        public static final int layout_payment_online_description = 2131559160;
        public static final int layout_payment_online_description_content = 2131559161;
        public static final int layout_payment_world = 2131559162;
        public static final int layout_payment_world_description = 2131559166;
        public static final int layout_photo_conversation = 2131558464;
        public static final int layout_photo_text = 2131558973;
        public static final int layout_request_carta_cc = 2131559141;
        public static final int layout_ricarica = 2131559178;
        public static final int layout_ricarica_arrow = 2131559179;
        public static final int layout_ricarica_atm = 2131559189;
        public static final int layout_ricarica_body = 2131559180;
        public static final int layout_ricarica_bonifico = 2131559181;
        public static final int layout_ricarica_carta = 2131559185;
        public static final int layout_ricarica_homebanking = 2131559193;
        public static final int layout_ricarica_rapp_pred = 2131559197;
        public static final int layout_rimborso_disp = 2131559202;
        public static final int layout_saldo = 2131559209;
        public static final int layout_separator = 2131558525;
        public static final int leave_conversation = 2131558829;
        public static final int leave_substring = 2131558832;
        public static final int leave_textView = 2131558831;
        public static final int leave_text_textView = 2131558830;
        public static final int left_dotted = 2131558989;
        public static final int line1 = 2131558714;
        public static final int line2 = 2131558716;
        public static final int line3 = 2131558718;
        public static final int lineSeparator = 2131558744;
        public static final int line_separator = 2131558981;
        public static final int linearLayout1 = 2131558687;
        public static final int linearLayout2 = 2131558712;
        public static final int linearLayoutChatContainer = 2131558429;
        public static final int linearProgress = 2131558515;
        public static final int list_layout = 2131558671;
        public static final int list_phone = 2131558644;
        public static final int list_ring_check = 2131558871;
        public static final int list_ring_text = 2131558855;
        public static final int list_ringtone = 2131558869;
        public static final int ll_ps_0 = 2131559041;
        public static final int lnrImages = 2131558527;
        public static final int lnr_status = 2131558615;
        public static final int loadPhoto = 2131558918;
        public static final int lock_unlock_contacts_title = 2131558866;
        public static final int logo = 2131559024;
        public static final int logo_card_info = 2131558755;
        public static final int lordo = 2131559119;
        public static final int lower_bar = 2131558482;
        public static final int lstAccessField = 2131558894;
        public static final int lstAccessFieldWrapper = 2131558892;
        public static final int lvExpPortafoglioCartaK2 = 2131558574;
        public static final int ly_euro = 2131558583;
        public static final int mainPage = 2131558983;
        public static final int map = 2131558507;
        public static final int match_parent = 2131558420;
        public static final int menu_card = 2131559104;
        public static final int message = 2131558646;
        public static final int message_action = 2131558982;
        public static final int message_arrow_detail = 2131559006;
        public static final int message_contact_name_text = 2131558991;
        public static final int message_container = 2131558970;
        public static final int message_detail = 2131558980;




        /**
         * message_detail_audio is 2131559035, entry 635 (0x27b).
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
        /**
         * 2131558570 is entry 170 (0xaa); DimensionResources.phone_number has the same name but
         * the value 0x7f0900f8.
         */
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
        public static final int shareButton = 2131558519;
        public static final int share_button = 2131558484;
        public static final int share_contact = 2131558805;
        public static final int share_position_button = 2131558741;
        public static final int shop_list = 2131558544;
        public static final int shops_list_fragment = 2131558808;
        /**
         * slide is 2131558402, entry 2, among the lowest ids in this class.
         */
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
        /**
         * termCheckBox1 (2131558636), termCheckBox2 (2131558654) and termCheckBox3 (2131558656)
         * are not consecutive, despite their numbered names.
         */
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
        /**
         * twelve_months is 2131558906, two above one_month (2131558904) and one above three_months
         * (2131558905).
         */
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
        public static final int x = 2131558409;
        public static final int y = 2131558410;
        public static final int you_web_credentials_button = 2131558695;
        public static final int youweb_title = 2131558708;
        /**
         * z is 2131558411, entry 11 (0x0b); x and y take 9 and 10.
         */
        public static final int z = 2131558411;

    }

    /**
     * Drawable ids, type byte 0x02, from 0x7f020000 on the first line to 0x7f020551 on the last:
     * 1362 entries for 1362 fields. The class switches between hexadecimal and decimal literals
     * several times, and each switch continues the count from the line before.
     */
    public final static class Drawable2 {

        /**
         * abbandona_grey is 2130837504, exactly 0x7f020000, entry 0.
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
        /**
         * 2130837610 - 2130837504 = 106 = 0x6a, so code_asterisk_azur is 0x7f02006a; the
         * hexadecimal field after it takes 0x6b.
         */
        public static final int code_asterisk_azur = 2130837610;


  // Drawable resource identifiers.

    public static final int code_asterisk_grey = 0x7f02006b;
    /**
     * 0x7f02006c is entry 108, which is 2130837612 in decimal.
     */
    public static final int code_asterisk_red = 0x7f02006c;
    public static final int code_asterisk_white = 0x7f02006d;
    public static final int code_circle_azur = 0x7f02006e;
    public static final int code_circle_grey = 0x7f02006f;
    public static final int code_circle_red = 0x7f020070;
    public static final int code_circle_white = 0x7f020071;
    public static final int code_data_scadenza_azur = 0x7f020072;
    public static final int code_data_scadenza_grey = 0x7f020073;
    public static final int code_data_scadenza_red = 0x7f020074;
    public static final int code_data_scadenza_white = 0x7f020075;
    public static final int code_doc_azur = 0x7f020076;
    public static final int code_doc_grey = 0x7f020077;
    public static final int code_doc_red = 0x7f020078;
    public static final int code_doc_white = 0x7f020079;
    public static final int code_euro_azur = 0x7f02007a;
    public static final int code_euro_grey = 0x7f02007b;
    public static final int code_euro_red = 0x7f02007c;
    public static final int code_euro_white = 0x7f02007d;
    public static final int code_fiscale_azur = 0x7f02007e;
    public static final int code_fiscale_grey = 0x7f02007f;
    public static final int code_fiscale_red = 0x7f020080;
    public static final int code_fiscale_white = 0x7f020081;
    public static final int code_info_azur = 0x7f020082;
    public static final int code_info_grey = 0x7f020083;
    public static final int code_info_red = 0x7f020084;
    public static final int code_info_white = 0x7f020085;
    public static final int code_number_azur = 0x7f020086;
    public static final int code_number_grey = 0x7f020087;
    public static final int code_number_red = 0x7f020088;
    public static final int code_number_white = 0x7f020089;
    public static final int common_full_open_on_phone = 0x7f02008a;
    public static final int common_ic_googleplayservices = 0x7f02008b;
    public static final int common_signin_btn_icon_dark = 0x7f02008c;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f02008d;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02008e;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f02008f;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020090;
    public static final int common_signin_btn_icon_focus_dark = 0x7f020091;
    public static final int common_signin_btn_icon_focus_light = 0x7f020092;
    public static final int common_signin_btn_icon_light = 0x7f020093;
    public static final int common_signin_btn_icon_normal_dark = 0x7f020094;
    public static final int common_signin_btn_icon_normal_light = 0x7f020095;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f020096;
    public static final int common_signin_btn_icon_pressed_light = 0x7f020097;
    public static final int common_signin_btn_text_dark = 0x7f020098;
    public static final int common_signin_btn_text_disabled_dark = 0x7f020099;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02009a;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f02009b;
    public static final int common_signin_btn_text_disabled_light = 0x7f02009c;
    public static final int common_signin_btn_text_focus_dark = 0x7f02009d;
    public static final int common_signin_btn_text_focus_light = 0x7f02009e;
    public static final int common_signin_btn_text_light = 0x7f02009f;
    public static final int common_signin_btn_text_normal_dark = 0x7f0200a0;
    public static final int common_signin_btn_text_normal_light = 0x7f0200a1;
    public static final int common_signin_btn_text_pressed_dark = 0x7f0200a2;
    public static final int common_signin_btn_text_pressed_light = 0x7f0200a3;
    public static final int condividi = 0x7f0200a4;
    public static final int conferma_azur = 0x7f0200a5;
    public static final int conferma_grey = 0x7f0200a6;
    public static final int contact = 0x7f0200a7;
    public static final int contact_large_square = 0x7f0200a8;
    public static final int contatti_bottom_white = 0x7f0200a9;
    public static final int contatti_iscritti_azur = 0x7f0200aa;
    public static final int conto_corrente_icon = 0x7f0200ab;
    public static final int conversations_list_divider = 0x7f0200ac;
    public static final int cursor_dark = 0x7f0200ad;
    public static final int custom_checkbox = 0x7f0200ae;
    public static final int custom_switch = 0x7f0200af;
    public static final int doc_white = 0x7f0200b0;
    public static final int donazioni_white = 0x7f0200b1;
    public static final int doppia_spunta_azzurra = 0x7f0200b2;
    public static final int doppia_spunta_grigia = 0x7f0200b3;
    public static final int dotted_line = 0x7f0200b4;
    public static final int drawable_spinner_recharge_phone = 0x7f0200b5;
    public static final int elimina_account_big = 0x7f0200b6;
    public static final int elimina_account_grey = 0x7f0200b7;
    public static final int elimina_grey = 0x7f0200b8;
    public static final int elimina_white = 0x7f0200b9;
    /**
     * 0x7f0200ba is entry 186. The emoji_ run from here continues at one entry per line up to
     * emoji_3299 at 2130838533.
     */
    public static final int emoji_0023 = 0x7f0200ba;
    public static final int emoji_0030 = 0x7f0200bb;
    public static final int emoji_0031 = 0x7f0200bc;
    public static final int emoji_0032 = 0x7f0200bd;
    public static final int emoji_0033 = 0x7f0200be;
    public static final int emoji_0034 = 0x7f0200bf;
    public static final int emoji_0035 = 0x7f0200c0;
    public static final int emoji_0036 = 0x7f0200c1;
    public static final int emoji_0037 = 0x7f0200c2;
    public static final int emoji_0038 = 0x7f0200c3;
    public static final int emoji_0039 = 0x7f0200c4;
    public static final int emoji_00a9 = 0x7f0200c5;
    public static final int emoji_00ae = 0x7f0200c6;
    public static final int emoji_1f004 = 0x7f0200c7;
    public static final int emoji_1f0cf = 0x7f0200c8;
    public static final int emoji_1f170 = 0x7f0200c9;
    public static final int emoji_1f171 = 0x7f0200ca;
    public static final int emoji_1f17e = 0x7f0200cb;
    public static final int emoji_1f17f = 0x7f0200cc;
    public static final int emoji_1f18e = 0x7f0200cd;
    public static final int emoji_1f191 = 0x7f0200ce;
    public static final int emoji_1f192 = 0x7f0200cf;
    public static final int emoji_1f193 = 0x7f0200d0;
    public static final int emoji_1f194 = 0x7f0200d1;
    public static final int emoji_1f195 = 0x7f0200d2;
    public static final int emoji_1f196 = 0x7f0200d3;
    public static final int emoji_1f197 = 0x7f0200d4;
    public static final int emoji_1f198 = 0x7f0200d5;
    public static final int emoji_1f199 = 0x7f0200d6;
    public static final int emoji_1f19a = 0x7f0200d7;
    public static final int emoji_1f1e8_1f1f3 = 0x7f0200d8;
    public static final int emoji_1f1e9_1f1ea = 0x7f0200d9;
    public static final int emoji_1f1ea_1f1f8 = 0x7f0200da;
    public static final int emoji_1f1eb_1f1f7 = 0x7f0200db;
    public static final int emoji_1f1ec_1f1e7 = 0x7f0200dc;
    public static final int emoji_1f1ee_1f1f9 = 0x7f0200dd;
    public static final int emoji_1f1ef_1f1f5 = 0x7f0200de;
    public static final int emoji_1f1f0_1f1f7 = 0x7f0200df;
    public static final int emoji_1f1f7_1f1fa = 0x7f0200e0;
    public static final int emoji_1f1fa_1f1f8 = 0x7f0200e1;
    public static final int emoji_1f201 = 0x7f0200e2;
    public static final int emoji_1f202 = 0x7f0200e3;
    public static final int emoji_1f21a = 0x7f0200e4;
    public static final int emoji_1f22f = 0x7f0200e5;
    public static final int emoji_1f232 = 0x7f0200e6;
    public static final int emoji_1f233 = 0x7f0200e7;
    public static final int emoji_1f234 = 0x7f0200e8;
    public static final int emoji_1f235 = 0x7f0200e9;
    public static final int emoji_1f236 = 0x7f0200ea;
    public static final int emoji_1f237 = 0x7f0200eb;
    public static final int emoji_1f238 = 0x7f0200ec;
    public static final int emoji_1f239 = 0x7f0200ed;
    public static final int emoji_1f23a = 0x7f0200ee;
    public static final int emoji_1f250 = 0x7f0200ef;
    public static final int emoji_1f251 = 0x7f0200f0;
    public static final int emoji_1f300 = 0x7f0200f1;
    public static final int emoji_1f301 = 0x7f0200f2;
    public static final int emoji_1f302 = 0x7f0200f3;
    public static final int emoji_1f303 = 0x7f0200f4;
    public static final int emoji_1f304 = 0x7f0200f5;
    public static final int emoji_1f305 = 0x7f0200f6;
    public static final int emoji_1f306 = 0x7f0200f7;
    public static final int emoji_1f307 = 0x7f0200f8;
    public static final int emoji_1f308 = 0x7f0200f9;
    public static final int emoji_1f309 = 0x7f0200fa;
    public static final int emoji_1f30a = 0x7f0200fb;
    public static final int emoji_1f30b = 0x7f0200fc;
    public static final int emoji_1f30c = 0x7f0200fd;
    public static final int emoji_1f30d = 0x7f0200fe;
    public static final int emoji_1f30e = 0x7f0200ff;
    public static final int emoji_1f30f = 0x7f020100;
    public static final int emoji_1f310 = 0x7f020101;
    public static final int emoji_1f311 = 0x7f020102;
    public static final int emoji_1f312 = 0x7f020103;
    public static final int emoji_1f313 = 0x7f020104;
    public static final int emoji_1f314 = 0x7f020105;
    public static final int emoji_1f315 = 0x7f020106;
    public static final int emoji_1f316 = 0x7f020107;
    public static final int emoji_1f317 = 0x7f020108;
    public static final int emoji_1f318 = 0x7f020109;
    public static final int emoji_1f319 = 0x7f02010a;
    public static final int emoji_1f31a = 0x7f02010b;
    public static final int emoji_1f31b = 0x7f02010c;
    public static final int emoji_1f31c = 0x7f02010d;
    public static final int emoji_1f31d = 0x7f02010e;
    public static final int emoji_1f31e = 0x7f02010f;
    public static final int emoji_1f31f = 0x7f020110;
    public static final int emoji_1f330 = 0x7f020111;
    public static final int emoji_1f331 = 0x7f020112;
    public static final int emoji_1f332 = 0x7f020113;
    public static final int emoji_1f333 = 0x7f020114;
    public static final int emoji_1f334 = 0x7f020115;
    public static final int emoji_1f335 = 0x7f020116;
    public static final int emoji_1f337 = 0x7f020117;
    public static final int emoji_1f338 = 0x7f020118;
    public static final int emoji_1f339 = 0x7f020119;
    public static final int emoji_1f33a = 0x7f02011a;
    public static final int emoji_1f33b = 0x7f02011b;
    public static final int emoji_1f33c = 0x7f02011c;
    public static final int emoji_1f33d = 0x7f02011d;
    public static final int emoji_1f33e = 0x7f02011e;
    public static final int emoji_1f33f = 0x7f02011f;
    public static final int emoji_1f340 = 0x7f020120;
    public static final int emoji_1f341 = 0x7f020121;
    public static final int emoji_1f342 = 0x7f020122;
    public static final int emoji_1f343 = 0x7f020123;
    public static final int emoji_1f344 = 0x7f020124;
    public static final int emoji_1f345 = 0x7f020125;
    public static final int emoji_1f346 = 0x7f020126;
    public static final int emoji_1f347 = 0x7f020127;
    public static final int emoji_1f348 = 0x7f020128;
    public static final int emoji_1f349 = 0x7f020129;
    public static final int emoji_1f34a = 0x7f02012a;
    public static final int emoji_1f34b = 0x7f02012b;
    public static final int emoji_1f34c = 0x7f02012c;
    public static final int emoji_1f34d = 0x7f02012d;
    public static final int emoji_1f34e = 0x7f02012e;
    public static final int emoji_1f34f = 0x7f02012f;
    public static final int emoji_1f350 = 0x7f020130;
    public static final int emoji_1f351 = 0x7f020131;
    public static final int emoji_1f352 = 0x7f020132;
    public static final int emoji_1f353 = 0x7f020133;
    public static final int emoji_1f354 = 0x7f020134;
    public static final int emoji_1f355 = 0x7f020135;
    public static final int emoji_1f356 = 0x7f020136;
    public static final int emoji_1f357 = 0x7f020137;
    public static final int emoji_1f358 = 0x7f020138;
    public static final int emoji_1f359 = 0x7f020139;
    public static final int emoji_1f35a = 0x7f02013a;
    public static final int emoji_1f35b = 0x7f02013b;
    public static final int emoji_1f35c = 0x7f02013c;
    public static final int emoji_1f35d = 0x7f02013d;
    public static final int emoji_1f35e = 0x7f02013e;
    public static final int emoji_1f35f = 0x7f02013f;
    public static final int emoji_1f360 = 0x7f020140;
    public static final int emoji_1f361 = 0x7f020141;
    public static final int emoji_1f362 = 0x7f020142;
    public static final int emoji_1f363 = 0x7f020143;
    public static final int emoji_1f364 = 0x7f020144;
    public static final int emoji_1f365 = 0x7f020145;
    public static final int emoji_1f366 = 0x7f020146;
    public static final int emoji_1f367 = 0x7f020147;
    public static final int emoji_1f368 = 0x7f020148;
    public static final int emoji_1f369 = 0x7f020149;
    public static final int emoji_1f36a = 0x7f02014a;
    public static final int emoji_1f36b = 0x7f02014b;
    public static final int emoji_1f36c = 0x7f02014c;
    public static final int emoji_1f36d = 0x7f02014d;
    public static final int emoji_1f36e = 0x7f02014e;
    public static final int emoji_1f36f = 0x7f02014f;
    public static final int emoji_1f370 = 0x7f020150;
    public static final int emoji_1f371 = 0x7f020151;
    public static final int emoji_1f372 = 0x7f020152;
    public static final int emoji_1f373 = 0x7f020153;
    public static final int emoji_1f374 = 0x7f020154;
    public static final int emoji_1f375 = 0x7f020155;
    public static final int emoji_1f376 = 0x7f020156;
    public static final int emoji_1f377 = 0x7f020157;
    public static final int emoji_1f378 = 0x7f020158;
    public static final int emoji_1f379 = 0x7f020159;
    public static final int emoji_1f37a = 0x7f02015a;
    public static final int emoji_1f37b = 0x7f02015b;
    public static final int emoji_1f37c = 0x7f02015c;
    public static final int emoji_1f380 = 0x7f02015d;
    public static final int emoji_1f381 = 0x7f02015e;
    public static final int emoji_1f382 = 0x7f02015f;
    public static final int emoji_1f383 = 0x7f020160;
    public static final int emoji_1f384 = 0x7f020161;
    public static final int emoji_1f385 = 0x7f020162;
    public static final int emoji_1f386 = 0x7f020163;
    public static final int emoji_1f387 = 0x7f020164;
    public static final int emoji_1f388 = 0x7f020165;
    public static final int emoji_1f389 = 0x7f020166;
    public static final int emoji_1f38a = 0x7f020167;
    public static final int emoji_1f38b = 0x7f020168;
    public static final int emoji_1f38c = 0x7f020169;
    public static final int emoji_1f38d = 0x7f02016a;
    public static final int emoji_1f38e = 0x7f02016b;
    public static final int emoji_1f38f = 0x7f02016c;
    public static final int emoji_1f390 = 0x7f02016d;
    public static final int emoji_1f391 = 0x7f02016e;
    public static final int emoji_1f392 = 0x7f02016f;
    public static final int emoji_1f393 = 0x7f020170;
    public static final int emoji_1f3a0 = 0x7f020171;
    public static final int emoji_1f3a1 = 0x7f020172;
    public static final int emoji_1f3a2 = 0x7f020173;
    public static final int emoji_1f3a3 = 0x7f020174;
    public static final int emoji_1f3a4 = 0x7f020175;
    public static final int emoji_1f3a5 = 0x7f020176;
    public static final int emoji_1f3a6 = 0x7f020177;
    public static final int emoji_1f3a7 = 0x7f020178;
    public static final int emoji_1f3a8 = 0x7f020179;
    public static final int emoji_1f3a9 = 0x7f02017a;
    public static final int emoji_1f3aa = 0x7f02017b;
    public static final int emoji_1f3ab = 0x7f02017c;
    public static final int emoji_1f3ac = 0x7f02017d;
    public static final int emoji_1f3ad = 0x7f02017e;
    public static final int emoji_1f3ae = 0x7f02017f;
    public static final int emoji_1f3af = 0x7f020180;
    public static final int emoji_1f3b0 = 0x7f020181;
    public static final int emoji_1f3b1 = 0x7f020182;
    public static final int emoji_1f3b2 = 0x7f020183;
    public static final int emoji_1f3b3 = 0x7f020184;
    public static final int emoji_1f3b4 = 0x7f020185;
    public static final int emoji_1f3b5 = 0x7f020186;
    public static final int emoji_1f3b6 = 0x7f020187;
    public static final int emoji_1f3b7 = 0x7f020188;
    public static final int emoji_1f3b8 = 0x7f020189;
    public static final int emoji_1f3b9 = 0x7f02018a;
    public static final int emoji_1f3ba = 0x7f02018b;
    public static final int emoji_1f3bb = 0x7f02018c;
    public static final int emoji_1f3bc = 0x7f02018d;
    public static final int emoji_1f3bd = 0x7f02018e;
    public static final int emoji_1f3be = 0x7f02018f;
    public static final int emoji_1f3bf = 0x7f020190;
    public static final int emoji_1f3c0 = 0x7f020191;
    public static final int emoji_1f3c1 = 0x7f020192;
    public static final int emoji_1f3c2 = 0x7f020193;
    public static final int emoji_1f3c3 = 0x7f020194;
    public static final int emoji_1f3c4 = 0x7f020195;
    public static final int emoji_1f3c6 = 0x7f020196;
    public static final int emoji_1f3c7 = 0x7f020197;
    public static final int emoji_1f3c8 = 0x7f020198;
    public static final int emoji_1f3c9 = 0x7f020199;
    public static final int emoji_1f3ca = 0x7f02019a;
    public static final int emoji_1f3e0 = 0x7f02019b;
    public static final int emoji_1f3e1 = 0x7f02019c;
    public static final int emoji_1f3e2 = 0x7f02019d;
    public static final int emoji_1f3e3 = 0x7f02019e;
    public static final int emoji_1f3e4 = 0x7f02019f;
    public static final int emoji_1f3e5 = 0x7f0201a0;
    public static final int emoji_1f3e6 = 0x7f0201a1;
    public static final int emoji_1f3e7 = 0x7f0201a2;
    public static final int emoji_1f3e8 = 0x7f0201a3;
    public static final int emoji_1f3e9 = 0x7f0201a4;
    public static final int emoji_1f3ea = 0x7f0201a5;
    public static final int emoji_1f3eb = 0x7f0201a6;
    public static final int emoji_1f3ec = 0x7f0201a7;
    public static final int emoji_1f3ed = 0x7f0201a8;
    public static final int emoji_1f3ee = 0x7f0201a9;
    public static final int emoji_1f3ef = 0x7f0201aa;
    public static final int emoji_1f3f0 = 0x7f0201ab;
    public static final int emoji_1f400 = 0x7f0201ac;
    public static final int emoji_1f401 = 0x7f0201ad;
    public static final int emoji_1f402 = 0x7f0201ae;
    public static final int emoji_1f403 = 0x7f0201af;
    public static final int emoji_1f404 = 0x7f0201b0;
    public static final int emoji_1f405 = 0x7f0201b1;
    public static final int emoji_1f406 = 0x7f0201b2;
    public static final int emoji_1f407 = 0x7f0201b3;
    public static final int emoji_1f408 = 0x7f0201b4;
    public static final int emoji_1f409 = 0x7f0201b5;
    public static final int emoji_1f40a = 0x7f0201b6;
    public static final int emoji_1f40b = 0x7f0201b7;
    public static final int emoji_1f40c = 0x7f0201b8;
    public static final int emoji_1f40d = 0x7f0201b9;
    public static final int emoji_1f40e = 0x7f0201ba;
    public static final int emoji_1f40f = 0x7f0201bb;
    public static final int emoji_1f410 = 0x7f0201bc;
    public static final int emoji_1f411 = 0x7f0201bd;
    public static final int emoji_1f412 = 0x7f0201be;
    public static final int emoji_1f413 = 0x7f0201bf;
    public static final int emoji_1f414 = 0x7f0201c0;
    public static final int emoji_1f415 = 0x7f0201c1;
    public static final int emoji_1f416 = 0x7f0201c2;
    public static final int emoji_1f417 = 0x7f0201c3;
    public static final int emoji_1f418 = 0x7f0201c4;
    public static final int emoji_1f419 = 0x7f0201c5;
    public static final int emoji_1f41a = 0x7f0201c6;
    public static final int emoji_1f41b = 0x7f0201c7;
    public static final int emoji_1f41c = 0x7f0201c8;
    public static final int emoji_1f41d = 0x7f0201c9;
    public static final int emoji_1f41e = 0x7f0201ca;
    public static final int emoji_1f41f = 0x7f0201cb;
    public static final int emoji_1f420 = 0x7f0201cc;
    public static final int emoji_1f421 = 0x7f0201cd;
    public static final int emoji_1f422 = 0x7f0201ce;
    public static final int emoji_1f423 = 0x7f0201cf;
    public static final int emoji_1f424 = 0x7f0201d0;
    public static final int emoji_1f425 = 0x7f0201d1;
    public static final int emoji_1f426 = 0x7f0201d2;
    public static final int emoji_1f427 = 0x7f0201d3;
    public static final int emoji_1f428 = 0x7f0201d4;
    public static final int emoji_1f429 = 0x7f0201d5;
    public static final int emoji_1f42a = 0x7f0201d6;
    public static final int emoji_1f42b = 0x7f0201d7;
    public static final int emoji_1f42c = 0x7f0201d8;
    public static final int emoji_1f42d = 0x7f0201d9;
    public static final int emoji_1f42e = 0x7f0201da;
    public static final int emoji_1f42f = 0x7f0201db;
    public static final int emoji_1f430 = 0x7f0201dc;
    public static final int emoji_1f431 = 0x7f0201dd;
    public static final int emoji_1f432 = 0x7f0201de;
    public static final int emoji_1f433 = 0x7f0201df;
    public static final int emoji_1f434 = 0x7f0201e0;
    public static final int emoji_1f435 = 0x7f0201e1;
    public static final int emoji_1f436 = 0x7f0201e2;
    public static final int emoji_1f437 = 0x7f0201e3;
    public static final int emoji_1f438 = 0x7f0201e4;
    public static final int emoji_1f439 = 0x7f0201e5;
    public static final int emoji_1f43a = 0x7f0201e6;
    public static final int emoji_1f43b = 0x7f0201e7;
    public static final int emoji_1f43c = 0x7f0201e8;
    public static final int emoji_1f43d = 0x7f0201e9;
    public static final int emoji_1f43e = 0x7f0201ea;
    public static final int emoji_1f440 = 0x7f0201eb;
    public static final int emoji_1f442 = 0x7f0201ec;
    public static final int emoji_1f443 = 0x7f0201ed;
    public static final int emoji_1f444 = 0x7f0201ee;
    public static final int emoji_1f445 = 0x7f0201ef;
    public static final int emoji_1f446 = 0x7f0201f0;
    public static final int emoji_1f447 = 0x7f0201f1;
    public static final int emoji_1f448 = 0x7f0201f2;
    public static final int emoji_1f449 = 0x7f0201f3;
    public static final int emoji_1f44a = 0x7f0201f4;
    public static final int emoji_1f44b = 0x7f0201f5;
    public static final int emoji_1f44c = 0x7f0201f6;
    public static final int emoji_1f44d = 0x7f0201f7;
    public static final int emoji_1f44e = 0x7f0201f8;
    public static final int emoji_1f44f = 0x7f0201f9;
    /**
     * emoji_1f450, 0x7f0201fa, is entry 506, exactly 320 lines and 320 entries after emoji_0023.
     */
    public static final int emoji_1f450 = 0x7f0201fa;


		/**
		 * 2130838011 is 0x7f0201fb, one above emoji_1f450's 0x7f0201fa, so the decimal lines
		 * continue the hexadecimal ones without a gap.
		 */
		public static final int emoji_1f451 = 2130838011;
		public static final int emoji_1f452 = 2130838012;
		public static final int emoji_1f453 = 2130838013;
		public static final int emoji_1f454 = 2130838014;
		public static final int emoji_1f455 = 2130838015;
		public static final int emoji_1f456 = 2130838016;
		public static final int emoji_1f457 = 2130838017;
		public static final int emoji_1f458 = 2130838018;
		public static final int emoji_1f459 = 2130838019;
		public static final int emoji_1f45a = 2130838020;
		public static final int emoji_1f45b = 2130838021;
		public static final int emoji_1f45c = 2130838022;
		public static final int emoji_1f45d = 2130838023;
		public static final int emoji_1f45e = 2130838024;
		public static final int emoji_1f45f = 2130838025;
		public static final int emoji_1f460 = 2130838026;
		public static final int emoji_1f461 = 2130838027;
		public static final int emoji_1f462 = 2130838028;
		public static final int emoji_1f463 = 2130838029;
		public static final int emoji_1f464 = 2130838030;
		public static final int emoji_1f465 = 2130838031;
		public static final int emoji_1f466 = 2130838032;
		public static final int emoji_1f467 = 2130838033;
		public static final int emoji_1f468 = 2130838034;
		public static final int emoji_1f469 = 2130838035;
		public static final int emoji_1f46a = 2130838036;
		public static final int emoji_1f46b = 2130838037;
		public static final int emoji_1f46c = 2130838038;
		public static final int emoji_1f46d = 2130838039;
		public static final int emoji_1f46e = 2130838040;
		public static final int emoji_1f46f = 2130838041;
		public static final int emoji_1f470 = 2130838042;
		public static final int emoji_1f471 = 2130838043;
		public static final int emoji_1f472 = 2130838044;
		public static final int emoji_1f473 = 2130838045;
		public static final int emoji_1f474 = 2130838046;
		public static final int emoji_1f475 = 2130838047;
		public static final int emoji_1f476 = 2130838048;
		public static final int emoji_1f477 = 2130838049;
		public static final int emoji_1f478 = 2130838050;
		public static final int emoji_1f479 = 2130838051;
		public static final int emoji_1f47a = 2130838052;
		public static final int emoji_1f47b = 2130838053;
		public static final int emoji_1f47c = 2130838054;
		public static final int emoji_1f47d = 2130838055;
		public static final int emoji_1f47e = 2130838056;
		public static final int emoji_1f47f = 2130838057;
		public static final int emoji_1f480 = 2130838058;
		public static final int emoji_1f481 = 2130838059;
		public static final int emoji_1f482 = 2130838060;
		public static final int emoji_1f483 = 2130838061;
		public static final int emoji_1f484 = 2130838062;
		public static final int emoji_1f485 = 2130838063;
		public static final int emoji_1f486 = 2130838064;
		public static final int emoji_1f487 = 2130838065;
		public static final int emoji_1f488 = 2130838066;
		public static final int emoji_1f489 = 2130838067;
		public static final int emoji_1f48a = 2130838068;
		public static final int emoji_1f48b = 2130838069;
		public static final int emoji_1f48c = 2130838070;
		public static final int emoji_1f48d = 2130838071;
		public static final int emoji_1f48e = 2130838072;
		public static final int emoji_1f48f = 2130838073;
		public static final int emoji_1f490 = 2130838074;
		public static final int emoji_1f491 = 2130838075;
		public static final int emoji_1f492 = 2130838076;
		public static final int emoji_1f493 = 2130838077;
		public static final int emoji_1f494 = 2130838078;
		public static final int emoji_1f495 = 2130838079;
		public static final int emoji_1f496 = 2130838080;
		public static final int emoji_1f497 = 2130838081;
		public static final int emoji_1f498 = 2130838082;
		public static final int emoji_1f499 = 2130838083;
		public static final int emoji_1f49a = 2130838084;
		public static final int emoji_1f49b = 2130838085;
		public static final int emoji_1f49c = 2130838086;
		public static final int emoji_1f49d = 2130838087;
		public static final int emoji_1f49e = 2130838088;
		public static final int emoji_1f49f = 2130838089;
		public static final int emoji_1f4a0 = 2130838090;
		public static final int emoji_1f4a1 = 2130838091;
		public static final int emoji_1f4a2 = 2130838092;
		public static final int emoji_1f4a3 = 2130838093;
		public static final int emoji_1f4a4 = 2130838094;
		public static final int emoji_1f4a5 = 2130838095;
		public static final int emoji_1f4a6 = 2130838096;
		public static final int emoji_1f4a7 = 2130838097;
		public static final int emoji_1f4a8 = 2130838098;
		public static final int emoji_1f4a9 = 2130838099;
		public static final int emoji_1f4aa = 2130838100;
		public static final int emoji_1f4ab = 2130838101;
		public static final int emoji_1f4ac = 2130838102;
		public static final int emoji_1f4ad = 2130838103;
		public static final int emoji_1f4ae = 2130838104;
		public static final int emoji_1f4af = 2130838105;
		public static final int emoji_1f4b0 = 2130838106;
		public static final int emoji_1f4b1 = 2130838107;
		public static final int emoji_1f4b2 = 2130838108;
		public static final int emoji_1f4b3 = 2130838109;
		public static final int emoji_1f4b4 = 2130838110;
		public static final int emoji_1f4b5 = 2130838111;
		public static final int emoji_1f4b6 = 2130838112;
		public static final int emoji_1f4b7 = 2130838113;
		public static final int emoji_1f4b8 = 2130838114;
		public static final int emoji_1f4b9 = 2130838115;
		public static final int emoji_1f4ba = 2130838116;
		public static final int emoji_1f4bb = 2130838117;
		public static final int emoji_1f4bc = 2130838118;
		public static final int emoji_1f4bd = 2130838119;
		public static final int emoji_1f4be = 2130838120;
		public static final int emoji_1f4bf = 2130838121;
		public static final int emoji_1f4c0 = 2130838122;
		public static final int emoji_1f4c1 = 2130838123;
		public static final int emoji_1f4c2 = 2130838124;
		public static final int emoji_1f4c3 = 2130838125;
		public static final int emoji_1f4c4 = 2130838126;
		public static final int emoji_1f4c5 = 2130838127;
		public static final int emoji_1f4c6 = 2130838128;
		public static final int emoji_1f4c7 = 2130838129;
		public static final int emoji_1f4c8 = 2130838130;
		public static final int emoji_1f4c9 = 2130838131;
		public static final int emoji_1f4ca = 2130838132;
		public static final int emoji_1f4cb = 2130838133;
		public static final int emoji_1f4cc = 2130838134;
		public static final int emoji_1f4cd = 2130838135;
		public static final int emoji_1f4ce = 2130838136;
		public static final int emoji_1f4cf = 2130838137;
		public static final int emoji_1f4d0 = 2130838138;
		public static final int emoji_1f4d1 = 2130838139;
		public static final int emoji_1f4d2 = 2130838140;
		public static final int emoji_1f4d3 = 2130838141;
		public static final int emoji_1f4d4 = 2130838142;
		public static final int emoji_1f4d5 = 2130838143;
		public static final int emoji_1f4d6 = 2130838144;
		public static final int emoji_1f4d7 = 2130838145;
		public static final int emoji_1f4d8 = 2130838146;
		public static final int emoji_1f4d9 = 2130838147;
		public static final int emoji_1f4da = 2130838148;
		public static final int emoji_1f4db = 2130838149;
		public static final int emoji_1f4dc = 2130838150;
		public static final int emoji_1f4dd = 2130838151;
		public static final int emoji_1f4de = 2130838152;
		public static final int emoji_1f4df = 2130838153;
		public static final int emoji_1f4e0 = 2130838154;
		public static final int emoji_1f4e1 = 2130838155;
		public static final int emoji_1f4e2 = 2130838156;
		public static final int emoji_1f4e3 = 2130838157;
		public static final int emoji_1f4e4 = 2130838158;
		public static final int emoji_1f4e5 = 2130838159;
		public static final int emoji_1f4e6 = 2130838160;
		public static final int emoji_1f4e7 = 2130838161;
		public static final int emoji_1f4e8 = 2130838162;
		public static final int emoji_1f4e9 = 2130838163;
		public static final int emoji_1f4ea = 2130838164;
		public static final int emoji_1f4eb = 2130838165;
		public static final int emoji_1f4ec = 2130838166;
		public static final int emoji_1f4ed = 2130838167;
		public static final int emoji_1f4ee = 2130838168;
		public static final int emoji_1f4ef = 2130838169;
		public static final int emoji_1f4f0 = 2130838170;
		public static final int emoji_1f4f1 = 2130838171;
		public static final int emoji_1f4f2 = 2130838172;
		public static final int emoji_1f4f3 = 2130838173;
		public static final int emoji_1f4f4 = 2130838174;
		public static final int emoji_1f4f5 = 2130838175;
		public static final int emoji_1f4f6 = 2130838176;
		public static final int emoji_1f4f7 = 2130838177;
		public static final int emoji_1f4f9 = 2130838178;
		public static final int emoji_1f4fa = 2130838179;
		public static final int emoji_1f4fb = 2130838180;
		public static final int emoji_1f4fc = 2130838181;
		public static final int emoji_1f500 = 2130838182;
		public static final int emoji_1f501 = 2130838183;
		public static final int emoji_1f502 = 2130838184;
		public static final int emoji_1f503 = 2130838185;
		public static final int emoji_1f504 = 2130838186;
		public static final int emoji_1f505 = 2130838187;
		public static final int emoji_1f506 = 2130838188;
		public static final int emoji_1f507 = 2130838189;
		public static final int emoji_1f508 = 2130838190;
		public static final int emoji_1f509 = 2130838191;
		public static final int emoji_1f50a = 2130838192;
		public static final int emoji_1f50b = 2130838193;
		public static final int emoji_1f50c = 2130838194;
		public static final int emoji_1f50d = 2130838195;
		public static final int emoji_1f50e = 2130838196;
		public static final int emoji_1f50f = 2130838197;
		public static final int emoji_1f510 = 2130838198;
		public static final int emoji_1f511 = 2130838199;
		public static final int emoji_1f512 = 2130838200;
		public static final int emoji_1f513 = 2130838201;
		public static final int emoji_1f514 = 2130838202;
		public static final int emoji_1f515 = 2130838203;
		public static final int emoji_1f516 = 2130838204;
		public static final int emoji_1f517 = 2130838205;
		public static final int emoji_1f518 = 2130838206;
		public static final int emoji_1f519 = 2130838207;
		public static final int emoji_1f51a = 2130838208;
		public static final int emoji_1f51b = 2130838209;
		public static final int emoji_1f51c = 2130838210;
		public static final int emoji_1f51d = 2130838211;
		public static final int emoji_1f51e = 2130838212;
		public static final int emoji_1f51f = 2130838213;
		public static final int emoji_1f520 = 2130838214;
		public static final int emoji_1f521 = 2130838215;
		public static final int emoji_1f522 = 2130838216;
		public static final int emoji_1f523 = 2130838217;
		public static final int emoji_1f524 = 2130838218;
		public static final int emoji_1f525 = 2130838219;
		public static final int emoji_1f526 = 2130838220;
		public static final int emoji_1f527 = 2130838221;
		public static final int emoji_1f528 = 2130838222;
		public static final int emoji_1f529 = 2130838223;
		public static final int emoji_1f52a = 2130838224;
		public static final int emoji_1f52b = 2130838225;
		public static final int emoji_1f52c = 2130838226;
		public static final int emoji_1f52d = 2130838227;
		public static final int emoji_1f52e = 2130838228;
		public static final int emoji_1f52f = 2130838229;
		public static final int emoji_1f530 = 2130838230;
		public static final int emoji_1f531 = 2130838231;
		public static final int emoji_1f532 = 2130838232;
		public static final int emoji_1f533 = 2130838233;
		public static final int emoji_1f534 = 2130838234;
		public static final int emoji_1f535 = 2130838235;
		public static final int emoji_1f536 = 2130838236;
		public static final int emoji_1f537 = 2130838237;
		public static final int emoji_1f538 = 2130838238;
		public static final int emoji_1f539 = 2130838239;
		public static final int emoji_1f53a = 2130838240;
		public static final int emoji_1f53b = 2130838241;
		public static final int emoji_1f53c = 2130838242;
		public static final int emoji_1f53d = 2130838243;
		public static final int emoji_1f550 = 2130838244;
		public static final int emoji_1f551 = 2130838245;
		public static final int emoji_1f552 = 2130838246;
		public static final int emoji_1f553 = 2130838247;
		public static final int emoji_1f554 = 2130838248;
		public static final int emoji_1f555 = 2130838249;
		public static final int emoji_1f556 = 2130838250;
		public static final int emoji_1f557 = 2130838251;
		public static final int emoji_1f558 = 2130838252;
		public static final int emoji_1f559 = 2130838253;
		public static final int emoji_1f55a = 2130838254;
		public static final int emoji_1f55b = 2130838255;
		public static final int emoji_1f55c = 2130838256;
		public static final int emoji_1f55d = 2130838257;
		public static final int emoji_1f55e = 2130838258;
		public static final int emoji_1f55f = 2130838259;
		public static final int emoji_1f560 = 2130838260;
		public static final int emoji_1f561 = 2130838261;
		public static final int emoji_1f562 = 2130838262;
		public static final int emoji_1f563 = 2130838263;
		public static final int emoji_1f564 = 2130838264;
		public static final int emoji_1f565 = 2130838265;
		public static final int emoji_1f566 = 2130838266;
		public static final int emoji_1f567 = 2130838267;
		public static final int emoji_1f5fb = 2130838268;
		public static final int emoji_1f5fc = 2130838269;
		public static final int emoji_1f5fd = 2130838270;
		public static final int emoji_1f5fe = 2130838271;
		public static final int emoji_1f5ff = 2130838272;
		public static final int emoji_1f600 = 2130838273;
		public static final int emoji_1f601 = 2130838274;
		public static final int emoji_1f602 = 2130838275;
		public static final int emoji_1f603 = 2130838276;
		public static final int emoji_1f604 = 2130838277;
		public static final int emoji_1f605 = 2130838278;
		public static final int emoji_1f606 = 2130838279;
		public static final int emoji_1f607 = 2130838280;
		public static final int emoji_1f608 = 2130838281;
		public static final int emoji_1f609 = 2130838282;
		public static final int emoji_1f60a = 2130838283;
		public static final int emoji_1f60b = 2130838284;
		public static final int emoji_1f60c = 2130838285;
		public static final int emoji_1f60d = 2130838286;
		public static final int emoji_1f60e = 2130838287;
		public static final int emoji_1f60f = 2130838288;
		public static final int emoji_1f610 = 2130838289;
		public static final int emoji_1f611 = 2130838290;
		public static final int emoji_1f612 = 2130838291;
		public static final int emoji_1f613 = 2130838292;
		public static final int emoji_1f614 = 2130838293;
		public static final int emoji_1f615 = 2130838294;
		public static final int emoji_1f616 = 2130838295;
		public static final int emoji_1f617 = 2130838296;
		public static final int emoji_1f618 = 2130838297;
		public static final int emoji_1f619 = 2130838298;
		public static final int emoji_1f61a = 2130838299;
		public static final int emoji_1f61b = 2130838300;
		public static final int emoji_1f61c = 2130838301;
		public static final int emoji_1f61d = 2130838302;
		public static final int emoji_1f61e = 2130838303;
		public static final int emoji_1f61f = 2130838304;
		public static final int emoji_1f620 = 2130838305;
		public static final int emoji_1f621 = 2130838306;
		public static final int emoji_1f622 = 2130838307;
		public static final int emoji_1f623 = 2130838308;
		public static final int emoji_1f624 = 2130838309;
		public static final int emoji_1f625 = 2130838310;
		public static final int emoji_1f626 = 2130838311;
		public static final int emoji_1f627 = 2130838312;
		public static final int emoji_1f628 = 2130838313;
		public static final int emoji_1f629 = 2130838314;
		public static final int emoji_1f62a = 2130838315;
		public static final int emoji_1f62b = 2130838316;
		public static final int emoji_1f62c = 2130838317;
		public static final int emoji_1f62d = 2130838318;
		public static final int emoji_1f62e = 2130838319;
		public static final int emoji_1f62f = 2130838320;
		public static final int emoji_1f630 = 2130838321;
		public static final int emoji_1f631 = 2130838322;
		public static final int emoji_1f632 = 2130838323;
		public static final int emoji_1f633 = 2130838324;
		public static final int emoji_1f634 = 2130838325;
		public static final int emoji_1f635 = 2130838326;
		public static final int emoji_1f636 = 2130838327;
		public static final int emoji_1f637 = 2130838328;
		public static final int emoji_1f638 = 2130838329;
		public static final int emoji_1f639 = 2130838330;
		public static final int emoji_1f63a = 2130838331;
		public static final int emoji_1f63b = 2130838332;
		public static final int emoji_1f63c = 2130838333;
		public static final int emoji_1f63d = 2130838334;
		public static final int emoji_1f63e = 2130838335;
		public static final int emoji_1f63f = 2130838336;
		public static final int emoji_1f640 = 2130838337;
		public static final int emoji_1f645 = 2130838338;
		public static final int emoji_1f646 = 2130838339;
		public static final int emoji_1f647 = 2130838340;
		public static final int emoji_1f648 = 2130838341;
		public static final int emoji_1f649 = 2130838342;
		public static final int emoji_1f64a = 2130838343;
		public static final int emoji_1f64b = 2130838344;
		public static final int emoji_1f64c = 2130838345;
		public static final int emoji_1f64d = 2130838346;
		public static final int emoji_1f64e = 2130838347;
		public static final int emoji_1f64f = 2130838348;
		public static final int emoji_1f680 = 2130838349;
		public static final int emoji_1f681 = 2130838350;
		public static final int emoji_1f682 = 2130838351;
		public static final int emoji_1f683 = 2130838352;
		public static final int emoji_1f684 = 2130838353;
		public static final int emoji_1f685 = 2130838354;
		public static final int emoji_1f686 = 2130838355;
		public static final int emoji_1f687 = 2130838356;
		public static final int emoji_1f688 = 2130838357;
		public static final int emoji_1f689 = 2130838358;
		public static final int emoji_1f68a = 2130838359;
		public static final int emoji_1f68b = 2130838360;
		public static final int emoji_1f68c = 2130838361;
		public static final int emoji_1f68d = 2130838362;
		public static final int emoji_1f68e = 2130838363;
		public static final int emoji_1f68f = 2130838364;
		public static final int emoji_1f690 = 2130838365;
		public static final int emoji_1f691 = 2130838366;
		public static final int emoji_1f692 = 2130838367;
		public static final int emoji_1f693 = 2130838368;
		public static final int emoji_1f694 = 2130838369;
		public static final int emoji_1f695 = 2130838370;
		public static final int emoji_1f696 = 2130838371;
		public static final int emoji_1f697 = 2130838372;
		public static final int emoji_1f698 = 2130838373;
		public static final int emoji_1f699 = 2130838374;
		public static final int emoji_1f69a = 2130838375;
		public static final int emoji_1f69b = 2130838376;
		public static final int emoji_1f69c = 2130838377;
		public static final int emoji_1f69d = 2130838378;
		public static final int emoji_1f69e = 2130838379;
		public static final int emoji_1f69f = 2130838380;
		public static final int emoji_1f6a0 = 2130838381;
		public static final int emoji_1f6a1 = 2130838382;
		public static final int emoji_1f6a2 = 2130838383;
		public static final int emoji_1f6a3 = 2130838384;
		public static final int emoji_1f6a4 = 2130838385;
		public static final int emoji_1f6a5 = 2130838386;
		public static final int emoji_1f6a6 = 2130838387;
		public static final int emoji_1f6a7 = 2130838388;
		public static final int emoji_1f6a8 = 2130838389;
		public static final int emoji_1f6a9 = 2130838390;
		public static final int emoji_1f6aa = 2130838391;
		public static final int emoji_1f6ab = 2130838392;
		public static final int emoji_1f6ac = 2130838393;
		public static final int emoji_1f6ad = 2130838394;
		public static final int emoji_1f6ae = 2130838395;
		public static final int emoji_1f6af = 2130838396;
		public static final int emoji_1f6b0 = 2130838397;
		public static final int emoji_1f6b1 = 2130838398;
		public static final int emoji_1f6b2 = 2130838399;
		public static final int emoji_1f6b3 = 2130838400;
		public static final int emoji_1f6b4 = 2130838401;
		public static final int emoji_1f6b5 = 2130838402;
		public static final int emoji_1f6b6 = 2130838403;
		public static final int emoji_1f6b7 = 2130838404;
		public static final int emoji_1f6b8 = 2130838405;
		public static final int emoji_1f6b9 = 2130838406;
		public static final int emoji_1f6ba = 2130838407;
		public static final int emoji_1f6bb = 2130838408;
		public static final int emoji_1f6bc = 2130838409;
		public static final int emoji_1f6bd = 2130838410;
		public static final int emoji_1f6be = 2130838411;
		public static final int emoji_1f6bf = 2130838412;
		public static final int emoji_1f6c0 = 2130838413;
		/**
		 * emoji_1f6c1 is 2130838414, entry 910 (0x38e).
		 */
		public static final int emoji_1f6c1 = 2130838414;

        /**
         * 2130838415 is entry 911, one above the field before it.
         */
        public static final int emoji_1f6c2 = 2130838415;
        public static final int emoji_1f6c3 = 2130838416;
        public static final int emoji_1f6c4 = 2130838417;
        public static final int emoji_1f6c5 = 2130838418;
        public static final int emoji_203c = 2130838419;
        public static final int emoji_2049 = 2130838420;
        public static final int emoji_2122 = 2130838421;
        public static final int emoji_2139 = 2130838422;
        public static final int emoji_2194 = 2130838423;
        public static final int emoji_2195 = 2130838424;
        public static final int emoji_2196 = 2130838425;
        public static final int emoji_2197 = 2130838426;
        public static final int emoji_2198 = 2130838427;
        public static final int emoji_2199 = 2130838428;
        public static final int emoji_21a9 = 2130838429;
        public static final int emoji_21aa = 2130838430;
        public static final int emoji_231a = 2130838431;
        public static final int emoji_231b = 2130838432;
        public static final int emoji_23e9 = 2130838433;
        public static final int emoji_23ea = 2130838434;
        public static final int emoji_23eb = 2130838435;
        public static final int emoji_23ec = 2130838436;
        public static final int emoji_23f0 = 2130838437;
        public static final int emoji_23f3 = 2130838438;
        public static final int emoji_24c2 = 2130838439;
        public static final int emoji_25aa = 2130838440;
        public static final int emoji_25ab = 2130838441;
        public static final int emoji_25b6 = 2130838442;
        public static final int emoji_25c0 = 2130838443;
        public static final int emoji_25fb = 2130838444;
        public static final int emoji_25fc = 2130838445;
        public static final int emoji_25fd = 2130838446;
        public static final int emoji_25fe = 2130838447;
        public static final int emoji_2600 = 2130838448;
        public static final int emoji_2601 = 2130838449;
        public static final int emoji_260e = 2130838450;
        public static final int emoji_2611 = 2130838451;
        public static final int emoji_2614 = 2130838452;
        public static final int emoji_2615 = 2130838453;
        public static final int emoji_261d = 2130838454;
        public static final int emoji_263a = 2130838455;
        public static final int emoji_2648 = 2130838456;
        public static final int emoji_2649 = 2130838457;
        public static final int emoji_264a = 2130838458;
        public static final int emoji_264b = 2130838459;
        public static final int emoji_264c = 2130838460;
        public static final int emoji_264d = 2130838461;
        public static final int emoji_264e = 2130838462;
        public static final int emoji_264f = 2130838463;
        public static final int emoji_2650 = 2130838464;
        public static final int emoji_2651 = 2130838465;
        public static final int emoji_2652 = 2130838466;
        public static final int emoji_2653 = 2130838467;
        public static final int emoji_2660 = 2130838468;
        public static final int emoji_2663 = 2130838469;
        public static final int emoji_2665 = 2130838470;
        public static final int emoji_2666 = 2130838471;
        public static final int emoji_2668 = 2130838472;
        public static final int emoji_267b = 2130838473;
        public static final int emoji_267f = 2130838474;
        public static final int emoji_2693 = 2130838475;
        public static final int emoji_26a0 = 2130838476;
        public static final int emoji_26a1 = 2130838477;
        public static final int emoji_26aa = 2130838478;
        public static final int emoji_26ab = 2130838479;
        public static final int emoji_26bd = 2130838480;
        public static final int emoji_26be = 2130838481;
        public static final int emoji_26c4 = 2130838482;
        public static final int emoji_26c5 = 2130838483;
        public static final int emoji_26ce = 2130838484;
        public static final int emoji_26d4 = 2130838485;
        public static final int emoji_26ea = 2130838486;
        public static final int emoji_26f2 = 2130838487;
        public static final int emoji_26f3 = 2130838488;
        public static final int emoji_26f5 = 2130838489;
        public static final int emoji_26fa = 2130838490;
        public static final int emoji_26fd = 2130838491;
        public static final int emoji_2702 = 2130838492;
        public static final int emoji_2705 = 2130838493;
        public static final int emoji_2708 = 2130838494;
        public static final int emoji_2709 = 2130838495;
        public static final int emoji_270a = 2130838496;
        public static final int emoji_270b = 2130838497;
        public static final int emoji_270c = 2130838498;
        public static final int emoji_270f = 2130838499;
        public static final int emoji_2712 = 2130838500;
        public static final int emoji_2714 = 2130838501;
        public static final int emoji_2716 = 2130838502;
        public static final int emoji_2728 = 2130838503;
        public static final int emoji_2733 = 2130838504;
        public static final int emoji_2734 = 2130838505;
        public static final int emoji_2744 = 2130838506;
        public static final int emoji_2747 = 2130838507;
        public static final int emoji_274c = 2130838508;
        public static final int emoji_274e = 2130838509;
        public static final int emoji_2753 = 2130838510;
        public static final int emoji_2754 = 2130838511;
        public static final int emoji_2755 = 2130838512;
        public static final int emoji_2757 = 2130838513;
        public static final int emoji_2764 = 2130838514;
        public static final int emoji_2795 = 2130838515;
        public static final int emoji_2796 = 2130838516;
        public static final int emoji_2797 = 2130838517;
        public static final int emoji_27a1 = 2130838518;
        public static final int emoji_27b0 = 2130838519;
        public static final int emoji_27bf = 2130838520;
        public static final int emoji_2934 = 2130838521;
        public static final int emoji_2935 = 2130838522;
        public static final int emoji_2b05 = 2130838523;
        public static final int emoji_2b06 = 2130838524;
        public static final int emoji_2b07 = 2130838525;
        public static final int emoji_2b1b = 2130838526;
        public static final int emoji_2b1c = 2130838527;
        public static final int emoji_2b50 = 2130838528;
        public static final int emoji_2b55 = 2130838529;
        public static final int emoji_3030 = 2130838530;
        public static final int emoji_303d = 2130838531;
        public static final int emoji_3297 = 2130838532;
        /**
         * emoji_3299 is entry 1029 (0x405): 2130837504 + 1029 = 2130838533.
         */
        public static final int emoji_3299 = 2130838533;
        /**
         * Entry 1030, the first non-emoji_ drawable after the emoji run.
         */
        public static final int emoji_button = 2130838534;
        public static final int emoji_button_not_pressed = 2130838535;
        public static final int emoji_button_pressed = 2130838536;
        public static final int emoticon = 2130838537;
        public static final int empty_vertical_divider_audio_bar_fase3 = 2130838538;
        public static final int ente_convenzionato = 2130838539;
        public static final int enti_filtro_big = 2130838540;
        public static final int enti_filtro_big_back_grey = 2130838541;
        public static final int esercenti_bottom_white = 2130838542;
        public static final int esercenti_grey = 2130838543;
        public static final int esercenti_white = 2130838544;
        public static final int euro_gray = 2130838545;
        public static final int euro_medium = 2130838546;
        public static final int filtro_ente = 2130838547;
        public static final int filtro_ente_on = 2130838548;
        public static final int forward_mini = 2130838549;
        public static final int foto_azur = 2130838550;
        public static final int fotocamera_blu = 2130838551;
        public static final int fumetto = 2130838552;
        public static final int fumetto_azur = 2130838553;
        public static final int fumetto_azur_i = 2130838554;
        public static final int fumetto_i = 2130838555;
        public static final int fumetto_white = 2130838556;
        public static final int fumetto_white_i = 2130838557;
        public static final int general = 2130838558;
        public static final int geolocalizzazione_azur = 2130838559;
        public static final int geolocalizzazione_grey = 2130838560;
        public static final int geolocalizzazione_white = 2130838561;
        public static final int gestione_profilo_white = 2130838562;
        public static final int gestione_sicurezza_azur = 2130838563;
        public static final int gestione_sicurezza_white = 2130838564;
        public static final int gruppo_grey = 2130838565;
        public static final int header_button_add_azur = 2130838566;
        public static final int header_button_add_black = 2130838567;
        public static final int header_button_add_grey = 2130838568;
        public static final int header_button_add_white = 2130838569;
        public static final int header_button_back_azur = 2130838570;
        public static final int header_button_back_black = 2130838571;
        public static final int header_button_back_grey = 2130838572;
        public static final int header_button_back_white = 2130838573;
        public static final int header_button_cancel_azur = 2130838574;
        public static final int header_button_cancel_black = 2130838575;
        public static final int header_button_cancel_grey = 2130838576;
        public static final int header_button_cancel_white = 2130838577;
        public static final int header_button_close_azur = 2130838578;
        public static final int header_button_close_black = 2130838579;
        public static final int header_button_close_grey = 2130838580;
        public static final int header_button_close_white = 2130838581;
        public static final int header_button_down_azur = 2130838582;
        public static final int header_button_down_black = 2130838583;
        public static final int header_button_down_grey = 2130838584;
        public static final int header_button_down_white = 2130838585;
        public static final int header_button_forward_azur = 2130838586;
        public static final int header_button_forward_black = 2130838587;
        public static final int header_button_forward_grey = 2130838588;
        public static final int header_button_forward_white = 2130838589;
        public static final int header_button_geolocalizzazione_azur = 2130838590;
        public static final int header_button_geolocalizzazione_black = 2130838591;
        public static final int header_button_geolocalizzazione_grey = 2130838592;
        public static final int header_button_geolocalizzazione_white = 2130838593;
        public static final int header_button_heart_empty = 2130838594;
        public static final int header_button_heart_full = 2130838595;
        public static final int header_button_qr_code_azur = 2130838596;
        public static final int header_button_qr_code_black = 2130838597;
        public static final int header_button_qr_code_grey = 2130838598;
        public static final int header_button_qr_code_white = 2130838599;
        public static final int header_button_remove_azur = 2130838600;
        public static final int header_button_remove_black = 2130838601;
        public static final int header_button_remove_grey = 2130838602;
        public static final int header_button_remove_white = 2130838603;
        public static final int header_button_up_azur = 2130838604;
        public static final int header_button_up_black = 2130838605;
        public static final int header_button_up_grey = 2130838606;
        public static final int header_button_up_white = 2130838607;
        public static final int home_banking_grey = 2130838608;
        public static final int home_loader_icon_only = 2130838609;
        public static final int ic_emoji_nature_light = 2130838610;
        public static final int ic_emoji_nature_light_activated = 2130838611;
        public static final int ic_emoji_nature_light_normal = 2130838612;
        public static final int ic_emoji_objects_light = 2130838613;
        public static final int ic_emoji_objects_light_activated = 2130838614;
        public static final int ic_emoji_objects_light_normal = 2130838615;
        public static final int ic_emoji_people_light = 2130838616;
        public static final int ic_emoji_people_light_activated = 2130838617;
        public static final int ic_emoji_people_light_normal = 2130838618;
        public static final int ic_emoji_places_light = 2130838619;
        public static final int ic_emoji_places_light_activated = 2130838620;
        public static final int ic_emoji_places_light_normal = 2130838621;
        public static final int ic_emoji_recent_light = 2130838622;
        public static final int ic_emoji_recent_light_activated = 2130838623;
        public static final int ic_emoji_recent_light_normal = 2130838624;
        public static final int ic_emoji_symbols_light = 2130838625;
        public static final int ic_emoji_symbols_light_activated = 2130838626;
        public static final int ic_emoji_symbols_light_normal = 2130838627;
        /**
         * 2130838628 - 2130837504 = 1124 = 0x464, so this is 0x7f020464.
         */
        public static final int ic_launcher = 2130838628;
        public static final int ic_plusone_medium_off_client = 2130838629;
        public static final int ic_plusone_small_off_client = 2130838630;
        public static final int ic_plusone_standard_off_client = 2130838631;
        public static final int ic_plusone_tall_off_client = 2130838632;
        public static final int impostazioni_bottom_white = 2130838633;
        public static final int impostazioni_chat_white = 2130838634;
        public static final int incoming_message = 2130838635;
        public static final int indicator_autocrop = 2130838636;
        public static final int indirizzo_azur = 2130838637;
        public static final int indirizzo_grey = 2130838638;
        public static final int infinite_loader = 2130838639;
        public static final int info_background_white_border_gray = 2130838640;
        public static final int info_black = 2130838641;
        public static final int info_icon = 2130838642;
        public static final int info_icon_gray_to_white_button = 2130838643;
        public static final int info_icon_grey = 2130838644;
        public static final int info_white = 2130838645;
        public static final int inserisci_foto = 2130838646;
        public static final int inviato_azur = 2130838647;
        public static final int inviato_black = 2130838648;
        public static final int inviato_green = 2130838649;
        public static final int inviato_grey = 2130838650;
        public static final int inviato_red = 2130838651;
        public static final int inviato_white = 2130838652;
        public static final int inviato_yellow = 2130838653;
        public static final int invita_amico_azur = 2130838654;
        public static final int keyboard_background_holo = 2130838655;
        public static final int keyboard_button = 2130838656;
        public static final int keyboard_button_not_pressed = 2130838657;
        public static final int keyboard_button_pressed = 2130838658;
        public static final int keyboard_passcode_selector = 2130838659;
        public static final int keyboard_passcode_selector_textcolor = 2130838660;
        public static final int letto = 2130838661;
        public static final int light_gray_button = 2130838662;
        public static final int list_divider_contacts = 2130838663;
        public static final int list_divider_newgroup_contacts = 2130838664;
        public static final int list_row = 2130838665;
        public static final int loader2 = 2130838666;
        public static final int loader3 = 2130838667;
        public static final int loader4 = 2130838668;
        public static final int logo_white = 2130838669;
        public static final int mail_grey = 2130838670;
        public static final int message_date_item_background = 2130838671;
        public static final int mic_red = 2130838672;
        public static final int miniplay = 2130838673;
        public static final int movimenti_white = 2130838674;
        public static final int muta_contatto = 2130838675;
        public static final int mute = 2130838676;
        public static final int name_azur = 2130838677;
        public static final int name_grey = 2130838678;
        public static final int name_red = 2130838679;
        public static final int no_img = 2130838680;
        public static final int no_maps = 2130838681;
        public static final int non_conferma_grey = 2130838682;
        public static final int non_letto = 2130838683;
        public static final int note_grey = 2130838684;
        public static final int notification_small = 2130838685;
        public static final int numero_messaggi = 2130838686;
        public static final int nuovo_gruppo_azur = 2130838687;
        public static final int omini_azur_azur = 2130838688;
        public static final int omini_azur_green = 2130838689;
        public static final int omini_azur_grey = 2130838690;
        public static final int omini_azur_red = 2130838691;
        public static final int omini_azur_yellow = 2130838692;
        public static final int omini_green_azur = 2130838693;
        public static final int omini_green_green = 2130838694;
        public static final int omini_green_grey = 2130838695;
        public static final int omini_green_red = 2130838696;
        public static final int omini_green_yellow = 2130838697;
        public static final int omini_grey_azur = 2130838698;
        public static final int omini_grey_green = 2130838699;
        public static final int omini_grey_grey = 2130838700;
        public static final int omini_grey_red = 2130838701;
        public static final int omini_grey_yellow = 2130838702;
        public static final int omini_red_azur = 2130838703;
        public static final int omini_red_green = 2130838704;
        public static final int omini_red_grey = 2130838705;
        public static final int omini_red_red = 2130838706;
        public static final int omini_red_yellow = 2130838707;
        public static final int omini_yellow_azur = 2130838708;
        public static final int omini_yellow_green = 2130838709;
        public static final int omini_yellow_grey = 2130838710;
        public static final int omini_yellow_red = 2130838711;
        public static final int omini_yellow_yellow = 2130838712;
        public static final int omino_plus = 2130838713;
        public static final int omino_pressed = 2130838714;
        public static final int orca_attach_camera_normal = 2130838715;
        public static final int orca_attach_camera_pressed = 2130838716;
        public static final int orca_attach_location_normal = 2130838717;
        public static final int orca_attach_location_pressed = 2130838718;
        public static final int orca_attach_photo_normal = 2130838719;
        public static final int orca_attach_photo_pressed = 2130838720;
        public static final int orca_composer_popup_active_normal = 2130838721;
        public static final int orca_composer_popup_active_pressed = 2130838722;
        public static final int orca_composer_popup_normal = 2130838723;
        public static final int orca_composer_popup_pressed = 2130838724;
        public static final int orca_composer_tab = 2130838725;
        public static final int orca_composer_tab_active = 2130838726;
        public static final int orca_composer_tab_dark = 2130838727;
        public static final int orca_composer_tab_pressed = 2130838728;
        public static final int orca_emoji_backspace_front_normal = 2130838729;
        public static final int orca_emoji_backspace_front_pressed = 2130838730;
        public static final int orca_emoji_more_front_normal = 2130838731;
        public static final int orca_emoji_more_front_pressed = 2130838732;
        public static final int outgoing_message = 2130838733;
        public static final int paga_bolletta_ok_azur = 2130838734;
        public static final int paga_esercente_grey = 2130838735;
        public static final int paga_esercente_ok_azur = 2130838736;
        public static final int password_azur = 2130838737;
        public static final int password_grey = 2130838738;
        public static final int password_red = 2130838739;
        public static final int pause_rec = 2130838740;
        public static final int pdf = 2130838741;
        public static final int pencil_black = 2130838742;
        public static final int pencil_white = 2130838743;
        public static final int place_holder = 2130838744;
        public static final int place_holder_borsellino = 2130838745;
        public static final int play = 2130838746;
        public static final int play_button = 2130838747;
        public static final int play_pressed = 2130838748;
        public static final int portafoglio_bottom_white = 2130838749;
        public static final int portafoglio_white = 2130838750;
        public static final int posizione_utente = 2130838751;
        public static final int powered_by_google_dark = 2130838752;
        public static final int powered_by_google_light = 2130838753;
        public static final int profilo_large = 2130838754;
        public static final int progress_colors = 2130838755;
        public static final int qrcode_small_white = 2130838756;
        public static final int rapporto_predefinito_grey = 2130838757;
        public static final int rapporto_predefinito_medium_white = 2130838758;
        public static final int re_send_azur = 2130838759;
        public static final int re_send_black = 2130838760;
        public static final int re_send_white = 2130838761;
        public static final int rec = 2130838762;
        public static final int rec_anteprima = 2130838763;
        public static final int rec_on = 2130838764;
        public static final int rec_on_animation = 2130838765;
        public static final int ricarica_telefonica_azur = 2130838766;
        public static final int ricarica_telefonica_grey = 2130838767;
        public static final int ricarica_telefonica_white = 2130838768;
        public static final int richieste_sospese = 2130838769;
        public static final int round_drawable_bkg = 2130838770;
        public static final int round_drawable_bkg_blue = 2130838771;
        public static final int round_drawable_blue_selected = 2130838772;
        public static final int round_drawable_light_selected = 2130838773;
        public static final int round_drawable_white_selected = 2130838774;
        public static final int rounded_corner = 2130838775;
        public static final int rounded_corner_blue_tapped_button = 2130838776;
        public static final int rounded_corner_dd_dark_grey = 2130838777;
        public static final int rounded_corner_grey_grey_bordered = 2130838778;
        public static final int rounded_corner_red_fase3 = 2130838779;
        public static final int rounded_corner_selected = 2130838780;
        public static final int rounded_corner_selector = 2130838781;
        public static final int rounded_corner_selector_wht = 2130838782;
        public static final int rounded_corner_wht = 2130838783;
        public static final int rounded_corner_wht_blue_bordered = 2130838784;
        public static final int rounded_corner_wht_blue_bordered_selector = 2130838785;
        public static final int rounded_corner_wht_bordered = 2130838786;
        public static final int rounded_corner_wht_button = 2130838787;
        public static final int rounded_corner_wht_dd = 2130838788;
        public static final int rounded_corner_wht_grey_bordered = 2130838789;
        public static final int rounded_corner_wht_red = 2130838790;
        public static final int rounded_style_text_chat = 2130838791;
        public static final int scambia_denaro = 2130838792;
        public static final int scambia_denaro_azur = 2130838793;
        public static final int scambia_denaro_ente_abilitato = 2130838794;
        public static final int scambia_denaro_ente_abilitato_no = 2130838795;
        public static final int scambia_denaro_grey = 2130838796;
        public static final int scambia_denaro_no = 2130838797;
        public static final int scarica_pdf = 2130838798;
        public static final int seekbar_control_not_pressed = 2130838799;
        public static final int seekbar_control_pressed = 2130838800;
        public static final int segnala_carosello_azur = 2130838801;
        public static final int segnala_white = 2130838802;
        public static final int share = 2130838803;
        public static final int share_button = 2130838804;
        public static final int share_pressed = 2130838805;
        public static final int sportello_automatico_grey = 2130838806;
        public static final int sportello_automatico_medium_white = 2130838807;
        public static final int stato_carta_bloccata = 2130838808;
        public static final int stato_carta_bloccata_call_center = 2130838809;
        public static final int stato_carta_bloccata_call_center_fumetto = 2130838810;
        public static final int stato_carta_bloccata_fumetto = 2130838811;
        public static final int stato_carta_disabilitata = 2130838812;
        public static final int stato_carta_disabilitata_fumetto = 2130838813;
        public static final int stato_carta_estinta = 2130838814;
        public static final int stato_carta_estinta_fumetto = 2130838815;
        public static final int stato_carta_in_sostituzione = 2130838816;
        public static final int stato_carta_in_sostituzione_fumetto = 2130838817;
        public static final int stato_carta_livello_intermedio_large = 2130838818;
        public static final int stato_carta_non_attiva = 2130838819;
        public static final int stato_carta_non_attiva_fumetto = 2130838820;
        /**
         * stato_carta_pin_superati is 2130838821, entry 1317 (0x525).
         */
        public static final int stato_carta_pin_superati = 2130838821;


  /**
   * 0x7f020526 is entry 1318 = 2130838822, one above the field before it. The padding before the
   * equals sign has no effect on the value.
   */
  public static final int stato_carta_pin_superati_fumetto            = 0x7f020526;
  public static final int stato_carta_scaduta                         = 0x7f020527;
  public static final int stato_carta_scaduta_fumetto                 = 0x7f020528;
  public static final int supporto_white                              = 0x7f020529;
  public static final int switch_layer_item_left                      = 0x7f02052a;
  public static final int switch_layer_item_right                     = 0x7f02052b;
  public static final int switch_off                                  = 0x7f02052c;
  public static final int switch_on                                   = 0x7f02052d;
  public static final int sym_keyboard_delete_holo_dark               = 0x7f02052e;
  public static final int tab_titles                                  = 0x7f02052f;
  public static final int text_background_gray_border_b2blu           = 0x7f020530;
  public static final int text_background_white_border_b2blu          = 0x7f020531;
  public static final int text_background_white_border_gray            = 0x7f020532;
  public static final int token_sketched                              = 0x7f020533;
  public static final int transparent_button                          = 0x7f020534;
  public static final int trim_control_left_not_pressed               = 0x7f020535;
  public static final int trim_control_left_pressed                   = 0x7f020536;
  public static final int trim_control_right_not_pressed              = 0x7f020537;
  public static final int trim_control_right_pressed                  = 0x7f020538;
  /**
   * tutorial1 to tutorial4 take four consecutive ids, 0x7f020539 to 0x7f02053c.
   */
  public static final int tutorial1                                   = 0x7f020539;
  public static final int tutorial2                                   = 0x7f02053a;
  public static final int tutorial3                                   = 0x7f02053b;
  public static final int tutorial4                                   = 0x7f02053c;
  public static final int uncheck_grey                                = 0x7f02053d;
  public static final int uncheck_grey_disabled                       = 0x7f02053e;
  public static final int underline_textview_black_dd                 = 0x7f02053f;
  public static final int underline_textview_wht_dd                   = 0x7f020540;
  public static final int update_big_azur                             = 0x7f020541;
  public static final int utente_chat                                 = 0x7f020542;
  public static final int video_seekbar_thumb                         = 0x7f020543;
  public static final int visto_large_white2x                         = 0x7f020544;
  public static final int white_button                                = 0x7f020545;
  public static final int white_button_not_pressed                    = 0x7f020546;
  public static final int white_button_pressed                        = 0x7f020547;
  public static final int youp2p_btn_default_disabled_focused_holo_light = 0x7f020548;
  public static final int youp2p_btn_default_disabled_holo_light      = 0x7f020549;
  public static final int youp2p_btn_default_focused_holo_light       = 0x7f02054a;
  public static final int youp2p_btn_default_holo_light               = 0x7f02054b;
  public static final int youp2p_btn_default_normal_holo_light        = 0x7f02054c;
  public static final int youp2p_btn_default_pressed_holo_light       = 0x7f02054d;
  public static final int youp2p_edit_text_holo_light                 = 0x7f02054e;
  public static final int youp2p_textfield_default_holo_light         = 0x7f02054f;
  public static final int youp2p_textfield_disabled_holo_light        = 0x7f020550;
  /**
   * Last drawable, 0x7f020551, entry 1361, which is 2130838865 in decimal.
   */
  public static final int youp2p_textfield_focused_holo_light         = 0x7f020551;

    }

/**
 * Dimension ids, type byte 0x09, one per line from 0x7f090000 to 0x7f090137: 312 entries in
 * listing order. The fields hold identifiers, not sizes: default_text_size is 0x7f090057
 * (2131296343), not a text size.
 */
public static final class DimensionResources {
  /**
   * 0x7f090000 is 2131296256, entry 0.
   */
  public static final int activity_horizontal_margin                  = 0x7f090000;
  public static final int atm_pan_text_size                           = 0x7f090001;
  public static final int atm_ricarica_rapp_predef_height             = 0x7f090002;
  public static final int atm_ricarica_title_bar_height               = 0x7f090003;
  public static final int audio_play_dimension                        = 0x7f090004;
  public static final int audio_play_margin                           = 0x7f090005;
  public static final int audio_play_pause_dimension                  = 0x7f090006;
  public static final int audio_play_pause_margin_left                = 0x7f090007;
  public static final int audio_play_thumb_offset                     = 0x7f090008;
  public static final int audio_preview_size                          = 0x7f090009;
  public static final int audio_preview_size_photo                    = 0x7f09000a;
  public static final int audio_round_img_margin_top                  = 0x7f09000b;
  public static final int audio_round_img_padding                     = 0x7f09000c;
  public static final int audio_timer_margin_top                      = 0x7f09000d;
  public static final int audio_timer_text_size                       = 0x7f09000e;
  public static final int avanti_image_in_relative_row_dimen          = 0x7f09000f;
  public static final int bottom_navbar_text_size                     = 0x7f090010;
  public static final int button_text_size                            = 0x7f090011;
  public static final int button_text_size_fase3                      = 0x7f090012;
  public static final int change_code_button_margintop                = 0x7f090013;
  public static final int change_group_message_margin                 = 0x7f090014;
  public static final int change_group_message_padding                = 0x7f090015;
  public static final int chat_popup_welcome_message_image_size       = 0x7f090016;
  public static final int contact_letter_font_size                    = 0x7f090017;
  public static final int contact_list_divider_height                 = 0x7f090018;
  public static final int contact_list_item_detail_p2p_logo_margin_bottom = 0x7f090019;
  public static final int contact_list_item_detail_p2p_logo_margin_right = 0x7f09001a;
  public static final int contact_list_item_height                    = 0x7f09001b;
  public static final int contact_list_item_name_text_size            = 0x7f09001c;
  public static final int contact_list_item_p2p_logo_detail_height    = 0x7f09001d;
  public static final int contact_list_item_p2p_logo_detail_width     = 0x7f09001e;
  public static final int contact_list_item_p2p_logo_height           = 0x7f09001f;
  public static final int contact_list_item_p2p_logo_margin_bottom    = 0x7f090020;
  public static final int contact_list_item_p2p_logo_margin_right     = 0x7f090021;
  public static final int contact_list_item_p2p_logo_width            = 0x7f090022;
  public static final int contact_list_item_padding_left              = 0x7f090023;
  public static final int contact_list_item_padding_right             = 0x7f090024;
  public static final int contact_list_item_phone_text_size           = 0x7f090025;
  public static final int contact_list_item_photo_height              = 0x7f090026;
  public static final int contact_list_item_photo_width               = 0x7f090027;
  public static final int contact_lower_bar_button_height             = 0x7f090028;
  public static final int contact_lower_bar_button_margin_left        = 0x7f090029;
  public static final int contact_lower_bar_button_margin_right       = 0x7f09002a;
  public static final int contact_lower_bar_button_padding            = 0x7f09002b;
  public static final int contact_lower_bar_height                    = 0x7f09002c;
  public static final int contacts_list_item_fragment_layout_height   = 0x7f09002d;
  public static final int contacts_list_item_fragment_layout_paddingLeft = 0x7f09002e;
  public static final int conversation_message_text_min_height        = 0x7f09002f;
  public static final int conversation_message_text_no_share_margin_left = 0x7f090030;
  public static final int conversation_message_text_padding_left      = 0x7f090031;
  public static final int conversation_message_text_padding_right     = 0x7f090032;
  public static final int conversation_message_text_text_size         = 0x7f090033;
  public static final int conversation_messages_list_divider_height   = 0x7f090034;
  public static final int conversation_money_input_height             = 0x7f090035;
  public static final int conversation_money_input_width              = 0x7f090036;
  public static final int conversation_phone_number_text_size         = 0x7f090037;
  public static final int conversation_send_button_height             = 0x7f090038;
  public static final int conversation_send_button_text_size          = 0x7f090039;
  public static final int conversation_send_button_width              = 0x7f09003a;
  public static final int conversations_list_divider_height           = 0x7f09003b;
  public static final int conversations_list_item_clock_icon_margin_right = 0x7f09003c;
  public static final int conversations_list_item_contact_text_size   = 0x7f09003d;
  public static final int conversations_list_item_details_padding     = 0x7f09003e;
  public static final int conversations_list_item_details_width       = 0x7f09003f;
  public static final int conversations_list_item_height              = 0x7f090040;
  public static final int conversations_list_item_last_message_text_size = 0x7f090041;
  public static final int conversations_list_item_last_payment_text_size = 0x7f090042;
  public static final int conversations_list_item_money_icon_height   = 0x7f090043;
  public static final int conversations_list_item_money_icon_margin_right = 0x7f090044;
  public static final int conversations_list_item_money_icon_width    = 0x7f090045;
  public static final int conversations_list_item_padding_bottom      = 0x7f090046;
  public static final int conversations_list_item_padding_top         = 0x7f090047;
  public static final int conversations_list_item_phone_number_text_size = 0x7f090048;
  public static final int conversations_list_item_photo_height        = 0x7f090049;
  public static final int conversations_list_item_photo_width         = 0x7f09004a;
  public static final int conversations_list_item_text_size           = 0x7f09004b;
  public static final int conversations_list_item_title_layout_padding_left = 0x7f09004c;
  public static final int conversations_list_item_title_layout_padding_right = 0x7f09004d;
  public static final int conversations_list_item_title_padding_left  = 0x7f09004e;
  public static final int conversations_list_item_title_padding_right = 0x7f09004f;
  public static final int conversations_list_item_unread_height       = 0x7f090050;
  public static final int conversations_list_item_unread_text_size    = 0x7f090051;
  public static final int conversations_list_item_unread_width        = 0x7f090052;
  public static final int conversations_money_side_margin             = 0x7f090053;
  public static final int conversations_title_bar_height              = 0x7f090054;
  public static final int default_circle_indicator_radius             = 0x7f090055;
  public static final int default_circle_indicator_stroke_width       = 0x7f090056;
  public static final int default_text_size                           = 0x7f090057;
  public static final int detail_contact_photo_height                 = 0x7f090058;
  public static final int detail_contact_photo_width                  = 0x7f090059;
  public static final int dimen_carousel_txt                          = 0x7f09005a;
  public static final int dimen_carousel_txt_big                      = 0x7f09005b;
  public static final int dimen_guest_content                         = 0x7f09005c;
  public static final int dimen_guest_title                           = 0x7f09005d;
  public static final int dimen_portafoglio_button                    = 0x7f09005e;
  public static final int dimen_portafoglio_button2                   = 0x7f09005f;
  public static final int dimen_portafoglio_expandableheader          = 0x7f090060;
  public static final int editText_chat_height                        = 0x7f090061;
  public static final int edit_text_fontsize                          = 0x7f090062;
  public static final int emoji_button_height                         = 0x7f090063;
  public static final int emoji_button_margin_left                    = 0x7f090064;
  public static final int emoji_button_padding                        = 0x7f090065;
  public static final int emoji_button_width                          = 0x7f090066;
  public static final int empty_divider_audio_bar_chat_width          = 0x7f090067;
  public static final int empty_space_audio_bar_chat_width            = 0x7f090068;
  public static final int enroll_full_setp3_positions_list_divider_height = 0x7f090069;
  public static final int enroll_full_setp3_positions_list_padding_left = 0x7f09006a;
  public static final int enroll_main_text_size                       = 0x7f09006b;
  public static final int enroll_step3_intro_margin_top               = 0x7f09006c;
  public static final int error_message_status_outgoing_margin_top    = 0x7f09006d;
  public static final int font_size_keyboard                          = 0x7f09006e;
  public static final int fuel_settings_item_row_margin_bottom        = 0x7f09006f;
  public static final int fuel_settings_item_row_padding              = 0x7f090070;
  public static final int fuel_settings_logo_dimen                    = 0x7f090071;
  public static final int fuel_settings_section_padding               = 0x7f090072;
  public static final int generic_button_height                       = 0x7f090073;
  public static final int generic_button_text_size                    = 0x7f090074;
  public static final int generic_button_width                        = 0x7f090075;
  public static final int height_button_keyboard                      = 0x7f090076;
  public static final int icon_in_row_dimension                       = 0x7f090077;
  public static final int icon_in_row_padding                         = 0x7f090078;
  public static final int icons_messages_margin                       = 0x7f090079;
  public static final int image_preview_margin_bottom                 = 0x7f09007a;
  public static final int image_preview_margin_top                    = 0x7f09007b;
  public static final int image_preview_size                          = 0x7f09007c;
  public static final int impostazioni_riepilogo_menu_height          = 0x7f09007d;
  public static final int impostazioni_textbutton__height             = 0x7f09007e;
  public static final int info_summary_margin                         = 0x7f09007f;
  public static final int info_summary_padding                        = 0x7f090080;
  public static final int keyboard_height                             = 0x7f090081;
  public static final int margin_btn_keyboard                         = 0x7f090082;
  public static final int margin_lr_text                              = 0x7f090083;
  public static final int marging_left_right_btn                      = 0x7f090084;
  public static final int marging_left_right_buttons                  = 0x7f090085;
  public static final int marging_left_right_edittext                 = 0x7f090086;
  public static final int max_amount_bar_description_text_size        = 0x7f090087;
  public static final int max_amount_bar_height                       = 0x7f090088;
  public static final int max_amount_bar_money_info_icon_height       = 0x7f090089;
  public static final int max_amount_bar_money_info_icon_padding_bottom = 0x7f09008a;
  public static final int max_amount_bar_money_info_icon_padding_left = 0x7f09008b;
  public static final int max_amount_bar_money_info_icon_padding_right = 0x7f09008c;
  public static final int max_amount_bar_money_info_icon_padding_top  = 0x7f09008d;
  public static final int max_amount_bar_money_info_icon_width        = 0x7f09008e;
  public static final int max_amount_bar_money_margin_right           = 0x7f09008f;
  public static final int max_amount_bar_money_text_size              = 0x7f090090;
  public static final int max_amount_bar_padding_left                 = 0x7f090091;
  public static final int max_amount_bar_padding_right                = 0x7f090092;
  public static final int menu_icon_size                              = 0x7f090093;
  public static final int message_actions_button_margin_bottom        = 0x7f090094;
  public static final int message_actions_button_margin_left          = 0x7f090095;
  public static final int message_actions_button_margin_right         = 0x7f090096;
  public static final int message_actions_button_margin_top           = 0x7f090097;
  public static final int message_actions_button_padding_bottom       = 0x7f090098;
  public static final int message_actions_button_padding_left         = 0x7f090099;
  public static final int message_actions_button_padding_right        = 0x7f09009a;
  public static final int message_actions_button_padding_top          = 0x7f09009b;
  public static final int message_actions_button_text_size            = 0x7f09009c;
  public static final int message_dotted_layout_width                 = 0x7f09009d;
  public static final int message_incoming_details_margin_left        = 0x7f09009e;
  public static final int message_incoming_details_margin_top         = 0x7f09009f;
  public static final int message_incoming_details_picture_origin_size = 0x7f0900a0;
  public static final int message_incoming_details_time_margin_left   = 0x7f0900a1;
  public static final int message_incoming_details_time_margin_top    = 0x7f0900a2;
  public static final int message_incoming_details_time_text_size     = 0x7f0900a3;
  public static final int message_incoming_money_margin_left          = 0x7f0900a4;
  public static final int message_incoming_money_padding_bottom       = 0x7f0900a5;
  public static final int message_incoming_money_padding_left         = 0x7f0900a6;
  public static final int message_incoming_money_padding_right        = 0x7f0900a7;
  public static final int message_incoming_money_padding_top          = 0x7f0900a8;
  public static final int message_incoming_padding_bottom             = 0x7f0900a9;
  public static final int message_incoming_padding_left               = 0x7f0900aa;
  public static final int message_incoming_padding_right              = 0x7f0900ab;
  public static final int message_incoming_text_margin_left           = 0x7f0900ac;
  public static final int message_incoming_text_padding_bot2          = 0x7f0900ad;
  public static final int message_incoming_text_padding_bottom        = 0x7f0900ae;
  public static final int message_incoming_text_padding_left          = 0x7f0900af;
  public static final int message_incoming_text_padding_right         = 0x7f0900b0;
  public static final int message_incoming_text_padding_top           = 0x7f0900b1;
  public static final int message_incoming_text_text_size             = 0x7f0900b2;
  public static final int message_layout_padding                      = 0x7f0900b3;
  public static final int message_left_dotted_height                  = 0x7f0900b4;
  public static final int message_left_dotted_margin_left             = 0x7f0900b5;
  public static final int message_left_dotted_width                   = 0x7f0900b6;
  public static final int message_outgoing_audio_margin_right         = 0x7f0900b7;
  public static final int message_outgoing_details_picture_origin_size = 0x7f0900b8;
  public static final int message_outgoing_details_state_margin_right = 0x7f0900b9;
  public static final int message_outgoing_details_state_text_size    = 0x7f0900ba;
  public static final int message_outgoing_money_margin_right         = 0x7f0900bb;
  public static final int message_outgoing_money_padding_bottom       = 0x7f0900bc;
  public static final int message_outgoing_money_padding_left         = 0x7f0900bd;
  public static final int message_outgoing_money_padding_right        = 0x7f0900be;
  public static final int message_outgoing_money_padding_top          = 0x7f0900bf;
  public static final int message_outgoing_padding_bottom             = 0x7f0900c0;
  public static final int message_outgoing_padding_left               = 0x7f0900c1;
  public static final int message_outgoing_padding_right              = 0x7f0900c2;
  public static final int message_outgoing_padding_top                = 0x7f0900c3;
  public static final int message_outgoing_text_margin_right          = 0x7f0900c4;
  public static final int message_outgoing_text_padding_bottom        = 0x7f0900c5;
  public static final int message_outgoing_text_padding_left          = 0x7f0900c6;
  public static final int message_outgoing_text_padding_right         = 0x7f0900c7;
  public static final int message_outgoing_text_padding_top           = 0x7f0900c8;
  public static final int message_outgoing_text_text_size             = 0x7f0900c9;
  public static final int message_outgoing_zero_margin_right          = 0x7f0900ca;
  public static final int message_right_dotted_height                 = 0x7f0900cb;
  public static final int message_right_dotted_width                  = 0x7f0900cc;
  public static final int middleView_text_size                        = 0x7f0900cd;
  public static final int money_input_text_size                       = 0x7f0900ce;
  public static final int money_operation_button_margin_bottom        = 0x7f0900cf;
  public static final int money_operation_button_margin_left          = 0x7f0900d0;
  public static final int money_operation_button_margin_right         = 0x7f0900d1;
  public static final int money_operation_button_margin_top           = 0x7f0900d2;
  public static final int money_operation_button_padding_bottom       = 0x7f0900d3;
  public static final int money_operation_button_padding_left         = 0x7f0900d4;
  public static final int money_operation_button_padding_right        = 0x7f0900d5;
  public static final int money_operation_button_padding_top          = 0x7f0900d6;
  public static final int money_operation_label_margin_bottom         = 0x7f0900d7;
  public static final int money_operation_label_margin_left           = 0x7f0900d8;
  public static final int money_operation_label_margin_right          = 0x7f0900d9;
  public static final int money_operation_label_margin_top            = 0x7f0900da;
  public static final int money_operation_label_text_size             = 0x7f0900db;
  /**
   * 0x7f0900dc is entry 220, exactly 220 lines below the first dimension.
   */
  public static final int money_operation_layout_padding               = 0x7f0900dc;
  public static final int movement_textview_padding                   = 0x7f0900dd;
  public static final int multi_selection_bar_height                  = 0x7f0900de;
  public static final int passcode_dot_height                         = 0x7f0900df;
  public static final int passcode_dot_margin                         = 0x7f0900e0;
  public static final int passcode_dot_width                          = 0x7f0900e1;
  public static final int passcode_keyboard_margin_top                = 0x7f0900e2;
  public static final int payment_amounts_text_size                   = 0x7f0900e3;
  public static final int payment_blocks_divider_size                 = 0x7f0900e4;
  public static final int payment_blocks_divider_size_small           = 0x7f0900e5;
  public static final int payment_blocks_padding                      = 0x7f0900e6;
  public static final int payment_close_button_layout_margin_bottom   = 0x7f0900e7;
  public static final int payment_close_button_layout_padding         = 0x7f0900e8;
  public static final int payment_close_button_padding_bottom         = 0x7f0900e9;
  public static final int payment_close_button_padding_left           = 0x7f0900ea;
  public static final int payment_close_button_padding_right          = 0x7f0900eb;
  public static final int payment_close_button_padding_top            = 0x7f0900ec;
  public static final int payment_close_button_text_size              = 0x7f0900ed;
  public static final int payment_footnote_divider_size               = 0x7f0900ee;
  public static final int payment_footnote_divider_size_card          = 0x7f0900ef;
  public static final int payment_footnote_text_size                  = 0x7f0900f0;
  public static final int payment_info_padding_left                   = 0x7f0900f1;
  public static final int payment_info_padding_right                  = 0x7f0900f2;
  public static final int payment_labels_big_text_size                = 0x7f0900f3;
  public static final int payment_labels_text_size                    = 0x7f0900f4;
  public static final int payment_padding                             = 0x7f0900f5;
  public static final int payment_padding_left                        = 0x7f0900f6;
  public static final int payment_padding_right                       = 0x7f0900f7;
  /**
   * phone_number here is 0x7f0900f8 (2131296504), while IdResources.phone_number is 2131558570.
   * The two fields share a name but differ in type byte and value.
   */
  public static final int phone_number                                = 0x7f0900f8;
  public static final int phone_number_count                          = 0x7f0900f9;
  public static final int phone_number_count_info                     = 0x7f0900fa;
  public static final int phone_number_info                           = 0x7f0900fb;
  public static final int policy_text_size                            = 0x7f0900fc;
  public static final int popup_portafoglio_utente_ospite_imageView1_padding_right = 0x7f0900fd;
  public static final int popup_portafoglio_utente_ospite_imageView2_padding_left = 0x7f0900fe;
  public static final int popup_portafoglio_utente_ospite_textView1_margin_bottom = 0x7f0900ff;
  public static final int popup_portafoglio_utente_ospite_textView1_margin_top = 0x7f090100;
  public static final int portafoglio_carta_subtitles_height          = 0x7f090101;
  public static final int portafoglio_carta_subtitles_textsize        = 0x7f090102;
  public static final int portafoglio_carta_title_height               = 0x7f090103;
  public static final int portafoglio_carta_titledivider_height       = 0x7f090104;
  public static final int postponed_requests_divider_height           = 0x7f090105;
  public static final int profile_accout                              = 0x7f090106;
  public static final int profile_button_text_size                    = 0x7f090107;
  public static final int profile_name_text_size                      = 0x7f090108;
  public static final int progressbar_height                          = 0x7f090109;
  public static final int progressbar_margin_top                      = 0x7f09010a;
  public static final int progressbar_width                           = 0x7f09010b;
  public static final int regen_passcode_padding                      = 0x7f09010c;
  public static final int register_iban_full_setp4_icon_height        = 0x7f09010d;
  public static final int register_iban_full_setp4_icon_margin_top    = 0x7f09010e;
  public static final int register_iban_full_setp4_icon_width         = 0x7f09010f;
  public static final int register_iban_full_setp4_text_completed_margin_top = 0x7f090110;
  public static final int registry_bottom_View_text_size              = 0x7f090111;
  public static final int registry_top_View_text_size                 = 0x7f090112;
  public static final int rounded_button_chat_height                  = 0x7f090113;
  public static final int second_description_text_size                = 0x7f090114;
  public static final int send_button_padding                         = 0x7f090115;
  public static final int service_accept_title                        = 0x7f090116;
  public static final int setting_movement_list_text_size             = 0x7f090117;
  public static final int setting_profile_picture_size                = 0x7f090118;
  public static final int setting_small_text_size                     = 0x7f090119;
  public static final int setting_textview_fontsize                   = 0x7f09011a;
  public static final int setting_textview_padding                    = 0x7f09011b;
  public static final int share_button_margin_left                    = 0x7f09011c;
  public static final int share_button_padding                        = 0x7f09011d;
  public static final int share_button_width                          = 0x7f09011e;
  public static final int splash_progress_bar_size                    = 0x7f09011f;
  public static final int support_textview_size_link                  = 0x7f090120;
  public static final int tab_bar_height                              = 0x7f090121;
  public static final int text_descr_info_size                        = 0x7f090122;
  public static final int titleView_text_size                         = 0x7f090123;
  public static final int title_bar_action_button_height              = 0x7f090124;
  public static final int title_bar_action_button_padding             = 0x7f090125;
  public static final int title_bar_action_button_width               = 0x7f090126;
  public static final int title_bar_back_button_height                = 0x7f090127;
  public static final int title_bar_back_button_padding               = 0x7f090128;
  public static final int title_bar_back_button_width                 = 0x7f090129;
  public static final int title_bar_height                            = 0x7f09012a;
  public static final int title_bar_progress_bar_margin_left          = 0x7f09012b;
  public static final int title_bar_progress_bar_width_chat           = 0x7f09012c;
  public static final int title_bar_text_padding_left                 = 0x7f09012d;
  public static final int title_bar_text_size                         = 0x7f09012e;
  public static final int title_in_row_margin_left                    = 0x7f09012f;
  public static final int title_in_row_text_size                      = 0x7f090130;
  public static final int title_in_row_width                          = 0x7f090131;
  public static final int transaction_list_textview_fontsize          = 0x7f090132;
  public static final int tutorial_page_indicator_padding             = 0x7f090133;
  public static final int unread_messages_bar_height                  = 0x7f090134;
  public static final int unread_messages_bar_icon_padding_right      = 0x7f090135;
  public static final int width_button_keyboard                       = 0x7f090136;
  /**
   * Last dimension, 0x7f090137, entry 311, which is 2131296567 in decimal.
   */
  public static final int width_eight_btn_keyboard                    = 0x7f090137;
}

	/**
	 * Colour ids, type byte 0x0c, from 2131492864 (0x7f0c0000) to 2131492981 (0x7f0c0075): 118
	 * entries. The numbered group_chat_member_color_ fields follow text order, so the id of
	 * color_n cannot be computed as color_0 + n. color_2 is 2131492895, twelve above color_0
	 * (2131492883), because color_10 to color_19 come between color_1 and color_2.
	 */
	public static final class ColorRes {

		/**
		 * accent is 0x7f0c0000, entry 0.
		 */
		public static final int accent = 2131492864;

		public static final int accent_bright = 2131492865;

		public static final int accent_translucent = 2131492866;

		public static final int color_button_request_money = 2131492867;

		public static final int color_button_send_money = 2131492868;

		public static final int color_disponibility_sold = 2131492869;

		public static final int common_action_bar_splitter = 2131492870;

		public static final int common_signin_btn_dark_text_default = 2131492871;

		public static final int common_signin_btn_dark_text_disabled = 2131492872;

		public static final int common_signin_btn_dark_text_focused = 2131492873;

		public static final int common_signin_btn_dark_text_pressed = 2131492874;

		public static final int common_signin_btn_default_background = 2131492875;

		public static final int common_signin_btn_light_text_default = 2131492876;

		public static final int common_signin_btn_light_text_disabled = 2131492877;

		public static final int common_signin_btn_light_text_focused = 2131492878;

		public static final int common_signin_btn_light_text_pressed = 2131492879;

		public static final int default_circle_indicator_fill_color = 2131492880;

		public static final int default_circle_indicator_page_color = 2131492881;

		public static final int default_circle_indicator_stroke_color = 2131492882;

		/**
		 * group_chat_member_color_0 is 2131492883, entry 19 (0x13).
		 */
		public static final int group_chat_member_color_0 = 2131492883;

		public static final int group_chat_member_color_1 = 2131492884;

		/**
		 * color_10 takes 2131492885, directly after color_1 (2131492884).
		 */
		public static final int group_chat_member_color_10 = 2131492885;

		public static final int group_chat_member_color_11 = 2131492886;

		public static final int group_chat_member_color_12 = 2131492887;

		public static final int group_chat_member_color_13 = 2131492888;

		public static final int group_chat_member_color_14 = 2131492889;

		public static final int group_chat_member_color_15 = 2131492890;

		public static final int group_chat_member_color_16 = 2131492891;

		public static final int group_chat_member_color_17 = 2131492892;

		public static final int group_chat_member_color_18 = 2131492893;

		public static final int group_chat_member_color_19 = 2131492894;

		/**
		 * color_2 is 2131492895, entry 31 (0x1f), one above color_19 (2131492894).
		 */
		public static final int group_chat_member_color_2 = 2131492895;

		public static final int group_chat_member_color_3 = 2131492896;

		public static final int group_chat_member_color_4 = 2131492897;

		public static final int group_chat_member_color_5 = 2131492898;

		public static final int group_chat_member_color_6 = 2131492899;

		public static final int group_chat_member_color_7 = 2131492900;

		public static final int group_chat_member_color_8 = 2131492901;

		public static final int group_chat_member_color_9 = 2131492902;

		public static final int primary = 2131492903;

		public static final int primary_dark = 2131492904;

		public static final int recording_color = 2131492905;

		public static final int tab_bar_gray = 2131492906;

		public static final int wallet_bright_foreground_disabled_holo_light = 2131492907;

		public static final int wallet_bright_foreground_holo_dark = 2131492908;

		public static final int wallet_bright_foreground_holo_light = 2131492909;

		public static final int wallet_dim_foreground_disabled_holo_dark = 2131492910;

		public static final int wallet_dim_foreground_holo_dark = 2131492911;

		public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131492912;

		public static final int wallet_dim_foreground_inverse_holo_dark = 2131492913;

		public static final int wallet_highlighted_text_holo_dark = 2131492914;

		public static final int wallet_highlighted_text_holo_light = 2131492915;

		public static final int wallet_hint_foreground_holo_dark = 2131492916;

		public static final int wallet_hint_foreground_holo_light = 2131492917;

		public static final int wallet_holo_blue_light = 2131492918;

		public static final int wallet_link_text_light = 2131492919;

		public static final int youP2p_text_dark_blue = 2131492920;

		public static final int youp2p_B2_blue = 2131492921;

		public static final int youp2p_Bright_cyan = 2131492922;

		public static final int youp2p_G1_green = 2131492923;

		public static final int youp2p_G2_green = 2131492924;

		public static final int youp2p_G3_green = 2131492925;

		public static final int youp2p_K1_black = 2131492926;

		public static final int youp2p_K2_black = 2131492927;

		public static final int youp2p_Main_Grey = 2131492928;

		public static final int youp2p_R1_red = 2131492929;

		public static final int youp2p_R2_red = 2131492930;

		public static final int youp2p_Soft_cyan = 2131492931;

		public static final int youp2p_Y1_yellow = 2131492932;

		public static final int youp2p_Y2_yellow = 2131492933;

		public static final int youp2p_background_chat_color_gray = 2131492934;

		public static final int youp2p_background_end = 2131492935;

		public static final int youp2p_background_gray = 2131492936;

		public static final int youp2p_background_start = 2131492937;

		public static final int youp2p_black = 2131492938;

		public static final int youp2p_change_group_messsage_color = 2131492939;

		public static final int youp2p_color = 2131492940;

		public static final int youp2p_color_keyboard = 2131492941;

		public static final int youp2p_color_light = 2131492942;

		public static final int youp2p_color_text = 2131492943;

		public static final int youp2p_color_white = 2131492944;

		public static final int youp2p_dark_blue = 2131492945;

		public static final int youp2p_dark_cyan = 2131492946;

		public static final int youp2p_dark_grey = 2131492947;

		public static final int youp2p_disable_button = 2131492948;

		public static final int youp2p_disabled_money_detail = 2131492949;

		public static final int youp2p_green = 2131492950;

		public static final int youp2p_grey = 2131492951;

		public static final int youp2p_light_blue = 2131492952;

		public static final int youp2p_light_gray = 2131492953;

		public static final int youp2p_light_green = 2131492954;

		public static final int youp2p_light_grey = 2131492955;

		public static final int youp2p_light_red = 2131492956;

		public static final int youp2p_light_yellow = 2131492957;

		public static final int youp2p_loader_background = 2131492958;

		public static final int youp2p_medium_blue = 2131492959;

		public static final int youp2p_medium_gray = 2131492960;

		public static final int youp2p_nav_bar = 2131492961;

		public static final int youp2p_not_pressed_button = 2131492962;

		public static final int youp2p_pressed_button = 2131492963;

		public static final int youp2p_push_close_button = 2131492964;

		public static final int youp2p_red = 2131492965;

		public static final int youp2p_sent_message_gray = 2131492966;

		public static final int youp2p_settings_grey = 2131492967;

		public static final int youp2p_table_grey = 2131492968;

		public static final int youp2p_text_K3_gray = 2131492969;

		public static final int youp2p_text_K4_gray = 2131492970;

		public static final int youp2p_text_K5_gray = 2131492971;

		public static final int youp2p_very_dark_blue = 2131492972;

		public static final int youp2p_very_dark_grey = 2131492973;

		public static final int youp2p_very_light_blue = 2131492974;

		public static final int youp2p_very_light_grey = 2131492975;

		public static final int youp2p_vivid_orange = 2131492976;

		/**
		 * 2131492977 is entry 113 (0x71), the end of the run listed in name order; the four fields
		 * after it continue at 114.
		 */
		public static final int youp2p_yellow = 2131492977;

		/**
		 * common_signin_btn_text_dark is 2131492978, entry 114. It is therefore above every colour
		 * listed before it, even though its name sorts earlier.
		 */
		public static final int common_signin_btn_text_dark = 2131492978;

		public static final int common_signin_btn_text_light = 2131492979;

		public static final int wallet_primary_text_holo_light = 2131492980;

		/**
		 * Highest colour id, 2131492981 = 0x7f0c0075, entry 117.
		 */
		public static final int wallet_secondary_text_holo_dark = 2131492981;
	}

	/**
	 * Type byte 0x0b, with five entries from 2131427328 to 2131427332 (0x7f0b0000 to 0x7f0b0004).
	 * Each field is an int id, not a true or false value.
	 */
	public static final class BoolRes {

		public static final int default_circle_indicator_centered = 2131427328;

		public static final int default_circle_indicator_snap = 2131427329;

		public static final int default_fiv_isAnimated = 2131427330;

		public static final int default_fiv_isFlipped = 2131427331;

		public static final int default_fiv_isRotationReversed = 2131427332;
	}

	/**
	 * Attribute ids, type byte 0x01. The 62 fields are listed by name, while their values span
	 * 2130771968 to 2130772029 (0x7f010000 to 0x7f01003d). Each value here is one of the entries
	 * in the StyleableResources tables.
	 */
	public static final class AttrRes {

		/**
		 * adSize, 2130771970, is AdsAttrs[0], and AdsAttrs_adSize (0) is its position there.
		 */
		public static final int adSize = 2130771970;

		public static final int adSizes = 2130771971;

		public static final int adUnitId = 2130771972;

		public static final int appTheme = 2130772015;

		public static final int buyButtonAppearance = 2130772022;

		public static final int buyButtonHeight = 2130772019;

		public static final int buyButtonText = 2130772021;

		public static final int buyButtonWidth = 2130772020;

		public static final int cameraBearing = 2130771987;

		public static final int cameraTargetLat = 2130771988;

		public static final int cameraTargetLng = 2130771989;

		public static final int cameraTilt = 2130771990;

		public static final int cameraZoom = 2130771991;

		public static final int centerX = 2130772005;

		public static final int centerY = 2130772006;

		/**
		 * centered is 2130771968, exactly 0x7f010000, the lowest attribute id here.
		 */
		public static final int centered = 2130771968;

		public static final int circleCrop = 2130771985;

		public static final int emojiconSize = 2130771980;

		public static final int emojiconTextLength = 2130771982;

		public static final int emojiconTextStart = 2130771981;

		public static final int endColor = 2130772003;

		public static final int environment = 2130772016;

		public static final int fillColor = 2130771974;

		public static final int flipDrawable = 2130772009;

		public static final int flipDuration = 2130772010;

		public static final int flipInterpolator = 2130772011;

		public static final int flipRotations = 2130772012;

		public static final int fragmentMode = 2130772018;

		public static final int fragmentStyle = 2130772017;

		public static final int gradientRadiusWidthPercent = 2130772004;

		public static final int imageAspectRatio = 2130771984;

		public static final int imageAspectRatioAdjust = 2130771983;

		public static final int isAnimated = 2130772007;

		public static final int isFlipped = 2130772008;

		public static final int liteMode = 2130771992;

		/**
		 * mapType, 2130771986 (0x7f010012), is the first MapAttrs entry.
		 */
		public static final int mapType = 2130771986;

		public static final int maskedWalletDetailsBackground = 2130772025;

		public static final int maskedWalletDetailsButtonBackground = 2130772027;

		public static final int maskedWalletDetailsButtonTextAppearance = 2130772026;

		public static final int maskedWalletDetailsHeaderTextAppearance = 2130772024;

		public static final int maskedWalletDetailsLogoImageType = 2130772029;

		public static final int maskedWalletDetailsLogoTextColor = 2130772028;

		public static final int maskedWalletDetailsTextAppearance = 2130772023;

		public static final int minTextSize = 2130771973;

		public static final int pageColor = 2130771975;

		public static final int radius = 2130771976;

		public static final int reverseRotation = 2130772013;

		public static final int snap = 2130771977;

		public static final int startColor = 2130772002;

		public static final int strokeColor = 2130771978;

		/**
		 * strokeWidth is 2130771969 (0x7f010001). Sorted by value it comes second among the 0x7f
		 * ids, which is why CirclePageIndicator_strokeWidth is 3 rather than the last index, 8.
		 */
		public static final int strokeWidth = 2130771969;

		public static final int uiCompass = 2130771993;

		public static final int uiMapToolbar = 2130772001;

		public static final int uiRotateGestures = 2130771994;

		public static final int uiScrollGestures = 2130771995;

		public static final int uiTiltGestures = 2130771996;

		public static final int uiZoomControls = 2130771997;

		public static final int uiZoomGestures = 2130771998;

		public static final int useViewLifecycle = 2130771999;

		public static final int vpiCirclePageIndicatorStyle = 2130772014;

		public static final int windowTransitionStyle = 2130771979;

		/**
		 * zOrderOnTop, 2130772000, is MapAttrs[14].
		 */
		public static final int zOrderOnTop = 2130772000;
	}

	/**
	 * Array ids, type byte 0x0a, with six entries from 2131361792 (0x7f0a0000) to 2131361797
	 * (0x7f0a0005). Each field holds only the id of its array.
	 */
	public static final class ArrayRes {

		public static final int carousel_content_array = 2131361792;

		public static final int carousel_content_title_array = 2131361793;

		public static final int carousel_text = 2131361794;

		public static final int load_photo_array = 2131361795;

		public static final int page_forward_titles_array = 2131361796;

		public static final int video_function_array = 2131361797;
	}

	/**
	 * Animation ids, type byte 0x05, with fifteen entries from 2131034112 (0x7f050000) to
	 * 2131034126 (0x7f05000e), one per field in listing order.
	 */
	public static final class AnimRes {

		public static final int fade_in_slow = 2131034112;

		public static final int fade_out_fast = 2131034113;

		public static final int pop_slide_from_bottom = 2131034114;

		public static final int pop_slide_from_right = 2131034115;

		public static final int pop_slide_to_left = 2131034116;

		public static final int pop_slide_to_up = 2131034117;

		public static final int recording_animation_fase3 = 2131034118;

		public static final int slide_from_bottom = 2131034119;

		public static final int slide_from_right = 2131034120;

		public static final int slide_in_bottom = 2131034121;

		public static final int slide_in_bottom_slow = 2131034122;

		public static final int slide_out_bottom = 2131034123;

		public static final int slide_out_bottom_slow = 2131034124;

		public static final int slide_to_left = 2131034125;

		public static final int slide_to_up = 2131034126;
	}

	/**
	 * A second animation group with its own type byte, 0x04: zoomin is 2130968576 (0x7f040000) and
	 * zoomout is 2130968577. Its ids therefore never collide with AnimRes values, which lie in
	 * 0x7f05.
	 */
	public static final class ZoomAnimRes {

		public static final int zoomin = 2130968576;

		public static final int zoomout = 2130968577;
	}

}
