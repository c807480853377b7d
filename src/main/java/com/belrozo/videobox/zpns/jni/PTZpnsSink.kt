package com.belrozo.videobox.zpns.jni

import androidx.annotation.Keep
import us.zoom.business.common.BaseIntegration
import us.zoom.business.interfaces.IZpnsListener
import us.zoom.core.data.ListenerList
import us.zoom.core.helper.Logger2

/**
 * Keep stops code shrinking from renaming or removing this object and its members.
 */
@Keep
object PTZpnsSink : BaseIntegration() {
    
    override fun getTag(): String = "PtZpnsSink"
    private const val TAG = "PtZpnsSink"

    /**
     * the native handle returned by nativeInit
     */
    var nativeHandle = 0L
        private set

    /**
     * listener list
     */
    private val mListenerList = ListenerList()

    /**
     * native init
     * @return native init result
     */
    private external fun nativeInit(): Long

    /**
     * init function
     */
    override fun initialize() {
        super.initialize()
        Logger2.info(TAG, "initialize")
        try {
            // If the native library is missing or init throws, the error is logged and not
            // rethrown, and nativeHandle keeps its old value.
            nativeHandle = nativeInit()
        } catch (e: Throwable) {
            Logger2.error(TAG, e, "nativeInit failed")
        }
    }

    /**
     * uninit function
     */
    override fun unInitialize() {
        super.unInitialize()
        // A value of 0 means there is no native handle.
        nativeHandle = 0L
    }

    /**
     * add listener
     * @param l the listener to be add
     */
    fun addIPtZpnsListener(l: IZpnsListener?) {
        if (l == null) {
            return
        }
        // Any entry that is this exact instance is removed before adding, so a listener registered
        // twice is held once and gets each event once.
        for (listener in mListenerList.getAll()) {
            if (listener === l) {
                removeIPtZpnsListener(listener as IZpnsListener)
            }
        }
        mListenerList.add(l)
    }

    /**
     * remove the listener
     * @param l the listener
     */
    fun removeIPtZpnsListener(l: IZpnsListener?) {
        if (l == null) {
            return
        }
        mListenerList.remove(l)
    }

    /**
     * Forwards a clinical note push event to the registered listeners.
     */
    private fun onPushNotifyClinicalNoteEvent(noteName: String?, noteFileStatus: Int) {
        try {
            Logger2.info(TAG, "onPushNotifyClinicalNoteEvent note_name=$noteName note_file_status=$noteFileStatus")
            // Entries that are not IPtZpnsListener are skipped. If one listener throws, the
            // listeners after it are not called for this event.
            mListenerList.getAll().filterIsInstance<IZpnsListener>().forEach { listener ->
                listener.onPushNotifyClinicalNoteEvent(noteName.orEmpty(), noteFileStatus)
            }
        } catch (e: Throwable) {
            // The exception goes to the default handler, if one is set, and is not passed back to
            // the caller.
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
        }
    }
}
