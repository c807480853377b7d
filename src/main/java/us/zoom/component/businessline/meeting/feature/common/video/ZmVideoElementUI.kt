/*
 * Lays out a horizontal strip of video tiles between a previous-page and a next-page button, with
 * the page index and page count supplied by the caller. StripeVideo decides whether each button is
 * enabled and forwards clicks to the caller's callbacks. ZmStripeView hosts a native
 * ZmStripeRenderView through AndroidView, sets it up once in the factory and pushes the new page
 * index and stream list through update. Page counts reported by the render view go out through
 * onPageCountChanged unchanged. This composable never reads them back except through its pageCount
 * parameter.
 */
package us.zoom.component.businessline.meeting.feature.common.video

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belrozo.videobox.view.video.VideoRenderer
import us.zoom.component.businessline.meeting.render.GalleryItem
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.videomeetings.R

/**
 * The previous button is enabled only when pageIndex is above 0, and the next button only when
 * pageIndex is below pageCount - 1. For example, with pageCount 3, index 0 enables only next and
 * index 2 enables only previous. With pageCount 0 or 1, both buttons are disabled.
 */
@Composable
fun StripeVideo(
    modifier: Modifier,
    streams: List<GalleryItem>,
    pageIndex: Int,
    pageCount: Int,
    onClickPrevPage: () -> Unit,
    onClickNextPage: () -> Unit,
    onPageCountChanged: (Int) -> Unit
) {
    Row(
        modifier = modifier.padding(horizontal = 100.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TurnPageButton(
            enabled = pageIndex > 0,
            nameId = R.string.zm_ax_polling_btn_prev_307501,
            iconId = R.drawable.icon_gallery_turn_left,
            onClick = onClickPrevPage
        )
        Spacer(Modifier.width(4.dp))

        // weight(1f) gives the strip all the row width left after the two 24dp buttons and the two
        // 4dp spacers.
        ZmStripeView(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            pageIndex = pageIndex,
            streams = streams,
            onPageCountChanged = onPageCountChanged
        )

        Spacer(Modifier.width(4.dp))
        TurnPageButton(
            enabled = pageIndex < pageCount - 1,
            nameId = R.string.zm_ax_polling_btn_next_307501,
            iconId = R.drawable.icon_gallery_turn_right,
            onClick = onClickNextPage
        )
    }
}

@Composable
private fun ZmStripeView(
    modifier: Modifier,
    pageIndex: Int,
    streams: List<GalleryItem>,
    onPageCountChanged: (Int) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    Box(modifier = modifier) {
        // The factory runs only when the view is created, so the initial setup and the paging
        // callback are captured from that first composition. Later changes reach the view only
        // through update.
        AndroidView(
            factory = {
                ZmStripeRenderView(it).apply {
                    init(
                        context = it,
                        type = VideoRenderer.Type.StripeVideo,
                        highQuality = true,
                        attachListenerNow = true,
                    )
                    bindLifecycle(lifecycleOwner)
                    // onPageCountChanged is handed over here only. A different lambda passed in a
                    // later composition is not given to the existing view.
                    startPaging(
                        pageIndex = pageIndex,
                        streams = streams,
                        pageCountCallback = onPageCountChanged
                    )
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = {
                it.updatePageParams(
                    pageIndex = pageIndex,
                    streams = streams
                )
            }
        )
    }
}

@Composable
internal fun TurnPageButton(
    enabled: Boolean = true,
    nameId: Int,
    iconId: Int,
    onClick: () -> Unit
) {
    val buttonDisabled = stringResource(id = R.string.zm_accessbility_btn_disabled_453189)

    // The button's own name is formatted into a generic button phrase, so screen readers hear the
    // name together with its role.
    val accessibilityDescription = stringResource(id = nameId).let {
        stringResource(id = R.string.zm_accessibility_button_99142, it)
    }

    // A disabled button keeps its space in the row but is fully transparent and not clickable
    val buttonModifier = Modifier
        .fillMaxHeight()
        .width(24.dp)
        .background(color = Color.Black)
        .alpha(alpha = if (enabled) 1f else 0f)
        .semantics(mergeDescendants = true) {
            // Enabled buttons get an empty state description, so only disabled ones announce their
            // state.
            stateDescription = if (!enabled) buttonDisabled else ""
            contentDescription = accessibilityDescription
        }.then(
            if (enabled) Modifier.clickable { onClick() } else Modifier
        )


    Box(
        modifier = buttonModifier,
        contentAlignment = Alignment.Center,
    ) {
        // contentDescription is empty because the parent Box merges descendants and already
        // carries the spoken description.
        Image(
            modifier = Modifier.size(16.dp),
            painter = painterResource(iconId),
            contentDescription = "",
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
@Preview
fun PreviewTurnPageButton() {
    // Shows the preview content inside the default-flavor theme, so it picks up the theme's colors
    // and typography.
    ZMPrismTheme(flavor = ThemeFlavor.Default, content = ComposableSingletons.ZmVideoElementUIKt.lambda1)
}
