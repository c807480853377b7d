/*
 * Builds the filter screen from what AppState saved last time. With nothing saved, searchDate is
 * the current moment, every day is unchecked and every time of day is checked. The host registers
 * a listener with setCallBackFragment before Search is tapped. search() writes the picks back to
 * AppState, sets searchFilterChanged, removes the fragment and then calls the listener. The date
 * picker reports back through onDateSelected, which keeps searchDate and the header in step.
 */
package app.appointment.booking.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.kp.tpmg.preventivecare.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.appointment.state.AppState;
import app.common.util.DatePickerHelper;

/**
 * The slot search's options, laid over the slot list: the first day to search from, the weekdays
 * and the times of day. Search hands them to the screen that opened it (a date as yyyyMMdd, seven
 * Y/N day flags from Sunday, where no day picked means any day, and the time codes M, A, E) and
 * keeps them in AppState so that the options reopen as they were left.
 */
public class SearchFilterFragment extends Fragment implements View.OnClickListener,
        DatePickerHelper.DateSelectedListener {

    /**
     * Receives the date as yyyyMMdd, the seven day flags joined by commas (only Monday gives
     * N,Y,N,N,N,N,N), and the picked time codes joined by commas.
     */
    public interface SearchFilterListener {
        void onSearchFilterDataSet(String searchDate, String dayFilter, String timeOfDayFilter);
    }

    /**
     * Matched to dayBoxes and DatePickerHelper.DAY_NAMES by index, Sunday first, so the order of
     * all three must agree.
     */
    private static final int[] DAY_IDS = {R.id.search_filter_sunday, R.id.search_filter_monday,
            R.id.search_filter_tuesday, R.id.search_filter_wednesday, R.id.search_filter_thursday,
            R.id.search_filter_friday, R.id.search_filter_saturday};
    /**
     * TIME_CODES[i] belongs to TIME_IDS[i]; both arrays must keep the same length and morning,
     * afternoon, evening order.
     */
    private static final String[] TIME_CODES = {"M", "A", "E"};
    private static final int[] TIME_IDS = {R.id.search_filter_morning, R.id.search_filter_afternoon,
            R.id.search_filter_evening};

    private SearchFilterListener callback;
    private TextView dateText;
    private final CheckBox[] dayBoxes = new CheckBox[DAY_IDS.length];
    private final CheckBox[] timeBoxes = new CheckBox[TIME_IDS.length];
    /**
     * The date that Search sends; it starts as the current moment and changes only through
     * onDateSelected. Only its yyyyMMdd part is ever formatted, so its time of day does not
     * matter.
     */
    private final Calendar searchDate = Calendar.getInstance();

    public void setCallBackFragment(SearchFilterListener callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_filter, container, false);
        dateText = rootView.findViewById(R.id.search_filter_date);
        // The saved map holds Year, Month (zero-based, as Calendar uses) and Date; an empty map
        // means no search has been made yet.
        Map<String, Integer> savedDate = AppState.getInstance().getSearchFilterMonthYearDate();
        if (savedDate.size() != 0) {
            // Going through onDateSelected restores both searchDate and the header, so searching
            // again without touching the date resends the saved date.
            onDateSelected(savedDate.get("Year"), savedDate.get("Month"), savedDate.get("Date"));
        } else {
            dateText.setText(DatePickerHelper.getHeaderDate());
        }
        Map<String, String> savedDays = AppState.getInstance().getSearchFilterDays();
        for (int i = 0; i < DAY_IDS.length; i++) {
            dayBoxes[i] = rootView.findViewById(DAY_IDS[i]);
            // A day is checked only when its saved flag is exactly "Y"; a day missing from the map
            // stays unchecked.
            dayBoxes[i].setChecked("Y".equals(savedDays.get(DatePickerHelper.DAY_NAMES[i])));
        }
        String savedTimes = AppState.getInstance().amPmKey;
        for (int i = 0; i < TIME_IDS.length; i++) {
            timeBoxes[i] = rootView.findViewById(TIME_IDS[i]);
            // With no saved times every box starts checked; otherwise a box is checked when its
            // code appears in the saved string, so "M,E" checks morning and evening.
            timeBoxes[i].setChecked(savedTimes == null || savedTimes.contains(TIME_CODES[i]));
        }
        dateText.setOnClickListener(this);
        rootView.findViewById(R.id.search_filter_search_btn).setOnClickListener(this);
        rootView.findViewById(R.id.search_filter_close).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_filter_date) {
            DatePickerHelper.showGenericDatePickerDialogue(getActivity(), this);
        } else if (id == R.id.search_filter_search_btn) {
            search();
        } else if (id == R.id.search_filter_close) {
            close();
        }
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Calendar months are zero-based, so month 0 here is January, and the same number is what
        // search() later saves.
        searchDate.set(year, month, day);
        dateText.setText(DatePickerHelper.getHeaderDateAfterDateChange(year, month, day));
    }

    private void search() {
        // The LinkedHashMap keeps the days in Sunday-first order for AppState, while dayFilter
        // gets the same flags joined by commas.
        Map<String, String> days = new LinkedHashMap<>();
        StringBuilder dayFilter = new StringBuilder();
        for (int i = 0; i < dayBoxes.length; i++) {
            String flag = dayBoxes[i].isChecked() ? "Y" : "N";
            days.put(DatePickerHelper.DAY_NAMES[i], flag);
            // Every day adds a flag, so dayFilter always has seven entries; Monday and Friday
            // alone give N,Y,N,N,N,Y,N.
            dayFilter.append(i == 0 ? "" : ",").append(flag);
        }
        StringBuilder timeFilter = new StringBuilder();
        for (int i = 0; i < timeBoxes.length; i++) {
            if (timeBoxes[i].isChecked()) {
                // Only checked times are added, always in M, A, E order, so morning plus evening
                // gives "M,E".
                timeFilter.append(timeFilter.length() == 0 ? "" : ",").append(TIME_CODES[i]);
            }
        }
        // No time of day chosen searches them all, as the screens' own defaults do.
        String timeOfDay = timeFilter.length() == 0 ? "M,A,E" : timeFilter.toString();
        // The last argument is true only when all three times apply, whether the user picked them
        // or the default filled them in.
        AppState.getInstance().setSearchFilterDays(days, timeOfDay, "M,A,E".equals(timeOfDay));
        Map<String, Integer> date = new HashMap<>();
        date.put("Year", searchDate.get(Calendar.YEAR));
        date.put("Month", searchDate.get(Calendar.MONTH));
        date.put("Date", searchDate.get(Calendar.DAY_OF_MONTH));
        AppState.getInstance().setSearchFilterDateMonthYear(date);
        // Set before the listener is called, so anything the callback starts already sees the flag
        // as true.
        AppState.getInstance().searchFilterChanged = true;
        // Locale.US keeps the digits ASCII whatever the device locale; month index 0, day 5
        // formats as the year followed by 0105.
        String dateValue = new SimpleDateFormat("yyyyMMdd", Locale.US).format(searchDate.getTime());
        // commit() schedules the removal instead of running it at once; the listener below is then
        // called with the values gathered above.
        close();
        // With no listener registered the choices are still saved in AppState; they are just not
        // reported.
        if (callback != null) {
            callback.onSearchFilterDataSet(dateValue, dayFilter.toString(), timeOfDay);
        }
    }

    private void close() {
        // No back stack entry is added, so pressing Back does not bring the filter back.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
