package unnamed;

/**
 * Holds integer identifiers for string resources. Code passes these numbers to resource lookups
 * instead of the text, so each value must match the entry it names in the resource table that
 * ships with the app.
 */
public final class AppResources {

	/**
	 * One int per string entry, declared in alphabetical order of name. The values are not in that
	 * order: the common_ block sits below every other value. Ordering by field name says nothing
	 * about ordering by value.
	 */
	public static final class StringIds {
		/**
		 * Outside the common_ block, values rise by exactly one per field in declaration order,
		 * from 2131165281 here to 2131165623 at the end. A field added in the middle without
		 * renumbering everything after it would shift every later lookup onto its neighbour's
		 * text.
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
		 * Both auth_ entries sit in the main numbered run, not in the common_ block, even though
		 * their names mention the same services.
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
		 * The common_ entries form their own dense run, from 2131165184 up to 2131165215 on the
		 * last common_ line, one per field. That is 32 identifiers, all lower than the 2131165281
		 * where the other run starts.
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
		public static final int common_signin_button_text_long=2131165215;
		/**
		 * The main run resumes here at 2131165380, one past commerciale_title's 2131165379. The
		 * common_ block in between does not consume numbers from this sequence.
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
		/**
		 * The mixed-case names (dateMonth here, groupString and dialog_GPS_* elsewhere) are valid
		 * Java field names. They must stay spelled exactly as they are, because callers refer to
		 * them by these names.
		 */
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
		 * Last identifier, 2131165623. Counting the main run gives 2131165623 - 2131165281 + 1 =
		 * 343 entries. Adding the 32 common_ entries gives 375 constants in this class.
		 */
		public static final int impostazioni_chat_gestione_notifiche_header=2131165623;
	}

}
