/*
 * Opens the emergency automation screen, as a container dialog on tablets or as this full-screen
 * activity on phones. The number travels under arg_emergency_number in both cases, and onCreate
 * passes it to SipEmergencyAutomationFragment.newInstance before adding that fragment to the
 * content view.
 */
package us.zoom.zphone.zpbx.ui

import android.content.Intent
import android.os.Bundle
import com.belrozo.videobox.utils.ActivityAnimationUtil
import us.zoom.libtools.fragmentmanager.FragmentTransactionUtil
import us.zoom.libtools.utils.ZmActivityUtil
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.videomeetings.R

class SipEmergencyAutomationActivity : ZMActivity() {

    companion object {

        /**
         * A null activity does nothing. An omitted number falls back to the default value, while
         * an explicit null is passed on as null.
         */
        fun start(activity: ZMActivity?, number: String? = "933") {
            if (activity == null) {
                return
            }
            val bundle = Bundle()
            bundle.putString("arg_emergency_number", number)

            if (ZmDeviceUtils.isTabletNew(activity)) {
                ZmContainerDialogFragment.show(
                    activity.supportFragmentManager,
                    SipEmergencyAutomationFragment::class.java.name,
                    bundle
                )
            } else {
                val intent = Intent(activity, SipEmergencyAutomationActivity::class.java)
                // With CLEAR_TOP, if this activity is already in the task, the activities above it
                // are closed instead of a second copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtras(bundle)
                ZmActivityUtil.startActivity(activity, intent)
                // Slides the new screen up from the bottom while the caller fades out.
                ActivityAnimationUtil.overrideTransition(activity, R.anim.zm_slide_in_bottom, R.anim.zm_fade_out)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the fragment itself, and adding it again would create a duplicate.
        if (savedInstanceState == null) {
            FragmentTransactionUtil.startSafeTransaction(this) {
                setReorderingAllowed(true)
                val fragment = SipEmergencyAutomationFragment.newInstance(
                    intent.getStringExtra("arg_emergency_number")
                )
                // Tagged with the class name so the fragment can be found by that tag.
                add(
                    android.R.id.content,
                    fragment,
                    SipEmergencyAutomationFragment::class.java.name
                )
            }
        }
    }

}
