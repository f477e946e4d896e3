/*
 * Converts DailyTotalResult objects to and from a Parcel as a tagged record, with a Status under
 * id 1, a DataSet under id 2 and an int under id 1000. The Parcelable.Creator methods delegate to
 * newDailyTotalResultArray and readDailyTotalResult, which must decode the same ids that
 * writeToParcel writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.result.DailyTotalResult;

public class DailyTotalResultCreator
  implements Parcelable.Creator
{
  public static void writeToParcel(DailyTotalResult paramDailyTotalResult, Parcel paramParcel, int paramInt)
  {
    int i = ParcelWriter.beginObjectHeader(paramParcel);
    // paramInt is the flags value from the caller, passed on unchanged to each nested parcelable.
    ParcelWriter.writeParcelable(paramParcel, 1, paramDailyTotalResult.ॱ(), paramInt, false);
    ParcelWriter.writeInt(paramParcel, 1000, paramDailyTotalResult.ˏ());
    ParcelWriter.writeParcelable(paramParcel, 2, paramDailyTotalResult.ˊ(), paramInt, false);
    ParcelWriter.finishObjectHeader(paramParcel, i);
  }
  
  @Override
  public Object[] newArray(int paramInt)
  {
    return newDailyTotalResultArray(paramInt);
  }
  
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readDailyTotalResult(paramParcel);
  }
  
  public DailyTotalResult[] newDailyTotalResultArray(int paramInt)
  {
    return new DailyTotalResult[paramInt];
  }
  
  public DailyTotalResult readDailyTotalResult(Parcel paramParcel)
  {
    int i = ParcelReader.readHeader(paramParcel);
    int j = 0;
    Status localStatus = null;
    DataSet localDataSet = null;
    // Reading stops at the end position from the header, so each field is consumed in full or
    // skipped by its header. Ids this switch does not list, such as 3, go to default and are
    // skipped.
    while (paramParcel.dataPosition() < i)
    {
      int k = ParcelReader.readFieldHeader(paramParcel);
      switch (ParcelReader.getFieldId(k))
      {
      default: 
        ParcelReader.skipUnknownField(paramParcel, k);
        break;
      case 1: 
        localStatus = ParcelReader.readParcelable(paramParcel, k, Status.CREATOR);
        break;
      case 2: 
        localDataSet = ParcelReader.readParcelable(paramParcel, k, DataSet.CREATOR);
        break;
      case 1000: 
        j = ParcelReader.readInt(paramParcel, k);
      }
    }
    // Ending exactly on i is the only accepted outcome; any overrun from a field reader shows up
    // here as an exception.
    if (paramParcel.dataPosition() != i) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + i, paramParcel);
    }
    // The constructor takes the id-1000 int first, whatever order the fields arrived in.
    return new DailyTotalResult(j, localStatus, localDataSet);
  }
}
