/*
 * Holds one lazily built instance of each scene object and hands it out through a getter typed as
 * its interface, so callers never see the concrete class. Nothing is created until its getter, or
 * the public mainboard property, is first read. After that, every read returns that same object
 * for the life of this container. Two objects are wired to shared ones: the mainboard scene wraps
 * this container's mainboard, and the closed-caption scene gets the shared meeting helper.
 * Kotlin's default lazy is synchronized, so a first read from several threads at once still builds
 * one instance.
 */
package us.zoom.biz_wrraper.di

import com.belrozo.videobox.mainboard.Mainboard
import us.zoom.biz_interface_protocol.audio.interfaces.AudioSceneApi
import us.zoom.biz_interface_protocol.chat.ChatSceneApi
import us.zoom.biz_interface_protocol.closedCaption.ClosedCaptionSceneApi
import us.zoom.biz_interface_protocol.common.JoinMeetingConfirmSceneApi
import us.zoom.biz_interface_protocol.common.MeetingCommonSceneApi
import us.zoom.biz_interface_protocol.mainboard.MainboardSceneApi
import us.zoom.biz_interface_protocol.record.RecordSceneApi
import us.zoom.biz_interface_protocol.share.SendShareSceneApi
import us.zoom.biz_interface_protocol.share.ViewShareSceneApi
import us.zoom.biz_interface_protocol.video.VideoSceneApi
import us.zoom.biz_wrraper.audio.AudioSceneImpl
import us.zoom.biz_wrraper.chat.ChatSceneImpl
import us.zoom.biz_wrraper.closeCaption.ClosedCaptionSceneImpl
import us.zoom.biz_wrraper.common.JoinMeetingConfirmSceneImpl
import us.zoom.biz_wrraper.common.MeetingCommonSceneImpl
import us.zoom.biz_wrraper.mainboard.MainboardSceneImpl
import us.zoom.biz_wrraper.record.RecordSceneImpl
import us.zoom.biz_wrraper.share.SendShareSceneImpl
import us.zoom.biz_wrraper.share.ViewShareSceneImpl
import us.zoom.biz_wrraper.utils.MeetingInstHelper
import us.zoom.biz_wrraper.video.VideoSceneImpl

/**
 * Business module manager DI (dependency injection)
 */
class ZmBizMgrDIContainer {

    /**
     * Public so callers can reach the same Mainboard instance that the mainboard scene wraps.
     */
    val mainboard: Mainboard by lazy {
        Mainboard()
    }

    private val mMainBoardSceneImpl: MainboardSceneApi by lazy {
        // Reading the mainboard scene first also builds the mainboard, if it has not been built
        // yet.
        MainboardSceneImpl(mainboard)
    }

    private val mMeetingCommonScene: MeetingCommonSceneApi by lazy {
        MeetingCommonSceneImpl()
    }
    private val mZmAudioSceneImpl: AudioSceneApi by lazy {
        AudioSceneImpl()
    }
    private val mZmVideoSceneImpl : VideoSceneApi by lazy {
        VideoSceneImpl()
    }
    private val mZmSendShareSceneImpl : SendShareSceneApi by lazy {
        SendShareSceneImpl()
    }
    private val mZmViewShareSceneImpl : ViewShareSceneApi by lazy {
        ViewShareSceneImpl()
    }
    private val mZmJoinMeetingConfirmSceneImpl: JoinMeetingConfirmSceneApi by lazy {
        JoinMeetingConfirmSceneImpl()
    }

    private val mZmMeetingInstHelper : MeetingInstHelper by lazy {
        MeetingInstHelper()
    }

    private val mClosedCaptionScene : ClosedCaptionSceneApi by lazy {
        // Goes through getMeetingInstHelper, so the helper is built first if needed, and the
        // caption scene uses the same helper that getMeetingInstHelper returns to other callers.
        ClosedCaptionSceneImpl(getMeetingInstHelper())
    }

    private val mZmRecordScene : RecordSceneApi by lazy {
        RecordSceneImpl()
    }

    private val mZmChatScene : ChatSceneApi by lazy {
        ChatSceneImpl()
    }

    fun getClosedCaptionScene() : ClosedCaptionSceneApi {
        return mClosedCaptionScene
    }

    fun getMainboardScene(): MainboardSceneApi {
        return mMainBoardSceneImpl
    }

    fun getMeetingCommonScene(): MeetingCommonSceneApi {
        return mMeetingCommonScene
    }

    fun getAudioScene(): AudioSceneApi {
        return mZmAudioSceneImpl
    }

    fun getChatScene(): ChatSceneApi {
        return mZmChatScene
    }

    fun getJoinMeetingConfirmScene(): JoinMeetingConfirmSceneApi {
        return mZmJoinMeetingConfirmSceneImpl
    }

    /**
     * This is the only getter that returns a concrete class rather than an interface.
     */
    fun getMeetingInstHelper() : MeetingInstHelper {
        return mZmMeetingInstHelper
    }

    fun getRecordScene() : RecordSceneApi {
        return mZmRecordScene
    }

    fun getSendShareScene() : SendShareSceneApi {
        return mZmSendShareSceneImpl
    }

    fun getVideoScene(): VideoSceneApi {
        return mZmVideoSceneImpl
    }

    fun getViewShareScene() : ViewShareSceneApi {
        return mZmViewShareSceneImpl
    }


}
