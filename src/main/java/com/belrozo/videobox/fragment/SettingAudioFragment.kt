/*
 * Shows the audio settings screen, where the user picks one of three audio profile rows (types 1,
 * 2 and 4) and manages the recording behind type 4. Clicks go to the view model, either directly
 * through selectAudioProfile or through the handleAudioIsoRequest dialog flow. The view model's
 * LiveData observers then redraw check marks, enabled states and the update and delete buttons.
 * audioProfileViews is shared by the observers, updateAudioProfileViews and both accessibility
 * delegates, and is rebuilt whenever type 4 visibility changes. Results from the recording screen
 * come back through onActivityResult, which either saves the profile or restores the previous one.
 */
package com.belrozo.videobox.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.ptapp.SystemInfoHelper
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.viewmodel.SettingAudioViewModel
import us.zoom.common.setting.audio.AudioProfileResult
import us.zoom.common.setting.audio.AudioSettingHelper
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.libtools.utils.ZmDeviceUtils2
import us.zoom.prism.dialog.PrismDialogBuilder
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentSettingAudioBinding

/**
 * Acts as its own click listener for the three option rows and the two type 4 buttons, and sends
 * every click through onClick.
 */
class SettingAudioFragment : ZMDialogFragment(), View.OnClickListener {

    /**
     * Set in onCreateView, so anything that touches the binding, including buildAudioProfileViews,
     * must run after the view exists, or lateinit throws.
     */
    private lateinit var mBindingView: ZmFragmentSettingAudioBinding

    /**
     * Scoped to this fragment through viewModels(), and also registered as an observer of the
     * fragment lifecycle in onViewCreated.
     */
    private val viewModel: SettingAudioViewModel by viewModels()

    // Audio profile type mapped to (check mark view, option row view)
    private var audioProfileViews: List<Pair<Int, Pair<View, View>>>? = null

    /**
     * Reports each option row to accessibility services as one item in a one-column list, so a
     * screen reader can say, for example, "2 of 3". The item index is the row's position in
     * audioProfileViews.
     */
    private val optionAccessibilityDelegate: View.AccessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val wrapper = AccessibilityNodeInfoCompat.wrap(info)
            // Accessibility can query the node before any observer has built the list, so it is
            // built on demand here.
            if (audioProfileViews == null) {
                buildAudioProfileViews()
            }
            audioProfileViews?.let {
                var selectIndex = 0
                var index = 0
                // Finds the host row's position. If the host is not in the list, selectIndex stays
                // 0. For example, the original sound row gets index 1.
                it.forEach {
                    if (host == it.second.second) {
                        selectIndex = index
                    }
                    index++
                }
                // Arguments are row index, row span 1, column 0, column span 1, not a heading, and
                // selected equal to the node's checked state.
                wrapper.setCollectionItemInfo(
                    AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                        selectIndex,
                        1,
                        0,
                        1,
                        false,
                        wrapper.isChecked
                    )
                )
            }
        }
    }

    /**
     * Describes the category header as a collection with one row per profile: 3 rows when type 4
     * is listed, otherwise 2. It has one column, is not hierarchical and uses selection mode 0.
     */
    private val catAccessibilityDelegate: View.AccessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Logs whether the node already carried collection info before it is overwritten
            // below.
            Logger2.e(
                "SettingAudioFragment",
                "mAudioProfileCatAccessibilityDelegate.onInitializeAccessibilityNodeInfo,${if (info.collectionInfo == null) "null" else "not"}"
            )
            if (audioProfileViews == null) {
                buildAudioProfileViews()
            }
            audioProfileViews?.let {
                val wrapper = AccessibilityNodeInfoCompat.wrap(info)
                // Uses it.size, so the count follows the latest rebuild of audioProfileViews.
                wrapper.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(it.size, 1, false, 0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment with FragmentResultHelper under its result target id.
        val requestResultTargetId = fragmentResultTargetId
        FragmentResultHelper.register(this, requestResultTargetId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching, because the fragment framework adds the returned root
        // itself.
        mBindingView = ZmFragmentSettingAudioBinding.inflate(inflater, container, false)
        return mBindingView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity, no listeners, observers or accessibility delegates are set up, and
        // the screen stays inert.
        if (activity == null) {
            return
        }
        mBindingView.optionAutoNoise.setOnClickListener(this)
        mBindingView.optionOriginalSound.setOnClickListener(this)
        mBindingView.optionAudioIso.setOnClickListener(this)
        mBindingView.btnUpdateAudioIso.setOnClickListener(this)
        mBindingView.btnDeleteAudioIso.setOnClickListener(this)
        // Built before observers and delegates are attached, so the list exists when they first
        // read it.
        buildAudioProfileViews()
        observeViewModel()
        lifecycle.addObserver(viewModel)
        // Sets initial enabled states from the mandatory flag. Observer callbacks that arrive
        // later from the view model apply on top of these.
        setupOptionViews(view)
    }

    private fun observeViewModel() {
        // Each event carries a pair of (selected profile type, whether the selected row should
        // take accessibility focus).
        viewModel.audioProfileData.observe(viewLifecycleOwner) { event ->
            val data = event.get()
            val audioProfileType = data.first
            val profileNeedFocus = data.second
            Logger2.e(
                "SettingAudioFragment",
                "initModel, audioProfileData.audioProfileType:$audioProfileType,profileNeedFocus:$profileNeedFocus"
            )
            updateAudioProfileViews(data.first, data.second)
        }
        viewModel.visiblePAI.observe(viewLifecycleOwner) { event ->
            val visible = event.get()
            Logger2.e(
                "SettingAudioFragment",
                "initModel, visiblePAI.visible:%b",
                visible
            )
            // When type 4 is hidden, its row is made clickable again and its check mark hidden, so
            // no stale selection stays on the invisible row.
            mBindingView.layoutAudioIso.visibility = if (visible) View.VISIBLE else View.GONE
            if (!visible) {
                mBindingView.optionAudioIso.isClickable = true
                mBindingView.chkAudioIso.visibility = View.INVISIBLE
            }
            // Rebuilt so selection updates and accessibility counts include or drop the type 4 row
            // to match.
            buildAudioProfileViews()
        }
        viewModel.enablePAI.observe(viewLifecycleOwner) { event ->
            val enable = event.get()
            Logger2.e(
                "SettingAudioFragment",
                "initModel,enablePAI.enable:$enable"
            )
            // Both branches end by recomputing the update and delete buttons from the current
            // profile type.
            if (enable) {
                enableAudioIso()
            } else {
                resetAudioIsoOption()
            }
        }
        viewModel.enableAutoNoise.observe(viewLifecycleOwner) { event ->
            val enable = event.get()
            Logger2.e(
                "SettingAudioFragment",
                "initModel, enableAutoNoise.enable:$enable"
            )
            if (enable) {
                enableAutoNoise()
            } else {
                disableAutoNoise()
            }
        }
        viewModel.enableOriginalSound.observe(viewLifecycleOwner) { event ->
            val enable = event.get()
            Logger2.e(
                "SettingAudioFragment",
                "initModel, enableOriginalSound.enable:$enable"
            )
            if (enable) {
                updateOriginalSoundEnabled()
            } else {
                disableOriginalSound()
            }
        }
    }

    /**
     * Each branch runs the action first and then records a tracking event, with its own event code
     * at the default location.
     */
    override fun onClick(view: View) {
        if (view == mBindingView.optionAutoNoise) {
            onAutoNoiseClicked()
            trackingClientInteract(358)
        } else if (view == mBindingView.optionOriginalSound) {
            onOriginalSoundClicked()
            trackingClientInteract(360)
        } else if (view == mBindingView.optionAudioIso) {
            onAudioIsoOptionClicked()
            trackingClientInteract(359)
        } else if (view == mBindingView.btnDeleteAudioIso) {
            showDeleteAudioIsoDialog()
            trackingClientInteract(369)
        } else if (view == mBindingView.btnUpdateAudioIso) {
            onUpdateAudioIsoClicked()
            trackingClientInteract(368)
        }
    }

    /**
     * On tablets, closing is sent as a route result to the settings fragment manager of type 1,
     * and nothing happens if that manager is null. Otherwise the page dismisses itself when shown
     * as a dialog, or finishes its host activity.
     */
    private fun closeSettingsPage() {
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            val tabletSettingsFragmentFM = getFragmentManagerByType(1)
            if (tabletSettingsFragmentFM != null) {
                val result = Bundle()
                result.putString(
                    "route_action",
                    "fragment_route_close"
                )
                tabletSettingsFragmentFM.setFragmentResult(
                    "tablet_settings_fragment_route",
                    result
                )
            }
        } else if (showsDialog) {
            dismiss()
        } else {
            val activity = activity
            activity?.finish()
        }
    }

    /**
     * Used by the top bar's cancel action, while back uses closeSettingsPage.
     */
    private fun finishSettingsFragment() {
        finishFragment(true)
    }

    private fun setupOptionViews(contentView: View) {
        val args = arguments
        val topBar: ZMPrismDefaultTopBar = mBindingView.topBar
        // The show_as_dialog argument switches the top bar to navigation action 2.
        if (args != null && args.getBoolean("show_as_dialog")) {
            topBar.setNavigationAction(2)
        }
        topBar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener {
            override fun onBack() {
                closeSettingsPage()
            }

            override fun onCancel() {
                finishSettingsFragment()
            }
        })
        // A mandatory profile disables all three rows. Observers later re-enable rows only through
        // isAudioProfileEditable, so the lock holds.
        val editable = isAudioProfileEditable
        mBindingView.optionAutoNoise.isEnabled = editable
        mBindingView.optionOriginalSound.isEnabled = editable
        mBindingView.optionAudioIso.isEnabled = editable

        mBindingView.optionAutoNoise.setAccessibilityDelegate(optionAccessibilityDelegate)
        mBindingView.optionOriginalSound.setAccessibilityDelegate(optionAccessibilityDelegate)
        mBindingView.optionAudioIso.setAccessibilityDelegate(optionAccessibilityDelegate)
        mBindingView.catAudioProfile.setAccessibilityDelegate(catAccessibilityDelegate)
    }

    /**
     * True when no profile result exists or the result is not mandatory.
     */
    private val isAudioProfileEditable: Boolean
        get() {
            val data: AudioProfileResult? = AudioSettingHelper.getInstance().getAudioProfileResult()
            return data == null || !data.isIs_mandatory()
        }

    /**
     * Type codes 1, 2 and 4 match the keys used in buildAudioProfileViews.
     */
    private fun onOriginalSoundClicked() {
        viewModel.selectAudioProfile(2)
    }

    private fun onAutoNoiseClicked() {
        viewModel.selectAudioProfile(1)
    }

    /**
     * The option row and the update button share handleAudioIsoRequest and differ only in
     * isUpdate.
     */
    private fun onAudioIsoOptionClicked() {
        handleAudioIsoRequest(false)
    }

    private fun onUpdateAudioIsoClicked() {
        Logger2.e("SettingAudioFragment", "onClickBtnUpdateAudioIso")
        handleAudioIsoRequest(true)
    }

    /**
     * Asks for confirmation before deleting. Deletion runs only on the positive button, and both
     * buttons record tracking at location 110.
     */
    private fun showDeleteAudioIsoDialog() {
        Logger2.e("SettingAudioFragment", "onClickBtnDeleteAudioIso")
        val deleteColor = resources.getColorStateList(R.color.text_text_error, null)

        PrismDialogBuilder(requireContext())
            .setTitle(R.string.zm_btn_delete_audio_iso_804107)
            .setMessage(R.string.zm_msg_pai_delete_804107)
            .setColoredPositiveButton(R.string.zm_btn_delete_audio_iso_804107, deleteColor) { _, _ ->
                if (viewModel.deleteAudioIso()) {
                    ZmDeviceUtils2.isAccessibilityEnabled(requireContext())
                }
                trackingClientInteract(418, 110)
            }
            .setNegativeButton(R.string.zm_btn_cancel) { _, _ ->
                trackingClientInteract(20, 110)
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Checks run in a fixed order. Unsupported device or reached cap shows an info dialog and
     * stops. An existing record selects type 4 and opens the recorder only when isUpdate is true.
     * With no record, a create prompt is shown: OK opens the recorder, and Cancel restores the
     * previous profile.
     */
    private fun handleAudioIsoRequest(isUpdate: Boolean) {
        val supported = viewModel.isPAISupported()
        if (!supported) {
            PrismDialogBuilder(requireContext())
                .setTitle(R.string.zm_title_pai_unavailable_804107)
                .setMessage(R.string.zm_msg_pai_unavailable_device_804107)
                .setPositiveButton(R.string.zm_btn_close) { _, _ ->
                }
                .show()
            return
        }

        if (viewModel.isPAICapReached()) {
            PrismDialogBuilder(requireContext())
                .setTitle(R.string.zm_title_pai_unavailable_804107)
                .setMessage(R.string.zm_msg_pai_unavailable_cap_804107)
                .setPositiveButton(R.string.zm_btn_close) { _, _ ->
                }
                .show()
            return
        }

        if (viewModel.hasPAIRecord()) {
            viewModel.selectAudioProfile(4)
            if (isUpdate) {
                showPaiRecordDialog()
            }
            return
        }

        // Posted with zero delay, so the dialog opens after the current click handling finishes.
        mBindingView.optionAudioIso.postDelayed({
            PrismDialogBuilder(requireContext())
                .setTitle(R.string.zm_title_pai_create_804107)
                .setMessage(R.string.zm_msg_pai_create_804107)
                .setPositiveButton(R.string.zm_btn_ok) { _, _ ->
                    showPaiRecordDialog()
                    trackingClientInteract(366, 101)
                }
                .setNegativeButton(R.string.zm_btn_cancel) { _, _ ->
                    viewModel.restoreAudioProfile()
                    trackingClientInteract(20, 101)
                }
                .setCancelable(false)
                .show()
        }, 0)
    }

    /**
     * Disabling the row first makes updateAudioIsoButtons hide both buttons, whatever the current
     * profile.
     */
    private fun resetAudioIsoOption() {
        mBindingView.optionAudioIso.isEnabled = false
        val audioProfileData = viewModel.audioProfileData.value

        updateAudioIsoButtons(audioProfileData?.get()?.first)
    }

    /**
     * Re-enables the row only when the profile is editable, then recomputes the buttons against
     * the current profile type.
     */
    private fun enableAudioIso() {
        mBindingView.optionAudioIso.isEnabled = isAudioProfileEditable
        val audioProfileData = viewModel.audioProfileData.value

        updateAudioIsoButtons(audioProfileData?.get()?.first)
    }

    private fun enableAutoNoise() {
        mBindingView.optionAutoNoise.isEnabled = isAudioProfileEditable
    }

    private fun disableAutoNoise() {
        mBindingView.optionAutoNoise.isEnabled = false
    }

    private fun updateOriginalSoundEnabled() {
        mBindingView.optionOriginalSound.isEnabled = isAudioProfileEditable
    }

    private fun disableOriginalSound() {
        mBindingView.optionOriginalSound.isEnabled = false
    }

    /**
     * Replaces the whole list: type 1 first, type 2 second, and type 4 last only when the view
     * model reports it visible. This order sets the accessibility item indices.
     */
    private fun buildAudioProfileViews() {
        val list: MutableList<Pair<Int, Pair<View, View>>> = ArrayList()
        list.add(Pair(1, Pair<View, View>(mBindingView.chkAutoNoise, mBindingView.optionAutoNoise)))

        list.add(Pair(2, Pair<View, View>(mBindingView.chkOriginalSound, mBindingView.optionOriginalSound)))
        val visiblePAI = viewModel.visiblePAI.value
        if (visiblePAI != null && visiblePAI.get()) {
            list.add(
                Pair(
                    4,
                    Pair<View, View>(mBindingView.chkAudioIso, mBindingView.optionAudioIso)
                )
            )
        }
        audioProfileViews = list
    }

    /**
     * Location defaults to 46, and every other argument is fixed, so callers vary only the event
     * code and location.
     */
    private fun trackingClientInteract(eventName: Int, location: Int = 46) {
        ZmPTApp.getInstance().getCommonApp().trackingClientInteract(
            25,
            eventName,
            "",
            location,
            85,
            0L,
            SystemInfoHelper.getDeviceId(),
            "",
            3
        )
    }

    /**
     * On tablets, a dialog fragment is hosted by the parent fragment using this fragment's result
     * target id. On phones, a full fragment is shown from this one. Both use
     * REQUEST_CODE_PAI_RECORD, which onActivityResult checks.
     */
    private fun showPaiRecordDialog() {
        if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
            SettingPAIRecordDialogFragment.Companion.show(
                getParentFragment(),
                getFragmentResultTargetId(),
                REQUEST_CODE_PAI_RECORD
            )
        } else {
            SettingPAIRecordFragment.Companion.showFragment(
                this,
                REQUEST_CODE_PAI_RECORD
            )
        }
    }

    /**
     * Shows the check mark only on the row matching audioProfileType. It makes that row
     * non-clickable, so tapping it again does nothing, and keeps every row focusable.
     */
    private fun updateAudioProfileViews(audioProfileType: Int, profileNeedFocus: Boolean) {
        Logger2.e(
            "SettingAudioFragment",
            "reSelectAudioProfileViews, audioProfileType:$audioProfileType,profileNeedFocus:$profileNeedFocus"
        )
        if (audioProfileViews == null) {
            buildAudioProfileViews()
        }
        audioProfileViews?.let {
            for (pair in it) {
                val v = pair.second
                // Read before the assignment below, so a change in visibility can be detected.
                val origV = v.first.visibility
                val newV = if (pair.first == audioProfileType) View.VISIBLE else View.INVISIBLE
                // Accessibility feedback happens only for the newly selected row, and only if its
                // check mark changes or focus was requested. For example, switching from type 1 to
                // 2 makes row 2 go from INVISIBLE to VISIBLE, so it is announced after 500 ms. A
                // focus request moves focus after 1000 ms instead.
                if ((profileNeedFocus || origV != newV) && newV == View.VISIBLE && ZmDeviceUtils2.isAccessibilityEnabled(
                        context
                    )
                ) {
                    if (profileNeedFocus) {
                        pair.second.second.postDelayed({
                            pair.second.second.requestFocus()
                            ZmDeviceUtils2.sendAccessibilityFocusEvent(pair.second.second)
                        }, 1000L)
                    } else {
                        pair.second.first.postDelayed({
                            ZmDeviceUtils2.announceForAccessibility(pair.second.first, pair.second.first.contentDescription)
                        }, 500)
                    }
                }
                v.first.visibility = newV
                v.second.isClickable = pair.first != audioProfileType
                v.second.isFocusable = true
            }
        }
        // The type 4 container is focusable and labelled only while a record exists. Otherwise its
        // description is cleared.
        if (mBindingView.layoutAudioIso.visibility == View.VISIBLE) {
            mBindingView.layoutAudioIso.isFocusable = viewModel.hasPAIRecord()
            mBindingView.layoutAudioIso.contentDescription =
                if (mBindingView.layoutAudioIso.isFocusable) getString(R.string.zm_option_title_audio_iso_804107) else ""
        }
        updateAudioIsoButtons(audioProfileType)
    }

    /**
     * Both buttons show only when type 4 is selected, its row is enabled, and the feature is
     * supported, allowed and recorded. Update is then disabled while updates are blocked. Every
     * other case hides both buttons.
     */
    private fun updateAudioIsoButtons(audioProfileType: Int?) {
        if (audioProfileType == 4 && mBindingView.optionAudioIso.isEnabled) {
            if (viewModel.isPAISupported() && viewModel.isPAIAllowed() && viewModel.hasPAIRecord()) {
                mBindingView.btnDeleteAudioIso.visibility = View.VISIBLE
                mBindingView.btnUpdateAudioIso.visibility = View.VISIBLE
                mBindingView.btnUpdateAudioIso.isEnabled = !viewModel.isAudioIsoUpdateBlocked()
                return
            }
        }
        mBindingView.btnDeleteAudioIso.visibility = View.GONE
        mBindingView.btnUpdateAudioIso.visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PAI_RECORD) {
            // -1 is Activity.RESULT_OK. Any other result, including cancel, restores the previous
            // profile.
            if (resultCode == -1) {
                Logger2.e("SettingAudioFragment", "onActivityResult, save success")
                viewModel.onPAIRecordSaved()
            } else {
                viewModel.restoreAudioProfile()
            }
        }
    }

    companion object {

        private const val AUDIO_PROFILE_SELECTION_MODE_KEY = "audio_profile_selection_mode"

        private const val TAG = "SettingAudioFragment"

        /**
         * Shared request code for both recording screens, and the only code onActivityResult
         * handles.
         */
        const val REQUEST_CODE_PAI_RECORD: Int = 1025

        @JvmStatic
        fun showSettings(fragment: Fragment?) {
            if (fragment == null) {
                return
            }
            SimpleActivity.show(fragment, SettingAudioFragment::class.java.name, Bundle(), 0, 3, false, 0)
        }
    }
}
