/*
 * Shows a bottom sheet offering to join a chat session reached through a shared invite link.
 * onGetContentView inflates the layout, wires all four buttons to onClick, and reads the session,
 * link and policy values from the fragment arguments. It switches to channel wording when the
 * privilege type is 1 and obtains a DeepLinkViewModel scoped to the host activity. Request-to-join
 * hides the sheet and goes through joinOrShowConsent, which sends the join request at once or asks
 * for consent first. Every other button only dismisses.
 */
package us.zoom.zmsg.view.mm

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.deeplink.DeepLinkArgs
import us.zoom.zmsg.deeplink.DeepLinkViewModel

abstract class WelcomeToZoomShareLinkFragment : ZMBaseBottomSheetFragment(), View.OnClickListener,
    DeepLinkHost {

    private var mSessionId: String? = null
    private var mLinkId: String? = null
    private lateinit var mRequestToJoinBtn: Button
    private lateinit var mNoThanksBtn: Button
    private lateinit var mCloseBtn: View
    private lateinit var mBackBtn: View
    private lateinit var mMessage: TextView
    private var mExternalJoinWithoutApproval = false
    private var mAdminsCanAddExternal = false
    private var mPrivilegeType = 0
    private var mIsAccountTrusted = false
    /**
     * Stays true only when the arguments bundle is null; with a bundle that lacks the key,
     * getBoolean returns false and the user is treated as not external.
     */
    private var mIsExternalUser = true
    /**
     * Its pending callbacks and messages are removed in onDestroy, so none run after the fragment
     * is destroyed.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    companion object {

        // onGetContentView reads these keys as literal strings, so renaming a constant here means
        // changing the matching read there too.
        const val KEY_SESSION_ID = "SESSION_ID_KEY"

        const val KEY_LINK_ID = "LINK_ID_KEY"

        const val KEY_EXTERNAL_JOIN_WITHOUT_APPROVAL = "EXTERNAL_JOIN_WITHOUT_APPROVAL"

        const val KEY_ADMINS_CAN_ADD_EXTERNAL = "ADMINS_CAN_ADD_EXTERNAL"

        const val KEY_PRIVILEGE_TYPE = "PRIVILEGE_TYPE"

        const val KEY_ACCOUNT_TRUSTED = "ACCOUNT_TRUSTED"

        const val KEY_EXTERNAL_USER = "external_user"
    }

    /**
     * Null until onGetContentView assigns it; the join calls use safe calls, so a click before
     * that sends no request.
     */
    var deepLinkViewModel: DeepLinkViewModel? = null

    // External users from untrusted accounts must accept the consent dialog before joining.
    private fun joinOrShowConsent() {
        // The alert helper needs a ZMActivity, so any other host returns here without joining, and
        // the view hidden by onClick stays gone.
        if (activity == null || activity !is ZMActivity) {
            return
        }
        // Trusted accounts and internal users join directly; for example, trusted false and
        // external true goes to the consent dialog instead.
        if (mIsAccountTrusted || !mIsExternalUser) {
            deepLinkViewModel?.requestToJoin(
                mSessionId,
                mLinkId,
                mPrivilegeType,
                mIsAccountTrusted,
                true
            )
            dismiss()
        } else {
            // Accepting sends the same request as the direct path and dismisses. Declining does
            // nothing by itself. The one-argument callback runs on dialog dismissal and makes the
            // sheet visible again.
            DialogUtils.showAlertDialog(activity as ZMActivity,
                getString(R.string.zm_im_invite_link_join_consent_title_858973),
                getString(R.string.zm_im_invite_link_join_consent_description_858973),
                R.string.zm_mm_share_invite_link_zoom_chat_accept_459929,
                R.string.zm_mm_share_invite_link_zoom_chat_decline_459929,
                false,
                { _: DialogInterface?, _: Int ->
                    deepLinkViewModel?.requestToJoin(
                        mSessionId,
                        mLinkId,
                        mPrivilegeType,
                        mIsAccountTrusted,
                        true
                    )
                    dismiss()
                },
                { _: DialogInterface?, _: Int -> },
                { _: DialogInterface? ->
                    setViewVisible(true)
                },
                ContextCompat.getColor(
                    requireContext(),
                    R.color.zm_dialog_action_button_color
                )
            )
        }
    }

    /**
     * The view is null before creation or after the view is destroyed, so the guard turns a late
     * call into a no-op.
     */
    private fun setViewVisible(visible: Boolean) {
        if (view != null) {
            view!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.request_to_join_btn -> {
                // The sheet is hidden before the join decision; the consent dialog's dismiss
                // callback shows it again, while the direct path dismisses the sheet instead.
                setViewVisible(false)
                joinOrShowConsent()
            }

            R.id.no_thanks_btn -> dismiss()
            R.id.rightButton -> dismiss()
            R.id.btnBack -> dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog and its window are built.
        setStyle(STYLE_NORMAL, R.style.ZMDialog_Material_Transparent)
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onGetContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val rootView: View = inflater.inflate(
            R.layout.zm_welcome_to_zoom_share_link_fragment,
            container,
            false
        )
        mMessage = rootView.findViewById(R.id.message)
        mRequestToJoinBtn = rootView.findViewById(R.id.request_to_join_btn)
        mNoThanksBtn = rootView.findViewById(R.id.no_thanks_btn)
        mCloseBtn = rootView.findViewById(R.id.rightButton)
        mBackBtn = rootView.findViewById(R.id.btnBack)
        mRequestToJoinBtn.setOnClickListener(this)
        mNoThanksBtn.setOnClickListener(this)
        mCloseBtn.setOnClickListener(this)
        mBackBtn.setOnClickListener(this)

        // With no arguments, the fields keep their defaults: null ids, privilege 0, trusted false,
        // external true.
        val args = arguments
        if (args != null) {
            mSessionId = args.getString("SESSION_ID_KEY")
            mLinkId = args.getString("LINK_ID_KEY")
            mExternalJoinWithoutApproval =
                args.getBoolean("EXTERNAL_JOIN_WITHOUT_APPROVAL")
            mAdminsCanAddExternal = args.getBoolean("ADMINS_CAN_ADD_EXTERNAL")
            mPrivilegeType = args.getInt("PRIVILEGE_TYPE")
            mIsAccountTrusted = args.getBoolean("ACCOUNT_TRUSTED")
            mIsExternalUser = args.getBoolean("external_user")
        }

        // CHANNEL
        if (mPrivilegeType == 1) {
            if (mExternalJoinWithoutApproval) {
                mMessage.text = getString(
                    R.string.zm_im_invite_link_join_channel_request_to_join_description_admin_only_858973
                )
                mRequestToJoinBtn.text = getString(
                    R.string.zm_im_invite_link_join_channel_request_to_join_858973
                )
            } else {
                mMessage.text = getString(
                    R.string.zm_im_invite_link_join_channel_request_to_join_description_858973
                )
                mRequestToJoinBtn.text = getString(
                    R.string.zm_im_invite_link_join_channel_request_to_join_858973
                )
            }
        }


        val deepLinkArgs = DeepLinkArgs(
            navContext.getDeepLinkNavigator(), messengerInst
        )

        // Scoped to the activity, so the provider reuses an existing DeepLinkViewModel for that
        // activity, and the factory built from deepLinkArgs is used only to create the first one.
        deepLinkViewModel = ViewModelProvider(this.requireActivity(), deepLinkArgs)
            .get(DeepLinkViewModel::class.java)

        return rootView
    }
}
