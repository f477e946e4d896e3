/*
 * Converts DataTypeResult objects to and from a Parcel as a tagged record: a Status under id 1, a
 * DataType under id 3 and an int under id 1000. The Parcelable.Creator methods delegate to
 * newDataTypeResultArray and readDataTypeResult, which decode those same ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.DataTypeResult;

public class DataTypeResultCreator
  implements Parcelable.Creator
{
  public static void writeToParcel(DataTypeResult paramDataTypeResult, Parcel paramParcel, int paramInt)
  {
    int i = ParcelWriter.beginObjectHeader(paramParcel);
    ParcelWriter.writeParcelable(paramParcel, 1, paramDataTypeResult.ॱ(), paramInt, false);
    ParcelWriter.writeInt(paramParcel, 1000, paramDataTypeResult.ˋ());
    // The DataType uses id 3, not 2, so the reader's case labels must use 3 as well.
    ParcelWriter.writeParcelable(paramParcel, 3, paramDataTypeResult.ˊ(), paramInt, false);
    ParcelWriter.finishObjectHeader(paramParcel, i);
  }
  
  @Override
  public Object[] newArray(int paramInt)
  {
    return newDataTypeResultArray(paramInt);
  }
  
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readDataTypeResult(paramParcel);
  }
  
  public DataTypeResult[] newDataTypeResultArray(int paramInt)
  {
    return new DataTypeResult[paramInt];
  }
  
  public DataTypeResult readDataTypeResult(Parcel paramParcel)
  {
    int i = ParcelReader.readHeader(paramParcel);
    int j = 0;
    Status localStatus = null;
    DataType localDataType = null;
    // Dispatch is by id, so field order does not matter. Id 2 has no case and, like any unlisted
    // id, is skipped by the default branch.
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
      case 3: 
        localDataType = ParcelReader.readParcelable(paramParcel, k, DataType.CREATOR);
        break;
      case 1000: 
        j = ParcelReader.readInt(paramParcel, k);
      }
    }
    // Finishing beyond i means a field read overran the record, and this raises it rather than
    // return a partial object.
    if (paramParcel.dataPosition() != i) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + i, paramParcel);
    }
    // Fields absent from the parcel arrive here as 0 or null.
    return new DataTypeResult(j, localStatus, localDataType);
  }
}
