/*
 * Hosts one fragment container that shows either the flowsheet list or one flowsheet's detail. The
 * two are swapped through tagged fragment transactions, so instances that survive recreation are
 * found and reused. showFlowsheetList adds the list only when neither fragment is attached, and
 * showFlowsheetDetail replaces the container's content with the detail. Date and range choices
 * from the picker fragments reach the detail fragment only while it is added. When the activity is
 * finishing, both fragments are removed on pause and TrackMyHealthCache is cleared on destroy.
 */
package epic.mychart.android.library.trackmyhealth;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customobjects.DayWeekMonthYear;
import epic.mychart.android.library.fragments.DatePickerFragment;
import epic.mychart.android.library.fragments.DayWeekMonthYearFragment;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.utilities.LocaleUtil;

import java.util.Calendar;

/**
 * Activity class for displaying flowsheets.
 */
public class TrackMyHealthActivity extends TitledMyChartActivity implements FlowsheetListFragment.FlowsheetListListener,
        DayWeekMonthYearFragment.DayWeekMonthYearListener,
        DatePickerFragment.OnDateSetListener
{
    /**
     * References to the current fragments; the list reference is set to null once the detail is
     * shown, so later cleanup only touches what is live.
     */
    private FlowsheetListFragment flowsheetListFragment;
    private FlowsheetDetailFragment flowsheetDetailFragment;
    private FrameLayout fragmentContainer;

    /**
     * Tags passed to findFragmentByTag so fragments restored by the FragmentManager are looked up
     * instead of being created twice.
     */
    private static final String TAG_FLOWSHEET_LIST = "TrackMyHealthActivity#TAG_FLOWSHEET_LIST";
    private static final String TAG_FLOWSHEET_DETAIL = "TrackMyHealthActivity#TAG_FLOWSHEET_DETAIL";

    @Override
    public void loadContent()
    {

    }

    @Override
    public boolean validateResult(Object item)
    {
        return false;
    }

    @Override
    public int getLayoutResourceId()
    {
        // This layout supplies the wp_general_fragment_container view that every transaction below
        // targets.
        return R.layout.wp_general_fragment_container;
    }

    @Override
    public void saveState(Bundle state)
    {

    }

    @Override
    public void restoreSavedState(Bundle state)
    {

    }

    @Override
    public void onContentReady()
    {

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // isFinishing separates a real exit from a configuration change, so the cache survives
        // rotation.
        if (isFinishing())
        {
            TrackMyHealthCache.clear();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset)
    {
        super.onOffsetChanged(appBarLayout, offset);

        // Move the fragment container a bit to make room for entire action bar with tabs.
        if (fragmentContainer != null && appBarLayout != null)
        {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) fragmentContainer.getLayoutParams();
            // The bottom margin is the bar's measured height plus the offset. For example, a 168px
            // bar that is fully expanded (offset 0) gives a margin of 168, and fully collapsed
            // (offset -168) gives 0.
            marginParams.setMargins(0, 0, 0, appBarLayout.getMeasuredHeight() + offset);
            fragmentContainer.requestLayout();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // If we're actually backing out of the activity, make sure we clean everything up.
        if (isFinishing())
        {
            // Each fragment is removed in its own transaction; either one may already be null.
            if (flowsheetListFragment != null)
            {
                getSupportFragmentManager().beginTransaction().remove(flowsheetListFragment).commit();
            }
            if (flowsheetDetailFragment != null)
            {
                getSupportFragmentManager().beginTransaction().remove(flowsheetDetailFragment).commit();
            }
        }
    }

    // Flowsheet List Fragment interface methods

    @Override
    public void showFlowsheetList()
    {
        // The container is first looked up here, so onOffsetChanged changes no margins until the
        // list has been shown once.
        fragmentContainer = (FrameLayout) findViewById(R.id.wp_general_fragment_container);

        setTitle(BaseFeatureType.TRACK_MY_HEALTH.getName(this));
        FragmentManager fragmentManager = getSupportFragmentManager();

        flowsheetListFragment = (FlowsheetListFragment) fragmentManager.findFragmentByTag(TAG_FLOWSHEET_LIST);
        if (flowsheetListFragment == null)
        {
            flowsheetListFragment = FlowsheetListFragment.newInstance();
        }
        if (!flowsheetListFragment.isAdded())
        {
            flowsheetDetailFragment = (FlowsheetDetailFragment) fragmentManager.findFragmentByTag(TAG_FLOWSHEET_DETAIL);
            // When a detail fragment is already attached, for example after recreation, the list
            // is not added, so the detail stays on screen.
            if (flowsheetDetailFragment == null || !flowsheetDetailFragment.isAdded())
            {
                // Need to add our flowsheet list fragment.
                fragmentManager.beginTransaction().add(R.id.wp_general_fragment_container, flowsheetListFragment, TAG_FLOWSHEET_LIST).commit();
            }
        }
    }

    @Override
    public Object getRetainedState()
    {
        return null;
    }

    @Override
    public void onHideDetail()
    {

    }

    @Override
    public boolean isListVisible()
    {
        return false;
    }

    // Flowsheet Detail Fragment interface methods

    @Override
    public void showFlowsheetDetail(Flowsheet flowsheet, boolean descendingSort)
    {
        setTitle(flowsheet.getName());

        FragmentManager fragmentManager = getSupportFragmentManager();
        flowsheetDetailFragment = (FlowsheetDetailFragment) fragmentManager.findFragmentByTag(TAG_FLOWSHEET_DETAIL);
        if (flowsheetDetailFragment == null)
        {
            flowsheetDetailFragment = FlowsheetDetailFragment.newInstance(flowsheet, descendingSort);
        }
        // replace, rather than add, takes the list out of the container; isAdded stops a second
        // commit of a fragment that is already attached.
        if (!flowsheetDetailFragment.isAdded())
        {
            // Don't add the fragment to the activity if we're already in the process of adding it.
            fragmentManager.beginTransaction().replace(R.id.wp_general_fragment_container, flowsheetDetailFragment, TAG_FLOWSHEET_DETAIL).commit();
        }

        // Dropping the list reference keeps onPause from removing a fragment that replace has
        // already removed.
        flowsheetListFragment = null;
    }

    @Override
    public boolean isDetailVisible()
    {
        return false;
    }

    @Override
    public boolean onDateSet(DatePickerFragment datePicker, int year, int month, int day)
    {
        // Calendar months are zero-based, so 0 is January and is accepted, while year and day must
        // be positive.
        if (year > 0 && month >= 0 && day > 0) //Notify the flowsheet detail fragment about the user-selected date range.
        {
            if (flowsheetDetailFragment != null && flowsheetDetailFragment.isAdded()) //Only do this if the flowsheet detail is added.
            {
                Calendar toDate = Calendar.getInstance(LocaleUtil.getAndroidFormatterLocale());
                // set changes only the date fields, so the time of day stays at the time
                // getInstance returned.
                toDate.set(year, month, day);
                flowsheetDetailFragment.setToDate(toDate.getTime());
            }
        }
        // Returns true whether or not a date was forwarded.
        return true;
    }

    @Override
    public void onDateSelected(DayWeekMonthYear selected)
    {
        if (flowsheetDetailFragment != null && flowsheetDetailFragment.isAdded())
        {
            // The range is forwarded only while the detail fragment is attached; otherwise the
            // selection is dropped.
            flowsheetDetailFragment.setDisplayRange(selected);
        }
    }


}
