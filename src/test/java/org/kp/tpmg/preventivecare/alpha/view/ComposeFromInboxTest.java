/*
 * Two Robolectric tests drive ActivityWithoutActionBarForEmail through the path from composing a
 * message to attaching a photo. The first test starts the activity with the inbox's compose extras
 * and checks that the compose fragment is shown. It then taps the photo button and checks that the
 * activity relaunches itself with fragment 110 and an attachment count of 0. The second test
 * starts the activity directly with those two extras, registers a camera app, opens the attach
 * sheet and taps the camera's cell. After each start or click, the main looper is idled so that
 * posted work runs before the test looks anything up.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import app.appointment.booking.ui.AttachMediaSheet;
import app.appointment.booking.ui.ComposeMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The inbox's compose: the compose form opens, and its photo button opens the attachment picker,
 * whose camera apps take a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeFromInboxTest {

    @Test
    public void composeOpensAndItsPhotoButtonOpensThePicker() {
        // The extras Utils.navigateToComposeMessage (the inbox's compose) gives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWithoutActionBarForEmail.class);
        intent.putExtra("composeEntry", "fromMessageInboxList");
        Bundle bundle = new Bundle();
        bundle.putInt("fragment", 101);
        bundle.putString("activity", "landing page");
        intent.putExtras(bundle);

        ActivityWithoutActionBarForEmail activity =
                Robolectric.buildActivity(ActivityWithoutActionBarForEmail.class, intent).setup().get();
        // Idling commits the pending fragment transactions; without it findFragmentByTag can still
        // return null.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ComposeMessageFragment.class,
                activity.getSupportFragmentManager().findFragmentByTag("TAG_COMPOSE").getClass());
        activity.findViewById(R.id.tips_for_taking_photo_btn).performClick();

        // Robolectric records started activities instead of launching them, and
        // getNextStartedActivity hands back the oldest one not yet taken.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWithoutActionBarForEmail.class.getName(), picker.getComponent().getClassName());
        assertEquals(110, picker.getIntExtra("fragment", 0));
        // The default of -1 tells a missing extra apart from an explicit count of 0.
        assertEquals(0, picker.getIntExtra("attachmentCount", -1));
    }

    @Test
    public void aCameraAppUnderAnotherLabelTakesAPhoto() {
        // A device in German lists its camera app as "Kamera"; camera and storage are allowed.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        camera.nonLocalizedLabel = "Kamera";
        // The shadow package manager now resolves ACTION_IMAGE_CAPTURE to this entry. Because only
        // nonLocalizedLabel is set, loadLabel returns "Kamera" as it stands.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Both permissions are already held, so the test runs the path where nothing needs to be
        // requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The picker that the compose form's photo button opens; its Attach lists the apps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWithoutActionBarForEmail.class);
        intent.putExtra("fragment", 110);
        intent.putExtra("attachmentCount", 0);
        ActivityWithoutActionBarForEmail picker =
                Robolectric.buildActivity(ActivityWithoutActionBarForEmail.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.attach_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AttachMediaSheet sheet = (AttachMediaSheet) picker.getSupportFragmentManager().findFragmentByTag("bottomsheet");
        // The camera is expected as the last resolved app, and the next assertion checks that this
        // ordering holds.
        int last = sheet.resolvedApps.size() - 1;
        assertEquals("Kamera", sheet.resolvedApps.get(last).loadLabel(picker.getPackageManager()).toString());

        // Clearing ensures that the capture intent read below comes from the grid tap and not from
        // anything started earlier.
        shadowOf(picker).clearNextStartedActivities();
        GridView grid = sheet.requireView().findViewById(R.id.grid);
        // No view is passed; the position last selects the camera entry in resolvedApps.
        grid.performItemClick(null, last, last);

        Intent capture = shadowOf(picker).getNextStartedActivity();
        assertNotNull(capture);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    }
}
