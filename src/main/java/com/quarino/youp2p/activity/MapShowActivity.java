/*
 * Lets the user pick a position to hand back to the calling activity: either their own location or
 * one of the venues found around it. onCreate sets up the map and reads the last known location
 * from one provider. If it finds one, it centres the map on it, enables the position button and
 * asks the place service for nearby venues. The location listener does the same work on the first
 * fix and then unregisters itself. onListPlacesSuccess fills the list, and a list click or a
 * button click, made only while a network connection is up, stores "message" and "gpsPosition"
 * extras as the result and finishes. When runtime permissions are missing, the check runs both
 * from the SecurityException in onCreate and from onResume. It either asks the system for the
 * permissions or offers an exit dialog, while permissionShowing keeps a second prompt from opening
 * before onRequestPermissionsResult clears it.
 */
package com.quarino.youp2p.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.adapter.ListPlacesAdapter;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.extra.services.callbacks.ListPlacesCallback;
import it.zalravel.mobile.common.extra.services.output.ListPlacesOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.List;

import unnamed.CameraFactory;
import unnamed.CameraUpdate;
import unnamed.ExtraServiceProvider;
import unnamed.MapController;
import unnamed.MapFragment;

/**
 * The annotation covers the API 23 permission methods checkSelfPermission,
 * shouldShowRequestPermissionRationale and requestPermissions, which are called directly on the
 * activity below.
 */
@TargetApi(23)
public class MapShowActivity extends FragmentActivity implements ListPlacesCallback,
        ConfirmAlertDialogCallback
{

    private LocationManager locationManager;
    /**
     * Map controller taken from the layout's map fragment; its camera is moved by onCreate, by the
     * location listener and by venue clicks.
     */
    private MapController googleMap;
    /**
     * Last known location or the first fix from the listener; the position button reads it on
     * click, and its listener is attached only once this is non-null.
     */
    private Location currentLocation;
    /**
     * Provider name picked in onCreate and reused for requestLocationUpdates; it stays null when
     * neither provider is enabled.
     */
    private String typePosition = null;
    private LatLng finalPosition;
    private Button myPosition;
    private Context ctx;
    private ConnectivityManager cm;
    /**
     * Venue list from the last successful place search; list click positions index into it because
     * the adapter is built from the same list.
     */
    private List<ListPlacesOutput.Venue> venues;
    private ListView listPlaces;
    private boolean gps_enabled;
    private boolean network_enabled;
    /**
     * Set before any permission prompt or exit dialog is shown and cleared only in
     * onRequestPermissionsResult, so onCreate and onResume cannot open a second prompt over a
     * pending one.
     */
    private boolean permissionShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try
        {
            // Window features must be requested before setContentView adds content, otherwise
            // Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_maps);
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            this.ctx = this;
            myPosition = (Button) findViewById(R.id.my_position);
            listPlaces = (ListView) findViewById(R.id.list_places);
            BitmapFactory.decodeResource(getResources(), R.drawable.posizione_utente);
            googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map))
                    .getMap();
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(true);

            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            googleMap.getUiSettings().setRotateGesturesEnabled(true);

            // Wide starting view at zoom 4, shown until a real location replaces it at zoom 15.
            CameraUpdate center = CameraFactory.newLatLngZoom(new LatLng(42.3388943, 12.9978045), 4);
            googleMap.moveCamera(center);
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // The network provider is preferred over GPS when both are on. If neither is enabled,
            // typePosition stays null, no updates are requested and the user is told to turn
            // location on.
            if (network_enabled)
            {
                currentLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                typePosition = LocationManager.NETWORK_PROVIDER;
            } else if (gps_enabled)
            {
                currentLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                typePosition = LocationManager.GPS_PROVIDER;
            }
            if (currentLocation != null)
            {
                CameraUpdate myPositionCamera = CameraFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(),
                        currentLocation.getLongitude()), 15);
                googleMap.moveCamera(myPositionCamera);
                // The button gets its listener only here and in the location listener, so clicks
                // before a location is known do nothing.
                myPosition.setOnClickListener(sendingOwnPosition());
                listPlacesAround(currentLocation);

                // Zero time and distance thresholds deliver every fix, but the listener removes
                // itself after the first one.
                locationManager.requestLocationUpdates(typePosition, 0, 0, locationListener);
            } else if (typePosition != null)
                locationManager.requestLocationUpdates(typePosition, 0, 0, locationListener);
            else
                AlertUtils.show(this, getString(R.string.dialog_alert), getString(R.string.location_disabled));

        } catch (SecurityException e)
        {
            // Location calls throw SecurityException when permissions are missing; the same check
            // then runs as in onResume, and the flag set here makes the following onResume skip
            // it.
            String[] missingPermissionsForHigherVersion = Utils.getMissingPermission(getBaseContext(), Build.VERSION.SDK_INT, true);
            if (missingPermissionsForHigherVersion.length > 0 && !permissionShowing)
            {
                permissionShowing = true;
                boolean permission = true;
                for (int i = 0; i < missingPermissionsForHigherVersion.length; i++)
                {
                    // The loop succeeds for a permission when nothing was refused before (the splash
                    // remembers a refusal), when a rationale may be shown or when the permission is
                    // already granted. Any other permission clears the flag and ends the loop, and the
                    // exit dialog is shown instead of the system request.
                    if (!PreferencesManager.getInstance(this).permissionsAlreadyDenied() || shouldShowRequestPermissionRationale(missingPermissionsForHigherVersion[i]) || (!(shouldShowRequestPermissionRationale(missingPermissionsForHigherVersion[i])) && (checkSelfPermission(missingPermissionsForHigherVersion[i]) == PackageManager.PERMISSION_GRANTED)))
                    {
                    } else
                    {
                        permission = false;
                        break;
                    }
                }

                if (!permission)
                {
                    // This activity is the dialog callback, so confirming runs pressOk and leaves
                    // through MainActivity.
                    AlertUtils.showConfirmOperation(this, getString(R.string.dialog_alert), getString(R.string.permission_dialog_message), this, false);
                } else
                    requestPermissions(missingPermissionsForHigherVersion, 0);
            }

        } catch (Exception e)
        {
            // Any other failure during setup ends the activity as cancelled with an empty result
            // intent.
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        }
    }

    /**
     * Takes a View so it can serve as a click handler, and only delegates to onBackPressed.
     */
    public void pressBack(View v)
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * One-shot listener: it handles the first fix the same way onCreate handles a last known
     * location, then unregisters.
     */
    private final LocationListener locationListener = new LocationListener()
    {
        @Override
        public void onLocationChanged(Location location)
        {
            currentLocation = new Location(location);
            currentLocation.setLatitude(location.getLatitude());
            currentLocation.setLongitude(location.getLongitude());
            // The same coordinates as a LatLng, used to centre the camera at zoom 15.
            finalPosition = new LatLng(location.getLatitude(), location.getLongitude());
            CameraUpdate myPositionCamera = CameraFactory.newLatLngZoom(finalPosition, 15);
            googleMap.moveCamera(myPositionCamera);

            myPosition.setOnClickListener(sendingOwnPosition());
            listPlacesAround(currentLocation);
            // Only the first fix is used; later movement does not update the map, the result or
            // the venue list.
            locationManager.removeUpdates(locationListener);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
        }

        @Override
        public void onProviderEnabled(String provider)
        {
        }

        @Override
        public void onProviderDisabled(String provider)
        {
        }
    };

    /** Asks for the venues within a kilometre of the location, which onListPlacesSuccess lists. */
    private void listPlacesAround(Location location)
    {
        // Coordinates go to the service as decimal strings, for example a latitude of 45.5 becomes
        // "45.5"; the answer comes back to onListPlacesSuccess or onListPlacesFailed on this
        // activity.
        ExtraServiceProvider.getInstance(this).getListPlacesService().getListPlaces(String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()), "1000", this);
    }

    /**
     * Builds the handler that returns the user's own position, with an empty "message" extra.
     */
    View.OnClickListener sendingOwnPosition()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Connectivity is checked on every click; without an active or connecting network
                // an alert is shown and the activity stays open.
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())
                {
                    DialogUtils.show(ctx);
                    Intent i = new Intent();
                    i.putExtra("message", "");
                    // Format is latitude;longitude followed by five empty fields, for example
                    // 45.5;9.2;;;;;
                    i.putExtra("gpsPosition", currentLocation.getLatitude() + ";" + currentLocation.getLongitude() + ";;;;;");
                    setResult(RESULT_OK, i);
                    finish();
                    DialogUtils.hide();
                } else
                {
                    AlertUtils.show(ctx, "Attenzione", ctx.getResources().getString(R.string.servizio_error_missing_connection));
                }
            }
        };
    }

    private AdapterView.OnItemClickListener sendPosition()
    {
        return new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Same connectivity check as the position button; without a network the venue is
                // not returned.
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())
                {
                    googleMap.clear();
                    // The clicked position indexes venues directly, relying on the adapter showing
                    // venues in list order.
                    CameraUpdate camera = CameraFactory.newLatLngZoom(new LatLng(venues.get(position).getLocation().getLat(), venues.get(position).getLocation().getLng()), 15);
                    googleMap.animateCamera(camera);
                    Intent i = new Intent();
                    i.putExtra("message", venues.get(position).getName());
                    // Same gpsPosition format as the own-position result, built from the venue's
                    // coordinates, with the venue name as the message.
                    i.putExtra("gpsPosition", venues.get(position).getLocation().getLat() + ";" + venues.get(position).getLocation().getLng() + ";;;;;");
                    setResult(RESULT_OK, i);
                    finish();
                } else
                {
                    AlertUtils.show(ctx, "Attenzione", ctx.getResources().getString(R.string.dialog_error_missing_connection));
                }
            }
        };
    }


    @Override
    public void onListPlacesSuccess(ListPlacesOutput listPlacesOutput)
    {
        // Replaces the venue list; a later search overwrites it together with the adapter.
        venues = listPlacesOutput.getResponse().getVenues();
        ListPlacesAdapter lpa = new ListPlacesAdapter(ctx, venues);
        listPlaces.setAdapter(lpa);
        // List clicks are handled only once venues exist, so sendPosition never runs with venues
        // still null.
        listPlaces.setOnItemClickListener(sendPosition());
    }

    @Override
    public void onListPlacesFailed(ErrorBean errorBean)
    {
        // A failed search only shows the error; the list keeps its previous content, if any.
        AlertUtils.showAlert(this, getResources().getString(R.string.dialog_error_title), errorBean);
    }


    //Alla pressione di Ok si torna alla MainActivity con la richiesta di uscita (EXIT)
    @Override
    public void pressOk()
    {
        Intent i = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task, this one
        // included.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("EXIT", true);
        this.startActivity(i);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // onResume repeats the permission check so a return from settings or a denied request is
        // caught; the flag stops it from duplicating a prompt opened in onCreate.
        String[] missingPermissionsForHigherVersion = Utils.getMissingPermission(getBaseContext(), Build.VERSION.SDK_INT, true);
        if (missingPermissionsForHigherVersion.length > 0 && !permissionShowing)
        {
            permissionShowing = true;
            boolean permission = true;
            for (int i = 0; i < missingPermissionsForHigherVersion.length; i++)
            {
                if (!PreferencesManager.getInstance(this).permissionsAlreadyDenied() || shouldShowRequestPermissionRationale(missingPermissionsForHigherVersion[i]) || (!(shouldShowRequestPermissionRationale(missingPermissionsForHigherVersion[i])) && (checkSelfPermission(missingPermissionsForHigherVersion[i]) == PackageManager.PERMISSION_GRANTED)))
                {
                } else
                {
                    permission = false;
                    break;
                }
            }

            if (!permission)
            {
                // Same exit dialog as in onCreate, with this activity as the callback.
                AlertUtils.showConfirmOperation(this, getString(R.string.dialog_alert), getString(R.string.permission_dialog_message), this, false);
            } else
                requestPermissions(missingPermissionsForHigherVersion, 0);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Cleared first so the next onResume may prompt again.
        permissionShowing = false;
        boolean checkSel = true;
        // A single denied entry sends the user out through MainActivity. Empty arrays, as from an
        // interrupted request, leave checkSel true and lead to recreate.
        for (int i = 0; i < permissions.length; i++)
        {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
            {
                checkSel = false;
            }
        }
        if (!checkSel)
        {
            Intent i = new Intent(this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("EXIT", true);
            this.startActivity(i);
        } else
        {
            // The setup in onCreate stopped at the missing permissions; it runs again now that
            // they are granted.
            recreate();
        }
        // The superclass is notified after the activity has already chosen between exit and
        // recreate.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
