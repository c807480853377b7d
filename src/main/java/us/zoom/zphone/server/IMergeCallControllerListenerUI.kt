/*
 * Relays merge-call events to the conference manager and then to registered listeners. Each public
 * On* method runs its private Impl twin inside a catch-all that hands any Throwable to the
 * thread's default uncaught-exception handler, so no exception leaves these methods. Each Impl
 * logs a begin line, notifies ZPBXConferenceManager first, walks mListenerList in order casting
 * each entry to IMergeCallControllerListener, and logs an end line. One shared instance holds the
 * listener list and native handle it inherits from ISIPBaseListenerUI.
 */
package us.zoom.zphone.server

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.zpbx.conference.ZPBXConferenceManager

@Keep
class IMergeCallControllerListenerUI : ISIPBaseListenerUI() {
    
    companion object {
        const val TAG = "IMergeCallControllerListenerUI"

        @JvmStatic
        val instance: IMergeCallControllerListenerUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IMergeCallControllerListenerUI()
        }
    }

    // init/uninit native layer.
    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    /**
     * Releases the native side only while a handle is held, then zeroes it so a second call, or
     * finalize, skips the release.
     */
    override fun nativeUninit() {
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0L
        }
    }
    private external fun nativeInitImpl(): Long

    private external fun nativeUninitImpl(nativeHandle: Long)
    /**
     * member arrives as serialized bytes; a null, zero-length or unparseable array reaches the
     * manager and the listeners as a null member instead of stopping delivery.
     */
    private fun OnCallRemoteMergerEventImpl(callId: String, event: Int, member: ByteArray?, eventFlag: Int) {

        Logger2.info(TAG, "OnCallRemoteMergerEventImpl begin, callId:%s,event:%d,eventFlag:%d", callId, event, eventFlag)
        var member_t: PhoneProtos.CmmSIPCallRemoteMemberProto? = null
        try {
            if (member != null && member.size > 0) {
                member_t = PhoneProtos.CmmSIPCallRemoteMemberProto.parseFrom(member)
            }
        } catch (e: InvalidProtocolBufferException) {
            Logger2.error(TAG, "e = $e")
        }
        // The conference manager is called before any listener is notified.
        ZPBXConferenceManager.getInstance().onCallRemoteMergerEvent(callId, event, member_t, eventFlag)
        for (listener in mListenerList.getAll()) {
            // Every registered listener must implement IMergeCallControllerListener; any other
            // type throws here, which skips the remaining listeners and lands in the public
            // wrapper's catch.
            val l = listener as IMergeCallControllerListener
            l.onCallRemoteMergerEvent(callId, event, member_t, eventFlag)
        }
        Logger2.info(TAG, "OnCallRemoteMergerEventImpl end")
    }

    private fun OnMergeCallHostChangedImpl(is_ok: Boolean, old_host_callid: String, new_host_callid: String) {

        Logger2.info(TAG, "OnMergeCallHostChangedImpl begin, is_ok:%s", is_ok)
        ZPBXConferenceManager.getInstance().onMergeCallHostChanged(is_ok, old_host_callid, new_host_callid)
        for (listener in mListenerList.getAll()) {
            val l = listener as IMergeCallControllerListener
            l.onMergeCallHostChanged(is_ok, old_host_callid, new_host_callid)
        }
        Logger2.info(TAG, "OnMergeCallHostChanged end")
    }

    private fun OnMergeCallResultImpl(is_ok: Boolean, src_call_id: String, dst_call_id: String) {

        Logger2.info(TAG, "OnMergeCallResultImpl begin, is_ok:%s", is_ok)
        ZPBXConferenceManager.getInstance().onMergeCallResult(is_ok, src_call_id, dst_call_id)
        for (listener in mListenerList.getAll()) {
            val l = listener as IMergeCallControllerListener
            l.onMergeCallResult(is_ok, src_call_id, dst_call_id)
        }
        Logger2.info(TAG, "OnMergeCallResultImpl end")
    }

    interface IMergeCallControllerListener : IEventListener {
        fun onCallRemoteMergerEvent(call_id: String?, event: Int, member: PhoneProtos.CmmSIPCallRemoteMemberProto?, eventFlag: Int)

        fun onMergeCallResult(is_ok: Boolean, src_call_id: String, dst_call_id: String)

        fun onMergeCallHostChanged(is_ok: Boolean, old_host_callid: String, new_host_callid: String)
    }

    /**
     * No-op defaults so a listener can override only the callbacks it needs.
     */
    open class MergeCallControllerListenerAdapter : IMergeCallControllerListener {
        override fun onCallRemoteMergerEvent(call_id: String?, event: Int, member: PhoneProtos.CmmSIPCallRemoteMemberProto?, eventFlag: Int) {}

        override fun onMergeCallResult(is_ok: Boolean, src_call_id: String, dst_call_id: String) {}

        override fun onMergeCallHostChanged(is_ok: Boolean, old_host_callid: String, new_host_callid: String) {}
    }


    /**
     * When no default handler is set, handler is null and the throwable is dropped without being
     * logged.
     */
    fun OnCallRemoteMergerEvent(callId: String, event: Int, member: ByteArray?, eventFlag: Int) {
        try {
            OnCallRemoteMergerEventImpl(callId, event, member, eventFlag)
        } catch (t: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), t)
        }
    }

    fun OnMergeCallHostChanged(is_ok: Boolean, old_host_callid: String, new_host_callid: String) {
        try {
            OnMergeCallHostChangedImpl(is_ok, old_host_callid, new_host_callid)
        } catch (t: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), t)
        }
    }

    fun OnMergeCallResult(is_ok: Boolean, src_call_id: String, dst_call_id: String) {
        try {
            OnMergeCallResultImpl(is_ok, src_call_id, dst_call_id)
        } catch (t: Throwable) {
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            handler?.uncaughtException(Thread.currentThread(), t)
        }
    }



}
