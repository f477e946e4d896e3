/*
 * Wraps an ICircleDelegate so callers can read and change a circle's centre, radius, stroke, fill,
 * z-index and visibility through plain Java methods. Every method makes one call on the delegate
 * and returns its result unchanged. A RemoteException is rethrown as the unchecked
 * RemoteRuntimeException. Equality and hashing are also answered by the delegate, so two Circle
 * wrappers compare equal when the remote side says their delegates are equal.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class Circle {
    /**
     * This is the only state, and it is final, so a Circle stays bound to one delegate for its
     * lifetime and reads always come from the remote side, not a local copy.
     */
    private final ICircleDelegate delegate;

    public Circle(ICircleDelegate delegate) {
        // The delegate is checked for null once, at construction, so later methods call it without
        // guards.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without a remote call.
        if (!(other instanceof Circle)) {
            return false;
        }
        try {
            // Passes the other wrapper's delegate, not the wrapper, so the comparison happens
            // between the underlying remote objects.
            return this.delegate.equalsRemote(((Circle) other).delegate);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    @Override
    public int hashCode() {
        try {
            // Taken from the delegate, the same source that equals uses; a failed call throws
            // instead of falling back to a local hash.
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public LatLng getCenter() {
        try {
            return this.delegate.getCenter();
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

    public double getRadius() {
        try {
            return this.delegate.getRadius();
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

    public float getStrokeWidth() {
        try {
            return this.delegate.getStrokeWidth();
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

    public boolean isVisible() {
        try {
            return this.delegate.isVisible();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void remove() {
        try {
            // Only the removal is forwarded; this wrapper keeps its delegate afterwards, so
            // further calls still go to the removed remote object.
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setCenter(LatLng center) {
        try {
            this.delegate.setCenter(center);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /**
     * Passed straight through; a negative or NaN radius is not checked here.
     */
    public void setRadius(double radius) {
        try {
            this.delegate.setRadius(radius);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setStrokeColor(int strokeColor) {
        try {
            this.delegate.setStrokeColor(strokeColor);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public void setStrokeWidth(float strokeWidth) {
        try {
            this.delegate.setStrokeWidth(strokeWidth);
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

    public void setVisible(boolean visible) {
        try {
            this.delegate.setVisible(visible);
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

    public void setFillColor(int fillColor) {
        try {
            this.delegate.setFillColor(fillColor);
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
