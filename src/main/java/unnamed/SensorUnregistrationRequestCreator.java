/*
 * Converts SensorUnregistrationRequest objects to and from a Parcel as a tagged record. It holds
 * binders under ids 1 and 3, a PendingIntent under id 2, a String under id 4 and an int under id
 * 1000. writeToParcel writes them inside one object header. readSensorUnregistrationRequest
 * gathers whichever ids appear before the header's end and passes them to the constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.request.SensorUnregistrationRequest;

public class SensorUnregistrationRequestCreator
  implements Parcelable.Creator
{
  public static void writeToParcel(SensorUnregistrationRequest paramSensorUnregistrationRequest, Parcel paramParcel, int paramInt)
  {
    int i = ParcelWriter.beginObjectHeader(paramParcel);
    // Ids 1 and 3 are both binders, so only the id keeps them apart. Exchanging them on one side
    // would swap the two values without any error.
    ParcelWriter.writeBinder(paramParcel, 1, paramSensorUnregistrationRequest.ˎ(), false);
    ParcelWriter.writeInt(paramParcel, 1000, paramSensorUnregistrationRequest.ॱ());
    ParcelWriter.writeParcelable(paramParcel, 2, paramSensorUnregistrationRequest.ˏ(), paramInt, false);
    // A binder is written with writeBinder, not writeParcelable, so the reader must use readBinder
    // for ids 1 and 3.
    ParcelWriter.writeBinder(paramParcel, 3, paramSensorUnregistrationRequest.ˋ(), false);
    ParcelWriter.writeString(paramParcel, 4, paramSensorUnregistrationRequest.ˊ(), false);
    ParcelWriter.finishObjectHeader(paramParcel, i);
  }
  
  @Override
  public Object[] newArray(int paramInt)
  {
    return newSensorUnregistrationRequestArray(paramInt);
  }
  
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readSensorUnregistrationRequest(paramParcel);
  }
  
  public SensorUnregistrationRequest[] newSensorUnregistrationRequestArray(int paramInt)
  {
    return new SensorUnregistrationRequest[paramInt];
  }
  
  public SensorUnregistrationRequest readSensorUnregistrationRequest(Parcel paramParcel)
  {
    int i = ParcelReader.readHeader(paramParcel);
    int j = 0;
    IBinder localIBinder1 = null;
    PendingIntent localPendingIntent = null;
    IBinder localIBinder2 = null;
    String str = null;
    // Each value keeps its default of 0 or null unless its id appears. Any id other than 1 to 4
    // and 1000 is skipped by the default branch.
    while (paramParcel.dataPosition() < i)
    {
      int k = ParcelReader.readFieldHeader(paramParcel);
      switch (ParcelReader.getFieldId(k))
      {
      default: 
        ParcelReader.skipUnknownField(paramParcel, k);
        break;
      case 1: 
        localIBinder1 = ParcelReader.readBinder(paramParcel, k);
        break;
      case 2: 
        // The PendingIntent is decoded by its own CREATOR, which must consume exactly its field's
        // bytes for the final position check to pass.
        localPendingIntent = ParcelReader.readParcelable(paramParcel, k, PendingIntent.CREATOR);
        break;
      case 3: 
        localIBinder2 = ParcelReader.readBinder(paramParcel, k);
        break;
      case 4: 
        str = ParcelReader.readString(paramParcel, k);
        break;
      case 1000: 
        j = ParcelReader.readInt(paramParcel, k);
      }
    }
    // An overrun leaves the position past i, for example end 120 at position 128, and is reported
    // here.
    if (paramParcel.dataPosition() != i) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + i, paramParcel);
    }
    // The constructor order is 1000, 1, 2, 3, 4, which matches localIBinder1 to id 1 and
    // localIBinder2 to id 3.
    return new SensorUnregistrationRequest(j, localIBinder1, localPendingIntent, localIBinder2, str);
  }
}
