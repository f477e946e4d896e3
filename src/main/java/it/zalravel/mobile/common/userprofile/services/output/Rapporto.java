/*
 * Writes four strings to a Parcel in the order id, tipologia, idChatRapp, descrizione, and the
 * Parcel constructor, called by CREATOR, reads them back in the same order.
 * GetPositionsEnrollOutput parcels lists of these through CREATOR.
 */
package it.zalravel.mobile.common.userprofile.services.output;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank position (account or card): id, type, chat id and description. Parcelable, and the base
 * of RapportoPlus, which writes its own fields after these.
 */
public class Rapporto implements Parcelable {

	public static final Parcelable.Creator<Rapporto> CREATOR = new Parcelable.Creator<Rapporto>() {
		public Rapporto createFromParcel(Parcel in) {
			return new Rapporto(in);
		}

		public Rapporto[] newArray(int size) {
			return new Rapporto[size];
		}
	};

	/**
	 * id has a getter but no setter, so once it is read from a Parcel or filled at build time it
	 * cannot be changed through this class.
	 */
	private String id;
	private String tipologia;
	private String idChatRapp;
	private String descrizione;

	public Rapporto() {
		super();
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	public Rapporto(Parcel in) {
		id = in.readString();
		tipologia = in.readString();
		idChatRapp = in.readString();
		descrizione = in.readString();
	}

	public String getId() {
		return id;
	}

	public String getTipologia() {
		return tipologia;
	}

	public void setTipologia(String tipologia) {
		this.tipologia = tipologia;
	}

	public String getIdChatRapp() {
		return idChatRapp;
	}

	public void setIdChatRapp(String idChatRapp) {
		this.idChatRapp = idChatRapp;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A new field must go in the same place here and in the Parcel constructor: a Parcel is
		// read by position, not by name, so a mismatch shifts every later value.
		dest.writeString(id);
		dest.writeString(tipologia);
		dest.writeString(idChatRapp);
		dest.writeString(descrizione);
	}
}
