/*
 * Composes the gallery-mode video page: a row with an optional previous-page button, the gallery
 * view and an optional next-page button. It collects the current page, the page count and the
 * items from the controller as lifecycle-aware state, so any change recomposes the row. Nothing is
 * drawn until a non-negative page index and at least one item are present. The buttons call
 * prevPage and nextPage on the controller, and the gallery view reports the page count it computes
 * back to the controller's stripeController.
 */
package us.zoom.component.businessline.meeting.feature.scene.gallery.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.feature.scene.gallery.controller.GalleryPageController
import us.zoom.component.businessline.meeting.feature.scene.gallery.ui.renderGalleryView
import us.zoom.component.businessline.meeting.feature.scene.gallery.ui.renderTurnPageButton
import us.zoom.component.businessline.meeting.render.GalleryItem
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.videomeetings.R

/**
 * 画廊模式下的视频视图页面。
 */
class ZmGalleryPage(
    controller: GalleryPageController,
    host: ComposeHost,
    parent: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parent) {

    companion object {
        private const val TAG = "ZmGalleryPage"
    }

    /**
     * Kept with the concrete GalleryPageController type so that the page flows, the navigation
     * calls and stripeController can be reached.
     */
    private val galleryController: GalleryPageController = controller
    private val composeHost: ComposeHost = host
    private val parentPage: ZmAbsComposePage? = parent

    @Composable
    override fun MainPage() {
        super.MainPage()

        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED;
        // reading .value during composition subscribes this page to recomposition.
        val currentPage = galleryController.currentPageFlow().collectAsStateWithLifecycle()
        val pageCount = galleryController.pageCountFlow().collectAsStateWithLifecycle()
        val items = galleryController.itemsFlow().collectAsStateWithLifecycle()

        // A negative page index or an empty item list renders nothing at all, buttons included.
        if (currentPage.value >= 0 && items.value.size > 0) {
            // The page index is zero-based for display as one-based: index 0 with 3 pages gives
            // "1/3".
            val pageText = "${currentPage.value + 1}/${pageCount.value}"

            Row(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 翻页按钮，最多只显示两个
                if (pageCount.value > 1) {
                    // Disabled on the first page; with pageCount 1 neither button is composed at
                    // all.
                    renderTurnPageButton(
                        enabled = currentPage.value > 0,
                        nameId = R.string.zm_ax_polling_btn_prev_307501,
                        iconId = R.drawable.icon_gallery_turn_left,
                        pageTxt = pageText,
                        onClick = {
                            galleryController.prevPage()
                        }
                    )
                }

                // The gallery view between the two spacers takes all remaining width through
                // weight(1f) and reports its own page count to stripeController.
                Spacer(modifier = Modifier.width(4.dp))

                // 视频视图区
                renderGalleryView(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    pageIndex = currentPage.value,
                    streams = items.value,
                    onPageCountChanged = galleryController.stripeController::onStripePageCountChanged,
                    onPageSizeChanged = {}
                )

                Spacer(modifier = Modifier.width(4.dp))

                if (pageCount.value > 1) {
                    // Enabled only before the last index: with 3 pages, index 2 disables it
                    // because 2 < 2 is false.
                    renderTurnPageButton(
                        enabled = currentPage.value < pageCount.value - 1,
                        nameId = R.string.zm_ax_polling_btn_next_307501,
                        iconId = R.drawable.icon_gallery_turn_right,
                        pageTxt = pageText,
                        onClick = {
                            galleryController.nextPage()
                        }
                    )
                }

            }
        }
    }
}
