/*
 * Shows a voicemail in a chat bottom sheet. It reuses the content view's playback UI and sends its
 * menu, callback, delete and read actions to the SIP call manager and the call history service.
 * The companion's show builds the dialog and the view, stores the dialog in the view, binds the
 * item and then shows the dialog. Deletes from the more-menu helper and from the delete button
 * both end in deleteVoicemail. That method needs a non-empty id and closes the sheet only when the
 * delete succeeds.
 */
package us.zoom.zphone.zpbx.voicemail.external.chat

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import com.belrozo.videobox.dialog.ConfirmAlertDialog
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.StatusBarUtil
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog
import us.zoom.prism.dialog.PrismDialogBuilder
import us.zoom.prism.extension.findActivity
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.interfaces.OnPositiveClickListener
import us.zoom.videomeetings.R
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.CallHistoryServiceLocator
import us.zoom.zphone.zpbx.ui.CallHistoryItem
import us.zoom.zphone.zpbx.ui.coverview.ExpandPhase
import us.zoom.zphone.zpbx.ui.coverview.PBXVoicemailContentView

class PBXVoicemailChatCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : PBXVoicemailContentView(context, attrs) {
    
    /**
     * Menu helper for the more-menu. Its delete callback is wired in init, and the view dismisses
     * it when the view itself is dismissed.
     */
    private val chatPresenter = PBXChatVoicemailMenuHelper(context)
    /**
     * Set only by show, before bindView runs. For a view built any other way it stays null, so a
     * successful delete leaves the sheet open.
     */
    private var bottomSheetDialog: ZMPrismBottomSheetDialog? = null

    init {
        // Delete requests from the menu act on the voicemail currently shown
        chatPresenter.setOnDeleteListener {
            pbxCallHistory?.let { deleteVoicemail(it) }
        }
    }

    companion object {
        private const val TAG = "PBXVoicemailChatCoverView"

        @JvmStatic
        fun show(context: Context?, item: CallHistoryItem?, listener: DialogInterface.OnDismissListener) {
            // If either context or item is null, nothing is created or shown.
            context ?: return
            item ?: return
            
            val dialog = ZMPrismBottomSheetDialog(context)
            val view = PBXVoicemailChatCoverView(context)
            // The top gap is the status bar height plus the title bar height plus 8dp, so the
            // sheet stops below the title bar. For example, 63px + 168px + 24px gives 255px.
            val margin = StatusBarUtil.getStatusBarHeight(context) +
                    context.resources.getDimensionPixelSize(R.dimen.zm_pt_titlebar_height) +
                    DensityUtils.dip2px(8.0f)
            dialog.topMargin = margin

            view.apply {
                // This must be assigned before bindView, because deleteVoicemail reads it to close
                // the sheet.
                bottomSheetDialog = dialog
                dialog.peekEnabled = true
                dialog.setDragHandleEnabled(false)
                dialog.setContentView(this)
                dialog.setOnDismissListener(listener)
                // Passed as bindView's isAutoPlay. It is true when playback was requested;
                // otherwise it is true only while the media file is still downloading. A null
                // media file gives false.
                val shouldHideContentImmediately = if (item.isPlayRequested) {
                    true
                } else {
                    item.mediaFile?.isFileDownloading == true
                }
                bindView(item, shouldHideContentImmediately)
            }

            dialog.show()
        }
    }

    override fun onDismiss(dismissVideo: Boolean) {
        super.onDismiss(dismissVideo)
        // Closes the more-menu after the base class has handled the dismissal.
        stopChat()
    }

    override fun onCallbackRequested(item: CallHistoryItem) {
        // Does nothing if the context does not resolve to a ZMActivity. Otherwise it builds a
        // callback request from the item's number, display name and line id and places the call.
        val currentActivity = context.findActivity() as? ZMActivity ?: return
        val request = CmmSIPCallManager.getInstance().makeCallBackRequest(
            item.number, item.displayName, item.lineId
        )
        CmmSIPCallManager.getInstance().makeCallBack(currentActivity, request)
    }

    override fun bindView(item: CallHistoryItem, isAutoPlay: Boolean) {
        super.bindView(item, isAutoPlay)

        // With no media helper, neither the playback restore nor the hide-content step below runs.
        val helper = mediaHelper ?: return
        // Playback state is restored only when nothing is playing and the media is playable or
        // already exists on disk.
        if (!helper.isPlaying && (helper.isPlayEnable() || item.mediaFile?.isFileExist() == true)) {
            val position = item.playbackPosition
            // A position of 0 means play from the start, so no play call is made. A position of
            // 4500, for example, resumes playback from there.
            if (position != 0) {
                helper.playMediaFile(position)
            }
            // If the voicemail was playing, the seek bar switches to manual updates and the
            // content hides after 300 ms. The early return skips the check below.
            if (item.wasPlaying) {
                helper.setSeekBarManualUpdate(true)
                postDelayed({ hideContentOnPlay() }, 300)
                return
            }
        }

        // Otherwise the content is hidden after 300 ms only when both shouldHideContent and
        // isPlayRequested are set.
        if (item.shouldHideContent && item.isPlayRequested) {
            postDelayed({ hideContentOnPlay() }, 300)
        }
    }

    override fun showToast(msg: String?) {
        // msg only decides whether the dialog appears. The text shown is always the fixed resource
        // string, with a confirm button that does nothing beyond closing the dialog.
        if (msg.isNullOrEmpty()) return

        PrismDialogBuilder(context)
            .setMessage(R.string.zm_sip_voicemail_PII_failed_566183)
            .setPositiveButton(R.string.zm_lbl_confirm, null)
            .show()
    }

    private fun deleteVoicemail(item: CallHistoryItem) {
        val id = item.id
        if (id.isNullOrEmpty()) {
            Logger2.e(TAG, "[deleteVoicemail] voicemail id is null.")
            return
        }

        val result = CallHistoryServiceLocator.getInstance().deleteVoicemail(id)
        Logger2.e(TAG, "[deleteVoicemail] result: %s", result)

        // A false result from the service leaves the sheet open.
        if (result) {
            bottomSheetDialog?.dismiss()
        }
    }

    override fun onDeleteRequested(item: CallHistoryItem) {
        // When the feature flag skips confirmation, the delete runs at once. Otherwise it runs
        // only from the confirm dialog's positive click.
        if (ZPhoneFeatures.skipDeleteConfirmation()) {
            deleteVoicemail(item)
            return
        }

        val context = context ?: return
        val title = context.getString(R.string.zm_pbx_trash_title_delete_voice_mail_232709)
        val message = context.getString(R.string.zm_sip_msg_delete_voicemail_169819)
        val leftText = context.getString(R.string.zm_btn_delete)
        val rightText = context.getString(R.string.zm_btn_cancel)
        ConfirmAlertDialog.show(
            context,
            title,
            message,
            leftText,
            rightText,
            object : OnPositiveClickListener {
                override fun onPositiveClick() {
                    deleteVoicemail(item)
                }
            }
        )
    }

    override fun onMoreRequested(item: CallHistoryItem) {
        // Marks the voicemail as read by clearing its unread flag. An empty or null id is logged
        // and ignored.
        val id = item.id
        if (id.isNullOrEmpty()) {
            Logger2.e(TAG, "[markVoiceMailAsRead] voicemail id is null.")
            return
        }
        CallHistoryServiceLocator.getInstance().setUnread(id, false)
    }

    override fun onMoreMenu(item: CallHistoryItem) {
        chatPresenter.showMenu(item)
    }

    override fun setDynamicHeight(phase: ExpandPhase) {
        // No-op: the height is not adjusted here.
    }

    private fun stopChat() {
        chatPresenter.dismiss()
    }
}
