package com.belrozo.videobox.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.repository.other.Event
import us.zoom.common.setting.audio.AudioSettingHelper
import us.zoom.zphone.server.CmmSIPCallManager

/**
 * The audio settings page's state: the audio profile in use (1 auto noise suppression, 2 original
 * sound, 4 audio isolation) with whether its row should take the focus, and whether the audio
 * isolation option shows. A choice goes to the audio engine, and the page shows what the engine
 * then holds. The page hands it its lifecycle.
 */
class SettingAudioViewModel : ViewModel(), DefaultLifecycleObserver {

    /** (profile, needFocus): the focus goes back to the row when the page returns from a dialog or the recorder. */
    val audioProfileData = MutableLiveData<Event<Pair<Int, Boolean>>>()

    /** The audio isolation option shows for an account that may use it. */
    val visiblePAI = MutableLiveData<Event<Boolean>>()

    /** Nothing in the build turns an option off (a mandatory profile is locked by the page itself), so these stay unset. */
    val enablePAI = MutableLiveData<Event<Boolean>>()
    val enableAutoNoise = MutableLiveData<Event<Boolean>>()
    val enableOriginalSound = MutableLiveData<Event<Boolean>>()

    init {
        visiblePAI.value = Event(isPAIAllowed())
        showAudioProfile(false)
    }

    private fun showAudioProfile(needFocus: Boolean) {
        val profile = AudioSettingHelper.getInstance().getAudioProfileResult() ?: return
        audioProfileData.value = Event(Pair(profile.getProfile(), needFocus))
    }

    fun selectAudioProfile(type: Int) {
        AudioSettingHelper.getInstance().setAudioProfile(type)
        showAudioProfile(false)
    }

    /** Shows the profile in use again, after the page offered another one and the user turned it down. */
    fun restoreAudioProfile() {
        showAudioProfile(true)
    }

    /** A new voice sample is saved: audio isolation becomes the profile. */
    fun onPAIRecordSaved() {
        AudioSettingHelper.getInstance().setAudioProfile(4)
        showAudioProfile(true)
    }

    /** Deletes the voice sample; on success the page shows the profile that the engine then holds. */
    fun deleteAudioIso(): Boolean {
        val deleted = AudioSettingHelper.getInstance().deletePAIRecord()
        if (deleted) {
            showAudioProfile(true)
        }
        return deleted
    }

    fun isPAISupported(): Boolean = AudioSettingHelper.getInstance().isPAISupported

    fun isPAIAllowed(): Boolean = AudioSettingHelper.getInstance().isPAIAllowed

    fun isPAICapReached(): Boolean = AudioSettingHelper.getInstance().isPAICapReached()

    fun hasPAIRecord(): Boolean = AudioSettingHelper.getInstance().hasPAIRecord()

    /** The voice sample can't be recorded again during a phone call or a meeting (the recorder refuses then). */
    fun isAudioIsoUpdateBlocked(): Boolean =
        CmmSIPCallManager.getInstance().hasActiveCall() ||
            VideoBoxApplication.getNonNullSelfInstance().isConfProcessRunning
}
