/*
 * Single-letter string codes for card states, with one constant for each state.
 */
package com.quarino.youp2p.utils;

public class ChatCashCardState {
	
	public static final String CARTA_CC_DA_ATTIVARE = "L";
	public static final String CARTA_CC_IN_LAVORAZIONE = "R";
	public static final String CARTA_CC_ATTIVATA = "P";
	public static final String CARTA_CC_NON_RICHIESTA = "N";
	

}
