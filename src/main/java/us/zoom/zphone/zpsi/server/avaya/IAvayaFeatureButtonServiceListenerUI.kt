/*
 * Receives feature-button creation and destruction events and forwards them to registered
 * FeatureButtonListener instances. Creation arrives as a list of native handles, which are wrapped
 * as IFNUButton objects before dispatch. The shared instance owns one native handler, which
 * nativeInit creates and nativeUninit releases.
 */
package us.zoom.zphone.zpsi.server.avaya

import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

open class IAvayaFeatureButtonServiceListenerUI : ISIPBaseListenerUI() {
    interface FeatureButtonListener : IEventListener {
        /**
         * @brief Create AVFeatureButtons UI
         */
        fun onCreateFNUButtons(buttons: List<IFNUButton>) {}

        /**
         * @brief Destroy AVFeatureButtons UI
         */
        fun onDestroyFNUButtons() {}
    }

    companion object {
        const val TAG = "IAvayaFeatureButtonServiceListenerUI"

        @JvmStatic
        val instance: IAvayaFeatureButtonServiceListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IAvayaFeatureButtonServiceListenerUI()
        }
    }

    fun OnCreateFNUButtons(buttons: List<Long>) {
        try {
            // Exceptions raised during dispatch go to the default uncaught exception handler, not
            // to the caller.
            OnCreateFNUButtonsImpl(buttons)
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()
                ?.uncaughtException(Thread.currentThread(), e)
        }
    }

    fun OnDestoyFNUButtons() {
        try {
            OnDestoyFNUButtonsImpl()
        } catch (e: Throwable) {
            Thread.getDefaultUncaughtExceptionHandler()
                ?.uncaughtException(Thread.currentThread(), e)
        }
    }


    /*JNI methods */
    override fun nativeInit(): Long {
        // Unlike the call and module listeners, init does not chain through another listener's
        // handle.
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        // Releases only when a handler exists, then zeroes it so a second call does nothing.
        if (initialized()) {
            nativeUninitImpl()
            mNativeHandler = 0L
        }
    }

    //region JNINativeMethods
    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl()
    //endregion


    //region Private Callbacks
    private fun OnCreateFNUButtonsImpl(handles: List<Long>) {
        Logger2.logE(TAG, "OnCreateFNUButtonsImpl begin, size = %d", handles.size)
        // Each handle becomes a new IFNUButton with its own random instance id. For handles [h1,
        // h2] listeners get a two-element list, and an empty list is still delivered.
        val buttons = ArrayList(handles.map { IFNUButton(it) })
        mListenerList.all.forEach {
            // Every matching listener receives the same list object.
            if (it is FeatureButtonListener) it.onCreateFNUButtons(buttons)
        }
        Logger2.logE(TAG, "OnCreateFNUButtonsImpl end")
    }

    private fun OnDestoyFNUButtonsImpl() {
        Logger2.logE(TAG, "OnDestoyFNUButtonsImpl begin")
        mListenerList.all.forEach {
            if (it is FeatureButtonListener) it.onDestroyFNUButtons()
        }
        Logger2.logE(TAG, "OnDestoyFNUButtonsImpl end")
    }
    //endregion
}
