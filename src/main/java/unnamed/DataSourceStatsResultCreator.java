/*
 * Converts DataSourceStatsResult objects to and from a Parcel as a tagged record. It holds a
 * DataSource under id 1, three longs under ids 2, 4 and 5, a boolean under id 3 and an int under
 * id 1000. Unlike the getter-based creators, writeToParcel reads the object's fields directly.
 * readDataSourceStatsResult rebuilds the object from whichever ids appear before the header's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.result.DataSourceStatsResult;

public class DataSourceStatsResultCreator
  implements Parcelable.Creator
{
  public static void writeToParcel(DataSourceStatsResult paramDataSourceStatsResult, Parcel paramParcel, int paramInt)
  {
    int i = ParcelWriter.beginObjectHeader(paramParcel);
    ParcelWriter.writeParcelable(paramParcel, 1, paramDataSourceStatsResult.ॱ, paramInt, false);
    ParcelWriter.writeInt(paramParcel, 1000, paramDataSourceStatsResult.ˏ);
    // Ids 2, 4 and 5 all carry longs, so only the id tells them apart. Swapping two ids in either
    // direction would silently swap the values.
    ParcelWriter.writeLong(paramParcel, 2, paramDataSourceStatsResult.ˋ);
    ParcelWriter.writeBoolean(paramParcel, 3, paramDataSourceStatsResult.ˊ);
    ParcelWriter.writeLong(paramParcel, 4, paramDataSourceStatsResult.ˎ);
    ParcelWriter.writeLong(paramParcel, 5, paramDataSourceStatsResult.ʽ);
    ParcelWriter.finishObjectHeader(paramParcel, i);
  }
  
  @Override
  public Object[] newArray(int paramInt)
  {
    return newDataSourceStatsResultArray(paramInt);
  }
  
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readDataSourceStatsResult(paramParcel);
  }
  
  public DataSourceStatsResult[] newDataSourceStatsResultArray(int paramInt)
  {
    return new DataSourceStatsResult[paramInt];
  }
  
  public DataSourceStatsResult readDataSourceStatsResult(Parcel paramParcel)
  {
    int i = ParcelReader.readHeader(paramParcel);
    int j = 0;
    DataSource localDataSource = null;
    // Each long defaults to 0 and the boolean to false. An object read from a parcel that lacks
    // those ids looks the same as one that stored 0 or false.
    long l1 = 0L;
    boolean bool = false;
    long l2 = 0L;
    long l3 = 0L;
    // Reading dispatches by id, so the writer's order 1, 1000, 2, 3, 4, 5 is not required. Any id
    // beyond 5 other than 1000 is skipped by default.
    while (paramParcel.dataPosition() < i)
    {
      int k = ParcelReader.readFieldHeader(paramParcel);
      switch (ParcelReader.getFieldId(k))
      {
      default: 
        ParcelReader.skipUnknownField(paramParcel, k);
        break;
      case 1: 
        localDataSource = ParcelReader.readParcelable(paramParcel, k, DataSource.CREATOR);
        break;
      case 2: 
        l1 = ParcelReader.readLong(paramParcel, k);
        break;
      case 3: 
        bool = ParcelReader.readBoolean(paramParcel, k);
        break;
      case 4: 
        l2 = ParcelReader.readLong(paramParcel, k);
        break;
      case 5: 
        l3 = ParcelReader.readLong(paramParcel, k);
        break;
      case 1000: 
        j = ParcelReader.readInt(paramParcel, k);
      }
    }
    // An overrun past the header end, for example end 96 with the position at 100, is raised here
    // instead of being returned.
    if (paramParcel.dataPosition() != i) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + i, paramParcel);
    }
    // The constructor order is 1000, 1, 2, 3, 4, 5, so l1, l2 and l3 map to ids 2, 4 and 5.
    return new DataSourceStatsResult(j, localDataSource, l1, bool, l2, l3);
  }
}
