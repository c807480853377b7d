/*
 * Receives push-to-talk channel events from native code and passes each one on to CmmPttManager
 * and to the registered listeners. Each public callback wraps a private Impl method in runCatching
 * and hands any Throwable to the default uncaught exception handler. Each Impl logs, updates
 * CmmPttManager first and then calls every entry of mListenerList, cast to IP2TServiceEventSink.
 * Talk start and end events arrive as serialized protobuf bytes, which are parsed and mapped to
 * ChannelSpeechInfo, or null when the bytes are absent, empty or unparsable. One shared instance
 * is created lazily, and nativeInit and nativeUninit create and release a native handle kept in
 * mNativeHandler.
 */
package us.zoom.zphone.zpbx.ptt

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos.ISIPPTTChannelSpeechProto
import kotlin.LazyThreadSafetyMode
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class IPTTServiceEventSinkUI : ISIPBaseListenerUI() {
    /**
     * The single instance is reached through getInstance().
     */
    companion object {
        const val TAG = "IPTTServiceEventSinkUI"

        @get:JvmName("lazyInstance") // the getter's own name would clash with getInstance()
        private val instance: IPTTServiceEventSinkUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IPTTServiceEventSinkUI()
        }

        @JvmStatic
        fun getInstance(): IPTTServiceEventSinkUI {
            return instance
        }
    }

    /**
     * Implements every callback as a no-op, so a subclass overrides only the events it cares about
     * and can still be registered where an IP2TServiceEventSink is required.
     */
    open class EmptyIP2TServiceEventSink : IP2TServiceEventSink {
        override fun onChannelUpdated2() {}
        override fun onGetMicResult2(res: Int, channelId: String?, speechId: Long) {}
        override fun onGetSpeechResult2(res: Int, channelId: String?, speechId: Long?) {}
        override fun onChannelMembersUpdated2(channelId: String?, count: Int) {}
        override fun onChannelTalkStart2(bean: ChannelSpeechInfo?) {}
        override fun onReleaseMicResult2(res: Int, channelId: String?, speechId: Long) {}
        override fun onChannelTalkEnd2(bean: ChannelSpeechInfo?) {}
        override fun onLeaveChannelResult2(res: Int, channelId: String?) {}
        override fun onJoinChannelResult2(res: Int, channelId: String?) {}
        override fun onStopChannelResult2(res: Int, channelId: String?) {}
        override fun onStartChannelResult2(res: Int, channelId: String?) {}
    }

    /**
     * Contract that each object placed in mListenerList must satisfy, because every Impl casts
     * listeners to this type without checking.
     */
    interface IP2TServiceEventSink : IEventListener {
        fun onChannelUpdated2()
        fun onGetMicResult2(res: Int, channelId: String?, speechId: Long)
        /**
         * speechId is a nullable Long here, unlike the mic callbacks, but the dispatch below
         * always passes a non-null value.
         */
        fun onGetSpeechResult2(res: Int, channelId: String?, speechId: Long?)
        fun onChannelMembersUpdated2(channelId: String?, count: Int)
        fun onChannelTalkStart2(bean: ChannelSpeechInfo?)
        fun onReleaseMicResult2(res: Int, channelId: String?, speechId: Long)
        fun onChannelTalkEnd2(bean: ChannelSpeechInfo?)
        fun onLeaveChannelResult2(res: Int, channelId: String?)
        fun onJoinChannelResult2(res: Int, channelId: String?)
        fun onStopChannelResult2(res: Int, channelId: String?)
        fun onStartChannelResult2(res: Int, channelId: String?)
    }

    /**
     * Returns the handle from the native side, which the base class is expected to keep in
     * mNativeHandler.
     */
    override fun nativeInit(): Long {
        return nativeInitImpl()
    }

    override fun nativeUninit() {
        // The guard keeps the release from running when initialized() reports no live handle.
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            // Zeroing the field after release keeps the freed handle from being passed to native
            // code again.
            mNativeHandler = 0
        }
    }

    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl(nativeHandler: Long)

    // Callbacks invoked from native code; any failure is handed to the default uncaught exception handler.
    fun onChannelUpdated() {
        // Catching here keeps an exception from returning to the native caller. If no default
        // handler is installed, the ?. drops the failure without logging it.
        runCatching {
            onChannelUpdatedImpl()
        }.onFailure { throwable ->
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(),
                throwable
            )
        }
    }

    private fun onChannelUpdatedImpl() {
        Logger2.e(TAG, "onChannelUpdatedImpl begin")
        // CmmPttManager is updated before any listener runs, so listeners that read manager state
        // see this event already applied.
        CmmPttManager.onChannelUpdated()
        // A listener that does not implement IP2TServiceEventSink throws ClassCastException. The
        // wrapper catches it, and the listeners after it in the list are skipped for this event.
        for (l in mListenerList.getAll()) {
            (l as IP2TServiceEventSink).onChannelUpdated2()
        }
        Logger2.e(TAG, "onChannelUpdatedImpl end")
    }

    fun onGetMicResult(res: Int, channelId: String?, speechId: Long) {
        runCatching {
            onGetMicResultImpl(res, channelId, speechId)
        }.onFailure { throwable ->
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(),
                throwable
            )
        }
    }

    /**
     * The speechId from the callback is passed on as seq to both the manager and the listeners,
     * without changes.
     */
    private fun onGetMicResultImpl(res: Int, channelId: String?, seq: Long) {
        Logger2.e(TAG, "onGetMicResultImpl begin, %s,%d", channelId, res)
        CmmPttManager.onGetMicResult(res, channelId, seq)
        for (l in mListenerList.getAll()) {
            (l as IP2TServiceEventSink).onGetMicResult2(res, channelId, seq)
        }
        Logger2.e(TAG, "onGetMicResultImpl end")
    }

    fun onGetSpeechResult(res: Int, channelId: String?, speechId: Long) {
        runCatching {
            onGetSpeechResultImpl(res, channelId, speechId)
        }.onFailure { throwable ->
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(),
                throwable
            )
        }
    }

    private fun onGetSpeechResultImpl(res: Int, channelId: String?, speechId: Long) {
        // The format arguments are channelId, speechId, then res, which differs from the
        // channelId,res order in the other result logs.
        Logger2.e(
            TAG,
            "onGetSpeechResultImpl begin, %s,%d,%d",
            channelId,
            speechId,
            res
        )
        CmmPttManager.onGetSpeechResult(res, channelId, speechId)
        for (l in mListenerList.getAll()) {
            (l as IP2TServiceEventSink).onGetSpeechResult2(res, channelId, speechId)
        }
        Logger2.e(TAG, "onGetSpeechResultImpl end")
    }

    fun onChannelMembersUpdated(channelId: String?, activeMemberCount: Int) {
        runCatching {
            onChannelMembersUpdatedImpl(channelId, activeMemberCount)
        }.onFailure { throwable ->
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(),
                throwable
            )
        }
    }

    private fun onChannelMembersUpdatedImpl(channelId: String?, activeMemberCount: Int) {
        Logger2.e(
            TAG,
            "onChannelMembersUpdatedImpl begin, activeMemberCount:$activeMemberCount"
        )
        // The active member count is stored per channelId in the manager before listeners are
        // told, and a null channelId is passed through as it is.
        CmmPttManager.updateChannelMemberCount(channelId, activeMemberCount)
        for (l in mListenerList.getAll()) {
            (l as IP2TServiceEventSink).onChannelMembersUpdated2(
                channelId,
                activeMemberCount
            )
        }
        Logger2.e(TAG, "onChannelMembersUpdatedImpl end")
    }

    fun onChannelTalkStart(speechProto: ByteArray?) {
        runCatching {
            onChannelTalkStartImpl(speechProto)
        }.onFailure { throwable ->
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(),
                throwable
            )
        }
    }

    private fun onChannelTalkStartImpl(speechProtobuf: ByteArray?) {
        Logger2.e(TAG, "onChannelTalkStartImpl begin")
        // The listener snapshot is taken before parsing, so listeners registered during parsing do
        // not get this event.
        val listeners = mListenerList.getAll()
        var speechProto: ISIPPTTChannelSpeechProto? = null
        try {
            // Null input and a zero-length array both skip parsing and leave speechProto null, and
            // the event is still delivered.
            speechProto = speechProtobuf
                ?.takeIf { it.isNotEmpty() }
                ?.let { ISIPPTTChannelSpeechProto.parseFrom(it) }
        } catch (e: InvalidProtocolBufferException) {
            // Only malformed protobuf is caught here, so the event still goes out with null speech
            // info. Any other exception reaches the outer runCatching and no listener is called.
            Logger2.logException(TAG, e, "[onChannelTalkStartImpl]exception")
        }
        // For example, an empty array gives a null speechProto, so speechInfo is null and
        // CmmPttManager and every listener receive null.
        val speechInfo = speechProto?.let { ChannelSpeechMapper.fromProto(it) }
        Logger2.e(TAG, "onChannelTalkStartImpl begin, $speechInfo")
        // The manager receives the mapped speech info before the listeners, matching the order
        // used in the other Impl methods.
        CmmPttManager.onChannelTalkStart(speechInfo)
        for (l in listeners) {
            (l as IP2TServiceEventSink).onChannelTalkStart2(speechInfo)
        }
        Logger2.e(TAG, "onChannelTalkStartImpl end")
    }

    fun onChannelTalkEnd(speechProto: ByteArray?) {
        runCatching {
            onChannelTalkEndImpl(speechProto)
        }.onFailure { throwable ->
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(),
                throwable
            )
        }
    }

    private fun onChannelTalkEndImpl(speechProtobuf: ByteArray?) {
        Logger2.e(TAG, "onChannelTalkEndImpl begin")
        // Same steps as the talk start path: snapshot the listeners, parse the bytes if present
        // and not empty, map them to ChannelSpeechInfo, then notify the manager and then the
        // listeners.
        val listeners = mListenerList.getAll()
        var speechProto: ISIPPTTChannelSpeechProto? = null
        try {
            speechProto = speechProtobuf
                ?.takeIf { it.isNotEmpty() }
                ?.let { ISIPPTTChannelSpeechProto.parseFrom(it) }
        } catch (e: InvalidProtocolBufferException) {
            // A parse failure is logged, and the event continues with null speech info rather than
            // being dropped.
            Logger2.logException(TAG, e, "[onChannelTalkEndImpl]exception")
        }
        val speechInfo = speechProto?.let { ChannelSpeechMapper.fromProto(it) }
        Logger2.e(TAG, "onChannelTalkEndImpl begin, $speechInfo")
        // The manager and the listeners get the same speechInfo object, or null when parsing
        // produced nothing.
        CmmPttManager.onChannelTalkEnd(speechInfo)
        for (l in listeners) {
            (l as IP2TServiceEventSink).onChannelTalkEnd2(speechInfo)
        }
        Logger2.e(TAG, "onChannelTalkEndImpl end")
    }

    fun onReleaseMicResult(res: Int, channelId: String?, speechId: Long) {
        runCatching {
            onReleaseMicResultImpl(res, channelId, speechId)
        }.onFailure { throwable ->
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(),
                throwable
            )
        }
    }

    /**
     * The speechId is passed on unchanged as seq, as in onGetMicResultImpl.
     */
    private fun onReleaseMicResultImpl(res: Int, channelId: String?, seq: Long) {
        Logger2.e(TAG, "onReleaseMicResultImpl begin, %s,%d", channelId, res)
        CmmPttManager.onReleaseMicResult(res, channelId, seq)
        for (l in mListenerList.getAll()) {
            (l as IP2TServiceEventSink).onReleaseMicResult2(res, channelId, seq)
        }
        Logger2.e(TAG, "onReleaseMicResultImpl end")
    }

    fun onStopChannelResult(res: Int, channelId: String?) {
        runCatching {
            onStopChannelResultImpl(res, channelId)
        }.onFailure { throwable ->
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(),
                throwable
            )
        }
    }

    /**
     * res and channelId are forwarded unchanged to the manager and then to each listener.
     */
    private fun onStopChannelResultImpl(res: Int, channelId: String?) {
        Logger2.e(TAG, "onStopChannelResultImpl begin, %s,%d", channelId, res)
        CmmPttManager.onStopChannelResult(res, channelId)
        for (l in mListenerList.getAll()) {
            (l as IP2TServiceEventSink).onStopChannelResult2(res, channelId)
        }
        Logger2.e(TAG, "onStopChannelResultImpl end")
    }

    fun onLeaveChannelResult(res: Int, channelId: String?) {
        runCatching {
            onLeaveChannelResultImpl(res, channelId)
        }.onFailure { throwable ->
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(),
                throwable
            )
        }
    }

    /**
     * res and channelId are forwarded unchanged to the manager and then to each listener.
     */
    private fun onLeaveChannelResultImpl(res: Int, channelId: String?) {
        Logger2.e(TAG, "onLeaveChannelResultImpl begin, %s,%d", channelId, res)
        CmmPttManager.onLeaveChannelResult(res, channelId)
        for (l in mListenerList.getAll()) {
            (l as IP2TServiceEventSink).onLeaveChannelResult2(res, channelId)
        }
        Logger2.e(TAG, "onLeaveChannelResultImpl end")
    }

    fun onJoinChannelResult(res: Int, channelId: String?) {
        runCatching {
            onJoinChannelResultImpl(res, channelId)
        }.onFailure { throwable ->
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(),
                throwable
            )
        }
    }

    /**
     * res and channelId are forwarded unchanged to the manager and then to each listener.
     */
    private fun onJoinChannelResultImpl(res: Int, channelId: String?) {
        Logger2.e(TAG, "onJoinChannelResultImpl begin, %s,%d", channelId, res)
        CmmPttManager.onJoinChannelResult(res, channelId)
        for (l in mListenerList.getAll()) {
            (l as IP2TServiceEventSink).onJoinChannelResult2(res, channelId)
        }
        Logger2.e(TAG, "onJoinChannelResultImpl end")
    }

    fun onStartChannelResult(res: Int, channelId: String?) {
        runCatching {
            onStartChannelResultImpl(res, channelId)
        }.onFailure { throwable ->
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(),
                throwable
            )
        }
    }

    /**
     * res and channelId are forwarded unchanged to the manager and then to each listener.
     */
    private fun onStartChannelResultImpl(res: Int, channelId: String?) {
        Logger2.e(TAG, "OnStartChannelResultImpl begin, %s,%d", channelId, res)
        CmmPttManager.onStartChannelResult(res, channelId)
        for (l in mListenerList.getAll()) {
            (l as IP2TServiceEventSink).onStartChannelResult2(res, channelId)
        }
        Logger2.e(TAG, "OnStartChannelResultImpl end")
    }
}
