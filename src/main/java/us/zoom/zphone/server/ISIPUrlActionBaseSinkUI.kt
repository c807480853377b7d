/*
 * Provides the singleton sink for contact URL actions. HandleUrlAction receives an action type and
 * phone number, ignores an empty phone, and opens the call UI through the main service when SIP
 * calling is enabled. It then notifies every registered Listener. Any exception is passed to the
 * thread's default uncaught-exception handler instead of being thrown back to the caller.
 */
package us.zoom.zphone.server

import android.text.TextUtils
import androidx.annotation.Keep
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.module.api.IMainService

/**
 * URL Action sink，联络人相关的行为
 */
@Keep
class ISIPUrlActionBaseSinkUI : ISIPBaseListenerUI() {

    interface Listener : IEventListener {
        /**
         * 联络人的动作处理
         *
         * @param type 动作类型
         * @param phone 联系人手机号
         */
        fun handleUrlAction(type: Int, phone: String?)
    }

    /**
     * This is a no-op implementation, so a subclass overrides only the callbacks it needs.
     */
    open class DefaultListener : Listener {
        /**
         * 联络人的动作处理
         *
         * @param type 动作类型
         * @param phone 联系人手机号
         */
        override fun handleUrlAction(type: Int, phone: String?) {}
    }

    private external fun nativeInitImpl(): Long
    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    private external fun nativeUninitImpl(nativeHandle: Long)
    /**
     * This does nothing when the sink is not initialized. Otherwise it releases the native object
     * and sets mNativeHandler back to 0.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    /**
     * When no default uncaught-exception handler is set, the throwable is dropped silently.
     */
    fun HandleUrlAction(type: Int, phone: String?) {
        try {
            HandleUrlActionImpl(type, phone)
        } catch (throwable: Throwable) {
            val handler =
                Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(
                Thread.currentThread(), throwable
            )
        }
    }

    /**
     * 联络人的动作处理
     *
     * @param type 动作类型
     * @param phone 联系人手机号
     */
    private fun HandleUrlActionImpl(type: Int, phone: String?) {
        // A null or "" phone returns before logging, UI or listeners. For example,
        // HandleUrlAction(1, "") has no effect.
        if (TextUtils.isEmpty(phone)) {//需要检测，这个字段不可为空
            return
        }
        Logger2.info(
            TAG,
            "HandleUrlActionImpl begin, %d, %s",
            type,
            phone
        )
        // 包含交互UI，涉及移动UI, 单独处理
        if (CmmSIPCallManager.getInstance().isSipCallEnabled()) {
            val mainService =
                ServiceBridge.getInstance().getService<IMainService>(IMainService::class.java)
            if (mainService != null) {
                mainService.showSIPCallFromSchema(phone, type)
            }
        }

        // 主动通知
        for (listener in mListenerList.getAll()) {
            (listener as Listener).handleUrlAction(type, phone)
        }
        Logger2.info(TAG, "HandleUrlActionImpl end")
    }

    companion object {
        const val TAG: String = "ISIPUrlActionBaseSinkUI"

        /**
         * The instance is created once, on first access, under a lock, so concurrent first reads
         * share the same object.
         */
        @JvmStatic
        val instance: ISIPUrlActionBaseSinkUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ISIPUrlActionBaseSinkUI()
        }
    }
}
