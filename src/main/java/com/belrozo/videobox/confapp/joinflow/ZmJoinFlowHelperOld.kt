/*
 * Offers a process-wide singleton that forwards create, update and release calls to a single
 * lazily built ZmJoinFlowDependencyMgrOld. As a result, the init flags and registry state are
 * shared by every caller.
 */
package com.belrozo.videobox.confapp.joinflow

import kotlin.LazyThreadSafetyMode

import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.features.joinflow.JOIN_FLOW_TYPE
import us.zoom.component.sdk.meetingsdk.MeetingSdkImpl
import us.zoom.libtools.utils.AppContextHelper

object ZmJoinFlowHelperOld {

    /**
     * Built on first use from the app context and the meeting component's scope and event bus. The
     * !! throws if no app context is available at that moment, and NONE mode adds no locking.
     */
    private val dependencyMgr by lazy(LazyThreadSafetyMode.NONE) {
        ZmJoinFlowDependencyMgrOld(
            appCtx = AppContextHelper.getAppContext()!!,
            mainScope = MeetingComponent.mainScope,
            eventBus = MeetingComponent.eventBus,
            sdk = MeetingSdkImpl,
        )
    }

    fun createDisplayPage(type: JOIN_FLOW_TYPE, host: ComposeHost): ZmAbsComposePage {
        return dependencyMgr.createDisplayPage(type, host)
    }

    fun updateDisplayPage(type: JOIN_FLOW_TYPE) {
        dependencyMgr.updateDisplayPage(type)
    }

    fun release(type: JOIN_FLOW_TYPE) {
        dependencyMgr.release(type)
    }
}
