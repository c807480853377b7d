/*
 * A dialog fragment with up to two lines of text and optional negative and positive buttons.
 * Callers use showFromActivity or showFromFragment with a builder block. The built listeners go
 * into an activity-scoped ZappDialogViewModel, and the params travel as a Parcelable argument. The
 * fragment reads the params in onCreateDialog and fetches the listeners from the same
 * activity-scoped view model in onCreateView. It then binds the views in onViewCreated. Each text
 * or button is hidden when its text is null or blank. A button click runs its listener first and
 * then decides whether to dismiss.
 */
package us.zoom.zapp.customview.dialog.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import us.zoom.setVisible
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmZappDialogLayoutBinding
import us.zoom.zapp.customview.dialog.ZappDialogBuilder
import us.zoom.zapp.customview.dialog.data.ZappDialogListeners
import us.zoom.zapp.customview.dialog.data.ZappDialogParams
import us.zoom.zapp.customview.dialog.viewModel.ZappDialogViewModel

/**
 * ZappDialog with up to two content texts and negative/positive buttons.
 */
internal class ZappDialog : ZMDialogFragment() {

    /**
     * Assigned in onCreateView. Every use goes through ?., so calls made before that do nothing.
     */
    private var binding: ZmZappDialogLayoutBinding? = null

    /**
     * Fetched from the activity-scoped view model, the same one saveListeners writes to.
     */
    private var listeners: ZappDialogListeners? = null
    /**
     * Read from the arguments in onCreateView's predecessor, onCreateDialog. It is null when the
     * arguments lack it, and then every text resolves to null.
     */
    private var params: ZappDialogParams? = null

    private fun bindFirstLevelText() {
        // Priority: Text > TextRes
        val firstLevelText: String? = params?.firstLevelText() ?: params?.firstLevelTextRes()?.let { context?.getString(it) }
        if (!firstLevelText.isNullOrBlank()) {
            binding?.firstLevelContentText?.run {
                setVisible(true)
                text = firstLevelText
            }
        } else {
            binding?.firstLevelContentText?.setVisible(false)
        }

        // Priority: Text > TextRes
        val secondLevelText: String? = params?.secondLevelText() ?: params?.secondLevelTextRes()?.let { context?.getString(it) }
        if (!secondLevelText.isNullOrBlank()) {
            binding?.secondLevelContentText?.run {
                setVisible(true)
                text = secondLevelText
            }
        } else {
            binding?.secondLevelContentText?.setVisible(false)
        }
    }

    /**
     * The click listener is attached only when the button is shown with text.
     */
    private fun bindNegativeButton() {
        // Priority: Text > TextRes
        val negativeText: String? = params?.negativeText() ?: params?.negativeTextRes()?.let { context?.getString(it) }
        if (!negativeText.isNullOrBlank()) {
            binding?.negativeButton?.apply {
                setVisible(true)
                text = negativeText
                setOnClickListener { view ->
                    handleNegativeClick(this@ZappDialog, this, view)
                }
            }
        } else {
            binding?.negativeButton?.setVisible(false)
        }
    }

    private fun bindPositiveButton() {
        // Priority: Text > TextRes
        val positiveText: String? = params?.positiveText() ?: params?.positiveTextRes()?.let { context?.getString(it) }
        if (!positiveText.isNullOrBlank()) {
            binding?.positiveButton?.apply {
                setVisible(true)
                text = positiveText
                setOnClickListener { view ->
                    handlePositiveClick(this@ZappDialog, this, view)
                }
            }
        } else {
            binding?.positiveButton?.setVisible(false)
        }
    }

    /**
     * The second-level text is bound inside bindFirstLevelText.
     */
    private fun bindAllViews() {
        bindFirstLevelText()

        bindNegativeButton()

        bindPositiveButton()
    }

    override fun onCancel(dialog: DialogInterface) {
        // The cancel listener runs before the base class handles the cancel.
        listeners?.cancelListener()?.invoke(this)
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Read here, before onCreateView and onViewCreated, so binding sees the parameters.
        params = arguments?.getParcelable(ARG_PARAMS)
        params?.let {
            // A null value leaves the dialog's default outside-touch behaviour unchanged.
            it.canceledOnTouchOutside()?.let { cancelable ->
                dialog.setCanceledOnTouchOutside(cancelable)
            }
        }

        dialog.window?.let { window ->
            val layoutParams = window.attributes

            // Both dimensions wrap the content, overriding whatever size the window had by
            // default.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }

        setStyle(STYLE_NO_TITLE, R.style.ZMDialog_Material)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = ZmZappDialogLayoutBinding.inflate(inflater, container, false)

        // requireActivity throws if the fragment is not attached to an activity.
        listeners = ViewModelProvider(requireActivity())
            .get(ZappDialogViewModel::class.java)
            .dialogListeners()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAllViews()
    }

    companion object {
        internal const val DEFAULT_TAG = "ZappDialog"

        private const val ARG_PARAMS = "ZappDialogParams"

        private fun handleNegativeClick(dialog: ZappDialog, button: Button, view: View) {
            // The listener always runs first. If params are present, the dialog dismisses only
            // when dismissOnNegativeClick is true, so false keeps it open. If params are null, it
            // always dismisses.
            dialog.listeners?.negativeClickListener()?.invoke(dialog, button)
            dialog.params?.let { params ->
                if (params.dismissOnNegativeClick()) {
                    dialog.dismiss()
                }
            } ?: dialog.dismiss()
        }

        private fun handlePositiveClick(dialog: ZappDialog, button: Button, view: View) {
            // Same flow as the negative click, but driven by dismissOnPositiveClick.
            dialog.listeners?.positiveClickListener()?.invoke(dialog, button)
            dialog.params?.let { params ->
                if (params.dismissOnPositiveClick()) {
                    dialog.dismiss()
                }
            } ?: dialog.dismiss()
        }

        fun showFromFragment(
            fragment: Fragment,
            dialogTag: String = DEFAULT_TAG,
            block: (ZappDialogBuilder).() -> Unit,
        ) {
            // Does nothing when the fragment has no activity.
            fragment.activity?.let { activity ->
                showFromActivity(activity, dialogTag, block)
            }
        }

        fun showFromActivity(
            activity: FragmentActivity,
            dialogTag: String = DEFAULT_TAG,
            block: (ZappDialogBuilder).() -> Unit,
        ) {
            val fragmentManager = activity.supportFragmentManager
            // When shouldShow returns false, the dialog under this tag is dismissed and no builder
            // is run.
            if (ZMDialogFragment.shouldShow(fragmentManager, dialogTag, null)) {
                val builder = ZappDialogBuilder()
                block(builder)
                // Listeners are stored before showDialog, so they are already in the view model
                // when the new fragment reads them in onCreateView.
                saveListeners(activity, builder.buildListeners())
                showDialog(fragmentManager, builder.buildParams(), dialogTag)
            } else {
                ZMDialogFragment.dismiss(fragmentManager, dialogTag)
            }
        }

        private fun saveListeners(
            activity: FragmentActivity,
            dialogListeners: ZappDialogListeners
        ) {
            ViewModelProvider(activity)
                .get(ZappDialogViewModel::class.java)
                .storeListeners(dialogListeners)
        }

        private fun showDialog(
            fragmentManager: FragmentManager,
            dialogParams: ZappDialogParams,
            dialogTag: String = DEFAULT_TAG
        ) {
            val dialog = ZappDialog()
            dialog.arguments = Bundle().also { bundle ->
                bundle.putParcelable(ARG_PARAMS, dialogParams)
            }
            // showNow commits the transaction synchronously instead of scheduling it.
            dialog.showNow(fragmentManager, dialogTag)
        }
    }
}
