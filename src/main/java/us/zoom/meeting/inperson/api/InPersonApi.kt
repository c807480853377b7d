/*
 * Declares calls from the in-person page to the meeting it runs in. An implementation is passed to
 * ZmPersonalMeetingMgr.initialize and read back through getDependency, which gives null after
 * uninitialize, so calls go through whichever implementation is currently registered.
 */
package us.zoom.meeting.inperson.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.uicommon.activity.ZMActivity

/**
 * What the in-person meeting's page asks of the meeting it runs in: recording, audio, captions,
 * topic, leaving and the speakers of the transcript.
 */
interface InPersonApi {
    fun isPaused(): Boolean
    fun showPip(activity: Activity, inApp: Boolean)
    fun onConfFail(ret: Long, customize: Boolean)
    fun onNewIntent(activity: Activity, intent: Intent)
    fun onPTAskToLeave(reason: Int)
    /**
     * Takes the same title and description pair that ArchiveConfirmInfo holds.
     */
    fun onUserConfirmStartArchive(activity: FragmentActivity, title: String, description: String)
    /**
     * A single flag turns listening on or off.
     */
    fun listenToCallbacks(listen: Boolean)
    fun hasActivePhoneCall(): Boolean
    fun closeOtherMeeting()
    fun initAudio()
    fun cleanAudio()
    fun unMuteMyself()
    fun leaveComplete()
    fun leaveMeetingCausedByOtherMeeting()
    /**
     * Keyed by a message id and a speaker id, the two fields each ChatItem carries.
     */
    fun getNameByMsg(msgId: String, speakerId: Long): String
    fun getColorBgByName(name: String): Int
    /**
     * Returns ConfAppProtos.CCMessage items for the range between the two Int bounds.
     * isTextDirectionLFT takes this same type, so each loaded message can be checked.
     */
    fun loadItems(start: Int, end: Int): List<ConfAppProtos.CCMessage>
    fun onAudioReady()
    fun theMeetingisBeingRecording(): Boolean
    fun isRecordingInProgress(): Boolean
    fun backToConf(context: Context)
    fun startRecording()
    fun stopRecording()
    fun pauseRecording()
    /**
     * pause and resume both take a flag saying whether recording is included.
     */
    fun pause(withRecording: Boolean)
    fun deleteF2FMeetingAssets()
    fun endAndDeleteF2FMeeting()
    fun resumeRecording()
    fun resume(withRecording: Boolean)
    fun canDeleteF2FMeeting(): Boolean
    fun isReccordingPaused(): Boolean
    fun getMeetingTopic(): String
    fun setMeetingTopic(topic: String)
    fun showContactsUI(activity: Activity, isAddrBook: Boolean, selectName: String, requestCode: Int)
    fun disableVideo(activity: ZMActivity)
    fun endMeeting()
    fun uninitCaption(activity: FragmentActivity)
    fun disassocateEvent()
    fun getCloseCaptionMessageCount(): Int
    fun enableSpeakerDiarization(enable: Boolean)
    fun canEditSpeakerTag(msgId: String): Boolean
    /**
     * Reports with a Boolean whether the tag was edited; canEditSpeakerTag asks the same question
     * ahead of time for one message id.
     */
    fun editSpeakerTag(msgId: String, newName: String, bindType: Int, info: String): Boolean
    fun autoStartSummary()
    fun isAICON(): Boolean
    fun autoStartCaptions()
    fun onAICClick(activity: FragmentActivity)
    fun isMultiLanguageTranscriptionEnabled(): Boolean
    fun isTextDirectionLFT(msg: ConfAppProtos.CCMessage): Boolean
    fun OnConfReconnect()
    /**
     * Compares two messages by their ids, not by speaker ids.
     */
    fun isSameUser(lastMessageId: String, newMessageId: String): Boolean
}
