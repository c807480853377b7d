/*
 * Opens the push-to-talk channel detail screen and keeps it open only while the phone feature
 * remains usable. On tablets, launch does not start this activity. It routes
 * PTTChannelDetailFragment into the phone tab by posting a fragment result. On phones it starts
 * the activity, which adds the fragment in onCreate. While created, the activity registers two
 * listeners on shared singletons that call finish when the SIP call service stops or PBX feature
 * options or user info change in the ways checked below. onDestroy unregisters both listeners.
 */
package us.zoom.zphone.zpbx.ui.p2t

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.utils.ActivityAnimationUtil
import us.zoom.bridge.ServiceBridge
import us.zoom.libtools.fragmentmanager.FragmentTransactionUtil
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmActivityUtil
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.IMainService
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.IModuleBaseListenerUI
import us.zoom.zphone.zpbx.fragment.tablet.PhoneTabFragment
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI
import us.zoom.zphone.zpbx.ui.p2t.PTTChannelDetailFragment

class PTTChannelDetailActivity : ZMActivity() {
    companion object {
        const val ARG_FRAGMENT_ARGUMENTS = "arg_fragment_arguments"

        @JvmStatic
        fun show(activity: ZMActivity?, args: Bundle?) {
            launch(activity, args)
        }

        fun launch(activity: ZMActivity?, args: Bundle?) {
            if (activity == null) {
                return
            }
            // On tablets the channel opens inside the phone tab instead of a separate activity.
            // The route is posted as the "tablet_phone_fragment_route" result on the tab's
            // fragment manager of type 2.
            if (ZmDeviceUtils.isTabletNew(activity)) {
                val bundle = Bundle()
                val mainService = ServiceBridge.getInstance().getService(IMainService::class.java)
                // Asks the main service to show the phone tab first, then fetches that tab's
                // fragment to post the route to.
                mainService?.showPhoneTabFragment()
                val phoneTabFragment: Fragment? =
                    ServiceBridge.getInstance().getService(IMainService::class.java)
                        ?.getTabletPhoneTabFragment()
                // If the tab fragment is not a PhoneTabFragment, or it has no manager of type 2,
                // nothing opens and no error is reported.
                if (phoneTabFragment is PhoneTabFragment) {
                    val navFragmentManager =
                        phoneTabFragment.getFragmentManagerByType(2)
                    if (navFragmentManager != null) {
                        bundle.putString(
                            "route_classname",
                            PTTChannelDetailFragment::class.java.name
                        )
                        bundle.putString(
                            "route_action",
                            "fragment_route_open"
                        )
                        // Marks the route as returnable and requests that the whole stack be
                        // cleared before the fragment opens.
                        bundle.putBoolean("fragment_route_args_returnable", true)
                        bundle.putBoolean(
                            "fragment_route_args_clear_all_stack",
                            true
                        )
                        // The caller's arguments are nested under ARG_FRAGMENT_ARGUMENTS, the same
                        // key the phone path uses for its intent extra.
                        bundle.putBundle(ARG_FRAGMENT_ARGUMENTS, args)
                        navFragmentManager.setFragmentResult("tablet_phone_fragment_route", bundle)
                    }
                }
            } else {
                val intent = Intent(activity, PTTChannelDetailActivity::class.java)
                intent.putExtra(ARG_FRAGMENT_ARGUMENTS, args)
                ZmActivityUtil.startActivity(activity, intent)
                // Horizontal push animation; finish plays the reverse.
                ActivityAnimationUtil.overrideTransition(
                    activity,
                    R.anim.zm_slide_in_right,
                    R.anim.zm_slide_out_left
                )
            }
        }

        @JvmStatic
        fun returnToPtt(context: Context?, channelId: String?) {
            launchChannel(context, channelId)
        }

        fun launchChannel(context: Context?, channelId: String?) {
            // A null context or a null or empty channel id is ignored. Unlike launch, this path
            // always starts the activity, even on tablets.
            if (context == null || StringUtils2.isEmpty(channelId)) return
            val intent = Intent(context, PTTChannelDetailActivity::class.java)
            val args = Bundle()
            args.putString("channel_id", channelId)
            intent.putExtra(ARG_FRAGMENT_ARGUMENTS, args)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as an application or service context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ZmActivityUtil.startActivity(context, intent)
        }
    }

    /**
     * Finishes the screen whenever the SIP call service stops, whether or not willRestartLater is
     * true.
     */
    private val mIModuleBaseListener: IModuleBaseListenerUI.IModuleBaseListener =
        object : IModuleBaseListenerUI.ModuleBaseListenerAdapter() {
            override fun onSIPCallServiceStopped(willRestartLater: Boolean) {
                super.onSIPCallServiceStopped(willRestartLater)
                finish()
            }
        }

    private val mDataServiceListener: IDataServiceListenerUI.IDataServiceListener =
        object : IDataServiceListenerUI.DefaultListener() {
            override fun OnPBXFeatureOptionsChanged(changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
                // Finishes if bit 45 is among the changed options while PBX call-out is enabled.
                // Otherwise it finishes if the phone feature as a whole is off. The return
                // prevents a second finish call.
                if (ZPhoneFeatures.hasFeatureOption(changedBits, 45)
                    && CmmSIPCallManager.getInstance().isPBXCallOutEnabled()
                ) {
                    finish()
                    return
                }
                if (!ZPhoneFeatures.isPhoneFeatureEnabled()) {
                    finish()
                }
            }

            override fun OnRequestDoneForUpdatePBXFeatureOptions(
                is_ok: Boolean,
                changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?
            ) {
                super.OnRequestDoneForUpdatePBXFeatureOptions(is_ok, changedBits)
                // Same rule as OnPBXFeatureOptionsChanged, but the bit-45 check applies only when
                // the update request succeeded. The phone-feature check runs even on failure.
                if (is_ok && ZPhoneFeatures.hasFeatureOption(changedBits, 45)
                    && CmmSIPCallManager.getInstance().isPBXCallOutEnabled()
                ) {
                    finish()
                    return
                }
                if (!ZPhoneFeatures.isPhoneFeatureEnabled()) {
                    finish()
                }
            }

            override fun OnRequestDoneForQueryPBXUserInfo(
                is_ok: Boolean,
                webResponseProto: PhoneProtos.CmmPBXWebResponseProto?
            ) {
                super.OnRequestDoneForQueryPBXUserInfo(is_ok, webResponseProto)
                // Finishes only after a successful user-info query that shows PBX call-out
                // enabled; a failed query leaves the screen open.
                if (is_ok) {
                    if (CmmSIPCallManager.getInstance().isPBXCallOutEnabled()) {
                        finish()
                    }
                }
            }
        }

    override fun finish() {
        super.finish()

        // Reverses the phone-path entry: the previous screen slides in from the left while this
        // one exits to the right.
        ActivityAnimationUtil.overrideTransition(
            this,
            R.anim.zm_slide_in_left,
            R.anim.zm_slide_out_right
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait; tablets keep their current orientation.
        if (!ZmDeviceUtils.isTabletNew(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val mainService = ServiceBridge.getInstance().getService(IMainService::class.java)
        // Without an initialized main board, no layout or listeners are set up and the activity
        // finishes at once. Listeners are registered only on this branch.
        if (mainService != null && mainService.isMainBoardInitialized) {
            setContentView(R.layout.zm_ptt_channel_detail_activity)

            IModuleBaseListenerUI.getInstance().addListener(mIModuleBaseListener)
            IDataServiceListenerUI.getInstance().addListener(mDataServiceListener)

            // The fragment is added only on first creation. After a configuration change, the
            // fragment manager brings back the existing one.
            if (savedInstanceState == null) {
                val fragment = PTTChannelDetailFragment()
                fragment.arguments = intent.getBundleExtra(ARG_FRAGMENT_ARGUMENTS)
                FragmentTransactionUtil.startSafeTransaction(this) {
                    setReorderingAllowed(true)
                    add(
                        R.id.fragment_container_view,
                        fragment,
                        PTTChannelDetailFragment::class.java.name
                    )
                }
            }
        } else {
            finish()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()

        // Removing both listeners stops the singletons from calling finish on a destroyed activity
        // and from keeping it referenced through the anonymous listener objects.
        IModuleBaseListenerUI.getInstance().removeListener(mIModuleBaseListener)
        IDataServiceListenerUI.getInstance().removeListener(mDataServiceListener)
    }
}
