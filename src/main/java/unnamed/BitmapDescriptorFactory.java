/*
 * Builds BitmapDescriptor values for map markers and images by forwarding each request to one
 * static IBitmapDescriptorFactoryDelegate. initialize must run before any factory method, because
 * getFactory checks the stored delegate with the message "IBitmapDescriptorFactory is not
 * initialized". Each factory method asks the delegate for a remote object and wraps it in a new
 * BitmapDescriptor. A checked RemoteException becomes the unchecked RemoteRuntimeException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.RemoteException;

public final class BitmapDescriptorFactory {
    /**
     * Hue values in degrees around the colour wheel, for use with defaultMarker(float); for
     * example, HUE_BLUE is 240 and HUE_ROSE is 330.
     */
    public static final float HUE_AZURE = 210.0f;
    public static final float HUE_BLUE = 240.0f;
    public static final float HUE_CYAN = 180.0f;
    public static final float HUE_GREEN = 120.0f;
    public static final float HUE_MAGENTA = 300.0f;
    public static final float HUE_ORANGE = 30.0f;
    public static final float HUE_RED = 0.0f;
    public static final float HUE_ROSE = 330.0f;
    public static final float HUE_VIOLET = 270.0f;
    public static final float HUE_YELLOW = 60.0f;
    /**
     * Static, so one delegate serves every factory method in the process once it is set.
     */
    private static IBitmapDescriptorFactoryDelegate factory;

    private BitmapDescriptorFactory() {
    }

    // Only the first delegate passed in is kept.
    public static void initialize(IBitmapDescriptorFactoryDelegate delegate) {
        if (factory == null) {
            // After a null argument, factory is still unset, so a later call to initialize can
            // still store a delegate.
            factory = Preconditions.checkNotNull(delegate);
        }
    }

    private static IBitmapDescriptorFactoryDelegate getFactory() {
        // Every factory method goes through this check, so an uninitialized factory is reported
        // here with this message before any delegate call is tried.
        return Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
    }

    public static BitmapDescriptor defaultMarker() {
        try {
            return new BitmapDescriptor(getFactory().defaultMarker());
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    /**
     * The hue is forwarded unchanged, with no range check here; for example, 400f reaches the
     * delegate as 400f.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        try {
            return new BitmapDescriptor(getFactory().defaultMarkerWithHue(hue));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public static BitmapDescriptor fromAsset(String assetName) {
        try {
            return new BitmapDescriptor(getFactory().fromAsset(assetName));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public static BitmapDescriptor fromFile(String fileName) {
        try {
            return new BitmapDescriptor(getFactory().fromFile(fileName));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public static BitmapDescriptor fromPath(String absolutePath) {
        try {
            return new BitmapDescriptor(getFactory().fromPath(absolutePath));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        try {
            return new BitmapDescriptor(getFactory().fromResource(resourceId));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        try {
            return new BitmapDescriptor(getFactory().fromBitmap(image));
        } catch (RemoteException e) {
            throw new RemoteRuntimeException(e);
        }
    }
}
