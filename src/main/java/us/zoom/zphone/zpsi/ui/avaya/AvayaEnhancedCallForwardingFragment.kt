/*
 * Shows an enhanced call forwarding screen with six forwarding rules: unconditional, when busy and
 * no answer, each for internal and external calls. Each rule has a number field and an on/off
 * switch, both stored under integer item keys. onCreateView registers every field and switch and
 * wires the close, save and turn-on-all buttons. onViewCreated observes the view model's field
 * values and save result, adds the view model as a lifecycle observer, then asks it to load
 * fields. The nested subclass shows the same content as a tablet dialog, while the companion opens
 * it inside SimpleActivity.
 */
package us.zoom.zphone.zpsi.ui.avaya

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.belrozo.videobox.SimpleActivity
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.StatusBarUtil
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.prism.prismswitch.ZMPrismSwitch
import us.zoom.prism.text.ZMPrismEditText
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.helper.UiHelper
import us.zoom.uicommon.utils.ZmDialogUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmAvayaEnhancedCallForwardingBinding
import us.zoom.zphone.server.CmmSIPCallManager

open class AvayaEnhancedCallForwardingFragment : ZMDialogFragment() {
    private lateinit var mViewBinding: ZmAvayaEnhancedCallForwardingBinding
    private val viewModel by viewModels<AvayaEnhancedCallForwardingViewModel>()

    /**
     * Stores each registered view by item key. Keys run from 5 to 16: even keys are number fields
     * and odd keys are switches, with each switch one below its field (8 field, 7 switch).
     * findButtonView reads it, and save hands the whole map to submitFields, so the view model
     * reads every value together with its key.
     */
    private val buttonKeyViewMap: HashMap<Int, View> by lazy {
        HashMap()
    }

    /**
     * Filled once in onCreateView and read by the save click, the text watchers and
     * handleSaveResult to hide or show a field's error label by key.
     */
    private val buttonErrorViewMap: HashMap<Int, View> by lazy {
        HashMap()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in mViewBinding because updateTurnOnAllButton and setAllSwitches
        // reach the six switches through it after this method returns.
        val binding = ZmAvayaEnhancedCallForwardingBinding.inflate(inflater, container, false).also {
            mViewBinding = it
        }

        binding.btnClose.setOnClickListener {
            closeSelf()
        }

        // Each error view shares the item key of its number field.
        buttonErrorViewMap[8] = binding.tvUnconditionalInternalError
        buttonErrorViewMap[6] = binding.tvUnconditionalExternalError
        buttonErrorViewMap[12] = binding.tvWhenBusyInternalError
        buttonErrorViewMap[10] = binding.tvWhenBusyExternalError
        buttonErrorViewMap[16] = binding.tvNoAnswerInternalError
        buttonErrorViewMap[14] = binding.tvNoAnswerExternalError

        registerButton(8, binding.etUnconditionalInternal)
        registerButton(7, binding.switchUnconditionalInternal)

        registerButton(6, binding.etUnconditionalExternal)
        registerButton(5, binding.switchUnconditionalExternal)

        registerButton(12, binding.etWhenBusyInternal)
        registerButton(11, binding.switchWhenBusyInternal)

        registerButton(10, binding.etWhenBusyExternal)
        registerButton(9, binding.switchWhenBusyExternal)

        registerButton(16, binding.etNoAnswerInternal)
        registerButton(15, binding.switchNoAnswerInternal)

        registerButton(14, binding.etNoAnswerExternal)
        registerButton(13, binding.switchNoAnswerExternal)

        binding.btnSave.setOnClickListener {
            // Every error label is hidden before submitting, so after a failed save only labels
            // for the newly returned errors are visible.
            buttonErrorViewMap.forEach {
                (it.value as? ZMPrismTextView)?.let {
                    it.isVisible = false
                }
            }
            viewModel.submitFields(buttonKeyViewMap)
        }

        binding.btnTurnOnAll.setOnClickListener {
            toggleAllSwitches()
        }

        // Status and system bar colors are set only while attached to an activity; the second
        // argument passed is the inverse of dark mode.
        activity?.let {
            StatusBarUtil.setStatusBarColor(it, !DensityUtils.isDarkMode(), us.zoom.videomeetings.R.color.zm_v2_sip_phone_call_back_bg_disable, UiHelper.getStatusBarStyle(activity))
            StatusBarUtil.setSystemBarColor(it, !DensityUtils.isDarkMode(), us.zoom.videomeetings.R.color.zm_v2_sip_phone_call_back_bg_disable)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Each map value is written into the view registered under its key. Text fields get
            // the string unchanged. Switches are checked only when the value is exactly "on". Keys
            // with no registered view are skipped. Example: {8: "1234", 7: "on"} fills the
            // unconditional internal number and turns its switch on.
            liveFieldsView.observe(viewLifecycleOwner) { map ->
                map.forEach {
                    findButtonView(it.key)?.let { view ->
                        (view as? ZMPrismEditText)?.let { editText ->
                            editText.setText(it.value)
                        }
                    }
                    try {
                        findButtonView(it.key)?.let { view ->
                            (view as? ZMPrismSwitch)?.let { switch ->
                                switch.setChecked(it.value == "on")
                            }
                        }
                    } catch (error: Exception) {
                        //this is not a switch updating, quiet the error
                    }
                }
            }
            // The triple is read as success flag, error code and per-key error map, in that order.
            liveResultView.observe(viewLifecycleOwner) {
                handleSaveResult(it.first, it.second, it.third)
            }

            // The view model is added as a lifecycle observer before loadFields is called, and the
            // loaded values reach the screen later through liveFieldsView.
            this@AvayaEnhancedCallForwardingFragment.lifecycle.addObserver(this)
            loadFields()
        }
    }

    /**
     * Text fields get a watcher that hides only their own error label after any text change, found
     * through the shared key. Switches get a listener that refreshes the turn-on-all label. A view
     * of any other type is still stored in the map but gets no listener.
     */
    private fun registerButton(itemKey: Int, button: View) {
        when (button) {
            is ZMPrismEditText -> {
                button.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        buttonErrorViewMap[itemKey]?.let {
                            it.isVisible = false
                        }
                    }
                })
            }
            is ZMPrismSwitch -> {
                button.setOnCheckedChangeListener { _, _ ->
                    updateTurnOnAllButton()
                }
            }
        }
        buttonKeyViewMap[itemKey] = button
    }

    private fun findButtonView(itemKey: Int): View? {
        return buttonKeyViewMap[itemKey]
    }

    /**
     * On success the screen closes. On failure a general error dialog is shown, then each entry in
     * errors shows the label stored at that key with a message for the entry's value. Keys without
     * a label, and a null or empty map, show no field messages. errorCode itself is not read here.
     */
    private fun handleSaveResult(
        success: Boolean,
        errorCode: Int,
        errors: Map<Int, Int>?
    ) {
        if (success) {
            closeSelf()
        } else {
            activity?.let {
                CmmSIPCallManager.getInstance().showErrorDialog(
                    it.getString(R.string.zm_title_error),
                    it.getString(R.string.zm_psi_avaya_general_error_917955)
                )
            }
            errors?.takeIf { errors.isNotEmpty() }?.let {
                errors.forEach { entry ->
                    (buttonErrorViewMap[entry.key] as? ZMPrismTextView)?.let { errorView ->
                        errorView.isVisible = true
                        errorView.text = getErrorMessage(entry.value)
                    }
                }
            }
        }
    }

    /**
     * Maps four known codes to specific messages and formats any other code into the general
     * message. Example: 1605 gives the forward-to-self text, while 500 gives the general text with
     * 500 filled in. Returns null when the fragment has no context.
     */
    private fun getErrorMessage(errorCode: Int): String? {
        return context?.let {
            when (errorCode) {
                2268 ->
                    return@let it.getString(R.string.zm_psi_avaya_cf_invalid_destination_number_917955)
                2271 ->
                    return@let it.getString(R.string.zm_psi_avaya_cf_invalid_station_917955)
                1605 ->
                    return@let it.getString(R.string.zm_psi_avaya_cf_to_self_917955)
                1796 ->
                    return@let it.getString(R.string.zm_psi_avaya_cf_toll_restricted_917955)
                else ->
                    return@let it.getString(R.string.zm_psi_avaya_cf_general_error_917955, errorCode)
            }
        }
    }

    /**
     * The label reads turn off all only when all six switches are on, and turn on all otherwise.
     * The same all-on result is returned so toggleAllSwitches can decide the direction without
     * checking the switches again.
     */
    private fun updateTurnOnAllButton(): Boolean {
        val allSwitches = (mViewBinding.switchUnconditionalInternal.isChecked &&
                mViewBinding.switchUnconditionalExternal.isChecked &&
                mViewBinding.switchWhenBusyInternal.isChecked &&
                mViewBinding.switchWhenBusyExternal.isChecked &&
                mViewBinding.switchNoAnswerInternal.isChecked &&
                mViewBinding.switchNoAnswerExternal.isChecked)
        if (allSwitches) {
            mViewBinding.btnTurnOnAll.setText(R.string.zm_psi_avaya_enhanced_call_forwarding_turn_off_all_917955)
        } else {
            mViewBinding.btnTurnOnAll.setText(R.string.zm_psi_avaya_enhanced_call_forwarding_turn_on_all_917955)
        }
        return allSwitches
    }

    /**
     * All six are turned off only when all were on; otherwise all are turned on. Example: five on
     * and one off turns all six on.
     */
    private fun toggleAllSwitches() {
        val allSwitches = updateTurnOnAllButton()
        setAllSwitches(!allSwitches)
    }

    private fun setAllSwitches(on: Boolean) {
        mViewBinding.switchUnconditionalInternal.setChecked(on)
        mViewBinding.switchUnconditionalExternal.setChecked(on)
        mViewBinding.switchWhenBusyInternal.setChecked(on)
        mViewBinding.switchWhenBusyExternal.setChecked(on)
        mViewBinding.switchNoAnswerInternal.setChecked(on)
        mViewBinding.switchNoAnswerExternal.setChecked(on)
    }

    /**
     * The keyboard is hidden first. On tablets inside a container dialog, the fragment manager's
     * back stack is popped if it has entries, otherwise the container is dismissed. On tablets
     * without a container, this fragment dismisses itself. On phones the fragment is finished.
     */
    private fun closeSelf() {
        KeyboardUtils.hideSoftKeyboard(activity, view)
        if (ZmDeviceUtils.isTabletNew(context)) {
            var parent = parentFragment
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

    /**
     * Same screen presented as a dialog, created through the tablet dialog helper.
     */
    class AvayaEnhancedCallForwardingDialogFragment : AvayaEnhancedCallForwardingFragment() {
        companion object {
            @JvmStatic
            fun show(manager: FragmentManager) {
                // A new instance is shown only when shouldShow allows it for this TAG. showNow
                // adds it synchronously, so it is attached when show returns.
                if (ZMDialogFragment.shouldShow(
                        manager,
                        TAG,
                        null
                    )
                ) {
                    val fragment = AvayaEnhancedCallForwardingDialogFragment()
                    fragment.showNow(manager, TAG)
                }
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return ZmDialogUtils.createDialogForTablet(requireContext(), 0.7f)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Adds small bottom padding under the content in dialog form.
            view.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.zm_padding_small_size)
            )
            // The inflated content becomes the dialog's view only when the dialog is an
            // AlertDialog and the fragment is being shown as a dialog.
            dialog?.let {
                if (it is AlertDialog && showsDialog) {
                    it.setView(view)
                }
            }
        }
    }

    companion object {
        /**
         * Tag passed to shouldShow and showNow when showing the dialog subclass.
         */
        private const val TAG = "AvayaEnhancedCallForwardingFragment"

        /**
         * Hosts this class by name inside SimpleActivity, unlike the dialog subclass, which is
         * shown through a FragmentManager.
         */
        fun show(activity: ZMActivity) {
            SimpleActivity.show(
                activity,
                AvayaEnhancedCallForwardingFragment::class.java.name,
                null,
                0,
                0,
                false,
                1
            )
        }
    }
}
