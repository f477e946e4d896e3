/*
 * Holds one user-profile record that extends Rapporto with an index, identifiers, a status code
 * and text, and several flags, and lets Android pass it between components as a Parcel. The Parcel
 * constructor reads exactly what writeToParcel writes: first the Rapporto part, then these fields
 * in one fixed order, so both must change together. Equality and hashing rest on idRapportoPlus
 * alone, and isActive derives the active state from codStato.
 */
package it.zalravel.mobile.common.userprofile.services.output;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class RapportoPlus extends Rapporto implements Parcelable {

	private static final String CARD_IS_ACTIVE_CODE = "A";
	public static final String TIPOLOGIA_CC = "B";
	public static final String TIPOLOGIA_CONTO_CORRENTE = "T";
	public static final String ID_CHAT_RAPP_CARTA_CC = "CF";
	public static final String ID_CHAT_RAPP_BORSELLINO = "B";
	
	/**
	 * Android calls createFromParcel to rebuild an instance when unparcelling, so it must go
	 * through the Parcel constructor to keep the read order in step with writeToParcel.
	 */
	public static final Parcelable.Creator<RapportoPlus> CREATOR = new Parcelable.Creator<RapportoPlus>() {
		public RapportoPlus createFromParcel(Parcel in) {
			return new RapportoPlus(in);
		}

		public RapportoPlus[] newArray(int size) {
			return new RapportoPlus[size];
		}
	};

	/** declaring data members **/
	private int indice;
	private String idRapportoPlus;
	private String codStato;
	private String stato;
	private boolean principale;
	private boolean notifiche;
	private boolean visualizza;
	private String idMovRapp;
	private boolean muted;

	/**
	 * Reads the Rapporto fields first via super, then this class's fields in the same order
	 * writeToParcel writes them; booleans arrive as ints where only 1 means true, so any other
	 * value reads as false.
	 */
	public RapportoPlus(Parcel in) {
		super(in);
		indice = in.readInt();
		idRapportoPlus = in.readString();
		codStato = in.readString();
		stato = in.readString();
		principale = (in.readInt() == 1) ? true : false;
		notifiche = (in.readInt() == 1) ? true : false;
		visualizza = (in.readInt() == 1) ? true : false;
		idMovRapp = in.readString();
		muted = (in.readInt() == 1) ? true : false;
	}
	
	/** constructor */
	public RapportoPlus() {
		super();		
	}

	/** getters and setters */
	public int getIndice() {
		return indice;
	}

	public void setIndice(int indice) {
		this.indice = indice;
	}

	public String getIdRapportoPlus() {
		return idRapportoPlus;
	}

	public void setIdRapportoPlus(String idRapportoPlus) {
		this.idRapportoPlus = idRapportoPlus;
	}

	public String getCodStato() {
		return codStato;
	}

	public void setCodStato(String codStato) {
		this.codStato = codStato;
	}

	public String getStato() {
		return stato;
	}

	public void setStato(String stato) {
		this.stato = stato;
	}

	public boolean isPrincipale() {
		return principale;
	}

	public void setPrincipale(boolean principale) {
		this.principale = principale;
	}

	public boolean isNotifiche() {
		return notifiche;
	}

	public void setNotifiche(boolean notifiche) {
		this.notifiche = notifiche;
	}

	public boolean isVisualizza() {
		return visualizza;
	}

	public void setVisualizza(boolean visualizza) {
		this.visualizza = visualizza;
	}

	public String getIdMovRapp() {
		return idMovRapp;
	}

	public void setIdMovRapp(String idMovRapp) {
		this.idMovRapp = idMovRapp;
	}

	public boolean isMuted() {
		return muted;
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	/**
	 * Zero says the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		// Parent fields go first so that the Parcel constructor's super(in) consumes them before
		// the reads of this class's fields; each boolean is written as 1 or 0.
		super.writeToParcel(dest, arg1);
		dest.writeInt(indice);
		dest.writeString(idRapportoPlus);
		dest.writeString(codStato);
		dest.writeString(stato);
		dest.writeInt((principale) ? 1 : 0);
		dest.writeInt((notifiche) ? 1 : 0);
		dest.writeInt((visualizza) ? 1 : 0);
		dest.writeString(idMovRapp);
		dest.writeInt((muted) ? 1 : 0);
	}

	@Override
	public int hashCode() {
		// Hashes only idRapportoPlus, to match equals; a null id gives 31*1+0 = 31, and two
		// records with the same id share a hash whatever their other fields hold.
		int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((idRapportoPlus == null) ? 0 : idRapportoPlus.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so an instance of a subclass never equals a plain
		// RapportoPlus, even with the same id.
		if (getClass() != obj.getClass())
			return false;
		RapportoPlus other = (RapportoPlus) obj;
		// Two records with null ids are equal; otherwise the ids compare with String.equals.
		if (idRapportoPlus == null) {
			if (other.idRapportoPlus != null)
				return false;
		} else if (!idRapportoPlus.equals(other.idRapportoPlus))
			return false;
		return true;
	}

	public boolean isActive() {
		// A null codStato counts as inactive; the code is upper-cased with the default locale
		// first, so both "a" and "A" mean active.
		return codStato != null &&  CARD_IS_ACTIVE_CODE.equals(codStato.toUpperCase(Locale.getDefault()));
	}
}
