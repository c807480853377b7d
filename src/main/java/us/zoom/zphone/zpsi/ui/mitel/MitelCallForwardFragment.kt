/*
 * Shows and edits Mitel call-forward rules: three conditions (always, busy, no answer), each split
 * into all, internal and external callers, giving nine rows. The view model loads the settings and
 * delivers them through LiveData to updateConfigViews, which calls bindForwardRow for each group
 * present; that call records the row's views in mUIListMap and its error labels in
 * mUIErrorViewMap, then wires the switches and the type picker. A switch change goes through
 * refreshRule: the item's checked flag is set, the Save button's state is re-evaluated after a 200
 * ms debounce, and mOverrideTargetMap is updated, followed by a second 200 ms debounce. That
 * second debounce runs mCheckOverrideTargetRunnable, which disables every row another checked rule
 * points at. Save hides old errors and submits through the view model; the result observer closes
 * the screen on a null result, or shows each returned error in the label registered under its key.
 */
package us.zoom.zphone.zpsi.ui.mitel

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.belrozo.videobox.SimpleActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.ktx.isVisibleForUi
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.StatusBarUtil
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.prismswitch.ZMPrismSwitch
import us.zoom.prism.text.ZMPrismEditText
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.utils.ZmDialogUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmMitelCallForwardingBinding
import us.zoom.zphone.zpsi.server.mitel.CallForwardSettings
import us.zoom.zphone.zpsi.server.mitel.CallerItem
import us.zoom.zphone.zpsi.server.mitel.CmmMitelServiceHelper
import us.zoom.zphone.zpsi.server.mitel.MitelCallForwardResult

/**
 * Open so that MitelCallForwardDialogFragment can reuse the whole screen and only change how it is
 * hosted.
 */
open class MitelCallForwardFragment : ZMDialogFragment() {

    companion object {

        private const val TAG = "MitelCallForwardFragment"

        @JvmStatic
        fun launch(fragment: Fragment) {
            // Opens this fragment by class name inside SimpleActivity, passing no arguments
            // bundle.
            SimpleActivity.show(fragment, MitelCallForwardFragment::class.java.name, null, 0, 0, false, 1)
        }
    }

    /**
     * Main-looper handler that debounces mCheckOverrideTargetRunnable; created lazily on first
     * use.
     */
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Assigned in onCreateView, so anything that touches the views (observers, the debounced job,
     * the runnable) must run after the view exists.
     */
    private lateinit var mViewBinding: ZmMitelCallForwardingBinding

    /**
     * Fragment-scoped view model; it owns the loaded settings, the pending-change check, the
     * submit call and the submit result.
     */
    private val viewModel: MitelCallForwardViewModel by viewModels()

    /**
     * The waiting dialog shown while a save is in flight; it is kept here so clearWaitingDialog
     * can dismiss it when the result arrives.
     */
    private var waitingDialog: WaitingDialog? = null

    private fun showWaitingDialog() {
        // Does nothing when the fragment is detached or the host activity is not a ZMActivity,
        // because the dialog needs that activity's fragment manager.
        if (!isAdded) return
        val zmActivity = activity as? ZMActivity ?: return

        // Dismisses any earlier dialog first, so repeated saves leave only one dialog on screen
        // for this field to track.
        waitingDialog?.dismiss()
        val dialog = WaitingDialog.newInstance(R.string.zm_msg_waiting)
        dialog.show(zmActivity.supportFragmentManager, WaitingDialog::class.java.name)
        waitingDialog = dialog
    }

    /**
     * Maps CallerItem.getKey() to the item and to the five views whose enabled state follows it;
     * the runnable walks this map to apply override-target locking.
     */
    private val mUIListMap: HashMap<String, Pair<CallerItem, List<View>>> by lazy { hashMapOf() }
    /**
     * Error labels keyed by each item's type-error key and destination-error key; submit failures
     * find their label through failure.getKey().
     */
    private val mUIErrorViewMap: HashMap<String, ZMPrismTextView> by lazy { hashMapOf() }
    /**
     * Maps a rule key to the set of keys of checked items that list it in getRuleKeys(); a
     * non-empty set means that rule is currently a target and its row is locked.
     */
    private val mOverrideTargetMap: HashMap<String, HashSet<String>> by lazy { HashMap() }

    /**
     * Handle of the pending Save-button check; onConfigUpdated cancels it before starting a new
     * one.
     */
    private var configJob: Job? = null
    /**
     * Debounces the Save-button check: each call cancels the previous job and waits 200 ms. For
     * example, toggling a switch twice within 150 ms runs hasPendingChange only once, after the
     * second toggle.
     */
    internal fun onConfigUpdated() {
        configJob?.cancel()
        configJob = CoroutineScope(Dispatchers.Main).launch {
            delay(200L)
            mViewBinding.btnSave.isEnabled = viewModel.hasPendingChange()
        }
    }

    override fun onDestroyView() {
        // The job writes to mViewBinding.btnSave, so it is cancelled here to stop it from running
        // after the view is torn down.
        configJob?.cancel()
        configJob = null
        super.onDestroyView()
    }

    /**
     * Locks rows that other checked rules point at. It reloads the forward config from
     * CmmMitelServiceHelper. For each bound row, it sets the item's disabled flag and turns its
     * views off when that row's key has a non-empty target set, and unlocks the row when the set
     * is empty or missing. Example: item "a" checked with rule keys ["b"] gives {"b": {"a"}}, so
     * row "b" is locked. Unchecking "a" empties that set and unlocks "b".
     */
    val mCheckOverrideTargetRunnable: () -> Unit = {
        val config = CmmMitelServiceHelper.getInstance().loadCallForwardConfig()
        mUIListMap.forEach { entry ->
            val isSetAsTarget = mOverrideTargetMap[entry.key]?.isNotEmpty() ?: false
            // Writes the locked state back into the data item, so the item's disabled flag matches
            // what the row shows.
            entry.value.first.setDisabled(isSetAsTarget)

            entry.value.second.forEach { view ->
                view.isEnabled = !isSetAsTarget
                // A locked row's switches show whether the freshly loaded config supports that
                // key; when the config cannot be loaded, they show off.
                if (isSetAsTarget && view is ZMPrismSwitch) {
                    view.isChecked = config?.isNumberSupported(entry.key) ?: false
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mViewBinding = ZmMitelCallForwardingBinding.inflate(inflater, container, false)

        // Back goes through closeScreen, which picks the right way to close for phone, tablet or
        // container hosting.
        mViewBinding.btnBack.setOnClickListener { closeScreen() }

        // Starts disabled; only the debounced hasPendingChange check in onConfigUpdated turns it
        // on.
        mViewBinding.btnSave.isEnabled = false
        // Clears every error label before submitting, so only errors from the new result are
        // shown.
        mViewBinding.btnSave.setOnClickListener {
            // Hide all error views first
            mUIErrorViewMap.forEach {
                it.value.visibility = View.GONE
            }

            // The waiting dialog appears only when the view model reports that a submit actually
            // started; the submit-result observer dismisses it.
            if (viewModel.saveSubmittedValue()) {
                showWaitingDialog()
            }
        }

        activity?.let {
            // Tints the status bar with the disabled call-back background colour, passing whether
            // the device is not a tablet.
            StatusBarUtil.setStatusBarColor(
                it,
                !DensityUtils.isTablet(),
                R.color.zm_v2_sip_phone_call_back_bg_disable
            )
        }

        // Returned root of the binding that onCreateView inflated without attaching it to the
        // container.
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers use viewLifecycleOwner, so they are removed with the view and never touch
        // a destroyed binding.
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {

            getConfig().observe(viewLifecycleOwner, Observer { config: CallForwardSettings? ->
                updateConfigViews(config)
            })

            // Every submit result, null or not, dismisses the waiting dialog before it is handled.
            getSubmitResult().observe(viewLifecycleOwner, Observer { result: MitelCallForwardResult? ->
                clearWaitingDialog()
                onCallForwardSubmitResult(result)
            })

            // Inside apply, lifecycle resolves to the fragment's lifecycle, so the view model
            // observes the fragment itself, not only its view.
            lifecycle.addObserver(viewModel)

            // Loading starts only after both observers are registered, so the first config and any
            // result reach the views.
            viewModel.loadConfig()
        }
    }

    /**
     * Rebuilds every row from the settings. A null config hides the content and shows the
     * not-configured layout. Otherwise each of the nine groups is shown only if present and bound
     * with its own views; the "All" rows pass a null label view because they have none.
     */
    fun updateConfigViews(config: CallForwardSettings?) {
        // A null config hides the scroll content; any other config shows it.
        mViewBinding.svContent.visibility = if (config == null) View.GONE else View.VISIBLE
        mViewBinding.layoutNotConfigured.visibility = if (config == null) View.VISIBLE else View.GONE

        if (config != null) {
            // The row is hidden whenever that caller group is null, so bindForwardRow runs only
            // for groups that exist.
            mViewBinding.layoutAlwaysAll.visibility =
                if (config.getAlwaysSettings()?.getAllCallers() == null) View.GONE else View.VISIBLE
            config.getAlwaysSettings()?.let { settings ->
                settings.getAllCallers()?.let {
                    bindForwardRow(
                        settings.getCallForwardType(),
                        it,
                        settings.getManualTag(),
                        mViewBinding.layoutAlwaysAllType,
                        mViewBinding.tvAlwaysAllType,
                        mViewBinding.tvAlwaysAllErrorType,
                        null,
                        mViewBinding.tvStateAlwaysAll,
                        mViewBinding.ivNextAlwaysAll,
                        mViewBinding.switchAlwaysAll,
                        mViewBinding.layoutAlwaysAllInput,
                        mViewBinding.dividerAlwaysAll,
                        mViewBinding.etAlwaysAll,
                        mViewBinding.tvAlwaysAllErrorInput,
                        mViewBinding.switchAlwaysAllInput,
                    )
                }
            }

            // The internal and external rows use the same pattern as the "All" row, but pass their
            // label view.
            mViewBinding.layoutAlwaysInternal.visibility =
                if (config.getAlwaysSettings()?.getInternalCallers() == null) View.GONE else View.VISIBLE
            config.getAlwaysSettings()?.let { settings ->
                settings.getInternalCallers()?.let {
                    bindForwardRow(
                        settings.getCallForwardType(),
                        it,
                        settings.getManualTag(),
                        mViewBinding.layoutAlwaysInternalType,
                        mViewBinding.tvAlwaysInternalType,
                        mViewBinding.tvAlwaysInternalErrorType,
                        mViewBinding.tvAlwaysInternalLabel,
                        mViewBinding.tvStateAlwaysInternal,
                        mViewBinding.ivNextAlwaysInternal,
                        mViewBinding.switchAlwaysInternal,
                        mViewBinding.layoutAlwaysInternalInput,
                        mViewBinding.dividerAlwaysInternal,
                        mViewBinding.etAlwaysInternal,
                        mViewBinding.tvAlwaysInternalErrorInput,
                        mViewBinding.switchAlwaysInternalInput,
                    )
                }
            }

            mViewBinding.layoutAlwaysExternal.visibility =
                if (config.getAlwaysSettings()?.getExternalCallers() == null) View.GONE else View.VISIBLE
            config.getAlwaysSettings()?.let { settings ->
                settings.getExternalCallers()?.let {
                    bindForwardRow(
                        settings.getCallForwardType(),
                        it,
                        settings.getManualTag(),
                        mViewBinding.layoutAlwaysExternalType,
                        mViewBinding.tvAlwaysExternalType,
                        mViewBinding.tvAlwaysExternalErrorType,
                        mViewBinding.tvAlwaysExternalLabel,
                        mViewBinding.tvStateAlwaysExternal,
                        mViewBinding.ivNextAlwaysExternal,
                        mViewBinding.switchAlwaysExternal,
                        mViewBinding.layoutAlwaysExternalInput,
                        mViewBinding.dividerAlwaysExternal,
                        mViewBinding.etAlwaysExternal,
                        mViewBinding.tvAlwaysExternalErrorInput,
                        mViewBinding.switchAlwaysExternalInput,
                    )
                }
            }


            // The busy-condition rows mirror the always rows, using getBusySettings.
            mViewBinding.layoutBusyAll.visibility =
                if (config.getBusySettings()?.getAllCallers() == null) View.GONE else View.VISIBLE
            config.getBusySettings()?.let { settings ->
                settings.getAllCallers()?.let {
                    bindForwardRow(
                        settings.getCallForwardType(),
                        it,
                        settings.getManualTag(),
                        mViewBinding.layoutBusyAllType,
                        mViewBinding.tvBusyAllType,
                        mViewBinding.tvBusyAllErrorType,
                        null,
                        mViewBinding.tvStateBusyAll,
                        mViewBinding.ivNextBusyAll,
                        mViewBinding.switchBusyAll,
                        mViewBinding.layoutBusyAllInput,
                        mViewBinding.dividerBusyAll,
                        mViewBinding.etBusyAll,
                        mViewBinding.tvBusyAllErrorInput,
                        mViewBinding.switchBusyAllInput,
                    )
                }
            }

            mViewBinding.layoutBusyInternal.visibility =
                if (config.getBusySettings()?.getInternalCallers() == null) View.GONE else View.VISIBLE
            config.getBusySettings()?.let { settings ->
                settings.getInternalCallers()?.let {
                    bindForwardRow(
                        settings.getCallForwardType(),
                        it,
                        settings.getManualTag(),
                        mViewBinding.layoutBusyInternalType,
                        mViewBinding.tvBusyInternalType,
                        mViewBinding.tvBusyInternalErrorType,
                        mViewBinding.tvBusyInternalLabel,
                        mViewBinding.tvStateBusyInternal,
                        mViewBinding.ivNextBusyInternal,
                        mViewBinding.switchBusyInternal,
                        mViewBinding.layoutBusyInternalInput,
                        mViewBinding.dividerBusyInternal,
                        mViewBinding.etBusyInternal,
                        mViewBinding.tvBusyInternalErrorInput,
                        mViewBinding.switchBusyInternalInput,
                    )
                }
            }

            mViewBinding.layoutBusyExternal.visibility =
                if (config.getBusySettings()?.getExternalCallers() == null) View.GONE else View.VISIBLE
            config.getBusySettings()?.let { settings ->
                settings.getExternalCallers()?.let {
                    bindForwardRow(
                        settings.getCallForwardType(),
                        it,
                        settings.getManualTag(),
                        mViewBinding.layoutBusyExternalType,
                        mViewBinding.tvBusyExternalType,
                        mViewBinding.tvBusyExternalErrorType,
                        mViewBinding.tvBusyExternalLabel,
                        mViewBinding.tvStateBusyExternal,
                        mViewBinding.ivNextBusyExternal,
                        mViewBinding.switchBusyExternal,
                        mViewBinding.layoutBusyExternalInput,
                        mViewBinding.dividerBusyExternal,
                        mViewBinding.etBusyExternal,
                        mViewBinding.tvBusyExternalErrorInput,
                        mViewBinding.switchBusyExternalInput,
                    )
                }
            }

            // The no-answer rows mirror the always rows, using getNoAnswerSettings.
            mViewBinding.layoutNoAnswerAll.visibility =
                if (config.getNoAnswerSettings()?.getAllCallers() == null) View.GONE else View.VISIBLE
            config.getNoAnswerSettings()?.let { settings ->
                settings.getAllCallers()?.let {
                    bindForwardRow(
                        settings.getCallForwardType(),
                        it,
                        settings.getManualTag(),
                        mViewBinding.layoutNoAnswerAllType,
                        mViewBinding.tvNoAnswerAllType,
                        mViewBinding.tvNoAnswerAllErrorType,
                        null,
                        mViewBinding.tvStateNoAnswerAll,
                        mViewBinding.ivNextNoAnswerAll,
                        mViewBinding.switchNoAnswerAll,
                        mViewBinding.layoutNoAnswerAllInput,
                        mViewBinding.dividerNoAnswerAll,
                        mViewBinding.etNoAnswerAll,
                        mViewBinding.tvNoAnswerAllErrorInput,
                        mViewBinding.switchNoAnswerAllInput,
                    )
                }
            }

            mViewBinding.layoutNoAnswerInternal.visibility =
                if (config.getNoAnswerSettings()?.getInternalCallers() == null) View.GONE else View.VISIBLE
            config.getNoAnswerSettings()?.let { settings ->
                settings.getInternalCallers()?.let {
                    bindForwardRow(
                        settings.getCallForwardType(),
                        it,
                        settings.getManualTag(),
                        mViewBinding.layoutNoAnswerInternalType,
                        mViewBinding.tvNoAnswerInternalType,
                        mViewBinding.tvNoAnswerInternalErrorType,
                        mViewBinding.tvNoAnswerInternalLabel,
                        mViewBinding.tvStateNoAnswerInternal,
                        mViewBinding.ivNextNoAnswerInternal,
                        mViewBinding.switchNoAnswerInternal,
                        mViewBinding.layoutNoAnswerInternalInput,
                        mViewBinding.dividerNoAnswerInternal,
                        mViewBinding.etNoAnswerInternal,
                        mViewBinding.tvNoAnswerInternalErrorInput,
                        mViewBinding.switchNoAnswerInternalInput,
                    )
                }
            }

            mViewBinding.layoutNoAnswerExternal.visibility =
                if (config.getNoAnswerSettings()?.getExternalCallers() == null) View.GONE else View.VISIBLE
            config.getNoAnswerSettings()?.let { settings ->
                settings.getExternalCallers()?.let {
                    bindForwardRow(
                        settings.getCallForwardType(),
                        it,
                        settings.getManualTag(),
                        mViewBinding.layoutNoAnswerExternalType,
                        mViewBinding.tvNoAnswerExternalType,
                        mViewBinding.tvNoAnswerExternalErrorType,
                        mViewBinding.tvNoAnswerExternalLabel,
                        mViewBinding.tvStateNoAnswerExternal,
                        mViewBinding.ivNextNoAnswerExternal,
                        mViewBinding.switchNoAnswerExternal,
                        mViewBinding.layoutNoAnswerExternalInput,
                        mViewBinding.dividerNoAnswerExternal,
                        mViewBinding.etNoAnswerExternal,
                        mViewBinding.tvNoAnswerExternalErrorInput,
                        mViewBinding.switchNoAnswerExternalInput,
                    )
                }
            }

            // Override targets are built from every group only after all rows are bound, so the
            // runnable below finds their views in mUIListMap.
            config.getNoAnswerSettings()?.let {
                updateOverrideTargets(it.getExternalCallers())
                updateOverrideTargets(it.getInternalCallers())
                updateOverrideTargets(it.getAllCallers())
            }
            config.getBusySettings()?.let {
                updateOverrideTargets(it.getExternalCallers())
                updateOverrideTargets(it.getInternalCallers())
                updateOverrideTargets(it.getAllCallers())
            }
            config.getAlwaysSettings()?.let {
                updateOverrideTargets(it.getExternalCallers())
                updateOverrideTargets(it.getInternalCallers())
                updateOverrideTargets(it.getAllCallers())
            }

            // Runs directly rather than through the handler, so locked rows show right away when
            // the config loads.
            mCheckOverrideTargetRunnable.invoke()
        }
    }

    private fun closeScreen() {
        // The keyboard is hidden before any close path, so it does not stay up over the previous
        // screen.
        KeyboardUtils.hideKeyboard(activity, view)

        if (ZmDeviceUtils.isTabletNew(context)) {

            // On tablets the screen may be hosted in a container dialog
            val parent = parentFragment
            // When hosted in a container dialog, a back-stack entry is popped if one exists;
            // otherwise the whole container is dismissed.
            if (parent is ZmContainerDialogFragment) {
                val fragmentManager = getFragmentManagerByType(1)
                if (fragmentManager != null && fragmentManager.backStackEntryCount > 0) {
                    // Pop the back stack if there is one
                    fragmentManager.popBackStackImmediate()
                } else {
                    // Otherwise, dismiss the container
                    parent.dismissAllowingStateLoss()
                }
            } else {
                // On a tablet without a container parent, this fragment dismisses itself as a
                // dialog.
                dismissAllowingStateLoss()
            }
        } else {
            // On phones the screen closes through finishFragment.
            finishFragment(true)
        }
    }

    /**
     * Binds one caller group to its row. It registers the row's views and error labels, sets
     * enabled and switch states, then picks a layout. With a manual or supported selected type, it
     * shows the destination input and its switch. Otherwise it shows either a type picker (the
     * item has types) or a plain on/off switch (it has none). The picker's click handler is
     * attached only when the arrow is visible.
     */
    internal fun bindForwardRow(
        callForwardType: Int,
        dataBean: CallerItem,
        manualTag: String,
        layoutType: View,
        selectTypeTextView: ZMPrismTextView,
        selectTypeErrorTextView: ZMPrismTextView,
        selectTypeLabelTextView: ZMPrismTextView?,
        selectTypeStateView: ZMPrismTextView,
        selectTypeArrowIcon: ZMPrismImageView,
        selectTypeSwitch: ZMPrismSwitch,
        layoutInput: View,
        divider: View,
        destinationEditText: ZMPrismEditText,
        destinationErrorView: ZMPrismTextView,
        destinationInputSwitch: ZMPrismSwitch,
    ) {

        // Map the rule to its editable views
        mUIListMap[dataBean.getKey()] =
            Pair(
                dataBean,
                listOf(
                    selectTypeTextView,
                    selectTypeArrowIcon,
                    selectTypeSwitch,
                    destinationEditText,
                    destinationInputSwitch
                )
            )

        // Both error labels are registered under the item's own keys, which is how submit failures
        // find where to display.
        mUIErrorViewMap[dataBean.getTypeErrorKey()] = selectTypeErrorTextView
        mUIErrorViewMap[dataBean.getDestinationErrorKey()] = destinationErrorView

        // Decides later whether the row offers a type picker or only an on/off switch.
        val dataBeanHasNoTypes = dataBean.getTypes().isEmpty()

        // Reset to visible on every bind, because the manual single-type case below may have
        // hidden them earlier.
        layoutType.visibility = View.VISIBLE
        divider.visibility = View.VISIBLE

        // Enable/Disable the rule's views
        mUIListMap[dataBean.getKey()]?.second?.forEach { view ->
            view.isEnabled = !dataBean.isDisabled()
        }

        // Update switch states
        selectTypeSwitch.isChecked = dataBean.isChecked()
        // Both switches and the state text mirror the item's checked flag, whichever of them the
        // branch below shows.
        destinationInputSwitch.isChecked = dataBean.isChecked()
        selectTypeStateView.isEnabled = dataBean.isChecked()
        // The state text reads on or off according to the checked flag.
        selectTypeStateView.setText(
            if (dataBean.isChecked()) {
                R.string.zm_switch_on_186458
            } else {
                R.string.zm_switch_off_186458
            }
        )

        // Looks up the type whose value equals the selected type. isSupported is true only when
        // that type exists and is marked selected; when no type matches, it is false.
        val type = dataBean.getTypes().firstOrNull { it.getTypeValue() == dataBean.getSelectedType() }
        val isSupported = type?.isSelected == true
        // The watcher gets the item, its destination error label and this fragment, so edits to
        // the number can be tied back to this rule.
        destinationEditText.addTextChangedListener(
            MitelCallForwardTextWatcher(
                destinationErrorView,
                dataBean,
                this
            )
        )

        // Manual mode is detected by matching the selected type against the settings' manual tag.
        val isManual = dataBean.getSelectedType() == manualTag
        if (isManual || isSupported) {
            // Input mode shows the destination field filled from the item's saved destination
            // text.
            layoutInput.visibility = View.VISIBLE
            selectTypeTextView.text = dataBean.getSelectedType()
            destinationEditText.setText(dataBean.getDestinationText())

            if (isManual) {
                // A manual item with exactly one type has nothing to choose, so the type selector
                // and its divider are hidden.
                if (dataBean.getTypes().size == 1) {
                    layoutType.visibility = View.GONE
                    divider.visibility = View.GONE
                }

                destinationEditText.setHint(R.string.zm_sip_title_number_117773)
            } else {
                // Non-manual supported types take their hint from the matched type; with no match
                // the hint is null.
                destinationEditText.hint = type?.getHint()
            }

            // In input mode the destination switch replaces the label, state text and type switch
            // as the rule's on/off control.
            selectTypeLabelTextView?.visibility = View.GONE
            selectTypeStateView.visibility = View.GONE
            selectTypeSwitch.visibility = View.GONE
            destinationInputSwitch.visibility = View.VISIBLE
            // Turning the destination switch off hides a showing destination error, since an
            // inactive rule's error no longer applies; then the rule is refreshed.
            destinationInputSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked && destinationErrorView.isVisibleForUi()) {
                    destinationErrorView.visibility = View.GONE
                }

                // Refresh Rule
                refreshRule(dataBean, isChecked)
            }
        } else {
            // Without an input, the row only shows the selected type and the destination field is
            // disabled.
            selectTypeTextView.text = dataBean.getSelectedType()
            destinationEditText.isEnabled = false
            selectTypeLabelTextView?.visibility = View.VISIBLE
            layoutInput.visibility = View.GONE

            // An item with types shows the state text and arrow so a type can be picked; the type
            // switch is hidden.
            if (!dataBeanHasNoTypes) {
                selectTypeStateView.visibility = View.VISIBLE
                selectTypeArrowIcon.visibility = View.VISIBLE
                selectTypeSwitch.visibility = View.GONE
            } else {
                // An item with no types and an empty selected type shows the admin string in place
                // of a type name.
                if (dataBean.getSelectedType().isEmpty()) {
                    selectTypeTextView.setText(R.string.zm_psi_mitel_cf_admin_925320)
                }

                selectTypeStateView.visibility = View.GONE
                selectTypeArrowIcon.visibility = View.GONE
                selectTypeSwitch.visibility = View.VISIBLE
                // Same rule as the destination switch: turning off hides a showing type error,
                // then the rule is refreshed.
                selectTypeSwitch.setOnCheckedChangeListener { _, isChecked ->
                    if (!isChecked && selectTypeErrorTextView.isVisibleForUi()) {
                        selectTypeErrorTextView.visibility = View.GONE
                    }

                    // Refresh Rule
                    refreshRule(dataBean, isChecked)
                }
            }
        }

        // The picker opens only from rows whose arrow is visible; input mode leaves the arrow's
        // visibility as it was.
        if (selectTypeArrowIcon.isVisibleForUi()) {
            selectTypeTextView.setOnClickListener {
                forwardSelectTypeClick(
                    this,
                    dataBean,
                    callForwardType,
                    selectTypeErrorTextView,
                    manualTag,
                    layoutType,
                    selectTypeTextView,
                    selectTypeLabelTextView,
                    selectTypeStateView,
                    selectTypeArrowIcon,
                    selectTypeSwitch,
                    layoutInput,
                    divider,
                    destinationEditText,
                    destinationErrorView,
                    destinationInputSwitch
                )
            }
        }
    }

    /**
     * Opens the type dropdown for one rule. It is configured with the rule's checked state,
     * selected type, forward type and caller type. The listener receives the fragment, the item
     * and every view of the row, so the choice can be applied back to that row.
     */
    private fun forwardSelectTypeClick(
        fragment: MitelCallForwardFragment,
        dataBean: CallerItem,
        callForwardType: Int,
        selectTypeErrorTextView: ZMPrismTextView,
        manualTag: String,
        layoutType: View,
        selectTypeTextView: ZMPrismTextView,
        selectTypeLabelTextView: ZMPrismTextView?,
        selectTypeStateView: ZMPrismTextView,
        selectTypeArrowIcon: ZMPrismImageView,
        selectTypeSwitch: ZMPrismSwitch,
        layoutInput: View,
        divider: View,
        destinationEditText: ZMPrismEditText,
        destinationErrorView: ZMPrismTextView,
        destinationInputSwitch: ZMPrismSwitch,
    ) {
        // Skips the menu when the fragment has no context or is detached, because the builder and
        // fragment manager need both.
        if (fragment.context != null && fragment.isAdded) {
            fragment.context?.let {
                MitelCallForwardDropdownContextMenuDialog.createBuilder(it)
                    .configure(
                        dataBean.isChecked(),
                        dataBean.getSelectedType(),
                        callForwardType,
                        dataBean.getCallerType(),
                    )
                    .withActionListener(
                        MitelCallForwardTypeListener(
                            fragment,
                            dataBean,
                            selectTypeErrorTextView,
                            callForwardType,
                            manualTag,
                            layoutType,
                            selectTypeTextView,
                            selectTypeLabelTextView,
                            selectTypeStateView,
                            selectTypeArrowIcon,
                            selectTypeSwitch,
                            layoutInput,
                            divider,
                            destinationEditText,
                            destinationErrorView,
                            destinationInputSwitch,
                        )
                    )
                    .show(fragment.getFragmentManagerByType(2))
            }
        }
    }

    /**
     * Applies a switch change in order: set the checked flag first, because both the Save check
     * and the override update read it.
     */
    private fun refreshRule(
        dataBean: CallerItem,
        isActive: Boolean,
    ) {
        // Refresh Rule
        dataBean.setChecked(isActive)
        // Queues the debounced Save-button check.
        onConfigUpdated()
        // Updates this item's override targets and schedules the lock refresh.
        updateRule(dataBean)
    }

    private fun updateRule(dataBean: CallerItem) {

        // Update Mapping
        updateOverrideTargets(dataBean)

        // Locking is reapplied through the debounced runnable rather than right away.
        scheduleConfigRefresh()
    }

    /**
     * Adds or removes one item's key under each of its rule keys. A checked item is added,
     * creating the set on first use; an unchecked item is removed. A null item or null rule keys
     * leave the map unchanged. Sets are never deleted, but an empty set counts as not targeted.
     */
    private fun updateOverrideTargets(dataBean: CallerItem?) {
        dataBean?.let { editBean ->
            editBean.getRuleKeys()?.let { keys ->
                keys.forEach { key ->
                    val targetSet = mOverrideTargetMap[key]
                    if (editBean.isChecked()) {
                        if (targetSet == null) {
                            mOverrideTargetMap[key] = hashSetOf(editBean.getKey())
                        } else {
                            // The value is a set, so binding the same checked item again does not
                            // count it twice.
                            targetSet.add(editBean.getKey())
                        }
                    } else {
                        targetSet?.remove(editBean.getKey())
                    }
                }
            }
        }
    }

    /**
     * Removing any pending run before posting makes a burst of toggles apply locking once, 200 ms
     * after the last toggle.
     */
    private fun scheduleConfigRefresh() {
        mHandler.removeCallbacks(mCheckOverrideTargetRunnable)
        mHandler.postDelayed(mCheckOverrideTargetRunnable, 200)
    }

    /**
     * A null result closes the screen. Otherwise each returned error is shown in the label
     * registered under its key; keys with no label are skipped, and the screen stays open.
     */
    private fun onCallForwardSubmitResult(submitResult: MitelCallForwardResult?) {

        if (submitResult == null) {
            // The observer has already cleared the dialog, and clearing again is harmless because
            // the field is null afterwards.
            clearWaitingDialog()
            closeScreen()
            return
        }


        // Each error's message replaces the label text and makes the label visible.
        submitResult.getErrors().forEach { failure ->
            mUIErrorViewMap[failure.getKey()]?.apply {
                visibility = View.VISIBLE
                text = failure.getMessage()
            }
        }
    }

    /**
     * Safe to call repeatedly: it dismisses the dialog if one is tracked, then drops the
     * reference.
     */
    private fun clearWaitingDialog() {

        // Clear waiting dialog
        waitingDialog?.dismiss()
        waitingDialog = null
    }


    /**
     * Same screen shown as a dialog, reusing the parent's view and logic.
     */
    class MitelCallForwardDialogFragment : MitelCallForwardFragment() {

        companion object {

            @JvmStatic
            fun showDialog(manager: FragmentManager) {
                // Shows the dialog only if shouldShow allows it for TAG; showNow adds the dialog
                // immediately.
                if (ZMDialogFragment.shouldShow(manager, TAG, null)) {
                    MitelCallForwardDialogFragment().showNow(manager, TAG)
                }
            }
        }

        /**
         * Replaces the default dialog with one built by ZmDialogUtils for tablets.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Create a dialog sized for tablets
            val dialog = ZmDialogUtils.createDialogForTablet(requireContext(), 0.7f)

            return dialog
        }

        /**
         * Runs the parent setup first, so observers and loading are in place before the
         * dialog-specific view changes.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Add some padding to the bottom of the dialog view
            view.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.zm_padding_small_size)
            )

            // Link the dialog view to the raw dialog
            (dialog as? AlertDialog)?.let { dialog ->
                if (showsDialog) {
                    // Puts the fragment's view into the dialog only when the dialog is an
                    // AlertDialog and the fragment is acting as a dialog.
                    dialog.setView(view)
                }
            }
        }
    }
}
