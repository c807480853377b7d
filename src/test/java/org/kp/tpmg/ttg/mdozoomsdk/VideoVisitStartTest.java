package org.kp.tpmg.ttg.mdozoomsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.ttg.mdozoomsdk.ui.InitializeZoomMeetingActivity;
import org.kp.tpmg.ttg.mdozoomsdk.ui.MyMeetingActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

/** A video visit's start screen on the meeting SDK stand-in, as the appointment card opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoVisitStartTest {

    private static Intent visit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitializeZoomMeetingActivity.class);
        intent.putExtra("meeting_id", "123456789");
        intent.putExtra("display_name", "Pat Member");
        intent.putExtra("web_domain", "https://video.example.org");
        intent.putExtra("sdkToken", "visit-token");
        return intent;
    }

    @After
    public void resetSdk() {
        ZoomSDK.getInstance().getMeetingSettingsHelper().setCustomizedMeetingUIEnabled(false);
    }

    @Test
    public void withoutAMeetingEngineTheVisitStaysOnItsStartScreen() {
        InitializeZoomMeetingActivity activity =
                Robolectric.buildActivity(InitializeZoomMeetingActivity.class, visit()).setup().get();

        // The stand-in refuses to start the SDK, so no join is sent and no meeting screen opens.
        assertFalse(ZoomSDK.getInstance().isInitialized());
        assertEquals(MeetingStatus.MEETING_STATUS_IDLE, ZoomSDK.getInstance().getMeetingService().getMeetingStatus());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals("visit-token", activity.getViewModel().getSdkJwtToken());
        assertEquals("video.example.org", activity.getViewModel().getWebDomain());
    }

    @Test
    public void aConnectingMeetingOpensTheMeetingScreenWithTheVisitDetails() {
        InitializeZoomMeetingActivity activity =
                Robolectric.buildActivity(InitializeZoomMeetingActivity.class, visit()).setup().get();
        ZoomSDK.getInstance().getMeetingSettingsHelper().setCustomizedMeetingUIEnabled(true);

        activity.onMeetingStatusChanged(MeetingStatus.MEETING_STATUS_CONNECTING, 0, 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyMeetingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Pat Member", next.getStringExtra("display_name"));
        assertTrue(activity.isFinishing());
    }
}
