package us.zoom.module.api.zcalendar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.bridge.template.IBaseService;

/**
 * The calendar module's service: the calendar page, and the page shown in survivability
 * (disaster) mode.
 */
public interface IZCalendarService extends IBaseService {
    @NonNull
    Fragment getCalendarFragment();

    @NonNull
    Fragment getSurvivabilityFragment();
}
