package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.standin.SignInServer;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.appointment.booking.ui.FacilitiesFragment;
import app.appointment.booking.ui.FacilitiesMapFragment;

/**
 * The facility map screen (the sign-in screen's Locations opens it) shows its map for a visitor
 * with location allowed; its List shows the facilities list, whose Map goes back to the map.
 */
@RunWith(RobolectricTestRunner.class)
// A class configuration of its own gives this test its own sandbox, so its launch is the first in
// its process (as SignInHelpJobsTest's does).
@Config(instrumentedPackages = "app.facilities")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacilitiesMapScreenTest {

    @Test
    public void locationsOpenTheFacilityMapAndItsListAndMapSwitch() throws Exception {
        SignInServer server = SignInServer.start("member1", "Secret#2024");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, HomeScreenJobsTest.launchToSignIn())
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            login.findViewById(R.id.ll_location).performClick();
            KpNonUserMainActivity activity = Robolectric.buildActivity(KpNonUserMainActivity.class,
                    shadowOf(login).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shows(activity, FacilitiesMapFragment.class));

            // The map's menu offers List, which shows the facilities list; the list's Map goes back.
            assertEquals("List", menu(activity).findItem(R.id.action_ListView).getTitle().toString());
            shadowOf(activity).clickMenuItem(R.id.action_ListView);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shows(activity, FacilitiesFragment.class));
            assertEquals("Map", menu(activity).findItem(R.id.action_MapView).getTitle().toString());
            shadowOf(activity).clickMenuItem(R.id.action_MapView);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shows(activity, FacilitiesMapFragment.class));
        } finally {
            server.stop();
        }
    }

    /** The options menu that the screen's shown fragments give it. */
    private static Menu menu(KpNonUserMainActivity activity) {
        Menu menu = new MenuBuilder(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu;
    }

    /** Whether the fragment of that type is the one on screen. */
    private static boolean shows(KpNonUserMainActivity activity, Class<? extends Fragment> type) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return type.isInstance(shown) && shown.isResumed() && shown.getView() != null;
    }
}
