package us.zoom.libtools.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/** Files the app writes for itself. */
object FileUtils {

    /**
     * A path for a new file named [baseName].[type] in [dir] (the app's cache when null) that no
     * file holds yet: "name.pdf", else "name(1).pdf", "name(2).pdf", ...
     */
    @JvmStatic
    fun generateNonexistentFile(context: Context, dir: String?, baseName: String, type: String?): String {
        val folder = if (dir.isNullOrEmpty()) context.cacheDir else File(dir)
        val suffix = if (type.isNullOrEmpty()) "" else ".$type"
        var file = File(folder, baseName + suffix)
        var index = 1
        while (file.exists()) {
            file = File(folder, "$baseName($index)$suffix")
            index++
        }
        return file.path
    }

    /** See [OfflineFileUtils.getFileExtension]. */
    @JvmStatic
    fun getFileExtension(name: String?): String? = OfflineFileUtils.getFileExtension(name)

    /** Whether [path] names a readable file that holds something. */
    @JvmStatic
    fun isValidFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) {
            return false
        }
        val file = File(path)
        return file.isFile && file.canRead() && file.length() > 0
    }

    /** The image type of the file at [path] from its first bytes ("image/png", ...); null when it is no image. */
    @JvmStatic
    fun getImageMimeType(path: String?): String? {
        if (path.isNullOrEmpty()) {
            return null
        }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outMimeType
    }

    /**
     * Writes the image at [path] to [dest], re-encoded (PNG stays PNG, anything else becomes JPEG)
     * and made smaller until it takes at most [maxSize] bytes: whether it was written.
     */
    @JvmStatic
    fun compressImage(path: String, dest: String, maxSize: Int): Boolean {
        val bitmap = BitmapFactory.decodeFile(path) ?: return false
        return writeCompressed(bitmap, getImageMimeType(path), dest, maxSize)
    }

    /** As [compressImage], for the image at the content or file [uri]. */
    @JvmStatic
    fun compressImageFromUri(context: Context, uri: Uri, dest: String, maxSize: Int): Boolean {
        val bitmap = try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        } ?: return false
        return writeCompressed(bitmap, OfflineFileUtils.getMimeType(context, uri), dest, maxSize)
    }

    /** Lowers the JPEG quality, then halves the size, until the encoding fits in [maxSize] bytes. */
    private fun writeCompressed(source: Bitmap, mimeType: String?, dest: String, maxSize: Int): Boolean {
        val format = if (mimeType == "image/png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        var bitmap = source
        var quality = 90
        while (true) {
            val out = ByteArrayOutputStream()
            if (!bitmap.compress(format, quality, out)) {
                return false
            }
            if (out.size() <= maxSize) {
                return try {
                    File(dest).writeBytes(out.toByteArray())
                    true
                } catch (e: IOException) {
                    false
                }
            }
            if (format == Bitmap.CompressFormat.JPEG && quality > 30) {
                quality -= 20
            } else if (bitmap.width > 1 && bitmap.height > 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, true)
            } else {
                return false
            }
        }
    }
}
