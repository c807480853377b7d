package us.zoom.zmsg.view.channelmeeting

import android.os.Handler
import android.os.Looper
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.zmsg.cmmlib.CmmTime

/**
 * A meeting card's clock: for a running meeting (status bit 0x01) it reports every second how long
 * the meeting has lasted since its start; for one still to come (upcoming or active) it reports the
 * minutes left until its start. Reports go to the callback on the main thread until [stop].
 */
class MeetingTimer {

    private val handler = Handler(Looper.getMainLooper())
    private var callback: MeetingTimerCallback? = null
    private var startTime = 0L
    private var meetingStatus = 0
    private var active = false
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) {
                return
            }
            report()
            handler.postDelayed(this, TICK_MS)
        }
    }

    fun setCallback(callback: MeetingTimerCallback?) {
        this.callback = callback
    }

    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    fun setMeetingStatus(meetingStatus: Int) {
        this.meetingStatus = meetingStatus
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    /** Reports at once and then every second; a second start restarts it. */
    fun start() {
        handler.removeCallbacks(tick)
        running = true
        tick.run()
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    private fun report() {
        val cb = callback ?: return
        val now = CmmTime.now()
        if (meetingStatus and 1 == 1) {
            cb.onDurationUpdated(TimeUtils.formatDuration((now - startTime) / 1000L))
        } else {
            val left = startTime - now
            // A part of a minute left counts as a whole minute.
            cb.onCountdownUpdated(if (left <= 0) 0 else ((left + MINUTE_MS - 1) / MINUTE_MS).toInt())
        }
    }

    private companion object {
        const val TICK_MS = 1000L
        const val MINUTE_MS = 60_000L
    }
}
