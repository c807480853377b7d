/*
 * Renders the speaker scene in Compose from the flows of ZmSpeakerPageController. It collects the
 * UI flags, the render user and the stripe users. Inside a centered column it draws a fixed-height
 * StripeVideo only on phones with a non-empty stripe list, wiring paging clicks and page-count
 * changes back to the stripe controller. Below that it draws ZmSpeakerView for the render user,
 * choosing its aspect ratio from the tablet flag and the available space.
 */
package us.zoom.component.businessline.meeting.feature.scene.speaker.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.feature.common.video.StripeVideo
import us.zoom.component.businessline.meeting.feature.scene.speaker.controller.ZmSpeakerPageController
import us.zoom.component.businessline.meeting.feature.scene.speaker.data.SpeakerUiState
import us.zoom.component.businessline.meeting.feature.scene.speaker.ui.ZmSpeakerView
import us.zoom.component.businessline.meeting.render.GalleryItem
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage

/**
 * Keeps the controller typed as ZmSpeakerPageController so the page can reach its flows and stripe
 * controller, and also hands it to the base page.
 */
class ZmSpeakerPage(
    private val controller: ZmSpeakerPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parent) {

    companion object {
        private const val TAG = "ZmSpeakerPage"

        /**
         * Both ratios are width over height, as aspectRatio expects. At 360dp wide, 9/16 gives a
         * 640dp tall view.
         */
        private const val PORTRAIT_ASPECT_RATIO = 9f / 16f

        /**
         * At 360dp wide, 16/9 gives a 202.5dp tall view.
         */
        private const val LANDSCAPE_ASPECT_RATIO = 16f / 9f
        private const val VIDEO_HEIGHT_DP = 162
    }

    @Composable
    override fun MainPage() {

        // The base page content is composed first, before this page's layout.
        super.MainPage()

        // 在 Compose 状态中收集控制器提供的各种流（speakerState、renderUser、stripeUsers）
        val speakerState = this.controller.speakerStateFlow.collectAsStateWithLifecycle()
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // updates pause in the background.
        val renderUser = this.controller.renderUserFlow.collectAsStateWithLifecycle()
        val stripeUser = this.controller.stripeController.stripeUsers.collectAsStateWithLifecycle()

        // 仅当为手机模式且存在 stripe 用户时显示条带（stripePhone）
        val stripePhone = getSpeakerState(speakerState).isPhone && getStripeUsers(stripeUser).size > 0

        // The stripe height is VIDEO_HEIGHT_DP in dp, so it stays the same at any density.
        val videoHeightDp = VIDEO_HEIGHT_DP.dp

        // 根布局：填满屏幕并将子内容对齐到左上
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

            // 居中垂直容器，用于放置 stripe 视频与主要渲染视图
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // 如果需要显示 stripe（手机模式且有 stripe 用户），渲染 stripeVideo
                if (stripePhone) {

                    // These two flows are collected only inside the stripe branch, so they are
                    // collected only while the stripe is shown.
                    val currentPage =
                        this@ZmSpeakerPage.controller.stripeController.currentPage.collectAsStateWithLifecycle()
                    val pageCount =
                        this@ZmSpeakerPage.controller.stripeController.pageCount.collectAsStateWithLifecycle()

                    // onPageCountChanged lets StripeVideo report back how many pages it can show,
                    // and currentPage and pageCount come from the same controller.
                    StripeVideo(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(videoHeightDp),
                        streams = getStripeUsers(stripeUser),
                        pageIndex = getCurrentPage(currentPage),
                        pageCount = getPageCount(pageCount),
                        onClickPrevPage = this@ZmSpeakerPage.controller.stripeController::onClickPrevPage,
                        onClickNextPage = this@ZmSpeakerPage.controller.stripeController::onClickNextPage,
                        onPageCountChanged = this@ZmSpeakerPage.controller.stripeController::onStripePageCountChanged
                    )
                }

                // 获取主要渲染用户，若存在则展示发言者视图
                val mainUser = getRenderUser(renderUser)
                // When no render user is set yet, the column holds only the stripe or nothing at
                // all.
                if (mainUser != null) {

                    // BoxWithConstraints exposes the incoming maxWidth and maxHeight. A tablet
                    // container of 800x1280dp picks 9/16, while a phone always uses 16/9.
                    BoxWithConstraints {
                        // 根据当前 UI 模式与容器尺寸决定视频宽高比（平板竖向时使用竖向比例）
                        val aspectRatio = if (
                            getSpeakerState(speakerState).isTablet && maxWidth < maxHeight
                        ) PORTRAIT_ASPECT_RATIO else LANDSCAPE_ASPECT_RATIO

                        // 渲染发言者视图，传入宽高比修饰符
                        ZmSpeakerView(
                            modifier = Modifier.aspectRatio(aspectRatio),
                            id = mainUser
                        )
                    }
                }
            }
        }
    }

    // helper getters for collected State values
    private fun getSpeakerState(v: State<SpeakerUiState>): SpeakerUiState = v.value
    /**
     * Reading State.value during composition registers the read, so any change to the collected
     * flow recomposes MainPage.
     */
    private fun getRenderUser(v: State<GalleryItem?>): GalleryItem? = v.value
    private fun getStripeUsers(v: State<List<GalleryItem>>): List<GalleryItem> = v.value
    private fun getCurrentPage(v: State<Int>): Int = v.value
    private fun getPageCount(v: State<Int>): Int = v.value
}
