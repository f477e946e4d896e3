package unnamed;

/**
 * Each constant is an Android resource ID of the form 0xPPTTEEEE: package byte, type byte, then a
 * 16-bit entry index. All values here carry package 0x7F, the app's own package. They are
 * compile-time constants, so code using them has the numbers inlined and must be rebuilt whenever
 * these values change.
 */
public final class AppResources {

	/**
	 * Color IDs use type byte 0x0C. For example, 2131492864 is 0x7F0C0000, which is entry 0, and
	 * each following constant adds one. Renumbering any of them breaks lookups that depend on the
	 * numbers.
	 */
	public static final class ColorRes {

		/**
		 * Entry 0 of the color type. Each constant below must stay unique within the whole class,
		 * so no two resources may share an ID.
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

		public static final int group_chat_member_color_0 = 2131492883;

		public static final int group_chat_member_color_1 = 2131492884;

		/**
		 * Entries are ordered as strings, so "10" through "19" come between "1" and "2". Code that
		 * picks a member color by an index n must map n to a name, not to accent plus an offset,
		 * because the IDs do not follow numeric suffix order.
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

		public static final int youp2p_yellow = 2131492977;

		/**
		 * The last four colors break the alphabetical run but still continue the entry sequence.
		 * 2131492978 is 0x7F0C0072, entry 114.
		 */
		public static final int common_signin_btn_text_dark = 2131492978;

		public static final int common_signin_btn_text_light = 2131492979;

		public static final int wallet_primary_text_holo_light = 2131492980;

		public static final int wallet_secondary_text_holo_dark = 2131492981;
	}

	/**
	 * Boolean IDs use type byte 0x0B. 2131427328 is 0x7F0B0000, and entries 0 to 4 are
	 * consecutive.
	 */
	public static final class BoolRes {

		public static final int default_circle_indicator_centered = 2131427328;

		public static final int default_circle_indicator_snap = 2131427329;

		public static final int default_fiv_isAnimated = 2131427330;

		public static final int default_fiv_isFlipped = 2131427331;

		public static final int default_fiv_isRotationReversed = 2131427332;
	}

	/**
	 * Attribute IDs use type byte 0x01. 2130771968 is 0x7F010000, which is centered at entry 0.
	 * These entries are not in name order, so neither alphabetical nor numeric order can be
	 * assumed when scanning them.
	 */
	public static final class AttrRes {

		public static final int adSize = 2130771970;

		public static final int adSizes = 2130771971;

		public static final int adUnitId = 2130771972;

		public static final int appTheme = 2130772015;

		public static final int buyButtonAppearance = 2130772022;

		/**
		 * The buyButton IDs run 2130772019 to 2130772022 in the order Height, Width, Text,
		 * Appearance, not in the order their names sort.
		 */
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
		 * The lowest attribute ID, entry 0. zOrderOnTop and windowTransitionStyle sit in the
		 * middle of the range despite their names sorting last.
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

		public static final int zOrderOnTop = 2130772000;
	}

	/**
	 * Array IDs use type byte 0x0A. 2131361792 is 0x7F0A0000, and entries 0 to 5 are consecutive.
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
	 * Animation IDs use type byte 0x05. 2131034112 is 0x7F050000, and entries 0 to 14 run
	 * consecutively in name order.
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
	 * These use type byte 0x04, separate from AnimRes. 2130968576 is 0x7F040000, so zoomin and
	 * zoomout are entries 0 and 1 of a different resource type, and their IDs cannot be mixed with
	 * the 0x05 range.
	 */
	public static final class ZoomAnimRes {

		public static final int zoomin = 2130968576;

		public static final int zoomout = 2130968577;
	}

}
