/*
 * Plays voicemail audio for chat cards, either from a downloaded local file through an Android
 * MediaPlayer or by streaming through the shared SIP audio-file player after asking the service
 * for a playback URL. Downloads and URL requests answer asynchronously, so currentRequest records
 * what is awaited and the repository listener resumes playback only when a reply matches it. Every
 * state change goes through notifyLoading, notifyPlaying, notifyPaused or notifyStopped, which
 * update the per-voicemail listener, mediaStatus and the mediaState flow. Playing attaches headset
 * and proximity-sensor routing, and pausing or stopping detaches it. registerListeners must run
 * before replies can arrive, and release tears everything down.
 */
package us.zoom.zphone.zpbx.voicemail.external.chat

import android.content.Context
import android.hardware.SensorEvent
import android.hardware.SensorEventCallback
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import audioroute.device.HeadsetUtil
import com.belrozo.videobox.ptapp.PhoneProtos
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.StringUtils2
import us.zoom.prism.dialog.PrismDialogBuilder
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.zphone.SipAudioRouteController
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ISIPAudioFilePlayerEventSinkListenerUI
import us.zoom.zphone.utils.SipErrorUtils
import us.zoom.zphone.zpbx.CallHistoryServiceLocator
import us.zoom.zphone.zpbx.SipAudioFilePlayer
import us.zoom.zphone.zpbx.server.ISIPCallRepositoryEventSinkListenerUI
import us.zoom.zphone.zpbx.ui.CallHistoryItem

/**
 * Only one voicemail is active at a time across both playback engines, and mediaStatus describes
 * that one item.
 */
class PBXChatVoicemailCardMediaPlayer(private val appContext: Context, private val voicemailManager: PBXChatVoicemailManager) {

    companion object {
        private const val TAG = "PBXChatVoicemailMediaPlayer"

        /**
         * Local playback reports its progress at this interval, so the reported second can lag the
         * player by up to 300 ms.
         */
        private const val PROGRESS_INTERVAL_MS = 300L

        private const val PROXIMITY_SENSOR_TYPE = 8
    }

    /**
     * Id of the voicemail handled by mediaPlayer. The play paths call stopAll first, which clears
     * both ids before setting this one or onlinePlayingId.
     */
    private var localPlayingId: String? = null

    /**
     * Id of the voicemail handled by the streaming audioFilePlayer. Its callbacks carry no id, so
     * they report against this value.
     */
    private var onlinePlayingId: String? = null

    /**
     * The async call still awaited. Setting it to null makes later download or URL replies for an
     * older item fall through their guards.
     */
    private var currentRequest: PendingRequest? = null

    /**
     * True only while mediaPlayer is paused with a prepared file, which lets getPlaybackPosition
     * report a position that isPlaying alone would hide.
     */
    private var localPaused = false

    // 0: speaker, 1: earpiece, 2: wired headset, 3: bluetooth
    var audioRoute = 0

    // 0: playing, 1: paused, 2: stopped, 3: loading
    private val mutableMediaState = MutableStateFlow(2)

    /**
     * Collectors get the latest code only; as with any StateFlow, repeating the current value does
     * not notify again.
     */
    val mediaState: StateFlow<Int> = mutableMediaState

    /**
     * Single shared status; getMediaStatus gives STOP to any item that is not the current one.
     */
    private var mediaStatus = MediaStatus.STOP

    // player related
    private val mediaPlayer: MediaPlayer = MediaPlayer()

    /**
     * One listener per voicemail id. Adding again for the same id replaces the earlier listener.
     */
    private val listeners = HashMap<String, PlaybackListener>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val audioFilePlayer: SipAudioFilePlayer
        get() = SipAudioFilePlayer.getInstance()

    private val coroutineScope: CoroutineScope
        get() = voicemailManager.scope

    private val audioManager: AudioManager?
        get() = (ZmBaseApplication.getInstance()?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)

    /**
     * Routes audio by how near the phone is to the ear, but only while no headset is connected.
     */
    private val sensorCallback by lazy {
        object : SensorEventCallback() {
            override fun onSensorChanged(event: SensorEvent?) {
                event?.sensor?.let {
                    if (it.type != PROXIMITY_SENSOR_TYPE) {
                        return
                    }
                    if (isHeadsetActive()) {
                        return
                    }
                    event.values.getOrNull(0)?.let { distance ->
                        Logger2.info(
                            TAG,
                            "[onSensorChanged], distance=%.2f, maxRange=%.2f",
                            distance,
                            event.sensor.maximumRange,
                        )
                        // Sensors whose range exceeds 3 count 3 or less as near. For example, with
                        // range 5, a reading of 0 goes to the earpiece and 5 goes to the speaker.
                        // Smaller sensors count anything under their maximum as near: with range
                        // 1, 0 is near and 1 is far.
                        if (event.sensor.maximumRange.toInt() > 3) {
                            setEarSpeaker(distance <= 3.0f)
                        } else {
                            setEarSpeaker(distance < event.sensor.maximumRange)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps audioRoute in step with headsets that connect or disconnect during playback.
     */
    private val headsetConnectionListener by lazy {
        object : HeadsetUtil.IHeadsetConnectionListener {
            override fun onBluetoothScoAudioStatus(on: Boolean) {}

            override fun onHeadsetStatusChanged(wiredHeadsetConnected: Boolean, bluetoothHeadsetConnected: Boolean) {
                val audioManager = audioManager ?: return
                // A headset overrides the speaker. Bluetooth also needs SCO started, and a switch
                // from Bluetooth to wired stops the SCO link.
                if (wiredHeadsetConnected || bluetoothHeadsetConnected) {
                    routeToEarpiece(audioManager)
                    audioRoute = if (bluetoothHeadsetConnected) {
                        audioManager.startBluetoothSco()
                        3
                    } else {
                        if (audioRoute == 3) {
                            audioManager.stopBluetoothSco()
                        }
                        2
                    }
                } else {
                    // A disconnect matters only when the route was a headset. Playback pauses, so
                    // audio does not suddenly come from the speaker, and pausing also unregisters
                    // this listener through notifyPaused.
                    if (audioRoute == 3 || audioRoute == 2) {
                        if (isPlaying()) {
                            pauseAll()
                        }
                        audioManager.stopBluetoothSco()
                        routeToSpeaker(audioManager)
                        audioRoute = 0
                    }
                }
            }
        }
    }

    /**
     * Runs on the main looper and reports whole seconds, for example 4520 ms gives 4. It
     * reschedules itself until localPlayingId is cleared or its callbacks are removed.
     */
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            if (localPlayingId.isNullOrEmpty()) {
                return
            }
            updatePosition(localPlayingId, mediaPlayer.currentPosition / 1000)
            mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    private val callRepositoryListener = object : ISIPCallRepositoryEventSinkListenerUI.SimpleListener() {
        // region download voicemail resource
        override fun onMediaFileDownloadProgress(reqId: String?, audioFileId: String?, ownerType: Int, percent: Int) {
            super.onMediaFileDownloadProgress(reqId, audioFileId, ownerType, percent)
            // Progress for any download other than the awaited one is ignored. A request made
            // while a download was already running has no download id, so it never matches here.
            val currentRequest = currentRequest ?: return
            if (currentRequest.downloadReqId != reqId) {
                return
            }
            notifyLoading(currentRequest.item.id)
        }

        override fun onMediaFileDownloadFinished(reqId: String?, protoObj: PhoneProtos.CmmSIPMediaFileItemProto?, result: Int, errorCode: Int) {
            super.onMediaFileDownloadFinished(reqId, protoObj, result, errorCode)
            if (protoObj == null) {
                Logger2.error(TAG, "[OnMediaFileDownloadFinished] proto is null!")
                return
            }

            // Finds the card item that owns the downloaded file and refreshes its media file from
            // the proto, even when no request is pending, so the card knows the file is now local.
            val itemToPlay = voicemailManager.cardViews.values.mapNotNull {
                it.getItem()
            }.firstOrNull { it.mediaFile?.id == protoObj.id } ?: return
            itemToPlay.mediaFile?.fromProto(protoObj)
            val currentRequest = currentRequest ?: return

            // The match is by item id, not request id, so a request created while a download was
            // already running still resumes playback here.
            if (!StringUtils2.isSameString(currentRequest.item.id, itemToPlay.id)) {
                Logger2.info(TAG, "[OnMediaFileDownloadFinished] not match request item, downloadID: %s, targetID: %s", currentRequest.item.id, itemToPlay.id)
                return
            }
            when (result) {
                // A successful download plays at once; localPlayingId was already set by
                // tryLocalPlay.
                0 -> {
                    playLocalItem(itemToPlay)
                }

                201 -> {
                    ToastHelper.show(
                        appContext.getString(R.string.zm_pbx_voicemail_download_no_permission_msg_330349),
                        1,
                    )
                    notifyStopped(itemToPlay.id)
                }

                219 -> {
                    PrismDialogBuilder(appContext)
                        .setMessage(R.string.zm_sip_voicemail_PII_failed_566183)
                        .setPositiveButton(R.string.zm_lbl_confirm, null)
                        .show()
                    notifyStopped(itemToPlay.id)
                }

                else -> {
                    var toastMsg = appContext.getString(R.string.zm_sip_voice_mail_download_failed_27110)
                    if (SipErrorUtils.shouldShowErrorCode(result)) {
                        toastMsg = appContext.getString(R.string.zm_error_code_315867, toastMsg, errorCode)
                    }
                    ToastHelper.show(toastMsg, 1)
                    notifyStopped(itemToPlay.id)
                }
            }
        }
        // endregion

        // region req playback url
        override fun onPlayVoicemailUrlReceived(voicemailId: String?, redirectPlayUri: String?, result: Int, reqId: String?) {
            super.onPlayVoicemailUrlReceived(voicemailId, redirectPlayUri, result, reqId)
            val currentRequest = currentRequest ?: return
            // Both the request id and the voicemail id must match before the reply can start
            // playback.
            if (currentRequest.requestUrlReqId != reqId) {
                return
            }
            if (voicemailId != currentRequest.item.id) {
                return
            }
            when (result) {
                219 -> {
                    PrismDialogBuilder(appContext)
                        .setMessage(R.string.zm_sip_voicemail_PII_failed_566183)
                        .setPositiveButton(R.string.zm_lbl_confirm, null)
                        .show()
                    notifyStopped(currentRequest.item.id)
                }
                else -> {
                    // Apart from the code that shows a dialog, any result with a non-empty URL
                    // starts streaming; without a URL the item stops.
                    if (redirectPlayUri.isNullOrEmpty()) {
                        notifyStopped(currentRequest.item.id)
                    } else {
                        playOnlineUri(redirectPlayUri, currentRequest.item)
                    }
                }
            }
        }
        // endregion
    }

    private val audioFilePlayerListener = object : ISIPAudioFilePlayerEventSinkListenerUI.SimpleAudioFilePlayerListener() {
        // The streaming player gives no item id, so progress goes to onlinePlayingId and is
        // divided by 1000 into seconds.
        override fun onPlayProgressChanged(currentPosition: Int) {
            super.onPlayProgressChanged(currentPosition)
            updatePosition(onlinePlayingId, currentPosition / 1000)
        }

        override fun onPlayStatusChanged(status: Int, errorCode: Int) {
            super.onPlayStatusChanged(status, errorCode)
                // Maps the player status codes onto this class's states: 2 is loading, 3 playing,
                // 4 paused, and 5 to 7 are failures that show a toast and stop. Other codes change
                // nothing.
                when (status) {
                    2 -> {
                        notifyLoading(onlinePlayingId)
                    }
                    3 -> {
                        notifyPlaying(onlinePlayingId)
                    }
                    4 -> {
                        notifyPaused(onlinePlayingId)
                    }
                    5, 6, 7 -> {
                        var toastMsg = appContext.getString(R.string.zm_sip_audio_play_failed_315867)
                        // An error code of -1 is left out of the message; any other code is
                        // appended.
                        if (errorCode != -1) {
                            toastMsg = appContext.getString(R.string.zm_error_code_315867, toastMsg, errorCode)
                        }
                        ToastHelper.show(toastMsg, 1)
                        notifyStopped(onlinePlayingId)
                    }
                }
            }

        override fun onPlayCompleted() {
            super.onPlayCompleted()
            notifyStopped(onlinePlayingId)
        }
    }

    /**
     * Must be called before play, otherwise download and URL replies are never seen and requests
     * stay in the loading state.
     */
    fun registerListeners() {
        CallHistoryServiceLocator.getInstance().addListener(callRepositoryListener)
        SipAudioFilePlayer.getInstance().addListener(audioFilePlayerListener)
    }

    private fun tryLocalPlay(item: CallHistoryItem) {
        Logger2.info(TAG, "[tryLocalPlay] voicemail id: %s", item.id)
        // Stops whatever was active, which also clears any pending request, before claiming the
        // new id.
        stopAll()
        localPlayingId = item.id
        // When the file still has to be downloaded, playback starts later from
        // onMediaFileDownloadFinished.
        if (checkLocalMediaFile(item)) {
            playLocalItem(item)
        }
    }

    /**
     * A tap on an item that is not current starts it from scratch. A tap on the current item
     * pauses or resumes it on whichever engine it uses.
     */
    fun toggle(item: CallHistoryItem?) {
        if (item == null) {
            Logger2.error(TAG, "[toggle] voicemail item is null.")
            return
        }
        if (localPlayingId != item.id && onlinePlayingId != item.id) {
            // target item is not this player currently works on, so we need to init playback.
            play(item)
            return
        }
        // isLocalPlayable picks the engine, so an item whose playability changed since it started
        // is played again from scratch instead of being toggled.
        if (item.isLocalPlayable()) {
            if (localPlayingId == item.id) {
                if (mediaPlayer.isPlaying) {
                    pauseLocalMedia()
                } else {
                    startLocalPlayback()
                }
            } else {
                play(item)
            }
        } else {
            if (onlinePlayingId == item.id) {
                if (audioFilePlayer.isPlaying()) {
                    pauseOnlineMedia()
                } else {
                    resumeOnlinePlayback()
                }
            } else {
                play(item)
            }
        }
    }

    fun removeListener(voicemailId: String?) {
        if (voicemailId.isNullOrEmpty()) {
            Logger2.error(TAG, "[removeListener] voicemail id is null.")
            return
        }
        listeners.remove(voicemailId)
    }

    /**
     * Reset first so the player accepts a new data source whatever state it is in, including after
     * stop or completion. prepare() is synchronous, so a failure here ends in the stopped state.
     */
    private fun playLocalItem(item: CallHistoryItem) {
        val fileName = item.mediaFile?.localFileName
        if (fileName.isNullOrEmpty()) {
            Logger2.error(TAG, "[playLocalItem] file name is null, voicemail id: ${item.id}")
            return
        }
        mediaPlayer.reset()
        try {
            mediaPlayer.setDataSource(fileName)
            mediaPlayer.prepare()
        } catch (e: Exception) {
            Logger2.errorWithCause(TAG, e, "[playLocalItem] prepare failed, voicemail id: ${item.id}")
            notifyStopped(item.id)
            return
        }
        startLocalPlayback()
    }

    /**
     * Clears the paused flag and the pending request before choosing an engine, so replies still
     * in flight for the previous item are ignored.
     */
    fun play(item: CallHistoryItem?) {
        if (item == null) {
            Logger2.error(TAG, "[play] voicemail item is null.")
            return
        }
        localPaused = false
        currentRequest = null
        if (item.isLocalPlayable()) {
            tryLocalPlay(item)
        } else {
            tryOnlinePlay(item)
        }
    }

    /**
     * Pausing gives up the headset and sensor monitoring, and it also drops the pending request.
     */
    private fun notifyPaused(voicemailId: String?) {
        releaseAudioSource()
        listeners[voicemailId]?.onPause()
        mediaStatus = MediaStatus.PAUSE
        emitMediaState(1)
        currentRequest = null
    }

    private fun tryOnlinePlay(item: CallHistoryItem) {
        Logger2.info(TAG, "[tryOnlinePlay] voicemail id: %s", item.id)
        stopAll()
        // When no request id comes back, nothing changes and the item stays stopped.
        val reqUrlReqId = CallHistoryServiceLocator.getInstance().requestPlayVoicemailUrl(item.id)
        if (reqUrlReqId.isNullOrEmpty()) {
            Logger2.error(TAG, "[tryOnlinePlay] error when requestPlayVoicemailURL.")
            return
        }
        onlinePlayingId = item.id
        // The pending request carries only the URL request id; onPlayVoicemailUrlReceived
        // continues from here.
        currentRequest = PendingRequest(item, null, reqUrlReqId)
        notifyLoading(onlinePlayingId)
    }

    fun addListener(voicemailId: String?, listener: PlaybackListener) {
        if (voicemailId.isNullOrEmpty()) {
            Logger2.error(TAG, "[addListener] voicemail id is null.")
            return
        }
        listeners[voicemailId] = listener
    }

    /**
     * True only when the id is the current item and its engine is actually playing, so a paused or
     * loading item gives false.
     */
    fun isVoicemailPlaying(id: String?): Boolean {
        if (id.isNullOrEmpty()) {
            return false
        }
        if (localPlayingId == id) {
            return mediaPlayer.isPlaying
        }
        if (onlinePlayingId == id) {
            return audioFilePlayer.isPlaying()
        }
        return false
    }

    /**
     * Applies the audio route and starts headset and proximity monitoring on each transition to
     * playing.
     */
    private fun notifyPlaying(voicemailId: String?) {
        startAudioSession()
        listeners[voicemailId]?.onPlay()
        mediaStatus = MediaStatus.PLAYING
        emitMediaState(0)
    }

    /**
     * Rewinds so the prepared file can play again, and clears localPaused so no position is
     * reported for a finished item.
     */
    private fun onPlaybackCompleted(mp: MediaPlayer) {
        notifyStopped(localPlayingId)
        mainHandler.removeCallbacks(progressRunnable)
        mediaPlayer.seekTo(0)
        localPaused = false
    }

    private fun newRequestId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Clears both ids and the pending request, so after any stop the player holds no current item.
     */
    private fun notifyStopped(voicemailId: String?) {
        releaseAudioSource()
        listeners[voicemailId]?.onStop()
        mediaStatus = MediaStatus.STOP
        emitMediaState(2)
        localPlayingId = null
        onlinePlayingId = null
        currentRequest = null
    }

    /**
     * With a wired headset connected, the microphone is unmuted before the speakerphone is turned
     * on.
     */
    private fun routeToSpeaker(audioManager: AudioManager) {
        if (HeadsetUtil.getInstance().isWiredHeadsetOn()) {
            audioManager.setMicrophoneMute(false)
        }
        audioManager.setSpeakerphoneOn(true)
    }

    fun getMediaStatus(item: CallHistoryItem?): MediaStatus {
        if (item == null) {
            Logger2.error(TAG, "[getMediaStatus] item is null.")
            return MediaStatus.STOP
        }
        // Items other than the current one always report STOP, whatever the shared status is.
        if (item.id != localPlayingId && item.id != onlinePlayingId) {
            return MediaStatus.STOP
        }
        return mediaStatus
    }

    private fun playOnlineUri(uri: String, item: CallHistoryItem) {
        audioFilePlayer.play(uri, item.playbackKey ?: "", "")
    }

    /**
     * Returns true only when the file is already local. Otherwise it starts or joins a download,
     * marks the item loading, and returns false.
     */
    private fun checkLocalMediaFile(item: CallHistoryItem): Boolean {
        val localFile = item.mediaFile ?: return false
        // A download is already running, so only a pending request without a download id is
        // recorded; completion is matched by item id.
        if (localFile.isFileDownloading) {
            notifyLoading(item.id)
            currentRequest = PendingRequest(item, null, null)
            // requested already, return.
            return false
        }
        if (!item.isMediaFileDownloaded()) {
            val reqId = newRequestId()
            // The request id is generated here so that download progress callbacks can be matched
            // against it.
            val requestSuc = CallHistoryServiceLocator.getInstance().requestDownloadMediaFile(localFile.id, 1, reqId)
            if (requestSuc) {
                currentRequest = PendingRequest(item, reqId, null)
                localFile.isFileDownloading = true
                notifyLoading(item.id)
            } else {
                Logger2.error(TAG, "[checkLocalMediaFile] error when requestDownloadMediaFile.")
            }
            // If the download request fails, the item is not marked loading, but localPlayingId
            // stays set.
            return false
        }
        return true
    }

    fun getPlaybackPosition(id: String?): Int {
        if (id.isNullOrEmpty()) {
            return 0
        }
        // The local branch converts milliseconds to seconds; a stopped or reset player reports 0.
        if (localPlayingId == id && (mediaPlayer.isPlaying || localPaused)) {
            return mediaPlayer.currentPosition / 1000
        }
        if (onlinePlayingId == id && (audioFilePlayer.isPlaying() || audioFilePlayer.isPaused())) {
            return audioFilePlayer.getCurrentPosition()
        }
        return 0
    }

    /**
     * Emission runs on the manager's scope, so collectors see the new state after this call
     * returns, not during it.
     */
    private fun emitMediaState(state: Int) {
        coroutineScope.launch {
            mutableMediaState.emit(state)
        }
    }

    private fun notifyLoading(voicemailId: String?) {
        listeners[voicemailId]?.onLoading()
        mediaStatus = MediaStatus.LOADING
        emitMediaState(3)
    }

    private fun updatePosition(voicemailId: String?, currentPosition: Int) {
        listeners[voicemailId]?.onPositionChanged(currentPosition)
    }

    /**
     * Returns quietly on devices without a sensor service or proximity sensor; the headset
     * listener is still added.
     */
    private fun initAudioSource() {
        HeadsetUtil.getInstance().addListener(headsetConnectionListener)
        try {
            val sensorService = appContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
            val sensor = sensorService.getDefaultSensor(PROXIMITY_SENSOR_TYPE) ?: return
            sensorService.registerListener(sensorCallback, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        } catch (e: Exception) {
            Logger2.errorWithCause(TAG, e, "[initAudioSource] startMonitorProximity failed")
        }
    }

    private fun setEarSpeaker(earSpeaker: Boolean) {
        val audioManager = audioManager ?: return
        if (earSpeaker) {
            routeToEarpiece(audioManager)
            audioRoute = 1
        } else {
            routeToSpeaker(audioManager)
            audioRoute = 0
        }
    }

    private fun routeToEarpiece(audioManager: AudioManager) {
        audioManager.setSpeakerphoneOn(false)
    }

    private fun startAudioSession() {
        applyAudioRoute()
        initAudioSource()
    }

    /**
     * Priority is Bluetooth, then wired headset, then speaker. SCO is started only for Bluetooth
     * and stopped for the speaker.
     */
    private fun applyAudioRoute() {
        val audioManager = audioManager ?: return
        if (HeadsetUtil.getInstance().isBluetoothHeadsetOn()) {
            routeToEarpiece(audioManager)
            audioManager.startBluetoothSco()
            audioRoute = 3
        } else if (HeadsetUtil.getInstance().isWiredHeadsetOn()){
            routeToEarpiece(audioManager)
            audioRoute = 2
        } else {
            routeToSpeaker(audioManager)
            audioManager.stopBluetoothSco()
            audioRoute = 0
        }
        SipAudioRouteController.getInstance().setAudioRoute(3)
    }

    private fun isHeadsetActive(): Boolean {
        return HeadsetUtil.getInstance().isWiredHeadsetOn() || HeadsetUtil.getInstance().isBluetoothHeadsetOn()
    }

    /**
     * localPaused is set only if the player was really playing, but the paused state is reported
     * either way and the progress ticks stop.
     */
    private fun pauseLocalMedia() {
        localPlayingId ?: return
        Logger2.info(TAG, "[pauseLocalMedia], localPlayingId: %s", localPlayingId)
        // stop updating progress bar position.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            localPaused = true
        }
        notifyPaused(localPlayingId)
        mainHandler.removeCallbacks(progressRunnable)
    }

    /**
     * The paused state is reported even when the streaming player was not playing, for example
     * while still loading.
     */
    private fun pauseOnlineMedia() {
        onlinePlayingId ?: return
        Logger2.info(TAG, "[pauseOnlineMedia], onlinePlayingId: %s", onlinePlayingId)
        if (audioFilePlayer.isPlaying()) {
            audioFilePlayer.pause()
        }
        notifyPaused(onlinePlayingId)
    }

    /**
     * The SIP route controller is restored only when no call is active, so a call in progress
     * keeps its routing.
     */
    private fun stopAudioRoute() {
        val audioManager = audioManager
        audioManager?.apply {
            stopBluetoothSco()
        }
        if (!CmmSIPCallManager.getInstance().hasActiveCall()) {
            SipAudioRouteController.getInstance().restoreAudioRoute()
        }
    }

    /**
     * Undoes initAudioSource. It runs on every pause and stop, so monitoring is active only while
     * playing.
     */
    private fun releaseAudioSource() {
        HeadsetUtil.getInstance().removeListener(headsetConnectionListener)
        try {
            val sensorService = appContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            sensorService?.unregisterListener(sensorCallback)
        } catch (e: Exception) {
            Logger2.errorWithCause(TAG, e, "[releaseAudioSource] stopMonitorProximity failed")
        }
    }

    /**
     * Removing the callback before posting keeps a single progress loop running after repeated
     * resumes.
     */
    private fun startLocalPlayback() {
        mediaPlayer.start()
        localPaused = false
        localPlayingId?.let {
            notifyPlaying(it)
            mainHandler.removeCallbacks(progressRunnable)
            mainHandler.post(progressRunnable)
        }
        // The completion listener is set again on every start; onPlaybackCompleted then stops and
        // rewinds the item.
        mediaPlayer.setOnCompletionListener { onPlaybackCompleted(it) }
    }

    /**
     * State changes only if the player was paused and resume reports success; otherwise the item
     * keeps its current state.
     */
    private fun resumeOnlinePlayback() {
        if (audioFilePlayer.isPaused() && audioFilePlayer.resume() == true) {
            notifyPlaying(onlinePlayingId)
        }
    }

    /**
     * After stop() the player needs a reset before it can play again, and playLocalItem does that.
     * A paused player is not stopped here, and its progress ticks were already removed when it
     * paused.
     */
    private fun stopLocalMedia() {
        localPlayingId ?: return
        Logger2.info(TAG, "[stopLocalMedia], localPlayingId: %s", localPlayingId)
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mainHandler.removeCallbacks(progressRunnable)
        }
        notifyStopped(localPlayingId)
    }

    /**
     * Stops the streaming player only when it is playing or paused, then reports the stopped state
     * either way.
     */
    private fun stopOnlineMedia() {
        onlinePlayingId ?: return
        Logger2.info(TAG, "[stopOnlineMedia], onlinePlayingId: %s", onlinePlayingId)
        if (audioFilePlayer.isPlaying() || audioFilePlayer.isPaused()) {
            audioFilePlayer.stop()
        }
        notifyStopped(onlinePlayingId)
    }

    /**
     * True when either engine is playing, whatever the item.
     */
    fun isPlaying(): Boolean {
        return (mediaPlayer.isPlaying) || (audioFilePlayer.isPlaying())
    }

    /**
     * Each half returns early when its engine has no current id, so calling this with nothing
     * playing changes nothing.
     */
    fun pauseAll() {
        pauseLocalMedia()
        pauseOnlineMedia()
    }

    /**
     * Listeners are removed first so no callbacks arrive while the players are being released.
     * After this the MediaPlayer cannot be used again.
     */
    fun release() {
        CallHistoryServiceLocator.getInstance().removeListener(callRepositoryListener)
        SipAudioFilePlayer.getInstance().removeListener(audioFilePlayerListener)
        mainHandler.removeCallbacks(progressRunnable)
        mediaPlayer.release()
        audioFilePlayer.release()
        stopAudioRoute()
        releaseAudioSource()
    }

    /**
     * Afterwards both ids and the pending request are null.
     */
    fun stopAll() {
        stopLocalMedia()
        stopOnlineMedia()
    }

    enum class MediaStatus {
        PLAYING,
        PAUSE,
        LOADING,
        STOP,
    }

    interface PlaybackListener {

        fun onPlay()

        fun onPositionChanged(position: Int)

        fun onLoading()

        fun onPause()

        fun onStop()
    }

    /**
     * Records one awaited async call: downloadReqId is set for a file download and requestUrlReqId
     * for a URL request. Both are null when the download was already running.
     */
    class PendingRequest(val item: CallHistoryItem, val downloadReqId: String?, val requestUrlReqId: String?)
}
