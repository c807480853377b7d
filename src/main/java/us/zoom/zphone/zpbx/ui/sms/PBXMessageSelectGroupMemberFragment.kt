/*
 * A picker dialog for choosing a member of a group directory within an SMS session; the chosen
 * contact's JID goes back to the caller. The companion helpers pack the session id, extension id,
 * extension name and request code into an argument bundle. They then open the fragment in one of
 * three ways: in a container dialog, as a page of an existing container, or inside a
 * SimpleActivity. onCreateView binds the views, seeds the view model, observes its member list and
 * fetches with an empty keyword, and each search edit fetches again. Two listeners are registered
 * in onCreateView and removed in onDestroyView, and they dismiss the dialog when the session or
 * the SMS settings stop allowing the selection.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.view.ZMSearchBar
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.CrashReporter
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R
import us.zoom.zmsg.cmmlib.CmmTime
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.CmmSIPMessageManager
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI
import us.zoom.zphone.zpbx.server.IPBXMessageEventSinkUI
import us.zoom.zphone.zpbx.ui.sms.util.SmsPolicyUtils
import us.zoom.zphone.zpbx.ui.sms.viewmodel.SMSGroupMemberViewModel
import us.zoom.zphone.zpbx.ui.sms.viewmodel.SMSGroupMemberViewModelFactory

/**
 * Lists the members for one session and extension, and returns the tapped member's JID through the
 * host activity result. On tablets the JID is also sent to the result target recorded at show
 * time.
 */
class PBXMessageSelectGroupMemberFragment : ZMDialogFragment(),
    View.OnClickListener,
    AdapterView.OnItemClickListener {
    companion object {
        /**
         * requestCodeKey is also stored in the arguments, and those arguments are copied into the
         * result bundle, so the result carries it too. requestResultJidKey names the entry that
         * holds the selected contact's JID.
         */
        const val requestCodeKey = "request_code"
        const val requestResultJidKey = "request_result_jid"

        private const val sessionIdKey = "session_id"
        private const val extensionIdKey = "extension_id"
        private const val extensionNameKey = "extension_name"

        /**
         * Records the result target under requestCode, so that FragmentResultHelper.sendResult in
         * onItemClick can reach it later. It then opens this fragment by class name inside a
         * container dialog.
         */
        fun show(
            fragmentManager: FragmentManager?,
            sessionId: String,
            extensionId: String,
            extensionName: String,
            resultTargetId: String,
            requestCode: Int
        ) {
            val bundle = buildArguments(sessionId, extensionId, extensionName, requestCode)
            FragmentResultHelper.putResultTarget(bundle, resultTargetId, requestCode)
            ZmContainerDialogFragment.show(fragmentManager, PBXMessageSelectGroupMemberFragment::class.java.name, bundle)
        }

        /**
         * When the given fragment is itself a container, the picker is added to it as a new page.
         * Otherwise it is shown from that fragment's child manager, and any exception is reported
         * to CrashReporter rather than thrown, so the caller gets neither a dialog nor an error.
         */
        fun showFor(fragment: Fragment, sessionId: String, extensionId: String, extensionName: String, resultTargetId: String, requestCode: Int) {
            if (fragment is ZmContainerDialogFragment) {
                val f = PBXMessageSelectGroupMemberFragment()
                val args = buildArguments(sessionId, extensionId, extensionName, requestCode).apply {
                    FragmentResultHelper.putResultTarget(this, resultTargetId, requestCode)
                }
                f.arguments = args
                fragment.addFragment(f)
            } else {
                try {
                    show(fragment.childFragmentManager, sessionId, extensionId, extensionName, resultTargetId, requestCode)
                } catch (e: Exception) {
                    CrashReporter.report(RuntimeException(e))
                }
            }
        }

        /**
         * This path records no result target, so the selection comes back only through the
         * activity result for requestCode.
         */
        fun showInDialog(
            fragment: Fragment,
            sessionId: String,
            extensionId: String,
            extensionName: String,
            requestCode: Int,
        ) {
            val bundle = buildArguments(sessionId, extensionId, extensionName, requestCode)
            SimpleActivity.show(fragment, PBXMessageSelectGroupMemberFragment::class.java.name, bundle, requestCode, 2)
        }

        /**
         * All four values go into a new Bundle. The session, extension id and extension name keys
         * are private, so only this class writes and reads those entries.
         */
        private fun buildArguments(
            sessionId: String,
            extensionId: String,
            extensionName: String,
            requestCode: Int
        ): Bundle {
            val bundle = Bundle()
            bundle.putInt(requestCodeKey, requestCode)
            bundle.putString(sessionIdKey, sessionId)
            bundle.putString(extensionIdKey, extensionId)
            bundle.putString(extensionNameKey, extensionName)
            return bundle
        }
    }

    /**
     * These views are assigned in onCreateView. Any method that touches them before then throws
     * UninitializedPropertyAccessException. mPanelSearch is the editable field inside
     * mRealSearchBarContainer, and mPanelSearchBar is the tappable bar shown while search is
     * closed.
     */
    private lateinit var mPanelSearch: ZMSearchBar
    private lateinit var mPanelSearchBar: ZMSearchBar
    private lateinit var mPanelTitleBar: View
    private lateinit var mTxtEmptyView: View
    private lateinit var mDirectoryListView: PBXMessageGroupDirectoryListView
    private lateinit var mLoadingView: View

    private lateinit var mRealSearchBarContainer: View
    private lateinit var mForegroundView: View
    private lateinit var mSearchBarDivideLine: View

    /**
     * Each callback compares the event with the session id stored in the arguments, so events for
     * other sessions are ignored.
     */
    private val eventSinkListener: IPBXMessageEventSinkUI.Listener =
        object : IPBXMessageEventSinkUI.Listener {
            // Without a session id in the arguments this returns and keeps the dialog open. For
            // example, an engagement whose expirationTime is 1000, checked at time 1001, closes
            // the dialog.
            override fun onSessionCheck() {
                val sessionId = arguments?.getString(sessionIdKey) ?: return
                val engaged = CmmSIPMessageManager.getInstance().getEngagedSession(sessionId)
                    ?.engaged
                if (engaged == null || CmmTime.currentTime() > engaged.expirationTime) {
                    // The session is no longer engaged or its engagement has expired
                    dismiss()
                }
            }

            override fun onSessionEngagedChanged(
                sessionId: String?,
                oldEngaged: PhoneProtos.PBXSessionEngaged?,
                newEngaged: PhoneProtos.PBXSessionEngaged?
            ) {
                if (!StringUtils2.isEqual(sessionId, arguments?.getString(sessionIdKey))) {
                    return
                }
                // The dialog closes when the engagement is cleared, when it now belongs to a JID
                // other than currentJid, or when it has already expired.
                if (newEngaged == null || !StringUtils2.isEqual(
                        CmmSIPMessageManager.getInstance().currentJid,
                        newEngaged.extension.jid
                    ) ||
                    CmmTime.currentTime() > newEngaged.expirationTime
                ) {
                    dismiss()
                }
            }

            // An ended session dismisses the dialog.
            override fun onSessionEnded(sessionId: String?) {
                if (StringUtils2.isEqual(sessionId, arguments?.getString(sessionIdKey))) {
                    dismiss()
                }
            }

            // A transfer of this session dismisses the dialog whatever its status or
            // isManageSessions value.
            override fun onSessionTransferred(
                sessionId: String?,
                status: Int,
                oldSessionTransfer: PhoneProtos.SessionTransfer?,
                newSessionTransfer: PhoneProtos.SessionTransfer?,
                isManageSessions: Boolean
            ) {
                if (StringUtils2.isEqual(sessionId, arguments?.getString(sessionIdKey))) {
                    dismiss()
                }
            }
        }
    /**
     * Reacts to changes in PBX feature options and user info by closing the dialog when SMS group
     * selection should no longer be offered.
     */
    private val dataServiceListener = object : IDataServiceListenerUI.DefaultListener() {
        override fun OnPBXFeatureOptionsChanged(changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
            super.OnPBXFeatureOptionsChanged(changedBits)
            // A null or empty change list leaves the dialog open, even though the SMS policy may
            // have changed.
            if (changedBits.isNullOrEmpty()) {
                return
            }
            // Any change to option bit 45 dismisses, whichever way it changed. Bits 10 and 118
            // dismiss only when they are among the changed bits and are now disabled. The policy
            // check runs on every non-empty change.
            if (ZPhoneFeatures.containsOptionBit(
                    changedBits,
                    45
                )
            ) {
                dismiss()
            } else if (!SmsPolicyUtils.isSmsPolicyAllowed()) {
                dismiss()
            } else if (ZPhoneFeatures.containsOptionBit(
                    changedBits,
                    10
                ) && !ZPhoneFeatures.isOption10Enabled()
            ) {
                dismiss()
            } else if (ZPhoneFeatures.containsOptionBit(
                    changedBits,
                    118
                ) && !ZPhoneFeatures.isOption118Enabled()
            ) {
                dismiss()
            }
        }

        // Only a successful update is checked, and only for bit 45 and the SMS policy. Bits 10 and
        // 118 are not tested here.
        override fun OnRequestDoneForUpdatePBXFeatureOptions(
            isOk: Boolean,
            changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?
        ) {
            if (isOk) {
                if (ZPhoneFeatures.containsOptionBit(
                        changedBits,
                        45
                    )
                ) {
                    dismiss()
                } else if (!SmsPolicyUtils.isSmsPolicyAllowed()) {
                    dismiss()
                }
            }
        }

        // After a successful user-info query, the dialog closes if a call is in progress or the
        // SMS policy disallows messaging.
        override fun OnRequestDoneForQueryPBXUserInfo(
            isOk: Boolean,
            proto: PhoneProtos.CmmPBXWebResponseProto?
        ) {
            super.OnRequestDoneForQueryPBXUserInfo(isOk, proto)
            if (isOk) {
                if (CmmSIPCallManager.getInstance().isInCall) {
                    dismiss()
                } else if (!SmsPolicyUtils.isSmsPolicyAllowed()) {
                    dismiss()
                }
            }
        }
    }
    /**
     * Created on first access, which is in onCreateView, and scoped to this fragment, so it keeps
     * its state while the fragment instance lives.
     */
    private val viewModel: SMSGroupMemberViewModel by lazy { ViewModelProvider(this, SMSGroupMemberViewModelFactory()).get(SMSGroupMemberViewModel::class.java) }

    /**
     * Swaps the title bar and placeholder bar for the real search field, and shows the foreground
     * overlay so that a tap outside the results closes search. The view null check covers calls
     * made before onCreateView has returned a view.
     */
    private fun openSearch() {
        if (view == null || !isAdded) {
            return
        }
        mPanelTitleBar.visibility = View.GONE
        mRealSearchBarContainer.visibility = View.VISIBLE
        mPanelSearch.editText?.requestFocus()
        mPanelSearchBar.visibility = View.GONE
        mSearchBarDivideLine.visibility = View.GONE
        mForegroundView.visibility = View.VISIBLE
        KeyboardUtils.showKeyboard(activity, mPanelSearch.editText)
    }

    /**
     * Restores the title and placeholder bars, then hides the keyboard. The text is cleared last,
     * after the field is hidden.
     */
    private fun closeSearch() {
        if (!isAdded) {
            return
        }
        mPanelTitleBar.visibility = View.VISIBLE
        mRealSearchBarContainer.visibility = View.GONE
        mPanelSearchBar.visibility = View.VISIBLE
        mSearchBarDivideLine.visibility = View.VISIBLE
        mForegroundView.visibility = View.GONE
        KeyboardUtils.hideKeyboard(activity, mPanelSearch.editText)
        mPanelSearch.setText("")
    }

    /**
     * While search is open (the title bar is gone), the overlay is shown only when there are no
     * results, so tapping the empty area closes search. When results exist, the overlay is hidden
     * and the list items receive taps.
     */
    private fun showMembers(members: List<PBXMessageContact>) {
        mLoadingView.visibility = View.GONE
        mDirectoryListView.setData(members, viewModel.searchKeyword)
        if (mPanelTitleBar.visibility == View.GONE) {
            mForegroundView.visibility = if (members.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Every dismiss call, including those from both listeners, goes through finishFragment(true).
     */
    override fun dismiss() {
        finishFragment(true)
    }

    /**
     * Tapping the overlay closes search just like the cancel-search button does.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> dismiss()
            R.id.btnCancelSearch -> closeSearch()
            R.id.panelSearchBar -> openSearch()
            R.id.listForeground -> closeSearch()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it, and the Fragment framework adds it to the
        // container.
        val view =
            inflater.inflate(R.layout.zm_pbx_message_group_member_directory_search, container, false)

        mPanelTitleBar = view.findViewById(R.id.panelTitleBar)

        mPanelSearch = view.findViewById(R.id.panelSearch)
        mPanelSearchBar = view.findViewById(R.id.panelSearchBar)

        mRealSearchBarContainer = view.findViewById(R.id.searchBarContainer)
        mSearchBarDivideLine = view.findViewById(R.id.searchBarDivideLine)

        mDirectoryListView = view.findViewById(R.id.directoryListView)
        mTxtEmptyView = view.findViewById(R.id.txtEmptyView)

        mForegroundView = view.findViewById(R.id.listForeground)

        mLoadingView = view.findViewById(R.id.progressBar)
        val cancelButton = view.findViewById<Button>(R.id.btnCancel)
        val cancelSearchButton = view.findViewById<Button>(R.id.btnCancelSearch)

        cancelButton.setOnClickListener(this)
        cancelSearchButton.setOnClickListener(this)
        mPanelSearchBar.setOnClickListener(this)
        mForegroundView.setOnClickListener(this)

        // Tablets get the light variant: white backgrounds, primary text colors, and light button
        // backgrounds for both cancel buttons.
        if (ZmDeviceUtils.isTabletNew(context)) {
            mPanelSearch.setOnDark(false)
            mPanelSearch.setBackgroundColor(resources.getColor(R.color.zm_white))
            mPanelTitleBar.setBackgroundColor(resources.getColor(R.color.zm_white))
            view.findViewById<View>(R.id.titleBar).setBackgroundColor(resources.getColor(R.color.zm_white))
            val titleTextView = view.findViewById<View>(R.id.txtTitle) as TextView
            titleTextView.setTextColor(resources.getColor(R.color.zm_v2_txt_primary))
            cancelButton.setBackgroundResource(R.drawable.zm_v2_bg_small_text_btn_light)
            cancelButton.setTextColor(resources.getColor(R.color.zm_v2_txt_primary))
            cancelSearchButton.setBackgroundResource(R.drawable.zm_v2_bg_small_text_btn_light)
            cancelSearchButton.setTextColor(resources.getColor(R.color.zm_v2_txt_primary))
        }

        // The extension id is assigned only when present, which leaves the view model's own value
        // otherwise. The session id is assigned even when null.
        arguments?.getString(extensionIdKey)?.let {
            viewModel.extensionId = it
        }
        viewModel.sessionId = arguments?.getString(sessionIdKey)
        arguments?.getString(extensionNameKey)?.let {
            // The extension name is formatted into one hint, and that hint is used by both the
            // real field and the placeholder bar.
            val hintText = resources.getString(R.string.zm_pbx_message_group_member_search_in_hint_510500, it)
            mPanelSearch.setHint(hintText)
            mPanelSearchBar.setHint(hintText)
        }
        mPanelSearch.clearFocus()
        mPanelSearch.setOnSearchBarListener(object : ZMSearchBar.OnSearchBarListener {
            override fun onClearSearch() {
                closeSearch()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Every edit refetches with the whole current text, so typing "ab" issues a fetch
                // for "a" and then one for "ab".
                viewModel.fetchMembers(s.toString())
            }

            // The search key hides the keyboard and consumes the action. It starts no extra fetch,
            // since afterTextChanged has already fetched.
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                KeyboardUtils.hideKeyboard(activity, mPanelSearch.editText)
                return true
            }
        })
        mDirectoryListView.setOnItemClickListener(this)
        mDirectoryListView.setEmptyView(mTxtEmptyView)

        // Bound to the view lifecycle, so updates stop after onDestroyView. The observer expects a
        // non-null list.
        viewModel.membersLiveData.observe(viewLifecycleOwner) { member ->
            showMembers(member!!)
        }
        // The empty keyword loads the full member list. LiveData delivers to this observer only
        // once the view lifecycle is started, so showMembers runs after the loader below has been
        // made visible.
        lifecycle.addObserver(viewModel)
        viewModel.fetchMembers("")

        mLoadingView.visibility = View.VISIBLE

        // These registrations pair with the removals in onDestroyView. That pairing keeps the
        // singletons from calling dismiss on a fragment whose view is gone.
        IDataServiceListenerUI.getInstance().addListener(dataServiceListener)
        IPBXMessageEventSinkUI.getInstance().addListener(eventSinkListener)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        IDataServiceListenerUI.getInstance().removeListener(dataServiceListener)
        IPBXMessageEventSinkUI.getInstance().removeListener(eventSinkListener)
    }

    /**
     * Taps on entries that are not PBXMessageContact are ignored, and so is every tap when the
     * arguments hold no session id.
     */
    override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        val o = mDirectoryListView.getItemAt(position)
        if (o !is PBXMessageContact) {
            return
        }
        val sessionId = arguments?.getString(sessionIdKey) ?: return
        val memberName = viewModel.resolveMemberName(o, sessionId)
        // An empty resolved name means the transfer cannot proceed. The failure dialog appears
        // only when the fragment is attached to a ZMActivity, and it returns without setting a
        // result.
        if (StringUtils2.isEmpty(memberName) && isAdded && activity is ZMActivity) {
            DialogUtils.showMessageDialog(
                (activity as ZMActivity),
                getString(R.string.zm_sip_sms_transfer_failed_title_510500),
                getString(R.string.zm_sip_sms_transfer_failed_msg_510500, o.screenName),
                R.string.zm_btn_ok
            ) { _: DialogInterface?, _: Int -> }
            return
        }
        activity?.run {
            // The result bundle copies the arguments, so it carries the request code, session id
            // and extension fields together with the selected JID.
            val bundle = Bundle(arguments).apply {
                putString(requestResultJidKey, o.jid)
            }
            val intent = Intent()
            intent.putExtras(bundle)
            // The result is set on whichever activity hosts the fragment, whether a SimpleActivity
            // or a container's host.
            setResult(Activity.RESULT_OK, intent)
            // On tablets the result also goes to the target recorded by
            // FragmentResultHelper.putResultTarget, besides the activity result set above.
            if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getInstance())) {
                FragmentResultHelper.sendResult(this@PBXMessageSelectGroupMemberFragment, bundle)
            }
        }
        // The dialog closes after the result is set, and also when no activity is attached.
        dismiss()
    }

    /**
     * The list's search state is reset each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        mDirectoryListView.resetSearch()
    }

}
