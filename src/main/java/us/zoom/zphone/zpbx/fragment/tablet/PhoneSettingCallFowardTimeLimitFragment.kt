/*
 * Shows a radio list of call-forward time limits and hands back the chosen duration in
 * milliseconds together with its display label. The companion functions open the screen inside a
 * container dialog, through a fragment manager, or as an activity, and each one passes the current
 * duration in the arguments. onViewCreated checks the radio button that matches that duration.
 * Choosing an option returns at once through returnDuration. On tablets the result goes through
 * setTabletFragmentResult, which sends it with FragmentResultHelper and dismisses. Otherwise
 * returnDuration sets the activity result and finishes.
 */
package us.zoom.zphone.zpbx.fragment.tablet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SimpleActivity
import us.zoom.core.interfaces.TabletFragmentResultHandler
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.videomeetings.R

class PhoneSettingCallFowardTimeLimitFragment : ZMDialogFragment(), TabletFragmentResultHandler {

    companion object {

        /**
         * 15 minutes is 15 × 60 × 1000 = 900000 ms. The other limits follow the same rule.
         */
        const val DURATION_15_MIN = 900000L
        const val DURATION_30_MIN = 1800000L
        const val DURATION_1_HOUR = 3600000L
        const val DURATION_2_HOURS = 7200000L
        /**
         * Zero is the "until stopped" option, not a zero-length limit.
         */
        const val DURATION_ALWAYS = 0L

        private const val PARAM_CURRENT_DURATION = "param_current_duration"

        const val RESULT_DURATION = "result_duration"
        const val RESULT_DISPLAY_TIME = "result_display_time"

        @JvmStatic
        fun showForResult(
            fragment: Fragment?,
            resultTargetId: String,
            requestCode: Int,
            currentDuration: Long
        ) {
            // When the caller is a container dialog, this screen is added into it. Otherwise a new
            // container is shown in the caller's childFragmentManager. Both routes store the
            // result target, "request_code" and the current duration.
            if (fragment is ZmContainerDialogFragment) {
                val dlg = PhoneSettingCallFowardTimeLimitFragment()
                val args = Bundle()
                FragmentResultHelper.putResultTarget(args, resultTargetId, requestCode)
                args.putInt("request_code", requestCode)
                args.putLong(PARAM_CURRENT_DURATION, currentDuration)
                dlg.arguments = args
                fragment.addFragment(dlg)
            } else {
                showInManager(
                    fragment?.childFragmentManager,
                    resultTargetId, requestCode,
                    currentDuration
                )
            }
        }

        @JvmStatic
        fun showInActivity(fragment: Fragment?, requestCode: Int, currentDuration: Long) {
            val args = Bundle()
            args.putInt("request_code", requestCode)
            args.putLong(PARAM_CURRENT_DURATION, currentDuration)
            SimpleActivity.show(
                fragment,
                PhoneSettingCallFowardTimeLimitFragment::class.java.name,
                args, requestCode,
                2
            )
        }

        @JvmStatic
        fun showInManager(
            fm: FragmentManager?,
            resultTargetId: String,
            requestCode: Int,
            currentDuration: Long
        ) {
            val args = Bundle()
            FragmentResultHelper.putResultTarget(args, resultTargetId, requestCode)
            args.putInt("request_code", requestCode)
            args.putLong(PARAM_CURRENT_DURATION, currentDuration)
            ZmContainerDialogFragment.show(
                fm,
                PhoneSettingCallFowardTimeLimitFragment::class.java.name,
                args
            )
        }

        /**
         * Lets the top bar callbacks reach the private cancel.
         */
        private fun cancelFragment(fragment: PhoneSettingCallFowardTimeLimitFragment) {
            fragment.cancel()
        }

        /**
         * Each known radio id maps to one duration and its label. For example, radioTimeLimit30Min
         * returns 1800000 ms. Unknown ids return nothing.
         */
        private fun onTimeLimitChecked(
            fragment: PhoneSettingCallFowardTimeLimitFragment,
            group: RadioGroup?,
            checkedId: Int
        ) {
            if (checkedId == R.id.radioTimeLimit15Min) {
                fragment.returnDuration(
                    DURATION_15_MIN,
                    fragment.getString(R.string.zm_pbx_call_forward_time_limit_15_min_356266)
                )
            } else if (checkedId == R.id.radioTimeLimit30Min) {
                fragment.returnDuration(
                    DURATION_30_MIN,
                    fragment.getString(R.string.zm_pbx_call_forward_time_limit_30_min_356266)
                )
            } else if (checkedId == R.id.radioTimeLimit1Hour) {
                fragment.returnDuration(
                    DURATION_1_HOUR,
                    fragment.getString(R.string.zm_pbx_call_forward_time_limit_1_hour_356266)
                )
            } else if (checkedId == R.id.radioTimeLimit2Hour) {
                fragment.returnDuration(
                    DURATION_2_HOURS,
                    fragment.getString(R.string.zm_pbx_call_forward_time_limit_2_hours_356266)
                )
            } else if (checkedId == R.id.radioTimeLimitUntilStop) {
                fragment.returnDuration(
                    DURATION_ALWAYS,
                    fragment.getString(R.string.zm_pbx_call_forward_time_limit_always_424846)
                )
            }
        }
    }

    /**
     * A single tap returns the choice, because there is no separate save step.
     */
    private fun returnDuration(duration: Long, displayTime: String?) {
        if (ZmDeviceUtils.isTabletNew(activity)) {
            setResultForFragment(this, duration, displayTime)
        } else {
            setResultForActivity(activity, duration, displayTime)
        }
    }

    private fun setResultForActivity(activity: Activity?, duration: Long, displayTime: String?) {
        // The duration is put as a Long extra, and a null activity delivers nothing.
        activity?.let {
            val data = Intent()
            data.putExtra(RESULT_DURATION, duration)
            data.putExtra(RESULT_DISPLAY_TIME, displayTime)
            it.setResult(Activity.RESULT_OK, data)
            it.finish()
        }
    }

    private fun setResultForFragment(fragment: TabletFragmentResultHandler?, duration: Long, displayTime: String?) {
        fragment?.let {
            val bundle = Bundle().apply {
                putLong(RESULT_DURATION, duration)
                putString(RESULT_DISPLAY_TIME, displayTime)
            }
            // The handler is this fragment, so the bundle is sent through FragmentResultHelper and
            // the screen is dismissed.
            it.setTabletFragmentResult(bundle)
        }
    }

    private fun cancel() {
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity, view)
        }
        // Outside a dialog the screen has its own activity, which is marked cancelled before
        // closing.
        if (!showsDialog) {
            requireActivity().setResult(Activity.RESULT_CANCELED)
        }
        dismiss()
    }

    override fun dismiss() {
        // On tablets inside a container, this pops the back stack when it has entries or closes
        // the container. On tablets without a container it dismisses itself. On other devices it
        // finishes through finishFragment.
        if (ZmDeviceUtils.isTabletNew(context)) {
            val parent = parentFragment
            if (parent is ZmContainerDialogFragment) {
                val fm = getFragmentManagerByType(1)
                if (fm != null && fm.backStackEntryCount > 0) {
                    fm.popBackStackImmediate()
                } else {
                    parent.dismissAllowingStateLoss()
                }
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            finishFragment(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.zm_fragment_pbx_setting_fowrard_time_limit,
            container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topBar: ZMPrismDefaultTopBar? = view.findViewById(R.id.topBar)
        if (topBar != null) {
            if (ZmDeviceUtils.isTabletNew(view.context)) {
                topBar.setNavigationAction(2)
            }

            topBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
                override fun onBack() {
                    cancelFragment(this@PhoneSettingCallFowardTimeLimitFragment)
                }

                override fun onCancel() {
                    cancelFragment(this@PhoneSettingCallFowardTimeLimitFragment)
                }
            })
        }
        val radioGroupTimeLimit = view.findViewById<RadioGroup>(R.id.radioGroupTimeLimit)

        // Load current setting.
        var currentDuration = DURATION_1_HOUR
        // With no arguments, or no stored duration, the default is 1 hour.
        val args = arguments
        if (args != null) {
            currentDuration = args.getLong(PARAM_CURRENT_DURATION, DURATION_1_HOUR)
        }
        // Any value that matches none of the constants, such as 600000, falls back to the 1-hour
        // option.
        val checkedId = if (currentDuration == DURATION_ALWAYS) {
            R.id.radioTimeLimitUntilStop
        } else if (currentDuration == DURATION_15_MIN) {
            R.id.radioTimeLimit15Min
        } else if (currentDuration == DURATION_30_MIN) {
            R.id.radioTimeLimit30Min
        } else if (currentDuration == DURATION_2_HOURS) {
            R.id.radioTimeLimit2Hour
        } else {
            R.id.radioTimeLimit1Hour
        }


        // The radio is checked before the listener is attached, so preselecting it does not return
        // a result and close the screen straight away.
        radioGroupTimeLimit.check(checkedId)
        radioGroupTimeLimit.setOnCheckedChangeListener(
            RadioGroup.OnCheckedChangeListener { group, i ->
                onTimeLimitChecked(this@PhoneSettingCallFowardTimeLimitFragment, group, i)
            }
        )
    }

    override fun setTabletFragmentResult(args: Bundle?) {
        // A null bundle is ignored and the screen stays open.
        args?.let {
            FragmentResultHelper.sendResult(this, args)
            dismiss()
        }
    }
}
