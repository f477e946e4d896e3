/*
 * Converts SessionStartRequest objects to and from a Parcel as a tagged record: a Session under id
 * 1, a binder under id 2, a String under id 3 and an int under id 1000. writeToParcel emits them
 * inside one object header. readSessionStartRequest reads fields by id until the end that header
 * records. The Parcelable.Creator methods only delegate to the typed helpers.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionStartRequest;

public class SessionStartRequestCreator
  implements Parcelable.Creator
{
  public static void writeToParcel(SessionStartRequest paramSessionStartRequest, Parcel paramParcel, int paramInt)
  {
    int i = ParcelWriter.beginObjectHeader(paramParcel);
    // paramInt is the caller's flags value, and it is passed only to the nested Session write.
    ParcelWriter.writeParcelable(paramParcel, 1, paramSessionStartRequest.ˏ(), paramInt, false);
    ParcelWriter.writeInt(paramParcel, 1000, paramSessionStartRequest.ˋ());
    ParcelWriter.writeBinder(paramParcel, 2, paramSessionStartRequest.ˊ(), false);
    ParcelWriter.writeString(paramParcel, 3, paramSessionStartRequest.ˎ(), false);
    ParcelWriter.finishObjectHeader(paramParcel, i);
  }
  
  @Override
  public Object[] newArray(int paramInt)
  {
    return newSessionStartRequestArray(paramInt);
  }
  
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readSessionStartRequest(paramParcel);
  }
  
  public SessionStartRequest[] newSessionStartRequestArray(int paramInt)
  {
    return new SessionStartRequest[paramInt];
  }
  
  public SessionStartRequest readSessionStartRequest(Parcel paramParcel)
  {
    int i = ParcelReader.readHeader(paramParcel);
    int j = 0;
    Session localSession = null;
    IBinder localIBinder = null;
    String str = null;
    // The loop is bounded by the header's end position, and each field is found by id, so the
    // writer's order 1, 1000, 2, 3 is not required.
    while (paramParcel.dataPosition() < i)
    {
      int k = ParcelReader.readFieldHeader(paramParcel);
      switch (ParcelReader.getFieldId(k))
      {
      default: 
        // An unlisted id, such as 4, is skipped by its own field header so that reading can
        // continue past it.
        ParcelReader.skipUnknownField(paramParcel, k);
        break;
      case 1: 
        localSession = ParcelReader.readParcelable(paramParcel, k, Session.CREATOR);
        break;
      case 2: 
        localIBinder = ParcelReader.readBinder(paramParcel, k);
        break;
      case 3: 
        str = ParcelReader.readString(paramParcel, k);
        break;
      case 1000: 
        j = ParcelReader.readInt(paramParcel, k);
      }
    }
    // A stop past i means a field reader consumed more than the record holds, and this throws
    // instead of returning.
    if (paramParcel.dataPosition() != i) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + i, paramParcel);
    }
    // Ids absent from the parcel reach the constructor as 0 or null, in the order 1000, 1, 2, 3.
    return new SessionStartRequest(j, localSession, localIBinder, str);
  }
}
