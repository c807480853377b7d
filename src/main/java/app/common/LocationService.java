/*
 * Reads a last known device location once, when constructed with a context, trying the network
 * provider first and falling back to GPS when the network gives no fix. getmLocation records
 * whether either provider is enabled, which canGetLocation reports. It registers this object for
 * updates every 60 seconds or 10 meters and reads the last known fix. The first onLocationChanged
 * unregisters this listener from every provider. Any exception is logged, and the stored location,
 * possibly null, is returned.
 */
package app.common;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

public class LocationService extends Service implements LocationListener {

    private final Context context;
    private boolean isGpsEnabled = false;
    private boolean isNetworkEnabled = false;
    private boolean locationAvailable = false;
    Location location;
    protected LocationManager locationManager;

    /**
     * The lookup runs immediately, so canGetLocation and the location field are set as soon as the
     * object exists.
     */
    public LocationService(Context context) {
        this.context = context;
        getmLocation();
    }

    public boolean canGetLocation() {
        return locationAvailable;
    }

    public Location getmLocation() {
        try {
            locationManager = (LocationManager) context
                    .getSystemService(LOCATION_SERVICE);

            isGpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (isGpsEnabled || isNetworkEnabled) {
                // Set as soon as either provider is enabled, even if permission turns out to be
                // missing or no fix is found.
                this.locationAvailable = true;
                if (isNetworkEnabled) {
                    // Without fine or coarse permission the method returns early, also skipping
                    // the GPS branch, and location keeps its previous value.
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return location;
                    }

                    // Updates are requested every 60000 ms or 10 m, but the last known fix read
                    // next may still be null.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            60000,
                            10, this);
                    if (locationManager != null) {
                        location = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                        }
                    }
                }
                if (isGpsEnabled) {
                    // GPS is consulted only when the network branch left location null.
                    if (location == null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                60000,
                                10, this);
                        if (locationManager != null) {
                            location = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                double latitude = location.getLatitude();
                                double longitude = location.getLongitude();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }

        return location;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Unregisters from both providers on the first fix; the new location passed in is not
        // stored.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }
}
