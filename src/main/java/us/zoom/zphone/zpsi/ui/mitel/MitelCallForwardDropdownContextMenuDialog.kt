/*
 * Shows a dropdown of Mitel call-forward types plus a forward on/off switch, and reports the
 * user's choice when Send is pressed. The Builder collects settings, createDialog copies them into
 * fragment arguments, and onCreateView reads those arguments back to set the switch, look up the
 * matching CallerItem in the loaded call-forward config and fill a new adapter. Clicking a row
 * marks it via setShouldUncheck and setGroupClicked, may reset the switch, and recomputes whether
 * the switch row is shown. Send passes the selected type and switch state to the ActionListener
 * and dismisses.
 */
package us.zoom.zphone.zpsi.ui.mitel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.libtools.utils.ZmDeviceUtils2
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.uicommon.interfaces.OnMenuItemClickListener
import us.zoom.videomeetings.databinding.ZmMitelCfDropdownContextMenuDialogBinding
import us.zoom.zmsg.view.BaseContextMenuDialog
import us.zoom.zphone.zpsi.server.mitel.CallerItem
import us.zoom.zphone.zpsi.server.mitel.CmmMitelServiceHelper

class MitelCallForwardDropdownContextMenuDialog(
    private var context: Context? = null,
) : BaseContextMenuDialog() {

    /**
     * Lateinit, assigned only in onCreateView, so any member that touches binding or adapter
     * before the view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ZmMitelCfDropdownContextMenuDialogBinding

    private lateinit var adapter: CallForwardDropdownAdapter

    /**
     * Fragment-scoped listener to report dialog actions to caller (e.g., selection and forward state confirmed on submit).
     */
    private var actionListener: ActionListener? = null

    override fun getLayoutMode(): Int {
        return if (ZmDeviceUtils.isTabletNew()) {
            2
        } else {
            0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): View? {

        // Binding must exist before updateToggleVisibility, which writes to
        // layoutCallForwardToggle.
        binding = ZmMitelCfDropdownContextMenuDialogBinding.inflate(inflater, container, false)

        adapter = CallForwardDropdownAdapter(context)
        // Missing arguments or key leave the switch off.
        binding.switchCallForwardToggle.isChecked = arguments?.getBoolean(KEY_IS_FORWARD_ENABLED) ?: false
        val caller = getCallerData()
        updateToggleVisibility(caller, arguments?.getString(KEY_SELECTED_TYPE))

        // Fill the adapter with the options of the caller data
        val items = buildItems(caller, arguments?.getString(KEY_SELECTED_TYPE))
        // No caller data or no usable types yields an empty list, so the dialog opens with no
        // rows.
        adapter.addAll(items)
        setAdapter(adapter)
        return binding.root
    }

    /**
     * Returns the currently selected item of the adapter, or null if none is selected.
     */
    private fun getSelectedItem(): CallForwardDropdownItem? {
        // Linear scan returning the first selected row, so if several rows are selected only the
        // lowest index is reported.
        val itemCount = adapter.getItemCount()
        for (i in 0 until itemCount) {
            val item = adapter.getItem(i)
            if (item?.isSelected() == true) {
                return item
            }
        }
        return null
    }

    /**
     * Replaces the items of the adapter.
     */
    fun setItems(items: List<CallForwardDropdownItem>) {
        adapter.clear()
        adapter.addAll(items)
    }

    /**
     * Reads the caller data for the call forward type and caller type passed in the arguments.
     */
    private fun getCallerData(): CallerItem? {
        // Returns null when no config loads, the forward type is outside 0..2 or the caller type
        // is outside 0..2; createDialog stores -1 for unset types, which lands in the else
        // branches. Example: forward type 1 and caller type 2 give the busy settings' external
        // callers.
        val config = CmmMitelServiceHelper.getInstance().loadCallForwardConfig() ?: return null
        val callForwardType = arguments?.getInt(KEY_CALL_FORWARD_TYPE)
        val setting =
            when (callForwardType) {
                0 -> config.getAlwaysSettings()
                1 -> config.getBusySettings()
                2 -> config.getNoAnswerSettings()
                else -> null
            } ?: return null
        val callerType = arguments?.getInt(KEY_CALL_FORWARD_CALLER_TYPE)
        return when (callerType) {
            0 -> setting.getAllCallers()
            1 -> setting.getInternalCallers()
            2 -> setting.getExternalCallers()
            else -> null
        }
    }

    /**
     * Hides the forward toggle when the option matching the selected type is internal.
     */
    private fun updateToggleVisibility(
        callerData: CallerItem?,
        selected: String?,
    ) {
        // Null when there is no caller data, no option matches, or selected is null; only an exact
        // match whose isInternal() is true hides the switch row.
        val checked = callerData?.getTypes()?.firstOrNull { it.getTypeValue() == selected }?.isInternal()
        binding.layoutCallForwardToggle.visibility =
            if (checked ==
                true
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Listener which is triggered when user selects a type
     *
     * @param view view passed to listener.
     * @param position position of the item in list.
     */
    override fun onItemClick(
        view: View?,
        position: Int,
    ) {
        // The external listener fires before selection state changes, so it cannot read the new
        // selection here.
        menuItemClickListener?.onMenuItemClick(view, position)

        // Unselect the previously selected item
        val previous = getSelectedItem()
        previous?.setShouldUncheck(false)
        previous?.setGroupClicked(false)
        val item = adapter.getItem(position)

        // Select the clicked item
        if (item != null) {

            item.setShouldUncheck(true)
            item.setGroupClicked(true)

            // True when nothing was selected before or the types differ; re-clicking the same type
            // keeps the switch as it was.
            val wasDifferent = previous?.getType()?.equals(item.getType()) != true
            if (wasDifferent) {
                binding.switchCallForwardToggle.isChecked = false
            }
            val caller = getCallerData()
            updateToggleVisibility(caller, item.getType())
        }
        // Every row is refreshed because the previous row's position is not tracked.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount())

        if (ZmDeviceUtils2.isAccessibilityEnabled(context)) {
            // The delay gives the refreshed rows time to rebind before the view holder is looked
            // up for accessibility focus.
            view?.postDelayed(
                { centerItemAt(position) },
                POST_DELAY_MS.toLong()
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val contentLayout: ConstraintLayout =
            view.findViewById(us.zoom.videomeetings.R.id.content_layout)

        binding.btnSend.setOnClickListener(
            object : android.view.View.OnClickListener {

                override fun onClick(v: View?) {
                    onSendClick(v)
                }
            }
        )

        // In landscape the content is capped at half the display width, e.g. 2400 px wide gives a
        // 1200 px maximum.
        if (mContext?.let { DensityUtils.isLandscape(it) } == true) {
            contentLayout.maxWidth = (DensityUtils.getDisplayWidth(mContext!!) / 2)
        }
    }

    private fun onSendClick(v: View?) {
        submit()
    }

    /**
     * Submit the selected item and toggle state to the provided ActionListener, then dismiss the dialog.
     * The callback includes: selectedType and isForwardEnabled.
     *
     * Invoked when the send button is clicked.
     */
    private fun submit() {
        // With no selected row nothing is reported, but the dialog still dismisses.
        getSelectedItem()?.let { selected ->
            actionListener?.onSelectionConfirmed(selected.getType(), binding.switchCallForwardToggle.isChecked)
        }
        dismiss()
    }

    /**
     * Sets the single action listener used to report selection on submit.
     */
    fun setActionListener(actionListener: ActionListener?) {
        this.actionListener = actionListener
    }

    /**
     * A Single, fragment-specific callback fired only on Send to report the confirmed action.
     */
    interface ActionListener {
        /**
         * Empty default body, so an implementer may ignore confirmations.
         */
        fun onSelectionConfirmed(
            selectedType: String,
            isForwardEnabled: Boolean,
        ) {
        }
    }

    companion object {
        const val TAG: String = "MitelCallForwardDropdownContextMenuDialog"
        private const val POST_DELAY_MS = 500
        private const val KEY_IS_FORWARD_ENABLED = "ARG_IS_FORWARD_ENABLED"
        private const val KEY_SELECTED_TYPE = "ARG_SELECTED_TYPE"
        private const val KEY_CALL_FORWARD_TYPE = "ARG_CALL_FORWARD_TYPE"
        private const val KEY_CALL_FORWARD_CALLER_TYPE = "ARG_CALL_FORWARD_CALLER_TYPE"

        fun createBuilder(context: Context) = Builder(context)

        /**
         * Copies Builder state onto the dialog and into arguments so onCreateView can read it
         * back.
         */
        private fun createDialog(builder: Builder): MitelCallForwardDropdownContextMenuDialog {
            val dialog =
                MitelCallForwardDropdownContextMenuDialog(builder.getContext()).apply {
                    applyEnabled(builder.isEnabled())
                    setAdapter(builder.getAdapter())
                    setOnMenuItemClickListener(builder.getItemListener())
                    setActionListener(builder.getActionListener())
                    setContext(builder.getContext())
                    arguments =
                        android.os.Bundle().apply {
                            putBoolean(KEY_IS_FORWARD_ENABLED, builder.isForwardEnabled())
                            putString(KEY_SELECTED_TYPE, builder.getSelectedType())
                            // Unset types become -1, which getCallerData maps to null.
                            putInt(KEY_CALL_FORWARD_TYPE, builder.getCallForwardType() ?: -1)
                            putInt(KEY_CALL_FORWARD_CALLER_TYPE, builder.getCallerType() ?: -1)
                        }
                }

            return dialog
        }

        /**
         * Builds the dropdown items from the options of the caller data, skipping empty types
         * and marking the one equal to the selected type.
         */
        fun buildItems(
            callerData: CallerItem?,
            selectedType: String?,
        ): List<CallForwardDropdownItem> {
            // Each non-empty type value becomes a row whose first two arguments are both that
            // value; empty values are skipped. Example: values "", "x", "y" with selected "y" give
            // two rows, only "y" marked selected. Duplicate values matching the selection are all
            // marked.
            val choices = callerData?.getTypes()
            val items = mutableListOf<CallForwardDropdownItem>()
            if (!choices.isNullOrEmpty()) {
                for (i in choices.indices) {
                    val number = choices[i].getTypeValue()
                    if (number.isEmpty()) {
                        continue
                    }
                    val item = CallForwardDropdownItem(number, number, number == selectedType)
                    items.add(item)
                }
            }
            return items
        }
    }

    /**
     * Moves the accessibility focus to the item view at the given position.
     */
    private fun centerItemAt(position: Int) {
        // Returns silently if there is no recycler view or the row has no view holder, such as
        // when it is scrolled off screen.
        val rv = recyclerView ?: return
        val vh = rv.findViewHolderForLayoutPosition(position) ?: return
        ZmDeviceUtils2.requestAccessibilityFocus(vh.itemView)
    }

    /**
     * Builder class for creating instances of MitelCallForwardDropdownContextMenuDialog
     */
    class Builder(private val context: Context?) {
        /**
         * A val fixed at true with no setter, so createDialog always calls applyEnabled(true).
         */
        private val enabled: Boolean = true
        private var adapter: ActivityListAdapter<CallForwardDropdownItem>? = null
        private var itemListener: OnMenuItemClickListener? = null
        private var actionListener: ActionListener? = null
        /**
         * Defaults: forward off, and null types and selection, which createDialog turns into -1
         * and a null string.
         */
        private var isForwardEnabled = false
        private var callerType: Int? = null
        private var callForwardType: Int? = null
        private var selectedType: String? = null

        /**
         * Plain setters return Unit and cannot be chained; setAdapterAndListener,
         * withActionListener and configure return the Builder for chaining.
         */
        fun setForwardEnabled(isForwardEnabled: Boolean) {
            this.isForwardEnabled = isForwardEnabled
        }

        fun setCallerType(callerType: Int?) {
            this.callerType = callerType
        }

        fun setSelectedType(selectedType: String?) {
            this.selectedType = selectedType
        }

        fun setCallForwardType(callForwardType: Int?) {
            this.callForwardType = callForwardType
        }

        fun getActionListener() = actionListener

        fun setActionListener(actionListener: ActionListener?) {
            this.actionListener = actionListener
        }

        /**
         * To set the adapter for the dialog.
         */
        fun setAdapter(adapter: ActivityListAdapter<CallForwardDropdownItem>?) {
            this.adapter = adapter
        }

        fun setItemListener(listener: OnMenuItemClickListener?) {
            this.itemListener = listener
        }

        fun setAdapterAndListener(
            adapter: ActivityListAdapter<CallForwardDropdownItem>,
            listener: OnMenuItemClickListener?,
        ): Builder {
            this.adapter = adapter
            this.itemListener = listener
            return this
        }

        /**
         * Configure a single fragment-specific action listener to receive a final confirmation on Submit.
         * The callback signature is:
         * onSelectionConfirmed(selectedType: String, isForwardEnabled: Boolean)
         */
        fun withActionListener(listener: ActionListener): Builder {
            this.actionListener = listener
            return this
        }

        /**
         * Configures the builder with forwarding settings.
         */
        fun configure(
            isForwardEnabled: Boolean,
            selectedType: String,
            callForwardType: Int,
            callerType: Int,
        ): Builder {
            // Unlike the separate setters, configure requires non-null types, so the dialog gets
            // real values instead of -1.
            this.isForwardEnabled = isForwardEnabled
            this.selectedType = selectedType
            this.callForwardType = callForwardType
            this.callerType = callerType
            return this
        }


        /**
         * Each call creates a new dialog from the current Builder state.
         */
        fun build(): MitelCallForwardDropdownContextMenuDialog = createDialog(this)


        /**
         * Builds a new dialog, shows it through the given manager and returns it so the caller can
         * keep a handle.
         */
        fun show(fragmentManager: FragmentManager?): MitelCallForwardDropdownContextMenuDialog {
            val dialog = build()
            dialog.show(fragmentManager)
            return dialog
        }

        fun getContext() = context
        fun isEnabled() = enabled
        fun getAdapter() = adapter
        fun getCallerType() = callerType
        fun getCallForwardType() = callForwardType
        fun getItemListener() = itemListener
        fun getSelectedType() = selectedType
        fun isForwardEnabled() = isForwardEnabled
    }
}
