package us.zoom.component.sdk.meetingsdk.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.component.sdk.meetingsdk.api.container.ControlsContainer
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstController
import us.zoom.component.sdk.meetingsdk.scene.meeting.ZmConfInstCtrl

/**
 * The meeting SDK's controllers, each made on first use.
 */
class ZmControlsContainer(
    appContext: Context,
    mainScope: CoroutineScope
) : ControlsContainer {

    override val confInstController: ConfInstController by lazy { ZmConfInstCtrl(appContext, mainScope) }
}
