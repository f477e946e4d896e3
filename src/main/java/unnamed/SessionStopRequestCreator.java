/*
 * Converts SessionStopRequest objects to and from a Parcel as a tagged record: Strings under ids
 * 1, 2 and 4, a binder under id 3 and an int under id 1000. writeToParcel emits them inside one
 * object header. readSessionStopRequest rebuilds the request from whichever ids appear before that
 * header's end. The Parcelable.Creator methods only delegate.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.request.SessionStopRequest;

public class SessionStopRequestCreator
  implements Parcelable.Creator
{
  public static void writeToParcel(SessionStopRequest paramSessionStopRequest, Parcel paramParcel, int paramInt)
  {
    int i = ParcelWriter.beginObjectHeader(paramParcel);
    // Three of the fields are Strings, so they are told apart only by ids 1, 2 and 4. A changed id
    // on either side would silently swap the values.
    ParcelWriter.writeString(paramParcel, 1, paramSessionStopRequest.ॱ(), false);
    ParcelWriter.writeInt(paramParcel, 1000, paramSessionStopRequest.ˎ());
    ParcelWriter.writeString(paramParcel, 2, paramSessionStopRequest.ˋ(), false);
    ParcelWriter.writeBinder(paramParcel, 3, paramSessionStopRequest.ˏ(), false);
    ParcelWriter.writeString(paramParcel, 4, paramSessionStopRequest.ˊ(), false);
    ParcelWriter.finishObjectHeader(paramParcel, i);
  }
  
  @Override
  public Object[] newArray(int paramInt)
  {
    return newSessionStopRequestArray(paramInt);
  }
  
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return readSessionStopRequest(paramParcel);
  }
  
  public SessionStopRequest[] newSessionStopRequestArray(int paramInt)
  {
    return new SessionStopRequest[paramInt];
  }
  
  public SessionStopRequest readSessionStopRequest(Parcel paramParcel)
  {
    int i = ParcelReader.readHeader(paramParcel);
    int j = 0;
    String str1 = null;
    String str2 = null;
    IBinder localIBinder = null;
    String str3 = null;
    // Dispatch is by id and not by place. Each String stays null and the int stays 0 when its id
    // is absent, and unknown ids are skipped.
    while (paramParcel.dataPosition() < i)
    {
      int k = ParcelReader.readFieldHeader(paramParcel);
      switch (ParcelReader.getFieldId(k))
      {
      default: 
        ParcelReader.skipUnknownField(paramParcel, k);
        break;
      case 1: 
        str1 = ParcelReader.readString(paramParcel, k);
        break;
      case 2: 
        str2 = ParcelReader.readString(paramParcel, k);
        break;
      case 3: 
        // The binder is read with readBinder to match writeBinder on the writing side.
        localIBinder = ParcelReader.readBinder(paramParcel, k);
        break;
      case 4: 
        str3 = ParcelReader.readString(paramParcel, k);
        break;
      case 1000: 
        j = ParcelReader.readInt(paramParcel, k);
      }
    }
    // Overreading leaves the position beyond i, for example end 88 at position 92, and this check
    // turns that into an exception.
    if (paramParcel.dataPosition() != i) {
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + i, paramParcel);
    }
    // The constructor order is 1000, 1, 2, 3, 4, so str1, str2 and str3 map to ids 1, 2 and 4.
    return new SessionStopRequest(j, str1, str2, localIBinder, str3);
  }
}
