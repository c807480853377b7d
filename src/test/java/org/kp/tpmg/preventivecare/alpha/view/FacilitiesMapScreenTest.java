package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.appointment.booking.ui.FacilitiesFragment2;

/** The facility map screen (the sign-in screen's Locations opens it) shows its map for a visitor with location allowed. */
@RunWith(RobolectricTestRunner.class)
public class FacilitiesMapScreenTest {

    @Test
    public void locationsOpenTheFacilityMap() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        KpNonUserMainActivity activity = Robolectric.buildActivity(KpNonUserMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        boolean mapShown = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            mapShown |= f instanceof FacilitiesFragment2 && f.getView() != null;
        }
        assertTrue(mapShown);
    }
}
