/*
 * Builds and drives a two-level presence popup anchored on a profile view: a main menu of presence
 * statuses plus a Do Not Disturb row, and a DND submenu of snooze durations plus a daily recurring
 * schedule row. PresenceViewModel LiveData feeds the open menus: each emission updates the stored
 * MenuItem2 references and asks the owning PrismMenu to redraw them. Those references exist only
 * while their menu is shown, and dismiss listeners null them again, so late updates are no-ops.
 * setPresenceLayout must be called before either menu can appear, because every show path anchors
 * on that view.
 */
package com.belrozo.videobox.fragment.profile

import android.util.Pair
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.fragment.PresenceFragment
import com.belrozo.videobox.viewmodel.PresenceViewModel
import java.util.Calendar
import us.zoom.libtools.utils.StringUtils2
import us.zoom.prism.common.Icon
import us.zoom.prism.menu.MenuItem2
import us.zoom.prism.menu.PrismMenu
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.android.navigation.AppResources
import us.zoom.zimmsg.module.MessengerModule

class PresenceHelper(private val fragment: ZMFragment) {

    companion object {
        /**
         * Used both as the id of the non-selectable DND title row and as the result when the
         * current snooze duration matches no option, so nothing gets checked.
         */
        private const val NO_SELECTION = -1

    }

    /**
     * Anchor view for both popups; while it is null, showPresenceMenus and showDndSubMenus build
     * their items but display nothing.
     */
    private var presenceLayout: View? = null

    /**
     * Non-null only while the main presence menu is on screen, so updates reach it only then.
     */
    private var presenceMenu: PrismMenu? = null

    /**
     * DND row of the main menu, kept so snooze changes can rewrite its description while the menu
     * is open.
     */
    private var dndMenuItem: MenuItem2? = null

    private var dndMenu: PrismMenu? = null

    /**
     * These three hold the submenu's recurring row, title row and full option list (title
     * included); all are set by showDndSubMenus and cleared when the submenu is dismissed.
     */
    private var recurringItem: MenuItem2? = null
    private var dndTimeItem: MenuItem2? = null
    private var subMenuItems: List<MenuItem2>? = null

    private var presenceChangedListener: OnPresenceChangedListener? = null

    // Snooze option id -> snooze duration in minutes
    private val snoozeDurations = mapOf(
        1 to 20L,
        2 to 60L,
        3 to 120L,
        4 to 240L,
        5 to 480L,
        7 to 1440L
    )

    /**
     * Scoped to the fragment, so every helper built on the same fragment shares one
     * PresenceViewModel instance.
     */
    private var viewModel: PresenceViewModel? = null

    init {
        viewModel = ViewModelProvider(fragment)[PresenceViewModel::class.java]

        // The emitted presence value is ignored; the listener is only told that something changed.
        viewModel?.getPresence()?.observe(fragment) { _ ->
            presenceChangedListener?.onPresenceChanged()
        }

        // Null LiveData values are skipped in this and the next two observers, so rows keep their
        // last description rather than being blanked.
        viewModel?.getSnoozeTime()?.observe(fragment) { snoozeTime ->
            snoozeTime?.let { updateSnooze(it) }
        }

        viewModel?.getScheduledDndEnabled()?.observe(fragment) { isScheduledDnd ->
            isScheduledDnd?.let { updateScheduledDnd(it) }
        }

        viewModel?.getScheduledDndTime()?.observe(fragment) { timeInterval ->
            timeInterval?.let { updateScheduledInterval(it) }
        }

        // Every resume re-reads presence, snooze and schedule state, so changes made elsewhere,
        // for example in CustomDNDTimeFragment, reach the menus.
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    viewModel?.refreshPresence()
                    viewModel?.refreshSnoozeTime()
                    viewModel?.refreshScheduledDndEnabled()
                    viewModel?.refreshScheduledDndTime()

                    // Only the disabled case is handled here; the enabled case relies on the
                    // interval observer to rewrite the recurring row's description.
                    if (viewModel?.isScheduledDndEnabled() == false) {
                        recurringItem?.setDescription(fragment.getString(us.zoom.videomeetings.R.string.zm_switch_off_186458))
                        recurringItem?.let { dndMenu?.updateMenuItem(it) }
                    }
                }
            }
        })

        // When the helper is built on a fragment that is already resumed, the four values are also
        // requested right away.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            viewModel?.refreshPresence()
            viewModel?.refreshSnoozeTime()
            viewModel?.refreshScheduledDndEnabled()
            viewModel?.refreshScheduledDndTime()
        }
    }

    /**
     * Reads the current status, marks the matching status item, and shows the menu; tapping the
     * DND row opens the submenu, tapping any other row hands its item id to setPresence.
     */
    fun showPresenceMenus() {
        val messenger = MessengerModule.getInstance().zoomMessenger
        // With no messenger or presence handler the status falls back to 0, which equals none of
        // the item ids below, so no status row is checked.
        val presenceStatus = messenger?.zoomPresenceHandler?.myPresence ?: 0

        val menuSections = mutableListOf<List<MenuItem2>>()
        val menuItems = mutableListOf<MenuItem2>()
        // Each status item's id doubles as the presence value: it is compared with myPresence to
        // pick the checked row and is what setPresence receives on click.
        val availableItem = MenuItem2(fragment.getString(us.zoom.videomeetings.R.string.zm_lbl_presence_status_available_40739)).apply {
            setItemId(3)

            getState().setCheckable(true)
            getState().setChecked(presenceStatus == getItemId())

            setIndicatorIcon(if (getState().isChecked()) Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_location_selected) else null)

            icon = Icon(us.zoom.videomeetings.R.drawable.zm_status_available)
        }
        menuItems.add(availableItem)

        MenuItem2(fragment.getString(us.zoom.videomeetings.R.string.zm_lbl_presence_status_away_40739)).apply {
            setItemId(1)

            setIndicatorIcon(if (presenceStatus == getItemId()) Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_location_selected) else null)

            icon = Icon(us.zoom.videomeetings.R.drawable.zm_status_away)

            getState().setCheckable(true)
            getState().setChecked(presenceStatus == getItemId())
        }.also { menuItems.add(it) }

        // The next two items are added only when the ViewModel reports the feature enabled, so the
        // first group holds two to four rows.
        if (PresenceViewModel.isBusyPresenceEnabled()) {
            MenuItem2(fragment.getString(us.zoom.videomeetings.R.string.zm_lbl_presence_status_busy_256131)).apply {
                setItemId(5)

                getState().setCheckable(true)
                getState().setChecked(presenceStatus == getItemId())

                setIndicatorIcon(if (getState().isChecked()) Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_location_selected) else null)

                icon = Icon(us.zoom.videomeetings.R.drawable.zm_status_busy)
            }.also { menuItems.add(it) }
        }

        if (PresenceViewModel.isOutOfOfficeEnabled()) {
            MenuItem2(fragment.getString(us.zoom.videomeetings.R.string.zm_lbl_presence_status_out_of_office_351919)).apply {
                setItemId(6)

                getState().setCheckable(true)
                getState().setChecked(presenceStatus == getItemId())

                setIndicatorIcon(if (getState().isChecked()) Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_location_selected) else null)

                icon = Icon(us.zoom.videomeetings.R.drawable.zm_status_out_of_offices)
            }.also { menuItems.add(it) }
        }
        menuSections.add(menuItems)

        // Kept in its own group so it renders apart from the status rows.
        val dndMenuItem = MenuItem2(fragment.getString(us.zoom.videomeetings.R.string.zm_lbl_presence_status_dnd_40739))
            .apply {
                setItemId(4)

                setIndicatorIcon(Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_dnd_collapse))

                icon = Icon(us.zoom.videomeetings.R.drawable.zm_status_dnd)

                // Keeps the main menu open when DND is tapped, so the submenu opens over it.
                getState().setDismissOnClick(false)

                if (viewModel?.isDndSnoozed() == true) {
                    val snoozeTime = viewModel?.getSnoozeTime()?.value ?: 0L
                    val snoozeDescription = PresenceFragment.getFormattedHourMinString(fragment.context, snoozeTime)
                    // An empty formatted string becomes null, which leaves the row without a
                    // description.
                    setDescription(snoozeDescription.takeIf { !StringUtils2.isEmptyOrNull(it) })
                }
            }
        this.dndMenuItem = dndMenuItem
        menuSections.add(listOf(dndMenuItem))

        presenceLayout?.let { anchorView ->
            presenceMenu = PrismMenu.show(fragment.context ?: return, anchorView, {
                setMenuGroups(menuSections)

                this.setGravity(Gravity.END)

                setHorizontalOffset(AppResources.dpToPx(4))
                setVerticalOffset(AppResources.dpToPx(4))

                this.setOutsideTouchable(true)

                setFocusable(true)

                setOnMenuItemClickListener { menuItem ->
                    if (menuItem.getItemId() == 4) {
                        showDndSubMenus()
                    } else {
                        viewModel?.setPresence(menuItem.getItemId())
                    }
                }

                // Dropping these references stops updateSnooze and clearSnoozeSelection from
                // touching items of a closed menu.
                setOnDismissListener {
                    presenceMenu = null
                    this@PresenceHelper.dndMenuItem = null
                }
            })
        }
    }

    /**
     * Builds a title row, a none option, six timed options and a recurring-schedule row, then
     * shows them as a second popup.
     */
    private fun showDndSubMenus() {
        val dndTime = viewModel?.getSnoozeDuration() ?: -1L
        // Maps the stored duration back to an option id, e.g. 240 minutes finds key 4 and checks
        // the 4-hour row; a duration absent from the map, or the -1 fallback, yields NO_SELECTION
        // and leaves every row unchecked, including none.
        val selectedOptionId =
            snoozeDurations.entries.find { it.value == dndTime }?.key ?: NO_SELECTION

        // Title row with id NO_SELECTION, so its clicks fall into the empty branch below; it also
        // receives the snooze end-time description.
        val dndTitleItem = MenuItem2(fragment.getString(us.zoom.videomeetings.R.string.zm_lbl_presence_status_dnd_40739))
            .apply {
                setItemId(NO_SELECTION)

                setIndicatorIcon(Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_dnd_expand))

                icon = Icon(us.zoom.videomeetings.R.drawable.zm_status_dnd)

                if (viewModel?.isDndSnoozed() == true) {
                    val snoozeTime = viewModel?.getSnoozeTime()?.value ?: 0L
                    val snoozeDescription = PresenceFragment.getFormattedHourMinString(fragment.context, snoozeTime)
                    setDescription(snoozeDescription.takeIf { !StringUtils2.isEmptyOrNull(it) })
                }
            }
            .also { dndTimeItem = it }

        val menuItems = mutableListOf(dndTitleItem)
        // The option ids here must equal the keys of snoozeDurations, or selection and click
        // lookup stop matching; id 6 is left out because the recurring row uses it.
        MenuItem2(fragment.resources.getString(us.zoom.videomeetings.R.string.zm_profile_dnd_time_none_948840)).apply {
            setItemId(0)

            // Single choice and no dismiss on click let the user switch options while the submenu
            // stays open.
            getState().setSingleChoice(true)
            getState().setDismissOnClick(false)

            getState().setCheckable(true)
            getState().setChecked(getItemId() == selectedOptionId)

            setIndicatorIcon(if (getState().isChecked()) Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_location_selected) else null)
        }.also {
            menuItems.add(it)
        }

        MenuItem2(fragment.resources.getQuantityString(us.zoom.videomeetings.R.plurals.zm_lbl_notification_snoozed_min_439129, 20, 20)).apply {
            setItemId(1)

            getState().setSingleChoice(true)
            getState().setDismissOnClick(false)

            getState().setCheckable(true)
            getState().setChecked(getItemId() == selectedOptionId)

            setIndicatorIcon(if (getState().isChecked()) Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_location_selected) else null)
        }.also {
            menuItems.add(it)
        }

        MenuItem2(fragment.resources.getQuantityString(us.zoom.videomeetings.R.plurals.zm_lbl_notification_snoozed_hour_439129, 1, 1)).apply {
            setItemId(2)

            getState().setSingleChoice(true)
            getState().setDismissOnClick(false)

            getState().setCheckable(true)
            getState().setChecked(getItemId() == selectedOptionId)

            setIndicatorIcon(if (getState().isChecked()) Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_location_selected) else null)
        }.also {
            menuItems.add(it)
        }

        MenuItem2(fragment.resources.getQuantityString(us.zoom.videomeetings.R.plurals.zm_lbl_notification_snoozed_hour_439129, 2, 2)).apply {
            setItemId(3)

            getState().setSingleChoice(true)
            getState().setDismissOnClick(false)

            getState().setCheckable(true)
            getState().setChecked(getItemId() == selectedOptionId)

            setIndicatorIcon(if (getState().isChecked()) Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_location_selected) else null)
        }.also {
            menuItems.add(it)
        }

        MenuItem2(fragment.resources.getQuantityString(us.zoom.videomeetings.R.plurals.zm_lbl_notification_snoozed_hour_439129, 4, 4)).apply {
            setItemId(4)

            getState().setSingleChoice(true)
            getState().setDismissOnClick(false)

            getState().setCheckable(true)
            getState().setChecked(getItemId() == selectedOptionId)

            setIndicatorIcon(if (getState().isChecked()) Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_location_selected) else null)
        }.also {
            menuItems.add(it)
        }

        MenuItem2(fragment.resources.getQuantityString(us.zoom.videomeetings.R.plurals.zm_lbl_notification_snoozed_hour_439129, 8, 8)).apply {
            setItemId(5)

            getState().setSingleChoice(true)
            getState().setDismissOnClick(false)

            getState().setCheckable(true)
            getState().setChecked(getItemId() == selectedOptionId)

            setIndicatorIcon(if (getState().isChecked()) Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_location_selected) else null)
        }.also {
            menuItems.add(it)
        }

        MenuItem2(fragment.resources.getQuantityString(us.zoom.videomeetings.R.plurals.zm_lbl_notification_snoozed_hour_439129, 24, 24)).apply {
            setItemId(7)

            getState().setSingleChoice(true)
            getState().setDismissOnClick(false)

            getState().setCheckable(true)
            getState().setChecked(getItemId() == selectedOptionId)

            setIndicatorIcon(if (getState().isChecked()) Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_location_selected) else null)
        }.also {
            menuItems.add(it)
        }
        // Stored so updateSnooze and clearSnoozeSelection can re-check options while the submenu
        // is open.
        subMenuItems = menuItems

        val menuSections = mutableListOf<List<MenuItem2>>()
        menuSections.add(menuItems)

        val recurringItem = MenuItem2(fragment.getString(us.zoom.videomeetings.R.string.zm_profile_daily_recurring_label_948840))
            .apply {
                setItemId(6)

                icon = Icon(us.zoom.videomeetings.R.drawable.zm_main_profile_arrow_more_icon)

                getState().setDismissOnClick(false)

                // When no interval has arrived yet, the enabled case leaves the row without a
                // description until updateScheduledInterval fills it.
                if (viewModel?.isScheduledDndEnabled() == true) {
                    val timeInterval = viewModel?.getScheduledDndTime()?.value
                    timeInterval?.let {
                        val startTime = TimeUtils.formatTime(fragment.context, it.first)
                        val endTime = TimeUtils.formatTime(fragment.context, it.second)
                        setDescription("$startTime - $endTime")
                    }
                } else {
                    setDescription(fragment.getString(us.zoom.videomeetings.R.string.zm_switch_off_186458))
                }
            }
        this.recurringItem = recurringItem

        menuSections.add(listOf(recurringItem))

        presenceLayout?.let { anchorView ->
            dndMenu = PrismMenu.show(fragment.context ?: return, anchorView, {
                setMenuGroups(menuSections)

                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.getItemId()) {
                        6 -> {
                            // Passes 0 and the current schedule bounds; the recurring row is
                            // refreshed later through the schedule observers.
                            CustomDNDTimeFragment.show(
                                fragment,
                                0,
                                viewModel?.getScheduledDndStart(),
                                viewModel?.getScheduledDndEnd()
                            )
                        }

                        0 -> {
                            // The none row is checked at once here instead of waiting for a
                            // LiveData update.
                            viewModel?.stopSnooze()
                            viewModel?.setSnoozeDuration(0L)
                            clearSnoozeSelection()
                        }

                        NO_SELECTION -> {}

                        else -> {
                            // Timed options only store the duration, e.g. id 2 stores 60 minutes;
                            // their checkmarks move when updateSnooze runs on the next snooze-time
                            // emission.
                            snoozeDurations[menuItem.getItemId()]?.let { snoozeMinutes ->
                                viewModel?.setSnoozeDuration(snoozeMinutes)
                            }
                        }
                    }
                }

                // Clearing these makes every later update skip the submenu until it is shown
                // again.
                setOnDismissListener {
                    dndMenu = null
                    this@PresenceHelper.recurringItem = null
                    dndTimeItem = null
                    subMenuItems = null
                }
            })
        }
    }

    fun setPresenceLayout(view: View?) {
        presenceLayout = view
    }

    /**
     * While snoozed, re-derives the checked option from the stored duration and writes the
     * formatted end time into both DND rows; otherwise resets to the none state.
     */
    private fun updateSnooze(snoozeUntilTime: Long) {
        if (viewModel?.isDndSnoozed() == true) {
            val dndTime = viewModel?.getSnoozeDuration() ?: -1L
            val selectedFmrgId = snoozeDurations.entries.find { it.value == dndTime }?.key ?: NO_SELECTION
            subMenuItems?.forEach { item ->
                if (item.getItemId() != NO_SELECTION) {
                    item.getState().setChecked(item.getItemId() == selectedFmrgId)
                    item.setIndicatorIcon(
                        if (item.getState().isChecked()) Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_location_selected) else null
                    )
                    dndMenu?.updateMenuItem(item)
                }
            }

            // Formatted once and shared by the main-menu DND row and the submenu title.
            val snoozeInfo = PresenceFragment.getFormattedHourMinString(fragment.context, snoozeUntilTime).takeIf { !StringUtils2.isEmptyOrNull(it) }

            this.dndMenuItem?.let {
                it.setDescription(snoozeInfo)
                presenceMenu?.updateMenuItem(it)
            }

            this.dndTimeItem?.let {
                it.setDescription(snoozeInfo)
                dndMenu?.updateMenuItem(it)
            }
        } else {
            clearSnoozeSelection()
        }
    }

    /**
     * Checks only the none option (id 0) and removes the snooze description from both DND rows,
     * skipping whichever menu is closed.
     */
    private fun clearSnoozeSelection() {
        subMenuItems?.forEach { item ->
            if (item.getItemId() != NO_SELECTION) {
                item.getState().setChecked(item.getItemId() == 0)
                item.setIndicatorIcon(
                    if (item.getState().isChecked()) Icon(us.zoom.videomeetings.R.drawable.ic_im_my_profile_location_selected) else null
                )
                dndMenu?.updateMenuItem(item)
            }
        }
        dndMenuItem?.let {
            // The cast gives null a type so the call resolves to the CharSequence form of
            // setDescription.
            it.setDescription(null as CharSequence?)
            presenceMenu?.updateMenuItem(it)
        }
        dndTimeItem?.let {
            it.setDescription(null as CharSequence?)
            dndMenu?.updateMenuItem(it)
        }
    }

    /**
     * Enabled reuses the current interval if one is loaded; disabled shows the off label. Either
     * way nothing happens unless the submenu's recurring row exists.
     */
    private fun updateScheduledDnd(isScheduledDndEnabled: Boolean) {
        if (isScheduledDndEnabled) {
            viewModel?.getScheduledDndTime()?.value?.let {
                updateScheduledInterval(it)
            }
        } else {
            recurringItem?.setDescription(fragment.getString(us.zoom.videomeetings.R.string.zm_switch_off_186458))
            dndMenu?.updateMenuItem(recurringItem ?: return)
        }
    }

    /**
     * Renders the interval as "start - end" using TimeUtils for each Calendar; when the submenu is
     * closed the description is skipped and the early return avoids a redraw.
     */
    private fun updateScheduledInterval(timeInterval: Pair<Calendar, Calendar>) {
        val startTime = TimeUtils.formatTime(fragment.context, timeInterval.first)
        val endTime = TimeUtils.formatTime(fragment.context, timeInterval.second)
        recurringItem?.setDescription("$startTime - $endTime")
        dndMenu?.updateMenuItem(recurringItem ?: return)
    }

    fun setOnPresenceChangedListener(onPresenceChangedListener: OnPresenceChangedListener) {
        presenceChangedListener = onPresenceChangedListener
    }

    /**
     * Fired on every presence LiveData emission, including repeats of the same value.
     */
    interface OnPresenceChangedListener {
        fun onPresenceChanged()
    }

}
