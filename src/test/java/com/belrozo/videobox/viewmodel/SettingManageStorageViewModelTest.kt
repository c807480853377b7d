/*
 * Tests SettingManageStorageViewModel, created through a ViewModelProvider on a local
 * ViewModelStore so that clearing the store clears the model. Cache size and clearing are checked
 * against real files in the Robolectric cache dir. Chat file size and clearing go through a
 * recording MMFileContentMgr on a fake signed-in messenger, with the engine's answers delivered by
 * calling every messenger UI listener. In the chat flow, a size query comes first. Clearing then
 * asks for file info, and an info answer deletes the listed files before cleanup is requested.
 */
package com.belrozo.videobox.viewmodel

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.ptapp.PTAppProtos
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.ptapp.mgr.MMFileContentMgr
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * The manage-storage page's model: it measures and clears the app's cache itself, and measures and
 * clears the downloaded chat files through the chat engine's answers.
 */
@RunWith(RobolectricTestRunner::class)
class SettingManageStorageViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** The engine's side: records what the model asks of it. */
    private class RecordingFileContentMgr : MMFileContentMgr() {
        // Engine calls in the order the model makes them.
        val calls = mutableListOf<String>()
        // Each override only records its call and starts no engine work.
        override fun queryDownloadedFilesTotalSize() {
            calls += "size"
        }

        override fun queryDownloadedFilesInfo() {
            calls += "info"
        }

        override fun cleanupDownloadedFiles() {
            calls += "cleanup"
        }
    }

    /** Holds the models made by a test; cleared after it, so no model stays on the messenger's listeners. */
    private val store = ViewModelStore()

    @After
    fun tearDown() {
        // Clearing the store clears every model made here so none stays on the listeners, and the
        // signed-in messenger is reset for the next test.
        store.clear()
        ZoomMessenger.setSignedIn(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun write(file: File, size: Int): File {
        // Creates missing parents for nested paths such as web/page.html.
        file.parentFile?.mkdirs()
        // Writes size zero bytes, so each file's length equals size exactly.
        file.writeBytes(ByteArray(size))
        return file
    }

    private fun newModel(): SettingManageStorageViewModel =
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[SettingManageStorageViewModel::class.java]

    @Test
    fun clearingTheCacheDeletesItsFilesAndReportsDoneFiveSecondsLater() {
        val cache = context.cacheDir
        val kept = write(File(cache, "store.db"), 100)
        val plain = write(File(cache, "image.png"), 10)
        val nested = write(File(cache, "web/page.html"), 20)
        val model = newModel()

        model.loadCache(context)
        idle()
        // 30 is image.png's 10 bytes plus web/page.html's 20, and store.db's 100 bytes are not
        // counted.
        assertEquals(30L, model.getCacheSize().value)
        assertEquals(true, model.getHasCache().value)

        model.clearCache(context)
        idle()
        assertEquals(SettingManageStorageViewModel.ClearingType.CLEARING_CACHE, model.getClearingType().value)
        assertFalse(plain.exists())
        assertFalse(nested.exists())
        // Clearing deletes files but leaves the web directory and store.db in place.
        assertTrue(File(cache, "web").isDirectory)
        assertTrue(kept.exists())

        // The type switches to DONE_CACHE only after 5 s of looper time and stays CLEARING_CACHE
        // until then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(SettingManageStorageViewModel.ClearingType.DONE_CACHE, model.getClearingType().value)

        model.loadCache(context)
        idle()
        // Only store.db remains and it is not counted, so the size is 0 and hasCache is false.
        assertEquals(0L, model.getCacheSize().value)
        assertEquals(false, model.getHasCache().value)
    }

    @Test
    fun sizeSkipsEverythingUnderDatabasePaths() {
        write(File(context.cacheDir, "notes.txt"), 7)
        write(File(context.cacheDir, "msg.db/blob"), 50)
        write(File(context.cacheDir, "msg.db-journal"), 40)
        val model = newModel()

        model.loadCache(context)
        idle()

        // 7 is notes.txt alone, since the 50 bytes under msg.db/ and the 40 in msg.db-journal are
        // both skipped.
        assertEquals(7L, model.getCacheSize().value)
    }

    @Test
    fun chatFilesAreMeasuredAndClearedByTheEnginesAnswers() {
        val mgr = RecordingFileContentMgr()
        // An anonymous messenger hands the recorder to the model as its file content manager.
        ZoomMessenger.setSignedIn(object : ZoomMessenger() {
            override fun getFileContentMgr(): MMFileContentMgr = mgr
        })
        // A real file under filesDir, deleted only once an answer lists its path.
        val downloaded = write(File(context.filesDir, "downloads/report.pdf"), 30)
        val model = newModel()
        // The listener list is read anew on each call because it shrinks when the model is
        // cleared.
        val listeners = { MessengerModule.getInstance().messengerUIListenerMgr.listeners }

        model.loadChatFiles()
        idle()
        assertEquals(listOf("size"), mgr.calls)
        // Every registered listener gets the size answer of 2048, as an engine broadcast would.
        listeners().forEach { it.FT_OnQueryDownloadedFileTotalSize(2048L) }
        idle()
        assertEquals(2048L, model.getChatFilesSize().value)
        assertEquals(true, model.getHasChatFiles().value)

        model.clearChatFiles()
        idle()
        assertEquals(SettingManageStorageViewModel.ClearingType.CLEARING_CHAT_FILES, model.getClearingType().value)
        assertEquals(listOf("size", "info"), mgr.calls)
        // Clearing only asked for file info, so the file remains until the answer arrives.
        assertTrue(downloaded.exists())

        val answer = PTAppProtos.DownloadedLocalFileInfoList.newBuilder()
            .addFileInfo(PTAppProtos.DownloadedLocalFileInfo.newBuilder().setPath(downloaded.path).build())
            .build()
        // The answer lists the downloaded file's path, so the model deletes that file.
        listeners().forEach { it.FT_OnCleanDownloadedFilesResult(answer) }
        idle()
        assertFalse(downloaded.exists())
        // Cleanup is requested only after the listed files are handled.
        assertEquals(listOf("size", "info", "cleanup"), mgr.calls)
        assertEquals(SettingManageStorageViewModel.ClearingType.DONE_CHAT_FILES, model.getClearingType().value)

        val before = listeners().size
        store.clear()
        // Clearing the store removes exactly one listener, the model's own.
        assertEquals(before - 1, listeners().size)
    }
}
