/*
 * Runs a recording session for this settings screen and publishes its state through two LiveData
 * streams. One stream carries the start time of the running recording or a negative stop code, and
 * the other carries the result of building the speaker embedding. toggleRecording starts a
 * recording after choosing an output device and audio route. It ends one either by request, which
 * also starts the embedding, or by cancellation when a new call, a conference start, lost audio
 * focus or a disabled speaker interrupts it. The outside listeners are registered only between
 * onCreate and onDestroy, so the instance must observe a lifecycle for those interruptions to take
 * effect.
 */
package com.belrozo.videobox.viewmodel

import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import audioroute.device.HeadsetUtil
import com.belrozo.videobox.ConfProcessListener
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.repository.other.Event2
import us.zoom.common.setting.audio.AudioSettingCallback
import us.zoom.common.setting.audio.AudioSettingHelper
import us.zoom.common.setting.audio.AudioSettingListener
import us.zoom.core.helper.Logger2
import us.zoom.zphone.SipAudioRouteController
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.server.ICallServiceListenerUI

class SettingPAIRecordViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * A positive value is the System.currentTimeMillis() at which recording started, and every
     * STATUS_STOP_* code is negative; toggleRecording tells the two apart by that sign.
     */
    private val recordStatusLiveData = MutableLiveData<Event2<Long>>()
    /**
     * Carries STATUS_SUCCESS or STATUS_FAILURE; stopRecording can post failures, while success is
     * posted only by onManualSpkEmbStatusChanged.
     */
    private val embeddingStatusLiveData = MutableLiveData<Event2<Int>>()

    private val audioSettingCallback = object :
        AudioSettingListener {
        override fun onManualSpkEmbStatusChanged(success: Boolean) {
            Logger2.e(TAG, "[OnManualSpkEmbStatusChanged]," + success)
            embeddingStatusLiveData.value =
                Event2(if (success) STATUS_SUCCESS else STATUS_FAILURE)
        }

        override fun onSpkEnableChanged(currentEnable: Boolean) {
            // Only a switch to disabled cancels; re-enabling leaves the status unchanged.
            if (!currentEnable) {
                cancelRecording(STATUS_STOP_ON_AUDIO_CHANGE)
            }
        }
    }

    private val callServiceListener = object :
        ICallServiceListenerUI.ICallServiceListenerAdapter() {
        override fun OnNewCallGenerated(callId: String, type: Int) {
            super.OnNewCallGenerated(callId, type)
            cancelRecording(STATUS_STOP_ON_NEW_CALL)
        }
    }

    private val audioFocusListener = object : SipAudioRouteController.AudioFocusListener {
        override fun onAudioFocusChange(gain: Boolean) {
            Logger2.e(TAG, "[onAudioFocusChange]gain:$gain")
            // Gaining focus is ignored; only a loss cancels.
            if (!gain) {
                cancelRecording(STATUS_STOP_ON_FOCUS_LOST)
            }
        }
    }

    private val confProcessListener = object : ConfProcessListener {

        override fun onConfProcessStarted() {
            cancelRecording(STATUS_STOP_ON_CONF_START)
        }

        override fun onConfProcessStopped() {
        }

    }

    init {
        initialize()
    }

    fun getEmbeddingStatusLiveData(): LiveData<Event2<Int>> = embeddingStatusLiveData

    private fun stopRecording(status: Long) {
        Logger2.e(TAG, "stopRecording, $status")

        // The stop code is published before the helper calls, so observers see the session as
        // ended even if stopping or embedding then fails.
        recordStatusLiveData.setValue(
            Event2(status)
        )

        // Embedding is attempted only after a successful stop, and a false result from either call
        // is reported as STATUS_FAILURE; no success is posted here, because that arrives through
        // the callback.
        if (AudioSettingHelper.getInstance().stopRecord()) {
            if (!AudioSettingHelper.getInstance().startSpeakerEmbedding()) {
                embeddingStatusLiveData.setValue(
                    Event2(STATUS_FAILURE)
                )
            }
        } else {
            embeddingStatusLiveData.setValue(
                Event2(STATUS_FAILURE)
            )
        }

        // Undoes the route and speakerphone changes made by startRecording and selectAudioDevice.
        SipAudioRouteController.getInstance().restoreAudioRoute()
        setSpeakerphone(false)
    }

    fun toggleRecording() {
        // Any positive start time means a recording is running, so it is stopped; null before the
        // first recording, or -2 after a stop, starts a new one.
        val recordingStartTimestamp = recordStatusLiveData.value?.getContent()

        val isRecording = recordingStartTimestamp != null && recordingStartTimestamp > 0

        if (isRecording) {
            stopAndSaveRecording()
        } else {
            startRecording()
        }
    }

    /**
     * Unlike stopRecording, it skips the embedding and leaves the speakerphone as it is. It also
     * runs when no recording is active, and then only overwrites the status with the given code.
     */
    private fun cancelRecording(status: Long) {
        Logger2.e(TAG, "cancelRecording, $status")

        recordStatusLiveData.setValue(
            Event2(status)
        )
        AudioSettingHelper.getInstance().stopRecord()
        SipAudioRouteController.getInstance().restoreAudioRoute()
    }

    private fun setSpeakerphone(on: Boolean) {
        val audioManager =
            VideoBoxApplication.getNonNullAppContext().getSystemService(
                Context.AUDIO_SERVICE
            ) as? AudioManager

        if (audioManager != null) {

            // When the speaker is off and Bluetooth SCO or A2DP is active, SCO is stopped first,
            // whichever way the speaker is then switched.
            if (
                !audioManager.isSpeakerphoneOn
                && (audioManager.isBluetoothScoOn || audioManager.isBluetoothA2dpOn)
            ) {
                HeadsetUtil.getInstance().stopBluetoothSco()
            }

            // The speakerphone flag is written only when it actually changes, but the mode is set
            // every time: in-communication with the speaker on, normal with it off.
            if (audioManager.isSpeakerphoneOn != on) {
                audioManager.isSpeakerphoneOn = on
            }

            audioManager.mode = if (on) {
                AudioManager.MODE_IN_COMMUNICATION
            } else {
                AudioManager.MODE_NORMAL
            }
        }
    }

    private fun selectAudioDevice() {
        val audioManager =
            VideoBoxApplication.getNonNullAppContext().getSystemService(
                Context.AUDIO_SERVICE
            ) as? AudioManager

        // A wired headset takes precedence over Bluetooth, and the speaker is chosen only when
        // neither is present; in that case the speakerphone is switched on at once.
        if (audioManager != null) {
            // output device type: 2 wired headset, 3 bluetooth, 0 speaker
            val currentOutPutDevice = if (audioManager.isWiredHeadsetOn) {
                2
            } else if (audioManager.isBluetoothScoOn || audioManager.isBluetoothA2dpOn) {
                3
            } else {
                setSpeakerphone(true)
                0
            }

            // For Bluetooth output, SCO is started before the device list is queried.
            if (currentOutPutDevice == 3) {
                HeadsetUtil.getInstance().startBluetoothSco()
            }

            val result =
                AudioSettingHelper.getInstance().getAudioDevice(
                    VideoBoxApplication.getNonNullAppContext(),
                    currentOutPutDevice
                )

            // Only the third entry of the returned list is applied, and nothing changes when fewer
            // than three entries come back.
            if (result.size >= 3) {
                AudioSettingHelper.getInstance().setCurrentAudioDevice(result[2])

                CmmSIPRestrictionUtils.updateAudioDevice(result[2])
            }
        }
    }

    private fun initialize() {
    }

    private fun startRecording() {
        Logger2.e(TAG, "startRecording")

        // The device and route are set before the start time is published and startRecord runs.
        selectAudioDevice()

        recordStatusLiveData.setValue(
            Event2(System.currentTimeMillis())
        )

        AudioSettingHelper.getInstance().startRecord(VideoBoxApplication.getNonNullInstance())
        SipAudioRouteController.getInstance().setAudioRoute(0)
    }

    private fun stopAndSaveRecording() {
        stopRecording(STATUS_STOP_REQUESTED)
    }

    fun getRecordStatusLiveData(): LiveData<Event2<Long>> {
        return recordStatusLiveData
    }

    /**
     * True while a SIP call is active or the conference process is running.
     */
    fun isInMeeting(): Boolean {
        return (CmmSIPCallManager.getInstance().hasActiveCall()
                || VideoBoxApplication.getNonNullSelfInstance().isConfProcessRunning)
    }

    companion object {
        private const val TAG = "SettingPAIRecordViewModel"

        /**
         * All stop codes are negative, so none can be mistaken for a start timestamp.
         */
        const val STATUS_STOP_BY_USER = -1L
        const val STATUS_STOP_REQUESTED = -2L
        const val STATUS_STOP_ON_FAILURE = -3L
        const val STATUS_STOP_ON_NEW_CALL = -4L
        const val STATUS_STOP_ON_CONF_START = -5L
        const val STATUS_STOP_ON_FOCUS_LOST = -6L
        const val STATUS_STOP_ON_AUDIO_CHANGE = -7L

        /**
         * These are the two values published on the embedding LiveData.
         */
        const val STATUS_SUCCESS = 1
        const val STATUS_FAILURE = -1
        const val TIMEOUT_SECONDS = 60
    }

    fun stopRecordingManually() {
        stopRecording(STATUS_STOP_BY_USER)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each listener added here is removed again in onDestroy.
        AudioSettingCallback.getInstance().observe(audioSettingCallback)
        ICallServiceListenerUI.instance
            .addListener(callServiceListener)

        VideoBoxApplication.getNonNullSelfInstance().addConfProcessListener(confProcessListener)

        SipAudioRouteController.getInstance().addAudioFocusListener(audioFocusListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Returns the audio manager to normal mode with the speaker off, even when no recording
        // was stopped.
        setSpeakerphone(false)

        AudioSettingCallback.getInstance().unObserve(audioSettingCallback)
        ICallServiceListenerUI.instance.removeListener(callServiceListener)

        VideoBoxApplication.getNonNullSelfInstance().removeConfProcessListener(confProcessListener)

        SipAudioRouteController.getInstance().removeAudioFocusListener(audioFocusListener)

    }
}
