/*
 * Resolves a sticker id to a local image path and reports it through a LoadCallback, downloading
 * the preview or original when no usable copy exists. loadSticker looks up the ZoomFile, retrying
 * with growing delays while it is missing, then runs a StickerTask through ThreadHelper and arms a
 * timeout on the main-thread handler. The task picks a local path. If it must wait for a download,
 * it parks itself in pendingCallbacks until notifyCallbacks reruns it in a no-download pass. Each
 * ending of a task goes through finish, which cancels the timeout, unregisters the task and marks
 * it done.
 */
package us.zoom.zmsg.sticker

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import us.zoom.core.helper.Logger2
import us.zoom.libtools.core.ThreadHelper
import us.zoom.libtools.utils.FileUtils
import us.zoom.libtools.utils.OfflineFileUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zmsg.ptapp.jnibean.ZoomFile
import us.zoom.zmsg.ptapp.mgr.MMFileContentMgr
import us.zoom.zmsg.ptapp.mgr.MMPrivateStickerMgr
import us.zoom.zmsg.util.MessageUtils

object StickerLoader {

    const val TAG = "StickerLoader"
    
    /**
     * This is the delay before a started task reports CODE_TIMEOUT. Retries scheduled by
     * retryLoadSticker always use this value, not the caller's timeOutMs.
     */
    const val DEFAULT_TIMEOUT_MS: Long = 15000

    /**
     * Sent when the id is null or empty and no ZoomFile is found for it.
     */
    const val CODE_EMPTY_ID: Int = 0

    /**
     * Sent in the no-download pass when local paths are known but none exists on disk and no
     * preview or original download is running.
     */
    const val CODE_CANCELLED: Int = 1

    /**
     * Sent once the attempt count passes 3, after four delayed retries of a missing ZoomFile.
     */
    const val CODE_RETRY_EXCEEDED: Int = 2

    /**
     * Sent when the timeout fires before finish and the callback still wants results.
     */
    const val CODE_TIMEOUT: Int = 3

    /**
     * Holds tasks waiting for a download, keyed by sticker id. The lists are CopyOnWriteArrayList,
     * so notifyCallbacks iterates a snapshot while tasks remove themselves.
     */
    private val pendingCallbacks = ConcurrentHashMap<String, MutableList<LoadTask>>()

    /**
     * Every post and timeout in this object runs on the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Quadratic back-off in milliseconds: the count squared in seconds on Wi-Fi, and twice that
     * otherwise. For example, count 3 gives 9000 ms on Wi-Fi and 18000 ms off it.
     */
    private fun computeRetryDelay(currentRetryCount: Int, isWifi: Boolean): Long {
        val base = if (isWifi) 1.0 * currentRetryCount * currentRetryCount else
            2.0 * currentRetryCount * currentRetryCount
        val seconds = base
        return (seconds * 1000L).toLong()
    }

    private fun isRetryExceeded(currentRetryCount: Int): Boolean {
        // Counts 0 through 3 are allowed, and 4 is the first rejected.
        return currentRetryCount > 3
    }

    /**
     * shouldContinue is polled before each retry, before a task runs and when it times out.
     * Returning false stops the work without any further callback.
     */
    interface LoadCallback {
        fun onPath(path: String)
        fun onCode(code: Int)
        fun isDone(): Boolean = false
        fun shouldContinue(): Boolean = true
    }

    /**
     * A Runnable with a done flag and a lazily built timeout runnable. fromNetwork selects the
     * second, no-download pass in StickerTask.run.
     */
    abstract class LoadTask : Runnable {
        
        var done: Boolean = false

        var fromNetwork: Boolean = false
            set

        private var timeoutRunnable: Runnable? = null

        /**
         * The runnable is created once and cached, so the instance posted by loadStickerWithRetry
         * is the same one finish later removes. Handler.removeCallbacks matches by identity.
         */
        fun getTimeoutRunnable(): Runnable? {
            if (timeoutRunnable == null) {
                timeoutRunnable = Runnable {
                    runTimeoutIfPending(this)
                }
            }
            return timeoutRunnable
        }

        /**
         * Guards against a timeout that was already dequeued when finish ran.
         */
        private fun runTimeoutIfPending(task: LoadTask) {
            if (!task.done) {
                task.onTimeout()
            }
        }

        abstract fun onCancel()
        abstract fun onTimeout()
    }

    fun runAsync(runnable: Runnable) {
        ThreadHelper.execute(runnable)
    }

    fun addCallback(stickerId: String?, job: LoadTask?) {
        if (stickerId.isNullOrEmpty() || job == null) {
            return
        }
        // computeIfAbsent creates the list atomically, so two tasks registering the same id share
        // one list.
        val list = pendingCallbacks.computeIfAbsent(stickerId) { CopyOnWriteArrayList<LoadTask>() }
        list.add(job)
    }

    fun removeCallback(stickerId: String?, job: LoadTask?) {
        if (stickerId.isNullOrEmpty() || job == null) {
            return
        }
        val list = pendingCallbacks[stickerId] ?: return
        list.remove(job)
        if (list.isEmpty()) {
            // This conditional remove drops the key only if it still maps to this emptied list.
            pendingCallbacks.remove(stickerId, list)
        }
    }

    /**
     * A delay of 0 or less posts to the end of the main queue instead of a timed post. Callers use
     * 0 to move results and downloads onto the main thread.
     */
    fun postDelayed(runnable: Runnable, delayMs: Long = 0) {
        if (delayMs > 0) {
            mainHandler.postDelayed(runnable, delayMs)
        } else {
            mainHandler.post(runnable)
        }
    }

    fun cancelCallback(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }

    private fun formatFileSize(path: String?): String {
        // Missing files also give 0, since File.length returns 0 for them. For example, 1234567
        // bytes prints as 1,234,567.
        val size = if (TextUtils.isEmpty(path)) 0L else File(path).length()
        return String.format(Locale.US, "%,d", size)
    }

    /**
     * Starts at attempt 0 with the default timeout.
     */
    fun loadSticker(
        originImageFirst: Boolean,
        stickerId: String?,
        uploadPath: String?,
        mgr: MMFileContentMgr,
        stickerMgr: MMPrivateStickerMgr,
        isWifi: Boolean,
        callback: LoadCallback?
    ) {
        loadStickerWithRetry(
            originImageFirst, stickerId, uploadPath, mgr, stickerMgr, isWifi, callback,
            DEFAULT_TIMEOUT_MS, 0
        )
    }

    /**
     * Attempts count from 0. A missing ZoomFile for a non-empty id reschedules this method, and a
     * found one starts a StickerTask plus its timeout.
     */
    fun loadStickerWithRetry(
        originImageFirst: Boolean,
        stickerId: String?,
        uploadPath: String?,
        mgr: MMFileContentMgr,
        stickerMgr: MMPrivateStickerMgr,
        isWifi: Boolean,
        callback: LoadCallback?,
        timeOutMs: Long = DEFAULT_TIMEOUT_MS,
        currentRetryCount: Int
    ) {
        if (isRetryExceeded(currentRetryCount)) {
            if (callback != null) {
                callback.onCode(CODE_RETRY_EXCEEDED)
            }
            Logger2.e(TAG, "loadSticker result 1: failed, too many retry, currentRetryCount=$currentRetryCount")
            return
        }

        // A null result is treated as not yet available and retried, unless the id itself is
        // empty.
        val zoomFile = mgr.getFileWithWebFileID(stickerId)
        if (zoomFile == null) {
            if (StringUtils2.isEmptyOrNull(stickerId)) {
                Logger2.e(TAG, "loadSticker result: failed, stickerId empty")
                callback?.onCode(CODE_EMPTY_ID)
            } else {
                if (isRetryExceeded(currentRetryCount)) {
                    if (callback != null) {
                        callback.onCode(CODE_RETRY_EXCEEDED)
                    }
                    Logger2.e(
                        TAG,
                        "loadSticker result 2: failed, too many retry, currentRetryCount=$currentRetryCount"
                    )
                    return
                }

                // Trace on Wi-Fi from attempt 0: delays of 1000, 4000, 9000 and 16000 ms lead to
                // attempts 1 through 4, and attempt 4 reports CODE_RETRY_EXCEEDED. Off Wi-Fi the
                // waits double.
                val nextRetryCount = currentRetryCount + 1
                val delay = computeRetryDelay(nextRetryCount, isWifi)
                Logger2.e(
                    TAG,
                    "loadSticker result: sticker " + stickerId + " is not empty but ZoomFile is null, we will retry later, currentRetryCount = " + nextRetryCount + ", delay=" + delay
                )

                // Passes the current count; retryLoadSticker adds one, which matches the
                // nextRetryCount used for the delay.
                postDelayed({
                    retryLoadSticker(
                        callback,
                        stickerId,
                        originImageFirst,
                        uploadPath,
                        mgr,
                        stickerMgr,
                        isWifi,
                        currentRetryCount
                    )
                }, delay)
            }
            return
        }

        // A time-stamped id used only in log lines to tell runs apart.
        val taskId = stickerId + "_" + System.currentTimeMillis() + "_" + uploadPath
        Logger2.e(TAG, "loadSticker start: $taskId")

        val task = StickerTask(
            callback = callback,
            mgr = mgr,
            stickerId = stickerId,
            originImageFirst = originImageFirst,
            uploadPath = uploadPath,
            stickerMgr = stickerMgr,
            isWifi = isWifi,
            zoomFile = zoomFile,
            taskId = taskId
        )

        runAsync(task)

        // The timeout is armed after the task is submitted. If a fast task finishes first, finish
        // removes nothing, the timeout is posted afterwards, and runTimeoutIfPending then sees
        // done and does nothing.
        if (timeOutMs > 0) {
            task.getTimeoutRunnable()?.let { postDelayed(it, timeOutMs) }
        }
    }

    /**
     * Runs on the main thread after the back-off, and returns silently if the callback no longer
     * wants results.
     */
    private fun retryLoadSticker(
        callback: LoadCallback?,
        stickerId: String?,
        originImageFirst: Boolean,
        uploadPath: String?,
        mgr: MMFileContentMgr,
        stickerMgr: MMPrivateStickerMgr,
        isWifi: Boolean,
        currentRetryCount: Int
    ) {
        if (callback != null && !callback.shouldContinue()) {
            Logger2.e(TAG, "retry loadsticker: " + stickerId + ", taskDone ==>>> should not continue to retry")
            return
        }

        loadStickerWithRetry(
            originImageFirst, stickerId, uploadPath, mgr, stickerMgr, isWifi, callback,
            DEFAULT_TIMEOUT_MS, currentRetryCount + 1
        )
    }

    /**
     * Only existence is checked unless strictMode adds FileUtils.isValidFile; every call in this
     * file passes false.
     */
    fun isUsablePath(path: String?, strictMode: Boolean): Boolean {
        if (TextUtils.isEmpty(path) || !OfflineFileUtils.isFileExist(path)) {
            return false
        }
        return if (strictMode) {
            FileUtils.isValidFile(path)
        } else true
    }

    /**
     * Picks the best local path, posts it to the callback, and optionally starts downloads.
     * Returns true only when needDownloadFromInternet is set, the id and ZoomFile are present, a
     * download is wanted, and no local path was delivered. In that case the caller should wait for
     * notifyCallbacks.
     */
    private fun resolveStickerSource(
        originImageFirst: Boolean,
        stickerId: String?,
        uploadPath: String?,
        zoomFile: ZoomFile?,
        mgr: MMFileContentMgr,
        stickerMgr: MMPrivateStickerMgr,
        isWifi: Boolean,
        needDownloadFromInternet: Boolean,
        callback: LoadCallback?
    ): Boolean {
        // Every ZoomFile field is copied here because the object is destroyed below. Later code
        // uses only these locals and a null check on zoomFile.
        var sourcePath: String? = uploadPath
        val originalImagePath = zoomFile?.localPath
        val previewImagePath = zoomFile?.picturePreviewPath
        val previewPath = zoomFile?.previewPath
        val fileName = zoomFile?.fileName

        Logger2.e(
            TAG,
            "loadSticker id: " + stickerId + ", size(uploadPath/localPath/picturePreviewPath/previewPath): " +
                    formatFileSize(uploadPath) + " / " + formatFileSize(originalImagePath) + "/ " +
                    formatFileSize(previewImagePath) + "/ " + formatFileSize(previewPath)
        )

        val isOriginalImageExist = zoomFile?.isFileDownloaded
        val isPreviewExist = zoomFile?.isPreviewDownloaded

        Logger2.e(
            TAG,
            "loadSticker status: isFileDownloaded=$isOriginalImageExist" +
                    ", isPreviewDownloaded=$isPreviewExist" +
                    ", uploadPath=$uploadPath,localPath=$originalImagePath" +
                    ", picturePreviewPath=$previewImagePath,previewPath=$previewPath"
        )

        var shouldRequestLoadFromInternet = true
        var hasUsableSource = false
        var source = ""

        // The order of preference is an existing uploadPath, then preview and original in the
        // order originImageFirst selects. No match leaves hasUsableSource false and asks for a
        // download.
        if (isUsablePath(uploadPath, false)) {
            shouldRequestLoadFromInternet = false
            hasUsableSource = true
            sourcePath = uploadPath
            source = "uploadPath"
        } else {
            source = "preview image"
            hasUsableSource = true
            shouldRequestLoadFromInternet = false

            if (originImageFirst) {
                if (zoomFile != null && zoomFile.isFileDownloaded && isUsablePath(originalImagePath, false)) {
                    shouldRequestLoadFromInternet = true
                    sourcePath = originalImagePath
                    source = "original image"
                } else if (zoomFile != null && zoomFile.isPreviewDownloaded && isUsablePath(previewImagePath, false)) {
                    shouldRequestLoadFromInternet = false
                    sourcePath = previewImagePath
                    source = "preview image"
                } else {
                    hasUsableSource = false
                    shouldRequestLoadFromInternet = true
                    source = ""
                }
            } else {
                if (zoomFile != null && zoomFile.isPreviewDownloaded && isUsablePath(previewImagePath, false)) {
                    shouldRequestLoadFromInternet = false
                    sourcePath = previewImagePath
                    source = "preview image"
                } else if (zoomFile != null && zoomFile.isFileDownloaded && isUsablePath(originalImagePath, false)) {
                    hasUsableSource = true
                    shouldRequestLoadFromInternet = true
                    sourcePath = originalImagePath
                    source = "original image"
                } else {
                    hasUsableSource = false
                    shouldRequestLoadFromInternet = true
                    source = ""
                }
            }
        }

        // Frees the native file object once per pass; StickerTask.run fetches a fresh one for the
        // second pass.
        if (zoomFile != null) {
            mgr.destroyFileObject(zoomFile)
        }

        if (hasUsableSource) {
            Logger2.e(
                TAG,
                "loadSticker result: success, from local, source: $source, shouldRequestLoadFromInternet: $shouldRequestLoadFromInternet"
            )
            val resolvedPath = sourcePath
            // Delivery is posted so onPath runs on the main thread.
            postDelayed({ deliverPath(resolvedPath, callback) })
        } else {
            // Reached with no usable path. When some path is known but missing and no download is
            // running, the download pass keeps the request, while the no-download pass reports
            // CODE_CANCELLED.
            if (!TextUtils.isEmpty(uploadPath) || !TextUtils.isEmpty(previewImagePath) || !TextUtils.isEmpty(originalImagePath)) {
                if (!StickerManager.isPreviewDownloading(stickerId) && !StickerManager.isOriginalDownloading(stickerId)) {
                    if (needDownloadFromInternet) {
                        Logger2.e(TAG, "loadSticker result: failed, file is corrupted, but we will try to reload it again")
                        shouldRequestLoadFromInternet = true
                    } else {
                        Logger2.e(TAG, "loadSticker result: failed, file is corrupted, sticker: $stickerId")
                        postDelayed({ deliverCancel(callback) })
                    }
                }
            }
        }

        // The second pass stops here and starts no downloads.
        if (!needDownloadFromInternet) {
            return false
        }

        if (!TextUtils.isEmpty(stickerId) && zoomFile != null) {
            // For example, in preview-first mode with nothing on disk and no preview download
            // running, the preview download is posted and true is returned. If a preview download
            // is already running, none is posted, but true is still returned so the task waits for
            // it.
            val taskMayBeDone = if (shouldRequestLoadFromInternet) {
                if (originImageFirst) {
                    if (!StickerManager.isOriginalDownloading(stickerId)) {
                        postDelayed({ downloadFromInternet(stickerMgr, stickerId, fileName) })
                    } else {
                        Logger2.e(TAG, "loadSticker result: download in progress, no action")
                    }
                } else {
                    if (!StickerManager.isPreviewDownloading(stickerId)) {
                        postDelayed({ downloadPreviewFromInternet(stickerMgr, stickerId) })
                    } else {
                        Logger2.e(TAG, "loadSticker result: download in progress, no action")
                    }
                }
                !hasUsableSource
            } else {
                false
            }

            // On Wi-Fi in preview-first mode, the original is also fetched when its path is empty,
            // independent of the result above.
            if (isWifi && !originImageFirst && TextUtils.isEmpty(originalImagePath) && !StickerManager.isOriginalDownloading(stickerId)) {
                postDelayed({ downloadOriginal(stickerMgr, stickerId, fileName) })
            }

            return taskMayBeDone
        }

        return false
    }

    /**
     * A null path or a null callback delivers nothing.
     */
    private fun deliverPath(path: String?, callback: LoadCallback?) {
        if (path != null && callback != null) {
            callback.onPath(path)
        }
    }

    private fun deliverCancel(callback: LoadCallback?) {
        if (callback != null) {
            callback.onCode(CODE_CANCELLED)
        }
    }

    /**
     * Both original-image downloads use the path from MessageUtils.buildDownloadPath and register
     * a non-empty task id with StickerManager.addOriginalDownload.
     */
    private fun downloadOriginal(stickerMgr: MMPrivateStickerMgr, stickerId: String?, fileName: String?) {
        val sessionId = MessageUtils.buildDownloadPath(stickerId, fileName)
        val taskId = stickerMgr.downloadSticker(stickerId, sessionId)
        if (!StringUtils2.isEmptyOrNull(taskId)) {
            StickerManager.addOriginalDownload(stickerId, taskId)
        }
        Logger2.e(TAG, "loadSticker result: start to download original image")
    }

    private fun downloadFromInternet(stickerMgr: MMPrivateStickerMgr, stickerId: String?, fileName: String?) {
        val sessionId = MessageUtils.buildDownloadPath(stickerId, fileName)
        val taskId = stickerMgr.downloadSticker(stickerId, sessionId)
        if (!StringUtils2.isEmptyOrNull(taskId)) {
            StickerManager.addOriginalDownload(stickerId, taskId)
        }
        Logger2.e(TAG, "loadSticker result: start to download from internet, $taskId")
    }

    /**
     * Preview downloads register with addPreviewDownload instead.
     */
    private fun downloadPreviewFromInternet(stickerMgr: MMPrivateStickerMgr, stickerId: String?) {
        val taskId = stickerMgr.downloadStickerPreview(stickerId)
        if (!StringUtils2.isEmptyOrNull(taskId)) {
            StickerManager.addPreviewDownload(stickerId, taskId)
        }
        Logger2.e(TAG, "loadSticker result: start to download from internet, $taskId")
    }

    /**
     * Reruns each waiting task for the id through onCancel. The list is not cleared here; each
     * task removes itself in finish.
     */
    fun notifyCallbacks(stickerId: String) {
        if (stickerId.isEmpty()) return
        val callbacks = pendingCallbacks[stickerId] ?: return
        for (job in callbacks) {
            job.onCancel()
        }
    }

    /**
     * One load attempt. The first run resolves and may park the task; a rerun after
     * notifyCallbacks resolves again without downloading and always finishes.
     */
    class StickerTask(
        private val callback: LoadCallback?,
        private val mgr: MMFileContentMgr,
        private val stickerId: String?,
        private val originImageFirst: Boolean,
        private val uploadPath: String?,
        private val stickerMgr: MMPrivateStickerMgr,
        private val isWifi: Boolean,
        private val zoomFile: ZoomFile?,
        private val taskId: String
    ) : LoadTask() {

        /**
         * A repeatable end for the task: it cancels the pending timeout, leaves pendingCallbacks
         * and sets done. After this, a later timeout is skipped and a later run only finishes
         * again.
         */
        fun finish(message: String) {
            val timeoutRunnable = getTimeoutRunnable()
            if (timeoutRunnable != null) {
                Logger2.e(TAG, "task id:$taskId, remove timeout timer")
                cancelCallback(timeoutRunnable)
            }

            removeCallback(stickerId, this)
            done = true
            Logger2.e(TAG, "task id:$taskId, taskDone ==>>> $message")
        }

        /**
         * Switches to the no-download pass and runs the task again through ThreadHelper.
         */
        override fun onCancel() {
            fromNetwork = true
            runAsync(this)
        }

        /**
         * Runs on the main thread. Both branches finish, and only a callback that still wants
         * results gets CODE_TIMEOUT.
         */
        override fun onTimeout() {
            if (!done && (callback == null || callback.shouldContinue())) {
                finish("onTimeout, task id:$taskId")
                callback?.onCode(CODE_TIMEOUT)
            } else {
                finish("onTimeout, task id:$taskId, should not continue, drop the callback")
            }
        }

        /**
         * A task that is already done or no longer wanted just finishes again, without touching
         * the callback.
         */
        override fun run() {
            if (!done && (callback == null || callback.shouldContinue())) {
                if (fromNetwork) {
                    // Fetches a fresh ZoomFile because the first pass destroyed the one passed in.
                    val newZoomFile = mgr.getFileWithWebFileID(stickerId)
                    resolveStickerSource(
                        originImageFirst, stickerId, uploadPath, newZoomFile, mgr, stickerMgr, isWifi,
                        false, callback
                    )
                    finish("download file from internet and job done")
                } else {
                    val shouldWaitDownload = resolveStickerSource(
                        originImageFirst, stickerId, uploadPath, zoomFile, mgr, stickerMgr, isWifi,
                        true, callback
                    )
                    // True means a download is pending and no path was sent, so the task waits in
                    // pendingCallbacks with its timeout still armed.
                    if (shouldWaitDownload) {
                        addCallback(stickerId, this)
                        Logger2.e(TAG, "set up call back for stickerId: $stickerId")
                    } else {
                        finish("local file and job done")
                    }
                }
            } else {
                finish("should not continue job, stickerId = $stickerId, drop the callback")
            }
        }
    }
}
