/*
 * One shared receiver for block data changes. OnBlockDataChange passes the changed numbers to
 * every registered listener that implements BlockDataListener. nativeInit creates the sink's
 * native part and nativeUninit releases it; CmmBlockSessionService.addListener and removeListener
 * call them.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class CmmBlockSessionServiceSinkUI private constructor() : ISIPBaseListenerUI() {

    companion object {
        const val TAG = "CmmBlockSessionServiceSinkUI"
        private var mInstance: CmmBlockSessionServiceSinkUI? = null

        /**
         * Creation is synchronized on the class, so concurrent first calls get a single instance.
         * The read after the block relies on mInstance never being set back to null.
         */
        @JvmStatic
        fun getInstance(): CmmBlockSessionServiceSinkUI {
            synchronized(CmmBlockSessionServiceSinkUI::class.java) {
                if (mInstance == null) {
                    mInstance = CmmBlockSessionServiceSinkUI()
                }
            }
            return mInstance!!
        }
    }

    interface BlockDataListener : IEventListener {
        fun onBlockDataChanged(numbers: List<String?>?)
    }

    open class EmptyBlockDataListener : BlockDataListener {
        override fun onBlockDataChanged(numbers: List<String?>?) {

        }
    }

    private fun onBlockDataChangeImpl(numbers: List<String?>?) {
        Logger2.info(TAG, "onBlockDataChangeImpl begin numbers = $numbers")
        // Listeners that don't implement BlockDataListener are skipped, and numbers is passed on
        // as received, including null.
        for (listener in mListenerList.getAll()) {
            if (listener is BlockDataListener) {
                listener.onBlockDataChanged(numbers)
            }
        }
        Logger2.info(TAG, "onBlockDataChangeImpl end")
    }

    /**
     * Any Throwable thrown by a listener is caught and handed to the default uncaught exception
     * handler, if one is set, so it does not escape this method.
     */
    fun OnBlockDataChange(numbers: List<String>?) {
        try {
            onBlockDataChangeImpl(numbers)
        } catch (e: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), e)
        }
    }

    /**
     * below method are sink full with native
     */

    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(mNativeHandle: Long)

    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Releases the native part only when initialized, then sets mNativeHandler to 0 so the
     * released handle is not kept.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }
    }
}
