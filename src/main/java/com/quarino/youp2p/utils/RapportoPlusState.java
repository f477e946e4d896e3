/*
 * String state codes, all distinct within this class. "S" also appears in
 * ProfileRapportoPlusState, so check a value only against the set for its own field.
 */
package com.quarino.youp2p.utils;

public class RapportoPlusState  {
	
	public static final String RAPPORTO_BLOCCATO_SBLOCCABILE = "BS";
	public static final String RAPPORTO_BLOCCATO_NON_SBLOCCABILE = "BN";
	public static final String RAPPORTO_NON_ATTIVO = "NA";
	public static final String RAPPORTO_ATTIVO = "A";
	public static final String RAPPORTO_ESTINTO = "E";
	public static final String RAPPORTO_SUPERATI_TENTATIVI = "SP";
	public static final String RAPPORTO_IN_SOSTITUZIONE = "SO";
	public static final String RAPPORTO_SCADUTO = "S";

}
