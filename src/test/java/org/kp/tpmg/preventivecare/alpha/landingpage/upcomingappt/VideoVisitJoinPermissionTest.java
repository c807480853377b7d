/*
 * Gives Robolectric an internet-capable network and a front-facing camera, builds
 * LandingPageActivity, and hands its UpcomingAppointmentsFragment a video-visit appointment. It
 * then calls launchVideoVisit before any permission is granted. The permission request made with
 * code 109 is answered by granting what was asked and calling onRequestPermissionsResult directly,
 * after which the window blocks touches. The second test only checks that the landing page can be
 * taken through pause, stop and destroy.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.WindowManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Joining a video visit from the landing page's appointment card when the camera and microphone
 * are not yet granted: the card asks for them, and the landing page hands the answer back to the
 * card, which goes on to fetch the visit's details.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoVisitJoinPermissionTest {

    @Test
    public void aJoinWaitingForTheCameraGoesOnOnceItIsGranted() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("1", front);

        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        UpcomingAppointmentsFragment card = (UpcomingAppointmentsFragment) landing.getSupportFragmentManager()
                .findFragmentById(R.id.upcomingAppointmentsFragment);
        AppointmentListWrapperClass visit = new AppointmentListWrapperClass();
        visit.setAppointmentType("VIDEO_VISIT");
        visit.setMrn("1000001");
        // Also set as the clicked appointment, so the card still holds this visit when the
        // permission answer comes back through the landing page.
        card.clickedAppointment = visit;

        card.launchVideoVisit(visit, 0);
        // The request goes out from the landing page with code 109, the same code its
        // onRequestPermissionsResult is called with below.
        assertEquals(109, shadowOf(landing).getLastRequestedPermission().requestCode);
        // While waiting for the answer, the window still takes touches: FLAG_NOT_TOUCHABLE is
        // clear.
        assertEquals(0, landing.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        String[] asked = shadowOf(landing).getLastRequestedPermission().requestedPermissions;
        // Grants exactly the permissions that were asked for, whatever their count, so the results
        // array matches them one to one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Called directly because no system dialog answers under Robolectric; the landing page
        // passes the answer on to the card.
        landing.onRequestPermissionsResult(109, asked, granted);

        // The card asks the server for the visit's details, blocking touches until they come.
        assertTrue((landing.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    }

    @Test
    public void leavingTheLandingPageClosesItWithoutACrash() {
        ActivityController<LandingPageActivity> controller = Robolectric.buildActivity(LandingPageActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // Teardown after a full start must complete with the activity marked destroyed.
        controller.pause().stop().destroy();

        assertTrue(controller.get().isDestroyed());
    }
}
