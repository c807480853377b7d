/*
 * Wraps a native push-to-talk service, identified by a handle, in Kotlin methods that each forward
 * to a private JNI function. Every public method except getNativeHandle first checks the handle
 * for zero and returns a fixed fallback without calling native code. Channel records cross the
 * boundary as protobuf bytes: the channel getters parse them into ISIPPTTChannelProto, and the
 * push-info setter serializes its argument. Event registration initializes the shared
 * IPTTServiceEventSinkUI singleton when needed and hands its native handle to the service;
 * unregistration removes it and then uninitializes the sink.
 */
package us.zoom.zphone.zpbx.ptt

import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.helper.Logger2

/**
 * The handle is fixed at construction, and a value of zero makes every wrapper below a no-op
 * returning its fallback.
 */
class IPTTService(private val nativeHandle: Long) {
    companion object {
        const val NULL_HANDLE = 0
        const val TAG = "IPTTService"
    }

    private external fun loadImpl(nativeHandler: Long)

    fun load() {
        // With a zero handle, loading is skipped silently, so callers get no signal that nothing
        // was loaded.
        if (nativeHandle == 0L) return
        loadImpl(nativeHandle)
    }

    // -- PTT Channel Management APIs --
    private external fun getChannelCountImpl(nativeHandler: Long): Int

    fun getChannelCount(): Int {
        // Returns -1 when there is no native object, which callers can tell apart from a real
        // count of zero channels.
        if (nativeHandle == 0L) return -1
        return getChannelCountImpl(nativeHandle)
    }

    private external fun getChannelByIndexImpl(nativeHandler: Long, index: Int): ByteArray?

    fun getChannelByIndex(index: Int): PhoneProtos.ISIPPTTChannelProto? {
        if (nativeHandle == 0L) return null

        // The native side returns null or an empty array when there is no such channel, and both
        // map to null here.
        val result = getChannelByIndexImpl(nativeHandle, index)
        try {
            return if (result == null || result.isEmpty()) {
                null
            } else {
                PhoneProtos.ISIPPTTChannelProto.parseFrom(result)
            }
        } catch (e: Exception) {
            // A parse failure is logged and swallowed, so callers see the same null for a missing
            // handle, a missing channel or unreadable bytes.
            Logger2.e("getChannelByIndex", e, "getCloudPBXInfo")
            return null
        }
    }

    private external fun getChannelByIDImpl(nativeHandler: Long, id: String): ByteArray?

    fun getChannelById(id: String): PhoneProtos.ISIPPTTChannelProto? {
        if (nativeHandle == 0L) return null

        // Same decoding path as the index lookup, with the channel selected by its id string
        // instead.
        val result = getChannelByIDImpl(nativeHandle, id)
        try {
            return if (result == null || result.isEmpty()) {
                null
            } else {
                PhoneProtos.ISIPPTTChannelProto.parseFrom(result)
            }
        } catch (e: Exception) {
            Logger2.e("getChannelByIndex", e, "getCloudPBXInfo")
            return null
        }
    }

    private external fun getJoinedChannelImpl(nativeHandler: Long): ByteArray?
    fun getJoinedChannel(): PhoneProtos.ISIPPTTChannelProto? {
        if (nativeHandle == 0L) return null
        // Yields null when no channel is joined, because the native side then returns no bytes.
        val result = getJoinedChannelImpl(nativeHandle)
        try {
            return if (result == null || result.isEmpty()) {
                null
            } else {
                PhoneProtos.ISIPPTTChannelProto.parseFrom(result)
            }
        } catch (e: Exception) {
            Logger2.e("getChannelByIndex", e, "getCloudPBXInfo")
            return null
        }
    }

    private external fun syncPTTChannelImpl(nativeHandler: Long, lazyMode: Boolean, delayTime: Int, invokeReason: Int): Int

    fun syncPttChannel(lazyMode: Boolean, delayTime: Int, invokeReason: Int): Int {
        // Without a native object this returns the fixed code 14 instead of a native result.
        if (nativeHandle == 0L) return 14
        return syncPTTChannelImpl(nativeHandle, lazyMode, delayTime, invokeReason)
    }

    private external fun getChannelStatusImpl(nativeHandler: Long, channelId: String): Int
    fun getChannelStatus(channelId: String): Int {
        // Returns 0 when there is no native object.
        if (nativeHandle == 0L) return 0
        return getChannelStatusImpl(nativeHandle, channelId)
    }

    private external fun setPTTPushInfoImpl(nativeHandler: Long, arr: ByteArray)
    fun setPushInfo(proto: PhoneProtos.PTTPushInfoProto) {
        if (nativeHandle == 0L) return
        // The proto is serialized here, so the native call receives only its encoded bytes.
        return setPTTPushInfoImpl(nativeHandle, proto.toByteArray())
    }

    // -------- mic APIs -----
    private external fun joinChannelImpl(nativeHandler: Long, channelId: String): Boolean
    fun joinChannel(channelId: String): Boolean {
        // The mic and channel operations from here on return false when the handle is zero, the
        // same value as a native failure.
        if (nativeHandle == 0L) return false
        return joinChannelImpl(nativeHandle, channelId)
    }

    private external fun leaveChannelImpl(nativeHandler: Long, channelId: String): Boolean
    fun leaveChannel(channelId: String): Boolean {
        if (nativeHandle == 0L) return false
        return leaveChannelImpl(nativeHandler = nativeHandle, channelId = channelId)
    }

    private external fun getMicImpl(nativeHandler: Long, channelId: String): Boolean
    fun hasMic(channelId: String): Boolean {
        if (nativeHandle == 0L) return false
        return getMicImpl(nativeHandler = nativeHandle, channelId = channelId)
    }

    private external fun releaseMicImpl(nativeHandler: Long, channelId: String, speechId: Long): Boolean
    fun releaseMic(channelId: String, speechId: Long): Boolean {
        if (nativeHandle == 0L) return false
        return releaseMicImpl(nativeHandle, channelId, speechId)
    }

    // -------- channel operation ------
    private external fun startChannelImpl(nativeHandler: Long, channelId: String): Boolean
    fun startChannel(channelId: String): Boolean {
        if (nativeHandle == 0L) return false
        return startChannelImpl(nativeHandler = nativeHandle, channelId = channelId)
    }

    private external fun stopChannelImpl(nativeHandler: Long, channelId: String): Boolean
    fun stopChannel(channelId: String): Boolean {
        if (nativeHandle == 0L) return false
        return stopChannelImpl(nativeHandler = nativeHandle, channelId = channelId)
    }

    private external fun getMaxSpeakingDurationImpl(nativeHandler: Long): Int
    fun getMaxSpeakingDuration(): Int? {
        // Returns null rather than a number, so callers can tell a missing service apart from any
        // native duration.
        if (nativeHandle == 0L) return null
        return getMaxSpeakingDurationImpl(nativeHandler = nativeHandle)
    }

    private external fun setEventSinkImpl(nativeHandler: Long, sinkUINative: Long)

    fun registerEventSink() {
        if (nativeHandle == 0L) return

        // The sink is a process-wide singleton, so it is initialized only on first registration
        // and reused afterwards.
        val sink = IPTTServiceEventSinkUI.getInstance()
        if (!sink.initialized()) {
            // If initialization yields a zero handle, registration stops here and the native
            // service never gets a sink.
            if (sink.init() == 0L) {
                return
            }
        }
        setEventSinkImpl(nativeHandle, sink.mNativeHandler)
    }

    private external fun removePttEventSinkImpl(nativeHandler: Long, sinkUINative: Long)

    fun unregisterEventSink() {
        if (nativeHandle == 0L) return
        val sink = IPTTServiceEventSinkUI.getInstance()
        // A sink that was never initialized has nothing to remove, so the call returns early.
        if (!sink.initialized()) return
        removePttEventSinkImpl(nativeHandle, sink.mNativeHandler)
        // The sink is removed from the service first and only then has its own native state torn
        // down.
        sink.nativeUninit()
    }

    private external fun getSpeechImpl(nativeHandler: Long, channelId: String, speechId: Long): Boolean

    fun getSpeech(channelId: String, speechId: Long): Boolean {
        if (nativeHandle == 0L) return false

        return getSpeechImpl(nativeHandler = nativeHandle, channelId = channelId, speechId = speechId)
    }

    private external fun releaseImpl(nativeHandler: Long)
    fun release() {
        if (nativeHandle == 0L) return

        // The handle field keeps its value after release, so later calls still pass the same
        // handle to native code.
        return releaseImpl(nativeHandler = nativeHandle)
    }

    fun getNativeHandle() = nativeHandle
}
