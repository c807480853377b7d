package org.kp.tpmg.preventivecare.alpha.utilities;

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

import app.common.util.Logger;

/**
 * A Service used as a plain helper. The context constructor fetches a location at once. The
 * object registers itself for updates only while getmLocation runs, as its listener callbacks do
 * nothing.
 */
public class LocationHandlerNetworkOrGPS extends Service implements LocationListener {

	public Context context = null;

	// flag for GPS status
	public boolean isGpsEnabled = false;

	// flag for network status
	public boolean isNetworkEnabled = false;

	// flag for location availability
	public boolean isLocationAvailable = false;

	public Location location; // location
	public LocationManager locationManager;

	public LocationHandlerNetworkOrGPS() {
	}

	public LocationHandlerNetworkOrGPS(final Context context) {
		this.context = context;
		getmLocation();
	}

	/**
	 * Tries the network provider first and GPS only if that gave nothing. Returns null when no
	 * provider is enabled, permission is missing or no fix is cached. isLocationAvailable turns
	 * true as soon as any provider is enabled, even when no location is found.
	 */
	public Location getmLocation() {

		try {
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// getting GPS status
			isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

			// getting network status
			isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			if (!isGpsEnabled && !isNetworkEnabled) {
				// no network provider is enabled
			} else {
				isLocationAvailable = true;
				if (isNetworkEnabled) {
					if (!(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
							|| ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
						// Without fine or coarse permission this returns before the GPS branch is
						// tried.
						return location;
					} else {
						// Updates are requested every 60000 ms (1 minute) or after 10 m of
						// movement. Each call registers again.
						locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, this);
						if (locationManager != null) {
							location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
							if (location != null) {
								location.getLatitude();
								location.getLongitude();
							}
						}
					}
				}
				// if GPS Enabled get lat/long using GPS Services
				if (isGpsEnabled) {
					if (location == null) {
						locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, this);
						if (locationManager != null) {
							location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							if (location != null) {
								location.getLatitude();
								location.getLongitude();
							}
						}
					}
				}
			}

		} catch (final Exception e) {
			// Any exception, including a null context from the no-arg constructor, is logged, and
			// whatever location is held so far is returned.
			Logger.exception(e.getMessage());
		} finally {
			// The listener callbacks do nothing, so the registration is released before returning.
			if (locationManager != null) {
				locationManager.removeUpdates(this);
			}
		}

		return location;
	}

	/**
	 * Function to check GPS/wifi enabled
	 *
	 * @return boolean
	 */
	public boolean canGetLocation() {
		return this.isLocationAvailable;
	}

	@Override
	public void onLocationChanged(final Location location) {
	}

	@Override
	public void onProviderDisabled(final String provider) {
	}

	@Override
	public void onProviderEnabled(final String provider) {
	}

	@Override
	public void onStatusChanged(final String provider, final int status, final Bundle extras) {
	}

	@Override
	public IBinder onBind(final Intent arg0) {
		return null;
	}
}
