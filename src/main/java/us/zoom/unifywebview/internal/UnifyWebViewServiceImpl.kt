/*
 * Process-wide singleton that watches system time, date and time-zone broadcasts and tells
 * registered TimeChangeObserver instances when the time zone or the 12/24-hour setting has
 * actually changed. registerTimeReceiver must be called with a Context to start receiving
 * broadcasts and to read the initial 24-hour flag; until then is24HourFormat stays false, while
 * the zone id is read when the object is first initialized. Each broadcast is compared against
 * these cached values, so observers hear only real changes. The object also routes tablet,
 * client-version and enabled queries to an optional ErrorPageFactory delegate with local
 * fallbacks, and forwards foreground/background switches to the native bridge.
 */
package us.zoom.unifywebview.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.format.DateFormat
import java.util.TimeZone
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.Logs
import us.zoom.libtools.utils.TimeUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.unifywebview.ErrorPageFactory
import us.zoom.unifywebview.UnifyWebViewConfig
import us.zoom.unifywebview.internal.observer.TimeChangeObserver
import us.zoom.unifywebview.internal.widget.ObserverList
import us.zoom.unite.jni.UniteNativeBridge

internal object UnifyWebViewServiceImpl : ErrorPageFactory.UnifyWebViewListener {

    private const val logTag = "UnifyWebViewService"

    internal val helper = UnifyWebViewConfig()

    private val observers = ObserverList<TimeChangeObserver>()

    private var delegate: ErrorPageFactory? = null

    private var currentTimeZoneId: String = TimeZone.getDefault().id

    private var is24HourFormat = false

    fun registerTimeReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(
                timeConfigureReceiver,
                intentFilter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(timeConfigureReceiver, intentFilter)
        }
        // This value becomes the baseline that refreshTimeFormat compares against. A later
        // broadcast that finds true where false was cached notifies observers once and updates the
        // cache.
        is24HourFormat = DateFormat.is24HourFormat(context)
        Logger2.e(logTag, "init is24HourFormat=${is24HourFormat}, currentTimeZone=${currentTimeZoneId}")
    }

    private val timeConfigureReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) {
                return
            }
            when (intent.action) {
                // A zone change re-checks both the zone id and the hour format. The time and date
                // actions re-check only the format.
                Intent.ACTION_TIMEZONE_CHANGED -> {
                    updateTimeZone()
                    refreshTimeFormat(context)
                }

                Intent.ACTION_TIME_CHANGED,
                Intent.ACTION_DATE_CHANGED,
                -> {
                    refreshTimeFormat(context)
                }

                else -> {}
            }
        }
    }

    private fun refreshTimeFormat(context: Context) {
        val new24HourFormat = DateFormat.is24HourFormat(context)
        if (is24HourFormat == new24HourFormat) {
            return
        }
        is24HourFormat = new24HourFormat
        Logger2.e(logTag, "onTimeFormatChanged to $is24HourFormat")
        observers.notifyObservers {
            it.onTimeFormatChanged(is24HourFormat)
        }
    }

    private fun updateTimeZone() {
        val newTimeZoneId = TimeZone.getDefault().id
        // The zone id is compared, not the offset, so an offset change within the same zone id
        // does not notify observers here.
        if (currentTimeZoneId == newTimeZoneId) {
            return
        }
        currentTimeZoneId = newTimeZoneId
        Logger2.e(logTag, "onTimeZoneChanged to $newTimeZoneId")
        // The offset is taken from the default zone after the update and divided by 60 * 1000 to
        // convert milliseconds to minutes. For example, 19,800,000 ms gives 330.
        observers.notifyObservers {
            // offset is passed in minutes
            it.onTimeZoneChanged(
                currentTimeZoneId,
                TimeUtils.getTimeZoneOffset(TimeZone.getDefault().id) / (60 * 1000)
            )
        }
    }

    fun isTablet(context: Context): Boolean {
        // A set delegate's answer wins; with no delegate, the device utility decides.
        return delegate?.isTablet(context) ?: ZmDeviceUtils.isTabletNew(context)
    }

    /**
     * The factory receives this object as its UnifyWebViewListener, the interface that declares
     * onSwitchFrontBack. A second call replaces the stored delegate.
     */
    fun setDelegate(errorPageFactory: ErrorPageFactory) {
        this.delegate = errorPageFactory
        errorPageFactory.attach(this)
    }

    fun getDelegate(): ErrorPageFactory? {
        return delegate
    }

    fun addObserver(observer: TimeChangeObserver) {
        this.observers.addObserver(observer)
    }

    fun removeObserver(observer: TimeChangeObserver) {
        this.observers.removeObserver(observer)
    }

    fun getClientVersionName(): String {
        // Falls back to the logging utility's version name when no delegate is set.
        return delegate?.clientVersionName() ?: Logs.getClientVersionName()
    }

    override fun onSwitchFrontBack(isFront: Boolean) {
        UniteNativeBridge.getInstance().onSwitchFrontBack(isFront)
    }

    fun isDelegateEnabled(): Boolean {
        // Having no delegate counts as disabled.
        return delegate?.isEnabled() ?: false
    }
}
