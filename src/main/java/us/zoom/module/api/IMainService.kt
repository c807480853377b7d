package us.zoom.module.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.ptapp.PhoneProtos.CmmPBXUrlActionSMSParamProto
import us.zoom.bridge.template.IService
import us.zoom.business.interfaces.ConfirmationDialog
import us.zoom.business.interfaces.IZpnsListener
import us.zoom.business.interfaces.PTUIListener
import us.zoom.business.interfaces.SignUpNotifyListener
import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * The main (client) module's service: what the phone, chat and meeting parts ask of the signed-in
 * client, its engine and its screens.
 */
interface IMainService : IService {

    /** Whether the client engine's mainboard is up. */
    val isMainBoardInitialized: Boolean

    /** The phone module creator that the main module holds. */
    val sipModuleCreator: Any?

    /** The native handle of the SIP IPC channel's service handler. */
    val sipIpcChannelServiceHandler: Long

    fun getMyName(): String?

    /** Shows the sheet of [buddy]'s phone numbers to pick one from; the picker is told of the pick. */
    fun showPhoneLabelActionSheetFragment(fragmentManager: FragmentManager?, buddy: ZmBuddyMetaInfo, isFax: Boolean)

    fun enableCloudContact(): Boolean

    fun isSipPhoneEnabled(): Boolean

    fun hasF2fMeetingNow(): Boolean

    fun isStreamConflictPreLogout(): Boolean

    /** Opens the welcome (signed-out) screen from [activity], with the two flags of WelcomeActivity.show. */
    fun showWelcomeActivity(activity: Activity, arg1: Boolean, arg2: Boolean)

    fun policyHideZoomPhoneBlockNumber(): Boolean

    fun policyHideZoomPhoneCallQueue(): Boolean

    fun getMaskSensitiveInfo(info: String): String?

    fun addPTUIListener(listener: PTUIListener)

    fun removePTUIListener(listener: PTUIListener)

    fun registerZpns(listener: IZpnsListener)

    fun unregisterZpns(listener: IZpnsListener)

    fun addNotifySignUpListener(listener: SignUpNotifyListener)

    fun removeNotifySignUpListener(listener: SignUpNotifyListener)

    fun showCustomStatusFragment(fragment: Fragment, fragmentManager: FragmentManager?, requestCode: Int)

    fun showSelectCountryCodeFragment(
        fragmentManager: FragmentManager?,
        fragment: Fragment,
        resultTargetId: String?,
        requestCode: Int
    )

    fun showPhoneTabFragment()

    fun getTabletPhoneTabFragment(): Fragment?

    fun showSIPCallFromSchema(phone: String?, type: Int)

    fun showPBXNewSMSFromSchema(proto: CmmPBXUrlActionSMSParamProto)

    fun showPBXHistoryFromSchema(fromSchema: Boolean)

    fun OnSipCallCancelledImpl(cancelCall: String?)

    fun checkStartRing(context: Context)

    fun stopZoomPhoneRing()

    fun removeAllMissCallNotifications()

    fun setJoinMeetingScenarioLocation(location: Int)

    fun leaveSessionsOfAllHybridBusinesses()

    fun broadcastActionToMeeting(action: Int, data: ByteArray?)

    /** The engine's in-app subscription updates and billing pushes go to [listener] from now on. */
    fun addInAppSubscriptionListener(listener: ConfirmationDialog)

    fun removeInAppSubscriptionListener(listener: ConfirmationDialog)
}
