/*
 * Drives the video visit's screens outside the meeting itself: the main screen's start button, the
 * waiting-for-host screen, the caption language picker, the double-tap aspect switch on a
 * participant's video, and the chat notification banner. Each test builds its screen or view
 * directly in the simulated environment. Results are read from the started intent, the finishing
 * flag, the result intent or the view tree. The languages helper builds the picker's intent, with
 * an "Off" entry ahead of numbered languages.
 */
package org.kp.tpmg.ttg.mdozoomsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.ttg.mdozoomsdk.ui.InitializeZoomMeetingActivity;
import org.kp.tpmg.ttg.mdozoomsdk.ui.MyWaitJoinActivity;
import org.kp.tpmg.ttg.mdozoomsdk.ui.ZoomLanguageSelectionActivity;
import org.kp.tpmg.ttg.mdozoomsdk.ui.fragments.ZoomChatNotification;
import org.kp.tpmg.ttg.mdozoomsdk.ui.modal.AvailableLanguage;
import org.kp.tpmg.ttg.mdozoomsdk.utils.ViewTapState;
import org.kp.tpmg.ttg.mdozoomsdk.utils.ZoomGestureListener;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCVideoView;

/** The video visit's own screens around the meeting: start, waiting for the host, captions. */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreensTest {

    @Test
    public void showMeetingStartsTheJoinWithTheMeetingDetails() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.showMeetingButton).performClick();

        // The started intent is only recorded by the shadow, not launched, so just its target
        // class and meeting id extra are checked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InitializeZoomMeetingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("YOUR_MEETING_ID", next.getStringExtra("meeting_id"));
    }

    @Test
    public void waitingScreenStaysWhileTheHostIsAwaitedAndClosesOnAnyOtherState() {
        MyWaitJoinActivity activity = Robolectric.buildActivity(MyWaitJoinActivity.class).setup().get();

        // While the host is awaited the screen must remain open.
        activity.onMeetingStatusChanged(MeetingStatus.MEETING_STATUS_WAITINGFORHOST, 0, 0);
        assertFalse(activity.isFinishing());

        // A failure status, here with code 5, finishes the screen.
        activity.onMeetingStatusChanged(MeetingStatus.MEETING_STATUS_FAILED, 5, 0);
        assertTrue(activity.isFinishing());
    }

    /**
     * "Off" always comes first with id 1111, then each name gets its position plus one, so
     * "English" is 1 and "Spanish" is 2; selected is the id marked when the picker opens.
     */
    private static Intent languages(int selected, String... names) {
        ArrayList<AvailableLanguage> list = new ArrayList<>();
        list.add(new AvailableLanguage(1111, "Off", false));
        for (int i = 0; i < names.length; i++) {
            list.add(new AvailableLanguage(i + 1, names[i], false));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomLanguageSelectionActivity.class);
        intent.putExtra("languageId", selected);
        intent.putParcelableArrayListExtra("availableLanguages", list);
        return intent;
    }

    @Test
    public void pickedCaptionLanguageIsHandedBackOnClose() {
        // The picker opens with 1111 selected, so the Off row carries the tick.
        ZoomLanguageSelectionActivity activity = Robolectric.buildActivity(ZoomLanguageSelectionActivity.class,
                languages(1111, "English", "Spanish", "French", "German", "Italian")).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivTickOff).getVisibility());

        // With five languages the Spanish shortcut row is present, and clicking it moves the tick
        // from Off to Spanish.
        activity.findViewById(R.id.llLanguageSpanish).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivTickSpanish).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ivTickOff).getVisibility());
        activity.findViewById(R.id.btnCloseBtmSheet).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Spanish was the second name, so its id is 2.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("languageId", -1));
    }

    @Test
    public void fewLanguagesHideTheShortcutsAndAListRowSelects() {
        ZoomLanguageSelectionActivity activity = Robolectric.buildActivity(ZoomLanguageSelectionActivity.class,
                languages(1111, "English", "Spanish")).setup().get();
        // With only two languages the English shortcut and the all-languages row are hidden,
        // leaving the list as the way to choose.
        assertEquals(View.GONE, activity.findViewById(R.id.llLanguageEnglish).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llAllLanguage).getVisibility());

        RecyclerView list = activity.findViewById(R.id.rvLanguagesList);
        // The list has no window size here, so it is measured and laid out by hand before its row
        // views exist.
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        // Off is not counted among the list rows; the two rows are English and Spanish.
        assertEquals(2, list.getAdapter().getItemCount());
        // Sorted by name: English, then Spanish.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.btnCloseBtmSheet).performClick();

        // The first row is English, whose id is 1.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("languageId", -1));
    }

    @Test
    public void doubleTapSwitchesTheUsersVideoBetweenAspectModes() {
        Context context = RuntimeEnvironment.getApplication();
        // Resets the static tapped state so that the first double tap starts from a known mode.
        ViewTapState.PrismVariation.setFirstViewTapped(false);
        MobileRTCVideoView videoView = new MobileRTCVideoView(context);
        ZoomGestureListener listener = new ZoomGestureListener(1, videoView, 7L);
        long now = SystemClock.uptimeMillis();
        MotionEvent tap = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0);

        // The first double tap adds a video unit for user 7 with aspect mode 0 and the second
        // changes it to 3; the size check shows the same unit was updated rather than another one
        // added.
        assertTrue(listener.onDoubleTap(tap));
        assertEquals(0, videoView.getVideoViewManager().getAttendeeVideoUnits().get(7L).aspect_mode);
        listener.onDoubleTap(tap);
        assertEquals(3, videoView.getVideoViewManager().getAttendeeVideoUnits().get(7L).aspect_mode);
        assertEquals(1, videoView.getVideoViewManager().getAttendeeVideoUnits().size());
    }

    @Test
    public void closingAChatNotificationTellsTheMeetingAndRemovesIt() {
        Context context = RuntimeEnvironment.getApplication();
        boolean[] dismissed = {false};
        FrameLayout container = new FrameLayout(context);
        // The callback sets an array element, which a lambda may change even though it cannot
        // reassign a local variable.
        ZoomChatNotification notification = new ZoomChatNotification(context, () -> dismissed[0] = true, null, 0);
        container.addView(notification);
        notification.setText("Dr. Lee", "I will join in a minute");

        notification.findViewById(R.id.closeNotificationButton).performClick();

        assertTrue(dismissed[0]);
        // Having no parent after the click shows that the banner removed itself from the
        // container.
        assertNull(notification.getParent());
    }
}
