/*
 * Reads images, and optionally videos and GIFs, from the external MediaStore files table and
 * groups them into directories by bucket ID. start runs the work on an IO coroutine and hands the
 * result to ResultCallback on the main thread. queryPhotos builds a selection whose ? placeholders
 * must line up, in order, with the array from getMimeTypes, walks the cursor into PhotoItem
 * objects and closes it through closeQuietly. The returned list puts a combined directory holding
 * every kept item first, followed by the bucket directories.
 */
package us.zoom.zmsg.util.photopicker

import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.ContentResolverCompat
import androidx.core.os.CancellationSignal
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.OfflineFileUtils
import us.zoom.videomeetings.R
import us.zoom.zmsg.photopicker.entity.PhotoDirectory
import us.zoom.zmsg.photopicker.entity.PhotoItem

/**
 *
 * Photo operation class, used to obtain the {List<PhotoDirectory>} object
 */
object MediaLoader {
    private const val TAG = "MediaLoader"

    private val EXTERNAL_CONTENT_URI: Uri = MediaStore.Files.getContentUri("external")

    // The column specified for querying
    private val PROJECTION = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.BUCKET_ID,  // Picture library ID
        MediaStore.MediaColumns.DATE_MODIFIED,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.Video.Media.DURATION,
        MediaStore.MediaColumns.SIZE
    )
    private const val SELECTION_PHOTOS = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " +
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
    const val SAMPLE_FLAG = 0

    @JvmStatic
    fun start(
        resultCallback: ResultCallback,
        showGif: Boolean,
        isShowVideo: Boolean
    ) {
        // Each call gets a new scope that nothing cancels. onSuccess and onError are both
        // delivered on Main.
        CoroutineScope(Dispatchers.IO).launch {
            // When loadDirectories returns null, because the resolver gave no cursor, neither
            // onSuccess nor onError is called.
            try {
                loadDirectories(
                    showGif,
                    isShowVideo
                )?.let {
                    withContext(Dispatchers.Main) {
                        resultCallback.onSuccess(it)
                    }
                }
            } catch (e: Throwable) {
                // Any throwable, such as a missing column from getColumnIndexOrThrow, is logged
                // and passed to onError as its toString text.
                Logger2.error(TAG, e.toString())
                withContext(Dispatchers.Main) {
                    resultCallback.onError(e.toString())
                }
            }
        }
    }

    private fun loadDirectories(showGif: Boolean, isShowVideo: Boolean): List<PhotoDirectory>? {
        return queryPhotos(showGif, isShowVideo)
    }

    /**
     *
     * Get the picture list from the picture database
     */
    private fun queryPhotos(showGif: Boolean, showVideo: Boolean): List<PhotoDirectory>? {
        // Without an application context the result is an empty list, so onSuccess still fires
        // with nothing in it.
        if (ZmBaseApplication.getAppContext() == null) {
            return ArrayList()
        }
        //selection
        var selectionPhotos = "(" + SELECTION_PHOTOS + ")" + " AND (" +
                MediaStore.MediaColumns.MIME_TYPE + "=?" + " or " + MediaStore.MediaColumns.MIME_TYPE + "=?" +
                " or " + MediaStore.MediaColumns.MIME_TYPE + "=?" + " "
        // With both flags set the selection becomes (type image OR video) AND (mime=? or mime=? or
        // mime=? or mime like ? or mime=?); the video clause goes before the GIF clause to match
        // getMimeTypes.
        if (showVideo) {
            selectionPhotos += "or ${MediaStore.MediaColumns.MIME_TYPE} like ? ";
        }
        if (showGif) {
            selectionPhotos += "or " + MediaStore.MediaColumns.MIME_TYPE + "=?";
        }
        selectionPhotos += ")"
        val signal = CancellationSignal()
        Logger2.info(TAG, "photo query start")
        // Rows come newest-added first; a null cursor makes the method return null rather than an
        // empty list.
        val ca = ContentResolverCompat.query(
            ZmBaseApplication.getAppContext()!!.contentResolver,
            EXTERNAL_CONTENT_URI,
            PROJECTION,
            selectionPhotos,
            getMimeTypes(showGif, showVideo),
            MediaStore.Files.FileColumns.DATE_ADDED + " DESC",
            signal
        )
            ?: return null
        Logger2.info(TAG, "photo query end")
        val photoDirList: MutableList<PhotoDirectory> = ArrayList()
        val photoDirMap = HashMap<String, PhotoDirectory>()
        val context = ZmBaseApplication.getAppContext()
        // Falls back to a fixed English name when there is no context to read the string resource
        // from.
        val all = PhotoDirectory(
            context?.getString(R.string.zm_picker_all_image)
                ?: "All Images"
        )
        Logger2.info(TAG, "photo process start")
        try {
            val idIndex = ca.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val bucketIndex = ca.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)
            val pathIndex = ca.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val sizeIndex = ca.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
            val dateIndex = ca.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
            val mimeTypeIndex = ca.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            val durationIndex = ca.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            while (ca.moveToNext()) {
                val id = ca.getInt(idIndex)
                val bucketId = ca.getString(bucketIndex)
                val path = ca.getString(pathIndex)
                val size = ca.getLong(sizeIndex)
                val dateTime = ca.getLong(dateIndex)
                val mineType = ca.getString(mimeTypeIndex)
                val duration = ca.getLong(durationIndex)
                // Rows with zero or negative size or no path are dropped from both the bucket and
                // the combined directory.
                if (size < 1 || path.isNullOrEmpty()) continue
                val photo = PhotoItem(
                    id,
                    bucketId,
                    path,
                    size,
                    dateTime,
                    mineType,
                    duration
                )
                // The first row seen for a bucket creates its directory, named from the file's
                // parent folder; later rows of that bucket reuse it through the map.
                var photoDirectory = photoDirMap[bucketId]
                if (photoDirectory == null) {
                    photoDirectory = PhotoDirectory()
                    photoDirectory.setBucketId(photo.getBucketId())
                    photoDirectory.setName(
                        OfflineFileUtils.getFileName(
                            OfflineFileUtils.getParentPath(path)
                        )
                    )
                    photoDirMap[photo.getBucketId()] = photoDirectory
                    photoDirList.add(photoDirectory)
                }
                photoDirectory.addPhoto(photo)
                all.addPhoto(photo)
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor is closed before the exception
            // reaches start.
            closeQuietly(ca)
        }
        // Orders bucket directories by getSortKey, largest first; the combined directory is left
        // out of the sort.
        photoDirList.sortWith { lhs, rhs -> rhs.getSortKey().compareTo(lhs.getSortKey()) }
        // Inserted after sorting so the combined directory stays at index zero.
        photoDirList.add(0, all)
        Logger2.info(TAG, "photo process end")
        return photoDirList
    }

    /**
     * Order must match the placeholders added in queryPhotos: three image types, then the video
     * pattern, then GIF.
     */
    private fun getMimeTypes(showGif: Boolean, isShowVideo: Boolean): Array<String> {
        val types: MutableList<String> = ArrayList()
        types.add("image/jpeg")
        types.add("image/png")
        types.add("image/jpg")
        if (isShowVideo) {
            // Used with like, so % matches any video MIME subtype.
            types.add("video/%");
        }
        if (showGif) {
            types.add("image/gif");
        }
        return types.toTypedArray()
    }

    /**
     * Close failures are only logged, so they never replace the result or an exception already in
     * flight.
     */
    private fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: Exception) {
                Logger2.error(TAG, e.toString())
            }
        }
    }

    /**
     * Both methods are invoked on the main dispatcher by start.
     */
    interface ResultCallback {
        fun onSuccess(photoDirectories: List<PhotoDirectory>)
        fun onError(error: String)
    }
}
