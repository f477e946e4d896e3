/*
 * Converts SessionUnregistrationRequest objects to and from a Parcel as a tagged record: a
 * PendingIntent under id 1, a binder under id 2, a String under id 3 and an int under id 1000.
 * writeToParcel emits them within one object header. readSessionUnregistrationRequest collects
 * fields by id until that header's end, then calls the constructor. The Parcelable.Creator methods
 * only delegate to the typed helpers.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.request.SessionUnregistrationRequest;

public class SessionUnregistrationRequestCreator
  implements Parcelable.Creator
{
  public static void writeToParcel(SessionUnregistrationRequest paramSessionUnregistrationRequest, Parcel paramParcel, int paramInt)
  {
    int i = ParcelWriter.beginObjectHeader(paramParcel);
    // The PendingIntent is written as a nested parcelable with the caller's flags, so the reader
    // decodes it with PendingIntent.CREATOR.
    ParcelWriter.writeParcelable(paramParcel, 1, paramSessionUnregistrationRequest.ˏ(), paramInt, false);
    ParcelWriter.writeInt(paramParcel, 1000, paramSessionUnregistrationRequest.ˎ());
    ParcelWriter.writeBinder(paramParcel, 2, paramSessionUnregistrationRequest.ॱ(), false);
    ParcelWriter.writeString(paramParcel, 3, paramSessionUnregistrationRequest.ˊ(), false);
    ParcelWriter.finishObjectHeader(paramParcel, i);
  }
  
  @Override
  public Object[] newArray(int paramInt)
  {
    return newSessionUnregistrationRequestArray(paramInt);
  }
  
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readSessionUnregistrationRequest(paramParcel);
  }
  
  public SessionUnregistrationRequest[] newSessionUnregistrationRequestArray(int paramInt)
  {
    // Every slot starts null, and a negative paramInt throws NegativeArraySizeException.
    return new SessionUnregistrationRequest[paramInt];
  }
  
  public SessionUnregistrationRequest readSessionUnregistrationRequest(Parcel paramParcel)
  {
    int i = ParcelReader.readHeader(paramParcel);
    int j = 0;
    PendingIntent localPendingIntent = null;
    IBinder localIBinder = null;
    String str = null;
    // Reading is bounded by the header's end. Fields may come in any order, and an id with no
    // case, such as 4, is skipped rather than rejected.
    while (paramParcel.dataPosition() < i)
    {
      int k = ParcelReader.readFieldHeader(paramParcel);
      switch (ParcelReader.getFieldId(k))
      {
      default: 
        ParcelReader.skipUnknownField(paramParcel, k);
        break;
      case 1: 
        localPendingIntent = ParcelReader.readParcelable(paramParcel, k, PendingIntent.CREATOR);
        break;
      case 2: 
        // The binder is read with readBinder to match writeBinder, and it stays null if id 2 is
        // absent.
        localIBinder = ParcelReader.readBinder(paramParcel, k);
        break;
      case 3: 
        str = ParcelReader.readString(paramParcel, k);
        break;
      case 1000: 
        j = ParcelReader.readInt(paramParcel, k);
      }
    }
    // An exact stop on i is required. A field that overran, for example end 72 with the position
    // at 76, is reported here.
    if (paramParcel.dataPosition() != i) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + i, paramParcel);
    }
    // The constructor order is 1000, 1, 2, 3, and absent ids pass 0 or null.
    return new SessionUnregistrationRequest(j, localPendingIntent, localIBinder, str);
  }
}
