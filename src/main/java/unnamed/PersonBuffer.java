/*
 * Exposes DataHolder rows as Person objects. The constructor decides once whether rows are decoded
 * as PersonEntity parcels or wrapped as PersonRef views.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.plus.internal.model.people.PersonEntity;

public final class PersonBuffer extends DataBuffer {

    private final ParcelableBuffer<PersonEntity> persons;

    public PersonBuffer(DataHolder dataHolder) {
        super(dataHolder);
        // Parcel decoding is used only when zzpZ() returns a Bundle whose IsSafeParcelable flag is
        // true; a missing key counts as false.
        if(dataHolder.zzpZ() != null && dataHolder.zzpZ().getBoolean("com.google.android.gms.plus.IsSafeParcelable", false))
            persons = new ParcelableBuffer<PersonEntity>(dataHolder, PersonEntity.CREATOR);
        else
            persons = null;
    }

    @Override
    public Object get(int i) {
        return getPerson(i);
    }

    public Person getPerson(int i) {
        // In the PersonRef case, each call creates a new view for row i.
        return persons != null ? persons.get(i) : new PersonRef(super.mDataHolder, i);
    }
}
