/*
 * Displays the waiting, paused and share user labels of the share screen, driven by a
 * ShareInfoLabelProxy. On attach it registers itself as a listener and replays the proxy's
 * non-null texts. Afterwards each listener callback runs only while the view is attached and hands
 * the text to an update method, which fills the text and content description and shows the view,
 * or clears and hides it on null. Detaching unregisters the listener and drops the proxy and view
 * references. Toolbar visibility changes re-apply the stored share user text so its bottom margin
 * is recomputed.
 */
package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible

import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.proxy.ShareInfoLabelListener
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.proxy.ShareInfoLabelProxy
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.ShareInfoLabelViewModel
import com.belrozo.videobox.conference.viewmodel.ConfViewModelMgr
import com.belrozo.videobox.conference.viewmodel.model.ShareStateViewModel

import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ZmDeviceUtils2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.videomeetings.R

class ShareInfoLabelPanelView @JvmOverloads constructor(
    shareInfoLabelProxy: ShareInfoLabelProxy?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ShareInfoLabelListener {

    /**
     * Set from the constructor and nulled on detach; onAttachedToWindow registers with it only
     * while it is non-null.
     */
    private var proxy: ShareInfoLabelProxy? = shareInfoLabelProxy
    private var waitingGroup: Group? = null
    private var waitingText: TextView? = null
    private var pausedText: TextView? = null
    private var shareUserText: TextView? = null
    /**
     * Last share user text applied, kept so that a toolbar change can re-run the update with it.
     */
    private var shareUserContent: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.share_info_label_panel_view_layout, this, true).also {
            waitingGroup = it.findViewById(R.id.panelWaitingShare)
            waitingText = it.findViewById(R.id.txtMsgWaitingShare)
            pausedText = it.findViewById(R.id.txtMsgPauseShare)
            shareUserText = it.findViewById(R.id.txtSharingTitle)
        }
    }

    /**
     * Reads the bottom margin from the share layout state of the ShareStateViewModel found for
     * this view's activity, falling back to 0 when none is found, and writes it to the share user
     * label's layout params. Reassigning layoutParams is what makes the new margin take effect.
     */
    fun updateShareUserMargin() {
        val shareStateViewModel = ConfViewModelMgr.getInstance().getViewModel(
            DensityUtils.getFragmentActivity(this),
            ShareStateViewModel::class.java.name
        ) as ShareStateViewModel?
        val marginBottom = shareStateViewModel?.let { it.getShareLayoutState().getBottomMargin() } ?: 0
        val lp = shareUserText?.layoutParams as ConstraintLayout.LayoutParams
        lp.bottomMargin = marginBottom
        shareUserText!!.layoutParams = lp
    }

    private fun updateShareUserInfoView(content: String?) {
        Logger2.e(TAG, "[updateShareUserInfoView] content:$content")
        // Stored before the null check, so a null also clears the remembered text.
        shareUserContent = content
        if (content == null) {
            shareUserText?.let {
                it.text = ""
                it.contentDescription = ""
                it.visibility = View.GONE
            }
        } else {
            // The margin is refreshed only when the label is about to be shown.
            updateShareUserMargin()
            shareUserText?.let {
                it.text = content
                it.contentDescription = content
                it.visibility = View.VISIBLE
            }
        }
    }

    private fun updateWaitingInfoView(content: String?) {
        Logger2.e(TAG, "[updateWaitingInfoView] content:$content")
        if (content == null) {
            waitingText?.let {
                it.text = ""
                it.contentDescription = ""
            }
            // The whole waiting group is hidden, not just the text view.
            waitingGroup?.visibility = View.GONE
        } else {
            waitingText?.let {
                it.text = content
                it.contentDescription = content
            }
            waitingGroup?.visibility = View.VISIBLE
        }
    }

    private fun updatePausedInfoView(content: String?) {
        Logger2.e(TAG, "[updatePausedInfoView] content:$content")
        if (content == null) {
            pausedText?.let {
                it.text = ""
                it.contentDescription = ""
                it.isVisible = false
            }
            // The announcement follows the paused state: null content announces the started
            // message, and non-null content announces the paused one.
            updatePausedText(false)
        } else {
            pausedText?.let {
                it.text = content
                it.contentDescription = content
                it.isVisible = true
            }
            updatePausedText(true)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        proxy?.also {
            it.addListener(this)
            // Null values are not replayed, so those views keep their inflated state until a
            // callback arrives.
            it.waitingInfoContent?.let(::updateWaitingInfoView)
            it.pausedInfoContent?.let(::updatePausedInfoView)
            it.shareUserInfoContent?.let(::updateShareUserInfoView)
        }
    }

    override fun onDetachedFromWindow() {
        proxy?.removeListener(this)
        proxy = null
        waitingGroup = null
        waitingText = null
        pausedText = null
        shareUserText = null
        super.onDetachedFromWindow()
    }

    override fun onShareUserInfoChanged(content: String?) {
        // Callbacks from the proxy are dropped while the view is detached.
        runIfAttached {
            updateShareUserInfoView(content)
        }
    }

    override fun onPausedInfoChanged(content: String?) {
        runIfAttached {
            updatePausedInfoView(content)
        }
    }

    override fun onWaitingInfoChanged(content: String?) {
        runIfAttached {
            updateWaitingInfoView(content)
        }
    }

    override fun onToolbarVisibilityChanged(isVisible: Boolean) {
        runIfAttached {
            Logger2.e(TAG, "[onToolbarVisibilityChanged] content:$isVisible")
            // The isVisible value is only logged. The share fragment found by tag is passed to
            // ShareInfoLabelViewModel.update, and then the stored share user text is applied again
            // so its margin is recomputed.
            DensityUtils.getFragmentActivity(this)
                ?.supportFragmentManager
                ?.findFragmentByTag("user_share_fragment")
                ?.let { ShareInfoLabelViewModel.update(it) }

            updateShareUserInfoView(shareUserContent)
        }
    }

    private fun runIfAttached(block: () -> Unit) {
        if (isAttachedToWindow) {
            block()
        }
    }


    private fun updatePausedText(isPaused: Boolean) {
        if (ZmDeviceUtils2.isAccessibilityEnabled(context)) {
            // Returns without announcing when there is no provider or the provider yields null,
            // for example after detach has cleared the proxy.
            val infoProvider = proxy?.infoProvider ?: return
            val content = infoProvider() ?: return
            val text = if (isPaused) {
                context.getString(R.string.zm_msg_pause_share_866192, content)
            } else {
                context.getString(R.string.zm_msg_started_share_866192, content)
            }
            ZmDeviceUtils2.announceForAccessibility(pausedText, text)
        }
    }

    companion object {
        private const val TAG = "ShareInfoLabelPanelView"
    }
}
