/*
 * Builds the screen for composing and sending a fax: a sender number, a recipient field that holds
 * contacts as inline chips, an optional cover with a note, and a reorderable list of attachments.
 * Every edit goes to PBXFaxCreateViewModel, and the view updates again when its LiveData observers
 * fire. For example, picking a contact only calls addContact, and the chip appears later when
 * contactsData runs syncRecipientSpans. Typed recipient text drives a directory search list that
 * is overlaid on the form while it has results. Sending returns a draft id that the upload
 * progress and cancel paths use, and the upload callback closes the screen with a refresh result
 * for the caller.
 */
package us.zoom.zphone.zpbx.ui.efax

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.dialog.ConfirmAlertDialog
import com.belrozo.videobox.repository.other.ConsumableEvent
import com.belrozo.videobox.view.RecipientMovementMethod
import java.io.File
import java.lang.ref.WeakReference
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2 as Logger
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.AccessibilityUtils
import us.zoom.libtools.utils.ContentFileUtils
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.FileUtils
import us.zoom.libtools.utils.IntentUtils
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.module.api.IMainService
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.common.Icon
import us.zoom.prism.dialog.AlertDialog2
import us.zoom.prism.dialog.PrismDialogBuilder
import us.zoom.prism.dialog.PrismDialogInterface
import us.zoom.prism.indicators.ZMPrismProgressIndicatorView
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.menu.PrismMenuItem
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.recyclerview.ZMPrismLinearLayoutManager
import us.zoom.prism.text.ZMPrismEditText
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.uicommon.dialog.PermissionUnableAccessDialog
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.interfaces.OnPositiveClickListener
import us.zoom.uicommon.model.MenuItemModel
import us.zoom.uicommon.utils.FileSizeUtils
import us.zoom.uicommon.utils.ZmPermissionUIUtils
import us.zoom.uicommon.widget.ToastUtils
import us.zoom.uicommon.widget.view.ZMKeyboardDetector
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPbxFaxAddAttachmentDialogTitleViewBinding
import us.zoom.videomeetings.databinding.ZmPbxFaxCreateFaxFragmentBinding
import us.zoom.zimmsg.single.IMCallbackUIProvider
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.ptapp.callback.IMCallbackUI
import us.zoom.zmsg.view.SimpleContextMenuDialog
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.utils.pbx.PBXNumberUtils
import us.zoom.zphone.zpbx.efax.IPBXFaxEventSinkUI
import us.zoom.zphone.zpbx.efax.PBXFaxHelper
import us.zoom.zphone.zpbx.ui.PBXDirectorySearchListView
import us.zoom.zphone.zpbx.ui.efax.listener.DownloadItemPreviewListener
import us.zoom.zphone.zpbx.ui.efax.view.FaxCoverFragment
import us.zoom.zphone.zpbx.ui.sms.PBXContactSelectionListener
import us.zoom.zphone.zpbx.ui.sms.PBXMessageContact
import us.zoom.zphone.zpbx.ui.sms.RecipientItem

class PBXFaxCreateFragment : ZMDialogFragment(), View.OnClickListener, PBXContactSelectionListener,
    SimpleActivity.FragmentCallback {

    companion object {
        private const val TAG = "PBXFaxCreateFragment"

        /**
         * Request code for the storage permission prompt; onPermissionsResult acts only on results
         * carrying this value.
         */
        private const val PERMISSION_REQUEST_CODE: Int = 100

        private const val DRAFT_ID_ARG = "arg_draft_id"

        /**
         * Launches the fragment that lets the user create a new fax.
         */
        @JvmStatic
        fun launch(fragment: Fragment, requestCode : Int) {
            // Same as launchWithDraft with no draft, so the arguments bundle is empty and the view
            // model receives a null draft id.
            launchWithDraft(fragment, requestCode, null)
        }

        @JvmStatic
        fun launchWithDraft(fragment: Fragment, requestCode: Int, draftId: String?) {
            // The draft id is stored only when it is non-empty, so null and "" both open a blank
            // fax.
            val args = Bundle()
            if (!draftId.isNullOrEmpty()) {
                args.putString(DRAFT_ID_ARG, draftId)
            }
            SimpleActivity.show(fragment, PBXFaxCreateFragment::class.java.name, args, requestCode)
        }
    }

    /**
     * Menu entry for the add-attachment sheet; its label is resolved from the action code when the
     * item is created.
     */
    class MenuItem2(action: Int) : MenuItemModel(action, null, true) {

        init {
            setLabel(getLabel(action))
        }

        companion object {
            const val ACTION_LOCAL_FILE: Int = 0
            const val ACTION_TAKE_PHOTO: Int = 1
        }

        /**
         * Returns null when the action is unknown or there is no application context, so the item
         * then has no label.
         */
        private fun getLabel(action: Int): String? {
            when (action) {
                ACTION_LOCAL_FILE -> ZmBaseApplication.getAppContext()?.let { return it.getString(R.string.zm_pbx_fax_new_fax_local_file_866916) }
                ACTION_TAKE_PHOTO -> ZmBaseApplication.getAppContext()?.let { return it.getString(R.string.zm_pbx_fax_new_fax_take_photo_866916) }
                else -> {}
            }
            return null
        }
    }

    /**
     * Lets attachments be reordered by vertical drags only; swiping is disabled and long press
     * does not start a drag, so drags begin only through the adapter's start-drag listener.
     */
    inner class DragCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        override fun isLongPressDragEnabled(): Boolean = false

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The return value tells ItemTouchHelper whether the move was accepted;
            // onAttachmentMoved refuses it when there are fewer than two attachments.
            return onAttachmentMoved(viewHolder, target)
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Swiping is disabled
        }
    }

    private lateinit var rootView: ZMPrismConstraintLayout
    private lateinit var contentView: ZMPrismConstraintLayout
    private lateinit var scrollView: NestedScrollView
    private lateinit var btnCancel: ZMPrismButton
    private lateinit var btnSend: ZMPrismButton
    private lateinit var btnClose: ZMPrismButton
    private lateinit var btnMore: ZMPrismButton
    private lateinit var tvSelectMyNumber: TextView
    private lateinit var edtTo: EditText
    private lateinit var btnAddAttachment: View
    private lateinit var tvAddAttachment: ZMPrismTextView
    private lateinit var rvAttachments: RecyclerView
    private lateinit var gpAddAttachmentsNormal: Group
    private lateinit var gpAddAttachmentsList: Group
    private lateinit var keyboardDetector: ZMKeyboardDetector
    private lateinit var btnEdit: Button
    private lateinit var optionMyNumber: View
    private lateinit var optionCover: View
    private lateinit var tvSelectCover: ZMPrismTextView
    private lateinit var optionNotes: View
    private lateinit var etEnterNote: ZMPrismEditText
    private lateinit var optionAddAttachment: View
    private lateinit var dividerTo: View
    private lateinit var dividerAttachment: View
    private lateinit var labelTo: TextView
    private lateinit var layoutUploading: ZMPrismLinearLayout
    private lateinit var progressBar: ZMPrismProgressIndicatorView

    /**
     * Nullable because onDestroyView clears it; every use goes through a null check.
     */
    private var directoryListView: PBXDirectorySearchListView? = null

    private lateinit var attachmentAdapter: FaxAttachmentAdapter

    internal val viewModel: PBXFaxCreateViewModel by viewModels()
    private var numberSelectDialog: PBXFaxNumberSelectDialog? = null
    private var failureDialog: AlertDialog2? = null

    /**
     * Held weakly so a closed attachment menu is not kept alive; dismissContextMenu closes the
     * previous one before a new one opens.
     */
    private var contextMenuRef: WeakReference<SimpleContextMenuDialog>? = null
    /**
     * True while the directory list is attached to the window; the touch listeners on the scroll
     * view and attachment list return it to consume touches behind the overlay.
     */
    private var touchBlocked = false
    /**
     * Id returned by viewModel.sendFax; confirmCancelUpload needs it to cancel the upload in
     * progress.
     */
    private var draftId: String? = null

    /**
     * Forwards local contact search results to the directory list, and ignores them once the
     * fragment is no longer added.
     */
    private val imCallbackListener: IMCallbackUI.IIMCallbackUIListener =
    object : IMCallbackUI.SimpleIMCallbackUIListener() {
        override fun Indicate_LocalSearchContactResponse(
            reqID: String?,
            contacts: List<String>
        ) {
            if (!isAdded) return
            directoryListView?.onLocalSearchContactResponse(reqID, contacts)
        }
    }

    private val etEnterNoteWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            //Do Nothing
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Do nothing
        }

        // Sends every edit of the note to the view model, including text set by handleNoteEvent.
        override fun afterTextChanged(s: Editable?) {
            viewModel.setNote(s.toString())
        }
    }

    private val faxEventListener = object : DownloadItemPreviewListener {
        // The ratio is used directly as the progress value; the other figures are only logged.
        override fun onFileTransferProgress(draftId: String, ratio: Int, completeSize: Int, bitStreamSpeed: Int) {
            progressBar.setProgress(ratio)
            Logger.info(
                TAG,
                "[OnFileTransferProgress] ratio: $ratio, completeSize: $completeSize, bitPerSecond: $bitStreamSpeed"
            )
        }

        // Runs for both success and failure: either way a toast is shown, the activity result asks
        // the caller to refresh its list, and the screen closes.
        override fun onFileTransferUploaded(draftId: String?, status: Boolean) {
            if (status) {
                Logger.info(TAG, "[OnFileTransferUploaded] draftId: $draftId, upload success")
                ToastUtils.showToast(getString(R.string.zm_pbx_fax_notification_sending_fax_914484))
            } else {
                Logger.info(TAG, "[OnFileTransferUploaded] draftId: $draftId, upload failed")
                ToastUtils.showToast(getString(R.string.zm_pbx_fax_notification_upload_failed_914484))
            }

            val activity = getActivity()
            if (activity != null) {
                val selectData = Intent()
                selectData.putExtra("arg_refresh_list", true)
                activity.setResult(Activity.RESULT_OK, selectData)
            }

            finishFragment(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ZmPbxFaxCreateFaxFragmentBinding.inflate(inflater, container, false)
        rootView = binding.root
        contentView = binding.content
        scrollView = binding.scrollView
        btnCancel = binding.btnCancel
        btnSend = binding.btnSend
        btnClose = binding.btnClose
        btnMore = binding.btnMore
        tvSelectMyNumber = binding.tvSelectMyNumber
        edtTo = binding.edtTo
        btnAddAttachment = binding.btnAddAttachment
        tvAddAttachment = binding.tvAddAttachment
        rvAttachments = binding.rvAttachments
        gpAddAttachmentsNormal = binding.gpAddAttachmentsNormal
        gpAddAttachmentsList = binding.gpAddAttachmentsList
        directoryListView = binding.directoryListView
        keyboardDetector = binding.keyboardDetector
        btnEdit = binding.btnEdit
        optionMyNumber = binding.optionMyNumber
        optionCover = binding.optionCover
        tvSelectCover = binding.tvSelectCover
        optionNotes = binding.optionNotes
        etEnterNote = binding.etEnterNote
        optionAddAttachment = binding.optionAddAttachment
        dividerTo = binding.dividerTo
        dividerAttachment = binding.dividerAttachment
        labelTo = binding.labelTo
        layoutUploading = binding.layoutUploading
        progressBar = binding.progressBar
        // Replaces the list view read from the binding with a new instance that is not in the
        // layout; hideDirectoryList adds it to rootView when results should show.
        directoryListView = PBXDirectorySearchListView(requireContext()).apply {
            divider = ColorDrawable(resources.getColor(R.color.zm_transparent, null))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnCancel.setOnClickListener(this)
        btnSend.setOnClickListener(this)
        btnClose.setOnClickListener(this)
        btnMore.setOnClickListener(this)
        btnAddAttachment.setOnClickListener(this)
        btnEdit.setOnClickListener(this)
        optionMyNumber.setOnClickListener(this)
        optionCover.setOnClickListener(this)
        etEnterNote.addTextChangedListener(etEnterNoteWatcher)
        optionAddAttachment.setOnClickListener(this)
        // Starts with the note row, the cancel-upload button and the progress row hidden;
        // handleCoverEvent and sendFax show them later.
        optionNotes.visibility = View.GONE
        btnCancel.visibility = View.GONE
        layoutUploading.visibility = View.GONE

        ViewCompat.setScrollIndicators(scrollView, ViewCompat.SCROLL_INDICATOR_TOP)
        setupTouchListeners()
        initAttachmentRecyclerView()
        initRecipientField()
        registerListeners()
        initViewModel()
        // The setup calls below depend on every lateinit view assigned in onCreateView, so they
        // must run after it.
        setupAccessibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the sender dialog, detaches the global fax and IM listeners, and removes the
        // overlay so none of them still refer to the destroyed view.
        dismissSenderDialog()
        unregisterListeners()
        removeDirectoryList()
        directoryListView = null
    }

    override fun onSearchRequested(): Boolean = false

    /**
     * The keyboard changes rootView's height, so the overlay height is recomputed on open and on
     * close.
     */
    override fun onKeyboardOpen() {
        resizeDirectoryList()
    }

    override fun onKeyboardClosed() {
        resizeDirectoryList()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is not handled here; it is pushed as an event to the event task manager.
        getEventTaskManager()?.push("PBXFaxNewFaxFragment", PermissionResultEvent(requestCode, permissions, grantResults))
    }

    override fun onTipLayerTouched(): Boolean = false

    override fun onResume() {
        super.onResume()
        directoryListView?.resume()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> confirmCancelUpload()
            R.id.btnSend -> sendFax()
            R.id.btnClose -> finishFragment(true)
            R.id.btnMore -> showMoreMenu()
            R.id.optionMyNumber -> openSenderNumberPicker()
            R.id.optionCover -> openCoverSelector()
            R.id.btnAddAttachment, R.id.optionAddAttachment -> onAddAttachment()
            R.id.btnEdit -> toggleAttachmentEdit()
        }
    }

    /**
     * After a contact is chosen elsewhere, focus returns to the recipient field, and the keyboard
     * opens 300 ms later if it is still closed.
     */
    override fun onContactSelectionChanged(messageContact: PBXMessageContact, isSelected: Boolean) {
        updateContactSelection(messageContact, isSelected)
        edtTo.requestFocus()
        edtTo.postDelayed({ showKeyboardIfClosed() }, 300)
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only while the directory overlay is shown: typed text is committed as a
        // recipient and the overlay is removed instead of leaving the screen.
        return directoryListView?.let {
            if (it.isShown) {
                commitRecipientAndHide()
                true
            } else {
                false
            }
        } ?: false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val intent = data ?: return
        // 1010 is the request code pickPdfDocument uses. The file count is checked again here, and
        // duplicate or unsupported files produce a null item, so nothing is added.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            if (!viewModel.isValidFileCount()) {
                return
            }
            getUniqueAttachmentItemFromUri(intent.data)?.let { item ->
                viewModel.addAttachment(item)
                viewModel.faxId = viewModel.faxId
            }
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            viewModel.faxId = intent.getStringExtra("arg_select_cover_id")
        }
    }

    private fun showKeyboardIfClosed() {
        if (!keyboardDetector.isKeyboardOpen()) {
            KeyboardUtils.openSoftKeyboard(activity, edtTo)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListeners() {
        // The touch blocking and item handling are installed only when the directory list exists.
        directoryListView?.let { listView ->
            scrollView.setOnTouchListener { _, _ -> touchBlocked }
            rvAttachments.setOnTouchListener { _, _ -> touchBlocked }

            listView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    touchBlocked = true
                }

                override fun onViewDetachedFromWindow(v: View) {
                    touchBlocked = false
                }
            })

            listView.setFilterType(2)
            // Only buddy entries respond to a tap. If the tapped row carries a number string in
            // its tag, that number becomes a recipient at once; otherwise the buddy goes to the
            // main service's phone label action sheet.
            listView.setOnItemClickListener { _, view, position, _ ->
                val dataItem = listView.getDataItem(position)
                if (dataItem is ZmBuddyMetaInfo) {
                    val contactIsSaved = if (dataItem.contact == null) {
                        "unsaved_contact"
                    } else {
                        "saved_contact"
                    }
                    CmmSIPCallManager.getInstance()
                        .trackEvent(55, 5, 0, 42, 6, contactIsSaved)

                    val number = view.tag as? String
                    if (!number.isNullOrEmpty()) {
                        updateContactSelection(PBXMessageContact(number, dataItem), true)
                    } else {
                        val svc = ServiceBridge.getInstance().getService(IMainService::class.java)
                        svc?.showPhoneLabelActionSheetFragment(getFragmentManagerByType(2), dataItem, true)
                    }
                }
            }
        }
    }

    private fun initRecipientField() {
        // Multi-line raw input lets chips wrap, while IME_ACTION_DONE keeps a Done key that
        // onEditorAction turns into a commit.
        edtTo.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        edtTo.imeOptions = EditorInfo.IME_ACTION_DONE
        edtTo.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val nodeInfo = AccessibilityNodeInfoCompat.wrap(info)
                // Screen readers hear the "To" label with its count, followed by the field text.
                nodeInfo.text = "${labelTo.text}, ${nodeInfo.text}"
            }
        }
        edtTo.movementMethod = RecipientMovementMethod.getInstance()

        edtTo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Only deletions or shrinking replacements (after < count) can remove chip text.
                // The range checked is the part being removed. Example: a backspace at index 5
                // gives start 5, count 1, after 0, so spans in [5, 6) are dropped from the model.
                if (after < count && edtTo.text != null) {
                    val spans = edtTo.text.getSpans(
                        after + start, start + count, RecipientSpan::class.java
                    )
                    if (spans.isNotEmpty()) {
                        // Recipients whose chips are being deleted are removed from the model
                        edtTo.post { spans.forEach { viewModel.removeContact(it.getContact()) } }
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Posted for the same reason; reorderRecipientSpans replaces the whole text, which
                // must not happen inside the watcher callback.
                edtTo.post { reorderRecipientSpans() }
            }
        })

        edtTo.setOnFocusChangeListener { v, hasFocus ->
            onEditFocusChanged(this, v, hasFocus)
        }
        edtTo.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(this, v, actionId, event)
        }
    }

    /**
     * Losing focus commits the typed text only when the directory list is missing or has no
     * results, so a search the user can still pick from is kept.
     */
    private fun onEditFocusChanged(f: PBXFaxCreateFragment, v: View, hasFocus: Boolean) {
        val activity = f.activity
        if (activity != null && !activity.isFinishing && !hasFocus) {
            val dirCheck = f.directoryListView
            if (dirCheck == null || !dirCheck.hasResult()) {
                f.commitRecipientAndHide()
            }
        }
    }

    /**
     * Done commits and returns false so the editor's default handling still runs; any other
     * key-down event commits and is consumed.
     */
    private fun onEditorAction(f: PBXFaxCreateFragment, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            f.commitRecipientAndHide()
        } else if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            f.commitRecipientAndHide()
            return true
        }
        return false
    }

    private fun initAttachmentRecyclerView() {
        val ctx = requireContext()
        // Removing or tapping an attachment goes through the view model or the preview screen; the
        // adapter only reports the event.
        attachmentAdapter = FaxAttachmentAdapter(ctx).apply {
            setOnItemRemoveListener { removeAttachment(it) }
            setOnItemClickListener { previewAttachment(it) }
        }

        rvAttachments.adapter = attachmentAdapter
        val layoutManager = ZMPrismLinearLayoutManager(ctx)
        rvAttachments.layoutManager = layoutManager
        layoutManager.accessibilityDelegate =
            ZMPrismLinearLayoutManager.AccessibilityInfoProvider(layoutManager, attachmentAdapter)
        rvAttachments.addItemDecoration(AttachmentItemDecoration(ctx))
        // Animations are off, so the full refreshes from onAttachmentsChanged and the drag moves
        // redraw at once.
        rvAttachments.itemAnimator = null

        val touchHelper = ItemTouchHelper(DragCallback())
        touchHelper.attachToRecyclerView(rvAttachments)
        attachmentAdapter.setOnStartDragListener { touchHelper.startDrag(it) }
    }

    private fun setupAccessibility() {
        optionCover.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val nodeInfo = AccessibilityNodeInfoCompat.wrap(info)
                nodeInfo.text = "${getString(R.string.zm_pbx_fax_new_fax_fax_cover_914687)}, ${tvSelectCover.text}"
            }
        }
        etEnterNote.hint = "${getString(R.string.zm_pbx_fax_new_fax_enter_note_914687)} (${getString(R.string.zm_emergency_call_hint_optional_475046)})"
        btnEdit.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val nodeInfo = AccessibilityNodeInfoCompat.wrap(info)
                // The description follows the edit mode at the moment it is read, so it matches
                // the Edit/Done text that setEditMode sets.
                nodeInfo.text = if (attachmentAdapter.isEditMode()) {
                    getString(R.string.zm_btn_done)
                } else {
                    "${getString(R.string.zm_btn_edit)} ${getString(R.string.zm_pbx_fax_new_fax_attachments_644913)}"
                }
            }
        }
        tvAddAttachment.contentDescription = getString(R.string.zm_pbx_fax_new_fax_add_attachment_644913)
        btnAddAttachment.contentDescription = getString(R.string.zm_pbx_fax_new_fax_add_attachment_644913)
    }

    private fun initViewModel() {
        // Each LiveData drives one piece of the UI. The one-shot ConsumableEvent streams are read
        // with getContentIfNotHandled, so they act only once even when redelivered.
        viewModel.selectedRecipient.observe(viewLifecycleOwner) { onSenderNumberSelected(it) }
        viewModel.draftIdEvent.observe(viewLifecycleOwner) { handleCoverEvent(it) }
        viewModel.noteEvent.observe(viewLifecycleOwner) { handleNoteEvent(it) }
        viewModel.filterTrigger.observe(viewLifecycleOwner) { handleFilterEvent(it) }
        viewModel.validationError.observe(viewLifecycleOwner) { handleFailureEvent(it) }
        viewModel.saveDraftError.observe(viewLifecycleOwner) { handleFailureEvent(it) }
        viewModel.contactsData.observe(viewLifecycleOwner) { syncRecipientSpans(it) }
        viewModel.attachmentsData.observe(viewLifecycleOwner) { onAttachmentsChanged(it) }
        viewModel.saveDraftSuccess.observe(viewLifecycleOwner) { handleSendResultEvent(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { handleRefreshEvent(it) }
        viewModel.callEvent.observe(viewLifecycleOwner) { handleCallEvent(it) }

        // Loading runs after the observers are registered, and the draft id from the launch
        // arguments is passed last; it is null when no draft was given.
        viewModel.loadRecipients()
        viewModel.updateSelectedRecipient()
        viewModel.draftId = arguments?.getString(DRAFT_ID_ARG)
    }

    private fun openSenderNumberPicker() {
        val items = viewModel.recipients
        // With no sender numbers the picker does not open at all.
        if (items.isEmpty()) return
        showSenderNumberDialog(items)
    }

    private fun openCoverSelector() {
        FaxCoverFragment.show(this, viewModel.faxId)
    }

    private fun confirmCancelUpload() {
        val title = getString(R.string.zm_pbx_fax_create_cancel_upload_914484)
        val message = getString(R.string.zm_pbx_fax_create_cancel_dialog_content_914484)
        val positive = getString(R.string.zm_btn_yes)
        val negative = getString(R.string.zm_btn_no)

        // Yes cancels the upload for the stored draft id, when there is one, and restores the
        // compose buttons whatever cancelUpload returns; No leaves the upload running.
        ConfirmAlertDialog.show(requireContext(), title, message, positive, negative, object : OnPositiveClickListener {
            override fun onPositiveClick() {
                draftId?.let { id ->
                    if (PBXFaxHelper.cancelUpload(id)) {
                        Logger.info(TAG, "[onClickCancel] cancelUpload success, draftId: $id")
                    } else {
                        Logger.info(TAG, "[onClickCancel] cancelUpload failed")
                    }
                }

                btnCancel.visibility = View.GONE
                layoutUploading.visibility = View.GONE
                btnClose.visibility = View.VISIBLE
                btnSend.visibility = View.VISIBLE
                btnMore.visibility = View.VISIBLE
            }
        })
    }

    private fun sendFax() {
        // A null id means the view model did not start a send, and the screen keeps its compose
        // state; otherwise it switches to the upload state until faxEventListener closes it.
        draftId = viewModel.sendFax()

        Logger.info(TAG, "[onClickSend] sendFax draftId: $draftId")
        if (draftId == null) return

        btnCancel.visibility = View.VISIBLE
        layoutUploading.visibility = View.VISIBLE
        btnClose.visibility = View.GONE
        btnSend.visibility = View.GONE
        btnMore.visibility = View.GONE
        layoutUploading.announceForAccessibility(
            getString(R.string.zm_pbx_fax_create_uploading_914484)
        )
    }

    private fun showMoreMenu() {
        if (!isAdded) return

        PrismMenu.show(requireContext(), btnMore) {
            setGravity(Gravity.END)
            val buttonItem = PrismMenuItem(getString(R.string.zm_pbx_fax_new_fax_save_as_draft_866916))
            buttonItem.icon = Icon(R.drawable.zm_pbx_fax_draft_icon)
            val itemConfig = buttonItem.config
            // Saving a draft is enabled once any one of recipients, attachments or a sender number
            // exists, a looser test than updateSendButton's, which needs all three.
            val isEnabled = viewModel.contactsData.value?.isNotEmpty() == true ||
                viewModel.attachmentsData.value?.isNotEmpty() == true ||
                viewModel.selectedRecipient.value != null
            itemConfig.isEnabled = isEnabled
            setItems(listOf(buttonItem))
            setOnMenuItemClickListener { item ->
                if (item === buttonItem) {
                    viewModel.saveDraft()
                }
            }
        }
    }

    private fun onAddAttachment() {
        showAttachmentMenu()
    }

    private fun createAttachmentMenuView(): View {
        val titleBinding = ZmPbxFaxAddAttachmentDialogTitleViewBinding.inflate(layoutInflater)
        // Shows the view model's file-count and total-size limits, with the size formatted as
        // readable text.
        titleBinding.tvSubtitle.text = getString(
            R.string.zm_pbx_fax_new_fax_select_prompt_msg_644913,
            viewModel.getMaxFileCount().toString(),
            FileSizeUtils.toFileSizeString(context, viewModel.getMaxTotalFileSize())
        )
        return titleBinding.root
    }

    private fun resolveMenuLabelAction(item: MenuItem2) {
        // Only the local file action has a handler; any other action does nothing.
        when (item.action) {
            MenuItem2.ACTION_LOCAL_FILE -> addLocalFile()
        }
    }

    private fun addLocalFile() {
        if (checkStoragePermission()) {
            launchFilePicker()
        }
    }

    private fun pickPdfDocument() {
        // ACTION_OPEN_DOCUMENT with the openable category limits the picker to PDFs that can be
        // streamed, and its result comes back to onActivityResult under request code 1010.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
        }
        IntentUtils.startActivityForResult(this, intent, 1010)
    }

    private fun registerListeners() {
        IPBXFaxEventSinkUI.getInstance().addListener(faxEventListener)
        IMCallbackUIProvider.getInstance().addListener(imCallbackListener)
    }

    private fun unregisterListeners() {
        IPBXFaxEventSinkUI.getInstance().removeListener(faxEventListener)
        IMCallbackUIProvider.getInstance().removeListener(imCallbackListener)
    }

    /**
     * Keeps the overlay filling the space from just below dividerTo to the bottom of rootView.
     * Example: root at screen y 100, divider at y 400 and 2 px tall gives topY 302; a root 1800 px
     * tall gives a list 1498 px tall.
     */
    private fun resizeDirectoryList() {
        val dirList = directoryListView ?: return
        if (!dirList.isShown) return

        // Posted so the screen positions are read after the layout pass that follows the keyboard
        // change.
        dirList.post {
            val rootPos = IntArray(2)
            val dividerPos = IntArray(2)
            rootView.getLocationOnScreen(rootPos)
            dividerTo.getLocationOnScreen(dividerPos)

            val topY = dividerPos[1] - rootPos[1] + dividerTo.height
            val params = dirList.layoutParams
            params.height = rootView.height - topY
            dirList.layoutParams = params
        }
    }

    // Adds the directory list below the recipient field and hides the other options
    private fun hideDirectoryList() {
        val dirList = directoryListView ?: return
        // Returns early when the list is already shown, so it is never added to rootView twice.
        if (dirList.isShown) return

        val rootPos = IntArray(2)
        val dividerPos = IntArray(2)
        rootView.getLocationOnScreen(rootPos)
        dividerTo.getLocationOnScreen(dividerPos)

        val topY = dividerPos[1] - rootPos[1] + dividerTo.height
        val heightVal = rootView.height - topY

        // Constrained to the parent top with topY as its margin, so the list starts just below
        // dividerTo and covers the rest of the form; the height uses the same arithmetic as
        // resizeDirectoryList.
        val dirParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            heightVal
        )
        dirParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        dirParams.topMargin = topY
        rootView.addView(dirList, dirParams)

        optionMyNumber.visibility = View.GONE
        optionCover.visibility = View.GONE
        optionAddAttachment.visibility = View.GONE
    }

    private fun removeDirectoryList() {
        val dirList = directoryListView ?: return
        // isShown is false once the list is detached, so calling this again does nothing and the
        // option rows are not toggled twice.
        if (!dirList.isShown) return

        rootView.removeView(dirList)
        optionMyNumber.visibility = View.VISIBLE
        optionCover.visibility = View.VISIBLE
        optionAddAttachment.visibility = View.VISIBLE
    }

    private fun dismissSenderDialog() {
        // Dismisses the dialog only while it is showing, but always drops the reference.
        numberSelectDialog?.takeIf { it.isShowing }?.dismiss()
        numberSelectDialog = null
    }

    private fun toggleAttachmentEdit() {
        setEditMode(!attachmentAdapter.isEditMode())
    }

    /**
     * The button text is read back from the adapter's state rather than from the argument, so the
     * two cannot disagree.
     */
    private fun setEditMode(isEditMode: Boolean) {
        attachmentAdapter.setEditMode(isEditMode)
        if (attachmentAdapter.isEditMode()) {
            btnEdit.setText(R.string.zm_btn_done)
        } else {
            btnEdit.setText(R.string.zm_btn_edit)
        }
    }

    private fun resetAttachmentEditMode() {
        setEditMode(false)
    }

    private fun commitRecipientAndHide() {
        removeDirectoryList()
        // The overlay goes first; commitTypedRecipient may then add a chip whose model update
        // calls syncRecipientSpans.
        commitTypedRecipient()
    }

    private fun commitTypedRecipient() {
        val typed = getTypedRecipientText()
        // Blank input is ignored; other text is trimmed and added as an unsaved contact.
        if (!StringUtils2.isEmptyOrNull(typed)) {
            updateContactSelection(PBXMessageContact(typed.trim()), true)
        }
    }

    /**
     * Typed text is whatever follows the end of the last span returned by getSpans. Example:
     * "Alice, 555" with one chip over "Alice, " gives "555". With no chips the whole text is
     * returned; with nothing after the last chip it is "".
     */
    private fun getTypedRecipientText(): String {
        val text = edtTo.text ?: return ""
        val spans = text.getSpans(0, text.length, RecipientSpan::class.java)
        return if (spans.isEmpty()) {
            text.toString()
        } else {
            val end = text.getSpanEnd(spans[spans.size - 1])
            if (end < text.length) {
                text.subSequence(end, text.length).toString()
            } else {
                ""
            }
        }
    }

    /**
     * Moves any loose text found before or between chips to after the last chip, so typed text
     * always sits at the end. Example: "A, xyB, " becomes "A, B, xy". For i = 1, the gap runs from
     * A's end at 3 to B's start at 5.
     */
    private fun reorderRecipientSpans() {
        val editable = edtTo.text ?: return
        val spans = StringUtils2.getSpans(editable, RecipientSpan::class.java)
        if (spans.isNullOrEmpty()) return

        var modified = false
        val builder = SpannableStringBuilder(editable)
        for (i in spans.indices) {
            val start = builder.getSpanStart(spans[i])
            // For the first chip the gap is measured from offset 0, so text typed before it is
            // moved as well.
            val end = if (i == 0) 0 else builder.getSpanEnd(spans[i - 1])
            if (start != end) {
                modified = true
                val content = builder.subSequence(end, start)
                builder.replace(end, start, "")
                val pos = builder.getSpanEnd(spans[spans.size - 1])
                // Chips use SPAN_EXCLUSIVE_EXCLUSIVE, so inserting at the last chip's end leaves
                // the moved text outside that chip.
                builder.replace(pos, pos, content)
            }
        }

        if (modified) {
            // The text and the caret change only when something was moved, so an unchanged field
            // is not reset.
            edtTo.text = builder
            edtTo.setSelection(builder.length)
        }
    }

    private fun syncRecipientSpans(receivers: List<PBXMessageContact>) {
        val editable = edtTo.text ?: return
        // The span snapshot is taken once and walked from last to first; offsets are read again
        // for each span before anything is deleted.
        val spans = editable.getSpans(0, editable.length, RecipientSpan::class.java).toList().reversed()
        for (span in spans) {
            // Numbers are compared with PBXNumberUtils.isSameNumber, so two formats of the same
            // number count as one recipient.
            val exists = receivers.any { PBXNumberUtils.isSameNumber(span.getContact().phoneNumber, it.phoneNumber) }
            if (!exists) {
                val start = editable.getSpanStart(span)
                val end = editable.getSpanEnd(span)
                // A span no longer attached to the text reports -1, and such a span is skipped.
                if (start < 0 || end < 0 || end < start) continue
                editable.delete(start, end)
                editable.removeSpan(span)
            }
        }

        // New chips are added only for contacts that matched no span in the snapshot taken before
        // the deletions.
        for (contact in receivers) {
            val exists = spans.any { PBXNumberUtils.isSameNumber(it.getContact().phoneNumber, contact.phoneNumber) }
            if (!exists) {
                addRecipientSpan(contact)
            }
        }

        updateRecipientLabel()
        updateSendButton()
    }

    private fun addRecipientSpan(contact: PBXMessageContact) {
        val ctx = context ?: return
        val editable = edtTo.text ?: return
        // A chip is still added for a number that is neither a valid phone number nor an
        // extension; it is built with isValid false and the invalid-format dialog is shown.
        val isValid = PBXNumberUtils.isValidPhoneNumber(contact.phoneNumber) ||
            PBXNumberUtils.isValidExtension(contact.phoneNumber)
        val span = RecipientSpan(ctx, contact, isValid)
        val name = contact.getScreenName(false)
        val width = DensityUtils.dpToPx(ctx, 150f)
        // The name is cut with an ellipsis to 150 dp in the field's paint, and ", " is appended;
        // the chip covers both.
        val displayText = TextUtils.ellipsize(name, edtTo.paint, width.toFloat(), TextUtils.TruncateAt.END).toString() + ", "

        val start = editable.length
        val end = start + displayText.length
        editable.append(displayText)
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the chip, which
        // getTypedRecipientText and reorderRecipientSpans depend on.
        editable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        edtTo.setSelection(end)
        edtTo.isCursorVisible = true

        if (!isValid) {
            val title = getString(R.string.zm_pbx_fax_new_invalid_format_title_866916)
            val msg = getString(R.string.zm_pbx_fax_new_invalid_format_msg_866916)
            showInfoDialog(title, msg)
        }
    }

    private fun showAttachmentMenu() {
        if (!isAdded) return
        dismissContextMenu()

        // Only the local file entry is offered.
        val menuItemAdapter = ShortcutPictureAdapter(context)
        menuItemAdapter.addAll(listOf(MenuItem2(MenuItem2.ACTION_LOCAL_FILE)))

        val menuHeader = createAttachmentMenuView()
        // context!! is reached only after the isAdded check above.
        val menu = SimpleContextMenuDialog.builder(context!!).setAdapter(menuItemAdapter) { _, position ->
            menuItemAdapter.getItem(position)?.let { menuItem ->
                resolveMenuLabelAction(menuItem)
            }
        }.setTitleView(menuHeader).build()

        menu.show(parentFragmentManager)
        contextMenuRef = WeakReference(menu)
    }

    private fun dismissContextMenu() {
        contextMenuRef?.get()?.dismiss()
    }

    private fun updateAttachmentViews() {
        val items = viewModel.attachmentsData.value
        val hasItems = !items.isNullOrEmpty()

        // An empty list shows the add-attachment empty state and its divider; once any attachment
        // exists, the list group replaces them.
        gpAddAttachmentsNormal.visibility = if (hasItems) View.GONE else View.VISIBLE
        dividerAttachment.visibility = if (hasItems) View.GONE else View.VISIBLE
        gpAddAttachmentsList.visibility = if (hasItems) View.VISIBLE else View.GONE

        if (hasItems) {
            // While attachments are listed, the option row stops handling clicks; it gets the
            // listener back when the list empties again.
            optionAddAttachment.setOnClickListener(null)
            optionAddAttachment.isClickable = false
        } else {
            optionAddAttachment.setOnClickListener(this)
        }
    }

    private fun updateDirectoryVisibility(filter: String?) {
        val dirList = directoryListView ?: return
        // The overlay is removed when the search has no results or the filter is blank, and
        // otherwise it is added if not already there.
        if (!dirList.hasResult() || StringUtils2.isEmptyOrBlank(filter)) {
            removeDirectoryList()
        } else {
            hideDirectoryList()
        }
    }

    private fun updateContactSelection(contact: PBXMessageContact, selected: Boolean) {
        val editable = edtTo.text ?: return
        val existingSpans = editable.getSpans(0, editable.length, RecipientSpan::class.java)
        // Finds an existing chip for the same number, using the same isSameNumber match as
        // syncRecipientSpans.
        val target = existingSpans.firstOrNull { PBXNumberUtils.isSameNumber(it.getContact().phoneNumber, contact.phoneNumber) }

        if (selected) {
            // A duplicate only shows an info dialog and returns, so the model is not changed.
            if (target != null) {
                val title = getString(R.string.zm_pbx_fax_new_duplicated_number_title_866916)
                val msg = getString(R.string.zm_pbx_fax_new_duplicated_number_msg_866916)
                showInfoDialog(title, msg)
                return
            }

            // The typed search text after the last chip is deleted before the contact is added,
            // and the overlay is removed with it; with no chips the whole field is cleared.
            if (existingSpans.size > 0) {
                val end = editable.getSpanEnd(existingSpans[existingSpans.size - 1])
                if (end < editable.length) {
                    editable.delete(end, editable.length)
                    removeDirectoryList()
                }
            } else {
                editable.clear()
            }
            // Only the model is changed here; the chip itself is added when contactsData runs
            // syncRecipientSpans.
            viewModel.addContact(contact)
        } else {
            viewModel.removeContact(contact)
        }
    }

    private fun updateSendButton() {
        val readyRecipients = !viewModel.contactsData.value.isNullOrEmpty()
        val hasFiles = !viewModel.attachmentsData.value.isNullOrEmpty()
        val senderSelected = viewModel.selectedRecipient.value != null
        // Send needs at least one recipient, at least one attachment and a selected sender number.
        btnSend.isEnabled = readyRecipients && hasFiles && senderSelected
    }

    private fun updateRecipientLabel() {
        // Formats the label with the current recipient count and the view model's limit; with no
        // data the count is 0.
        val numCount = viewModel.contactsData.value?.size ?: 0
        labelTo.text = getString(
            R.string.zm_pbx_fax_new_fax_to_866916,
            numCount,
            viewModel.getMaxRecipientCount()
        )
    }

    private fun onSenderNumberSelected(item: RecipientItem?) {
        // The send button is updated even when the selection is null, so clearing the sender
        // disables it.
        updateSendButton()
        if (item == null) return
        dismissSenderDialog()
        val label = item.label
        val number = item.subLabel
        // Example: label "Office" with sub-label "555" shows "Office (555)"; with no sub-label the
        // text is "Office " with a trailing space.
        val suffix = if (!number.isNullOrEmpty()) {
            String.format("(%s)", item.subLabel)
        } else {
            ""
        }
        val text = "$label $suffix"
        tvSelectMyNumber.text = text
        tvSelectMyNumber.contentDescription = getString(R.string.zm_pbx_fax_new_fax_my_number_866916) + ", " + text
    }

    private fun handleCoverEvent(event: ConsumableEvent<String?>) {
        val coverId = event.getContentIfNotHandled()
        // A missing id or an unknown cover resets to the "add a cover" state, hides the note row
        // and clears the note in the view model.
        if (coverId == null || PBXFaxHelper.getCover(coverId) == null) {
            optionNotes.visibility = View.GONE
            tvSelectCover.text = getString(R.string.zm_pbx_fax_new_fax_add_a_cover_914687)
            viewModel.setNote(null)
        } else {
            optionNotes.visibility = View.VISIBLE
            val cover = PBXFaxHelper.getCover(coverId)
            val name = cover?.title
            // A found cover with a null title keeps the current label text.
            if (name != null) {
                tvSelectCover.text = name
            }
        }
    }

    private fun handleNoteEvent(event: ConsumableEvent<String?>) {
        event.getContentIfNotHandled()?.let { note ->
            etEnterNote.setText(note)
        }
    }

    private fun handleFilterEvent(event: ConsumableEvent<Unit>) {
        // When the list view is gone the event is not consumed.
        val listView = directoryListView ?: return
        event.getContentIfNotHandled() ?: return
        Logger.info(TAG, "[handleFilterEvent]")
        val filterStr = getTypedRecipientText()
        viewModel.searchBuddy(filterStr)
        // A search runs only when the list's filter differs from the typed text, which avoids
        // repeating the same query.
        if (!listView.isFilterApplied(filterStr)) {
            listView.search(filterStr)
        }
        updateDirectoryVisibility(filterStr)
    }

    private fun handleRefreshEvent(event: ConsumableEvent<String?>) {
        val callbackFilter = event.getContentIfNotHandled() ?: return
        val currentFilter = getTypedRecipientText()
        Logger.info(TAG, "[handleRefreshEvent] key: $callbackFilter, filter: $currentFilter")
        // Results are refreshed only when the event's key equals the current typed text, so
        // replies for an older filter are ignored.
        if (callbackFilter == currentFilter) {
            directoryListView?.refreshResult()
            updateDirectoryVisibility(currentFilter)
        }
    }

    private fun handleSendResultEvent(event: ConsumableEvent<Boolean>) {
        // The flag reaches the caller as "arg_refresh_list", and the screen closes whether the
        // value is true or false.
        event.getContentIfNotHandled()?.let { isSuccess ->
            activity?.let {
                val selectData = Intent()
                selectData.putExtra("arg_refresh_list", isSuccess)
                it.setResult(Activity.RESULT_OK, selectData)
            }
            finishFragment(true)
        }
    }

    private fun handleCallEvent(event: ConsumableEvent<String>) {
        val numToCall = event.getContentIfNotHandled() ?: return
        CmmSIPCallManager.getInstance()
            .preloadNumberInfo(numToCall, resources.getDimensionPixelSize(R.dimen.zm_item_height_normal))
    }

    private fun handleFailureEvent(event: ConsumableEvent<String>) {
        event.getContentIfNotHandled()?.let {
            showFailureDialog(it)
        }
    }

    private fun showFailureDialog(msg: String) {
        val act = getActivity() ?: return
        // Only one failure dialog stays open; a new message replaces the previous dialog.
        failureDialog?.dismiss()
        var shown: AlertDialog2? = null
        shown = PrismDialogBuilder(act)
            .setCancelable(true)
            .setTitle(R.string.zm_pbx_fax_new_fax_failed_dialog_title_644913)
            .setMessage(msg)
            .setPositiveButton(R.string.zm_btn_ok, null)
            .setOnDismissListener(PrismDialogInterface.OnDismissListener { if (failureDialog === shown) failureDialog = null })
            .show()
        failureDialog = shown
    }

    private fun showInfoDialog(title: String, msg: String) {
        val ctx = context ?: return
        PrismDialogBuilder(ctx)
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(R.string.zm_lbl_confirm, null)
            .show()
    }

    private fun showSenderNumberDialog(items: List<RecipientItem>) {
        // Any open sender dialog is closed first. The new one is kept even when the activity is
        // finishing and it is not shown, so dismissSenderDialog can still clean it up.
        dismissSenderDialog()
        val act = activity ?: return
        numberSelectDialog = PBXFaxNumberSelectDialog(act, items, SenderSelectionCallback(items, this))
        if (!act.isFinishing) {
            numberSelectDialog?.show()
        }
    }

    private fun onAttachmentsChanged(items: List<FaxAttachment>) {
        // The whole list is rebound on every change; drag moves are handled separately by
        // onAttachmentMoved.
        attachmentAdapter.setItems(items)
        attachmentAdapter.notifyDataSetChanged()
        updateAttachmentViews()
        updateSendButton()
        // Edit mode ends when the last attachment is removed, so the Edit button returns to its
        // default text.
        if (items.isEmpty()) {
            resetAttachmentEditMode()
        }
    }

    private fun onAttachmentMoved(from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
        // Adapter positions are read before the view model reorders anything.
        val fromPosition = from.bindingAdapterPosition
        val toPosition = to.bindingAdapterPosition
        val items = viewModel.attachmentsData.value ?: return false
        if (items.size <= 1) return false

        viewModel.moveAttachment(fromPosition, toPosition)
        attachmentAdapter.notifyItemMoved(fromPosition, toPosition)
        // With spoken feedback on, both rows are rebound and the new position is announced
        // counting from 1. Example: a move from index 0 to index 2 announces 3, and focus stays on
        // the dragged row.
        if (AccessibilityUtils.isSpokenFeedbackEnabled(context)) {
            attachmentAdapter.notifyItemChanged(fromPosition)
            attachmentAdapter.notifyItemChanged(toPosition)
            AccessibilityUtils.announceForAccessibility(
                from.itemView,
                getString(R.string.zm_pbx_fax_new_fax_drag_done_accessibility_733973, (toPosition + 1).toString())
            )
            AccessibilityUtils.requestAccessibilityFocus(from.itemView)
        }
        return true
    }

    private fun previewAttachment(item: FaxAttachment) {
        // The preview opens from the attachment's local path, which is the copied file for content
        // URIs.
        PBXFaxLocalPreviewFragment.show(this, item.path, item.name)
    }

    private fun removeAttachment(item: FaxAttachment) {
        viewModel.removeAttachment(item)
    }

    internal fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A single denial stops the loop and the picker is not launched. When the system will not
        // show a rationale again, a dialog explains the missing access instead.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (index in permissions.indices) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    val act = activity ?: return
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(act, permissions[index])) {
                        PermissionUnableAccessDialog.show(act.supportFragmentManager, permissions[index])
                    }
                    return
                }
            }
            // Reached only when every requested permission was granted.
            launchFilePicker()
        }
    }

    private fun launchFilePicker() {
        // The picker is not opened once the view model's file-count limit is reached.
        if (viewModel.isValidFileCount()) {
            pickPdfDocument()
        }
    }

    private fun checkStoragePermission(): Boolean {
        // From Android Q on, no storage permission is requested, because the document picker
        // grants access to the chosen file.
        if (ZmOsUtils.isAtLeastQ()) return true
        if (ZmPermissionUIUtils.isStoragePermissionGranted(requireContext())) return true

        // Returns false right after asking, so the picker opens later from onPermissionsResult
        // instead of here.
        zm_requestPermissions(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            PERMISSION_REQUEST_CODE
        )
        return false
    }

    private fun getUniqueAttachmentItemFromUri(uri: Uri?): FaxAttachment? {
        if (uri == null) {
            Logger.error(TAG, "[getUniqueAttachmentItemFromUri] file uri is null.")
            return null
        }

        val ctx = context ?: return null
        val existingItems = viewModel.attachmentsData.value ?: return null
        val rawPath = uri.toString()
        // Duplicates are detected by comparing the raw URI string with each attachment's id, so
        // the same file picked twice is rejected.
        if (existingItems.find { rawPath == it.id } != null) {
            Logger.error(TAG, "[getUniqueAttachmentItemFromUri] this file have been selected, rawPath: $rawPath")
            return null
        }

        if (rawPath.startsWith("content://")) {
            // Keeps read access to the URI beyond this activity's lifetime.
            requireActivity().contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            val fileInfo = ZmMimeTypeUtils.getFileInfo(ctx, uri)
            if (fileInfo == null) {
                Logger.error(TAG, "[getUniqueAttachmentItemFromUri] cannot create file info from content uri. rawPath: $rawPath")
                return null
            }

            if (!viewModel.isSupportedExtension(fileInfo.getFileType())) {
                Logger.error(TAG, "[getUniqueAttachmentItemFromUri] invalid file type, type: ${fileInfo.getFileType()}")
                return null
            }

            // The content is copied into a new file with a unique name. The attachment keeps the
            // URI string as its id for duplicate checks and the copy's path for preview and
            // upload.
            val cacheDir = FileUtils.generateNonexistentFile(ctx, null, fileInfo.getBaseName(), fileInfo.getFileType())
            return if (ContentFileUtils.copyFileFromUri(ctx, uri, cacheDir)) {
                FaxAttachment(rawPath, cacheDir, fileInfo.getFileName(), fileInfo.getSize())
            } else {
                Logger.error(TAG, "[getUniqueAttachmentItemFromUri] copyFileFromUri failed!")
                null
            }
        } else {
            val file = File(rawPath)
            // A file path with no extension is rejected before the supported-type check.
            val type = FileUtils.getFileExtension(file.name) ?: return null
            if (!viewModel.isSupportedExtension(type)) {
                Logger.error(TAG, "only support these file types ${AllowedFileTypes.extensions}. rawPath: $rawPath")
                return null
            }

            // A plain path is used as both id and location, and its size comes from File.length().
            return FaxAttachment(rawPath, rawPath, file.name, file.length())
        }
    }
}
