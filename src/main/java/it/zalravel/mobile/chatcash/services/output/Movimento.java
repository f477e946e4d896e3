/*
 * Read-only bean for one movement: it has no setters, so its fields stay null unless they are
 * filled reflectively when the object is built from data.
 */
package it.zalravel.mobile.chatcash.services.output;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One movement of an account: date and time, signed amount and description.
 */
public class Movimento {

	/**
	 * The operation time is held twice, as a Date and as separate date and time strings.
	 */
	private Date timestampOperazione;
	private String dataOperazione;
	private String oraOperazione;
	private BigDecimal importo;
	/**
	 * The sign is a string kept apart from the BigDecimal amount, so read both to know the
	 * movement's direction.
	 */
	private String segno;
	private String descrizione;

	public Date getTimestampOperazione() {
		return timestampOperazione;
	}

	public String getDataOperazione() {
		return dataOperazione;
	}

	public String getOraOperazione() {
		return oraOperazione;
	}

	public BigDecimal getImporto() {
		return importo;
	}

	public String getSegno() {
		return segno;
	}

	public String getDescrizione() {
		return descrizione;
	}
}
