/*
 * Provides Compose wrappers around Android WebViews: a dialog panel with a close bar, a progress
 * bar and a pooled safe WebView, plus a plain WebView that loads either a URL or an HTML string.
 * In the panel, the private safe-WebView composable reports page events through a WebPageListener
 * whose callback writes a remembered progress state, and the panel redraws its progress bar from
 * that state. The safe WebView's settings and listener are applied in the AndroidView factory
 * before its clients are installed and the URL is loaded, and its holder is released when the view
 * leaves composition. Two previews render each public composable under the default theme.
 */
package us.zoom.hybrid.compose

import android.graphics.Bitmap
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import us.zoom.hybrid.compose.safeweb.core.SafeWebViewHolder
import us.zoom.hybrid.safeweb.core.SafeWebChromeClient
import us.zoom.hybrid.safeweb.core.SafeWebClient
import us.zoom.hybrid.safeweb.funcs.WebPageListener
import us.zoom.prism.compose.theme.LocalZMPrismColors
import us.zoom.prism.compose.theme.ThemeFlavor
import us.zoom.prism.compose.theme.ZMPrismTheme
import us.zoom.videomeetings.R

/**
 * WebView面板
 * @param modifier app侧需要自己设置大小
 * @param url 需要加载的url
 * @param updateSettings WebSettings 配置方法
 */
@Composable
fun PoolSafeWebViewPanel(
    modifier: Modifier = Modifier.fillMaxSize(),
    fullScreen: Boolean = true,
    tag: String,
    title: String? = null,
    url: String = "",
    updateSettings: ((webSettings: WebSettings) -> Unit)? = null,
    onCloseClick: () -> Unit,
) {

    // With fullScreen true the dialog drops the platform default width, so the caller's modifier,
    // full size by default, decides its extent. Dismissing the dialog and tapping the close button
    // both call onCloseClick.
    Dialog(
        onDismissRequest = onCloseClick, properties = DialogProperties(
            usePlatformDefaultWidth = !fullScreen
        )
    ) {
        Column(
            modifier = modifier.background(
                LocalZMPrismColors.current.background
            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    onClick = onCloseClick, modifier = Modifier.size(48.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.zm_icon_close),
                        contentDescription = "close",
                        modifier = Modifier
                            .size(18.dp),
                        tint = LocalZMPrismColors.current.textSecondary
                    )
                }
                // The title takes the remaining row width through weight. The trailing 48dp spacer
                // matches the close button's 48dp, so centered text sits in the middle of the bar.
                // With a null title, only the button and the spacer are laid out.
                if (title != null) {
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = LocalZMPrismColors.current.textSecondary,
                        textAlign = TextAlign.Center,
                        fontSize = 17.sp
                    )
                }
                // 占位平分布局
                Spacer(modifier = Modifier.width(48.dp))
            }

            // Progress is kept inside the dialog content and is written only by the WebView
            // callback below, as a fraction from 0 to 1.
            var progress by remember {
                mutableStateOf(0f)
            }

            // The bar shows only while loading is strictly between the two ends. For example,
            // onProgressChanged(45) gives 0.45 and the bar appears, while onPageStart's 0 and
            // onPageFinished's 1 both hide it.
            if ((progress < 1f) && (0f < progress)) {
                // 进度条
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier
                        .height(3.dp)
                        .fillMaxWidth(),
                )
            }

            // The trailing lambda is the updateProgress callback, and assigning the state here
            // recomposes the progress bar.
            ZmPoolSafeWebView(tag = tag, title = title, url = url, updateSettings = updateSettings) {
                progress = it
            }
        }
    }

}

@Composable
private fun ZmPoolSafeWebView(
    tag: String,
    title: String? = null,
    url: String = "",
    updateSettings: ((webSettings: WebSettings) -> Unit)? = null,
    updateProgress: (Float) -> Unit,
) {
    // The factory runs once per view instance. If the holder's safeWebview is null, no settings,
    // listener or load are applied.
    AndroidView(factory = { context ->
        SafeWebViewHolder(context, tag).also {
            it.safeWebview?.apply {
                settings.javaScriptEnabled = true
                settings.setSupportZoom(true)
                settings.loadsImagesAutomatically = true
                // Runs after the defaults, so the caller's settings override JavaScript, zoom or
                // image loading.
                updateSettings?.invoke(settings)
                // The listener is added to builderParams before both clients are constructed from
                // that same builderParams object, so it is already registered when they are
                // created.
                builderParams.addListener(object : WebPageListener {
                    override fun onPageFinished(view: WebView, pageUrl: String) {
                        super.onPageFinished(view, pageUrl)
                        updateProgress(1f)
                    }

                    override fun onPageStart(
                        view: WebView,
                        pageUrl: String,
                        favicon: Bitmap?
                    ) {
                        super.onPageStart(view, pageUrl, favicon)
                        updateProgress(0f)
                    }

                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        // Converts the integer percentage to a fraction, so 70 becomes 0.7.
                        updateProgress(newProgress.toFloat() / 100f)
                    }
                })
                setSafeWebClient(SafeWebClient(builderParams))
                setSafeWebChromeClient(SafeWebChromeClient(builderParams))
                loadUrl(url)
            }
        }
    }, modifier = Modifier.fillMaxWidth(), onRelease = {
        it.release()
    }, update = {
        it.safeWebview?.apply {
            // Update loads the current url each time Compose invokes it, which includes once right
            // after the factory.
            loadUrl(url)
        }
    })
}


/**
 * Hosts an unpooled WebView. A non-empty url wins over data, data is loaded as UTF-8 HTML with no
 * base URL, and when both are null or empty nothing is loaded.
 */
@Composable
fun ZmPoolWebView(modifier: Modifier = Modifier, url: String? = null, data: String? = null) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // An empty WebViewClient keeps link navigation inside this WebView instead of
                    // handing it to another app.
                    webViewClient = object : WebViewClient() {}
                    if (!url.isNullOrEmpty()) {
                        loadUrl(url)
                    } else if (!data.isNullOrEmpty()) {
                        loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
                    }
                }
            },
            update = { webView ->
                if (!url.isNullOrEmpty()) {
                    // Repeats the factory's choice on each update, so url still takes precedence
                    // over data.
                    webView.loadUrl(url)
                } else if (!data.isNullOrEmpty()) {
                    webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
                }
            }
        )
    }
}


@Composable
@Preview
fun PreviewZmPoolWebView() {
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        // Renders the panel with only a tag, so url is empty and the close callback does nothing.
        PoolSafeWebViewPanel(tag = "preview_tab") {
        }
    }
}

@Composable
@Preview
fun PreviewPoolSafeWebViewPanel() {
    ZMPrismTheme(flavor = ThemeFlavor.Default) {
        // Passes inline text as data with no url, which exercises the loadDataWithBaseURL branch.
        ZmPoolWebView(data = "本部自2020年初开始致力于探索下一代人工智能终极答案“AGI”（Artificial General Intelligence，也称为通用人工智能、强人工智能、全人类智能等）。经过四年多的发展，我们一直秉持着饮水思源的理念，在普通大众比较不关注的技术领域中积极探索前行。在国际上，投入此赛道，探索AGI的机构有很多，大体将其分为两大阵营，一是以开始建立度量标准为目标的阵营，其中不乏有国际巨头参与，如OpenAI、智普华章、扎克伯格的Meta等等；二是地表上最强AGI，即ASI（超人工智能、超级智能） ，此阵营以国际科学家的学术团体组织为主，旨在通过理论研究、私有项目、商用合作等方式开启科学家们的超能算法梦想，其中参与成员不乏有诺贝尔奖得主。地表上最强AGI，即ASI（超人工智能、超级智能） 的探索结果一旦成功，由于其非凡的能力，那将是一个颠覆式的重磅演进，一个足以改变人类世界演进方向的远象灾星，不管其能创造多少可能性，也不论人类是否喜欢，最终其一定是不被人类控制的，最终的结果是：要么与人类是彻底的脱钩、割裂的，要么就成为人类的终结。")
    }
}
