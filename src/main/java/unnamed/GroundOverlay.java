/*
 * Wraps an IGroundOverlayDelegate that stands for an image laid on the map, exposing its position,
 * size, bounds, bearing, z-index, transparency and visibility. Each method forwards one call to
 * the delegate and rethrows RemoteException as RemoteRuntimeException. The class keeps no local
 * state beyond the delegate. Images cross to the delegate as the remote objects inside
 * BitmapDescriptor, and equality and hash codes are answered by the delegate.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GroundOverlay {
    /**
     * Set once in the constructor; every getter reads through it, so values reflect the remote
     * side at the time of the call.
     */
    private final IGroundOverlayDelegate delegate;

    public GroundOverlay(IGroundOverlayDelegate delegate) {
        // The null check at construction means the forwarding methods need no checks of their own.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    @Override
    public boolean equals(Object other) {
        // Null and objects of other types return false locally, without a remote call.
        if (!(other instanceof GroundOverlay)) {
            return false;
        }
        try {
            // Compares the two delegates on the remote side rather than the wrapper references.
            return this.delegate.equalsRemote(((GroundOverlay) other).delegate);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    @Override
    public int hashCode() {
        try {
            // Delegated, so hashing uses the same remote object that equals compares.
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public String getId() {
        try {
            return this.delegate.getId();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public LatLng getPosition() {
        try {
            return this.delegate.getPosition();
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

    public float getHeight() {
        try {
            return this.delegate.getHeight();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /**
     * Bounds and position are separate delegate calls; this wrapper does not derive one from the
     * other.
     */
    public LatLngBounds getBounds() {
        try {
            return this.delegate.getBounds();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public float getBearing() {
        try {
            return this.delegate.getBearing();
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

    public float getTransparency() {
        try {
            return this.delegate.getTransparency();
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

    public void remove() {
        try {
            // The wrapper is still usable as an object after removal; later calls still reach the
            // same delegate.
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setBearing(float bearing) {
        try {
            this.delegate.setBearing(bearing);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setBounds(LatLngBounds bounds) {
        try {
            this.delegate.setBounds(bounds);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setImage(BitmapDescriptor image) {
        try {
            // getRemoteObject unwraps the descriptor; a null image throws NullPointerException
            // here, before any remote call is made.
            this.delegate.setImage(image.getRemoteObject());
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setDimensions(float width, float height) {
        try {
            // The two-argument form maps to the delegate's setDimensionsWithHeight, so both width
            // and height are set explicitly.
            this.delegate.setDimensionsWithHeight(width, height);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setDimensions(float width) {
        try {
            // The one-argument form maps to the delegate's setDimensions and passes only the
            // width, leaving the height to the delegate.
            this.delegate.setDimensions(width);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setPosition(LatLng position) {
        try {
            this.delegate.setPosition(position);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setTransparency(float transparency) {
        try {
            // Forwarded unchanged; nothing is clamped here, so out-of-range values reach the
            // delegate as given.
            this.delegate.setTransparency(transparency);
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

    public void setZIndex(float zIndex) {
        try {
            this.delegate.setZIndex(zIndex);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
