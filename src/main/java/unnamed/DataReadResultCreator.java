/*
 * Converts DataReadResult objects to and from a Parcel as a tagged record of seven fields. Ids 1
 * and 3 are generic lists, ids 6 and 7 are typed lists, id 2 is a Status, and ids 5 and 1000 are
 * ints. readDataReadResult gathers each field into a local and builds the result once the header's
 * end is reached. The Parcelable.Creator methods only delegate to the typed helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.RawBucket;
import com.google.android.gms.fitness.data.RawDataSet;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;

public class DataReadResultCreator
  implements Parcelable.Creator
{
  public static void writeToParcel(DataReadResult paramDataReadResult, Parcel paramParcel, int paramInt)
  {
    int i = ParcelWriter.beginObjectHeader(paramParcel);
    // Ids 1 and 3 go through writeList, and ids 6 and 7 through writeTypedList. The reader must
    // use the matching call for each id, or the bytes will not line up.
    ParcelWriter.writeList(paramParcel, 1, paramDataReadResult.ʽ(), false);
    ParcelWriter.writeInt(paramParcel, 1000, paramDataReadResult.ˊ());
    ParcelWriter.writeParcelable(paramParcel, 2, paramDataReadResult.ॱ(), paramInt, false);
    ParcelWriter.writeList(paramParcel, 3, paramDataReadResult.ʻ(), false);
    ParcelWriter.writeInt(paramParcel, 5, paramDataReadResult.ˋ());
    ParcelWriter.writeTypedList(paramParcel, 6, paramDataReadResult.ᐝ(), false);
    ParcelWriter.writeTypedList(paramParcel, 7, paramDataReadResult.ʼ(), false);
    ParcelWriter.finishObjectHeader(paramParcel, i);
  }
  
  @Override
  public Object[] newArray(int paramInt)
  {
    return newDataReadResultArray(paramInt);
  }
  
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readDataReadResult(paramParcel);
  }
  
  public DataReadResult[] newDataReadResultArray(int paramInt)
  {
    return new DataReadResult[paramInt];
  }
  
  public DataReadResult readDataReadResult(Parcel paramParcel)
  {
    int i = ParcelReader.readHeader(paramParcel);
    int j = 0;
    // These two lists exist before the loop because readList fills them in place. If ids 1 or 3
    // are absent, the result gets an empty list rather than null.
    ArrayList<RawDataSet> localArrayList1 = new ArrayList<>();
    Status localStatus = null;
    ArrayList<RawBucket> localArrayList2 = new ArrayList<>();
    int k = 0;
    // Unlike ids 1 and 3, the typed lists for ids 6 and 7 stay null when their ids are absent, so
    // users of the result cannot assume all four lists are non-null.
    ArrayList localList1 = null;
    ArrayList localList2 = null;
    while (paramParcel.dataPosition() < i)
    {
      int m = ParcelReader.readFieldHeader(paramParcel);
      switch (ParcelReader.getFieldId(m))
      {
      // The writer never uses id 4, so an id-4 field, if present, is skipped here along with any
      // other unlisted id.
      default: 
        ParcelReader.skipUnknownField(paramParcel, m);
        break;
      case 1: 
        // The class loader of this creator class is passed on, and the list's element classes are
        // resolved through it.
        ParcelReader.readList(paramParcel, m, localArrayList1, getClass().getClassLoader());
        break;
      case 2: 
        localStatus = ParcelReader.readParcelable(paramParcel, m, Status.CREATOR);
        break;
      case 3: 
        ParcelReader.readList(paramParcel, m, localArrayList2, getClass().getClassLoader());
        break;
      case 5: 
        k = ParcelReader.readInt(paramParcel, m);
        break;
      case 6: 
        localList1 = ParcelReader.readTypedList(paramParcel, m, DataSource.CREATOR);
        break;
      case 7: 
        localList2 = ParcelReader.readTypedList(paramParcel, m, DataType.CREATOR);
        break;
      case 1000: 
        j = ParcelReader.readInt(paramParcel, m);
      }
    }
    // A field that overreads leaves the position past i; the loop then exits and this check
    // reports it.
    if (paramParcel.dataPosition() != i) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + i, paramParcel);
    }
    // Argument order is 1000, 1, 2, 3, 5, 6, 7, which is not the order the writer used, so a new
    // field must be added in both places by id.
    return new DataReadResult(j, localArrayList1, localStatus, localArrayList2, k, localList1, localList2);
  }
}
