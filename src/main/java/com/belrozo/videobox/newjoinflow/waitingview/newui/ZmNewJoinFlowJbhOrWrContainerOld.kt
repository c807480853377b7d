/*
 * Hosts a Compose page of the WAITING_ROOM join-flow type inside a conference container and acts
 * as its ComposeHost. onInit must run first: it stores the parent, sizes the content area on
 * tablets, asks ZmJoinFlowHelperOld for the page and then mounts it in the compose_view. Later
 * refreshes, closing and release all go through the helper keyed by WAITING_ROOM, not through the
 * stored page, while permission results go straight to the page.
 */
package com.belrozo.videobox.newjoinflow.waitingview.newui

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.conference.ui.container.ZmBaseConfContainer
import com.belrozo.videobox.confapp.joinflow.ZmJoinFlowHelperOld
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.features.joinflow.JOIN_FLOW_TYPE
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.CrashReporter
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.Logs
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

class ZmNewJoinFlowJbhOrWrContainerOld : ZmBaseConfContainer(), ComposeHost {

    private val logTag: String = CLASS_TAG

    private var contentView: View? = null

    private var composePage: ZmAbsComposePage? = null

    override fun onInit(parent: ViewGroup) {
        Logs.log("$logTag init")
        // The log line above runs on every call, but the rest of the setup runs once, so a
        // repeated onInit neither rebuilds the page nor resets the content.
        if (isInited) return
        super.onInit(parent)
        mParent = parent
        // mParent must be set before this call because refreshContentView reads it to find the
        // content view.
        refreshContentView()
        // The compose_view content below reads composePage, so the page is created before that
        // content is set.
        composePage = ZmJoinFlowHelperOld.createDisplayPage(JOIN_FLOW_TYPE.WAITING_ROOM, this)
        parent.findViewById<ComposeView>(R.id.compose_view)
            .setContent { MyComposeContent() }
    }

    @Composable
    fun MyComposeContent() {
        ZMPrismTheme(themeFlavor = ThemeFlavor.Default) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // 添加 compose 布局
                composePage?.let {
                    it.Content()
                }
            }
        }
    }

    /**
     * The isJBH argument is not read, so both values lead to the same updateUI call.
     */
    fun updateViewType(isJBH: Boolean) {
        Logger2.e(logTag, "updateViewType updateUI")
        updateUI()
    }

    fun dispatchPermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Does nothing when onInit has not created a page yet.
        composePage?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // 平板上将内容区域居中, 宽高按屏幕比例设置
    private fun refreshContentView() {
        // On phones the layout keeps its existing size and visibility.
        if (!ZmDeviceUtils.isTabletNew()) {
            return
        }
        val activity: ZMActivity? = getZmActivity()
        val parent = mParent
        if (parent == null || activity == null) {
            Logger2.e(logTag, "reFreshContentView [mParent == null || activity == null]")
        } else {
            val contentView = parent.findViewById<ConstraintLayout>(R.id.newJoinFlowViewCompose)
            if (contentView != null) {
                // Width and height get the same value, so the area is square. Tying all four edges
                // to the parent centres it.
                val size: Int = DensityUtils.getScreenSizeByRatio(activity, 0.7f)
                val params = contentView.layoutParams as ConstraintLayout.LayoutParams
                params.width = size
                params.height = size
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                contentView.layoutParams = params
                contentView.visibility = View.VISIBLE
            } else {
                // A missing view is reported rather than thrown, so init still goes on to create
                // the page.
                CrashReporter.report("reFreshContentView contentView==null")
            }
        }
    }

    // -------- 实现 ComposeHost 的接口 ------------
    override fun getAttachedActivity(): FragmentActivity? {
        return getZmActivity()
    }

    // 用于标记Page的, 方便日志分析
    // 方便区分不同功能点的日志信息
    override fun getPageTag(): String {
        return logTag
    }

    // -------------------------------------------------

    override fun release() {
        // The helper's page is released before the base container's own cleanup.
        ZmJoinFlowHelperOld.release(JOIN_FLOW_TYPE.WAITING_ROOM)
        super.release()
    }

    /**
     * 实现 ComposeHost
     * Action for page close request
     */
    override fun requestClosePage(param: Any?) {
        // The param is ignored, and closing the page releases the whole container.
        release()
    }

    override fun updateUI() {
        Logger2.e(logTag, "updateUI is  called")
        ZmJoinFlowHelperOld.updateDisplayPage(JOIN_FLOW_TYPE.WAITING_ROOM)
    }

    fun getContentVisibility(): Int {
        val parent = mParent
        // Reports GONE until init has run and a parent exists, and otherwise mirrors the parent's
        // own visibility.
        return if (isInited && parent != null) parent.visibility else View.GONE
    }

    companion object {

        /**
         * Used both as the log tag and as the page tag returned to ComposeHost.
         */
        private const val CLASS_TAG = "ZmNewJoinFlowJbhOrWrContainerOld"
    }

}
