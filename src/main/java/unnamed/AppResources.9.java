package unnamed;

/**
 * Holder of int identifiers only. It has no methods or instance state, and every field is a static
 * final int compile-time constant. Java inlines such constants into any class that reads them, so
 * changing a value here has no effect on callers compiled earlier until they are recompiled.
 */
public final class AppResources {

    /**
     * Every identifier in this nested class is exactly one greater than the one before it, with no
     * gaps or repeats. It runs from 2130838415 at emoji_1f6c2 to 2130838821 at
     * stato_carta_pin_superati, which is 407 consecutive values. Because the values are dense,
     * inserting, removing or reordering a field would need every later value shifted by one to
     * keep them unique. Two fields with the same value would make two names refer to one resource.
     */
    public static final class Drawable2 {
        /**
         * The fields are listed in ascending lexical order of name, and the values rise in the
         * same order. A new name therefore belongs at its sorted position, not at the end of the
         * list.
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
        public static final int emoji_3299 = 2130838533;
        /**
         * This is where the emoji_ names with hexadecimal-looking suffixes end and the descriptive
         * names begin. The numbering continues unbroken across the boundary: emoji_3299 is
         * 2130838533 and emoji_button is 2130838534.
         */
        public static final int emoji_button = 2130838534;
        /**
         * The _not_pressed and _pressed variants of a name get adjacent values. They are still
         * separate constants, so code that picks between them must name each one. It cannot add an
         * offset to the base value without depending on the sort order staying as it is.
         */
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
        /**
         * The empty and full variants are consecutive: 2130838594 and 2130838595.
         */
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
        /**
         * Each ic_emoji_*_light group comes as three constants in a fixed sorted order: the base
         * name, then _activated, then _normal. For example, nature takes 2130838610, 2130838611
         * and 2130838612.
         */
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
        /**
         * The omini_ names form a 5 by 5 grid of colour pairs. Both the first and second colour
         * run in the order azur, green, grey, red, yellow, so the 25 values run from 2130838688 to
         * 2130838712. The value of any pair is 2130838688 plus 5 times the index of the first
         * colour plus the index of the second. For example, omini_red_green gives 2130838688 + 5*3
         * + 1 = 2130838704. This holds only while all 25 entries stay present and in this order.
         */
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
        /**
         * The orca_ entries come in _normal / _pressed pairs with the normal variant first. That
         * ordering comes from sorting the names, so it holds only as long as those suffixes stay
         * unchanged.
         */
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
        /**
         * The stato_carta_ entries often pair a base name with a _fumetto variant that immediately
         * follows it. For example, stato_carta_bloccata is 2130838808 and
         * stato_carta_bloccata_fumetto is 2130838811. Longer names that sort between them, such as
         * the _call_center ones, push the _fumetto variant further down the list.
         */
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
         * This is the last value in this nested class, 2130838821. Any identifier that follows it
         * in sort order must continue from 2130838822 to stay unique and consecutive.
         */
        public static final int stato_carta_pin_superati = 2130838821;
    }
}
