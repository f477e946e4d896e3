/*
 * Presents DataHolder rows as Moment objects; each get creates a new MomentEntityBuffer bound to
 * the requested row index.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public final class MomentBuffer extends DataBuffer {

    public MomentBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public Object get(int i) {
        return getMoment(i);
    }

    public Moment getMoment(int i) {
        return new MomentEntityBuffer(super.mDataHolder, i);
    }
}
