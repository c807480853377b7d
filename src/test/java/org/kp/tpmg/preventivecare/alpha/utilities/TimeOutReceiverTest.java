/*
 * Checks that pausing an activity schedules an alarm whose pending intent, once sent, makes the
 * timeout receiver post one notification and set the timeout flag. The flag lives in the AppState
 * singleton. It is therefore cleared before the run and again afterwards, so no later test starts
 * with it set.
 */
package org.kp.tpmg.preventivecare.alpha.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.alpha.settings.view.EnlargeImageActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.appointment.state.AppState;

/** A screen's pause alarm (KPBaseActivity.onPause) reaches TimeOutReceiver, which posts the timeout notice. */
@RunWith(RobolectricTestRunner.class)
public class TimeOutReceiverTest {

    @After
    public void clearTimeoutFlag() {
        AppState.getInstance().setTimeOutNotificationDisplayed(false);
    }

    @Test
    public void pausedScreensAlarmPostsTheTimeoutNotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppState.getInstance().setTimeOutNotificationDisplayed(false);
        // EnlargeImageActivity serves only as a screen that needs no extras and schedules the
        // alarm when paused.
        Robolectric.buildActivity(EnlargeImageActivity.class).setup().pause();

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertNotNull(alarm);
        // Sending the pending intent delivers the broadcast; idling the main looper lets the
        // receiver run before the checks.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppState.getInstance().isTimeOutNotificationDisplayed());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, so a second posting would fail the test.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }
}
