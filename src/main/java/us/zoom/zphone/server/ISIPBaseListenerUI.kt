/*
 * Base for the listener-relay classes: holds the registered listeners and a native handle, where a
 * non-zero handle means initialized. Subclasses supply nativeInit and nativeUninit.
 */
package us.zoom.zphone.server

import androidx.annotation.Keep
import us.zoom.core.data.ListenerList
import us.zoom.core.interfaces.IEventListener

@Keep
abstract class ISIPBaseListenerUI {

    val mListenerList = ListenerList()
    var mNativeHandler: Long = 0


    abstract fun nativeInit(): Long
    abstract fun nativeUninit()

    fun initialized(): Boolean {
        return mNativeHandler != 0L
    }

    open fun init(): Long {
        return 0L
    }

    /**
     * Null listeners are ignored rather than added.
     */
    fun addListener(l: IEventListener?) {

        if (l == null) {
            return
        }
        mListenerList.add(l)
    }

    fun removeListener(l: IEventListener?) {

        if (l == null) {
            return
        }
        mListenerList.remove(l)
    }

    fun clearListener() {
        mListenerList.clear()
    }

    /**
     * Releases the native side only if a handle is held, and in every case leaves the handle at
     * zero.
     */
    fun finalize() {
        if (mNativeHandler != 0L) {
            nativeUninit()
        }
        mNativeHandler = 0L
    }
}
