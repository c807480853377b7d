/*
 * Holds three composable lambdas as object fields, so each is built once when the object is first
 * used. Two are preview screens for web view components and one is a close icon. The first stacks
 * two poolWebView calls, separated by a spacer. The second starts SafeWebCore and then draws
 * poolSafeWebViewPanel over a full-size red column.
 */
package us.zoom.hybrid.compose

import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import us.zoom.hybrid.safeweb.core.SafeWebCore
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.videomeetings.R

object ComposableSingletonsZmWebviewElementUIKt {
    // Preview content: an inline HTML page above a web view loading a URL
    val webviewLambda: @Composable () -> Unit = {
        Column(modifier = Modifier.wrapContentSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // This inline markup is handed to the first web view through loadUrl, while the second
            // call takes a remote address through viewUrl instead.
            val html: String = """<html><body bgcolor="FF0000"><p>en-Internal</p><a href="https://www.baidu.com">baidu</a> https://www.google.com.hk/ new
line</body></html>"""
            poolWebView(modifier = Modifier.padding(top = 10.dp), loadUrl = html)
            Spacer(modifier = Modifier.height(16.dp))
            poolWebView(viewUrl = "https://www.vendor.example/zh-cn/terms/?onlycontent=1")
        }
    }

    // Preview content: initializes the safe web core once, then shows the pooled web view panel
    val poolSafeWebViewLambda: @Composable () -> Unit = {
        val applicationContext = LocalContext.current.applicationContext
        LaunchedEffect(true) {
            // The constant key makes this init run once when the lambda enters composition, not on
            // each recomposition. The effect runs after the first composition, so the panel is
            // composed before init is called. The cast requires the application context to be an
            // Application.
            SafeWebCore.getInstance().init(0, applicationContext as Application)
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Red),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 70dp vertical padding leaves red background showing above and below the panel.
            // The settings lambda turns off zoom, and closeClick does nothing.
            poolSafeWebViewPanel(
                modifier = Modifier.padding(vertical = 70.dp).fillMaxSize(),
                logTag = "ZmPoolSafeWebView",
                title = "Title",
                url = "https://www.vendor.example/zh-cn/terms/?onlycontent=1",
                webSettingsProvider = { it.setSupportZoom(false) },
                closeClick = {}
            )
        }
    }

    /**
     * The tint is read from the current Prism theme colors at composition, so the icon follows
     * whichever theme is provided.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.zm_icon_close),
            contentDescription = stringResource(id = R.string.zm_btn_close),
            tint = LocalZMPrismColors.current.iconPrimary,
        )
    }
}
