/*
 * Binds to a remote place detection service and forwards current-place lookups and place reports
 * to it. The nested factory fills in defaults for missing package names and options, then builds
 * the client. The client's constructor captures the default locale and the settings' account in
 * one PlacesParams, and every later request carries that object. reportPlace and findPlaces reach
 * the service through getConnectedService, so both need a connected service. The descriptor, start
 * action and stub conversion tell the base class which binder interface to attach to.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.places.internal.PlacesParams;

import java.util.Locale;

public class PlaceDetectionClient
        extends BaseServiceClient implements Api.Client
{

    private final Locale locale;
    /**
     * Built once in the constructor and sent unchanged with every request, so a locale change
     * after construction is not reflected.
     */
    private final PlacesParams params;

    public PlaceDetectionClient(Context context, Looper looper, ClientSettings clientSettings, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener, String clientPackageName, String callingPackageName, PlacesOptions placesOptions)
    {
        super(context, looper, 67, connectionCallbacks, connectionFailedListener, clientSettings);
        locale = Locale.getDefault();
        String accountName;
        // With no account in the settings, the params carry a null account name rather than
        // failing.
        if (clientSettings.getAccount() != null)
        {
            accountName = clientSettings.getAccount().name;
        } else
        {
            accountName = null;
        }
        params = new PlacesParams(clientPackageName, locale, accountName, placesOptions.name, callingPackageName);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder)
    {
        return getService(binder);
    }

    @Override
    protected String getServiceDescriptor()
    {
        return "com.google.android.gms.location.places.internal.IGooglePlaceDetectionService";
    }

    public void reportPlace(PlaceCallbacks callbacks, PlaceReport placeReport)
            throws RemoteException
    {
        // Only the report is checked; a null callbacks object is passed to the service as is.
        Preconditions.checkNotNull(placeReport);
        ((PlaceDetectionService)getConnectedService()).reportDeviceAtPlace(placeReport, params, callbacks);
    }

    @Override
    protected String getStartServiceAction()
    {
        return "com.google.android.gms.location.places.PlaceDetectionApi";
    }

    public void findPlaces(PlaceCallbacks placeCallbacks, PlaceFilter placeFilter)
            throws RemoteException
    {
        // A null filter is replaced by the filter returned from PlaceFilter.ˊ() before the remote
        // call.
        if (placeFilter == null)
        {
            placeFilter = PlaceFilter.ˊ();
        }
        ((PlaceDetectionService)getConnectedService()).getCurrentPlace(placeFilter, params, placeCallbacks);
    }

    protected PlaceDetectionService getService(IBinder binder)
    {
        return PlaceDetectionService.Stub.asInterface(binder);
    }

    public static class PlaceDetectionClientFactory
            implements Api.ClientBuilder
    {

        private final String accountName;
        private final String clientPackageName;

        @Override
        public int getPriority()
        {
            // Returns Integer.MAX_VALUE, 2147483647.
            return 0x7fffffff;
        }

        @Override
        public Api.Client createClient(Context context, Looper looper, ClientSettings clientSettings, Object arg, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener)
        {
            // The untyped arg must be a PlacesOptions or null; any other type throws
            // ClassCastException here.
            return createClientImpl(context, looper, clientSettings, (PlacesOptions)arg, connectionCallbacks, connectionFailedListener);
        }

        public PlaceDetectionClient createClientImpl(Context context, Looper looper, ClientSettings clientSettings, PlacesOptions placesOptions, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener)
        {
            Object obj = clientPackageName;
            Object obj2 = obj;
            // Each missing value falls back to a default: both string values become the context's
            // package name when null, and null options become a freshly built default
            // PlacesOptions. For example, a factory made with (null, null) yields a client whose
            // params hold the package name in both slots.
            if (obj == null)
            {
                obj2 = context.getPackageName();
            }
            obj = accountName;
            Object obj1 = obj;
            if (obj == null)
            {
                obj1 = context.getPackageName();
            }
            obj = placesOptions;
            if (placesOptions == null)
            {
                obj = (new PlacesOptions.Builder()).build();
            }
            return new PlaceDetectionClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener, ((String) (obj2)), ((String) (obj1)), ((PlacesOptions) (obj)));
        }

        public PlaceDetectionClientFactory(String s, String s1)
        {
            // The first argument supplies the client package name and the second the value passed
            // to the client as callingPackageName; either may be null and is defaulted in
            // createClientImpl.
            clientPackageName = s;
            accountName = s1;
        }
    }

}
