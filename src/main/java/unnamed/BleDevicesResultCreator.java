/*
 * Converts BleDevicesResult objects to and from a Parcel as a tagged record. writeToParcel puts
 * each value under a numeric field id between beginObjectHeader and finishObjectHeader.
 * readBleDevicesResult walks those ids back into constructor arguments. The Parcelable.Creator
 * methods only delegate to the typed helpers, so the two directions must agree on ids and value
 * types but not on order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.result.BleDevicesResult;

import java.util.ArrayList;

public class BleDevicesResultCreator
  implements Parcelable.Creator
{
  public static void writeToParcel(BleDevicesResult paramBleDevicesResult, Parcel paramParcel, int paramInt)
  {
    // The position returned here goes to finishObjectHeader at the end, so every field write must
    // sit between these two calls.
    int i = ParcelWriter.beginObjectHeader(paramParcel);
    ParcelWriter.writeTypedList(paramParcel, 1, paramBleDevicesResult.ˎ(), false);
    ParcelWriter.writeInt(paramParcel, 1000, paramBleDevicesResult.ˋ());
    ParcelWriter.writeParcelable(paramParcel, 2, paramBleDevicesResult.ॱ(), paramInt, false);
    ParcelWriter.finishObjectHeader(paramParcel, i);
  }
  
  @Override
  public Object[] newArray(int paramInt)
  {
    return newBleDevicesResultArray(paramInt);
  }
  
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readBleDevicesResult(paramParcel);
  }
  
  public BleDevicesResult[] newBleDevicesResultArray(int paramInt)
  {
    return new BleDevicesResult[paramInt];
  }
  
  public BleDevicesResult readBleDevicesResult(Parcel paramParcel)
  {
    int i = ParcelReader.readHeader(paramParcel);
    int j = 0;
    ArrayList localArrayList = null;
    Status localStatus = null;
    // Fields are matched by id, not by place, so the writer's order 1, 1000, 2 reads back fine. An
    // id absent from the parcel leaves its default of 0 or null.
    while (paramParcel.dataPosition() < i)
    {
      int k = ParcelReader.readFieldHeader(paramParcel);
      switch (ParcelReader.getFieldId(k))
      {
      default: 
        ParcelReader.skipUnknownField(paramParcel, k);
        break;
      case 1: 
        localArrayList = ParcelReader.readTypedList(paramParcel, k, BleDevice.CREATOR);
        break;
      case 2: 
        localStatus = ParcelReader.readParcelable(paramParcel, k, Status.CREATOR);
        break;
      case 1000: 
        j = ParcelReader.readInt(paramParcel, k);
      }
    }
    // If a field read runs past the end, say end 80 with the position left at 84, the loop stops
    // and this throws rather than return a partly read object.
    if (paramParcel.dataPosition() != i) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + i, paramParcel);
    }
    return new BleDevicesResult(j, localArrayList, localStatus);
  }
}
