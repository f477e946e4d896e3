/*
 * Converts DataSourcesResult objects to and from a Parcel as a tagged record: a typed list of
 * DataSource under id 1, a Status under id 2 and an int under id 1000. The Parcelable.Creator
 * methods delegate to readDataSourcesResult and newDataSourcesResultArray, and those must decode
 * exactly the ids writeToParcel writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.result.DataSourcesResult;

import java.util.ArrayList;

public class DataSourcesResultCreator
  implements Parcelable.Creator
{
  public static void writeToParcel(DataSourcesResult paramDataSourcesResult, Parcel paramParcel, int paramInt)
  {
    int i = ParcelWriter.beginObjectHeader(paramParcel);
    // The list goes through writeTypedList, so the reader must decode id 1 with readTypedList and
    // DataSource.CREATOR.
    ParcelWriter.writeTypedList(paramParcel, 1, paramDataSourcesResult.ˎ(), false);
    ParcelWriter.writeInt(paramParcel, 1000, paramDataSourcesResult.ˊ());
    ParcelWriter.writeParcelable(paramParcel, 2, paramDataSourcesResult.ॱ(), paramInt, false);
    ParcelWriter.finishObjectHeader(paramParcel, i);
  }
  
  @Override
  public Object[] newArray(int paramInt)
  {
    return newDataSourcesResultArray(paramInt);
  }
  
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readDataSourcesResult(paramParcel);
  }
  
  public DataSourcesResult readDataSourcesResult(Parcel paramParcel)
  {
    int i = ParcelReader.readHeader(paramParcel);
    int j = 0;
    // The list stays null if id 1 never appears; it is not replaced with an empty list.
    ArrayList localArrayList = null;
    Status localStatus = null;
    // The loop is bounded by the end position from the header. Fields come in any order, and
    // unknown ids are skipped by their own field header.
    while (paramParcel.dataPosition() < i)
    {
      int k = ParcelReader.readFieldHeader(paramParcel);
      switch (ParcelReader.getFieldId(k))
      {
      default: 
        ParcelReader.skipUnknownField(paramParcel, k);
        break;
      case 1: 
        localArrayList = ParcelReader.readTypedList(paramParcel, k, DataSource.CREATOR);
        break;
      case 2: 
        localStatus = ParcelReader.readParcelable(paramParcel, k, Status.CREATOR);
        break;
      case 1000: 
        j = ParcelReader.readInt(paramParcel, k);
      }
    }
    // Only an exact stop on i passes. A field that read past the end fails here rather than
    // yielding a partial result.
    if (paramParcel.dataPosition() != i) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + i, paramParcel);
    }
    return new DataSourcesResult(j, localArrayList, localStatus);
  }
  
  /**
   * The array has paramInt null slots for the caller to fill, and a negative paramInt throws
   * NegativeArraySizeException.
   */
  public DataSourcesResult[] newDataSourcesResultArray(int paramInt)
  {
    return new DataSourcesResult[paramInt];
  }
}
