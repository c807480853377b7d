/*
 * Adds WaitingRoomFragment with an MRN and a navigation type to a plain activity, and checks that
 * it starts CovidWaitingQueueService with a booking object holding that MRN. It then sends the
 * broadcast the polling would send and reads the position and waiting time off the screen. A
 * second test calls the service's onStartCommand with a null intent, as a sticky restart would.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.CovidActionLastUsedIndexWrapperObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaitingRoomFragmentTest {

    @Test
    public void showsTheQueuePositionThatThePollingBroadcasts() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WaitingRoomFragment fragment = new WaitingRoomFragment();
        Bundle arguments = new Bundle();
        arguments.putString("mrn", "1234");
        arguments.putString("navigationTypeData", "bookphp covid");
        fragment.setArguments(arguments);
        // commitNow runs the fragment's view creation at once, so the service start is already
        // recorded for the check below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Opening the screen starts the polling with this booking item.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(CovidWaitingQueueService.class.getName(), started.getComponent().getClassName());
        assertEquals("1234", ((CovidActionLastUsedIndexWrapperObject) started.getSerializableExtra("covid_object")).getMrn());

        Intent update = new Intent("com.waitingqueue.event");
        // setPackage keeps the broadcast inside the app so that the fragment's receiver gets it.
        update.setPackage(activity.getPackageName());
        update.putExtra("isStopped", false);
        // Position and waiting time travel as strings, and the booking object goes back with them
        // just as it came out of the service intent.
        update.putExtra("position", "4");
        update.putExtra("waitingTime", "12");
        update.putExtra("covid_object", started.getSerializableExtra("covid_object"));
        activity.sendBroadcast(update);
        ShadowLooper.idleMainLooper();

        // The labels carry text before the number, so only the ending is compared: position "4"
        // and waiting time "12".
        assertTrue(((TextView) fragment.requireView().findViewById(R.id.position_tv)).getText().toString().endsWith("4"));
        assertTrue(((TextView) fragment.requireView().findViewById(R.id.waiting_time_tv)).getText().toString().endsWith("12"));
    }

    @Test
    public void aStickyRestartWithoutAnIntentStopsThePolling() {
        // After the system killed the process, the sticky service comes back with a null intent.
        CovidWaitingQueueService service = Robolectric.buildService(CovidWaitingQueueService.class).create().get();

        // With no intent, the service returns START_NOT_STICKY and stops itself instead of polling
        // with nothing.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
