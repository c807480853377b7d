/*
 * Shows a bottom sheet with extra send actions for one chat session or thread: schedule a message,
 * send to multiple recipients, or close. The caller passes in the session, thread, messenger and
 * reply flag through setSessionInfo before the sheet is shown. onCreateDialog builds the sheet
 * dialog, and its show listener adjusts the sheet's behavior. onViewCreated binds the buttons,
 * narrows the sheet on large screens and decides whether send-to-multiple is visible. A button tap
 * posts a ZMMoreSendEvent on the global EventBus carrying the stored session and thread IDs, then
 * dismisses the sheet.
 */
package us.zoom.zmsg.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.utils.DensityUtils
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.dialog.ZMBottomSheetDialog
import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior
import us.zoom.uicommon.widget.view.ZMButton
import us.zoom.videomeetings.R
import us.zoom.zmsg.eventbus.ZMMoreSendEvent
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.util.telemetry.TelemetryTracker

class MMMoreSendOptionsFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var scheduleMessageButton: ZMButton? = null
    private var closeButton: ZMButton? = null
    private var sendToMultipleButton: ZMButton? = null
    private var contentLayout: ConstraintLayout? = null
    private var divider: View? = null
    private var messengerInst: MessengerInstance? = null
    private var sessionId: String? = null
    private var threadId: String? = null
    private var replyMode = false

    /**
     * Call this before the view is created. onViewCreated reads messengerInst and replyMode to
     * pick the button's visibility, and onClick forwards sessionId and threadId unchanged, nulls
     * included.
     */
    fun setSessionInfo(sessionId: String?, threadId: String?, messengerInst: MessengerInstance?, isReply: Boolean) {
        this.sessionId = sessionId
        this.threadId = threadId
        this.messengerInst = messengerInst
        this.replyMode = isReply
    }

    /**
     * Each branch matches one button id and returns after dismissing. Clicks from any other view
     * do nothing.
     */
    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        val id = view.id
        if (id == R.id.schedule_message_button) {
            EventBus.getInstance().post(ZMMoreSendEvent(ZMMoreSendEvent.Command.OPEN_SCHEDULER, this.sessionId, this.threadId))
            this.dismiss()
            return
        }
        if (id == R.id.close_button) {
            this.dismiss()
            return
        }
        if (id == R.id.send_to_multiple_button) {
            // Only the send-to-multiple action is tracked, and the tracking runs before the event
            // is posted.
            TelemetryTracker.trackSendToMultipleClick(this.messengerInst, this.replyMode)
            EventBus.getInstance().post(ZMMoreSendEvent(ZMMoreSendEvent.Command.OPEN_SEND_MULTIPLE, this.sessionId, this.threadId))
            this.dismiss()
        }
    }

    /**
     * Only the normal path yields the sheet dialog. Without an activity the superclass dialog is
     * used, and without a context a plain alert dialog is used, so no show listener is attached in
     * those cases.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = this.activity
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        val context = this.context
        if (context == null) {
            return ZMAlertDialogBuilder.Builder(activity).create()
        }
        val dialog = ZMBottomSheetDialog(context, R.style.ZMDialog_Material_Transparent, 1)
        // The listener hands the shown dialog to configureBottomSheet, which does nothing unless
        // it is a ZMBottomSheetDialog.
        dialog.setOnShowListener { dialogInterface -> configureBottomSheet(dialogInterface) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zm_fragment_more_send_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.contentLayout = view.findViewById<ConstraintLayout>(R.id.layout)
        this.scheduleMessageButton = view.findViewById<ZMButton>(R.id.schedule_message_button)
        this.closeButton = view.findViewById<ZMButton>(R.id.close_button)
        this.sendToMultipleButton = view.findViewById<ZMButton>(R.id.send_to_multiple_button)
        this.divider = view.findViewById(R.id.divider3)
        this.scheduleMessageButton?.setOnClickListener(this)
        this.sendToMultipleButton?.setOnClickListener(this)
        this.closeButton?.setOnClickListener(this)
        // On large screens the content width becomes half the display width, for example 1000 px
        // on a 2000 px display. The params are assigned back so the new width is applied.
        if (DensityUtils.isLargeScreen(this.requireContext())) {
            val contentLayout = this.contentLayout
            if (contentLayout != null) {
                val layoutParams = contentLayout.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = DensityUtils.getDisplayWidth(this.requireContext()) / 2
                }
                contentLayout.layoutParams = layoutParams
            }
        }
        val messengerInst = this.messengerInst
        val zoomMessenger: ZoomMessenger? = messengerInst?.zoomMessenger
        // This is true only when a messenger exists and e2eGetMyOption returns 2. A missing
        // messenger counts as false.
        val isE2eOnly = zoomMessenger != null && zoomMessenger.e2eGetMyOption() == 2
        // Reply mode or isE2eOnly hides the button and its divider before the settings check runs.
        // Otherwise the button shows only if isSettingsEnabled(1) is true, and a null messenger
        // hides it.
        if (this.replyMode || isE2eOnly) {
            this.sendToMultipleButton?.visibility = View.GONE
            this.divider?.visibility = View.GONE
            return
        }
        val messengerInst2 = this.messengerInst
        val zoomMessenger2: ZoomMessenger? = messengerInst2?.zoomMessenger
        if (zoomMessenger2 != null && zoomMessenger2.isSettingsEnabled(1)) {
            this.sendToMultipleButton?.visibility = View.VISIBLE
            this.divider?.visibility = View.VISIBLE
            return
        }
        this.sendToMultipleButton?.visibility = View.GONE
        this.divider?.visibility = View.GONE
    }

    companion object {
        /**
         * The safe cast returns early for other dialog types. The state is set to 3, then
         * collapsing is skipped and hiding is turned off on the behavior.
         */
        private fun configureBottomSheet(dialogInterface: DialogInterface?) {
            val bottomSheetDialog = dialogInterface as? ZMBottomSheetDialog ?: return
            val bottomSheetBehavior: ZMBaseBottomSheetBehavior<FrameLayout> = bottomSheetDialog.behavior
            bottomSheetBehavior.setState(3)
            bottomSheetBehavior.setSkipCollapsed(true)
            bottomSheetBehavior.setHideable(false)
        }
    }
}
