/*
 * Shows the contacts of one cloud contacts folder in a list, with swipe-to-refresh, and opens a
 * contact's details when its row is tapped. The launcher passes the folder id and name as
 * arguments. onCreateView binds the views and registers two listeners, then readArguments stores
 * the folder id and asks the integration helper for all contacts. Results come back through
 * contactsListener, which keeps only entries whose folder id matches and feeds the adapter with
 * set, add, update or remove calls. After adds and deletes it posts the new count on the event
 * bus, and both listeners are removed in onDestroyView.
 */
package com.belrozo.videobox.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belrozo.videobox.AddrBookItemDetailsActivity
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.eventbus.CloudContactsCountEvent
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.view.CloudContactsAdapter
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R
import us.zoom.zcontacts.ZmContactApp
import us.zoom.zcontacts.ptapp.ContactsIntegrationServiceHelperUI
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.ptapp.callback.ZoomMessengerExternalBuddyGroupUI

class CloudContactsFragment :
    ZMDialogFragment(), View.OnClickListener {

    companion object Launcher {
        const val FOLDER_NAME_KEY = "CLOUD_CONTACT_FOLDER_NAME_KEY"
        const val FOLDER_ID_KEY = "CLOUD_CONTACT_FOLDER_ID_KEY"
        private const val TAG = "CloudContactsFragment"
        /**
         * Opens the fragment in a SimpleActivity; the two strings go under FOLDER_ID_KEY and
         * FOLDER_NAME_KEY and are read back by readArguments.
         */
        fun show(activity: ZMActivity, folderId: String, folderName: String) {
            val args = Bundle()
            args.putString(FOLDER_ID_KEY, folderId)
            args.putString(FOLDER_NAME_KEY, folderName)
            SimpleActivity.show(
                activity, CloudContactsFragment::class.java.name, args, 0, 0,
                false, 1
            )
        }
    }

    private var backButton: ImageButton? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: CloudContactsAdapter? = null
    private var closeButton: Button? = null
    private var titleBar: View? = null
    private var titleView: TextView? = null
    private var emptyView: View? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Set from the arguments; each callback compares it with every contact's folder id to filter
     * results, and refreshContacts receives it. While it is null, the filters keep only entries
     * whose folder id is also null.
     */
    private var folderId: String? = null

    /**
     * Asks the contacts integration helper for data when the current profile has cloud contacts
     * enabled. With refreshContacts true it refreshes this folder; otherwise it retrieves all
     * contacts of the profile's cloud contact type. Either way the contacts arrive later through
     * contactsListener, and the returned value is only logged. It returns silently when the
     * profile or the helper is missing.
     */
    private fun loadContacts(refreshContacts: Boolean) {
        val myProfile = ZmPTApp.getInstance().userApp.getCurrentUserProfile()
        if (myProfile == null) {
            Logger2.log("IMAddrBookListFragment", "profile is null - unable to load cloud contacts")
            return
        }
        if (myProfile.isCloudContactsEnabled()) {
            val type = myProfile.cloudContactType
            // Swipe refresh is usable only for cloud contact type 3; for any other type the
            // gesture is turned off.
            refreshLayout?.isEnabled = type == 3
            val impl = ZmContactApp.getInstance().getContactsIntegrationServiceHelper() ?: return
            if (refreshContacts) {
                val result = impl.refreshContacts(folderId)
                Logger2.log(TAG, "type=$type refreshContacts res=$result")
            } else {
                val result = impl.retrieveAllContacts(type)
                Logger2.log(TAG, "type=$type retrieveAllContacts res=$result")
            }
        }
    }

    /**
     * Must run after the views are bound, since it writes the title, and it sets folderId before
     * the first load so the callback filter and refresh can use it.
     */
    private fun readArguments() {
        if (arguments == null) {
            return
        }
        titleView?.text = arguments?.getString(FOLDER_NAME_KEY)
        folderId = arguments?.getString(FOLDER_ID_KEY)
        loadContacts(false)
    }

    /**
     * On tablets, closing sends a close route result to the fragment manager of type 1 instead of
     * finishing; on other devices the fragment finishes itself.
     */
    override fun dismiss() {
        KeyboardUtils.hideSoftKeyboard(activity, view)
        if (ZmDeviceUtils.isTabletNew(activity)) {
            val tablet = getFragmentManagerByType(1)
            if (tablet != null) {
                val result = Bundle()
                result.putString("route_action", "fragment_route_close")
                tablet.setFragmentResult("tablet_chats_fragment_route", result)
            }
        } else {
            finishFragment(true)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnBack || v.id == R.id.btnClose) {
            // Back and close share one path: on tablets a close route result is sent, and
            // elsewhere dismiss runs, which also hides the keyboard.
            if (ZmDeviceUtils.isTabletNew(activity)) {
                val result = Bundle()
                result.putString(
                    "route_action", "fragment_route_close"
                )
                getFragmentManagerByType(1)
                    ?.setFragmentResult(
                        "tablet_contacts_fragment_route", result
                    )
            } else {
                dismiss()
            }
        } else if (v.id == R.id.addr_item_layout) {
            // Rows carry their contact as the view tag; a tag of any other type makes this cast
            // throw.
            val metaInfo = v.tag as ZmBuddyMetaInfo
            // Tablets open the details with this fragment as the result target. On phones the host
            // activity opens them, and nothing happens if it is not a ZMActivity.
            if (ZmDeviceUtils.isTabletNew(VideoBoxApplication.getNonNullInstance())) {
                AddrBookItemDetailsActivity.show(this, FragmentResultHelper.getResultTarget(this), metaInfo, false, 0, null)
            } else if (activity is ZMActivity) {
                AddrBookItemDetailsActivity.show(activity as ZMActivity, metaInfo, false, 0, null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(
            R.layout.zm_mm_cloud_contacts_fragment, container, false
        )
        backButton = view.findViewById(R.id.btnBack)
        recyclerView = view.findViewById(R.id.cloud_contacts_recyclerview)
        titleView = view.findViewById(R.id.txtTitle)
        closeButton = view.findViewById(R.id.btnClose)
        titleBar = view.findViewById(R.id.panelTitleBar)
        refreshLayout = view.findViewById(R.id.refresh_contacts_layout)
        emptyView = view.findViewById(R.id.emptyView)
        titleBar?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.zm_white)
        )
        titleView?.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.zm_v2_txt_primary)
        )
        backButton?.setImageDrawable(this.resources.getDrawable(R.drawable.zm_ic_back_tablet))
        DensityUtils.applyStatusBarColor(
            context, resources.getColor(R.color.zm_white)
        )
        // Tablets show the close button in place of the back button.
        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext())) {
            closeButton?.visibility = View.VISIBLE
            backButton?.visibility = View.GONE
        }
        // The adapter starts empty and is filled by contactsListener.
        val data = arrayListOf<ZmBuddyMetaInfo>()
        val meta = ChatNavigationProvider.getInstance()
        adapter =
            CloudContactsAdapter(data, this, meta)
        recyclerView?.adapter = adapter
        // A pull starts a folder refresh; the spinner is cleared in onRetrieveAllContacts or
        // onRefreshContactsDone.
        refreshLayout?.setOnRefreshListener {
            loadContacts(true)
        }
        closeButton?.setOnClickListener(this)
        backButton?.setOnClickListener(this)
        // Listeners are added before readArguments starts the first load, so its result reaches
        // this fragment; onDestroyView removes both.
        ContactsIntegrationServiceHelperUI.getInstance().addListener(contactsListener)
        MessengerModule.getInstance().getExternalBuddyGroupUI().addListener(buddyGroupListener)
        readArguments()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ContactsIntegrationServiceHelperUI.getInstance().removeListener(contactsListener)
        MessengerModule.getInstance().getExternalBuddyGroupUI().removeListener(buddyGroupListener)
    }

    /**
     * Each feed callback below builds a list by keeping entries whose folder id equals folderId
     * and dropping those that fromCloudContactInfo cannot convert. For example, a feed of five
     * entries with two in this folder yields a list of two.
     */
    private val contactsListener = object : ContactsIntegrationServiceHelperUI.SimpleListener() {
        // Replaces the whole adapter content, then shows either the empty view or the list
        // depending on whether the filtered list is empty.
        override fun onRetrieveAllContacts(result: Int, contactsList: IMProtos.CmmIntegrationContactFeedList?) {
            refreshLayout?.isRefreshing = false
            if (contactsList == null) {
                Logger2.logFormat(TAG, "OnRetrieveAllContacts contactLists is null")
                return
            }
            val list = arrayListOf<ZmBuddyMetaInfo>()
            contactsList.infosList.forEach { info ->
                if (info.folderID == folderId) {
                    ZmBuddyMetaInfo.fromCloudContactInfo(
                        info, MessengerModule.getInstance(), false
                    )?.let {
                        list.add(it)
                    }
                }
            }
            emptyView?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            recyclerView?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            adapter?.setContacts(list)
        }

        override fun onAllContactsRetrieved() {
            Logger2.logFormat(TAG, "OnAllContactsRetrieved")
        }

        override fun onCreateContacts(result: Int,  reqID: String?,contactsList: IMProtos.CmmIntegrationContactFeedList?) {
            Logger2.logFormat(TAG, "OnCreateContacts")
            if (contactsList == null) {
                return
            }
            val list = arrayListOf<ZmBuddyMetaInfo>()
            contactsList.infosList.forEach { info ->
                if (info.folderID == folderId) {
                    ZmBuddyMetaInfo.fromCloudContactInfo(
                        info, MessengerModule.getInstance(), false
                    )?.let {
                        list.add(it)
                    }
                }
            }
            // The empty view is hidden only when the adapter was empty and this add brings at
            // least one contact; a non-empty adapter already shows the list.
            if (adapter?.itemCount == 0 && list.isNotEmpty()) {
                emptyView?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE
            }
            adapter?.addContacts(list)
            // The count is read after adding, so subscribers get the new total, or 0 when there is
            // no adapter.
            EventBus.getInstance().post(CloudContactsCountEvent(folderId, adapter?.itemCount ?: 0))
        }

        override fun onUpdateContacts(result: Int,  reqID: String?,contactsList: IMProtos.CmmIntegrationContactFeedList?) {
            Logger2.logFormat(TAG, "OnUpdateContacts")
            if (contactsList == null) {
                return
            }
            val list = arrayListOf<ZmBuddyMetaInfo>()
            contactsList.infosList.forEach { info ->
                if (info.folderID == folderId) {
                    ZmBuddyMetaInfo.fromCloudContactInfo(
                        info, MessengerModule.getInstance(), false
                    )?.let {
                        list.add(it)
                    }
                }
            }
             // Visibility is left alone here; only full retrieval, add and delete change it.
             adapter?.updateContacts(list)
        }

        override fun onDeleteContacts(result: Int,  reqID: String?,contactsList: List<String>?, folderID: String?) {
            Logger2.logFormat(TAG, "OnDeleteContacts")
            // Deletions for another folder, or with no id list, are ignored.
            if (contactsList == null || folderID != folderId) {
                return
            }
            // Counts are compared before removing: if the delete list is as long as the adapter
            // content, for example 3 ids against 3 rows, the empty view is shown in advance.
            if (contactsList.size == adapter?.itemCount) {
                emptyView?.visibility = View.VISIBLE
                recyclerView?.visibility = View.GONE
            }
            adapter?.removeContacts(contactsList)
            EventBus.getInstance().post(CloudContactsCountEvent(folderId, adapter?.itemCount ?: 0))
        }

        // The spinner is cleared through the main looper, so the view is changed on the main
        // thread whatever thread delivers this callback.
        override fun onRefreshContactsDone(result: Int, folderID: String?) {
            Handler(Looper.getMainLooper()).post {
                refreshLayout?.isRefreshing = false
            }
            Logger2.logFormat(TAG, "OnRefreshContactsDone result=$result")
        }
    }

    private val buddyGroupListener = object : ZoomMessengerExternalBuddyGroupUI.ZoomMessengerExternalBuddyGroupUICallback() {
        override fun On_PendingContactInvitationStatusChanged(
            oldInvitation: IMProtos.ContactInvitation?,
            newInvitation: IMProtos.ContactInvitation?
        ) {
            // Any change to a pending invitation redraws the adapter rows, whichever contact it
            // concerns.
            adapter?.refresh()
        }
    }
}
