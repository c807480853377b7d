/*
 * Dialog that asks the user to confirm blocking a phone number, with an optional comment.
 * `newInstance` packs the number bean and block reason into the arguments, and `onCreate` reads
 * them back before any view exists. `onCreateDialog` and `onCreateView` style, size and inflate
 * the window, then `bindViews` wires the buttons. Pressing Block turns the reason into a label and
 * sends the block request to one of two history managers, chosen by a feature flag. It shows an
 * error when there is no network or the request fails, then dismisses.
 */
package us.zoom.zphone.zpbx.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.ShareOutStatusUtils
import us.zoom.videomeetings.R
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.CallHistoryServiceLocator
import us.zoom.zphone.zpbx.history.CmmPBXCallHistoryNewManager

class PBXBlockThreatCallDialogFragment : DialogFragment() {

    companion object Factory {
        private const val ARG_BEAN_KEY = "args_bean"
        private const val ARG_REASON_ITEM_KEY = "args_reason_item"

        @JvmStatic
        fun newInstance(bean: BlockNumberBean, reasonItem: BlockReason): PBXBlockThreatCallDialogFragment {
            val fragment = PBXBlockThreatCallDialogFragment()
            val args = Bundle()
            args.putParcelable(ARG_BEAN_KEY, bean)
            args.putParcelable(ARG_REASON_ITEM_KEY, reasonItem)
            fragment.arguments = args
            return fragment
        }
    }

    private var bean: BlockNumberBean? = null
    private var reasonItem: BlockReason? = null

    private var editText: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // `bindViews` dereferences `bean` with `!!`, so the arguments must carry a bean under
        // `ARG_BEAN_KEY`; a missing reason is tolerated and maps to "Other Reasons".
        requireArguments().getParcelable<BlockNumberBean>(ARG_BEAN_KEY).let {
            bean = it
        }

        requireArguments().getParcelable<BlockReason>(ARG_REASON_ITEM_KEY).let {
            reasonItem = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 创建一个自定义样式的 Dialog
        return Dialog(requireContext(), R.style.ZmBlockNumberDialogStyle).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Makes the window full width, wrapping its content and centred. When there is no dialog, no
     * view is inflated and null is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 设置对话框的尺寸
        dialog?.let { dialog ->
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog.window?.setGravity(Gravity.CENTER)

            // On phones the decor view's minimum width is forced to the screen width, so the style
            // cannot shrink the dialog below full width.
            if (!DensityUtils.isTablet(dialog.context)) {
                dialog.window?.decorView?.minimumWidth = resources.displayMetrics.widthPixels
            }

            return inflater.inflate(R.layout.zm_block_threat_call_dialog, container, false)
        }

        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindViews(view: View) {

        editText = view.findViewById(R.id.threat_call_edittext)

        val container = view.findViewById<View>(R.id.threat_call_container)

        val tvNumber: TextView = view.findViewById(R.id.threat_call_number)
        val btnBlock: Button = view.findViewById(R.id.threat_call_block_btn)
        val btnCancel: Button = view.findViewById(R.id.threat_call_cancel_btn)
        val tvDesc: TextView = view.findViewById(R.id.threat_call_desc)


        // Any touch on the container hides the soft keyboard opened by the comment field.
        container.setOnTouchListener { _, _ ->
            val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(editText?.windowToken, 0)
            false // 返回false以允许触摸事件继续传递
        }

        btnCancel.setOnClickListener {
            dismissDialog()
        }

        // The number is formatted into the title string, so the title reads as the localized block
        // prompt containing that number.
        val phoneNumber = bean!!.number
        val tempNumber =
            context?.getString(R.string.zm_sip_block_number_title_125232, phoneNumber).toString()
        val tempDesc =
            context?.getString(R.string.zm_sip_block_number_threat_message_359118).toString()

        tvNumber.text = tempNumber
        tvDesc.text = tempDesc

        btnBlock.setOnClickListener {
            // Maps `reasonType` 0 to "Spam Calls" and 1 to "Threat Calls". Any other value, or a
            // null `reasonItem`, gives "Other Reasons"; for example, 2 becomes "Other Reasons".
            var reason = when (reasonItem?.reasonType) {
                0 -> "Spam Calls"
                1 -> "Threat Calls"
                else -> "Other Reasons"
            }

            val comment = editText?.text.toString()

            // Starts as true, so without network no manager is called and the failure message is
            // shown. With network, it is the negation of the manager's boolean result.
            var bShowFailed = true

            if (ShareOutStatusUtils.isNetworkAvailable(context)) {
                // The feature flag picks the new call-history manager; otherwise the request goes
                // through `CallHistoryServiceLocator`. Both receive the same bean, reason label
                // and comment.
                bShowFailed = if (ZPhoneFeatures.isNewCallHistoryEnabled()) {
                    !CmmPBXCallHistoryNewManager.getInstance()
                        .blockPhoneNumberWithComment(bean, reason, comment)
                } else {
                    !CallHistoryServiceLocator.getInstance()
                        .blockPhoneNumberWithComment(bean, reason, comment)
                }
            }


            // The error text includes the number and is shown through the SIP call manager, which
            // is not tied to this fragment's views; the dialog is then dismissed either way.
            if (bShowFailed) {
                val failedMsg =
                    getString(R.string.zm_sip_block_number_fail_125232, bean!!.number)
                CmmSIPCallManager.getInstance().showErrorMessage(failedMsg)
            }

            dismissDialog()
        }
    }

    /**
     * `dismissAllowingStateLoss` lets dismissal go ahead even after the activity has saved its
     * state. The host window is then set to keep the soft keyboard hidden once the dialog is gone.
     */
    private fun dismissDialog() {
        dismissAllowingStateLoss()
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

}
