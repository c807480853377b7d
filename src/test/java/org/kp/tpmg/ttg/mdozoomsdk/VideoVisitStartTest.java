/*
 * Tests the screen that starts a video visit's meeting. Each test launches the initializing
 * activity with the meeting extras, then drains the main looper so the work the activity queued
 * can run. It then checks what the activity started, broadcast or showed. With a web domain, the
 * visit goes to the meeting screen and the activity finishes; with an empty one, an error dialog
 * appears, and its OK button broadcasts a leaving action and finishes the activity.
 */
package org.kp.tpmg.ttg.mdozoomsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.ttg.mdozoomsdk.ui.InitializeZoomMeetingActivity;
import org.kp.tpmg.ttg.mdozoomsdk.ui.MyMeetingActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

/** A video visit's start screen on the meeting SDK stand-in, as the appointment card opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoVisitStartTest {

    /**
     * Only the web domain varies, so this one argument decides whether a test takes the joining
     * path or the error path.
     */
    private static Intent visit(String webDomain) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitializeZoomMeetingActivity.class);
        intent.putExtra("meeting_id", "123456789");
        intent.putExtra("display_name", "Pat Member");
        intent.putExtra("web_domain", webDomain);
        intent.putExtra("sdkToken", "visit-token");
        intent.putExtra("inMeetingUniqueId", "member-1");
        return intent;
    }

    @After
    public void resetSdk() {
        // The SDK is reached through getInstance on every call, so its state outlives one
        // activity. Turning the customized meeting UI off and uninitializing gives the next test
        // an SDK in its starting state.
        ZoomSDK.getInstance().getMeetingSettingsHelper().setCustomizedMeetingUIEnabled(false);
        ZoomSDK.getInstance().uninitialize();
    }

    @Test
    public void theStartedSdkJoinsAndHandsTheVisitToTheMeetingScreen() {
        InitializeZoomMeetingActivity activity = Robolectric.buildActivity(
                InitializeZoomMeetingActivity.class, visit("https://video.example.org")).setup().get();
        // Setup only creates and resumes the activity; work it posts to the main looper runs here,
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Connecting opened the meeting screen; the stand-in has no meeting server, so the join
        // then failed and the service is idle again.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyMeetingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Pat Member", next.getStringExtra("display_name"));
        assertEquals("member-1", next.getStringExtra("inMeetingUniqueId"));
        assertTrue(activity.isFinishing());
        assertEquals("video.example.org", activity.getViewModel().getWebDomain());
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, ZoomSDK.getInstance().getMeetingService().getMeetingStatus());
    }

    @Test
    public void aVisitWithoutItsWebDomainShowsTheErrorAndLeavesOnOk() {
        InitializeZoomMeetingActivity activity = Robolectric.buildActivity(
                InitializeZoomMeetingActivity.class, visit("")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unknown error", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Nothing is started for an empty domain, so the meeting screen is never reached.
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the press lets any work it posted run before the broadcasts are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, as the one the OK press sent.
        Intent leaving = sent.get(sent.size() - 1);
        assertEquals("BROADCAST_VV_ACTION", leaving.getAction());
        assertEquals("VV_ACTION_VIDEO_CONF_LEAVING", leaving.getStringExtra("VV_ACTION_VIDEO_VISIT"));
        assertTrue(activity.isFinishing());
    }
}
