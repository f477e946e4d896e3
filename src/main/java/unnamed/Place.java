/*
 * Read-only contract for one place record. It exposes an identifier, name, address, phone number,
 * website, coordinates, viewport, rating, price level, locale and an integer list of types. It
 * extends Freezable, so an implementation can produce a frozen value of type Place. The interface
 * also declares a block of int constants, each named after its own value. They are listed out of
 * numeric order and cover values from 0 to 96 and from 1001 to 1030.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Locale;

public interface Place extends Freezable<Place> {
	/**
	 * Interface fields are implicitly public, static and final, so every implementer and caller
	 * sees these names. The number in each name always matches its value, so reordering the block
	 * changes nothing.
	 */
	int CONSTANT_1015 =  1015;
	int CONSTANT_1020 =  1020;
	int CONSTANT_63 =  63;
	int CONSTANT_5 =  5;
	int CONSTANT_1019 =  1019;
	int CONSTANT_1021 =  1021;
	int CONSTANT_1023 =  1023;
	int CONSTANT_64 =  64;
	int CONSTANT_61 =  61;
	int CONSTANT_15 =  15;
	int CONSTANT_62 =  62;
	int CONSTANT_8 =  8;
	int CONSTANT_1022 =  1022;
	int CONSTANT_1027 =  1027;
	int CONSTANT_1026 =  1026;
	int CONSTANT_68 =  68;
	int CONSTANT_66 =  66;
	int CONSTANT_20 =  20;
	int CONSTANT_65 =  65;
	int CONSTANT_6 =  6;
	int CONSTANT_1025 =  1025;
	int CONSTANT_1024 =  1024;
	int CONSTANT_1028 =  1028;
	int CONSTANT_67 =  67;
	int CONSTANT_69 =  69;
	int CONSTANT_21 =  21;
	int CONSTANT_70 =  70;
	int CONSTANT_24 =  24;
	int CONSTANT_1029 =  1029;
	int CONSTANT_71 =  71;
	int CONSTANT_22 =  22;
	int CONSTANT_1030 =  1030;
	int CONSTANT_73 =  73;
	int CONSTANT_23 =  23;
	int CONSTANT_74 =  74;
	int CONSTANT_26 =  26;
	int CONSTANT_72 =  72;
	int CONSTANT_2 =  2;
	int CONSTANT_79 =  79;
	int CONSTANT_78 =  78;
	int CONSTANT_76 =  76;
	int CONSTANT_25 =  25;
	int CONSTANT_28 =  28;
	int CONSTANT_7 =  7;
	int CONSTANT_29 =  29;
	int CONSTANT_4 =  4;
	int CONSTANT_77 =  77;
	int CONSTANT_75 =  75;
	int CONSTANT_81 =  81;
	int CONSTANT_27 =  27;
	int CONSTANT_34 =  34;
	int CONSTANT_13 =  13;
	int CONSTANT_32 =  32;
	int CONSTANT_30 =  30;
	int CONSTANT_82 =  82;
	int CONSTANT_33 =  33;
	int CONSTANT_1 =  1;
	int CONSTANT_31 =  31;
	int CONSTANT_36 =  36;
	int CONSTANT_84 =  84;
	int CONSTANT_80 =  80;
	int CONSTANT_0 =  0;
	int CONSTANT_37 =  37;
	int CONSTANT_35 =  35;
	int CONSTANT_83 =  83;
	int CONSTANT_12 =  12;
	int CONSTANT_87 =  87;
	int CONSTANT_39 =  39;
	int CONSTANT_88 =  88;
	int CONSTANT_14 =  14;
	int CONSTANT_86 =  86;
	int CONSTANT_85 =  85;
	int CONSTANT_38 =  38;
	int CONSTANT_89 =  89;
	int CONSTANT_92 =  92;
	int CONSTANT_44 =  44;
	int CONSTANT_93 =  93;
	int CONSTANT_91 =  91;
	int CONSTANT_94 =  94;
	int CONSTANT_90 =  90;
	int CONSTANT_3 =  3;
	int CONSTANT_42 =  42;
	int CONSTANT_40 =  40;
	int CONSTANT_41 =  41;
	int CONSTANT_1001 =  1001;
	int CONSTANT_1002 =  1002;
	int CONSTANT_96 =  96;
	int CONSTANT_1003 =  1003;
	int CONSTANT_10 =  10;
	int CONSTANT_11 =  11;
	int CONSTANT_95 =  95;
	int CONSTANT_17 =  17;
	int CONSTANT_43 =  43;
	int CONSTANT_48 =  48;
	int CONSTANT_16 =  16;
	int CONSTANT_9 =  9;
	int CONSTANT_1006 =  1006;
	int CONSTANT_1005 =  1005;
	int CONSTANT_1008 =  1008;
	int CONSTANT_47 =  47;
	int CONSTANT_49 =  49;
	int CONSTANT_19 =  19;
	int CONSTANT_46 =  46;
	int CONSTANT_45 =  45;
	int CONSTANT_50 =  50;
	int CONSTANT_1007 =  1007;
	int CONSTANT_1004 =  1004;
	int CONSTANT_1011 =  1011;
	int CONSTANT_1009 =  1009;
	int CONSTANT_52 =  52;
	int CONSTANT_1012 =  1012;
	int CONSTANT_18 =  18;
	int CONSTANT_1010 =  1010;
	int CONSTANT_1013 =  1013;
	int CONSTANT_53 =  53;
	int CONSTANT_1018 =  1018;
	int CONSTANT_51 =  51;
	int CONSTANT_54 =  54;
	int CONSTANT_1017 =  1017;
	int CONSTANT_59 =  59;
	int CONSTANT_57 =  57;
	int CONSTANT_58 =  58;
	int CONSTANT_55 =  55;
	int CONSTANT_1014 =  1014;
	int CONSTANT_1016 =  1016;
	int CONSTANT_56 =  56;
	int CONSTANT_60 =  60;
	
	/**
	 * The website is returned as an android Uri, not as text.
	 */
	public Uri getWebsiteUri();

	/**
	 * The viewport is a LatLngBounds area, separate from the single LatLng point returned by
	 * getLatLng.
	 */
	public LatLngBounds getViewport();

	public String getId();

	public CharSequence getPhoneNumber();

	public float getRating();

	/**
	 * Types come back as boxed Integers in a List, so they can be compared against the int
	 * constants above after unboxing.
	 */
	public List<Integer> getPlaceTypes();

	/**
	 * Name, address and phone are CharSequence rather than String, so callers who need a String
	 * must call toString.
	 */
	public CharSequence getName();

	public int getPriceLevel();

	/**
	 * The locale is returned as a java.util.Locale alongside the text fields above.
	 */
	public Locale getLocale();

	public CharSequence getAddress();

	public LatLng getLatLng();
}
