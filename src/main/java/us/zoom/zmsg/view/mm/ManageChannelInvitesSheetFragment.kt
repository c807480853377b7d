/*
 * Shows a full-height bottom sheet for a channel's invite link, where the user can copy the link
 * or request a new one. onCreateView inflates the layout, obtains the view model, binds the four
 * clickable views, then fills the link text from the session id and link id arguments. Resetting
 * goes through DeepLinkViewHelper with a one-shot listener whose callback updates the shown link,
 * the linkId field and the activity-scoped view model. If the view model reports the feature
 * disabled, the sheet closes once the view is created.
 */
package us.zoom.zmsg.view.mm

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.zmsg.DeepLinkHost
import us.zoom.zmsg.deeplink.DeepLinkViewHelper
import us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI
import us.zoom.zmsg.repository.InvitesRepositoryProvider
import us.zoom.zmsg.viewmodel.ManageChannelInvitesViewModel
import us.zoom.zmsg.viewmodel.factory.ManageChannelInvitesViewModelFactory

/**
 * Abstract because getMessengerInst() is not defined here, yet it supplies the messenger used for
 * the invites repository and the reset call.
 */
abstract class ManageChannelInvitesSheetFragment : BottomSheetDialogFragment(), View.OnClickListener,
    DeepLinkHost {

    companion object {
        const val SESSION_ID_KEY = "session_id"
        const val LINK_ID_KEY = "link_id"
        const val TTL_KEY = "ttl"
    }

    private lateinit var btnClose: View
    private lateinit var btnBack: View
    private lateinit var resetInviteLink: View
    private lateinit var copyInviteLink: TextView


    private var viewModel:ManageChannelInvitesViewModel? = null


    /**
     * Unwraps without a check. onSheetShow calls this only after confirming the sheet view exists.
     */
    private fun matchSheetHeight(bottomSheet: View?) {
        val layoutParams = bottomSheet!!.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * On show, the sheet fills the screen height and opens expanded instead of at its peek height.
     */
    private fun onSheetShow(di: DialogInterface) {
        val bottomSheet: View? = (di as BottomSheetDialog).findViewById(MaterialR.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            matchSheetHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun initViewModel() {

        val invitesRepo = InvitesRepositoryProvider.invitesRepository(getMessengerInst())


        val viewModelFactory = ManageChannelInvitesViewModelFactory(invitesRepo)
        // Scoped to the activity, so other fragments in the same activity that use this class and
        // factory share the instance and see updateInviteLink changes.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(ManageChannelInvitesViewModel::class.java)

    }

    /**
     * Must run before loadArguments, which writes to copyInviteLink. All four views route clicks
     * to onClick.
     */
    fun bindViews(view: View) {
        btnClose = view.findViewById(R.id.btnClose)
        btnClose.setOnClickListener(this)
        btnBack = view.findViewById(R.id.btnBack)
        btnBack.setOnClickListener(this)
        resetInviteLink = view.findViewById(R.id.reset_link)
        resetInviteLink.setOnClickListener(this)
        copyInviteLink = view.findViewById(R.id.invite_link_url)
        copyInviteLink.setOnClickListener(this)
    }

    private var sessionId: String? = null
    private var linkId: String? = null

    private var ttl: Long = 0

    /**
     * When either id is missing, the method returns early and the link view keeps its layout text.
     * linkId then stays null, so copying does nothing.
     */
    private fun loadArguments() {
        val arguments = this.arguments
        if (arguments != null) {
            sessionId = arguments.getString(SESSION_ID_KEY, null)
            linkId = arguments.getString(LINK_ID_KEY, null)
            ttl = arguments.getLong(TTL_KEY, 0)
        }

        if(sessionId == null){
            return
        }

        if(linkId == null){
            return
        }

        copyInviteLink.setText(linkId)
        copyInviteLink.setContentDescription(
            getString(
                R.string.zm_mm_share_invite_link_invite_share_copy_link_content_description_459929,
                linkId
            )
        )
    }


    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btnBack) {
            dismiss()
        } else if (id == R.id.btnClose) {
            dismiss()
        } else if (id == R.id.reset_link) {
            // Passes the current sessionId, which may be null, and 0 as the third argument. The
            // result arrives later through the listener.
            DeepLinkViewHelper.resetInviteLink(
                getMessengerInst(),
                sessionId,
                0,
                object : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
                    override fun onResetInviteLink(inviteId: String?, ttl: Long, err: Int) {
                        // Removes the listener on its first callback, so each tap handles exactly
                        // one reset result.
                        DeepLinkV2ManagerUI.getInstance().removeListener(this)
                        // A null invite id ends the callback with the old link kept and no toast.
                        // The err code is not examined.
                        inviteId ?: return

                        linkId = inviteId
                        copyInviteLink.setText(inviteId)
                        viewModel?.updateInviteLink(inviteId)
                        ToastHelper.show(
                            R.string.zm_mm_share_invite_link_invite_invite_link_was_reset_459929,
                            Toast.LENGTH_LONG
                        )
                    }
                })
        } else if (id == R.id.invite_link_url) {
            // Copies only a non-empty link, so nothing is copied and no toast appears when the
            // link is missing.
            if (!StringUtils2.isEmpty(this.linkId)) {
                ZmMimeTypeUtils.copyText(requireContext(), this.linkId);
                ToastHelper.show(R.string.zm_mm_share_invite_link_invite_share_link_copied_459929, Toast.LENGTH_LONG);
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ZMDialog_Material_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { d -> onSheetShow(d) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.zm_manage_invites_fragment, container, false)
        initViewModel()
        bindViews(view)
        loadArguments()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null viewModel makes the comparison null, which is not false, so only an explicit
        // false closes the sheet.
        if (viewModel?.isEnabled() == false) {
            ToastHelper.show(resources.getString(R.string.zm_mm_share_invite_link_invite_share_feature_disabled_459929), Toast.LENGTH_LONG)
            dismiss()
            return
        }
    }
}
