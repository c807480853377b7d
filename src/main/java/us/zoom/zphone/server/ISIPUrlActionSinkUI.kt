/*
 * Provides the singleton sink for URL actions from native code, with two entry points.
 * HandleUrlAction handles contact actions: it drops an empty phone, opens the call UI when SIP
 * calling is enabled, and notifies listeners. OnNewSMS parses serialized bytes into
 * CmmPBXUrlActionSMSParamProto, chooses the new-SMS screen or the history screen, and notifies
 * listeners. Both entry points catch any Throwable and pass it to the default uncaught-exception
 * handler, so the caller never sees the exception.
 */
package us.zoom.zphone.server

import android.text.TextUtils
import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos.CmmPBXUrlActionSMSParamProto
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.module.api.IMainService
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.ui.sms.util.SmsPolicyUtils

/**
 * URL Action sink，联络人相关的行为
 */
@Keep
class ISIPUrlActionSinkUI : ISIPBaseListenerUI() {

    interface Listener : IEventListener {
        /**
         * 联络人的动作处理
         *
         * @param type 动作类型
         * @param phone 联系人手机号
         */
        fun handleUrlAction(type: Int, phone: String?)

        /**
         * 新短信的URL Action通知
         */
        fun onNewSms(proto: CmmPBXUrlActionSMSParamProto)
    }

    /**
     * This has empty bodies for both callbacks, so subclasses override only what they use.
     */
    open class DefaultListener : Listener {
        /**
         * 联络人的动作处理
         *
         * @param type 动作类型
         * @param phone 联系人手机号
         */
        override fun handleUrlAction(type: Int, phone: String?) {}

        /**
         * 新短信的URL Action通知
         */
        override fun onNewSms(proto: CmmPBXUrlActionSMSParamProto) {}
    }

    private external fun nativeInitImpl(): Long
    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    private external fun nativeUninitImpl(nativeHandle: Long)
    /**
     * This releases the native object only when initialized and then sets mNativeHandler to 0.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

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
        // An empty or null phone stops all processing, including listener notification.
        if (TextUtils.isEmpty(phone)) {//需要检测，这个字段不可为空
            return
        }
        // The phone number is written to the info log in plain form.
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

    /**
     * 新短信的URL Action处理
     */
    fun OnNewSMS(date: ByteArray?) {
        try {
            OnNewSMSImpl(date)
        } catch (throwable: Throwable) {
            val handler =
                Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(
                Thread.currentThread(), throwable
            )
        }
    }

    /**
     * 新短信的URL Action处理，打开发短信页面或记录列表
     */
    private fun OnNewSMSImpl(date: ByteArray?) {
        Logger2.info(TAG, "OnNewSMSImpl start")
        // A null or zero-length array returns right after the start log, with no error log and no
        // listener call.
        if (date == null || date.size == 0) {
            return
        }
        var inst: CmmPBXUrlActionSMSParamProto? = null
        // Any exception from parseFrom is swallowed, which leaves inst null, and the check below
        // logs the failure and returns.
        try {
            inst = CmmPBXUrlActionSMSParamProto.parseFrom(date)
        } catch (e: Exception) {
        }
        if (inst == null) {
            Logger2.error(TAG, "OnNewSMSImpl: parse failed")
            return
        }

        // 包含交互UI, 单独处理
        if (SmsPolicyUtils.isSmsEnabled()) {
            val mainService =
                ServiceBridge.getInstance().getService<IMainService>(IMainService::class.java)
            if (mainService != null) {
                mainService.showPBXNewSMSFromSchema(inst)
            }
        } else if (PbxUtils2.isPbxHistoryEnabled()) {// 跳转到记录列表
            val mainService =
                ServiceBridge.getInstance().getService<IMainService>(IMainService::class.java)
            if (mainService != null) {
                mainService.showPBXHistoryFromSchema(true)
            }
        }

        // 主动通知
        for (listener in mListenerList.getAll()) {
            (listener as Listener).onNewSms(inst)
        }
        Logger2.info(TAG, "OnNewSMSImpl end")
    }

    companion object {
        const val TAG: String = "ISIPUrlActionSinkUI"

        /**
         * This is the singleton the URL-action API registers with native code. It is created once,
         * lazily, under a lock.
         */
        @JvmStatic
        val instance: ISIPUrlActionSinkUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ISIPUrlActionSinkUI()
        }
    }
}
