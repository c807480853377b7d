/*
 * Marks the app as not visible in AppState, creates FirebaseMsgingService and hands it a
 * RemoteMessage built from data entries. It then reads the notifications posted to the shadow
 * NotificationManager and the tab name left in AppState. The two tests differ only in whether the
 * message has a category. Both expect one notification whose text is the message, and the
 * message's tab saved in AppState.
 */
package org.kp.tpmg.preventivecare.alpha;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.appointment.state.AppState;

/** A push message that comes while the app is in the background becomes a notification. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMsgingServiceTest {

    @Test
    public void aBackgroundPushIsPostedWithItsTab() {
        // Not visible is the case in which a message is posted as a notification.
        AppState.getInstance().setAppVisibleFlg(false);
        FirebaseMsgingService service = Robolectric.setupService(FirebaseMsgingService.class);

        // Only data entries are set, so the notification's text has to come from the "message"
        // entry.
        service.onMessageReceived(new RemoteMessage.Builder("member@push")
                .addData("message", "A new health tip is ready")
                .addData("tab", "tip")
                .build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric gives each test a fresh application, so a count of one means this message
        // alone was posted.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("A new health tip is ready",
                posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("tip", AppState.getInstance().getTabName());
    }

    @Test
    public void aBackgroundPushWithACategoryIsPostedWithItsTab() {
        AppState.getInstance().setAppVisibleFlg(false);
        FirebaseMsgingService service = Robolectric.setupService(FirebaseMsgingService.class);

        // Adding a category must not change where the text comes from or which tab is saved.
        service.onMessageReceived(new RemoteMessage.Builder("member@push")
                .addData("message", "Your visit is tomorrow")
                .addData("category", "reminder")
                .addData("tab", "appt")
                .build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Your visit is tomorrow",
                posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("appt", AppState.getInstance().getTabName());
    }
}
