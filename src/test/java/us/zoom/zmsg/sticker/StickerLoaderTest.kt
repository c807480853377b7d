/*
 * Tests StickerLoader.loadSticker against fake file and sticker managers and a callback that
 * records every path and code it receives. Loading runs on a background thread and posts its
 * results to the main thread. settle therefore polls for an expected result while idling the main
 * looper, and finishLoadingThread drains the executor before notifyCallbacks reports a download as
 * done. The cases cover which local picture is chosen, an empty id, retries for an unknown
 * sticker, stopping when shouldContinue is false, waiting on a download, its timeout, and a stored
 * picture that cannot be read.
 */
package us.zoom.zmsg.sticker

import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.libtools.core.ThreadHelper
import us.zoom.zmsg.ptapp.jnibean.ZoomFile
import us.zoom.zmsg.ptapp.mgr.MMFileContentMgr
import us.zoom.zmsg.ptapp.mgr.MMPrivateStickerMgr

@RunWith(RobolectricTestRunner::class)
class StickerLoaderTest {

    @get:Rule
    val folder = TemporaryFolder()

    /** The engine's files: the file object it hands out for a sticker id, and what it was asked. */
    private class Files(var file: ZoomFile?) : MMFileContentMgr() {
        // Counts each lookup, so the retry tests can check how often the engine was asked.
        var lookups = 0
        val released = mutableListOf<ZoomFile>()
        override fun getFileWithWebFileID(webFileId: String?): ZoomFile? {
            lookups++
            return file
        }
        // Records every file object handed back for release.
        override fun destroyFileObject(file: ZoomFile) {
            released.add(file)
        }
    }

    /** The sticker store: records the downloads asked for. */
    private class Store : MMPrivateStickerMgr() {
        val previews = mutableListOf<String?>()
        val originals = mutableListOf<Pair<String?, String?>>()
        /**
         * Both downloads return null after recording the request.
         */
        override fun downloadStickerPreview(stickerId: String?): String? {
            previews.add(stickerId)
            return null
        }
        override fun downloadSticker(stickerId: String?, localPath: String?): String? {
            originals.add(stickerId to localPath)
            return null
        }
    }

    /**
     * shouldContinue returns this constructor flag, so a test stops the retries by passing false.
     */
    private class Result(val continueAsked: Boolean = true) : StickerLoader.LoadCallback {
        val paths = mutableListOf<String>()
        val codes = mutableListOf<Int>()
        override fun onPath(path: String) {
            paths.add(path)
        }
        override fun onCode(code: Int) {
            codes.add(code)
        }
        override fun shouldContinue() = continueAsked
    }

    /**
     * Writes a small non-empty file into the temporary folder, so the path names a file that
     * exists on disk.
     */
    private fun picture(name: String): String = folder.newFile(name).apply { writeText("png") }.path

    /** Lets the loading thread run and delivers what it posts to the main thread. */
    private fun settle(until: () -> Boolean) {
        // Polls for up to five seconds, idling the main looper every 10 ms. It idles once more at
        // the end, so work posted last is delivered even when the condition already held.
        val end = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Waits until the loading thread, which runs one task at a time, has finished what it was
     * given, so a task that waits for its download has registered before the download ends.
     */
    private fun finishLoadingThread() {
        // Blocks for at most five seconds; past that, get throws a TimeoutException.
        ThreadHelper.getExecutor().submit {}.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun aStickerWhosePreviewIsOnDiskIsShownFromThePreview() {
        val preview = picture("preview.png")
        // A file object that names only a preview path.
        val files = Files(ZoomFile("s.png", null, preview, null, false, true))
        val result = Result()

        StickerLoader.loadSticker(false, "sticker-1", null, files, Store(), false, result)
        settle { result.paths.isNotEmpty() }

        assertEquals(listOf(preview), result.paths)
        // The looked-up file object is handed back for release exactly once.
        assertEquals(1, files.released.size)
    }

    @Test
    fun theUploadedPictureComesBeforeTheStoredOnesAndTheOriginalBeforeThePreviewWhenAskedFor() {
        val upload = picture("upload.png")
        val original = picture("original.png")
        val preview = picture("preview.png")
        // One file object naming both an original and a preview, used by both loads.
        val file = ZoomFile("s.png", original, preview, null, true, true)

        val fromUpload = Result()
        // With the first flag true and an uploaded path given, the upload wins over the stored
        // pictures.
        StickerLoader.loadSticker(true, "sticker-2", upload, Files(file), Store(), false, fromUpload)
        val fromOriginal = Result()
        // The same flag without an upload picks the original over the preview.
        StickerLoader.loadSticker(true, "sticker-2", null, Files(file), Store(), false, fromOriginal)
        settle { fromUpload.paths.isNotEmpty() && fromOriginal.paths.isNotEmpty() }

        assertEquals(listOf(upload), fromUpload.paths)
        assertEquals(listOf(original), fromOriginal.paths)
    }

    @Test
    fun aStickerWithoutIdIsRefusedAtOnce() {
        val result = Result()

        // An empty id is rejected before any lookup.
        StickerLoader.loadSticker(false, "", null, Files(null), Store(), true, result)

        // The code arrives at once, without idling the looper.
        assertEquals(listOf(StickerLoader.CODE_EMPTY_ID), result.codes)
    }

    @Test
    fun aStickerTheEngineDoesNotKnowIsLookedUpAgainWithGrowingPausesUntilItGivesUp() {
        val files = Files(null)
        val result = Result()

        StickerLoader.loadSticker(false, "sticker-3", null, files, Store(), true, result)
        // On Wi-Fi the pauses are 1, 4, 9 and 16 s.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS)
        // Lookups run at 0, 1, 5 and 14 s and the last pause ends at 30 s, so at 29 s four lookups
        // have happened and no code has come.
        assertEquals(4, files.lookups)
        assertTrue(result.codes.isEmpty())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals(4, files.lookups)
        // At 30 s the loader gives up without a fifth lookup and reports the retry limit.
        assertEquals(listOf(StickerLoader.CODE_RETRY_EXCEEDED), result.codes)
    }

    @Test
    fun lookingAgainStopsSilentlyOnceTheCallerNoLongerWaits() {
        val files = Files(null)
        val result = Result(continueAsked = false)

        StickerLoader.loadSticker(false, "sticker-4", null, files, Store(), true, result)
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)

        // Even a minute of looper time sees only the first lookup: no retry follows once
        // shouldContinue is false, and no code is reported.
        assertEquals(1, files.lookups)
        assertTrue(result.codes.isEmpty())
    }

    @Test
    fun aStickerNotYetOnDiskIsDownloadedAndShownOnceTheDownloadIsDone() {
        // A file object with no local paths, so the loader has to download the sticker.
        val files = Files(ZoomFile("s.png", null, null, null, false, false))
        val store = Store()
        val result = Result()

        StickerLoader.loadSticker(false, "sticker-5", null, files, store, true, result)
        // The download requests come from the loading thread; settle waits until both are
        // recorded.
        settle { store.previews.isNotEmpty() && store.originals.isNotEmpty() }
        finishLoadingThread()
        assertEquals(listOf("sticker-5"), store.previews)
        // On Wi-Fi the whole picture is fetched as well, to a folder of the sticker's own.
        assertEquals("sticker-5", store.originals[0].first)
        assertEquals("s.png", File(store.originals[0].second!!).name)
        assertEquals("sticker-5", File(store.originals[0].second!!).parentFile!!.name)

        val preview = picture("downloaded.png")
        // From now on the engine returns a file object whose preview exists.
        files.file = ZoomFile("s.png", null, preview, null, false, true)
        // Reporting the download for "sticker-5" wakes the waiting task, which looks the file up
        // again and delivers its preview.
        StickerLoader.notifyCallbacks("sticker-5")
        settle { result.paths.isNotEmpty() }

        assertEquals(listOf(preview), result.paths)
        // The finished task waits no longer: its timer is cancelled.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        // Twenty seconds is longer than the timeout seen in the next test, yet no code arrives.
        assertTrue(result.codes.isEmpty())
    }

    @Test
    fun aDownloadThatNeverEndsTimesOut() {
        val files = Files(ZoomFile("s.png", null, null, null, false, false))
        val store = Store()
        val result = Result()

        // With this flag false, the test waits only for the preview download.
        StickerLoader.loadSticker(false, "sticker-6", null, files, store, false, result)
        settle { store.previews.isNotEmpty() }
        // Fifteen seconds of looper time with no download notice ends the wait with a timeout and
        // no path.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)

        assertEquals(listOf(StickerLoader.CODE_TIMEOUT), result.codes)
        assertTrue(result.paths.isEmpty())
    }

    @Test
    fun aStoredPictureThatCannotBeReadEndsTheWaitAfterTheDownload() {
        val files = Files(ZoomFile("s.png", null, null, null, false, false))
        val store = Store()
        val result = Result()

        StickerLoader.loadSticker(false, "sticker-7", null, files, store, false, result)
        settle { store.previews.isNotEmpty() }
        finishLoadingThread()
        // The engine names a preview that is not on disk.
        files.file = ZoomFile("s.png", null, folder.root.path + "/missing.png", null, false, true)
        // The download notice now leads to a preview path that is not on disk.
        StickerLoader.notifyCallbacks("sticker-7")
        settle { result.codes.isNotEmpty() }

        // The unreadable picture ends the task as cancelled, not as a timeout.
        assertEquals(listOf(StickerLoader.CODE_CANCELLED), result.codes)
    }
}
