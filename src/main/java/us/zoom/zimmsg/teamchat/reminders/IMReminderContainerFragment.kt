/*
 * Hosts the three reminder tabs: All, Upcoming and Past. Each tab id is the ordinal of a
 * ReminderFilterType value. tabList and createTabFragment match on those same ordinals, so a tab
 * id selects both a tracking event and the filter type sent to a new IMRemindersFragment. Only the
 * All tab inherits the container's own arguments. There is no filter view model, and the top bar
 * shows just a title.
 */
package us.zoom.zimmsg.teamchat.reminders

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zmsg.dataflow.DataFlowViewModel
import us.zoom.zmsg.list.AbsMultiTabFragment
import us.zoom.zmsg.list.FilterViewModel
import us.zoom.zmsg.list.TabData
import us.zoom.zmsg.list.TopBarConfig
import us.zoom.zmsg.livedata.RemindersLivedata
import us.zoom.zmsg.ptapp.ZoomLogEventTracking

class IMReminderContainerFragment : AbsMultiTabFragment<Unit, DataFlowViewModel>() {

    /**
     * After super runs, logs a different tracking code for each tab: 178 for All, 179 for
     * Upcoming, 180 for Past. Any other id logs nothing.
     */
    override fun onSelectTab(id: Int) {
        super.onSelectTab(id)
        if (id == RemindersLivedata.Companion.ReminderFilterType.All.ordinal) {
            ZoomLogEventTracking.eventTrackReminderTabs(178)
        } else if (id == RemindersLivedata.Companion.ReminderFilterType.Upcoming.ordinal) {
            ZoomLogEventTracking.eventTrackReminderTabs(179)
        } else if (id == RemindersLivedata.Companion.ReminderFilterType.Past.ordinal) {
            ZoomLogEventTracking.eventTrackReminderTabs(180)
        }
    }


    override fun getTabKey(): String = MMCLTabItemDef.REMINDERS.tabKey()
    /**
     * This getter builds a new list on every read. Note that the third tab uses the Past filter
     * type.
     */
    override val tabList: List<TabData> get() = listOf(
        TabData(
            RemindersLivedata.Companion.ReminderFilterType.All.ordinal,
            R.string.zm_mm_lbl_group_reminders_tab_all_285622,
            "page_all"
        ),
        TabData(
            RemindersLivedata.Companion.ReminderFilterType.Upcoming.ordinal,
            R.string.zm_mm_lbl_group_reminders_tab_upcoming_285622,
            "page_upcoming"
        ),
        TabData(
            RemindersLivedata.Companion.ReminderFilterType.Past.ordinal,
            R.string.zm_mm_lbl_group_reminders_tab_overdue_285622,
            "page_overdue"
        )
    )
    /**
     * Returns one fragment per known tab id. An id outside the three ordinals yields null.
     */
    override fun createTabFragment(data: TabData): Fragment? {
        return when (data.id) {
            RemindersLivedata.Companion.ReminderFilterType.All.ordinal -> {
                IMRemindersFragment().apply {
                    // Of the three tabs, only All starts from the container's arguments.
                    val args = Bundle()
                    // Pass the container's own arguments on to the tab, without the sub top bar flag.
                    val oldArgs = this@IMReminderContainerFragment.arguments
                    if (oldArgs != null) {
                        args.putAll(oldArgs)
                        args.remove("show_sub_topbar")
                    }
                    // The filter type is written last, so it replaces any "reminder_filter_type"
                    // value copied from the container.
                    args.putSerializable(
                        "reminder_filter_type",
                        RemindersLivedata.Companion.ReminderFilterType.All
                    )

                    arguments = args
                }
            }
            RemindersLivedata.Companion.ReminderFilterType.Upcoming.ordinal -> {
                IMRemindersFragment().apply {
                    // Upcoming and Past receive only the filter type and none of the container's
                    // arguments.
                    arguments =
                        bundleOf(
                            "reminder_filter_type" to RemindersLivedata.Companion.ReminderFilterType.Upcoming
                        )
                }
            }
            RemindersLivedata.Companion.ReminderFilterType.Past.ordinal -> {
                IMRemindersFragment().apply {
                    arguments =
                        bundleOf(
                            "reminder_filter_type" to RemindersLivedata.Companion.ReminderFilterType.Past
                        )
                }
            }
            else -> null
        }
    }

    /**
     * No filter view model is provided, so the return is null.
     */
    override fun getFilterViewModel(): FilterViewModel<DataFlowViewModel>? = null

    override fun getTopBarConfig(): TopBarConfig = TopBarConfig().apply {
        titleRes = R.string.zm_mm_lbl_group_reminders_285622
    }
}
