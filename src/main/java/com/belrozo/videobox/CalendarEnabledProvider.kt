/*
 * Exposes the calendar switch as a Boolean function that re-reads FeatureUtils on every call.
 */
package com.belrozo.videobox

import com.belrozo.videobox.utils.FeatureUtils

/**
 * 日历功能开关
 */
internal object CalendarEnabledProvider: () -> Boolean {

    override fun invoke(): Boolean {
        return FeatureUtils.isCalendarEnabled()
    }
}
