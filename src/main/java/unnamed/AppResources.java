package unnamed;

/**
 * Holds fixed integer resource identifiers grouped by resource kind. Code and layouts look
 * resources up by these exact values, so they must match the resource table packaged with the app.
 * Changing a value here without changing that table makes lookups fail or return a different
 * resource.
 */
public final class AppResources {
  /**
   * Style identifiers. The values run as one unbroken sequence from 2131230720 to 2131230922, one
   * per style, 203 in all. Adding or removing a style shifts every later value, so the whole block
   * has to be replaced together rather than edited line by line.
   */
  public final static class StyleResources {
    /**
     * This is not the lowest value in the block. AppBaseTheme on the next line holds 2131230720,
     * one less than this entry. So the sequence does not follow declaration order at this point,
     * and nothing should rely on the first declared constant being the base of the range.
     */
    public static final int MyListView = 2131230721;
    public static final int AppBaseTheme = 2131230720;
    public static final int Theme_Dialog = 2131230722;
    /**
     * From here down, the values rise by exactly one per line. For example, Black_layout_dd is
     * AppTheme plus 1, which is 2131230724.
     */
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
    public static final int youp2pProogressStyle = 2131230922;
  }

  /**
   * String identifiers, in the same contiguous style as the style block. The values shown run from
   * 2131165217 to 2131165280. Fields are looked up by name, so their order in this class has no
   * effect at run time.
   */
  public final static class StringIds {
    /**
     * This entry is one above the next line: accedi holds 2131165217, the start of the sequence,
     * and accept holds 2131165218. After that, each line adds one, so action_settings is
     * 2131165219.
     */
    public static final int accept = 2131165218;
    public static final int accedi = 2131165217;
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
    public static final int atm_ricarica_carta_ricarica_cartasi_text_esercizio = 2131165280;
  }

  /**
   * Attribute tables for custom views. Each int[] lists the attribute identifiers a view reads
   * from its XML. Each Name_attr constant is the position of that attribute inside the matching
   * Name array, not an identifier itself. A view reads an attribute by passing the array, then the
   * index, to the styled-attributes lookup. So an index and its array must always change together.
   */
  public final static class StyleableResources {
    /**
     * AdsAttrs has 3 entries, so its valid indices are 0 to 2. adUnitId at 2 reads the last entry,
     * 2130771972.
     */
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int AutoresizeTextView_minTextSize = 0;
    /**
     * The index constants are declared in name order, not array order. android_orientation at 0
     * reads the first element of CirclePageIndicator, and android_background at 1 reads the
     * second. Renaming or reordering the constants must not change these numbers.
     */
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    public static final int CirclePageIndicator_centered = 2;
    public static final int CirclePageIndicator_fillColor = 4;
    public static final int CirclePageIndicator_pageColor = 5;
    public static final int CirclePageIndicator_radius = 6;
    public static final int CirclePageIndicator_snap = 7;
    public static final int CirclePageIndicator_strokeColor = 8;
    /**
     * strokeWidth sits at index 3 although it is declared after strokeColor at 8. The array order
     * is fixed by the attribute identifiers, so strokeWidth reads 2130771969 and strokeColor reads
     * 2130771978.
     */
    public static final int CirclePageIndicator_strokeWidth = 3;
    /**
     * This and the other single-entry tables, such as AutoresizeTextView and ViewPagerIndicator,
     * can only use index 0. Any other index would fall outside their one-element arrays.
     */
    public static final int CustomWalletTheme_windowTransitionStyle = 0;
    public static final int Emojicon_emojiconSize = 0;
    public static final int Emojicon_emojiconTextLength = 2;
    public static final int Emojicon_emojiconTextStart = 1;
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    /**
     * MapAttrs indices cover 0 to 15 with no gaps. mapType takes 0, and the camera attributes
     * follow from 1 to 5.
     */
    public static final int MapAttrs_cameraBearing = 1;
    public static final int MapAttrs_cameraTargetLat = 2;
    public static final int MapAttrs_cameraTargetLng = 3;
    public static final int MapAttrs_cameraTilt = 4;
    public static final int MapAttrs_cameraZoom = 5;
    public static final int MapAttrs_liteMode = 6;
    public static final int MapAttrs_mapType = 0;
    public static final int MapAttrs_uiCompass = 7;
    /**
     * This is the highest index in MapAttrs. The array has 16 entries, so 15 is its last valid
     * slot and reads 2130772001. An index of 16 or more would throw an
     * ArrayIndexOutOfBoundsException when the array is accessed directly.
     */
    public static final int MapAttrs_uiMapToolbar = 15;
    public static final int MapAttrs_uiRotateGestures = 8;
    public static final int MapAttrs_uiScrollGestures = 9;
    public static final int MapAttrs_uiTiltGestures = 10;
    public static final int MapAttrs_uiZoomControls = 11;
    public static final int MapAttrs_uiZoomGestures = 12;
    public static final int MapAttrs_useViewLifecycle = 13;
    public static final int MapAttrs_zOrderOnTop = 14;
    /**
     * The RadialGradientView indices 0 to 4 cover all 5 entries of its array. For example, centerX
     * at 3 reads 2130772005.
     */
    public static final int RadialGradientView_centerX = 3;
    public static final int RadialGradientView_centerY = 4;
    public static final int RadialGradientView_endColor = 1;
    public static final int RadialGradientView_gradientRadiusWidthPercent = 2;
    public static final int RadialGradientView_startColor = 0;
    /**
     * The ViewFlip indices 0 to 6 match its 7-entry array. isAnimated at 0 reads 2130772007, and
     * reverseRotation at 6 reads 2130772013.
     */
    public static final int ViewFlip_flipDrawable = 2;
    public static final int ViewFlip_flipDuration = 3;
    public static final int ViewFlip_flipInterpolator = 4;
    public static final int ViewFlip_flipRotations = 5;
    public static final int ViewFlip_isAnimated = 0;
    public static final int ViewFlip_isFlipped = 1;
    public static final int ViewFlip_reverseRotation = 6;
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int WalletFragmentOptions_appTheme = 0;
    public static final int WalletFragmentOptions_environment = 1;
    public static final int WalletFragmentOptions_fragmentMode = 3;
    public static final int WalletFragmentOptions_fragmentStyle = 2;
    /**
     * The WalletFragmentStyle indices run from 0 to 10 over an 11-entry array. buyButtonHeight at
     * 0 reads 2130772019, and maskedWalletDetailsLogoImageType at 10 reads 2130772029.
     */
    public static final int WalletFragmentStyle_buyButtonAppearance = 3;
    public static final int WalletFragmentStyle_buyButtonHeight = 0;
    public static final int WalletFragmentStyle_buyButtonText = 2;
    public static final int WalletFragmentStyle_buyButtonWidth = 1;
    public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
    public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
    public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
    /**
     * Each array below must keep exactly the order its index constants assume. Swapping two
     * elements silently makes a view read one attribute's value as another, without any error at
     * run time.
     */
    public static final int[] AdsAttrs = new int[]{2130771970, 2130771971, 2130771972};
    public static final int[] AutoresizeTextView = new int[]{2130771973};
    /**
     * This array mixes two ranges of values. The first two entries are far below the rest and line
     * up with the android_ prefixed index constants, 0 and 1. The other seven line up with this
     * app's own indices, 2 to 8.
     */
    public static final int[] CirclePageIndicator = new int[]{16842948, 16842964, 2130771968, 2130771969, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};
    public static final int[] CustomWalletTheme = new int[]{2130771979};
    public static final int[] Emojicon = new int[]{2130771980, 2130771981, 2130771982};
    public static final int[] LoadingImageView = new int[]{2130771983, 2130771984, 2130771985};
    /**
     * The 16 entries here correspond to MapAttrs_mapType at 0 through MapAttrs_uiMapToolbar at 15.
     */
    public static final int[] MapAttrs = new int[]{2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001};
    public static final int[] RadialGradientView = new int[]{2130772002, 2130772003, 2130772004, 2130772005, 2130772006};
    public static final int[] ViewFlip = new int[]{2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013};
    public static final int[] ViewPagerIndicator = new int[]{2130772014};
    public static final int[] WalletFragmentOptions = new int[]{2130772015, 2130772016, 2130772017, 2130772018};
    /**
     * This array has 11 entries, matching the highest WalletFragmentStyle index of 10.
     */
    public static final int[] WalletFragmentStyle = new int[]{2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029};
  }
}
