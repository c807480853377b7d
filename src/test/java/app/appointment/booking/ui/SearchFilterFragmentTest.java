/*
 * Drives the search filter page in a Robolectric activity and checks what its search button hands
 * to the callback: today's date, seven Y/N day flags and the time-of-day letters. The choices
 * outlive the page in the AppState singleton, so a second opening shows them and each test clears
 * them afterwards.
 */
package app.appointment.booking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.appointment.state.AppState;

@RunWith(RobolectricTestRunner.class)
public class SearchFilterFragmentTest {

    /**
     * Filled by the callback with the date, days and times, in that order; later openings in the
     * same test overwrite it.
     */
    private final String[] received = new String[3];

    @After
    public void clearFilters() {
        // Without this reset, days checked in one test would show as checked in the next test's
        // page.
        AppState.getInstance().resetSearchFilterDays();
    }

    private FragmentActivity openFilter() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchFilterFragment fragment = new SearchFilterFragment();
        fragment.setCallBackFragment((date, days, times) -> {
            received[0] = date;
            received[1] = days;
            received[2] = times;
        });
        // commitNow attaches the page at once, so its check boxes can be found as soon as this
        // returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void searchHandsTheChosenDaysAndTimesToTheSlotList() {
        FragmentActivity activity = openFilter();
        ((CheckBox) activity.findViewById(R.id.search_filter_monday)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.search_filter_friday)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.search_filter_evening)).setChecked(false);

        activity.findViewById(R.id.search_filter_search_btn).performClick();

        // Formatted with the US locale so the digits match the page's own yyyyMMdd date for today.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), received[0]);
        // With Monday and Friday checked, the second and sixth of the seven flags are Y.
        assertEquals("N,Y,N,N,N,Y,N", received[1]);
        // Morning and afternoon stay as the page opens them, and unchecking evening drops the E.
        assertEquals("M,A", received[2]);
    }

    @Test
    public void theOptionsReopenAsLeftAndNoTimeMeansAllTimes() {
        FragmentActivity activity = openFilter();
        ((CheckBox) activity.findViewById(R.id.search_filter_saturday)).setChecked(true);
        for (int id : new int[]{R.id.search_filter_morning, R.id.search_filter_afternoon, R.id.search_filter_evening}) {
            ((CheckBox) activity.findViewById(id)).setChecked(false);
        }
        activity.findViewById(R.id.search_filter_search_btn).performClick();
        // With no time checked, search sends all three letters rather than an empty list.
        assertEquals("M,A,E", received[2]);

        // A fresh page reads the choices back from AppState: Saturday stays checked, Sunday stays
        // clear and evening shows checked, matching the all-times value sent above.
        FragmentActivity reopened = openFilter();
        assertTrue(((CheckBox) reopened.findViewById(R.id.search_filter_saturday)).isChecked());
        assertFalse(((CheckBox) reopened.findViewById(R.id.search_filter_sunday)).isChecked());
        assertTrue(((CheckBox) reopened.findViewById(R.id.search_filter_evening)).isChecked());
    }
}
