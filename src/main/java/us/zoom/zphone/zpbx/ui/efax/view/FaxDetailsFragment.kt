/*
 * Shows the details of one fax history entry, found by the id passed in its arguments, and offers
 * actions on it: calling or texting the peer, viewing the document, marking, follow-up, delete and
 * recover. onCreateView binds the views and copies the entry's flags into fields once.
 * onViewCreated then fills the views, attaches the click handlers and the preview-download
 * listener, and sets the accessibility delegates. Every button click goes through onClick, which
 * dispatches by view id. Delete, mark and recover send a PBXFaxManager request with a fresh
 * request id and close the fragment without waiting for a result.
 */
package us.zoom.zphone.zpbx.ui.efax.view

import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.dialog.ConfirmAlertDialog
import com.belrozo.videobox.view.AvatarView
import java.io.File
import java.lang.ref.WeakReference
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.interfaces.OnPositiveClickListener
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.uicommon.utils.ZmPermissionUIUtils
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFaxDetailsFragmentBinding
import us.zoom.zimmsg.view.IMPresenceStateView
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.view.SimpleContextMenuDialog
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.efax.PBXFaxManager
import us.zoom.zphone.zpbx.efax.PBXFaxManager.FaxCoverRepository
import us.zoom.zphone.zpbx.efax.IPBXFaxEventSinkUI
import us.zoom.zphone.zpbx.ui.CallMenuItem
import us.zoom.zphone.zpbx.ui.MenuAdapter
import us.zoom.zphone.zpbx.ui.PBXSMSActivity
import us.zoom.zphone.zpbx.ui.efax.FaxHelper
import us.zoom.zphone.zpbx.ui.efax.FaxHistoryItem
import us.zoom.zphone.zpbx.ui.efax.listener.DownloadItemPreviewListener
import us.zoom.zphone.zpbx.ui.sms.PBXMessageContact
import us.zoom.zphone.zpbx.ui.sms.PBXContactSelectionListener
import us.zoom.zphone.zpbx.ui.sms.util.SmsPolicyUtils

/**
 * Acts as the click listener for all its own buttons, so adding a button means adding a branch in
 * onClick as well as a call in bindClickListeners.
 */
class FaxDetailsFragment : ZMDialogFragment(), View.OnClickListener, PBXContactSelectionListener {
    private lateinit var backButton: Button
    private lateinit var avatarView: AvatarView
    private lateinit var presenceView: IMPresenceStateView
    private lateinit var nameText: TextView
    private lateinit var blockIcon: ImageView
    private lateinit var addressButton: Button
    private lateinit var phoneButton: ImageButton
    private lateinit var smsButton: ImageButton
    private lateinit var moreButton: ImageButton
    private lateinit var addressBanner: LinearLayout
    private lateinit var peerDirectionText: TextView
    private lateinit var peerNameText: TextView
    private lateinit var peerNumberText: TextView
    private lateinit var copyButton: ImageButton
    private lateinit var myDirectionText: TextView
    private lateinit var myNameText: TextView
    private lateinit var myNumberText: TextView
    private lateinit var timeText: TextView
    private lateinit var faxPeerNumberText: TextView
    private lateinit var pageNumberText: TextView
    private lateinit var viewButton: Button
    private lateinit var previewImage: ImageView
    private lateinit var markButton: Button
    private lateinit var followUpButton: Button
    private lateinit var deleteButton: Button
    private lateinit var recoverButton: Button
    /**
     * Stays null when the arguments carry no id or the repository has no entry for it, so every
     * user of it guards against null.
     */
    private var faxItem: FaxHistoryItem? = null
    private var faxId: String? = null
    /**
     * These flags are a snapshot taken in onCreateView and are not refreshed later; only
     * isFollowUp changes afterwards, in toggleFollowUp.
     */
    private var isPending = false
    private var isOutgoing = false
    private var isFollowUp = false
    private var isDeleted = false
    private var isSpam = false
    private var canDelete = false
    private var canView = false
    private var isArchived = false
    private var isReadOnly = false
    /**
     * A weak reference, so this field does not keep a closed menu dialog in memory;
     * dismissContextMenu clears it.
     */
    private var contextMenuRef: WeakReference<SimpleContextMenuDialog>? = null

    override fun onContactSelectionChanged(
        messageContact: PBXMessageContact,
        isSelected: Boolean,
    ) {
        val activity = activity
        // Only a selection opens the SMS screen, and only when the host is a ZMActivity;
        // deselection does nothing.
        if (isSelected && activity is ZMActivity) {
            PBXSMSActivity.showAsToNumbers(activity, arrayListOf(messageContact.phoneNumber))
        }
    }


    private fun makeCall(phoneNumber: String?, displayName: String?, peerLocation: String?) {
        // A null or empty number ends the call attempt silently.
        if (phoneNumber.isNullOrEmpty()) return

        val safeActivity = activity ?: return
        // When the call manager intercepts the call, this method starts nothing itself.
        if (CmmSIPCallManager.getInstance().shouldInterceptCall(safeActivity, phoneNumber)) return

        // An empty result means no permission is missing and the call starts at once; otherwise
        // the request uses code 11, which onRequestPermissionsResult matches.
        val permissionNeeded = ZmPermissionUIUtils.checkPermissionsForMakeCall(this)
        if (permissionNeeded.isEmpty()) {
            FaxHelper.actions.startCall(phoneNumber, displayName, peerLocation)
        } else {
            zm_requestPermissions(permissionNeeded, 11)
        }
    }

    /** The call that asked for the microphone (request code 11) goes on once it is granted. */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as after a cancelled request, or any denied permission does
        // nothing; on success callPeer reads faxItem again, so peerLocation is null once more.
        if (requestCode == 11 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) callPeer()
    }

    private fun openSms(phoneNumber: String?) {
        val activity = activity
        if (activity is ZMActivity) {
            FaxHelper.actions.openSmsDialog(activity, childFragmentManager, phoneNumber)
        }
    }

    private fun dismissContextMenu() {
        contextMenuRef?.get()?.dismiss()
        contextMenuRef = null
    }

    /**
     * The action codes here (6 share, 7 export) must match the branches in handleMenuAction.
     */
    private fun buildMenuItems(): List<CallMenuItem> {
        val menuItems = mutableListOf<CallMenuItem>()
        menuItems.add(
            CallMenuItem(
                getString(R.string.zm_btn_share),
                6
            )
        )
        menuItems.add(
            CallMenuItem(
                getString(R.string.zm_btn_export),
                7
            )
        )
        return menuItems
    }

    private fun setupAccessibility() {
        ViewCompat.setAccessibilityDelegate(followUpButton, accessibilityDelegate)
        ViewCompat.setAccessibilityDelegate(addressButton, accessibilityDelegate)
    }

    private fun bindClickListeners() {
        // Registered on each view creation and removed in onDestroyView, so each view has exactly
        // one registration while it exists.
        IPBXFaxEventSinkUI.getInstance().addListener(downloadListener)
        backButton.setOnClickListener(this)
        addressButton.setOnClickListener(this)
        phoneButton.setOnClickListener(this)
        smsButton.setOnClickListener(this)
        moreButton.setOnClickListener(this)
        copyButton.setOnClickListener(this)
        viewButton.setOnClickListener(this)
        markButton.setOnClickListener(this)
        followUpButton.setOnClickListener(this)
        deleteButton.setOnClickListener(this)
        recoverButton.setOnClickListener(this)
    }

    private fun callPeer() {
        // Shared by the phone button and the permission result, so both paths call the same number
        // and name.
        val f = faxItem ?: return
        makeCall(f.peerNumber, f.displayName, null)
    }

    private fun onSmsClick() {
        val f = faxItem ?: return
        openSms(f.peerNumber)
    }

    private fun viewFax() {
        // Does nothing for a deleted or non-viewable fax, or when faxId is null.
        if (isDeleted || !canView) return
        FaxDownloadFragment.show(this, faxId ?: return)
    }

    private fun shareFax() {
        FaxHelper.actions.shareText(context, faxItem?.peerNumber)
    }

    private fun exportFax() {
        FaxHelper.actions.exportFile(context, faxItem?.peerNumber)
    }

    private fun copyPhoneNumber() {
        val ctx = context ?: return
        // Copies whatever peerNumberText shows, which is the displayed number when a name exists
        // and the raw peerNumber when it does not.
        ToastHelper.show(ctx.getString(R.string.zm_sip_copy_number_toast_85339), 0)
        ZmMimeTypeUtils.copyText(ctx, peerNumberText.text)
    }

    private fun doNothing() {
    }

    private fun showContextMenu() {
        val ctx = context ?: return
        val f = faxItem ?: return

        // Closes any earlier menu first, so at most one menu is open at a time.
        dismissContextMenu()

        val adapter = MenuAdapter<CallMenuItem>(ctx, f.id)
        adapter.addAll(buildMenuItems())

        val dialog = SimpleContextMenuDialog.builder(ctx)
            .setAdapter(adapter) { _, which ->
                val item = adapter.getItem(which)
                // A position with no adapter item is ignored.
                if (item != null) {
                    handleMenuAction(item)
                }
            }
            .build()
        dialog.show(parentFragmentManager)
        contextMenuRef = WeakReference(dialog)
    }

    private fun handleMenuAction(item: CallMenuItem) {
        // Codes without an action, 8 or any unlisted value, leave the screen unchanged.
        when (item.action) {
            5 -> copyPhoneNumber()
            6 -> shareFax()
            7 -> exportFax()
            8 -> doNothing()
        }
    }

    private fun confirmDelete() {
        val ctx = requireContext()
        ConfirmAlertDialog.show(
            ctx,
            getString(R.string.zm_pbx_fax_delete_dialog_title_644913),
            getString(R.string.zm_pbx_fax_delete_dialog_content_644913),
            getString(R.string.zm_btn_delete),
            getString(R.string.zm_btn_cancel),
            object : OnPositiveClickListener {
                override fun onPositiveClick() {
                    // faxItem is read when the user confirms, not when the dialog opens; an empty
                    // id sends nothing and keeps the fragment open.
                    val item = faxItem ?: return
                    val id = item.id
                    if (!id.isNullOrEmpty()) {
                        PBXFaxManager.deleteFaxes(
                            listOf(id),
                            FaxHelper.actions.getRequestId()
                        )
                        // The fragment closes as soon as the request is sent, before the server
                        // answers.
                        finishFragment(true)
                    }
                }
            })
    }

    private fun toggleAddressBanner() {
        // The button tag holds the expanded state, and a missing tag counts as collapsed. Example:
        // tag true gives nowExpanded false, the down arrow and a GONE banner; the next tap
        // reverses all three.
        val wasExpanded = addressButton.tag as? Boolean ?: false
        val nowExpanded = !wasExpanded
        addressButton.tag = nowExpanded
        addressButton.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            if (!wasExpanded) R.drawable.zm_fax_details_arrow_up
            else R.drawable.zm_fax_details_arrow_down,
            0
        )
        addressBanner.visibility = if (wasExpanded) View.GONE else View.VISIBLE
    }

    private fun toggleFollowUp() {
        val fId = faxItem?.id
        // The server request needs an id, but the icon, the flag and the announcement below change
        // even without one.
        if (fId != null) {
            PBXFaxManager.followUpFaxes(
                listOf(fId), !isFollowUp,
                FaxHelper.actions.getRequestId()
            )
        }
        // The icon is chosen from the old value: a fax that was not followed up gets the selected
        // icon, then the flag turns true and "selected" is announced.
        followUpButton.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (isFollowUp) R.drawable.zm_fax_details_tab_follow_up_default
            else R.drawable.zm_fax_details_tab_follow_up_selected,
            0, 0
        )
        isFollowUp = !isFollowUp
        val msgRes = if (isFollowUp) R.string.zm_msg_selected_292937
        else R.string.zm_msg_not_selected_292937
        followUpButton.announceForAccessibility(getString(msgRes))
    }

    private fun markComplete() {
        val fId = faxItem?.id
        if (fId != null) {
            PBXFaxManager.updateFaxReadStatus(listOf(fId), false, FaxHelper.actions.getRequestId())
        }
        // Closes the fragment even when there was no id to update.
        finishFragment(true)
    }

    private fun recoverFax() {
        // Uses faxId from the arguments rather than faxItem.id, so recovery is requested even when
        // the repository returned no item.
        faxId?.let { PBXFaxManager.recoverFaxes(listOf(it), FaxHelper.actions.getRequestId()) }
        finishFragment(true)
    }

    // Shows the cached preview, or requests its download when the file is missing.
    private fun setPreviewFromPath(path: String) {
        // A cached file is decoded synchronously; otherwise a download is requested and the result
        // arrives later at downloadListener.
        if (File(path).exists()) {
            val bmp = BitmapFactory.decodeFile(path)
            previewImage.setImageBitmap(bmp)
        } else {
            faxId?.let { FaxCoverRepository.downloadItemPreview(it) }
        }
    }

    // Accessibility delegate for the follow-up and address buttons
    private val accessibilityDelegate = object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            when (host.id) {
                R.id.btFollowUp -> {
                    // When not followed up, the default node text is kept.
                    if (isFollowUp) {
                        val s = getString(R.string.zm_msg_selected_292937)
                        info.text = "$s, ${getString(R.string.zm_sip_voicemail_filter_follow_up_332852)}"
                    }
                }
                R.id.btAddress -> {
                    // The hint names what a tap will do: an expanded banner offers collapse, a
                    // collapsed one offers expand.
                    val expanded = addressButton.tag as? Boolean ?: false
                    info.text = addressButton.text
                    val labelRes = if (expanded) R.string.zm_ax_collapse_list_528638
                    else R.string.zm_ax_expand_list_528638
                    info.hintText = getString(labelRes)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view and any id without a branch are ignored.
        v ?: return
        when (v.id) {
            R.id.btBack -> finishFragment(true)
            R.id.btAddress -> toggleAddressBanner()
            R.id.btPhone -> callPeer()
            R.id.btSms -> onSmsClick()
            R.id.btMore -> showContextMenu()
            R.id.btCopy -> copyPhoneNumber()
            R.id.btView -> viewFax()
            R.id.btMark -> markComplete()
            R.id.btFollowUp -> toggleFollowUp()
            R.id.btDelete -> confirmDelete()
            R.id.btRecover -> recoverFax()
        }
    }

    private val downloadListener = object : DownloadItemPreviewListener {
        override fun onDownloadItemPreview(faxPtr: ByteArray?, success: Boolean, localPath: String) {
            Logger2.info(TAG, "[OnDownloadItemPreview] localPath: $localPath")
            // Decides only by whether localPath exists on disk; a missing file is logged and the
            // current image stays.
            if (File(localPath).exists()) {
                val bmp = BitmapFactory.decodeFile(localPath)
                previewImage.setImageBitmap(bmp)
                Logger2.info(TAG, "[OnDownloadItemPreview] set preview image")
            } else {
                Logger2.info(TAG, "[OnDownloadItemPreview] localPath not found")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val binding = ZmFaxDetailsFragmentBinding.inflate(inflater, viewGroup, false)
        backButton = binding.btBack
        avatarView = binding.avatarView
        presenceView = binding.imgPresence
        nameText = binding.tvName
        blockIcon = binding.icBlock
        addressButton = binding.btAddress
        phoneButton = binding.btPhone
        smsButton = binding.btSms
        moreButton = binding.btMore
        addressBanner = binding.addressBanner
        peerDirectionText = binding.tvPeerDirection
        peerNameText = binding.tvPeerName
        peerNumberText = binding.tvPeerNumber
        copyButton = binding.btCopy
        myDirectionText = binding.tvMyDirection
        myNameText = binding.tvMyName
        myNumberText = binding.tvMyNumber
        timeText = binding.tvTime
        faxPeerNumberText = binding.tvFaxPeerNumber
        pageNumberText = binding.tvPageNumber
        viewButton = binding.btView
        previewImage = binding.imgPreview
        markButton = binding.btMark
        followUpButton = binding.btFollowUp
        deleteButton = binding.btDelete
        recoverButton = binding.btRecover
        // Without an arguments bundle nothing happens here and faxItem stays null; a bundle with
        // no id closes the fragment, but this method still returns the inflated root.
        arguments?.let { args ->
            val extraFaxId = args.getString(ARG_FAX_ID)
            if (extraFaxId == null) {
                finishFragment(true)
            } else {
                faxId = extraFaxId
                faxItem = FaxCoverRepository.getFaxItemById(extraFaxId)
            }
        }
        // With no item, every flag keeps its false default, so viewing, deleting and the recover
        // button stay unavailable.
        faxItem?.let {
            isPending = it.isPending
            isOutgoing = it.isOutgoing
            isFollowUp = it.isFollowUp()
            isDeleted = it.isDeleted
            isSpam = it.isSpam
            canDelete = it.isDeletable()
            canView = it.canView
            isArchived = it.isArchived
            isReadOnly = it.isReadOnly
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener here stops download callbacks from touching previewImage after its
        // view is gone.
        IPBXFaxEventSinkUI.getInstance().removeListener(downloadListener)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Views are filled before listeners and delegates are attached, so no click handler runs
        // on half-filled views.
        updateViews()
        bindClickListeners()
        setupAccessibility()
    }

    private fun updateViews() {
        val u = faxItem?.buddyMetaInfo
        if (u != null) {
            avatarView.show(BuddyAvatarHelper.buildAvatarInfo(u))
            // Presence is hidden for personal, shared global directory, AAD and VIP-disabled
            // contacts; other buddies show their current state.
            if (u.isPersonalContact || u.isSharedGlobalDirectory || u.isAADContact || u.isVIPContactVCDisabled) {
                presenceView.visibility = View.GONE
            } else {
                presenceView.visibility = View.VISIBLE
                presenceView.setState(u)
                presenceView.refresh()
            }
        } else {
            presenceView.visibility = View.GONE
            // Without buddy info, a placeholder avatar is shown and presence is hidden.
            avatarView.show(AvatarView.ParamsBuilder(0, true).setResource(R.drawable.zm_no_avatar, null))
        }
        phoneButton.visibility = if (PbxUtils2.isCallDisabled()) View.GONE else View.VISIBLE
        smsButton.visibility = if (SmsPolicyUtils.isSmsEnabled()) View.VISIBLE else View.GONE
        moreButton.visibility = View.GONE

        // Both branches have the same shape with the to/from strings and recipients swapped; only
        // the second hides the mark button.
        if (isOutgoing) {
            addressButton.text = getString(R.string.zm_pbx_fax_details_to_you_866916)
            val name = faxItem?.displayName ?: ""
            val phone = faxItem?.displayNumber ?: ""
            // Name and number are joined with no separator before going into the format string,
            // for example name "A" and number "100" give "A100".
            val display = name + phone
            nameText.text = name
            // An empty name puts the number in the header; the peer lines then show that number as
            // the name and the raw peerNumber below it.
            if (!StringUtils2.isEmptyOrNull(name)) {
                nameText.text = name
            } else {
                nameText.text = phone
            }
            peerDirectionText.text = getString(R.string.zm_pbx_fax_new_fax_from_644913)
            if (StringUtils2.isEmptyOrNull(name)) {
                peerNameText.text = phone
                peerNumberText.text = StringUtils2.safeString(faxItem?.peerNumber)
            } else {
                peerNameText.text = name
                peerNumberText.text = phone
            }
            // The label is preferred over the formatted recipient phone. When the formatted name
            // is empty, the number moves to the name line and the number line is left empty.
            var myName: String? = PbxUtils2.formatDisplayName(faxItem?.toRecipient?.displayName.orEmpty(), true)
            var myNum = faxItem?.toLabel
            if (StringUtils2.isEmptyOrNull(myNum)) myNum = PbxUtils2.formatPhoneNumber(faxItem?.toRecipient?.phoneNumber)
            var displayedMyNum = ""
            if (StringUtils2.isEmptyOrNull(myName)) {
                myName = myNum
            } else {
                displayedMyNum = myNum ?: ""
            }
            myDirectionText.text = getString(R.string.zm_pbx_fax_new_fax_to_644913)
            myNameText.text = myName
            myNumberText.text = displayedMyNum
            faxPeerNumberText.text = getString(R.string.zm_pbx_fax_details_fax_from_866916, display)
        } else {
            val name = faxItem?.displayName ?: ""
            val phone = faxItem?.displayNumber ?: ""
            val display = name + phone
            if (!StringUtils2.isEmptyOrNull(name)) {
                nameText.text = name
            } else {
                nameText.text = phone
            }
            addressButton.text = getString(R.string.zm_pbx_fax_details_from_you_866916)
            peerDirectionText.text = getString(R.string.zm_pbx_fax_new_fax_to_644913)
            if (StringUtils2.isEmptyOrNull(name)) {
                peerNameText.text = phone
                peerNumberText.text = StringUtils2.safeString(faxItem?.peerNumber)
            } else {
                peerNameText.text = name
                peerNumberText.text = phone
            }
            // Same fallback as the other branch, using fromRecipient and fromLabel.
            var myName: String? = PbxUtils2.formatDisplayName(faxItem?.fromRecipient?.displayName.orEmpty(), true)
            var myNum = faxItem?.fromLabel
            if (StringUtils2.isEmptyOrNull(myNum)) myNum = PbxUtils2.formatPhoneNumber(faxItem?.fromRecipient?.phoneNumber)
            var displayedMyNum = ""
            if (StringUtils2.isEmptyOrNull(myName)) {
                myName = myNum
            } else {
                displayedMyNum = myNum ?: ""
            }
            myDirectionText.text = getString(R.string.zm_pbx_fax_new_fax_from_644913)
            myNameText.text = myName
            myNumberText.text = displayedMyNum
            faxPeerNumberText.text = getString(R.string.zm_pbx_fax_details_fax_to_866916, display)
            markButton.visibility = View.GONE
        }

        // A missing createTime is formatted as time 0; no time is set while the fragment has no
        // context.
        val time = faxItem?.createTime ?: 0L
        context?.let { timeText.text = TimeUtils.formatDateTime(it, time) }
        // Marks the banner as expanded to match the VISIBLE banner below; toggleAddressBanner and
        // the accessibility hint both read this tag.
        addressButton.tag = true
        addressBanner.visibility = View.VISIBLE

        // Spam and archived faxes cannot be followed up, so the button is hidden; otherwise its
        // icon reflects the current flag.
        if (isSpam || isArchived) {
            followUpButton.visibility = View.GONE
        } else {
            followUpButton.visibility = View.VISIBLE
            followUpButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (isFollowUp) R.drawable.zm_fax_details_tab_follow_up_selected
                else R.drawable.zm_fax_details_tab_follow_up_default,
                0, 0
            )
        }
        // A missing page count shows as 0 pages.
        pageNumberText.text = getString(
            R.string.zm_pbx_fax_details_numbers_pages_866916,
            faxItem?.pageCount ?: 0
        )
        // No preview is loaded or requested when previewPath is null.
        faxItem?.previewPath?.let { setPreviewFromPath(it) }
        deleteButton.visibility = if (canDelete) View.VISIBLE else View.GONE

        // These checks come after the canDelete visibility on purpose, so read-only and deleted
        // states override it; a deleted fax also gets the recover button.
        if (isReadOnly) {
            markButton.visibility = View.GONE
            followUpButton.visibility = View.GONE
            deleteButton.visibility = View.GONE
        }
        if (isDeleted) {
            markButton.visibility = View.GONE
            followUpButton.visibility = View.GONE
            deleteButton.visibility = View.GONE
            recoverButton.visibility = View.VISIBLE
        }
        blockIcon.visibility = View.GONE
    }

    companion object {
        const val TAG = "FaxDetailsFragment"
        const val ARG_FAX_ID = "arg_fax_id"

        /**
         * The id goes under the same key that onCreateView reads as ARG_FAX_ID; a null id makes
         * the fragment close itself there.
         */
        fun show(fragment: Fragment?, faxID: String?) {
            val bundle = Bundle()
            bundle.putString("arg_fax_id", faxID)
            SimpleActivity.show(fragment, FaxDetailsFragment::class.java.name, bundle, 0)
        }
    }
}
