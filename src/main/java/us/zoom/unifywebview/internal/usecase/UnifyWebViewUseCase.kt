/*
 * Connects a UnifyWebView to its controller. It registers itself as a lifecycle observer, passes
 * each activity lifecycle event on to the attached view, and offers load, script and query calls
 * on that view. Loading and script calls are posted to a PendingActionQueue that attachWebView
 * attaches to the view. runOnWebView calls run at once, or are dropped with a warning when no view
 * is attached. loadLocalPath turns a local folder or zip into an offline directory, builds a URL
 * and an asset loader for that directory, then loads the URL, while release drops the view and
 * clears the queue.
 */
package us.zoom.unifywebview.internal.usecase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.WebViewAssetLoader
import java.io.File
import java.util.Locale
import kotlin.collections.emptyMap
import us.zoom.core.helper.Logger2
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.libtools.utils.OfflineFileUtils
import us.zoom.unifywebview.UnifyWebView
import us.zoom.unifywebview.UnifyWebViewController
import us.zoom.unifywebview.internal.observer.ActivityLifecycleObserver
import us.zoom.unifywebview.internal.widget.PendingActionQueue

internal class UnifyWebViewUseCase(private val controller: UnifyWebViewController) :
    ObserverRegistrar, ActivityLifecycleObserver {
    companion object {
        private const val TAG = "UnifyWebViewUseCase"
    }

    /**
     * Null until attachWebView is called and again after release; every read uses a safe call.
     */
    private var webView: UnifyWebView? = null

    private val pendingActions = PendingActionQueue<UnifyWebView>()

    override fun unregister() {
        controller.getBindObservers().removeObserver(this)
    }

    override fun register() {
        controller.getBindObservers().addObserver(this)
    }

    internal fun attachWebView(webView: UnifyWebView) {
        this.webView = webView
        pendingActions.attach(webView)
        // Copies the owner's current lifecycle state onto the new view, because the lifecycle
        // callbacks below did nothing while no view was attached.
        controller.getLifecycleOwner()?.let { owner ->
            this.webView?.setLifecycleState(owner.lifecycle.currentState)
        }
    }

    private fun enqueueAction(action: (UnifyWebView) -> Unit) {
        pendingActions.post(action)
    }

    /**
     * Runs the action right away with no queueing; if no view is attached the action is lost and
     * only a warning is logged.
     */
    fun runOnWebView(action: (UnifyWebView) -> Unit) {
        webView?.let {
            action.invoke(it)
        } ?: run {
            Logger2.warn(TAG, "try to run action, but view is not ready!!")
        }
    }

    fun getHomeUrl(): String {
        // Empty string when no view is attached or the home URL is null.
        return webView?.webViewInternal?.homeUrl.orEmpty()
    }

    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()) {
        enqueueAction { webView -> webView.loadUrl(url, additionalHttpHeaders) }
    }

    fun loadLocalPath(info: ZmHybridProtos.LocalPathInfo) {
        Logger2.debug(
            "UnifyWebViewUseCase",
            "loadLocalPath info=$info"
        )

        // Each failed check logs and returns from this lambda only, so the queued action ends
        // without loading anything.
        enqueueAction { webView ->
            val file = File(info.filePath)
            if (!file.exists()) {
                Logger2.error(
                    "UnifyWebViewUseCase",
                    "loadLocalPath error: '${info.filePath}' is not existed!"
                )
                return@enqueueAction
            }
            // isZip must match file.isFile: a zip must be a regular file, and a non-zip path must
            // not be one (a directory, for example).
            if (info.isZip != file.isFile) {
                Logger2.error(
                    "UnifyWebViewUseCase",
                    "loadLocalPath error: '${info.filePath}' is not a zip file"
                )
                return@enqueueAction
            }

            val fileName = file.name
            if (fileName.isNullOrEmpty()) {
                Logger2.error(
                    "UnifyWebViewUseCase",
                    "loadLocalPath error: '${info.filePath}' file name is incorrect "
                )
                return@enqueueAction
            }

            //1.prepare local path
            //1.1 unzip file to offline folder
            val assetsFile: String

            if (info.isZip) {
                val zipURLSuffix = ".zip"
                if (!fileName.endsWith(zipURLSuffix)) {
                    Logger2.error(
                        "UnifyWebViewUseCase",
                        "loadLocalPath error: '${info.filePath}' zip suffix incorrect"
                    )
                    return@enqueueAction
                }
                val dataPath =
                    OfflineFileUtils.getDataPath(webView.context, true, true)
                if (dataPath.isNullOrEmpty()) {
                    Logger2.error(
                        "UnifyWebViewUseCase",
                        "loadLocalPath error: failed to get the data path"
                    )
                    return@enqueueAction
                }
                // For fileName "app.zip" the folder is "app", giving
                // dataPath/zoom_unite_offline_apps/app.
                val unzipFolder = fileName.substring(0, fileName.lastIndexOf(zipURLSuffix))
                assetsFile = dataPath + File.separator + "zoom_unite_offline_apps" +
                        File.separator + unzipFolder
                // Extracts again only when replaceOld is set or the folder is missing; otherwise
                // the earlier extraction is reused as is.
                if (info.replaceOld || !File(assetsFile).exists()) {
                    OfflineFileUtils.resetDirectory(assetsFile)
                    OfflineFileUtils.unzip(webView.context, info.filePath, assetsFile)
                }
            } else {
                assetsFile = info.filePath
            }

            //1.2 local path info
            var indexFilePath = info.homePath
            // determine if homePath starts with a separator('/')
            if (indexFilePath.startsWith(File.separator)) {
                // Removes a leading separator so that joining it to destDir, which ends with one,
                // does not give a doubled slash.
                indexFilePath = indexFilePath.substring(File.separator.length)
            }
            var indexFile = info.indexFile
            // determine if indexFile starts with a separator('/')
            if (indexFile.startsWith(File.separator)) {
                indexFile = indexFile.substring(File.separator.length)
            }
            // destDir ends up both starting and ending with a separator, for example "data/app"
            // becomes "/data/app/", so it can act as the handler's path prefix and be joined into
            // the URL.
            var destDir = assetsFile

            // Determine if destDir starts with a separator('/')
            if (!destDir.startsWith(File.separator)) {
                destDir = File.separator + destDir
            }
            // Determine if destDir ends with a separator('/')
            if (!destDir.endsWith(File.separator)) {
                destDir = destDir + File.separator
            }

            //2.construct url
            val offlineTargetUrl: String
            if (!info.localDomain.isNullOrEmpty() && !indexFilePath.isNullOrEmpty()) {
                offlineTargetUrl = info.localDomain + destDir + indexFilePath
            } else if (!info.localDomain.isNullOrEmpty()) {
                offlineTargetUrl = info.localDomain + destDir + indexFile
            } else {
                offlineTargetUrl = "https://${fileName.lowercase(Locale.ROOT)}$destDir$indexFile"
            }

            //3.create a asset loader for offline file
            val offlineLoaderBuilder = WebViewAssetLoader.Builder()
            offlineLoaderBuilder.setDomain(info.localDomain.replace("https://", ""))
            // URL paths under destDir are served from the directory destDir on disk, so the URL
            // path and the file path are the same string.
            offlineLoaderBuilder.addPathHandler(
                destDir, WebViewAssetLoader.InternalStoragePathHandler(
                    webView.context,
                    File(destDir)
                )
            )
            webView.setOfflineAssetLoader(offlineLoaderBuilder.build())

            Logger2.info(
                "UnifyWebViewUseCase",
                "loadLocalPath offlineTargetUrl=$offlineTargetUrl, destDir=$destDir"
            )
            webView.loadUrl(offlineTargetUrl)
        }
    }

    fun executeJavaScript(js: String) {
        // Queued like loadUrl; the result callback is null, so the script's return value is
        // ignored, and nothing runs if realWebView is null.
        enqueueAction { webView ->
            webView.realWebView
                ?.evaluateJavascript(
                    js,
                    null
                )
        }
    }

    fun setBackgroundColor(color: Int) {
        // Not queued, so a color set before attachWebView is lost.
        runOnWebView { webView ->
            webView.realWebView?.setBackgroundColor(color)
        }
    }

    fun getPerformanceMetrics(): ZmHybridProtos.PerformanceMetrics {
        val builder = ZmHybridProtos.PerformanceMetrics.newBuilder()
        // With no view attached, the timing fields stay unset and the builder's defaults are
        // returned.
        webView?.also { webView ->
            builder.setWebViewCreateStartTime(webView.createStartTime)
            builder.setWebViewCreateEndTime(webView.createEndTime)
            builder.setLoadingAniEnd(webView.loadingAniEnd)
        }
        return builder.build()
    }

    fun getCurrentUrl(): String {
        // Empty string when there is no view, no real web view or no URL yet.
        return webView?.realWebView?.url.orEmpty()
    }

    fun reload() {
        runOnWebView { webView -> webView.realWebView?.reload() }
    }

    /**
     * After this, runOnWebView calls only log a warning until attachWebView is called again.
     */
    fun release() {
        webView = null
        pendingActions.clear()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        webView?.setLifecycleState(Lifecycle.Event.ON_CREATE.targetState)
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.setLifecycleState(Lifecycle.Event.ON_DESTROY.targetState)
    }

    /**
     * Each callback passes the event's target state, not the event itself; ON_PAUSE maps to
     * STARTED, ON_STOP to CREATED and ON_DESTROY to DESTROYED.
     */
    override fun onPause() {
        super.onPause()
        webView?.setLifecycleState(Lifecycle.Event.ON_PAUSE.targetState)
    }

    override fun onResume() {
        super.onResume()
        webView?.setLifecycleState(Lifecycle.Event.ON_RESUME.targetState)
    }

    override fun onStart() {
        super.onStart()
        webView?.setLifecycleState(Lifecycle.Event.ON_START.targetState)
    }

    override fun onStop() {
        super.onStop()
        webView?.setLifecycleState(Lifecycle.Event.ON_STOP.targetState)
    }
}
