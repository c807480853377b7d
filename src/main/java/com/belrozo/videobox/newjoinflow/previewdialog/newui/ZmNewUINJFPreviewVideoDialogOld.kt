/*
 * Shows the video-preview join-flow page in a dialog fragment drawn with Compose. onCreateView
 * asks the join-flow helper for a VIDEO_PREVIEW page, and MyComposeContent draws it inside a
 * themed full-size Box. The VIDEO_PREVIEW flow is released when the view is destroyed and when the
 * page asks to close. The companion's show dismisses any dialog already tagged with TAG, locks
 * phones to portrait, then shows a new instance under TAG. dispatchPermissionsResult finds that
 * instance by the same tag and hands permission results to it, which queues them through the event
 * task manager before they reach the page.
 */
package com.belrozo.videobox.newjoinflow.previewdialog.newui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.confapp.joinflow.ZmJoinFlowHelperOld
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.features.joinflow.JOIN_FLOW_TYPE
import us.zoom.core.event.EventAction
import us.zoom.core.event.EventUi
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

open class ZmNewUINJFPreviewVideoDialogOld : ZMDialogFragment(), ComposeHost {
    /**
     * Stays null until onCreateView runs with a context; while it is null, the Box draws nothing
     * and permission results are not passed on.
     */
    private var composePage: ZmAbsComposePage? = null

    override fun getAttachedActivity(): FragmentActivity? = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ZMDialog_NoTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside touches do not close the dialog, so it closes through
        // requestClosePage or an explicit dismiss.
        setCancelable(false)
        // With no context there is no view and no page is created.
        val ctx = context ?: return null
        composePage = ZmJoinFlowHelperOld.createDisplayPage(JOIN_FLOW_TYPE.VIDEO_PREVIEW, this)
        return ComposeView(ctx).apply {
            setContent {
                MyComposeContent()
            }
        }
    }

    @Composable
    fun MyComposeContent() {
        ZMPrismTheme(ThemeFlavor.defaultFlavor) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                composePage?.Content()
            }
        }
    }

    override fun onDestroyView() {
        releaseJoinFlow()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog's window is needed for the tablet sizing.
        adjustDialogWindow()
    }

    /**
     * dismiss tears down the view, and onDestroyView also calls releaseJoinFlow, so release can
     * run from both paths.
     */
    override fun requestClosePage(data: Any?) {
        dismiss()
        releaseJoinFlow()
    }

    /**
     * Releases the video preview join flow.
     */
    private fun releaseJoinFlow() {
        ZmJoinFlowHelperOld.release(JOIN_FLOW_TYPE.VIDEO_PREVIEW)
    }

    /**
     * On tablets, shows the dialog as a centred window over a dimmed background.
     */
    private fun adjustDialogWindow() {
        val ctx = context ?: return
        if (!ZmDeviceUtils.isTabletNew(ctx)) return
        val dlg = dialog ?: return
        val window = dlg.window ?: return

        val newWidth = DensityUtils.getScaledDisplaySize(ctx, 0.9f)
        // Height is 90% of the computed width, for example 1000 px wide gives (1000 * 0.9).toInt()
        // = 900 px high.
        val newHeight = (newWidth * 0.9).toInt()

        val layoutParams = window.attributes
        // dimAmount 1.0 is full dimming, and it only takes effect together with FLAG_DIM_BEHIND.
        layoutParams.dimAmount = 1.0f
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.width = newWidth
        layoutParams.height = newHeight
        layoutParams.gravity = Gravity.CENTER

        // The attributes are assigned back so the window applies the changed size, dim and
        // gravity.
        window.attributes = layoutParams
    }

    private fun handlePermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is queued under TAG instead of being delivered at once; the action runs later
        // against whatever UI the event task manager hands it.
        eventTaskManager?.push(TAG, object : EventAction(TAG) {
            override fun run(ui: EventUi) {
                if (ui is ZmNewUINJFPreviewVideoDialogOld) {
                    // A detached fragment ignores the result.
                    if (!ui.isAdded) {
                        return
                    }
                    composePage?.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        })
    }

    companion object {
        private const val TAG = "ZmNewUINJFPreviewVideoDialogOld"

        @JvmStatic
        fun show(activity: ZMActivity): ZmNewUINJFPreviewVideoDialogOld {
            val fm = activity.supportFragmentManager
            // A dialog already shown under TAG is dismissed first, so the new one does not stack
            // on top of it.
            dismissExisting(fm)

            // Tablets keep their current orientation and get the centred window instead.
            if (!ZmDeviceUtils.isTabletNew(activity)) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            return ZmNewUINJFPreviewVideoDialogOld().also {
                it.show(fm, TAG)
            }
        }

        fun dismissExisting(fm: FragmentManager) {
            val old = fm.findFragmentByTag(TAG) as ZmNewUINJFPreviewVideoDialogOld?
            if (old != null) {
                old.dismiss()
            }
        }

        @JvmStatic
        fun dispatchPermissionsResult(
            activity: FragmentActivity,
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            val fm = activity.supportFragmentManager
            val fragment = fm.findFragmentByTag(TAG) as ZmNewUINJFPreviewVideoDialogOld?
            if (fragment != null) {
                // If no dialog is tagged with TAG, the permission result is dropped.
                fragment.handlePermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }
}
