/*
 * Lets the user share a phone call as a chat message to one or more contacts, or keep the text and
 * recipients as a per-call draft note. The share targets either a PBXShareCallBean passed in the
 * arguments or, without one, the current call from CmmSIPCallManager. onCreate picks the data
 * source, checks for a saved note and may start a recipient lookup. onViewCreated then binds the
 * call details, overlays any draft and refreshes the recipient count. Recipients live in
 * recipientList, which is filled by the draft, the lookup listener or the selection screen;
 * sharing, saving and deleting all end in closeFragment.
 */
package us.zoom.zphone.zpbx.ui.voicemail.forward

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.view.AvatarView
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.view.PresenceStateView
import us.zoom.zphone.ZMPhoneSearchHelper
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.eventbus.CallNoteUpdatedEvent
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.PhoneSettingsManager
import us.zoom.zphone.zpbx.CallHistoryServiceLocator

/**
 * Dialog fragment that shows one call's details with editable share text, a recipient picker, and
 * share, save-draft and delete-draft actions.
 */
class PBXShareCallForwardFragment : ZMDialogFragment(), View.OnClickListener {
    companion object {
        private const val TAG = "PBXShareCallForwardFragment"

        /**
         * Starts the fragment in its own activity. The bundle keys must match those read in
         * onCreate and bindDetails.
         */
        @JvmStatic
        fun show(
                activity: ZMActivity,
                bean: PBXShareCallBean?,
                contact: ZmBuddyMetaInfo?
        ) {
            // Without a bean nothing is shown; the current-call variants below cover the case with
            // no bean.
            if (bean == null) {
                return
            }
            val bundle = Bundle()
            bundle.putSerializable("arg_share_call_bean", bean)
            bundle.putSerializable("args_share_recipient_list", contact)
            PBXSimpleActivity.show(
                    activity,
                    PBXShareCallForwardFragment::class.java.name,
                    bundle,
                    0
            )
        }

        @JvmStatic
        fun showAsDialog(
                manager: FragmentManager?,
                bean: PBXShareCallBean?,
                contact: ZmBuddyMetaInfo?
        ) {
            if (bean == null) {
                return
            }
            val bundle = Bundle()
            bundle.putSerializable("arg_share_call_bean", bean)
            bundle.putSerializable("args_share_recipient_list", contact)
            ZmContainerDialogFragment.show(
                    manager,
                    PBXShareCallForwardFragment::class.java.name,
                    bundle
            )
        }

        /**
         * Passes no arguments, so onCreate takes its data from the current call item instead of a
         * bean.
         */
        @JvmStatic
        fun showForCurrentCall(activity: ZMActivity) {
            SimpleActivity.show(activity, PBXShareCallForwardFragment::class.java.name, null, 0)
        }

        @JvmStatic
        fun showForCurrentCallAsDialog(manager: FragmentManager?) {
            ZmContainerDialogFragment.show(
                    manager,
                    PBXShareCallForwardFragment::class.java.name,
                    null
            )
        }
    }

    private var cancelButton: Button? = null
    private var shareButton: Button? = null
    private var shareWithClickView: View? = null
    private lateinit var etShareContent: EditText
    private var selectedNumView: TextView? = null
    private var userNameView: TextView? = null
    private var recordDetailView: TextView? = null
    private var saveDraftButton: Button? = null
    private var deleteDraftView: TextView? = null
    private var draftView: View? = null
    private var avatarView: AvatarView? = null
    private var presenceView: PresenceStateView? = null
    @Nullable private var displayName: String? = null
    /**
     * Seconds when taken from the current call. From a bean it is seconds or milliseconds,
     * depending on ZPhoneFeatures.isCreateTimeInMillis.
     */
    @Nullable private var callCreateTime: Long?= null
    @Nullable private var buddyInfo: ZmBuddyMetaInfo? = null
    @Nullable private var phoneNumber: String? = null
    @Nullable private var callId: String? = null
    @Nullable private var searchRequestId: String? = null
    @Nullable private var buddyJid: String? = null
    /**
     * True when the call note store holds a note for callId. It selects between the draft layout
     * and the prefilled share text.
     */
    private var hasDraft: Boolean = false
    /**
     * Tells which source filled the fields, since the bean path can hold milliseconds and can post
     * CallNoteUpdatedEvent.
     */
    private var hasCallBean: Boolean = false
    @Nullable private var callBean: PBXShareCallBean? = null
    /**
     * Jids to send to, each wrapped as Recipient(jid, 0). Null and empty both count as having no
     * recipients.
     */
    @Nullable private var recipientList: ArrayList<Recipient>? = null

    /**
     * Receives messenger callbacks. It is registered only by searchRecipientBuddy and removed in
     * onDestroyView, so the lookup and presence updates happen only on that path.
     */
    private inner class MessengerListener : SimpleZoomMessengerUIListener() {
        override fun Indicate_BuddyPresenceChanged(buddyJid: String?) {
            super.Indicate_BuddyPresenceChanged(buddyJid)
            // Prefers the buddy resolved from the current call and falls back to the contact
            // passed in the arguments; with neither, the event is ignored.
            val shownJid = (buddyInfo
                    ?: arguments?.getSerializable("args_share_recipient_list") as? ZmBuddyMetaInfo)?.jid ?: return
            if (!StringUtils2.isSameString(shownJid, buddyJid)) return
            val zoomMessenger = MessengerModule.getInstance().getZoomMessenger() ?: return
            val buddy =
                    zoomMessenger.getBuddyWithJID(buddyJid) ?: return
            updatePresence(ZmBuddyMetaInfo.fromZoomBuddy(buddy, MessengerModule.getInstance()))
        }

        override fun onIndicateInfoUpdatedWithJID(buddyJid: String?) {
            super.onIndicateInfoUpdatedWithJID(buddyJid)
            // Last step of the lookup chain: once the vCard for the jid found by the search is
            // refreshed, that jid replaces recipientList as the only recipient.
            if (StringUtils2.isSameString(this@PBXShareCallForwardFragment.buddyJid, buddyJid))
            {
                buddyJid?.let {
                    recipientList = ArrayList()
                    recipientList?.add(Recipient(it, 0))
                }
                updateSelectedCount()
            }
        }

        override fun onSearchBuddyByKeyV2(
            searchKey: String?,
            localSearchOnly: String?,
            reqId: String?,
            responseCode: Int,
            instance: MessengerInstance
        ) {
            super.onSearchBuddyByKeyV2(
                searchKey,
                localSearchOnly,
                reqId,
                responseCode,
                instance
            )

            // Ignores results from other searches by matching the request id stored by
            // searchRecipientBuddy.
            if (StringUtils2.isSameString(searchRequestId, reqId)) {
                val zoomMessenger = MessengerModule.getInstance().getZoomMessenger()
                val searchData = zoomMessenger?.buddySearchData
                // Only the first search hit is used. Its vCard refresh leads to
                // onIndicateInfoUpdatedWithJID, which sets the recipient.
                val buddy = searchData?.getBuddyAt(0)
                buddyJid = buddy?.jid
                buddyJid?.let { zoomMessenger?.refreshBuddyVCard(it) }
            }
        }
    }
    private var messengerListener: MessengerListener = MessengerListener()

    private fun updatePresence(@Nullable buddy: ZmBuddyMetaInfo?) {
        if (buddy == null) {
            presenceView?.visibility = View.GONE
        } else {
            presenceView?.visibility = View.VISIBLE
            presenceView?.setState(buddy)
            presenceView?.refresh()
        }
    }
    /**
     * Passing true disables sharing and recipient selection while a send is in progress.
     */
    private fun setControlsEnabled(isSharing: Boolean) {
        shareButton?.isEnabled = !isSharing
        shareWithClickView?.isEnabled = !isSharing
    }
    /**
     * With no draft, this just closes. With a draft, the stored note is deleted and listeners of
     * CallNoteUpdatedEvent are told for bean-based calls.
     */
    private fun deleteDraftAndClose() {
        if (!hasDraft) {
            closeFragment()
            return
        }
        // The note is deleted and the screen closed only when a call id exists.
        if (!StringUtils2.isEmptyOrNull(callId)) {
            CallHistoryServiceLocator.getInstance().deleteCallNote(callId)
            if (hasCallBean && !StringUtils2.isEmptyOrNull(callBean?.id)) {
                EventBus.getDefault().post(CallNoteUpdatedEvent(callBean?.id))
            }
            closeFragment()
        }
    }

    /**
     * Hides the keyboard before closing, whichever way the screen was hosted.
     */
    private fun closeFragment() {
        KeyboardUtils.closeSoftKeyboard(activity, view)

        // On tablets the fragment sits in a container dialog: it pops the nested back stack if it
        // has entries, otherwise it dismisses the container. Outside a container it dismisses
        // itself; on phones it finishes the hosting activity.
        if (ZmDeviceUtils.isTabletNew(context)) {
            val parentFragment = parentFragment
            if (parentFragment is ZmContainerDialogFragment) {
                val nestedFragmentManager = getFragmentManagerByType(1)
                if (nestedFragmentManager != null && nestedFragmentManager.backStackEntryCount > 0) {
                    nestedFragmentManager.popBackStackImmediate()
                } else {
                    parentFragment.dismissAllowingStateLoss()
                }
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            finishFragment(true)
        }
    }

    /**
     * Overlays the saved note on the fields bound by bindDetails. The note's message replaces the
     * prefilled text only if it is non-empty, and its recipients replace recipientList only if
     * there are any.
     */
    private fun loadDraft() {
        if (!hasDraft) {
            return
        }

        val callDraft =
            CallHistoryServiceLocator.getInstance().getCallNote(callId) ?: return

        callDraft.let {
            if (!StringUtils2.isEmptyOrNull(it.message)) {
                etShareContent.setText(it.message)
            }
            if (it.recepientsCount == 0) {
                return
            }

            recipientList = ArrayList()
            for (i in 0 until it.recepientsCount) {
                this.recipientList?.add(Recipient(it.getRecepients(i), 0))
            }
        }
    }

    /**
     * Fills the header from whichever source onCreate chose. It then either shows the draft
     * controls or prefills the share text, and attaches the watcher that gates the save and share
     * buttons.
     */
    private fun bindDetails() {
        val context = context ?: return

        // Current-call path: the create time is always in seconds here, so it is multiplied by
        // 1000.
        if (callBean == null) {
            userNameView?.text = displayName
            callCreateTime?.let {
                recordDetailView?.text = TimeUtils.formatDateTime(context,it * 1000)
            }
            buddyInfo?.let {
                avatarView?.show((BuddyAvatarHelper.buildAvatarInfo(it)))
                updatePresence(it)
            }
            updatePresence(buddyInfo)
        } else {
            val argRecipientList =
                arguments?.getSerializable("args_share_recipient_list")
            if (argRecipientList != null && argRecipientList is ZmBuddyMetaInfo) {
                avatarView?.show(BuddyAvatarHelper.buildAvatarInfo(argRecipientList))
                updatePresence(argRecipientList)
            } else {
                avatarView?.showResource(0, true)
                updatePresence(null)
            }

            // Falls back to the displayed number when the bean has no display name.
            displayName = callBean?.displayName
            phoneNumber = callBean?.displayPhoneNumber
            if (displayName.isNullOrEmpty()) {
                displayName = callBean?.displayPhoneNumber
            }

            userNameView?.text = displayName
            // The create time is in seconds unless the feature reports milliseconds
            recordDetailView?.text = TimeUtils.formatDateTime(context,
                if (ZPhoneFeatures.isCreateTimeInMillis()) (callBean?.createTime ?: 0L) else (callBean?.createTime ?: 0L) * 1000
            )

            callCreateTime = callBean?.createTime
        }


        // The draft layout also appears when no create time is known, because the prefilled text
        // below needs one.
        if (hasDraft || callCreateTime == null) {
            deleteDraftView?.visibility = View.VISIBLE
            deleteDraftView?.text = getString(R.string.zm_draft_tab_delete_426252)
            draftView?.visibility = View.VISIBLE
        } else {
            val name = phoneNumber
            // Passes an empty number when the name already is the number, for example after the
            // fallback above, so it is not shown twice.
            val number = if (StringUtils2.isSameString(name, displayName)) "" else name
            // For example, a createTime of 120 becomes 120000 ms unless it is from a bean and the
            // feature reports milliseconds.
            val createTimeMs = if (hasCallBean && ZPhoneFeatures.isCreateTimeInMillis()) callCreateTime!! else callCreateTime!! * 1000
            etShareContent.setText(
                getString(
                    R.string.zm_pbx_share_call_forward_content_502188,
                    number,
                    displayName,
                    TimeUtils.formatDate(context, createTimeMs),
                    TimeUtils.formatTime(context, createTimeMs)
                )
            )

            deleteDraftView?.visibility = View.GONE
            draftView?.visibility = View.GONE
        }

        // Added after the prefill above, so that setText does not trigger it, while the later
        // setText in loadDraft does. Saving needs text or recipients, and sharing needs both.
        etShareContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                saveDraftButton?.isEnabled = (!(StringUtils2.isEmptyOrNull(s.toString()) && recipientList.isNullOrEmpty()))
                shareButton?.isEnabled = !StringUtils2.isEmptyOrNull(s.toString()) && !recipientList.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

        })
    }

    /**
     * Preselects a recipient for an inbound shared-line call whose extension differs from the
     * owner's. A local lookup by the owner's number is tried first; if it finds no jid, an async
     * search is started and the listener chain finishes the job.
     */
    private fun searchRecipientBuddy() {
        val listenerMgr = MessengerModule.getInstance().getMessengerUIListenerMgr()
        // Registered before the search so its result cannot be missed; it stays registered until
        // onDestroyView.
        listenerMgr.addListener(messengerListener)
        // The !! is only reached when a bean exists, because onCreate calls this only when
        // hasCallBean is true.
        val personId = if (callBean?.isInBound!!) {
            callBean?.toExtensionID
        } else {
            callBean?.fromExtensionID
        }
        if (!StringUtils2.isEmptyOrNull(personId)) {
            if (personId != callBean?.ownerExtensionID) {
                if (callBean?.isInBound!!){
                    // For an inbound shared-line call, preselect the line owner as recipient
                    if (callBean?.isSLAType!!) {
                        val zoomMessenger = MessengerModule.getInstance().getZoomMessenger()
                        val helper = ZMPhoneSearchHelper.getInstance()
                        val buddy = helper.getBuddyMetaInfo(callBean?.ownerPhoneNumber)
                        val jid = buddy?.jid
                        // The returned id is kept so that onSearchBuddyByKeyV2 can recognize its
                        // own response.
                        if (jid == null) {
                            val searchOption: String =
                                StringUtils2.getContactType(IntArray(1) { 0 })
                            searchRequestId = zoomMessenger?.searchBuddyByKeyV2(
                                callBean?.ownerPhoneNumber,
                                searchOption,
                                "PBXClient_PBXShareCallForwardFragment"
                            )
                        }
                        // A local hit sets the recipient at once. Since onCreate runs before the
                        // views exist, onViewCreated shows it through updateSelectedCount.
                        if (jid != null) {
                            recipientList = ArrayList()
                            recipientList?.add(Recipient(jid, 0))
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the edited text to each recipient as a separate message, shows a toast, and then
     * removes any draft for this call.
     */
    private fun sendShare() {
        if (recipientList != null && !recipientList!!.isEmpty()) {
            // Only disables the controls; the screen closes right after, so they are not turned
            // back on.
            setControlsEnabled(true)

            for (recipient in recipientList!!) {
                val zoomMessenger = MessengerModule.getInstance().getZoomMessenger()
                if (zoomMessenger != null) {
                    zoomMessenger.sendText(
                        null,
                        recipient.jid,
                        etShareContent.text,
                        false,
                        null,
                        null,
                        false,
                        null
                    )
                }
            }
        }

        // The toast is shown whether or not any recipient or messenger was available.
        CmmSIPCallManager.getInstance().showToast(getString(R.string.zm_pbx_share_call_forward_result_332610))

        deleteDraftAndClose()

        // Closes again only while still attached, which covers the case where deleteDraftAndClose
        // returned without closing.
        if (isAdded) closeFragment()
    }

    /**
     * Does nothing and stays open when there is neither text nor a recipient. Otherwise it stores
     * a note keyed by the call id and closes.
     */
    private fun saveDraft() {
        if (StringUtils2.isEmptyOrNull(etShareContent.text.toString())
            && recipientList.isNullOrEmpty()
        ) {
            return
        }

        // Sets only the non-empty fields. Recipients are added in list order, and loadDraft reads
        // them back in that order.
        val note = PhoneProtos.CallNoteProto.newBuilder()
        if (!StringUtils2.isEmptyOrNull(etShareContent.text.toString()))
            note.setMessage(etShareContent.text.toString())
        if (!StringUtils2.isEmptyOrNull(callId)) note.setTraceId(callId)
        if (!StringUtils2.isEmptyOrNull(phoneNumber)) note.setNumber(phoneNumber)
        if (!StringUtils2.isEmptyOrNull(displayName)) note.setName(displayName)
        if (recipientList != null) {
            for (recipient in recipientList!!) {
                note.addRecepients(recipient.jid)
            }
        }

        CallHistoryServiceLocator.getInstance().saveCallNote(note.build())

        // Only bean-based calls with an id notify listeners that the note changed.
        if (hasCallBean && !StringUtils2.isEmptyOrNull(callBean?.id)) {
            EventBus.getDefault().post(CallNoteUpdatedEvent(callBean?.id))
        }
        closeFragment()
    }

    /**
     * With no recipients, sharing is disabled and the "none" text is shown. Otherwise sharing
     * depends on the share text being non-empty.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSelectedCount() {
        val receivedNum: Int = recipientList?.size ?: 0
        if (receivedNum == 0) {
            shareButton?.isEnabled = (false)
            selectedNumView?.text = getText(R.string.zm_pbx_voicemail_forward_none_330349)
        } else {
            shareButton?.isEnabled = (!etShareContent.text.isNullOrEmpty())
            selectedNumView?.text = receivedNum.toString()
        }
    }

    /**
     * Receives the selection screen result that onClick started with request code 1000.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Result of the recipient selection screen
            1000 -> {
                // The returned list replaces the previous selection entirely and is null if the
                // extra is missing.
                recipientList = data?.getParcelableArrayListExtra(
                    "args_share_recipient_list"
                )
                updateSelectedCount()
                // Save draft needs text or recipients, as in the text watcher.
                saveDraftButton?.isEnabled = (!(StringUtils2.isEmptyOrNull(etShareContent.text.toString()) && recipientList.isNullOrEmpty()))
            }
        }
    }


    /**
     * Chooses the data source: the bean from the arguments, or else the current call item. With
     * neither, it returns before the draft check and result registration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callBean =
            arguments?.getSerializable("arg_share_call_bean") as PBXShareCallBean?
        if (callBean == null) {
            // Without an active call, callId stays null and the remaining setup is skipped.
            val callItem = CmmSIPCallManager.getInstance().getCurrentCallItem() ?: return

            phoneNumber = callItem.peerNumber
            displayName = callItem.getPeerDisplayName()
            callCreateTime = callItem.callStartTime
            callId = PhoneSettingsManager.getInstance().getTraceId(callItem)
            buddyInfo = ZMPhoneSearchHelper.getInstance().getBuddyMetaInfo(phoneNumber)

            hasCallBean = false
        } else {
            callId = callBean?.callID
            hasCallBean = true
        }

        // The draft check runs before any lookup so that a saved note's recipients are not
        // overridden.
        hasDraft = CallHistoryServiceLocator.getInstance().hasCallNote(callId)

        // Searches for a recipient only for bean calls without a draft. The draft path takes its
        // recipients from loadDraft instead.
        if (!hasDraft && hasCallBean) {
            searchRecipientBuddy()
        }

        // Registers the target id that the tablet branch of onClick passes to the selection
        // screen.
        FragmentResultHelper.register(this, fragmentResultTargetId)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.zm_fragment_pbx_share_call_forward, container, false)
    }

    /**
     * Binds the views first, because bindDetails, loadDraft and updateSelectedCount all write to
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cancelButton = view.findViewById<Button>(R.id.btnCancel)
        cancelButton?.setOnClickListener(this)

        shareButton = view.findViewById<Button>(R.id.btnShare)
        shareButton?.setOnClickListener(this)
        shareWithClickView = view.findViewById<View>(R.id.shareWithClickView)
        shareWithClickView?.setOnClickListener(this)

        saveDraftButton = view.findViewById<Button>(R.id.tv_save_draft)
        saveDraftButton?.setOnClickListener(this)
        deleteDraftView = view.findViewById<TextView>(R.id.tv_delete_draft)
        deleteDraftView?.setOnClickListener(this)
        draftView = view.findViewById<View>(R.id.tv_draft)
        avatarView = view.findViewById<AvatarView>(R.id.avatarView)
        presenceView = view.findViewById<PresenceStateView>(R.id.imgPresence)
        userNameView = view.findViewById<TextView>(R.id.userName)
        recordDetailView = view.findViewById<TextView>(R.id.recordDetail)
        selectedNumView = view.findViewById<TextView>(R.id.selectedNum)
        etShareContent = view.findViewById<EditText>(R.id.shareContent)

        // Must run before loadDraft so that draft content replaces the prefilled text and not the
        // other way round.
        bindDetails()

        loadDraft()

        // Runs last to reconcile the share button and count label with the recipients from the
        // draft or the lookup.
        updateSelectedCount()
    }

    /**
     * Unregisters the listener so that callbacks stop touching views after they are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        MessengerModule.getInstance().getMessengerUIListenerMgr().removeListener(messengerListener)
    }

    /**
     * Routes each button to its action. Saving and deleting both close the screen once they act.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> closeFragment()
            R.id.btnShare -> sendShare()
            R.id.shareWithClickView -> {
                // On tablets the selector opens from the parent container with this fragment's
                // result target id; on phones it opens from this fragment. Both pass the current
                // recipients as the preselection.
                if (ZmDeviceUtils.isTabletNew(context)) {
                    val fragment = PBXVoicemailForwardSelectFragment.Companion
                    val parent = parentFragment ?: return
                    val targetId = fragmentResultTargetId
                    fragment.showForResult(
                        parent,
                        "arg_share_call",
                        targetId,
                        recipientList,
                        1000
                    )
                } else {
                    PBXVoicemailForwardSelectFragment.Companion.show(
                        this,
                        "arg_share_call",
                        recipientList,
                        1000
                    )
                }
            }
            R.id.tv_save_draft -> saveDraft()
            R.id.tv_delete_draft -> deleteDraftAndClose()
        }
    }

}
