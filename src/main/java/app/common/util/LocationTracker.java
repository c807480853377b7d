/*
 * Keeps the device's last reported latitude and longitude from the network location provider in
 * one shared tracker. getInstance stores the LocationManager in a static field, so it must run
 * before checkGPSStatus, initializeLocator or suspendLocator. initializeLocator seeds the
 * coordinates from the last known fix and registers the listener, which overwrites them on each
 * update until suspendLocator removes it. getCurrentLocation copies the stored coordinates into
 * one reused Location object.
 */
package app.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;


public class LocationTracker {

    public static LocationManager locationManager;
    /**
     * Single shared tracker; each getInstance call replaces the static locationManager with the
     * given context's service.
     */
    public static LocationTracker instance = new LocationTracker();
    public double latitude;
    public double longitude;
    public Location location;
    public final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            updateCoordinates(location);
        }

        public void onProviderEnabled(String provider) {

        }

        public void onProviderDisabled(String provider) {
            updateCoordinates(null);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    public static LocationTracker getInstance(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return instance;
    }

    public boolean checkGPSStatus() {
        // Reports whether the network provider is enabled, which decides whether
        // getCurrentLocation returns a Location or null.
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGPSEnabled;
    }



    public Location getCurrentLocation() {
        if (instance.checkGPSStatus()) {
            // The same Location object is reused across calls, so a caller holding it sees the
            // coordinates written by later calls.
            if (location == null) {
                location = new Location("newlocation");
            }
            location.setLatitude(this.getLat());
            location.setLongitude(this.getLng());
            location.setLatitude(this.latitude);
            location.setLongitude(this.longitude);
        } else {
            location = null;
        }
        return location;
    }

    public double getLat() {

        return latitude;
    }

    public double getLng() {

        return longitude;
    }

    public void initializeLocator(Context context) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            // Updates arrive at most every 18000 ms and only after at least 300 metres of
            // movement.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 18000, 300, locationListener);
            updateCoordinates(location);
        }
    }

    public void suspendLocator(Context context) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public final void updateCoordinates(Location location) {
        // A null location keeps the previous coordinates, so a disabled provider or a missing last
        // fix leaves the old values, which are 0.0 before any fix.
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
        }
    }
}
