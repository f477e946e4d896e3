/*
 * Holds the same four profile state letters as ProfileP2PPlus, plus three eligibility codes kept
 * as strings, so compare them with equals.
 */
package com.quarino.youp2p.utils;

public class ProfileRapportoPlusState {
	
	public static final String FULL = "F";
	public static final String PROSPECT = "P";
	public static final String LIMBO = "L";
	public static final String PLUS = "S";
	
	public final static String NOT_ELIGIBLE_FOR_PLUS = "0";
	public final static String ELIGIBLE_FOR_PLUS_YOUWEB = "1";
	public final static String ELIGIBLE_FOR_PLUS_NO_YOUWEB = "2";

}
