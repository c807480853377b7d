/*
 * Asks the user for one text value, and optionally an on/off switch, for a given button, then
 * reports them to a listener. The Builder gathers id, title, content, hint, switch state and
 * listener. createDialog stores the plain values in the fragment arguments and sets the listener
 * and context directly on the instance. onCreateView reads the arguments back into the views, and
 * the save button calls submitResult, which reads the edited text and switch, calls onConfirm and
 * then dismisses.
 */
package us.zoom.zphone.zpsi.ui.avaya

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import us.zoom.ktx.isViewVisible
import us.zoom.libtools.utils.DensityUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmAvayaSingleInputContextMenuDialogBinding
import us.zoom.zmsg.view.BaseContextMenuDialog

class AvayaButtonModuleContextMenuDialog() : BaseContextMenuDialog() {

    /**
     * These argument keys are written by createDialog and read by onCreateView and submitResult.
     */
    companion object {
        private const val KEY_BUTTON_ID = "ARG_BUTTON_ID"
        private const val KEY_TITLE = "ARG_TITLE"
        private const val KEY_CONTENT = "ARG_CONTENT"
        private const val KEY_HINT = "ARG_HINT"
        private const val KEY_ENABLED = "ARG_ENABLED"
        private const val KEY_SHOW_TOGGLE = "ARG_SHOW_TOGGLE"

        fun createBuilder(context: Context) = Builder(context)

        private fun createDialog(builder: Builder): AvayaButtonModuleContextMenuDialog {
            val dialog = AvayaButtonModuleContextMenuDialog(builder.getContext())

            dialog.setActionListener(builder.getActionListener())
            dialog.setContext(builder.getContext())
            // Pass data to dialog arguments in Bundle
            val bundle = Bundle().apply {
                putString(KEY_BUTTON_ID, builder.getButtonId())
                putString(KEY_TITLE, builder.getTitle())
                putString(KEY_CONTENT, builder.getContent())
                putString(KEY_HINT, builder.getHint())
                putBoolean(KEY_ENABLED, builder.isEnabled())
                putBoolean(KEY_SHOW_TOGGLE , builder.isShowToggle())
            }

            dialog.arguments = bundle
            return dialog
        }

        const val TAG = "AvayaButtonModuleContextMenuDialog"
    }

    /**
     * Each field has a chaining with-method that returns the builder, plus a plain get/set pair;
     * enabled and showToggle default to false, the rest to null.
     */
    class Builder(private val context: Context?) {

        private var buttonId: String? = null
        private var title: String? = null
        private var content: String? = null
        private var hint: String? = null
        private var enabled: Boolean = false
        private var showToggle = false
        private var actionListener: ActionListener? = null

        fun withButtonId(buttonId: String): Builder {
            this.buttonId = buttonId
            return this
        }

        fun getButtonId(): String? {
            return this.buttonId
        }

        fun setButtonId(newValue: String?) {
            this.buttonId = newValue
        }

        fun withContent(content: String?): Builder {
            this.content = content
            return this
        }

        fun getContent(): String? {
            return this.content
        }

        fun setContent(newValue: String?) {
            this.content = newValue
        }

        fun withHint(hint: String?): Builder {
            this.hint = hint
            return this
        }

        fun getHint(): String? {
            return this.hint
        }
        fun setHint(newValue: String?) {
            this.hint = newValue
        }

        fun withTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun getTitle(): String? {
            return this.title
        }

        fun setTitle(newValue: String?) {
            this.title = newValue
        }

        fun withEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun isEnabled(): Boolean {
            return this.enabled
        }

        fun setEnabled(newValue: Boolean) {
            this.enabled = newValue
        }

        fun withShowToggle(showToggle: Boolean): Builder {
            this.showToggle = showToggle
            return this
        }

        fun isShowToggle(): Boolean {
            return this.showToggle
        }

        fun setShowToggle(newValue: Boolean) {
            this.showToggle = newValue
        }

        fun withActionListener(actionListener: ActionListener?): Builder {
            this.actionListener = actionListener
            return this
        }

        fun getActionListener(): ActionListener? {
            return this.actionListener
        }

        fun setActionListener(newValue: ActionListener?) {
            this.actionListener = newValue
        }

        fun getContext(): Context? {
            return this.context
        }

        /**
         * Each call makes a new dialog instance from the builder's current values.
         */
        fun build(): AvayaButtonModuleContextMenuDialog {
            return createDialog(this)
        }

        fun show(fm: FragmentManager?): AvayaButtonModuleContextMenuDialog {
            val dialog = build()
            dialog.show(fm)

            return dialog
        }
    }

    /**
     * onConfirm has an empty default body, so implementers may override it or not.
     */
    interface ActionListener {
        // enabled is null when the toggle is not shown
        fun onConfirm(buttonId: String, value: String, enabled: Boolean?) {}
    }

    private lateinit var mViewBinding: ZmAvayaSingleInputContextMenuDialogBinding
    private var actionListener: ActionListener? = null
    private var hostContext: Context? = null
    /**
     * Stores the context in hostContext; the no-argument constructor leaves it null.
     */
    constructor(context: Context?) : this() {
        this.hostContext = context
    }

    private fun submitResult() {
        // With no listener set, nothing is read or sent, but the dialog is still dismissed.
        this.actionListener?.let { listener ->
            val bundle = arguments ?: return
            // These returns leave submitResult itself, since let is inline. So with missing
            // arguments or a null button id, dismiss is skipped and the dialog stays open.
            val buttonId = bundle.getString(KEY_BUTTON_ID) ?: return
            val content = mViewBinding.etContent.text.toString()
            // For example, a switch that is shown and checked sends true; a switch hidden because
            // showToggle was false sends null whatever its checked state.
            val enabled = if (mViewBinding.switchInput.isViewVisible()) mViewBinding.switchInput.isChecked else null

            listener.onConfirm(buttonId, content, enabled)
        }

        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit and set only here, so submitResult, whose one caller is the save
        // button, can only run after the view exists.
        mViewBinding = ZmAvayaSingleInputContextMenuDialogBinding.inflate(inflater, container, false)

        mViewBinding.btnSave.setOnClickListener {
            submitResult()
        }

        // Without arguments the views keep their layout defaults.
        arguments?.let { bundle ->
            mViewBinding.apply {
                tvTitle.text = bundle.getString(KEY_TITLE)
                etContent.setText(bundle.getString(KEY_CONTENT))
                etContent.hint = bundle.getString(KEY_HINT)
                // GONE rather than INVISIBLE; submitResult reads this visibility to decide whether
                // to send the switch state.
                switchInput.visibility = if (bundle.getBoolean(KEY_SHOW_TOGGLE)) View.VISIBLE else View.GONE
                // This is set even when the switch is hidden, so a hidden switch still holds the
                // builder's enabled value, but that value is not reported.
                switchInput.isChecked = bundle.getBoolean(KEY_ENABLED)
            }
        }

        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In landscape mode, cap the content width at half the display width
        view.findViewById<ConstraintLayout>(R.id.content_layout)
            .let { contentLayout ->
                mContext?.let { context ->
                    if (DensityUtils.isLandscapeMode(context)) {
                        // For example, a display 2400 wide in landscape caps the content at 1200;
                        // in portrait no cap is set here, and nothing happens when mContext is
                        // null.
                        contentLayout.maxWidth = DensityUtils.getDisplayWidth(context) / 2
                    }
                }
            }
    }

    /**
     * createDialog passes the builder's listener through here; calling it again after showing
     * changes who receives onConfirm.
     */
    fun setActionListener(actionListener: ActionListener?) {
        this.actionListener = actionListener
    }
}
