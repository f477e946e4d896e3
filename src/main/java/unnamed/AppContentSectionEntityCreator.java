/*
 * Writes and reads AppContentSectionEntity through a Parcel as tagged fields. Each value is
 * written under a numeric field id, and the writes sit between an object header opened at the
 * start and closed at the end. Reading walks the fields up to the header's end position and
 * dispatches on each id. Ids it does not know are skipped, so a parcel with extra fields still
 * loads. Every field id written here must match a case in readFromParcel, and id 1000 carries the
 * version code.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.appcontent.AppContentActionEntity;
import com.google.android.gms.games.appcontent.AppContentAnnotationEntity;
import com.google.android.gms.games.appcontent.AppContentCardEntity;
import com.google.android.gms.games.appcontent.AppContentSectionEntity;

import java.util.ArrayList;

/**
 * Creator for AppContentSectionEntity.
 */
public class AppContentSectionEntityCreator implements Parcelable.Creator {
    /**
     * Writes eleven fields, with id 1000 second, out of numeric order. Write order does not matter
     * to the reader because it dispatches by id; only the pairing of ids with the reader's cases
     * does.
     */
    public static void writeToParcel(AppContentSectionEntity entity, Parcel outParcel, int flags) {
        // The returned position goes to finishObjectHeader on the last line, so these two calls
        // must enclose every field write.
        int dataPos = ParcelWriter.beginObjectHeader(outParcel);
        ParcelWriter.writeTypedList(outParcel, 1, entity.ˊ(), false);
        ParcelWriter.writeInt(outParcel, 1000, entity.ॱˋ());
        ParcelWriter.writeTypedList(outParcel, 3, entity.ˏ(), false);
        ParcelWriter.writeString(outParcel, 4, entity.ॱ(), false);
        ParcelWriter.writeBundle(outParcel, 5, entity.ʻ(), false);
        ParcelWriter.writeString(outParcel, 6, entity.ᐝ(), false);
        ParcelWriter.writeString(outParcel, 7, entity.ॱˊ(), false);
        ParcelWriter.writeString(outParcel, 8, entity.ˏॱ(), false);
        ParcelWriter.writeString(outParcel, 9, entity.ʽ(), false);
        ParcelWriter.writeString(outParcel, 10, entity.ˎ(), false);
        ParcelWriter.writeTypedList(outParcel, 14, entity.ˋ(), false);
        ParcelWriter.finishObjectHeader(outParcel, dataPos);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Hands off to the typed reader; the return type is Object because the raw
        // Parcelable.Creator interface is implemented.
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        // Hands off to newTypedArray, so the array really has the entity's element type.
        return newTypedArray(size);
    }

    public AppContentSectionEntity[] newTypedArray(int size) {
        return new AppContentSectionEntity[size];
    }

    public AppContentSectionEntity readFromParcel(Parcel inParcel) {
        // spec is compared with dataPosition, so it acts as the parcel position where this
        // object's data ends.
        int spec = ParcelReader.readObjectHeader(inParcel);
        // Each field starts at null or 0, and an id missing from the parcel reaches the
        // constructor with that default; for example, a parcel without id 1000 yields versionCode
        // 0.
        ArrayList actions = null;
        int versionCode = 0;
        ArrayList cards = null;
        String id = null;
        Bundle extraData = null;
        String iconImageUrl = null;
        String iconUrl = null;
        String title = null;
        String description = null;
        String sectionType = null;
        ArrayList annotations = null;
        while (inParcel.dataPosition() < spec) {
            // getFieldId extracts the id from this header value, and the full value is passed on
            // to each read call.
            int pos = ParcelReader.readFieldHeader(inParcel);
            switch(ParcelReader.getFieldId(pos)) {
                case 1:
                    actions = ParcelReader.readTypedList(inParcel, pos,
                            AppContentActionEntity.CREATOR);
                    break;
                case 3:
                    cards = ParcelReader.readTypedList(inParcel, pos,
                            AppContentCardEntity.CREATOR);
                    break;
                case 4:
                    id = ParcelReader.readString(inParcel, pos);
                    break;
                case 5:
                    extraData = ParcelReader.readBundle(inParcel, pos);
                    break;
                case 6:
                    iconImageUrl = ParcelReader.readString(inParcel, pos);
                    break;
                case 7:
                    iconUrl = ParcelReader.readString(inParcel, pos);
                    break;
                case 8:
                    title = ParcelReader.readString(inParcel, pos);
                    break;
                case 9:
                    description = ParcelReader.readString(inParcel, pos);
                    break;
                case 10:
                    sectionType = ParcelReader.readString(inParcel, pos);
                    break;
                case 14:
                    annotations = ParcelReader.readTypedList(inParcel, pos,
                            AppContentAnnotationEntity.CREATOR);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(inParcel, pos);
                    break;
                default:
                    // Unknown ids are skipped, not rejected, so older readers tolerate fields
                    // added later.
                    ParcelReader.skipUnknownField(inParcel, pos);
                    break;
            }
        }
        // The loop stops once the position reaches or passes spec, so any inequality here means a
        // read ran beyond this object's end.
        if (inParcel.dataPosition() != spec) {
            throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + spec,
                    inParcel);
        }
        // The constructor takes versionCode first, so its argument order differs from the field id
        // order.
        return new AppContentSectionEntity(versionCode, actions, cards, id, extraData, iconImageUrl,
                iconUrl, title, description, sectionType, annotations);
    }
}
