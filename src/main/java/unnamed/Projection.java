/*
 * Converts between screen points and geographic LatLng values, and reports the visible region, by
 * calling a remote IProjectionDelegate. Points cross the boundary wrapped by ObjectWrapper and
 * come back unwrapped. Any RemoteException is rethrown as the unchecked RemoteRuntimeException.
 */
package unnamed;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection
{
    private final IProjectionDelegate delegate;

    /**
     * Package-private, so instances are only built within this package around an existing
     * delegate.
     */
    Projection(IProjectionDelegate delegate)
    {
        this.delegate = delegate;
    }

    public LatLng fromScreenLocation(Point point)
    {
        try
        {
            return delegate.fromScreenLocation(ObjectWrapper.wrap(point));
        }
        catch (RemoteException e)
        {
            throw new RemoteRuntimeException(e);
        }
    }

    public Point toScreenLocation(LatLng latLng)
    {
        try
        {
            // The remote result is an opaque wrapper, so it is unwrapped and cast back to Point.
            return (Point)ObjectWrapper.unwrap(delegate.toScreenLocation(latLng));
        }
        catch (RemoteException e)
        {
            throw new RemoteRuntimeException(e);
        }
    }

    public VisibleRegion getVisibleRegion()
    {
        try
        {
            return delegate.getVisibleRegion();
        }
        catch (RemoteException e)
        {
            throw new RemoteRuntimeException(e);
        }
    }
}
