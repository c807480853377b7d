/*
 * Native code calls the capitalised On methods with raw protobuf bytes. Each method parses those
 * bytes into message objects once, then passes them to the lowercase callback of every registered
 * Listener. The native handle is created through nativeInit and released through nativeUninit.
 * Only one sink exists, built lazily under a lock.
 */
package us.zoom.zphone.zpbx.server

import androidx.annotation.Keep
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

/**
 * Where the engine's SMS service reports the state of shared message sessions (checks, engagement,
 * end, transfer) and the answers to the session requests (group members, request, target); each
 * event goes to every registered listener. Native code calls the callbacks by name.
 */
@Keep
class IPBXMessageEventSinkUI : ISIPBaseListenerUI() {
    companion object {
        @get:JvmName("lazyInstance") // the getter's own name would clash with getInstance()
        private val instance: IPBXMessageEventSinkUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IPBXMessageEventSinkUI()
        }

        @JvmStatic
        fun getInstance(): IPBXMessageEventSinkUI = instance
    }

    /** A listener overrides only the events it waits for. */
    interface Listener : IEventListener {
        /**
         * Empty default bodies let a listener ignore every event it does not handle.
         */
        fun onSessionCheck() {}

        fun onSessionEngagedChanged(
            sessionId: String?,
            oldEngaged: PhoneProtos.PBXSessionEngaged?,
            newEngaged: PhoneProtos.PBXSessionEngaged?
        ) {}

        fun onSessionEnded(sessionId: String?) {}

        fun onSessionTransferred(
            sessionId: String?,
            status: Int,
            oldSessionTransfer: PhoneProtos.SessionTransfer?,
            newSessionTransfer: PhoneProtos.SessionTransfer?,
            isManageSessions: Boolean
        ) {}

        fun onGroupMembersResult(result: Int, pbxSessionId: String?, contactList: PhoneProtos.PBXMessageContactList?) {}

        fun onSessionRequestResult(result: Int, pbxSessionId: String?) {}

        fun onSessionTargetResult(result: Int, pbxSessionId: String?, targetJid: String?) {}
    }

    /**
     * Adds nothing to Listener. It offers a class to extend where a subclass is wanted instead of
     * implementing the interface.
     */
    open class SimpleListener : Listener

    override fun nativeInit(): Long = nativeInitImpl()

    override fun nativeUninit() {
        // The release happens only while initialized, and the handle is zeroed so a repeated
        // uninit is a no-op.
        if (initialized()) {
            nativeUninitImpl(mNativeHandler)
            mNativeHandler = 0
        }
    }

    private external fun nativeInitImpl(): Long
    private external fun nativeUninitImpl(nativeHandler: Long)

    /**
     * The result is a new list, so listeners added or removed during a dispatch do not change the
     * loop in progress. Entries that are not a Listener are skipped.
     */
    private fun listeners(): List<Listener> = mListenerList.getAll().filterIsInstance<Listener>()

    /**
     * Both null bytes and bytes that fail to parse yield null, because runCatching swallows the
     * parse exception. A listener therefore cannot tell missing data from a bad payload.
     */
    private fun engagedOf(data: ByteArray?) = data?.let { runCatching { PhoneProtos.PBXSessionEngaged.parseFrom(it) }.getOrNull() }

    private fun transferOf(data: ByteArray?) = data?.let { runCatching { PhoneProtos.SessionTransfer.parseFrom(it) }.getOrNull() }

    fun OnSessionCheck() {
        listeners().forEach { it.onSessionCheck() }
    }

    fun OnSessionEngagedChanged(sessionId: String?, oldEngaged: ByteArray?, newEngaged: ByteArray?) {
        // Both states are parsed before any listener runs, so every listener receives the same
        // message objects.
        val old = engagedOf(oldEngaged)
        val new = engagedOf(newEngaged)
        listeners().forEach { it.onSessionEngagedChanged(sessionId, old, new) }
    }

    fun OnSessionEnded(sessionId: String?) {
        listeners().forEach { it.onSessionEnded(sessionId) }
    }

    /**
     * Status and isManageSessions are passed through unchanged. Only the two transfer payloads are
     * parsed.
     */
    fun OnSessionTransferred(sessionId: String?, status: Int, oldTransfer: ByteArray?, newTransfer: ByteArray?, isManageSessions: Boolean) {
        val old = transferOf(oldTransfer)
        val new = transferOf(newTransfer)
        listeners().forEach { it.onSessionTransferred(sessionId, status, old, new, isManageSessions) }
    }

    fun OnGroupMembersResult(result: Int, sessionId: String?, contacts: ByteArray?) {
        // The contact list follows the same rule: null or unparsable bytes reach listeners as
        // null, while the result code is passed as given.
        val list = contacts?.let { runCatching { PhoneProtos.PBXMessageContactList.parseFrom(it) }.getOrNull() }
        listeners().forEach { it.onGroupMembersResult(result, sessionId, list) }
    }

    fun OnSessionRequestResult(result: Int, sessionId: String?) {
        listeners().forEach { it.onSessionRequestResult(result, sessionId) }
    }

    fun OnSessionTargetResult(result: Int, sessionId: String?, targetJid: String?) {
        listeners().forEach { it.onSessionTargetResult(result, sessionId, targetJid) }
    }
}
