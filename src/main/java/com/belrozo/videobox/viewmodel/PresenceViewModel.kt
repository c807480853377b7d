package com.belrozo.videobox.viewmodel

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.ptapp.trigger.ZoomPresenceHandler

/**
 * The user's own presence and do-not-disturb state as the chat engine's presence handler keeps it:
 * the presence, the snooze end time and length, and the daily do-not-disturb period. Each refresh
 * reads the engine again and posts the value; each change goes to the engine and is read back.
 */
class PresenceViewModel : ViewModel() {

    private val presence = MutableLiveData<Int>()

    private val snoozeTime = MutableLiveData<Long>()

    private val scheduledDndEnabled = MutableLiveData<Boolean>()

    private val scheduledDndTime = MutableLiveData<Pair<Calendar, Calendar>>()

    // The engine tells of a presence changed elsewhere (another device, the server).
    private val messengerUIListener = object : SimpleZoomMessengerUIListener() {
        override fun On_MyPresenceChanged(presence: Int, presenceStatus: Int, messengerInst: MessengerInstance) {
            refreshPresence()
        }
    }

    init {
        MessengerModule.getInstance().getMessengerUIListenerMgr().addListener(messengerUIListener)
    }

    override fun onCleared() {
        super.onCleared()
        MessengerModule.getInstance().getMessengerUIListenerMgr().removeListener(messengerUIListener)
    }

    fun getPresence(): LiveData<Int> = presence

    fun getSnoozeTime(): LiveData<Long> = snoozeTime

    fun getScheduledDndEnabled(): LiveData<Boolean> = scheduledDndEnabled

    fun getScheduledDndTime(): LiveData<Pair<Calendar, Calendar>> = scheduledDndTime

    fun refreshPresence() {
        presence.value = handler()?.myPresence ?: 0
    }

    fun refreshSnoozeTime() {
        snoozeTime.value = handler()?.snoozeEndTime ?: 0L
    }

    fun refreshScheduledDndEnabled() {
        scheduledDndEnabled.value = isScheduledDndEnabled()
    }

    fun refreshScheduledDndTime() {
        val start = getScheduledDndStart() ?: return
        val end = getScheduledDndEnd() ?: return
        scheduledDndTime.value = Pair(start, end)
    }

    fun setPresence(presence: Int) {
        handler()?.myPresence = presence
        refreshPresence()
    }

    /** Whether a snooze is running: its end time is still ahead. */
    fun isDndSnoozed(): Boolean = (handler()?.snoozeEndTime ?: 0L) > System.currentTimeMillis()

    /** The length (minutes) of the snooze last chosen; 0 for none. */
    fun getSnoozeDuration(): Long = handler()?.snoozeDuration ?: 0L

    /** Snoozes for [minutes] from now (0: none) and posts the new end time. */
    fun setSnoozeDuration(minutes: Long) {
        handler()?.setSnoozeDuration(minutes)
        refreshSnoozeTime()
    }

    fun stopSnooze() {
        handler()?.stopSnooze()
        refreshSnoozeTime()
    }

    fun isScheduledDndEnabled(): Boolean = handler()?.isScheduledDndEnabled == true

    /** Today's start of the daily period; none without the engine. */
    fun getScheduledDndStart(): Calendar? = handler()?.let { todayAt(it.scheduledDndStartMinutes) }

    /** Today's end of the daily period; none without the engine. */
    fun getScheduledDndEnd(): Calendar? = handler()?.let { todayAt(it.scheduledDndEndMinutes) }

    /** Turns the daily period on or off, from [start] to [end] (their times of day), and posts it. */
    fun setScheduledDnd(enabled: Boolean, start: Calendar, end: Calendar) {
        handler()?.setScheduledDnd(enabled, minutesOfDay(start), minutesOfDay(end))
        refreshScheduledDndEnabled()
        refreshScheduledDndTime()
    }

    private fun todayAt(minutes: Int): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, minutes / 60)
        set(Calendar.MINUTE, minutes % 60)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun minutesOfDay(calendar: Calendar): Int =
        calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)

    companion object {

        private fun handler(): ZoomPresenceHandler? =
            MessengerModule.getInstance().getZoomMessenger()?.zoomPresenceHandler

        /** Whether the account offers the busy presence. */
        @JvmStatic
        fun isBusyPresenceEnabled(): Boolean = handler()?.isBusyPresenceEnabled == true

        /** Whether the account offers the out-of-office presence. */
        @JvmStatic
        fun isOutOfOfficeEnabled(): Boolean = handler()?.isOutOfOfficeEnabled == true
    }
}
