package unnamed;

/**
 * Holds integer resource identifiers as compile-time constants, grouped by resource type in nested
 * classes. Each value follows the Android packed form 0xPPTTEEEE: package byte, type byte, then a
 * 16-bit entry index. The build tools resolve layouts, drawables and dimensions through these
 * exact numbers, so a value must never be edited by hand.
 */
public final class AppResources {
/**
 * Every drawable here carries type byte 0x02, and the entries rise by one in name order. For
 * example, 0x7f020526 splits into package 0x7f, type 0x02 and entry 0x0526, which is 1318.
 */
public static final class Drawable2 {
  /**
   * Because these are static final int constants with constant initializers, javac copies the
   * value into every class that reads it. Changing a value without recompiling all callers leaves
   * them holding the old number.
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
  /**
   * The extra spaces before the equals sign only affect layout. The identifier's value still
   * continues the sequence at entry 0x0532.
   */
  public static final int text_background_white_border_gray            = 0x7f020532;
  public static final int token_sketched                              = 0x7f020533;
  public static final int transparent_button                          = 0x7f020534;
  public static final int trim_control_left_not_pressed               = 0x7f020535;
  public static final int trim_control_left_pressed                   = 0x7f020536;
  public static final int trim_control_right_not_pressed              = 0x7f020537;
  public static final int trim_control_right_pressed                  = 0x7f020538;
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
  /**
   * Long names push past the alignment column. Only the value matters at runtime, and this entry
   * is 0x0548, right after white_button_pressed at 0x0547.
   */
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
   * This is the last drawable shown here, at entry 0x0551. No two constants in this class may
   * share a value, or a lookup by id would resolve to the wrong image.
   */
  public static final int youp2p_textfield_focused_holo_light         = 0x7f020551;
}

/**
 * Dimension identifiers use type byte 0x09 and start at entry 0 in name order. The integer is a
 * handle, not a size. The actual pixel or scaled value has to be read through the platform
 * resource lookup, which applies the device density.
 */
public static final class DimensionResources {
  /**
   * Entry 0 of the dimension type, since 0x7f090000 has an index of zero. The identifier is still
   * valid and non-zero overall, because the package and type bytes are set.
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
  /**
   * The misspelled names, such as setp3, are the resource names themselves. Renaming a constant
   * without renaming the matching resource breaks the link between code and resource.
   */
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
  /**
   * The names keep strict lexical order, so picture_origin_size (0x0a0) falls between margin_top
   * and time_margin_left. Inserting a new resource can shift the index of every later entry.
   */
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
   * The alignment spacing differs here, but the value still follows its neighbour: 0x0db plus 1
   * gives 0x0dc.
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
  public static final int phone_number                                = 0x7f0900f8;
  public static final int phone_number_count                          = 0x7f0900f9;
  public static final int phone_number_count_info                     = 0x7f0900fa;
  public static final int phone_number_info                           = 0x7f0900fb;
  public static final int policy_text_size                            = 0x7f0900fc;
  /**
   * Entry 0x0fd leads into 0x0ff and 0x100 a few lines down. The index simply carries across the
   * byte boundary within the 16-bit entry field, so 0x7f0900ff is followed by 0x7f090100.
   */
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
   * This is the last dimension entry, at index 0x137, which is 311 and gives 312 dimension ids in
   * all. All ids in the class share the 0x7f09 prefix, which keeps them apart from the 0x7f02
   * drawable ids even when their entry indexes overlap.
   */
  public static final int width_eight_btn_keyboard                    = 0x7f090137;
}

}
