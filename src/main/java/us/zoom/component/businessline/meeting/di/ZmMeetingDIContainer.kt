/*
 * Builds and holds the meeting component's shared services, most of them lazily so that each is
 * constructed only on its first read. Context, main scope and event bus are fetched from
 * MeetingComponent on every read, and the SDK from MeetingSdkHolder, then handed into each service
 * as it is built. A feature-gate flag is read once and decides whether the lifecycle manager and
 * meeting control come from this container or from SingleProcessHelper defaults. The four
 * sub-containers all take bizCenter's scene manager, so the first read of any of them also builds
 * BizCenter.
 */
package us.zoom.component.businessline.meeting.di

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import us.zoom.component.blbase.blcore.BusinessLineManager
import us.zoom.component.blbase.blcore.IZmBusinessLine
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.ZmMeetingCtrl
import us.zoom.component.businessline.meeting.api.LifecycleManager
import us.zoom.component.businessline.meeting.api.MeetingControlApi
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.api.StatusQuerierApi
import us.zoom.component.businessline.meeting.business.BizCenter
import us.zoom.component.businessline.meeting.business.ZmMeetingInfoAgent
import us.zoom.component.businessline.meeting.business.datacache.DataCache
import us.zoom.component.businessline.meeting.di.dependency.ZmDependencyDIContainer
import us.zoom.component.businessline.meeting.di.feature.ZmMeetingFeatureDIContainer
import us.zoom.component.businessline.meeting.di.impl.ZmImplementationDIContainer
import us.zoom.component.businessline.meeting.di.layout.ZmMeetingLayoutDIContainer
import us.zoom.component.businessline.meeting.events.ZmMeetingEventBus
import us.zoom.component.businessline.meeting.lifecycle.ZmMeetingLifecycleMgr
import us.zoom.component.businessline.meeting.singleprocess.SingleProcessHelper
import us.zoom.component.businessline.meeting.status.StatusQuerier
import us.zoom.component.businessline.meeting.system.SystemPermissionAgent
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmMeetingDIContainer {

    /**
     * Constructed only when lifecycleMgrOrDefault is read while the flag is true; it captures the
     * context, scope, SDK and bus returned at that first read.
     */
    private val lifecycleMgr: LifecycleManager by lazy {
        // 初始化Meeting Component的生命周期管理器
        ZmMeetingLifecycleMgr(context, mainScope, meetingSdk, eventBus)
    }

    private val meetingCtrl: MeetingControlApi by lazy {
        // Both channels and the feature gate are taken from BusinessLineManager at first use, so
        // that manager must be ready before meetingCtrlOrDefault is read in new-process mode.
        val blcore = BusinessLineManager.instance
        ZmMeetingCtrl(
            context,
            mainScope,
            blcore.primaryChannel(),
            blcore.secondaryChannel(),
            blcore.featureGate()
        )
    }

    /**********************************************
     *
     * Data
     *
     **********************************************/
    private val runInNewProcess: Boolean by lazy {
        // Evaluated once and cached, so a later change of the gate for the Meeting ordinal does
        // not switch the choice already made.
        BusinessLineManager.instance.featureGate()
            .isEnabled(IZmBusinessLine.Meeting.ordinal)
    }

    /**
     * Not cached: each read goes through MeetingComponent.instance, so MeetingComponent must be
     * initialized before any lazy service here is built.
     */
    val context: Context
        get() = MeetingComponent.instance.context

    val mainScope: CoroutineScope
        get() = MeetingComponent.mainScope

    val isRunInNewProcess: Boolean
        get() = runInNewProcess

    /**
     * With the flag false, each read calls defaultLifecycleMgr() and the private lifecycleMgr is
     * never constructed.
     */
    val lifecycleMgrOrDefault: LifecycleManager
        get() = if (isRunInNewProcess) lifecycleMgr
        else SingleProcessHelper.Defaults.defaultLifecycleMgr()

    /**********************************************
     *
     * Api, Ctrl
     *
     **********************************************/
    val meetingCtrlOrDefault: MeetingControlApi
        get() = if (isRunInNewProcess) meetingCtrl
        else SingleProcessHelper.Defaults.defaultMeetingCtrl()

    /**********************************************
     *
     * Business
     *
     **********************************************/
    val meetingSdk: MeetingSdk
        get() = MeetingSdkHolder.getInstance()

    /**********************************************
     *
     * MISC
     *
     **********************************************/
    val eventBus: MeetingEventBus
        get() = MeetingComponent.eventBus

    val statusQuerier: StatusQuerierApi by lazy {
        StatusQuerier()
    }

    val sysPermAgent: SystemPermissionAgent by lazy {
        SystemPermissionAgent()
    }

    /**
     * Receives the same scope, SDK and bus as BizCenter, so both observe one event stream.
     */
    val dataCache: DataCache by lazy {
        DataCache(context, mainScope, meetingSdk, eventBus)
    }

    val bizCenter: BizCenter by lazy {
        // Reading bizCenter first builds sysPermAgent, because it is passed in as an argument.
        BizCenter(context, mainScope, meetingSdk, eventBus, sysPermAgent)
    }

    val meetingInfoAgent: ZmMeetingInfoAgent by lazy {
        ZmMeetingInfoAgent()
    }

    /**********************************************
     *
     * Service Dependency Injection
     *
     **********************************************/
    val featureContainer: ZmMeetingFeatureDIContainer by lazy {
        ZmMeetingFeatureDIContainer(context, meetingSdk, eventBus, bizCenter.sceneManager, mainScope)
    }

    internal val layoutContainer: ZmMeetingLayoutDIContainer by lazy {
        // lifecycleMgrOrDefault is resolved once here, so this container keeps whichever manager
        // the flag chose at its first read.
        ZmMeetingLayoutDIContainer(context, meetingSdk, bizCenter.sceneManager, lifecycleMgrOrDefault, eventBus, mainScope)
    }

    val dependencyContainer: ZmDependencyDIContainer by lazy {
        ZmDependencyDIContainer(context, meetingSdk, bizCenter.sceneManager, eventBus, mainScope)
    }

    val implementationDIContainer: ZmImplementationDIContainer by lazy {
        // Shares the scene manager and lifecycle manager choice with layoutContainer; whichever of
        // them is read first triggers BizCenter construction.
        ZmImplementationDIContainer(
            context, meetingSdk, bizCenter.sceneManager, lifecycleMgrOrDefault, eventBus, mainScope
        )
    }

    companion object {
        private const val TAG = "ZmMeetingDIContainer"
    }
}
