// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import java.util.Collection;

public class wO implements u6c9.u2ca {
    public void ˏ(ue11.u2cb<wp.u2cb> callback) {
    }

    public void ˋ(ue11.u2cb<wp.u2cb> callback, String[] packageNames) {
    }

    public u6c9.u2ca ˊ(ue11.u2cb<wp.u2cb> callback, int i, String str) {
        return this;
    }

    public u6c9.u2ca ˎ(ue11.u2cb<wp.u2cb> callback, String name) {
        return this;
    }

    public void ˎ(ue11.u2cb<wp.u2cb> callback, Collection<String> names) {
    }
}
