/**
 * Stand-in for the meeting engine's API (no engine runs here): the meeting part of the SDK in the
 * form that the join flow and the meeting lifecycle reach it (`sdk.getMeetingApi()`): the
 * conference, its users and the meeting module, each handing out the engine's parts.
 */
package us.zoom.component.sdk.meetingsdk.api

import us.zoom.component.sdk.meetingsdk.api.bo.BoModule
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfigService
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstNative
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfStatusNative
import us.zoom.component.sdk.meetingsdk.api.meeting.MeetingService
import us.zoom.component.sdk.meetingsdk.api.user.UserNativeApi
import us.zoom.component.sdk.meetingsdk.api.user.ZmUserListApi

interface MeetingApi {
    val confController: ConfController

    val userApis: UserApis

    fun getMeetingModule(): MeetingModule

    /** The conference: its current instance and the native calls that take it. */
    interface ConfController {
        val confInstInfo: ConfInstInfo

        val currentConfInstInfo: ConfInstInfo

        val meetingService: MeetingService

        val confInstNative: ConfInstNative

        val confStatusNative: ConfStatusNative
    }

    /** The sign-in of the app, which the waiting room starts for a host who signs in to start the meeting. */
    val loginComponent: LoginComponent

    interface LoginComponent {
        val sessionState: SessionState
    }

    interface SessionState {
        fun startLogin()
    }

    /** The meeting's user list and user calls. */
    interface UserApis {
        val userList: ZmUserListApi

        val userNative: UserNativeApi
    }

    /** The meeting module: the current instance and the conference context's calls. */
    interface MeetingModule {
        fun getCurrentConfInst(): ConfInstInfo

        fun getMeetingService(): MeetingService

        /** The conference's settings; no engine here, so no meeting-end message is set. */
        fun getConfigService(): ConfigService = ConfigService.NoEngine

        /** The breakout rooms' part; no engine here, so no rooms. */
        fun getBoModule(): BoModule = BoModule.NoEngine
    }

    /** The AI Companion's control; no engine here, so a choice reaches no meeting. */
    fun getAicApi(): us.zoom.component.sdk.meetingsdk.api.aicplus.AicApi =
        us.zoom.component.sdk.meetingsdk.api.aicplus.AicApi.NoEngine
}
