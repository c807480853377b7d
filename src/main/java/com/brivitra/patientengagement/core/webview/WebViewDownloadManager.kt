package com.brivitra.patientengagement.core.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.patientengagement.core.okhttp.OkHttpClientProvider
import com.brivitra.patientengagement.core.utilities.file.FileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Downloads the files that a web page offers (web addresses with the page's cookies, data: and
 * blob: addresses) into the download folder, and tells the screen the file (as an address other
 * apps may read) and its name, or why it failed. The screen is told on the main thread, and only
 * while its fragment is still added.
 */
class WebViewDownloadManager @JvmOverloads constructor(
    private val webView: WebView,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: Fragment,
    private val onComplete: (Result<DownloadResult>) -> Unit,
    downloadDirectoryUri: Uri? = null
) {

    /** A downloaded file, as an address other apps may read, and the name to show for it. */
    data class DownloadResult(val fileUri: Uri, val displayName: String)

    /** Where the downloaded files go: the folder given, else the library's download folder. */
    val downloadDirectory: File = downloadDirectoryUri?.path?.let { File(it) }
        ?: File(FileUtil.getDirectory(context, FileUtil.FileType.MYCHART_INTERNAL_CACHE), "downloads")

    private val pendingBlobNames = ConcurrentHashMap<Int, String>()

    private val nextBlobId = AtomicInteger()

    init {
        addBlobInterface()
    }

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    private fun addBlobInterface() {
        webView.addJavascriptInterface(BlobReceiver(), BLOB_INTERFACE_NAME)
    }

    fun onDownloadStart(url: String, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        val fileName = URLUtil.guessFileName(url, contentDisposition, mimeType)
        when {
            url.startsWith("blob:") -> {
                val id = nextBlobId.incrementAndGet()
                pendingBlobNames[id] = fileName
                webView.evaluateJavascript(blobReadScript(url, id), null)
            }
            url.startsWith("data:") -> saveInBackground(fileName) { decodeDataUrl(url) }
            else -> {
                val cookies = CookieManager.getInstance().getCookie(url)
                saveInBackground(fileName) { fetch(url, userAgent, cookies) }
            }
        }
    }

    private fun saveInBackground(fileName: String, read: () -> ByteArray) {
        lifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching { write(fileName, read()) }
            }
            deliver(result)
        }
    }

    private fun write(fileName: String, data: ByteArray): DownloadResult {
        if (!downloadDirectory.exists() && !downloadDirectory.mkdirs()) {
            throw IOException("Can't make $downloadDirectory")
        }
        val file = File(downloadDirectory, fileName)
        file.writeBytes(data)
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        return DownloadResult(uri, fileName)
    }

    private fun fetch(url: String, userAgent: String?, cookies: String?): ByteArray {
        val request = Request.Builder().url(url).apply {
            if (!userAgent.isNullOrEmpty()) header("User-Agent", userAgent)
            if (!cookies.isNullOrEmpty()) header("Cookie", cookies)
        }.build()
        OkHttpClientProvider.getClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for $url")
            }
            return response.body?.bytes() ?: throw IOException("No content for $url")
        }
    }

    private fun deliver(result: Result<DownloadResult>) {
        if (fragment.isAdded) {
            onComplete(result)
        }
    }

    /** Receives a blob's content that the page read for a download, as base64 (on the bridge's thread). */
    private inner class BlobReceiver {
        @JavascriptInterface
        fun onBlobRead(id: Int, base64: String?) {
            val name = pendingBlobNames.remove(id) ?: return
            if (base64 == null) {
                lifecycleOwner.lifecycleScope.launch { deliver(Result.failure(IOException("The page could not read the file"))) }
                return
            }
            saveInBackground(name) { Base64.decode(base64, Base64.DEFAULT) }
        }
    }

    private companion object {
        const val BLOB_INTERFACE_NAME = "AndroidBlobDownload"

        /** Reads the blob in the page and hands its content, base64, to the receiver (null when it fails). */
        fun blobReadScript(url: String, id: Int): String =
            "(function(){var x=new XMLHttpRequest();x.open('GET','$url',true);x.responseType='blob';" +
                "x.onload=function(){var r=new FileReader();r.onloadend=function(){var s=r.result;" +
                "$BLOB_INTERFACE_NAME.onBlobRead($id,s.substring(s.indexOf(',')+1));};r.readAsDataURL(x.response);};" +
                "x.onerror=function(){$BLOB_INTERFACE_NAME.onBlobRead($id,null);};x.send();})();"

        /** The content of a data: address (base64 or percent-encoded text). */
        fun decodeDataUrl(url: String): ByteArray {
            val comma = url.indexOf(',')
            if (comma < 0) throw IOException("Malformed data address")
            val header = url.substring(0, comma)
            val payload = url.substring(comma + 1)
            return if (header.endsWith(";base64")) {
                Base64.decode(payload, Base64.DEFAULT)
            } else {
                Uri.decode(payload).toByteArray()
            }
        }
    }
}
