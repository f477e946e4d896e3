/*
 * Wraps an IPolylineDelegate so a line on the map can be read and edited: its points, width,
 * colour, z-index, geodesic flag and visibility. Every method forwards one call and rethrows
 * RemoteException as RemoteRuntimeException. Equality and hashing are also decided remotely.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Polyline {
    /**
     * Bound once in the constructor; getters read through it at the time of the call instead of
     * keeping copies.
     */
    private final IPolylineDelegate delegate;

    public Polyline(IPolylineDelegate delegate) {
        // The null check at construction means the forwarding methods need no guard of their own.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public String getId() {
        try {
            return this.delegate.getId();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setPoints(List<LatLng> points) {
        try {
            // The caller's list goes to the delegate as it is; this wrapper neither copies nor
            // checks it, so an empty list is forwarded too.
            this.delegate.setPoints(points);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public List<LatLng> getPoints() {
        try {
            return this.delegate.getPoints();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setWidth(float width) {
        try {
            // The width is forwarded unchanged; negative values are not checked in this wrapper.
            this.delegate.setWidth(width);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public float getWidth() {
        try {
            return this.delegate.getWidth();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /**
     * The colour is a plain int, forwarded unchanged.
     */
    public void setColor(int color) {
        try {
            this.delegate.setColor(color);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public int getColor() {
        try {
            return this.delegate.getColor();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Null and objects of other types return false before any remote call.
        if (!(other instanceof Polyline)) {
            return false;
        }
        try {
            // Compares the two underlying delegates remotely.
            return this.delegate.equalsRemote(((Polyline) other).delegate);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    @Override
    public int hashCode() {
        try {
            // Taken from the delegate, the same source that equals consults.
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setVisible(boolean visible) {
        try {
            this.delegate.setVisible(visible);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public boolean isVisible() {
        try {
            return this.delegate.isVisible();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setGeodesic(boolean geodesic) {
        try {
            this.delegate.setGeodesic(geodesic);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public boolean isGeodesic() {
        try {
            return this.delegate.isGeodesic();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setZIndex(float zIndex) {
        try {
            this.delegate.setZIndex(zIndex);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public float getZIndex() {
        try {
            return this.delegate.getZIndex();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void remove() {
        try {
            // Only the removal is forwarded; the wrapper keeps its delegate, so later calls still
            // go to the removed remote object.
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
