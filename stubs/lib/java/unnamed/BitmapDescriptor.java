// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

public final class BitmapDescriptor {
    private final IObjectWrapper remoteObject;
    public BitmapDescriptor(IObjectWrapper remoteObject) {
        this.remoteObject = remoteObject;
    }
    public IObjectWrapper getRemoteObject() {
        return remoteObject;
    }
}
