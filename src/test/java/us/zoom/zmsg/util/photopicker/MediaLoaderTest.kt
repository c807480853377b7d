/*
 * Tests that MediaLoader, reading a fake media provider registered under the MediaStore authority,
 * groups pictures into folders and skips zero-size files. The result comes through ResultCallback
 * after start returns. The test therefore polls for up to five seconds, sleeping and idling the
 * main looper so a callback posted there can run. The assertion skips the first entry and requires
 * the remaining folders newest first.
 */
package us.zoom.zmsg.util.photopicker

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import us.zoom.zmsg.photopicker.entity.PhotoDirectory

@RunWith(RobolectricTestRunner::class)
class MediaLoaderTest {

    /** The device's media library: two camera pictures, one screenshot and an empty file. */
    class Library : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(projection).apply {
                addRow(arrayOf(1, "/sdcard/DCIM/Camera/a.jpg", "cam", 100L, "image/jpeg", 0L, 10L))
                addRow(arrayOf(2, "/sdcard/Pictures/Screenshots/s.png", "shot", 300L, "image/png", 0L, 10L))
                addRow(arrayOf(3, "/sdcard/DCIM/Camera/b.jpg", "cam", 200L, "image/jpeg", 0L, 10L))
                // Folders are ordered by their newest kept picture. Screenshots has 300 and
                // Camera's newest non-empty picture has 200, so Screenshots comes first. Counting
                // this empty file's 400 would put Camera ahead.
                addRow(arrayOf(4, "/sdcard/DCIM/Camera/empty.jpg", "cam", 400L, "image/jpeg", 0L, 0L))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun picturesAreGroupedByFolderNewestFolderFirstAfterAllAndEmptyFilesSkipped() {
        Robolectric.setupContentProvider(Library::class.java, MediaStore.AUTHORITY)
        var result: List<PhotoDirectory>? = null
        MediaLoader.start(object : MediaLoader.ResultCallback {
            override fun onSuccess(photoDirectories: List<PhotoDirectory>) { result = photoDirectories }
            // Any error fails the test at once instead of leaving result null until the deadline.
            override fun onError(error: String) = throw AssertionError(error)
        }, showGif = false, isShowVideo = false)
        val deadline = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }

        // The empty file (the newest) would put Camera first.
        assertEquals(listOf("Screenshots", "Camera"), result!!.drop(1).map { it.name })
    }
}
