package unnamed;

/**
 * Holds drawable resource IDs as int constants. Each value follows the Android 0xPPTTEEEE layout:
 * package 0x7f, type 0x02, then an entry index. These are compile-time constants, so callers copy
 * the numbers into their own class files. Editing a value here without rebuilding every caller
 * leaves the old numbers in those callers.
 */
public final class AppResources {

  // Drawable resource identifiers.
  public static final class Drawable2 {
    /**
     * The code_ icons come in colour variants (azur, grey, red, white), and each variant has its
     * own ID. For example, code_asterisk_grey is 0x7f02006b and code_asterisk_red is 0x7f02006c.
     * Deriving one variant by adding an offset to another only works while the order and set of
     * variants stay as shown. The asterisk group has no azur variant, so an offset that holds for
     * the circle group fails there.
     */
    public static final int code_asterisk_grey = 0x7f02006b;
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
    /**
     * The common_signin_btn_ entries spell out every state (normal, focus, pressed, disabled,
     * disabled_focus) for both the icon and text forms and for the dark and light themes. Their
     * IDs are spread across 0x7f02008c to 0x7f0200a3 in name order, not grouped by state.
     */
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
     * The emoji_ names end in a hex suffix, and a second hex part joined by an underscore appears
     * in some names. The IDs are assigned in sorted name order, not computed from the suffix.
     * Looking one up by building a name from a hex string must reproduce this exact lowercase,
     * underscore-joined form.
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
    /**
     * These names carry two hex parts, for example 1f1e8_1f1f3. A lookup that handles only a
     * single suffix will not reach them.
     */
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
    /**
     * The suffix jumps from 335 to 337, yet the IDs stay consecutive: emoji_1f335 is 0x7f020116
     * and emoji_1f337 is 0x7f020117. Computing an ID from the suffix, such as base plus (suffix
     * minus 0x1f300), gives the wrong drawable from here on.
     */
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
    /**
     * The suffix jumps again, from 37c to 380, while the ID only steps from 0x7f02015c to
     * 0x7f02015d. This is another place where the suffix and the ID stop moving together.
     */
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
    /**
     * No 1f3c5 entry exists between 1f3c4 and 1f3c6. Any table indexed by suffix needs a null
     * check at such holes.
     */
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
    /**
     * 1f43f and 1f441 are absent around this entry, so the suffixes are not contiguous here
     * either. This is the last entry shown, at 0x7f0201fa.
     */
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
    public static final int emoji_1f450 = 0x7f0201fa;
  }
}
