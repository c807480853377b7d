/*
 * Provides Compose pieces for a paged video gallery: one hosts a view-based gallery renderer, the
 * other draws a narrow page-turn button. renderGalleryView builds a ZmGalleryRenderView once
 * inside AndroidView. It initializes the view, binds it to the composition's lifecycle owner and
 * starts it with the first page index, the streams and both callbacks. Later recompositions only
 * push the current page index and streams through updateParams. renderTurnPageButton merges its
 * icon and page text into one accessible element.
 */
package us.zoom.component.businessline.meeting.feature.scene.gallery.ui

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.belrozo.videobox.view.video.VideoRenderer
import us.zoom.component.businessline.meeting.render.GalleryItem
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.videomeetings.R

@Composable
fun renderGalleryView(
    modifier: Modifier,
    pageIndex: Int,
    streams: List<GalleryItem>,
    onPageCountChanged: (Int) -> Unit,
    onPageSizeChanged: (Int) -> Unit
) {

    // Read during composition so the factory lambda can bind the renderer to the lifecycle of the
    // host that owns this composition.
    val lifecycleOwner = LocalLifecycleOwner.current

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The factory runs only when the view is created, so the callbacks captured then are the
        // ones the view keeps, and later changes to them never reach it. The update block runs on
        // each recomposition with the current pageIndex and streams.
        AndroidView(
            factory = { context: Context ->
                ZmGalleryRenderView(context).apply {
                    this.init(
                        context, VideoRenderer.Type.GalleryVideo,
                        true, true
                    )
                    this.bindLifecycle(lifecycleOwner)
                    this.startWithCallbacks(
                        pageIndex,
                        streams,
                        onPageCountChanged,
                        onPageSizeChanged
                    )
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                view.updateParams(pageIndex, streams)
            }
        )
    }
}

@Composable
fun renderTurnPageButton(
    enabled: Boolean = true,
    @StringRes nameId: Int,
    @DrawableRes iconId: Int,
    pageTxt: String,
    onClick: () -> Unit
) {

    // Resolved here because the semantics lambda below is not composable and cannot call
    // stringResource itself.
    val stateDisabled = stringResource(id = R.string.zm_accessbility_btn_disabled_453189)

    // Formats the localized name from nameId into the accessibility button string, giving the
    // column one spoken label.
    val axText = stringResource(id = R.string.zm_accessibility_button_99142, stringResource(nameId))

    Column(
        modifier = Modifier
            .height(128.dp)
            .width(32.dp)
            .background(Color.Black)
            .alpha(if (enabled) 1.0f else 0.38f)
            .semantics(mergeDescendants = true) {
                // Empty when enabled, so a state is announced only while the button is disabled.
                stateDescription = if (!enabled) stateDisabled else ""
                contentDescription = axText
            }
            .then(if (enabled) Modifier.clickable { onClick() } else Modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // An empty description keeps the icon silent, because the merged column semantics already
        // carry the label.
        Image(
            painter = painterResource(id = iconId),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.FillBounds
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The page text is hidden from accessibility; the column carries the description.
        Text(
            text = pageTxt,
            modifier = Modifier.clearAndSetSemantics { },
            color = ZMPrismTheme.colors.l2,
            fontSize = 10.sp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp
        )
    }

}

/**
 * Renders the button enabled, through the default, with a fixed "2/5" page text. The
 * disabled-state string only supplies a valid resource for nameId.
 */
@Preview
@Composable
fun renderPreviewTurnPageButton() {
    ZMPrismTheme(flavor = ThemeFlavor.RC) {
        renderTurnPageButton(
            nameId = R.string.zm_accessbility_btn_disabled_453189,
            iconId = R.drawable.zm_gallery_nav_arrow_up,
            pageTxt = "2/5",
            onClick = {},
        )
    }
}
