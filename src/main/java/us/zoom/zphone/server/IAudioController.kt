/*
 * Wraps a native audio controller identified by a `Long` handle, covering sound playback, SIP
 * audio, mute, device changes and voice isolation. Every method that reaches native code first
 * checks for a zero handle. With a zero handle it returns false or does nothing; otherwise it
 * forwards the handle to the matching `external` function. String inputs are normalized before
 * crossing into native code: names go through `StringUtils2.safeString`, and the GUID goes through
 * `AudioSettingHelper`. `setEventSink` and `removeEventSink` form a pair: the first initializes
 * the shared `IAudioControllerEventSinkUI` if needed and attaches its native handler, and the
 * second detaches it and uninitializes it.
 */
package us.zoom.zphone.server

import us.zoom.common.setting.audio.AudioSettingHelper
import us.zoom.libtools.utils.StringUtils2

class IAudioController(nativeHandle: Long) {

    companion object {
        /**
         * Returns null when the module creator is unavailable or provides no controller.
         */
        fun create(): IAudioController? {
            return ISIPModuleCreator.getInstance()?.audioController
        }
    }

        /**
         * Zero means there is no native object behind this wrapper; every native-backed method
         * checks it.
         */
        private val nativeHandle: Long = nativeHandle

    fun setEventSink() {
        if (0L == this.nativeHandle) {
            return
        }
        val eventSinkUI = IAudioControllerEventSinkUI.instance

        // `init` is tried only when the sink is not yet initialized. A zero result from `init`
        // skips registration.
        if (!eventSinkUI.initialized() && eventSinkUI.init() == 0L) {
            return
        }

        this.setEventSinkImpl(this.nativeHandle, eventSinkUI.mNativeHandler)
    }

    fun removeEventSink() {
        if (0L == this.nativeHandle) {
            return
        }

        val eventSinkUI = IAudioControllerEventSinkUI.instance

        // Nothing was attached if the sink was never initialized, so there is nothing to detach.
        if (!eventSinkUI.initialized()) {
            return
        }

        this.removeEventSinkImpl(this.nativeHandle, eventSinkUI.mNativeHandler)
        // Uninitializes only after detaching; a later `setEventSink` initializes the sink again.
        eventSinkUI.nativeUninit()
    }

    fun playSoundFile(fileName: String?, vtype: Int, format: Int, volume: Float): Boolean {
        if (0L == this.nativeHandle) {
            return false
        }

        return this.playSoundFileImpl(this.nativeHandle, StringUtils2.safeString(fileName), vtype, format, volume)
    }

    fun enableSIPAudio(enable: Boolean, isCalling: Boolean): Boolean {
        if (0L == this.nativeHandle) {
            return false
        }

        return this.enableSIPAudioImpl(this.nativeHandle, enable, isCalling)
    }

    fun operateSipPhoneAudioDevice(opType: Int): Boolean {
        if (0L == this.nativeHandle) {
            return false
        }

        return this.operateSipPhoneAudioDeviceImpl(this.nativeHandle, opType)
    }

    fun setAudioAndroidGuid(guid: String): Boolean {
        if (0L == this.nativeHandle) {
            return false
        }

        // The GUID is converted before use. A null or empty conversion returns false without a
        // native call, and the `!!` relies on that check.
        val transformGuid = AudioSettingHelper.getInstance().toAndroidGuid(guid)
        return if (StringUtils2.isEmptyOrNull(transformGuid)) {
            false
        } else this.setAudioAndroidGuidImpl(this.nativeHandle, transformGuid!!)
    }

    fun muteCall(mute: Boolean): Boolean {
        if (0L == this.nativeHandle) {
            return false
        }

        return this.muteCallImpl(this.nativeHandle, mute)
    }

    fun audioDeviceChanged(speakerName: String?, micName: String?): Boolean {
        if (0L == this.nativeHandle) {
            return false
        }

        // Both device names are normalized with `safeString` before the native call.
        val transformSpeakerName = StringUtils2.safeString(speakerName)

        val transformMicName = StringUtils2.safeString(micName)

        return this.audioDeviceChangedImpl(this.nativeHandle, transformSpeakerName, transformMicName)
    }

    fun setPersonalizedVoiceIsolation(on: Boolean): Boolean {
        return if (0L == this.nativeHandle) {
            false
        } else this.setPersonalizedVoiceIsolationImpl(this.nativeHandle, on)
    }

    fun deletePersonalizedAudioSignature(): Boolean {
        return if (0L == this.nativeHandle) {
            false
        } else this.deletePersonalizedAudioSignatureImpl(this.nativeHandle)
    }

    /**
     * A missing native controller reads as not muted.
     */
    fun isCallMuted(): Boolean {
        return if (0L == this.nativeHandle) {
            false
        } else this.isCallMutedImpl(this.nativeHandle)
    }

    /**
     * Exposes the raw handle, which may be zero.
     */
    fun getNativeHandle(): Long {
        return this.nativeHandle
    }

    private external fun audioDeviceChangedImpl(nativeHandle: Long,
                                                 speakerName: String?,
                                                 micName: String?): Boolean

    private external fun deletePersonalizedAudioSignatureImpl(nativeHandle: Long): Boolean

    private external fun enableSIPAudioImpl(nativeHandle: Long,
                                            enable: Boolean,
                                            isCalling: Boolean): Boolean

    private external fun isCallMutedImpl(nativeHandle: Long): Boolean

    private external fun muteCallImpl(nativeHandle: Long,
                                      mute: Boolean): Boolean

    private external fun operateSipPhoneAudioDeviceImpl(nativeHandle: Long,
                                                         opType: Int): Boolean

    private external fun playSoundFileImpl(nativeHandle: Long,
                                           fileName: String?,
                                           vtype: Int,
                                           format: Int,
                                           volume: Float): Boolean

    /**
     * The two sink functions return nothing, so registration failures are not visible to callers.
     */
    private external fun removeEventSinkImpl(nativeHandle: Long, eventSinkHandle: Long)

    private external fun setAudioAndroidGuidImpl(nativeHandle: Long,
                                                  guid: String?): Boolean

    private external fun setEventSinkImpl(nativeHandle: Long, eventSinkHandle: Long)

    private external fun setPersonalizedVoiceIsolationImpl(nativeHandle: Long,
                                                            on: Boolean): Boolean
}
