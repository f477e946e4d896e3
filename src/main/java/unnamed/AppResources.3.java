package unnamed;

/**
 * Holds the integer ids the rest of the app uses to look up string resources. The class is final
 * and only groups nested constant holders, so it is never meant to carry state.
 */
public final class AppResources {

	/** Resource ids of the app's strings. */
	public static final class StringIds {
		/**
		 * Every id below is one greater than the line before, in the alphabetical order of the
		 * names, starting from this value. Adding, removing or renaming an entry out of order
		 * would move the ids of every later entry. These are static final int constants, so Java
		 * copies their values into every class that reads them at compile time. A changed value
		 * therefore reaches a caller only after that caller is recompiled, and a stale caller
		 * would quietly load whatever string now has its old id.
		 */
		public static final int impostazioni_chat_header = 0x7f0701b8;
		/**
		 * Each plain text entry is paired with a "_subcontent" entry one id above it. Code that
		 * derives one id from the other by adding 1 would break if an entry were placed between
		 * them.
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
		/**
		 * The three period entries sort as 12 months, 3 months, then last month, because they
		 * follow string order rather than period length. Their ids rise in that order, so they
		 * cannot be read as a ranked sequence.
		 */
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
		 * The ids run on unbroken across the 0x7f0701ff to 0x7f070200 boundary. Any range check on
		 * these ids has to span both values and not just one byte.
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
		 * The "_0" suffix is part of the name as declared and does not index a family of entries.
		 * No number_ps_1 follows it.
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
		 * Even though the name says "key", this is only the resource id of a string. Any
		 * preferences key has to be read through it at run time and does not equal this int.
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
		/**
		 * "regenarate" is spelled this way in the declared name, and it sorts before the
		 * "regenerate_" entries that follow. Code has to refer to it by this exact name.
		 */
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
		/**
		 * The highest id in this block. Each new entry added after it in sort order takes the next
		 * consecutive value, 0x7f0702f9.
		 */
		public static final int send_email_recharge_home_banking = 0x7f0702f8;
	}}
