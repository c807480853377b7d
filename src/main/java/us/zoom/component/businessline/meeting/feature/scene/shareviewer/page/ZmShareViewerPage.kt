package us.zoom.component.businessline.meeting.feature.scene.shareviewer.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.feature.common.video.StripeVideo
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.controller.ZmShareViewerPageController
import us.zoom.component.businessline.meeting.feature.scene.shareviewer.page.view.MultiShareSwitcher
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsFragmentComposePage

/**
 * Compose page that shows shared content in a hosted Fragment, with a video strip above it
 * when videos are available and a multi-share switch label.
 *
 * State comes from [ZmShareViewerPageController]; this class only renders it.
 */
class ZmShareViewerPage(
    private val pageController: ZmShareViewerPageController,
    private val pageHost: ComposeHost,
    private val parentPage: ZmAbsComposePage?
) : ZmAbsFragmentComposePage(pageController, pageHost, parentPage) {

    companion object {
        private const val PREVIEW_HEIGHT_DP = 162

        private const val TAG = "ZmShareViewerPage"
    }

    // ==================== Compose UI Rendering ====================

    /**
     * Lays out the optional video strip, the multi-share switch label and the share fragment in a column.
     */
    @Composable
    override fun MainPage() {
        // The base page's content is composed first, before this page's column.
        super.MainPage()
        // Collected with lifecycle awareness, so updates arrive only while the host lifecycle is
        // at least STARTED.
        val videoList by pageController.videoFeature.stripeUsers.collectAsStateWithLifecycle()
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            kotlin.run {
                // With an empty list no strip is composed, so the switcher and fragment start at
                // the top.
                if (videoList.size > 0) {
                    val previewHeight = PREVIEW_HEIGHT_DP.dp
                    // Page state is collected only inside this branch, so it is observed only
                    // while videos exist.
                    val currentPage by pageController.videoFeature.currentPage.collectAsStateWithLifecycle()
                    val pageCount by pageController.videoFeature.pageCount.collectAsStateWithLifecycle()
                    // The strip keeps no paging state of its own. Prev/next clicks and page-count
                    // changes go to videoFeature, and the shown page comes from currentPage and
                    // pageCount.
                    StripeVideo(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(previewHeight),
                        streams = videoList,
                        pageIndex = currentPage,
                        pageCount = pageCount,
                        onClickPrevPage = pageController.videoFeature::onClickPrevPage,
                        onClickNextPage = pageController.videoFeature::onClickNextPage,
                        onPageCountChanged = pageController.videoFeature::onStripePageCountChanged,
                    )
                }
            }
            // Chooser state is collected here and passed to the stateless switcher
            val multiShareChooserUiState by pageController.chooserUiState.collectAsState()
            MultiShareSwitcher(uiState = multiShareChooserUiState)
            // Keep this last. A Column measures children in order, so fillMaxSize here gets only
            // the height left after the strip and switcher. Placed earlier, it would leave them no
            // room.
            fragmentContent(modifier = Modifier.fillMaxSize())
        }
    }

    /**
     * Returns the Fragment that hosts the share content, as provided by the controller.
     */
    override fun createFragment(): Fragment? = pageController.shareFragment

    /**
     * Provides the tag used to manage the hosted Fragment.
     *
     * @return The fixed Fragment tag
     */
    override fun getFragmentTag() = "ZmPresentModeViewerFragmentTag"
}
