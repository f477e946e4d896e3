/*
 * Carries a list of RapportoPlus positions plus one flag, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the flag and then the list, and the Parcel
 * constructor reads them back in that same order. The only constructor takes a Parcel, so every
 * new instance needs one.
 */
package it.zalravel.mobile.common.userprofile.services.output;

import android.os.Parcel;
import android.os.Parcelable;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.ArrayList;
import java.util.List;

public class GetPositionsPlusOutput implements Parcelable, DataWrapperOutput {

	private List<RapportoPlus> rapportoPlusList = new ArrayList<RapportoPlus>();

	private boolean flagEnableAll;

	public boolean isFlagEnableAll() {
		return flagEnableAll;
	}

	public void setFlagEnableAll(boolean flagEnableAll) {
		this.flagEnableAll = flagEnableAll;
	}

	public List<RapportoPlus> getRapportoPlusList() {
		return rapportoPlusList;
	}

	public void setRapportoPlusList(List<RapportoPlus> rapportoPlusList) {
		this.rapportoPlusList = rapportoPlusList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Encodes the boolean as 1 or 0; on reading, only 1 counts as true.
		parcel.writeInt(this.flagEnableAll == true ? 1 : 0);
		parcel.writeTypedList(this.rapportoPlusList);

	}
	
	public GetPositionsPlusOutput(Parcel parcel){
		// read in the same order as writeToParcel
		flagEnableAll = parcel.readInt() == 1 ? true : false;
		// Fills the list created by the field initializer, which runs before this constructor
		// body; without that initializer, readTypedList would receive null.
		parcel.readTypedList(rapportoPlusList, RapportoPlus.CREATOR);
	}

	public static final Parcelable.Creator<GetPositionsPlusOutput> CREATOR = new Parcelable.Creator<GetPositionsPlusOutput>() {
		@Override
		public GetPositionsPlusOutput createFromParcel(Parcel parcel) {
			return new GetPositionsPlusOutput(parcel);
		}

		@Override
		public GetPositionsPlusOutput[] newArray(int size) {
			return new GetPositionsPlusOutput[size];
		}
	};

}
