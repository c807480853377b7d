/*
 * Fans audio-controller events out to every registered listener. Each public On… entry point wraps
 * a private …Impl method in a try/catch. The Impl logs a begin line, calls the matching lowercase
 * callback on each entry of the inherited mListenerList in list order, then logs an end line.
 * Sound-play-end is the one event that also informs CmmSIPCallManager, and it does so before any
 * listener. One shared instance is built lazily, and nativeInit/nativeUninit obtain and release
 * the native handle that the base class stores in mNativeHandler.
 */
package us.zoom.zphone.server

import androidx.annotation.Keep
import kotlin.LazyThreadSafetyMode
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener

@Keep
class IAudioControllerEventSinkUI : ISIPBaseListenerUI() {
    /**
     * Callbacks a listener implements to receive the events below. Every entry in mListenerList is
     * cast to this type when an event is dispatched. A registered listener that does not implement
     * it makes the cast throw, which stops delivery of that event to the listeners after it.
     */
    interface IAudioControllerEventSink : IEventListener {
        fun onSipAudioQualityNotification(audio_quality: Int)

        fun onAudioDeviceFailed(fail_reason: Int)

        fun onAudioDeviceSpecialInfoUpdate(device_type: Int, special_info: Int)

        fun onOperateSipPhoneAudioDevice(op: Int, res: Int)

        fun onSoundPlayResult(vType: Int, handle: Int, res: Boolean)

        fun onSoundPlayStart(vType: Int, handle: Int)

        fun onSoundPlayEnd(handle: Int)

        fun onMuteCallResult(muteStatus: Boolean)

        fun onEnableSIPAudio(result: Int)

        fun onTalkingStatusChanged(isInTalking: Boolean)
    }

    companion object {
        /**
         * Log tag used for all begin/end lines in this class.
         */
        const val TAG = "IAudioControllerEventSinkUI"

        @JvmStatic
        val instance: IAudioControllerEventSinkUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IAudioControllerEventSinkUI()
        }
    }

    /**
     * Every …Impl method follows the same shape. A throw from one listener ends the loop, so later
     * listeners miss that event, and the throw reaches the catch in the public wrapper.
     */
    private fun OnAudioDeviceFailedImpl(fail_reason: Int) {
        Logger2.e(TAG, "OnAudioDeviceFailedImpl begin, %d", fail_reason)
        // getAll() is called once per event, and the loop walks whatever it returns in order.
        val it: Iterator<IEventListener> = mListenerList.getAll().iterator()
        while (it.hasNext()) {
            (it.next() as IAudioControllerEventSink).onAudioDeviceFailed(fail_reason)
        }
        Logger2.e(TAG, "OnAudioDeviceFailedImpl end")
    }

    private fun OnAudioDeviceSpecialInfoUpdateImpl(
        device_type: Int,
        special_info: Int
    ) {
        Logger2.e(TAG, "OnAudioDeviceSpecialInfoUpdateImpl begin, %d,%d", device_type, special_info)
        val it: Iterator<IEventListener> = mListenerList.getAll().iterator()
        while (it.hasNext()) {
            (it.next() as IAudioControllerEventSink).onAudioDeviceSpecialInfoUpdate(device_type, special_info)
        }
        Logger2.e(TAG, "OnAudioDeviceSpecialInfoUpdateImpl end")
    }

    private fun OnEnableSIPAudioImpl(result: Int) {
        Logger2.e(TAG, "OnEnableSIPAudioImpl begin, %d", result)
        val it: Iterator<IEventListener> = mListenerList.getAll().iterator()
        while (it.hasNext()) {
            (it.next() as IAudioControllerEventSink).onEnableSIPAudio(result)
        }
        Logger2.e(TAG, "OnEnableSIPAudioImpl end")
    }

    private fun OnMuteCallResultImpl(muteStatus: Boolean) {
        Logger2.e(TAG, "OnMuteCallResultImpl begin,%b", muteStatus)
        val it: Iterator<IEventListener> = mListenerList.getAll().iterator()
        while (it.hasNext()) {
            (it.next() as IAudioControllerEventSink).onMuteCallResult(muteStatus)
        }
        Logger2.e(TAG, "OnMuteCallResultImpl end")
    }

    private fun OnOperateSipPhoneAudioDeviceImpl(op: Int, res: Int) {
        // Builds the same kind of message the other methods format with %d. For example, op 2 and
        // res 0 log "OnOperateSipPhoneAudioDeviceImpl begin, op:2, res:0".
        val sb = StringBuilder()
        sb.append("OnOperateSipPhoneAudioDeviceImpl begin, op:")
        sb.append(op)
        sb.append(", res:")
        sb.append(res)
        Logger2.e(TAG, sb.toString())
        val it: Iterator<IEventListener> = mListenerList.getAll().iterator()
        while (it.hasNext()) {
            (it.next() as IAudioControllerEventSink).onOperateSipPhoneAudioDevice(op, res)
        }
        Logger2.e(TAG, "OnOperateSipPhoneAudioDeviceImpl end")
    }

    private fun OnSipAudioQualityNotificationImpl(audio_quality: Int) {
        Logger2.e(
            TAG,
            "OnSipAudioQualityNotificationImpl begin, %d",
            audio_quality
        )
        val it: Iterator<IEventListener> = mListenerList.getAll().iterator()
        while (it.hasNext()) {
            (it.next() as IAudioControllerEventSink).onSipAudioQualityNotification(audio_quality)
        }
        Logger2.e(TAG, "OnSipAudioQualityNotificationImpl end")
    }

    /**
     * Unlike the other events, this one updates the call manager as well as the listeners.
     */
    private fun OnSoundPlayEndImpl(handle: Int) {
        Logger2.e(TAG, "OnSoundPlayEndImpl begin, vType:%d", handle)
        // The manager is told first. If this call throws, no listener hears about the end. If a
        // listener throws later, the manager has already been updated.
        CmmSIPCallManager.getInstance().onSoundPlayEnd(handle)
        val it: Iterator<IEventListener> = mListenerList.getAll().iterator()
        while (it.hasNext()) {
            (it.next() as IAudioControllerEventSink).onSoundPlayEnd(handle)
        }
        Logger2.e(TAG, "OnSoundPlayEndImpl end")
    }

    private fun OnSoundPlayResultImpl(vType: Int, handle: Int, res: Boolean) {
        // The boolean result is passed to listeners but is not included in the log line.
        Logger2.e(TAG, "OnSoundPlayResultImpl begin, vType:%d,handle:%d", vType, handle)
        val it: Iterator<IEventListener> = mListenerList.getAll().iterator()
        while (it.hasNext()) {
            (it.next() as IAudioControllerEventSink).onSoundPlayResult(vType, handle, res)
        }
        Logger2.e(TAG, "OnSoundPlayResultImpl end")
    }

    private fun OnSoundPlayStartImpl(vType: Int, handle: Int) {
        Logger2.e(TAG, "OnSoundPlayStartImpl begin, vType:%d,handle:%d", vType, handle)
        val it: Iterator<IEventListener> = mListenerList.getAll().iterator()
        while (it.hasNext()) {
            (it.next() as IAudioControllerEventSink).onSoundPlayStart(vType, handle)
        }
        Logger2.e(TAG, "OnSoundPlayStartImpl end")
    }

    private fun OnTalkingStatusChangedImpl(isInTalking: Boolean) {
        Logger2.e(TAG, "OnTalkingStatusChangedImpl begin, %b", isInTalking)
        val it: Iterator<IEventListener> = mListenerList.getAll().iterator()
        while (it.hasNext()) {
            (it.next() as IAudioControllerEventSink).onTalkingStatusChanged(isInTalking)
        }
        Logger2.e(TAG, "OnTalkingStatusChangedImpl end")
    }

    /**
     * Implemented in native code. It returns the handle that the base class keeps for later
     * release.
     */
    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl(nativeHandle: Long)
    /**
     * Hands back a fresh native handle on every call. Storing it is left to the base class.
     */
    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Releases the native side only when the base class reports that it is initialized.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            // Zeroing the field after release stops the object from holding a handle that has
            // already been freed.
            mNativeHandler = 0L
        }
    }

    /**
     * Each public entry point catches every Throwable, Errors included, so nothing propagates back
     * to the caller. The throwable goes to the process-wide default handler against the current
     * thread.
     */
    fun OnAudioDeviceFailed(fail_reason: Int) {
        try {
            OnAudioDeviceFailedImpl(fail_reason)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            // getDefaultUncaughtExceptionHandler may return null. In that case the safe call does
            // nothing and the throwable is dropped without any log beyond the begin line already
            // written.
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), th)
        }
    }

    fun OnAudioDeviceSpecialInfoUpdate(device_type: Int, special_info: Int) {
        try {
            OnAudioDeviceSpecialInfoUpdateImpl(device_type, special_info)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), th)
        }
    }

    fun OnEnableSIPAudio(result: Int) {
        try {
            OnEnableSIPAudioImpl(result)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), th)
        }
    }

    fun OnMuteCallResult(muteStatus: Boolean) {
        try {
            OnMuteCallResultImpl(muteStatus)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), th)
        }
    }

    fun OnOperateSipPhoneAudioDevice(op: Int, res: Int) {
        try {
            OnOperateSipPhoneAudioDeviceImpl(op, res)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), th)
        }
    }

    fun OnSipAudioQualityNotification(audio_quality: Int) {
        try {
            OnSipAudioQualityNotificationImpl(audio_quality)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), th)
        }
    }

    /**
     * Any failure, whether from the call manager or from a listener, goes to the same catch.
     */
    fun OnSoundPlayEnd(handle: Int) {
        try {
            OnSoundPlayEndImpl(handle)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), th)
        }
    }

    fun OnSoundPlayResult(vType: Int, handle: Int, res: Boolean) {
        try {
            OnSoundPlayResultImpl(vType, handle, res)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), th)
        }
    }

    fun OnSoundPlayStart(vType: Int, handle: Int) {
        try {
            OnSoundPlayStartImpl(vType, handle)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), th)
        }
    }

    /**
     * Same wrapper pattern as above, for the talking-state flag.
     */
    fun OnTalkingStatusChanged(isInTalking: Boolean) {
        try {
            OnTalkingStatusChangedImpl(isInTalking)
        } catch (th: Throwable) {
            val uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), th)
        }
    }

    /**
     * Empty default for every callback, so a listener can extend this and override only the events
     * it needs. The other events then arrive and are ignored.
     */
    open class IAudioControllerEventSinkAdapter : IAudioControllerEventSink {
        override fun onSipAudioQualityNotification(audio_quality: Int) {}
        override fun onAudioDeviceFailed(fail_reason: Int) {}
        override fun onAudioDeviceSpecialInfoUpdate(device_type: Int, special_info: Int) {}
        override fun onOperateSipPhoneAudioDevice(op: Int, res: Int) {}
        override fun onSoundPlayResult(vType: Int, handle: Int, res: Boolean) {}
        override fun onSoundPlayStart(vType: Int, handle: Int) {}
        override fun onSoundPlayEnd(handle: Int) {}
        override fun onMuteCallResult(muteStatus: Boolean) {}
        override fun onEnableSIPAudio(result: Int) {}
        override fun onTalkingStatusChanged(isInTalking: Boolean) {}
    }
}
