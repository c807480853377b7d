/*
 * Shows the share history of one call summary as a list with a Done button, as its own screen on
 * phones or inside a container dialog on tablets. The summary id comes in the arguments under
 * CALL_SUMMARY_ID. onViewCreated uses it to fetch the detail from CmmSIPAICompanionManager,
 * reverses the history list and hands it to the list adapter. Done closes the page through
 * dismissOrFinish, which either pops the container's back stack, dismisses a dialog or finishes
 * the fragment.
 */
package us.zoom.zphone.zpbx.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrozo.videobox.SimpleActivity
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.videomeetings.databinding.ZmFragmentPbxHistoryCoverSummaryShareHistoryBinding
import us.zoom.zphone.server.CmmSIPAICompanionManager

class PbxHistorySummaryShareHistoryFragment : ZMDialogFragment() {

    companion object {
        private const val TAG = "PbxHistorySummaryShareHistoryFragment"

        @JvmStatic
        fun show(fragment: Fragment, callSummaryID: String?) {
            val bundle = Bundle()
            bundle.putString("CALL_SUMMARY_ID", callSummaryID)
            SimpleActivity.show(
                fragment,
                PbxHistorySummaryShareHistoryFragment::class.java.name,
                bundle,
                0,
            )
        }

        @JvmStatic
        fun showAsDialog(fragment: Fragment, callSummaryID: String?) {
            // If the caller is already a container, the page is pushed onto that container, so
            // Done pops back to the caller. A plain ZMDialogFragment instead opens a new container
            // on its manager of type 2. Any other fragment type is ignored.
            when (fragment) {
                is ZmContainerDialogFragment -> {
                    val f = PbxHistorySummaryShareHistoryFragment()
                    f.arguments = Bundle().apply {
                        putString("CALL_SUMMARY_ID", callSummaryID)
                    }
                    fragment.addFragment(f)
                }
                is ZMDialogFragment -> {
                    val bundle = Bundle()
                    bundle.putString("CALL_SUMMARY_ID", callSummaryID)
                    ZmContainerDialogFragment.show(
                        fragment.getFragmentManagerByType(2),
                        PbxHistorySummaryShareHistoryFragment::class.java.name,
                        bundle
                    )
                }
            }
        }
    }

    private var binding: ZmFragmentPbxHistoryCoverSummaryShareHistoryBinding? = null

    /**
     * Pops this page when the container's back stack has entries, otherwise closes the container.
     * Outside a container on tablets it dismisses itself, and on phones it finishes the fragment.
     */
    private fun dismissOrFinish() {
        if (ZmDeviceUtils.isTabletNew(context)) {
            val parent = parentFragment
            if (parent is ZmContainerDialogFragment) {
                val fm = this.getFragmentManagerByType(1)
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

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private fun getBinding(): ZmFragmentPbxHistoryCoverSummaryShareHistoryBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentResultHelper.register(this, getFragmentResultTargetId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ZmFragmentPbxHistoryCoverSummaryShareHistoryBinding.inflate(
            inflater,
            container,
            false
        )
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments, id, detail or history is missing, the method returns early, leaving
        // Done without a listener and the list without an adapter.
        val args = arguments
            ?: return
        val callSummaryId = args.getString("CALL_SUMMARY_ID")
            ?: return

        val detail = CmmSIPAICompanionManager.getInstance()
            .getCallSummaryDetail(callSummaryId)
            ?: return

        val items = detail.getShareHistory()
            ?: return
        // Newest entries first.
        items.reverse()

        getBinding().btnDone.setOnClickListener {
            dismissOrFinish()
        }

        // The adapter receives the list already reversed.
        getBinding().listHistory.layoutManager = LinearLayoutManager(context)
        getBinding().listHistory.adapter = AuthCodePreferences(items)
    }

}
