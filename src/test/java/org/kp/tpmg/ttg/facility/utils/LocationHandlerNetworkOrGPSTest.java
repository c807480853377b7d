/*
 * Sets up a simulated location service with only the network provider on and a last known network
 * fix, then checks that the facility location handler reports location as available and returns
 * that fix.
 */
package org.kp.tpmg.ttg.facility.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The facility module's location lookup. */
@RunWith(RobolectricTestRunner.class)
public class LocationHandlerNetworkOrGPSTest {

    /** A device with network location on and GPS off gives the network's location. */
    @Test
    public void theNetworkProviderAloneGivesTheLocation() {
        Context context = RuntimeEnvironment.getApplication();
        // The fine location permission is granted before anything else, since reading a last known
        // location requires it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = context.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(37.8);
        here.setLongitude(-122.3);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        LocationHandlerNetworkOrGPS handler = new LocationHandlerNetworkOrGPS(context, null, null);
        // This passes with the GPS provider disabled, so the network provider alone is enough for
        // isGPSAvailable to report true.
        assertTrue(handler.isGPSAvailable());
        assertTrue(handler.canGetLocation());
        // The latitude equals the network fix exactly, so the handler returns the network
        // provider's last known location, and it accepts a null argument here.
        assertEquals(37.8, handler.getmLocation(null).getLatitude(), 0.0);
    }
}
