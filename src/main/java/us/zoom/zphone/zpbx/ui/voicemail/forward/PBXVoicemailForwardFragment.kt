/*
 * Screen for forwarding one voicemail to chosen recipients, opened either as a full activity or
 * inside a container dialog on tablets. onCreate reads the voicemail id and registers a repository
 * listener. onViewCreated binds the caller info and the recipient count. Recipients are picked on
 * a separate select screen, whose result (request code 1000) refills selectedRecipients. Sharing
 * disables the controls and sends a proto recipient list, while showForwardError re-enables them
 * and can prune recipients the server reports without permission. A maskPiiFlag of 1 from the
 * partial-info callback blocks both picking recipients and sharing.
 */
package us.zoom.zphone.zpbx.ui.voicemail.forward

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.view.AvatarView
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.uicommon.widget.view.ZMCheckedTextView
import us.zoom.videomeetings.R
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.view.PresenceStateView
import us.zoom.zphone.zpbx.CallHistoryServiceLocator
import us.zoom.zphone.zpbx.server.ISIPCallRepositoryEventSinkListenerUI

class PBXVoicemailForwardFragment : ZMDialogFragment(), View.OnClickListener {

    companion object {
        private const val TAG = "PBXVoicemailForwardFragment"

        /**
         * Does nothing for a null or empty id; otherwise opens this fragment in a SimpleActivity
         * with request code 0.
         */
        @JvmStatic
        fun show(fragment: Fragment, voicemailId: String?, contact: ZmBuddyMetaInfo?) {
            if (voicemailId.isNullOrEmpty()) {
                return
            }
            val bundle = Bundle()
            bundle.putString("arg_voicemail_id", voicemailId)
            bundle.putSerializable("arg_voicemail_from_contact", contact)
            SimpleActivity.show(
                fragment,
                PBXVoicemailForwardFragment::class.java.name,
                bundle,
                0
            )
        }

        /**
         * Unlike show, this passes the id on unchecked, and onCreate then closes the fragment if
         * the id is null or empty.
         */
        @JvmStatic
        fun showAsDialog(fragmentManager: FragmentManager?, voicemailId: String?, contact: ZmBuddyMetaInfo?) {
            val bundle = Bundle()
            bundle.putString("arg_voicemail_id", voicemailId)
            bundle.putSerializable("arg_voicemail_from_contact", contact)
            ZmContainerDialogFragment.show(
                fragmentManager,
                PBXVoicemailForwardFragment::class.java.name,
                bundle
            )
        }
    }

    /**
     * Stays empty until onCreate accepts a non-empty argument; submitShare and the listener both
     * compare against it.
     */
    private var voicemailId = ""
    private var alertLayout: LinearLayout? = null
    /**
     * Null until the select screen returns a result; removeNoPermissionUsers can later shrink this
     * list in place.
     */
    private var selectedRecipients: ArrayList<Recipient>? = null
    private lateinit var recordDetailView: TextView
    private lateinit var userNameView: TextView
    private lateinit var avatarView: AvatarView
    private lateinit var presenceStateView: PresenceStateView
    private lateinit var cancelButton: Button
    private lateinit var shareButton: Button
    private lateinit var selectedNumView: TextView
    private lateinit var privateCheckView: ZMCheckedTextView
    private lateinit var shareWithView: View
    private lateinit var privateView: View

    /**
     * Starts at 0 and only the partial-info callback changes it; a value of 1 keeps the share
     * button disabled and makes the share-with row ignore taps.
     */
    private var maskPiiFlag: Int? = 0

    /**
     * Registered in onCreate and removed in onDestroy. Callbacks for other voicemail ids are
     * ignored. The count refresh is posted through alertLayout, so it is skipped while that view
     * does not exist yet.
     */
    var eventSinkListener: ISIPCallRepositoryEventSinkListenerUI.SimpleISIPCallRepositoryEventSinkListener = object :
        ISIPCallRepositoryEventSinkListenerUI.SimpleISIPCallRepositoryEventSinkListener() {
        override fun onRequestDoneForVoicemailPartialInfo(
            requestId: Int,
            id: String,
            maskPiiFlag: Int
        ) {
            super.onRequestDoneForVoicemailPartialInfo(requestId, id, maskPiiFlag)
            Logger2.e(TAG, " OnRequestDoneForVoicemailPartialInfo maskPiiFlag= $maskPiiFlag")
            if (id != voicemailId) return
            this@PBXVoicemailForwardFragment.maskPiiFlag = maskPiiFlag
            alertLayout?.post { updateSelectedCount() }
        }
    }

    /**
     * On tablets this fragment may sit inside a ZmContainerDialogFragment. In that case it pops
     * the back stack of the manager returned by getFragmentManagerByType(1) when it has entries,
     * and otherwise dismisses the whole container. A tablet without such a parent dismisses this
     * dialog itself, and phones finish the fragment.
     */
    private fun closeFragment() {
        if (ZmDeviceUtils.isTabletNew(context)) {
            val fragment = parentFragment
            if (fragment is ZmContainerDialogFragment) {
                val parentFragmentManager = getFragmentManagerByType(1)
                if (parentFragmentManager != null && parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStackImmediate()
                } else {
                    fragment.dismissAllowingStateLoss()
                }
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            finishFragment(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 matches the one passed to the select screen. A missing list extra sets
        // the selection to null, which updateSelectedCount shows as none.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            selectedRecipients = data?.getParcelableArrayListExtra(
                "args_share_recipient_list"
            )
            updateSelectedCount()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> closeFragment()
            R.id.privateClickView -> privateCheckView.isChecked = !privateCheckView.isChecked
            R.id.btnShare -> submitShare()
            R.id.shareWithClickView -> {
                // While PII is masked, the recipient picker cannot be opened.
                if (maskPiiFlag == 1) return

                // On tablets the picker is shown for result through the parent fragment, keyed by
                // fragmentResultTargetId; the tap is ignored when there is no parent. On phones it
                // is shown from this fragment with request code 1000, which onActivityResult
                // checks.
                if (ZmDeviceUtils.isTabletNew(context)) {
                    PBXVoicemailForwardSelectFragment.showForResult(
                        this.parentFragment ?: return,
                        "arg_share_voicemail",
                        this.fragmentResultTargetId,
                        selectedRecipients,
                        1000
                    )
                } else {
                    PBXVoicemailForwardSelectFragment
                        .show(this, "arg_share_voicemail", selectedRecipients, 1000)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        val argument = arguments?.getString("arg_voicemail_id")

        // A missing id closes the screen before the listener is added or the result target is
        // registered.
        if (argument.isNullOrEmpty()) {
            closeFragment()
            return
        }

        voicemailId = argument
        CallHistoryServiceLocator.getInstance().addListener(eventSinkListener)

        // This registration under fragmentResultTargetId pairs with the same id passed to the
        // tablet picker in onClick.
        FragmentResultHelper.register(this, this.fragmentResultTargetId)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zm_fragment_pbx_voicemail_forward, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        CallHistoryServiceLocator.getInstance().removeListener(eventSinkListener)
    }

    /**
     * Builds one recipient proto per selected entry whose JID has the form user@domain, using the
     * user part as the id and skipping entries that fail to parse. For example, "u1@host" becomes
     * recipientId "u1". The controls stay disabled until showForwardError re-enables them.
     */
    private fun submitShare() {
        val id = voicemailId
        if (id.isEmpty()) return

        val localRecipients = selectedRecipients
        if (localRecipients.isNullOrEmpty()) return

        updateShareControls(true)

        val listBuilder = PhoneProtos.CmmPbxVoicemailShareRecipientList.newBuilder()
        for (recipient in localRecipients) {
            val recipientId = getUsernameFromJid(recipient.jid) ?: continue
            val recipientProto = PhoneProtos.CmmPbxVoicemailShareRecipientProto.newBuilder()
            recipientProto.recipientId = recipientId
            recipientProto.recipientType = recipient.recipientType
            listBuilder.addRecipients(recipientProto)
        }

        val isPrivate = privateCheckView.isChecked

        CallHistoryServiceLocator.getInstance().shareVoicemail(id, isPrivate, listBuilder.build(), false, 0)
    }

    // Returns the user part of a "user@domain" JID, or null if it has no such form.
    private fun getUsernameFromJid(jid: String?): String? {
        if (jid == null) return null

        // Only a JID with exactly one "@" yields a result: "a@b" gives "a", while "a" or "a@b@c"
        // give null.
        val parts = jid.split("@")
        if (parts.size == 2) return parts[0]

        return null
    }

    /**
     * Passing true disables the share button and both option rows during a request;
     * updateSelectedCount can later re-enable the share button on its own.
     */
    private fun updateShareControls(isSharing: Boolean) {
        shareButton.isEnabled = !isSharing
        shareWithView.isEnabled = !isSharing
        privateView.isEnabled = !isSharing
    }

    private fun bindVoicemailInfo() {
        val context = this.context ?: return
        // Binds nothing if the context is gone or the repository has no item for the id.
        val voicemail = CallHistoryServiceLocator.getInstance().getVoiceMailItemById(voicemailId) ?: return
        var name: CharSequence? = null
        val fromContact = arguments?.getSerializable("arg_voicemail_from_contact")
        if (fromContact is ZmBuddyMetaInfo) {
            avatarView.show(BuddyAvatarHelper.buildAvatarInfo(fromContact))
            presenceStateView.apply {
                visibility = View.VISIBLE
                setState(fromContact)
                refresh()
            }
            name = fromContact.screenName
        } else {
            // With no contact, the avatar shows resource 0 and the presence view is hidden.
            avatarView.showResource(0, true)
            presenceStateView.visibility = View.GONE
        }
        // The name falls back from the contact's screen name to the voicemail's fromName, then to
        // fromPhoneNumber. An empty fromName is kept, because only null falls through to the
        // number.
        if (name == null || name.isEmpty()) {
            name = voicemail.fromName
            if (name == null) {
                name = voicemail.fromPhoneNumber
            }
        }
        userNameView.text = name

        // createTime is multiplied by 1000, so it is read as seconds and formatted as
        // milliseconds.
        recordDetailView.text = getString(
            R.string.zm_pbx_voicemail_forward_create_time_330349,
            TimeUtils.formatDateTime(context, voicemail.createTime * 1000),
        )

        // A masked voicemail triggers a partial-info request, and the answer arrives through
        // eventSinkListener, which sets maskPiiFlag.
        if (!StringUtils2.isEmptyOrNull(voicemail.id) && voicemail.maskPiiFlag == 1) {
            CallHistoryServiceLocator.getInstance().requestVoicemailPartialInfo(voicemail.id!!)
        }

        Logger2.e(TAG, " maskPiiFlag=  " + voicemail.maskPiiFlag + " ")
    }

    /**
     * Zero or null recipients disable sharing and show the none string. Otherwise the count is
     * shown and sharing is enabled unless maskPiiFlag is 1. For example, 3 recipients with flag 0
     * shows "3" and enables the button.
     */
    private fun updateSelectedCount() {
        val num = selectedRecipients?.size ?: 0
        if (num == 0) {
            shareButton.isEnabled = false
            selectedNumView.text = getText(R.string.zm_pbx_voicemail_forward_none_330349)
        } else {
            shareButton.isEnabled = maskPiiFlag != 1
            selectedNumView.text = num.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cancelButton = view.findViewById(R.id.btnCancel)
        cancelButton.setOnClickListener(this)

        shareButton = view.findViewById(R.id.btnShare)
        shareButton.setOnClickListener(this)

        shareWithView = view.findViewById(R.id.shareWithClickView)
        shareWithView.setOnClickListener(this)

        privateView = view.findViewById(R.id.privateClickView)
        privateView.setOnClickListener(this)

        avatarView = view.findViewById(R.id.avatarView)
        presenceStateView = view.findViewById(R.id.imgPresence)
        userNameView = view.findViewById(R.id.userName)
        recordDetailView = view.findViewById(R.id.recordDetail)
        selectedNumView = view.findViewById(R.id.selectedNum)
        privateCheckView = view.findViewById(R.id.chkPrivate)
        alertLayout = view.findViewById(R.id.linAlert)

        // These calls run after all lateinit views are assigned, because both of them touch those
        // views.
        bindVoicemailInfo()
        updateSelectedCount()
    }

    /**
     * For each member whose status is not 1, removes every selected recipient whose JID user part
     * matches the member's recipient, ignoring case. Members without a recipient are skipped.
     */
    private fun removeNoPermissionUsers(memberList: PhoneProtos.CmmPbxShareMemberList?) {
        if (memberList == null || selectedRecipients == null) return

        for (index in 0 until memberList.recipientMembersCount) {
            val member = memberList.getRecipientMembers(index)
            val recipient = member?.recipient ?: continue
            val status = member.status.toInt()
            Logger2.e(TAG, "[removeNoPermissionUser] name= " + member.name + ", status= " + status)

            if (status == 1) {
                continue
            }

            val items = selectedRecipients!!
            // The loop walks backwards so that removals do not shift the indexes still to be
            // visited.
            for (i in items.size - 1 downTo 0) {
                val data = items[i]
                val username = getUsernameFromJid(data.jid) ?: continue
                if (recipient.equals(username, ignoreCase = true)) {
                    selectedRecipients?.removeAt(i)
                }
            }
        }
    }

    /**
     * Re-enables the controls first, then shows a dialog only if the host is a ZMActivity. Error 2
     * offers to drop the recipients without permission and refresh the count. Any other error
     * reports the sender name, or the id when the item or its name is missing, along with the
     * error code, and OK does nothing.
     */
    fun showForwardError(voicemailId: String?, error: Int, memberList: PhoneProtos.CmmPbxShareMemberList?) {
        updateShareControls(false)

        val activity = this.activity as? ZMActivity ?: return

        val title: String
        val message: String
        val positiveRes: Int
        val listener: DialogInterface.OnClickListener

        if (error == 2) {
            title = getString(R.string.zm_pbx_voicemail_forward_permission_failed_title_330349)
            message = getString(R.string.zm_pbx_voicemail_forward_permission_failed_msg_330349)
            positiveRes = R.string.zm_pbx_voicemail_forward_permission_failed_remove_330349
            listener = DialogInterface.OnClickListener { _, _ ->
                removeNoPermissionUsers(memberList)
                updateSelectedCount()
            }
        } else {
            val name = CallHistoryServiceLocator.getInstance().getVoiceMailItemById(voicemailId)?.fromName ?: voicemailId
            title = getString(R.string.zm_pbx_voicemail_forward_failed_title_330349)
            message = getString(R.string.zm_pbx_voicemail_forward_failed_msg_330349, name, error)
            positiveRes = R.string.zm_btn_ok
            listener = DialogInterface.OnClickListener { _, _ -> }
        }

        DialogUtils.showAlertDialog(
            activity,
            title,
            message,
            positiveRes,
            R.string.zm_btn_cancel,
            listener,
        )
    }
}
