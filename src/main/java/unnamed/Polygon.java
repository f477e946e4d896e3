/*
 * Wraps an IPolygonDelegate, giving access to a polygon's outline points, holes, colours, stroke
 * width, z-index, geodesic flag and visibility. Each method is one forwarded call whose
 * RemoteException is rethrown as RemoteRuntimeException. Nothing is cached locally, so every
 * getter reflects the remote state at the time of the call. Equality and hashing are both decided
 * by the delegate.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Polygon {
    /**
     * The only state, fixed at construction.
     */
    private final IPolygonDelegate delegate;

    public Polygon(IPolygonDelegate delegate) {
        // The null check here lets every forwarding method use the delegate without a guard of its
        // own.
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
            // The list is passed as given; this wrapper neither copies nor checks the points.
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

    /**
     * The wildcard lets callers pass, for example, a List<ArrayList<LatLng>>; each inner list
     * describes one hole and is forwarded unchanged.
     */
    public void setHoles(List<? extends List<LatLng>> holes) {
        try {
            this.delegate.setHoles(holes);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public List<List<LatLng>> getHoles() {
        try {
            // Returns the list the delegate builds; to change the holes, call setHoles.
            return this.delegate.getHoles();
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

    /**
     * Colours are plain ints passed through unchanged; no format conversion happens here.
     */
    public void setStrokeColor(int color) {
        try {
            this.delegate.setStrokeColor(color);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public int getStrokeColor() {
        try {
            return this.delegate.getStrokeColor();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setFillColor(int color) {
        try {
            this.delegate.setFillColor(color);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public int getFillColor() {
        try {
            return this.delegate.getFillColor();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setStrokeWidth(float width) {
        try {
            this.delegate.setStrokeWidth(width);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public float getStrokeWidth() {
        try {
            return this.delegate.getStrokeWidth();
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

    public void setGeodesic(boolean geodesic) {
        try {
            // Forwarded only as a flag; how geodesic edges are drawn is left to the delegate.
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

    public void remove() {
        try {
            // Only the removal is forwarded; the wrapper keeps its delegate, so calls made
            // afterwards still reach the removed remote object.
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Null and objects of other types return false without a remote call.
        if (!(other instanceof Polygon)) {
            return false;
        }
        try {
            // Compares the underlying delegates remotely, not the wrapper identities.
            return this.delegate.equalsRemote(((Polygon) other).delegate);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    @Override
    public int hashCode() {
        try {
            // A remote hash, taken from the same delegate that equals uses.
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
