package us.zoom.module.api.zcalendar

import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The calendar module's service: the calendar page, and the page shown in survivability
 * (disaster) mode.
 */
interface IZCalendarService : IBaseService {
    fun getCalendarFragment(): Fragment

    fun getSurvivabilityFragment(): Fragment
}
