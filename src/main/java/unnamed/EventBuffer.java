/*
 * Wraps a DataHolder as a buffer of events; each get builds a new EventRef over the shared holder
 * at that row.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.event.Event;
import com.google.android.gms.games.event.EventRef;

public final class EventBuffer extends DataBuffer {
        public EventBuffer(DataHolder holder) {
        super(holder);
    }

    @Override
    public Object get(int position) {
        return getEvent(position);
    }

    public Event getEvent(int position) {
        return new EventRef(dataHolder, position);
    }
}
