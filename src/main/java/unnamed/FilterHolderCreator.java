/*
 * Serializes a FilterHolder, a container with one slot per filter kind, as a framed Parcel object.
 * Each slot is a nested Parcelable under its own id from 1 to 9, plus an int ˎ under id 1000, and
 * the reader hands each id to the matching type's CREATOR. Because LogicalFilter reads a list of
 * FilterHolder and NotFilter reads one, decoding a holder can recurse through those creators as
 * deep as the parcel nests.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.ComparisonFilter;
import com.google.android.gms.drive.query.internal.FieldOnlyFilter;
import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.FullTextSearchFilter;
import com.google.android.gms.drive.query.internal.HasFilter;
import com.google.android.gms.drive.query.internal.InFilter;
import com.google.android.gms.drive.query.internal.LogicalFilter;
import com.google.android.gms.drive.query.internal.MatchAllFilter;
import com.google.android.gms.drive.query.internal.NotFilter;
import com.google.android.gms.drive.query.internal.OwnedByMeFilter;

public class FilterHolderCreator implements Parcelable.Creator {
    /**
     * The id paired with each field here must match the type the reader decodes for that id: ˋ
     * goes under 1 and is read as ComparisonFilter, through ʼ under 9, read as OwnedByMeFilter.
     */
    public static void writeFilterHolder(FilterHolder holder, Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, holder.ˋ, flags, false);
        // The int is written second, after id 1, yet the reader finds it by id, so its position
        // does not matter.
        ParcelWriter.writeInt(parcel, 1000, holder.ˎ);
        ParcelWriter.writeParcelable(parcel, 2, holder.ॱ, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, holder.ˊ, flags, false);
        ParcelWriter.writeParcelable(parcel, 4, holder.ˏ, flags, false);
        ParcelWriter.writeParcelable(parcel, 5, holder.ʻ, flags, false);
        ParcelWriter.writeParcelable(parcel, 6, holder.ᐝ, flags, false);
        ParcelWriter.writeParcelable(parcel, 7, holder.ˊॱ, flags, false);
        ParcelWriter.writeParcelable(parcel, 8, holder.ʽ, flags, false);
        ParcelWriter.writeParcelable(parcel, 9, holder.ʼ, flags, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFilterHolder(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newFilterHolderArray(i);
    }

    public FilterHolder[] newFilterHolderArray(int i) {
        return new FilterHolder[i];
    }

    /**
     * Nine locals, one per slot, start at null; only slots whose ids appear are filled, and the
     * rest reach the constructor as null.
     */
    public FilterHolder readFilterHolder(Parcel parcel) {
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        ComparisonFilter comparisonFilter = null;
        FieldOnlyFilter fieldOnlyFilter = null;
        LogicalFilter logicalFilter = null;
        NotFilter notFilter = null;
        InFilter inFilter = null;
        MatchAllFilter matchAllFilter = null;
        HasFilter hasFilter = null;
        FullTextSearchFilter fullTextSearchFilter = null;
        OwnedByMeFilter ownedByMeFilter = null;
        int i = 0;
        while (parcel.dataPosition() < readObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            // A repeated id overwrites the earlier value, since the later read replaces the local.
            switch (ParcelReader.getFieldId(readFieldHeader)) {
                case 1000:
                    i = ParcelReader.readInt(parcel, readFieldHeader);
                    break;
                case 1:
                    comparisonFilter = ParcelReader.readParcelable(parcel, readFieldHeader, ComparisonFilter.CREATOR);
                    break;
                case 2:
                    fieldOnlyFilter = ParcelReader.readParcelable(parcel, readFieldHeader, FieldOnlyFilter.CREATOR);
                    break;
                case 3:
                    logicalFilter = ParcelReader.readParcelable(parcel, readFieldHeader, LogicalFilter.CREATOR);
                    break;
                case 4:
                    notFilter = ParcelReader.readParcelable(parcel, readFieldHeader, NotFilter.CREATOR);
                    break;
                case 5:
                    inFilter = ParcelReader.readParcelable(parcel, readFieldHeader, InFilter.CREATOR);
                    break;
                case 6:
                    matchAllFilter = ParcelReader.readParcelable(parcel, readFieldHeader, MatchAllFilter.CREATOR);
                    break;
                case 7:
                    hasFilter = ParcelReader.readParcelable(parcel, readFieldHeader, HasFilter.CREATOR);
                    break;
                case 8:
                    fullTextSearchFilter = ParcelReader.readParcelable(parcel, readFieldHeader, FullTextSearchFilter.CREATOR);
                    break;
                case 9:
                    ownedByMeFilter = ParcelReader.readParcelable(parcel, readFieldHeader, OwnedByMeFilter.CREATOR);
                    break;
                default:
                    // Ids outside 1 to 9 and 1000 are skipped without failing.
                    ParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        // Example: a parcel carrying only ids 1000 and 3 builds a holder with that int, a
        // LogicalFilter as the fourth argument and null in the other eight filter arguments.
        if (parcel.dataPosition() == readObjectHeader) {
            return new FilterHolder(i, comparisonFilter, fieldOnlyFilter, logicalFilter, notFilter, inFilter, matchAllFilter, hasFilter, fullTextSearchFilter, ownedByMeFilter);
        }
        // Thrown when reading a nested filter carried the position past this holder's end.
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + readObjectHeader, parcel);
    }
}
