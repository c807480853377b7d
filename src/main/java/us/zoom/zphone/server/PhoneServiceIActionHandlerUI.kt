/*
 * Provides the singleton sink for web view actions. OnActionReceived gets a serialized
 * UnifyWebViewActionProto and a JS call id, and parses the bytes. It lets
 * NavigationTopBarModel.actionHandler decide the Boolean result, then notifies each registered
 * PhoneServiceIActionHandler. The result goes back to the caller, and any thrown error is sent to
 * the default uncaught-exception handler, with false returned.
 */
package us.zoom.zphone.server

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PTAppProtos.UnifyWebViewActionProto
import java.io.IOException
import org.json.JSONException
import us.zoom.core.helper.Logger2

/**
 * 主要用于网页的action消息处理
 */
@Keep
class PhoneServiceIActionHandlerUI : ISIPBaseListenerUI() {
    /**
     * The default onActionReceived does nothing, so implementers override it only when needed.
     */
    interface PhoneServiceIActionHandler {
        // 网页的Webview调用action的处理
        fun onActionReceived(action: UnifyWebViewActionProto?, jsCallId: String) {
            // do nothing by default
        }
    }

    private external fun nativeInitImpl(): Long
    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    private external fun nativeUninitImpl(nativeHandle: Long)
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    /**
     * This returns false whenever the Impl throws. That includes a listener cast failure that
     * happens after actionHandler has already run.
     */
    fun OnActionReceived(action: ByteArray?, jsCallId: String): Boolean {
        try {
            return OnActionReceivedImpl(action, jsCallId)
        } catch (throwable: Throwable) {
            val handler =
                Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(
                Thread.currentThread(), throwable
            )
        }
        return false
    }

    /**
     * 处理js端发来的消息
     *
     * @param action JS传递给Native的参数值
     * @return 返回值用于标记native处理否,true: 已处理
     */
    @Throws(JSONException::class)
    fun OnActionReceivedImpl(action: ByteArray?, jsCallId: String): Boolean {
        Logger2.info(TAG, "OnActionReceivedImpl begin, jsCallId:$jsCallId")
        var inst: UnifyWebViewActionProto? = null
        // A null action is not rejected: inst stays null and is passed to the handler and to the
        // listeners.
        if (action != null) {
            try {
                inst = UnifyWebViewActionProto.parseFrom(action)
            } catch (e: IOException) {
                Logger2.error(TAG, e, "OnActionReceivedImpl parse data failed!")
                // An IOException during parsing returns false before either the handler or the
                // listeners run. Other exceptions reach the wrapper, which also returns false.
                return false
            }
        }
        // Only actionHandler sets the result; listeners cannot change it.
        var result = NavigationTopBarModel.actionHandler.handleAction(inst, jsCallId)
        for (listener in mListenerList.getAll()) {
            (listener as PhoneServiceIActionHandler).onActionReceived(inst, jsCallId)
        }
        Logger2.info(
            TAG,
            "OnActionReceivedImpl end, jsCallId:$jsCallId, result:$result"
        )
        return result
    }

    companion object {
        const val TAG: String = "PhoneServiceIActionHandlerUI"

        @JvmStatic
        val instance: PhoneServiceIActionHandlerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PhoneServiceIActionHandlerUI()
        }
    }
}
