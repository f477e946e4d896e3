package unnamed;

/**
 * Holder for integer identifiers only. The class is final and has no instance members, so it is
 * used through its nested class and never instantiated.
 */
public final class AppResources
{
    /**
     * Each field is a static final int set to a literal, which makes it a compile-time constant.
     * Java inlines such values into every class that reads them, so changing a number here only
     * takes effect in callers once they are recompiled. Because they are constants, they can also
     * appear as case labels in a switch.
     */
    public static final class IdResources
    {
        /**
         * The field name is what code refers to, so renaming breaks every reference, while the
         * number is what is compared at run time.
         */
        public static final int add_picture = 2131558546;
        public static final int add_wallet = 2131559109;
        public static final int add_wallet_icon = 2131559108;
        public static final int addressEditText = 2131559072;
        public static final int addressEditTextCard = 2131559097;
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
        /**
         * backButton is separate from back_button. Their values differ, so a reference to one does
         * not match the other.
         */
        public static final int backButton = 2131558902;
        public static final int backClickHeader = 2131558461;
        public static final int backClickHeader_position = 2131558505;
        public static final int backRelativeLayout = 2131559037;
        /**
         * back_button and backButton are two different fields (2131558511 and 2131558902), not
         * aliases.
         */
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
         * The button_divider entries step by 4 (2131559184, 2131559188, and so on through
         * 2131559200). Nothing in this class depends on that spacing, so code should not compute
         * one divider's value from another.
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
         * Its value is fixed like every other entry here. Any code that relies on this exact
         * number must be rebuilt if the number changes.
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
        /**
         * The continueButton variants (plain, Card, CardSent, SentCard) are four separate
         * identifiers with four distinct values. Pick the exact name, since the suffix order
         * matters: continueButtonCardSent is 2131559095 and continueButtonSentCard is 2131559092.
         */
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
         * The emojis_tab_N fields are consecutive from 2131558661 to 2131558666. The numeral in
         * each name matches its offset from emojis_tab_0_recents, but that holds only while the
         * numbers stay adjacent.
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
        /**
         * ibanTextView and iban_textview below are separate fields with different values
         * (2131559088 and 2131559114). They are not aliases of one another.
         */
        public static final int ibanTextView = 2131559088;
        /**
         * Distinct from ibanTextView above despite the similar name.
         */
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
         * Like the dividers, img_ps_1 through img_ps_6 happen to be consecutive (2131559042 to
         * 2131559047). Refer to each field by name rather than by adding an offset, because the
         * values are not guaranteed to stay contiguous.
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
        /**
         * This name differs from keyboardview below only by letter case. Java treats them as two
         * separate fields with different values (2131559052 here, 2131558703 there), so choosing
         * the wrong spelling compiles without error but picks the other identifier.
         */
        public static final int keyboardView = 2131559052;
        public static final int keyboard_layout = 2131558701;
        /**
         * Case-sensitive twin of keyboardView above. Keep both spellings exactly as written.
         */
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
        /**
         * The Wrapper fields in this class each have their own value, separate from the field they
         * are named after (for example 2131558892 here versus 2131558894 for lstAccessField).
         * Looking up one does not give the other.
         */
        public static final int lstAccessFieldWrapper = 2131558892;
        public static final int lvExpPortafoglioCartaK2 = 2131558574;
        public static final int ly_euro = 2131558583;
        public static final int mainPage = 2131558983;
        public static final int map = 2131558507;
        /**
         * This entry is an identifier like the others, held as an int constant.
         */
        public static final int match_parent = 2131558420;
        public static final int menu_card = 2131559104;
        public static final int message = 2131558646;
        public static final int message_action = 2131558982;
        public static final int message_arrow_detail = 2131559006;
        public static final int message_contact_name_text = 2131558991;
        public static final int message_container = 2131558970;
        public static final int message_detail = 2131558980;
    }
}
