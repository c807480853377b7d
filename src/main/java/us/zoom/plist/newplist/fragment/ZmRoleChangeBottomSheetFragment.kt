/*
 * Shows a bottom-sheet dialog in which the user confirms or cancels a set of permission options
 * for one meeting user, who is identified by a serialized user-key proto. The companion's show()
 * stores the dialog type and key bytes in the fragment arguments and adds the fragment by tag. The
 * instance then parses those arguments in onCreate, binds views and loads grant data through the
 * universal UI user-action API, turning its visible entries into adapter options. Confirm rebuilds
 * the grant proto from the adapter's current option states and hands it back, while cancel reports
 * a cancel for the same key. A companion-level flag shared by all instances blocks a second show
 * until cancel, dismiss or view destruction clears it.
 */
package us.zoom.plist.newplist.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.events.TipEvent
import us.zoom.component.businessline.meeting.layout.common.data.TipData
import us.zoom.component.businessline.meeting.layout.common.data.MeetingTipsID
import us.zoom.component.businessline.meeting.layout.common.data.MeetingTipsPosition
import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import us.zoom.component.sdk.meetingsdk.api.user.getUser
import us.zoom.core.helper.Logger2
import us.zoom.libtools.fragmentmanager.startSafeTransaction
import us.zoom.plist.PrismVariation
import us.zoom.plist.newplist.adapter.OptionsAdapter
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialogFragment
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.recyclerview.ZMPrismRecyclerView
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.FragmentBottomSheetChangeHostBinding
import java.util.concurrent.atomic.AtomicBoolean

class ZmRoleChangeBottomSheetFragment : ZMPrismBottomSheetDialogFragment() {

    companion object {
        private const val TAG = "ZmRoleChangeBottomSheetFragment"
        private const val KEY_DIALOG_TYPE = "arg_dialog_type"
        private const val KEY_USER_KEY = "arg_user_key"
        /**
         * Shared by every instance and every dialogType, so only one sheet can be open at a time;
         * it is set in show() and reset by clearShowingState().
         */
        private val isShowing = AtomicBoolean(false)

        @JvmStatic
        fun dismiss(fm: FragmentManager, dialogType: Int) {
            // 通过 TAG 关闭对应实例
            val tag = buildTag(dialogType)
            // The lookup uses the same tag format as show(), so a sheet shown with another
            // dialogType is never found here.
            val fragment = fm.findFragmentByTag(tag)
            if (fragment is ZmRoleChangeBottomSheetFragment) {
                // 二次确认 dialogType 匹配
                val argType = fragment.arguments?.getInt(KEY_DIALOG_TYPE)
                // Null arguments make argType null, which never equals an Int, so such a fragment
                // is left open.
                if (argType == dialogType) {
                    fragment.dismiss()
                }
            }
        }
        @JvmStatic
        fun show(
            fm: FragmentManager,
            dialogType: Int,
            userKey: ByteArray
        ) {
            // 原子性检查状态标志
            if (isShowing.get()) {
                Logger2.info(TAG, "[show()]: fragment is already showing.")
                return
            }
            // Only one caller can flip the flag from false to true, so two racing show() calls
            // cannot both add a sheet.
            if (!isShowing.compareAndSet(false, true)) {
                Logger2.info(TAG,"[show()]: another instance is showing.")
                return
            }
            val tag = buildTag(dialogType)
            val fragment = ZmRoleChangeBottomSheetFragment().apply {
                // Values go into arguments rather than fields so initArgs() can read them back in
                // onCreate, including after the fragment is recreated.
                arguments = Bundle().apply {
                    putInt(KEY_DIALOG_TYPE, dialogType)
                    putByteArray(KEY_USER_KEY, userKey)
                    Logger2.info(TAG, "[show()]: dialogType: $dialogType, userKey: $userKey")
                }
            }
            fm.startSafeTransaction {
                setReorderingAllowed(true)
                // Added with a tag and no container, which is how a dialog fragment is attached;
                // dismiss() relies on this tag.
                add(fragment, tag)
                setAddToBackStack(false)
            }
        }

        @JvmStatic
        fun buildTag(dialogType: Int): String {
            // Example: dialogType 2 yields "ZmRoleChangeBottomSheetFragment_2".
            return ZmRoleChangeBottomSheetFragment::class.java.simpleName + "_" + dialogType
        }
    }


    // RecyclerView 相关
    private var optionsRecyclerView: ZMPrismRecyclerView? = null
    private var adapter: OptionsAdapter? = null

    // UI 控件
    private var cancelButton: ZMPrismButton? = null
    private var confirmButton: ZMPrismButton? = null
    private var titleView: ZMPrismTextView? = null
    private var contentView: ZMPrismTextView? = null
    // 信息
    private var binding: FragmentBottomSheetChangeHostBinding? = null
    /**
     * Holds only visible options in ascending id order; loadDataFromUui() replaces the list rather
     * than mutating it.
     */
    private var options = mutableListOf<PrismVariation>()

    /**
     * Stays 0 when arguments are missing, and 0 maps to empty title and content text.
     */
    private var dialogType: Int = 0
    /**
     * When this is null, loading, cancel and confirm all do nothing.
     */
    private var userKey: ConfAppProtos.UuiConfUserKeyProto? = null
    /**
     * Last data fetched in loadDataFromUui(); submitGrant() copies canGrant and webSettingUrl from
     * it and skips the confirm call while it is null.
     */
    private var grantCoOwnerData: ConfAppProtos.UuiGrantCoOwnerDataProto? = null
    /**
     * Filled in by loadDataFromUui() and inserted into the title and content format strings.
     */
    private var userName: String = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists so that dialogType and userKey are ready when
        // onViewCreated() loads data.
        initArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBottomSheetChangeHostBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Dims the content behind the sheet to 30% each time the fragment starts.
        setupDialogWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews() must come first, because initData() writes to titleView and contentView and
        // attaches the adapter to optionsRecyclerView; in the other order those nullable
        // references would be null and the writes skipped.
        bindViews()
        bindClickListeners()
        initData()
    }
    private fun setupOptions() {
        initAdapter()
    }

    private fun initAdapter() {
        // The adapter receives the list current at this moment; since options is later reassigned,
        // refreshOptions() must pass the new list again.
        adapter = OptionsAdapter().apply {
            // 将选项数据传递给适配器
            setOptions(options)
        }
        // 处理不可选项的点击事件
        adapter?.setOnOptionClickListener { _, isSelectable, _ ->
            if (!isSelectable) {
                MeetingComponent.eventBus.emitTipEventInScope(MeetingComponent.mainScope, TipEvent.Add(TipData.Alert(
                    MeetingTipsID.TIP_COHOST_NEW_ABILITIES_ERROR.name,
                    getString(R.string.zm_role_change_bottom_sheet_error_setting_locked_933409),
                    position = MeetingTipsPosition.TOP
                )))
            }
        }
        optionsRecyclerView?.adapter = adapter
    }
    private fun bindViews() {
        binding?.apply {
            optionsRecyclerView = rvOptions
            cancelButton = btnCancel
            confirmButton = btnConfirm
            titleView = tvTitle
            contentView = tvContent
        }
    }

    private fun bindClickListeners() {
        cancelButton?.setOnClickListener {
            // 取消授权
            cancelGrant()
        }
        confirmButton?.setOnClickListener {
            // 确定授权
            submitGrant()
        }
    }

    /**
     * The fragment does not dismiss itself here; closing is left to the code that handles the
     * cancel call.
     */
    private fun cancelGrant() {
        val userKeyValue = userKey
        if (userKeyValue != null) {
            MeetingSdkHolder.getUniversalUi().getUserActionUI().cancelGrantCoOwner(dialogType, userKeyValue)
        }
    }

    private fun submitGrant() {
        val currentOptions = adapter?.getCurrentOptions()
        // Maps each option id to its current checked, visible and enabled state; if two items
        // share an id, the later one wins.
        val options = currentOptions?.associate { item ->
            item.id to ConfAppProtos.UuiGrantCoOwnerCheckboxStatusProto.newBuilder()
                .setIsChecked(item.isChecked)
                .setIsVisible(item.isVisible)
                .setIsEnabled(item.isEnabled)
                .build()
        }
        val builder = ConfAppProtos.UuiGrantCoOwnerDataProto.newBuilder()
        val userKeyValue = userKey
        val grantCoOwnerDataValue = grantCoOwnerData
        // Without earlier grant data the builder stays at defaults, and the confirm call below is
        // skipped anyway.
        if (grantCoOwnerDataValue != null) {
            builder
                .setCanGrant(grantCoOwnerDataValue.canGrant)
                .setWebSettingUrl(grantCoOwnerDataValue.webSettingUrl)
                .putAllStatusMap((options ?: emptyMap()).toSortedMap())
        }
        val newGrantCoOwnerData: ConfAppProtos.UuiGrantCoOwnerDataProto = builder.build()
        if (userKeyValue != null && grantCoOwnerDataValue != null) {
            MeetingSdkHolder.getUniversalUi().getUserActionUI().confirmGrantCoOwner(dialogType, userKeyValue, newGrantCoOwnerData)
        }
    }

    private fun setupDialogWindow() {
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.3f)
        }
    }


    /**
     * parseFrom throws on bytes that are not a valid user-key proto.
     */
    fun updateData(dialogType: Int, userKey: ByteArray) {
        val newUserKey = ConfAppProtos.UuiConfUserKeyProto.parseFrom(userKey)
        // Only the userID is compared; a key for a different user, or any key while userKey is
        // null, is only logged and the sheet keeps its data.
        if (newUserKey.userID == this.userKey?.userID) {
            this.dialogType = dialogType
            this.userKey = newUserKey
            Logger2.info(TAG, "[updateData()]: dialogType: $dialogType, userKey: ${newUserKey.userID}")
            // Reloading must come before refreshing, because the refresh reads the new options,
            // userName and dialogType.
            loadDataFromUui()
            // 刷新adapter
            refreshOptions()
        } else {
            Logger2.info(TAG, "[updateData()]: newUserKey.userID: ${newUserKey.userID}, this.userKey?.userID: ${this.userKey?.userID}")
        }
    }
    private fun refreshOptions() {
        updateTitleText()
        updateContentText()
        adapter?.let {
            it.setOptions(options)
        }
        // 如果 optionsRecyclerView 的 adapter 为空，则重新设置 adapter，否则刷新 adapter 数据
        optionsRecyclerView?.let {
            // Attaches the adapter if the list has none yet, otherwise redraws all rows.
            if (it.adapter == null) {
                it.adapter = adapter
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
    }
    private fun loadDataFromUui() {
        val newOptions = mutableListOf<PrismVariation>()
        // With no user key nothing is loaded, and options and grantCoOwnerData keep their previous
        // values.
        userKey?.let { userKey ->
            // 获取CheckBox状态
            val grantCoOwnerDialogData = MeetingSdkHolder.getUniversalUi().getUserActionUI().getGrantCoOwnerData(dialogType, userKey)
            grantCoOwnerData = grantCoOwnerDialogData
            Logger2.info(TAG, "[getDataFromUUI()], grantCoOwnerDialogData: $grantCoOwnerDialogData")
            val videoUser = MeetingSdkHolder.getUserController().getUser(userKey.confInstType, userKey.roomID, userKey.userID)
            // Falls back to an empty name when the display name is null.
            userName = MeetingSdkHolder.getUserController().getUser().getDisplayName(videoUser) ?: ""
            Logger2.info(TAG, "[getDataFromUUI()], userName: $userName")

            val statusMapCount = grantCoOwnerDialogData.statusMapMap.size
            // The count includes hidden entries, so a map holding only hidden entries still shows
            // the content text while the list stays empty.
            if (statusMapCount<=0) {
                // 状态Map为空,隐藏内容文本
                contentView?.visibility = View.GONE
            } else {
                contentView?.visibility = View.VISIBLE
            }
            Logger2.info(TAG, "[getDataFromUUI()], count: $statusMapCount")
            // 排序 statusMapMap 并按 key 升序
            val sortedStatusMap = grantCoOwnerDialogData.statusMapMap.toSortedMap()
            // index always equals newOptions.size, so each add at index appends to the end.
            var index = 0
            sortedStatusMap.forEach { (key, value) ->
                Logger2.info(TAG, "[getDataFromUUI()], key: $key, value.isChecked: ${value.isChecked}, ${value.isEnabled}, ${value.isVisible}")
                // 如果 CheckBox 不隐藏，存入数据源
                if (value.isVisible) {
                    newOptions.add(
                        index = index,
                        element = PrismVariation(
                            id = key,
                            label = getAbilityText(key),
                            isChecked = value.isChecked,
                            isEnabled = value.isEnabled,
                            isVisible = value.isVisible)
                    )
                    index++
                }
            }
            options = newOptions
        }
    }

    private fun initData() {
        // Loading runs first because the texts use userName and the adapter needs the fresh
        // options.
        loadDataFromUui()
        updateTitleText()
        updateContentText()
        setupOptions()
    }

    private fun updateTitleText() {
        titleView?.text = getTitleText()
    }

    private fun updateContentText() {
        contentView?.text = getContentText()
    }

    private fun getContentText(): String {
        // Types 2 and 3 share one content string; any other type gives empty text.
        return when (dialogType) {
            1 -> getString(R.string.zm_role_change_bottom_sheet_host_content_933409, userName)
            2 -> getString(R.string.zm_role_change_bottom_sheet_cohost_content_933409)
            3 -> getString(R.string.zm_role_change_bottom_sheet_cohost_content_933409)
            else -> ""
        }
    }

    private fun getTitleText(): String {
        return when (dialogType) {
            1 -> getString(R.string.zm_dlg_title_change_host_819649)
            2 -> getString(R.string.zm_role_change_bottom_sheet_cohost_title_933409, userName)
            3 -> getString(R.string.zm_role_change_bottom_sheet_modify_someone_permission_933409, userName)
            else -> ""
        }
    }

    /**
     * Option ids other than 1 and 2 get an empty label.
     */
    private fun getAbilityText(type: Int): String {
        return when (type) {
            1 -> getString(R.string.zm_meeting_summary_647125)
            2 -> getString(R.string.zm_role_change_bottom_sheet_cohost_abilities_meeting_cloud_recording_933409)
            else -> ""
        }
    }
    private fun clearShowingState() {
        // Called from onCancel, onDismiss and onDestroyView; setting false more than once is
        // harmless.
        isShowing.set(false)
    }

    private fun initArgs() {
        arguments?.apply {
            dialogType = this.getInt(KEY_DIALOG_TYPE)
            userKey = ConfAppProtos.UuiConfUserKeyProto.parseFrom(this.getByteArray(KEY_USER_KEY))

        }
        Logger2.info(TAG, "[initArgs()]: dialogType: $dialogType, userKey: ${userKey?.userID}")
    }

    /**
     * Cancelling by back press or an outside touch also clears the shared flag so that a later
     * show() can proceed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        clearShowingState()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clearShowingState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is gone so that it does not hold the destroyed view
        // hierarchy.
        binding = null
        clearShowingState()
    }
}
