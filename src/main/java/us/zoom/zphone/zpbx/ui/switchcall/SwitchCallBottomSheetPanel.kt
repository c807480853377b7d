/*
 * Shows the switchable calls in a bottom sheet. setData supplies the call ids, onViewCreated
 * builds the title and a SwitchCallAdapter from them, and updateAdapter pushes a newer list into
 * that adapter. Both setData and permissionsSwitchCallListener must be set before the view is
 * created, because the adapter reads them only then. switchCall forwards to the adapter's deferred
 * switch, and closing the sheet stops the adapter's spinners.
 */
package us.zoom.zphone.zpbx.ui.switchcall

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPbxSwitchCallBottomSheetDialogBinding

class SwitchCallBottomSheetPanel : ZMPrismBottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var titleText: TextView
    private lateinit var listView: ListView
    private lateinit var closeText: TextView
    /**
     * Null until onViewCreated runs with both a context and call ids. Until then switchCall and
     * onDismiss do nothing.
     */
    private var adapter: SwitchCallAdapter? = null
    private var callIdList: List<String>? = null
    var permissionsSwitchCallListener: PermissionsSwitchCallListener? = null

    fun switchCall() {
        adapter?.doSwitchCall()
    }

    /**
     * Only stores the list. It reaches the screen through onViewCreated or a later updateAdapter
     * call.
     */
    fun setData(data: List<String>?) {
        callIdList = data
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapter() {
        val view = view
        if (view != null && view.isVisible) {
            val callIdList: List<String> = callIdList ?: return
            if (listView.adapter is SwitchCallAdapter) {
                (listView.adapter as SwitchCallAdapter).switchLineCallIdList = callIdList
                (listView.adapter as SwitchCallAdapter).notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the close text dismisses the sheet.
        if (v == closeText) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ZmPbxSwitchCallBottomSheetDialogBinding.inflate(layoutInflater)
        titleText = binding.tvTitle
        listView = binding.listView
        closeText = binding.tvClose
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops spinners still running in the list once the sheet closes.
        adapter?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is formatted with the number of calls, for example 3 for three ids, or null
        // when no list was set.
        titleText.text = context?.getString(R.string.zm_multi_switch_calls_247529, callIdList?.size)
        // The adapter is built only when both a context and call ids exist. It is kept in adapter
        // for use by switchCall and onDismiss.
        val switchCallAdapter = context?.run {
            callIdList?.let {
                SwitchCallAdapter(this, it, permissionsSwitchCallListener).also { created -> adapter = created }
            }
        }

        listView.adapter = switchCallAdapter
        (dialog as? ZMPrismBottomSheetDialog)?.apply {
            sheetVisibility = View.INVISIBLE
        }

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        closeText.setOnClickListener(this)
    }
}
