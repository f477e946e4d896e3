/*
 * Converts DataStatsResult objects to and from a Parcel as a tagged record: a Status under id 1, a
 * typed list under id 2 and an int under id 1000. Each list element is decoded by
 * DataSourceStatsResult.CREATOR. The Parcelable.Creator methods only delegate to
 * readDataStatsResult and newDataStatsResultArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.result.DataSourceStatsResult;
import com.google.android.gms.fitness.result.DataStatsResult;

import java.util.ArrayList;

public class DataStatsResultCreator
  implements Parcelable.Creator
{
  public static void writeToParcel(DataStatsResult paramDataStatsResult, Parcel paramParcel, int paramInt)
  {
    // Everything written before finishObjectHeader falls inside this record's bounds, and the
    // reader uses those bounds to know where to stop.
    int i = ParcelWriter.beginObjectHeader(paramParcel);
    ParcelWriter.writeParcelable(paramParcel, 1, paramDataStatsResult.ॱ(), paramInt, false);
    ParcelWriter.writeInt(paramParcel, 1000, paramDataStatsResult.ˎ());
    ParcelWriter.writeTypedList(paramParcel, 2, paramDataStatsResult.ˋ(), false);
    ParcelWriter.finishObjectHeader(paramParcel, i);
  }
  
  @Override
  public Object[] newArray(int paramInt)
  {
    return newDataStatsResultArray(paramInt);
  }
  
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readDataStatsResult(paramParcel);
  }
  
  public DataStatsResult readDataStatsResult(Parcel paramParcel)
  {
    int i = ParcelReader.readHeader(paramParcel);
    int j = 0;
    Status localStatus = null;
    // This list stays null when id 2 is absent, and the Status stays null when id 1 is absent.
    ArrayList localArrayList = null;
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
        // Each element is read by the nested creator, which must consume exactly its own bytes, or
        // the later position check fails.
        localArrayList = ParcelReader.readTypedList(paramParcel, k, DataSourceStatsResult.CREATOR);
        break;
      case 1000: 
        j = ParcelReader.readInt(paramParcel, k);
      }
    }
    // If the loop exits past i, for instance end 64 with the position at 72, this throws instead
    // of returning the object.
    if (paramParcel.dataPosition() != i) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + i, paramParcel);
    }
    // The constructor takes the id-1000 int first, then the Status and the list.
    return new DataStatsResult(j, localStatus, localArrayList);
  }
  
  public DataStatsResult[] newDataStatsResultArray(int paramInt)
  {
    return new DataStatsResult[paramInt];
  }
}
