// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public class ListenerRef<L> {
    private final L listener;

    public ListenerRef(L listener) {
        this.listener = listener;
    }
}
