/*
 * Shows an SMS summary screen as a bottom sheet, with a PhoneSmsSummaryUI tied to
 * ZappAppInst.PT_INST doing view creation, teardown and sheet-state handling. showSummary builds
 * the fragment from the caller's arguments and shows it under a tag from ZappInternalHelper. Once
 * the view exists, the sheet is collapsed and the UI is bound to its behavior.
 */
package us.zoom.zapp.phoneapp.sms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import us.zoom.module.data.types.ZmZappMsgType
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.internal.ZappInternalHelper

class PhoneSmsSummaryFragment : ZMBaseBottomSheetFragment() {

    companion object {

        @JvmStatic
        fun showSummary(fragmentManager: FragmentManager?, args: Bundle) {
            // A null manager makes the call do nothing.
            fragmentManager ?: return
            val fragmentName: String =
                ZappInternalHelper.getMainZappFragmentClass(ZmZappMsgType.OPEN_PHONE_APP_SMS_SUMMARY)

            // The fragment is only shown when shouldShow allows it for this tag.
            if (shouldShow(fragmentManager, fragmentName, null)) {
                PhoneSmsSummaryFragment().apply {
                    arguments = args
                }.showNow(fragmentManager, fragmentName)
            }
        }
    }

    private val ui: PhoneSmsSummaryUI = PhoneSmsSummaryUI(this, ZappAppInst.PT_INST)

    override fun onDestroyView() {
        super.onDestroyView()
        ui.onDestroyView()
    }


    override fun onGetContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return ui.onCreateView(inflater, container, null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        behavior?.let {
            val height = resources.displayMetrics.heightPixels
            it.state = BottomSheetBehavior.STATE_COLLAPSED
            // The peek height truncates screen height divided by 1.8, so a 1920 px screen gives
            // 1066 px.
            it.peekHeight = (height / 1.8).toInt()
            it.skipCollapsed = false
        }
        setTopbar(false)
        ui.bindBottomSheet(behavior)
        // The UI is told directly about the collapsed state set above.
        ui.onSheetStateChanged(BottomSheetBehavior.STATE_COLLAPSED)
    }
}
