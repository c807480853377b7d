/*
 * A full-screen meeting dialog lets the user switch whiteboards on or off and choose who may grab
 * or start one. onCreateView inflates the binding and paints every row from
 * MeetingWhiteboardUtils. Each click updates the check marks locally and writes the choice back
 * through the same utils. Between onResume and onPause a handler listens for conference status
 * changes and repaints all rows when the status code matches its CODE. The binding is nullable, so
 * every view access is skipped while it is absent.
 */
package com.belrozo.videobox.dialog.conf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.conference.context.ZmUISessionType
import com.belrozo.videobox.conference.model.data.ZmConfCmdStatusData
import com.belrozo.videobox.conference.model.handler.ZmConfUICmdHandler
import com.belrozo.videobox.conference.model.message.ZmConfUICmd
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType
import com.belrozo.videobox.utils.meeting.ZmConfUIListenerUtils
import us.zoom.component.businessline.meeting.utils.MeetingWhiteboardUtils
import us.zoom.core.helper.Logger2
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.widget.view.ViewEnableUtils
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentInMeetingSettingsSecurityWhiteboardBinding

class ZmInMeetingSettingSecurityWhiteboardDialog : ZMDialogFragment(), View.OnClickListener {
    /**
     * The same set is passed to addUIListener and removeUIListener, so only status-changed
     * commands are subscribed and later unsubscribed.
     */
    private val uiCmdTypes: HashSet<ZmConfUICmdType> = hashSetOf(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED)
    /**
     * Created on the first resume and kept across pause and resume; later resumes only rebind its
     * target.
     */
    private var uiCommandHandler: WhiteboardUICmdHandler? = null

    private var binding: ZmFragmentInMeetingSettingsSecurityWhiteboardBinding? = null

    /**
     * Both panels share one enabled flag: the toggle passes allowed, and the refresh passes
     * unlocked-and-allowed.
     */
    private fun setPanelsEnabled(enabled: Boolean) {
        binding?.panelWhoCanGrab?.let { ViewEnableUtils.setEnabled(it, enabled) }
        binding?.panelWhoCanStart?.let { ViewEnableUtils.setEnabled(it, enabled) }
    }

    /**
     * Roles 0, 1 and 2 map to the host, internal and all rows. For example, role 1 shows only
     * ivInternalCanStart. Any other value hides all three marks but is still stored.
     */
    private fun updateStartRoleViews(role: Int) {
        binding?.ivHostCanStart?.visibility = if (role == 0) VISIBLE else VISIBILITY_GONE
        binding?.ivInternalCanStart?.visibility = if (role == 1) VISIBLE else VISIBILITY_GONE
        binding?.ivAllCanStart?.visibility = if (role == 2) VISIBLE else VISIBILITY_GONE
        MeetingWhiteboardUtils.Companion.setWhoCanStartWhiteboard(role)
    }

    /**
     * Unlike refreshWhiteboardOption, this ignores the lock state, so the panels follow allowed
     * alone.
     */
    private fun setWhiteboardsAllowed(allowed: Boolean) {
        binding?.chkWhiteboards?.isChecked = allowed
        setPanelsEnabled(allowed)
        MeetingWhiteboardUtils.Companion.setWhiteboardEnabled(allowed)
    }

    /**
     * Stores 0 for host-only grabbing and 1 for everyone.
     */
    private fun updateGrabPermission(isHost: Boolean) {
        binding?.ivHostCanGrab?.visibility = if (isHost) VISIBLE else VISIBILITY_GONE
        binding?.ivAllCanGrab?.visibility = if (isHost) VISIBILITY_GONE else VISIBLE
        MeetingWhiteboardUtils.Companion.setWhoCanGrabWhiteboard(if (isHost) 0 else 1)
    }

    /**
     * The views are refreshed before any listener is attached, so the first frame already shows
     * the stored settings.
     */
    private fun bindClickListeners() {
        refreshAllViews()
        binding?.btnBack?.setOnClickListener(this)
        binding?.llHostGrabShare?.setOnClickListener(this)
        binding?.llAllGrabShare?.setOnClickListener(this)
        binding?.llHostCanStart?.setOnClickListener(this)
        binding?.llInternalCanStart?.setOnClickListener(this)
        binding?.llAllCanStart?.setOnClickListener(this)
        binding?.optionWhiteboards?.setOnClickListener(this)
    }

    private fun refreshAllViews() {
        refreshGrabViews()
        refreshStartViews()
        refreshWhiteboardOption()
    }

    /**
     * The panels are enabled only when the whiteboard is both unlocked and allowed. With
     * locked=false and allowed=true they are enabled; with locked=true the option row and both
     * panels are disabled whatever allowed is.
     */
    private fun refreshWhiteboardOption() {
        val locked = MeetingWhiteboardUtils.isWhiteboardLocked()
        val allowed = MeetingWhiteboardUtils.Companion.isWhiteboardEnabled()
        binding?.chkWhiteboards?.isChecked = allowed
        binding?.optionWhiteboards?.let { ViewEnableUtils.setEnabled(it, !locked) }
        setPanelsEnabled(!locked && allowed)
    }

    private fun refreshGrabViews() {
        // true when everyone may grab, not only the host
        val allCanGrab = MeetingWhiteboardUtils.isAllCanGrabWhiteboard()
        binding?.ivHostCanGrab?.visibility = if (allCanGrab) VISIBILITY_GONE else VISIBLE
        binding?.ivAllCanGrab?.visibility = if (allCanGrab) VISIBLE else VISIBILITY_GONE
    }

    private fun refreshStartViews() {
        val role = MeetingWhiteboardUtils.Companion.getWhoCanStartWhiteboard()
        binding?.ivHostCanStart?.visibility = if (role == 0) VISIBLE else VISIBILITY_GONE
        binding?.ivInternalCanStart?.visibility = if (role == 1) VISIBLE else VISIBILITY_GONE
        binding?.ivAllCanStart?.visibility = if (role == 2) VISIBLE else VISIBILITY_GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ZMDialogHeaderStatusBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment adds the returned root view itself.
        binding = ZmFragmentInMeetingSettingsSecurityWhiteboardBinding.inflate(inflater, container, false)
        bindClickListeners()
        return binding?.root
    }

    override fun onClick(v: View) {
        // Each branch compares v with a binding view. If binding is null, each branch compares
        // with null, so no branch matches and the click does nothing.
        when (v) {
            binding?.btnBack -> dismiss()
            binding?.optionWhiteboards -> {
                // The checkbox state, not the stored setting, decides which way the toggle goes.
                val wasAllowed = binding?.chkWhiteboards?.isChecked == true
                setWhiteboardsAllowed(!wasAllowed)
            }
            binding?.llHostGrabShare -> updateGrabPermission(true)
            binding?.llAllGrabShare -> updateGrabPermission(false)
            binding?.llHostCanStart -> updateStartRoleViews(0)
            binding?.llInternalCanStart -> updateStartRoleViews(1)
            binding?.llAllCanStart -> updateStartRoleViews(2)
        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing is removed if no handler was ever created.
        uiCommandHandler?.let {
            ZmConfUIListenerUtils.removeUIListener(
                this,
                ZmUISessionType.Dialog,
                it,
                uiCmdTypes
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The handler outlives a pause, so setTarget points it back at this instance before it is
        // registered again.
        if (uiCommandHandler == null) {
            uiCommandHandler = WhiteboardUICmdHandler(this)
        } else {
            uiCommandHandler?.setTarget(this)
        }
        // uiCommandHandler was assigned in the branch just above, so the non-null assertion holds
        // here.
        ZmConfUIListenerUtils.addUIListener(
            this,
            ZmUISessionType.Dialog,
            uiCommandHandler!!,
            uiCmdTypes
        )
    }

    class WhiteboardUICmdHandler(target: ZmInMeetingSettingSecurityWhiteboardDialog) : ZmConfUICmdHandler<ZmInMeetingSettingSecurityWhiteboardDialog>(target) {
        override fun <T> handleUICommand(cmd: ZmConfUICmd<T>): Boolean {
            Logger2.debug(javaClass.name, "handleUICommand cmd=%s", cmd.toString())
            // If mRef yields no dialog of this type, the command is reported as unhandled and no
            // view is touched.
            val dialog = mRef?.get() as? ZmInMeetingSettingSecurityWhiteboardDialog ?: return false
            return when (cmd.getCmdInfo().getConfUICmdType()) {
                ZmConfUICmdType.CONF_CMD_STATUS_CHANGED -> {
                    val data = cmd.getData()
                    // Only status data whose code equals CODE triggers a full repaint; any other
                    // code or data type returns false.
                    if (data is ZmConfCmdStatusData && data.getStatusCode() == CODE) {
                        dialog.refreshAllViews()
                        true
                    } else false
                }
                else -> false
            }
        }

        companion object {
            private const val CODE = 253
        }
    }

    companion object {
        private const val TAG = "ZmInMeetingSettingSecurityWhiteboardDialog"
        /**
         * Equal to View.VISIBLE.
         */
        private const val VISIBLE = 0
        private const val VISIBILITY_GONE = View.GONE

        @JvmStatic
        fun show(activity: FragmentActivity?) {
            val fm: FragmentManager? = activity?.supportFragmentManager
            // show and dismiss use the same TAG, and shouldShow decides from it whether a new
            // instance may be added.
            if (!ZMDialogFragment.shouldShow(fm, TAG, null)) return
            // The bundle is empty; no arguments are read by this dialog.
            val args = Bundle()
            ZmInMeetingSettingSecurityWhiteboardDialog().apply {
                arguments = args
            }.showNow(fm!!, TAG)
        }

        @JvmStatic
        fun dismiss(activity: FragmentActivity?): Boolean {
            // A null activity yields false without touching any fragment manager.
            return if (activity != null) {
                ZMDialogFragment.dismiss(activity.supportFragmentManager, TAG)
            } else {
                false
            }
        }
    }
}
