package unnamed;

/**
 * Holds integer identifiers for emoji images, one constant per image. The name suffix is the
 * image's hexadecimal code point and the value is the resource identifier. Lookup code must go
 * through these names and never through arithmetic on the code point, because the suffixes skip
 * ranges while the values do not.
 */
public final class AppResources {
	/**
	 * Every value follows the Android resource identifier layout 0xPPTTEEEE: package byte, type
	 * byte, then a 16-bit entry index. The first value, 2130838011, is 0x7F0201FB. That gives
	 * package 0x7F, type 0x02 and entry 0x01FB (507). The last value, 2130838414, is 0x7F02038E,
	 * entry 910. The block therefore holds 910 - 507 + 1 = 404 constants.
	 */
	public static final class Drawable2 {
		/**
		 * These are compile-time constants, so javac copies the numbers into every class that
		 * reads them. If a value here changes, every class that uses it must be recompiled, or it
		 * keeps the old number. The number must also match the identifier the resource table
		 * assigns to the same image. Otherwise the lookup returns a different drawable or fails.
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
		/**
		 * The suffix jumps from 1f4f7 to 1f4f9 here, but the value still goes up by one
		 * (2130838177 to 2130838178). Code that finds an identifier by adding the code-point
		 * offset to emoji_1f451 is off by one from this line onward.
		 */
		public static final int emoji_1f4f9 = 2130838178;
		public static final int emoji_1f4fa = 2130838179;
		public static final int emoji_1f4fb = 2130838180;
		public static final int emoji_1f4fc = 2130838181;
		/**
		 * The suffix jumps from 1f4fc to 1f500, skipping three code points, while the value goes
		 * up by one. From here on, a code-point offset from emoji_1f451 overshoots the identifier
		 * by four.
		 */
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
		/**
		 * The suffix jumps from 1f53d to 1f550, skipping 18 code points, while the value goes up
		 * by one (2130838243 to 2130838244).
		 */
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
		/**
		 * The suffix jumps from 1f567 to 1f5fb, skipping 147 code points, while the value goes up
		 * by one (2130838267 to 2130838268).
		 */
		public static final int emoji_1f5fb = 2130838268;
		public static final int emoji_1f5fc = 2130838269;
		public static final int emoji_1f5fd = 2130838270;
		public static final int emoji_1f5fe = 2130838271;
		public static final int emoji_1f5ff = 2130838272;
		/**
		 * Codes 1f5fb to 1f5ff end one hundred block, and 1f600 starts the next. The values run
		 * straight through both (2130838272 to 2130838273), so the block boundary has no effect on
		 * numbering.
		 */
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
		/**
		 * The suffix jumps from 1f640 to 1f645, skipping four code points, while the value goes up
		 * by one (2130838337 to 2130838338).
		 */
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
		/**
		 * The suffix jumps from 1f64f to 1f680, skipping 48 code points, while the value goes up
		 * by one (2130838348 to 2130838349).
		 */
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
		 * Last entry of the block: entry index 0x038E (910). Any constant appended after it would
		 * take the next value, 2130838415, only if the resource table orders it there too.
		 */
		public static final int emoji_1f6c1 = 2130838414;
	}
}
