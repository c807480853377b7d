/*
 * Checks whether a bound WebView shows a blank page and reports the result to the UniteSink
 * registered under the bound id. Callers must first supply a LifecycleOwner and call bindWebView.
 * scheduleBlankPageCheck then launches the check on the main dispatcher inside that owner's
 * lifecycleScope; without an owner, nothing runs. The check reports code 1 when the view is hidden
 * and code 0 when it has no size or URL. Otherwise it draws the WebView into a bitmap and hands it
 * to the sink. The owner and the WebView are held through weak references.
 */
package us.zoom.unifywebview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import us.zoom.libtools.utils.StringUtils2
import us.zoom.unite.base.UniteSink
import us.zoom.unite.jni.UniteJniRegistry
import us.zoom.unite.log.UniteLogger

internal class UniteWebViewHealthMonitorHelper {
    /**
     * Holds jobs launched by scheduleHealthCheck. They are cancelled and removed only when a
     * different lifecycle owner is set.
     */
    private val jobs = arrayListOf<Job>()
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    private var webViewRef: WeakReference<WebView?>? = null
    /**
     * This is the key for the UniteSink lookup, and it stays empty until bindWebView is called.
     */
    private var webViewId = ""

    companion object {
        const val TAG = "WebViewHealthMonitor"
        private const val DEBUG = false
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Setting the same owner again keeps any running checks. Switching owners cancels the
        // checks launched in the old owner's scope before the new reference is stored.
        if (lifecycleOwner == getLifecycleOwner()) {
            return
        }
        cancelJobs()
        lifecycleOwnerRef = WeakReference(lifecycleOwner)
    }

    private fun cancelJobs() {
        // Removing through the iterator empties the list while cancelling, so cancelled jobs are
        // not kept.
        val iter = jobs.iterator()
        while (iter.hasNext()) {
            val job = iter.next()
            job.cancel()
            iter.remove()
        }
    }

    fun bindWebView(webView: WebView?, webViewId: String) {
        webViewRef = WeakReference(webView)
        this.webViewId = webViewId
    }

    private fun saveBitmapToStorage(bitmap: Bitmap) {
        getLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
            try {
                val currentTime = Date()
                val formatter = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US)
                val formattedTime = formatter.format(currentTime)
                val imageName = "webview_screenshot_${formattedTime}.png"

                if (getWebView()?.context == null) {
                    return@launch
                }
                val outputFile = File(getWebView()?.context!!.externalCacheDir, imageName)

                outputFile.outputStream().use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.flush()
                }
            } catch (e: Exception) {
                UniteLogger.getInstance().error(TAG, "saveBitmapToStorage, error: ${e.message}")
            }
        }
    }

    private fun scheduleHealthCheck(
        checkProcess: suspend (requestId: String) -> Unit,
        requestId: String
    ) {
        UniteLogger.getInstance().info(TAG, "scheduleHealthCheck: $requestId")

        // This is null when no owner is set or the owner has been collected. The check is then
        // dropped and nothing is tracked.
        val job = getLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
            checkProcess(requestId)
        }
        job?.let { jobs.add(job) }
    }

    fun scheduleBlankPageCheck(requestId: String) {
        scheduleHealthCheck(::checkBlankPage, requestId)
    }

    /**
     * 检查是否白屏
     */
    private suspend fun checkBlankPage(requestId: String) {
        UniteLogger.getInstance().info(TAG, "checkBlankPage")

        // Visibility is tested first, so a hidden WebView reports code 1 even if it also lacks a
        // size or URL.
        if (!isWebViewVisible()) {
            UniteLogger.getInstance().error(TAG, "checkBlankPage, webview is not visible")
            val uniteSink = getUniteSink()
            uniteSink?.onPageShowBlankDetected(
                requestId,
                1,
                getWebView()?.url
            )
            return
        }

        // A zero width or height would make Bitmap.createBitmap throw, so such a WebView, like one
        // without a URL, reports code 0 instead.
        if (!isWebViewReady()) {
            UniteLogger.getInstance().error(TAG, "checkBlankPage, webview is not ready")
            val uniteSink = getUniteSink()
            uniteSink?.onPageShowBlankDetected(
                requestId,
                0,
                getWebView()?.url
            )
            return
        }

        // isWebViewReady has just confirmed a non-null WebView on this same thread.
        val webView = getWebView()!!
        try {
            var startTime = System.currentTimeMillis()
            // ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 WebView needs about 8.3 MB. A
            // failed allocation is a Throwable and is caught below.
            val bitmap = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_8888)
            webView.draw(Canvas(bitmap))
            UniteLogger.getInstance().info(
                TAG, "checkBlankPage, draw Bitmap - cost %dms",
                System.currentTimeMillis() - startTime
            )

            startTime = System.currentTimeMillis()
            val uniteSink = getUniteSink()
            uniteSink?.onCheckPageShowBlank(
                requestId,
                bitmap,
                webView.url
            )

            if (DEBUG) {
                saveBitmapToStorage(bitmap)
            }

            // The bitmap is recycled as soon as onCheckPageShowBlank returns, so the sink must be
            // finished with it by then.
            bitmap.recycle()

            UniteLogger.getInstance().info(
                TAG, "checkBlankPage, UniteSink::onCheckPageShowBlank - cost %dms",
                System.currentTimeMillis() - startTime
            )
        } catch (ex: Throwable) {
            UniteLogger.getInstance().error(TAG, ex.message.toString())
        }
    }

    private fun getLifecycleOwner(): LifecycleOwner? {
        return lifecycleOwnerRef?.get()
    }

    private fun getUniteSink() : UniteSink? {
        // This is null when no Unite is registered under this id, and then every report is
        // dropped.
        return UniteJniRegistry.getInstance().getUnite(this.webViewId)?.getUniteSink()
    }

    private fun getWebView(): WebView? {
        return webViewRef?.get()
    }

    private fun isWebViewReady(): Boolean {
        val webView = getWebView()
        val isSizeReady = webView != null && webView.width > 0 && webView.height > 0
        val hasUrl = webView != null && !StringUtils2.isEmptyOrNull(webView.url)

        return isSizeReady && hasUrl
    }

    private fun isWebViewVisible() : Boolean {
        // A missing owner or lifecycle state counts as not resumed.
        val isHostResumed = getLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(
            Lifecycle.State.RESUMED
        ) ?: false

        // isShown also requires every ancestor to be visible, so a WebView inside a hidden
        // container counts as invisible.
        return isHostResumed && (getWebView()?.isShown ?: false)
    }
}
