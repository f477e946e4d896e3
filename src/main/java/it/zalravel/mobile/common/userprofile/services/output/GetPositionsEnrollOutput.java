/*
 * Holds a list of Rapporto and moves it through a Parcel. writeToParcel writes the list with
 * writeTypedList, and the Parcel constructor, reached through CREATOR, reads it back into the
 * existing list with Rapporto.CREATOR.
 */
package it.zalravel.mobile.common.userprofile.services.output;

import android.os.Parcel;
import android.os.Parcelable;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank positions the user can choose from. Parcelable, so the selection screen gets it in its
 * arguments.
 */
public class GetPositionsEnrollOutput implements Parcelable, DataWrapperOutput {

	public static final Parcelable.Creator<GetPositionsEnrollOutput> CREATOR = new Parcelable.Creator<GetPositionsEnrollOutput>() {
		public GetPositionsEnrollOutput createFromParcel(Parcel in) {
			return new GetPositionsEnrollOutput(in);
		}

		public GetPositionsEnrollOutput[] newArray(int size) {
			return new GetPositionsEnrollOutput[size];
		}
	};

	/**
	 * Initialised here so that the Parcel constructor has a list to fill.
	 */
	private List<Rapporto> positions = new ArrayList<Rapporto>();

	public GetPositionsEnrollOutput() {
	}

	public GetPositionsEnrollOutput(Parcel parcel) {
		// Must stay in step with writeTypedList in writeToParcel.
		parcel.readTypedList(positions, Rapporto.CREATOR);
	}

	public List<Rapporto> getPositions() {
		return positions;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeTypedList(positions);
	}
}
