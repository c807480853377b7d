/*
 * Saves an in-memory byte array to shared external storage, and picks a MIME type and file name
 * when none are supplied. checkPermissionAndSave asks for write storage permission. When it is
 * already held, or when onRequestPermissionResult later sees it granted, startSaving runs. Images
 * are written straight by the app, while other types first go to the fragment's launcher as a
 * DOCUMENT request and fall back to the app's own write if no activity handles it;
 * processCreateDocumentAction writes the bytes to a given Uri. App writes use MediaStore on
 * Android 10 and above and plain files below, and each result goes to one callback, which by
 * default shows a toast.
 */
package us.zoom.hybrid

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.OfflineFileUtils
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.uicommon.utils.ZmPermissionUIUtils
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R

/**
 * 说明：
 * 1)统一处理保存文件到外置存储的公有目录，包括Permissions检查和MediaStore API。
 * 2）公有目录如下：
 * 图片会存储到系统相册 DCIM;文件会存储到下载里 Download
 * 3)情况列表：
 *  - 图片直接由APP保存：Android 10.0及以上通过MediaStore，以下直接写入文件。
 *  - 其它文件先由系统创建文件(ActivityResultLauncher.Type.DOCUMENT)，无法打开时同样由APP保存。
 *  - 没有提供mime时由数据计算(PDF或JPG)；没有提供fileName时按当前时间生成。
 *  - APP保存的目录为 DCIM或Download + sdk_annotation_snapshot_path + subPath
 */

class SaverExternal(private val fragment: Fragment, private val info: Info) {
    /**
     * Each entry pairs the MIME string sent to MediaStore or the document request with the prefix
     * and extension used when a file name has to be generated.
     */
    enum class MIME(val format: String, val preSuffix: String, val lastSuffix: String) {
        PDF(format = "application/pdf", preSuffix = "PDF_", lastSuffix = ".pdf"),
        JPG(format = "image/jpg", preSuffix = "IMG_", lastSuffix = ".jpg"),
        PNG(format = "image/png", preSuffix = "IMG_", lastSuffix = ".png"),
        JPEG(format = "image/jpeg", preSuffix = "IMG_", lastSuffix = ".jpeg");

        companion object {
            /**
             * Any string outside the four known formats, an empty one included, falls back to JPG,
             * so an unknown type is still saved and handled as an image.
             */
            fun fromFormat(format: String): MIME {
                return when (format) {
                    PDF.format -> PDF
                    PNG.format -> PNG
                    JPG.format -> JPG
                    JPEG.format -> JPEG
                    else -> JPG
                }
            }

            /**
             * PDF is the only non-image entry. The exhaustive when forces a choice for any new
             * entry, and that choice picks DCIM or Download and the direct save or the document
             * request.
             */
            fun isImage(mime: MIME): Boolean {
                return when (mime) {
                    PDF -> false
                    JPG -> true
                    PNG -> true
                    JPEG -> true
                }
            }
        }
    }

    companion object {
        const val TAG = "SaverFactory"
        const val REQUEST_CODE_STORAGE = 0x1011
        /**
         * Detects the type from content. Only a buffer of at least four bytes whose first four
         * bytes equal the fixed signature is PDF. Anything else, including empty or shorter data,
         * is JPG.
         */
        fun fromData(data: ByteArray): MIME {
            if (data.size >= 4) {
                if (data.sliceArray(0 until 4) contentEquals byteArrayOf(0x25, 0x50, 0x44, 0x46)) {
                    return MIME.PDF
                }
                //通过文件前4个字节判断得到
            }
            return MIME.JPG
        }
    }

    /**
     * mimeType, realfileName and targetDir are lazy, so each is computed once on first use and
     * then stays fixed for this instance.
     */
    data class Info(
        val data: ByteArray,
        private val fileName: String? = null,
        private val originMimeType: String = "",
        val subPath: String = ""
    ) {
        val mimeType: MIME by lazy {
            // A non-empty originMimeType wins over detection from the bytes, e.g. "image/png"
            // gives PNG even if the bytes match the PDF signature.
            if (originMimeType != "") MIME.fromFormat(originMimeType) else fromData(data)
        }

        /**
         * Without a fileName, the name is the prefix, then the time, then the extension, e.g. a
         * PDF becomes PDF_<yyyyMMdd>_<HHmmss>.pdf. Because the value is lazy, the logs and the
         * saved file share one timestamp.
         */
        val realfileName: String by lazy {
            fileName
                ?: run {
                    return@run mimeType.preSuffix + SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale.ENGLISH
                    ).format(
                        Date()
                    ) + mimeType.lastSuffix
                }
        }
        val targetDir: String by lazy {
            var dir = ""
            // Below Android 10 the path is absolute under the external storage root for direct
            // File writes. From Android 10 it stays relative, because it is used as the MediaStore
            // RELATIVE_PATH.
            if (!ZmOsUtils.isAtLeastQ()) {
                dir = Environment.getExternalStorageDirectory().absolutePath + File.separator
            }
            // Images go under DCIM and everything else under Download, matching the collection
            // chosen in saveToExternalAboveQ.
            dir += if (MIME.isImage(mimeType)) {
                Environment.DIRECTORY_DCIM
            } else {
                Environment.DIRECTORY_DOWNLOADS
            }

            // Appends the stored snapshot path preference, empty when unset, before the sub-path.
            dir += PreferenceUtil.readStringValue(
                "sdk_annotation_snapshot_path",
                ""
            )
            // Worked example on Android 10+: a PDF with an empty preference and an empty subPath
            // yields "Download" + "" + "/" + "zoom" = "Download/zoom".
            dir += File.separator.toString() + resolvedSubPath()

            return@lazy dir
        }

        //如果不传默认是/zoom
        fun resolvedSubPath(): String {
            // An empty subPath maps to "zoom". Any other value is used as given, separators
            // included.
            return if (this.subPath == "") "zoom" else this.subPath
        }

        override fun toString(): String {
            return "fileName=$realfileName, targetDir=$targetDir, dateLength=${data.size}"
        }
    }

    /**
     * Set once a save has started with permission granted, so later permission results are ignored
     * and start no second save.
     */
    private var hasStoragePermission = false
    /**
     * Receives whether the save went through a document Uri (true) or the app's own write (false),
     * the MIME type, and success. It starts as the toast-showing default.
     */
    private var mCallback: (isUriSave: Boolean, mime: MIME, isOk: Boolean) -> Unit =
        ::defaultCallbackOnlyShowToast
    /**
     * Looked up once from SaverFactory.fragmentLaunchers by this fragment. When it is null, the
     * safe call in startSaving launches nothing for non-image saves.
     */
    val launcher by lazy { SaverFactory.fragmentLaunchers[fragment] }

    fun checkPermissionAndSave(callback: ((isUriSave: Boolean, mime: MIME, isOk: Boolean) -> Unit)? = null) {
        // A null callback keeps the current one, so an earlier callback survives a later call made
        // without one.
        this.mCallback = callback ?: this.mCallback
        // When the check returns false, nothing is saved here, and saving can only start from
        // onRequestPermissionResult.
        if (ZmPermissionUIUtils.checkAndRequestStoragePermission(
                fragment, REQUEST_CODE_STORAGE,
                ZmPermissionUIUtils.StorageType.WRITE
            )
        ) {
            startSaving()
            hasStoragePermission = true
        }
    }

    fun onRequestPermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ): Boolean {
        // Returns false, meaning not handled, once a save has already started.
        if (hasStoragePermission) {
            return false
        }
        if (requestCode == REQUEST_CODE_STORAGE) {
            // Only the first write-storage permission name is matched. If none is listed, the
            // result is not handled.
            val needPermission =
                ZmPermissionUIUtils.getStoragePermissions(ZmPermissionUIUtils.StorageType.WRITE).getOrNull(0)
                    ?: return false
            //循环和grantResults是一一对应
            permissions.forEachIndexed { index, s ->
                if (s == needPermission) {
                    // A grantResults entry missing at that index counts as denied.
                    val isOk = grantResults.getOrNull(index) == PermissionChecker.PERMISSION_GRANTED
                    if (isOk) {
                        startSaving()
                        hasStoragePermission = true
                        // Returns true only when the permission was granted and saving started. A
                        // denial falls through to false without invoking the callback.
                        return true
                    }
                }
            }
        }
        return false
    }

    fun defaultCallbackOnlyShowToast(isUriSave: Boolean, mimeType: MIME, isOk: Boolean) {
        // Without an app context, no toast is shown.
        val app = ZmBaseApplication.getAppContext() ?: return
        // Uri saves get generic saved or failed messages. App writes pick album messages for
        // images and Download messages otherwise.
        val msg = if (isUriSave) {
            app.getString(if (isOk) R.string.zm_wb_saved_succ_771868 else R.string.zm_wb_saved_fail_771868)
        } else {
            if (MIME.isImage(mimeType)) {
                app.getString(if (isOk) R.string.zm_mm_msg_saved_to_album else R.string.zm_mm_msg_saved_to_album_failed_102727)
            } else {
                app.getString(if (isOk) R.string.zm_wb_saved_to_download_succ_771868 else R.string.zm_wb_saved_to_download_fail_771868)
            }
        }
        ToastHelper.showMessage(msg)
    }

    /**
     * Writes on the activity's lifecycle scope and reports with isUriSave true. Any exception is
     * logged and reported as a failure.
     */
    fun processCreateDocumentAction(uri: Uri) {
        val activity = fragment.activity
        // With no attached activity, the call returns without invoking the callback.
        if (activity == null) {
            return
        }

        activity.lifecycleScope.launch {
            try {
                saveExternalWithUri(activity, uri)
                mCallback(true, info.mimeType, true)
            } catch (e: Exception) {
                Logger2.logError(
                    TAG,
                    e,
                    "processCreateDocUri fail fileName=${info.realfileName} uri=$uri"
                )
                mCallback(true, info.mimeType, false)
            }
        }
    }

    private suspend fun saveExternalWithUri(activity: FragmentActivity, uri: Uri?) {
        // The write runs on the IO dispatcher. A null uri, or a null stream from the resolver,
        // writes nothing and throws nothing.
        withContext(Dispatchers.IO) {
            uri?.let {
                activity.contentResolver.openOutputStream(it)
                    ?.use { outputStream ->
                        outputStream.write(info.data)
                        outputStream.flush()
                        Logger2.log(
                            TAG,
                            "savePdfToUri success fileName=${info.realfileName} uri=$it"
                        )
                    }
            }
        }
    }

    private fun startSaving() {
        //图片就不要存到一个弹框设置文件目录，默认就存在了
        if (MIME.isImage(info.mimeType)) {
            defaultAction()
        } else {
            try {
                // Only starts the request, with the generated name and MIME string. No bytes are
                // written here.
                launcher?.launch(
                    ActivityResultLauncher.Type.DOCUMENT,
                    info.realfileName,
                    info.mimeType.format
                )
            } catch (ex: ActivityNotFoundException) {
                // With no activity to handle the request, the app writes the file itself, so
                // non-images end up under Download.
                defaultAction()
            }
        }
    }

    private fun defaultAction() {
        val activity = fragment.activity ?: return
        activity.lifecycleScope.launch {
            // Permission is checked again inside the coroutine. If it is missing, the save stops
            // with only a log entry and no callback.
            if (!ZmPermissionUIUtils.isStoragePermissionGranted(activity)) {
                Logger2.logFormat(
                    TAG,
                    "saveFileByCustom no permission,return startToSave fileName=${info.realfileName}"
                )
                return@launch
            }

            Logger2.log(TAG, "saveFileByCustom start saveFileByCustom $info")
            try {
                if (ZmOsUtils.isAtLeastQ()) {
                    saveToExternalAboveQ(activity, info)
                } else {
                    saveToExternalBelowQ(info)
                }
                Logger2.logFormat(
                    TAG,
                    "saveFileByCustom name=${info.realfileName}, saved file successfully"
                )
                mCallback(false, info.mimeType, true)
            } catch (e: IOException) {
                Logger2.logError(
                    TAG,
                    e,
                    "saveFileByCustom name=${info.realfileName}, saved file fail"
                )
                mCallback(false, info.mimeType, false)
            }

        }
    }

    /**
     * Inserts a pending MediaStore row, writes the bytes through its Uri, then clears IS_PENDING
     * so the item becomes visible to other apps.
     */
    private suspend fun saveToExternalAboveQ(activity: FragmentActivity, info: Info) {
        val targetDir = info.targetDir
        val contentValues =
            ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, info.realfileName)
                put(MediaStore.MediaColumns.MIME_TYPE, info.mimeType.format)
                put(MediaStore.MediaColumns.RELATIVE_PATH, targetDir)
                put(MediaStore.Images.Media.IS_PENDING, 1)
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
            }
        // Images go to the Images collection and everything else to Downloads, consistent with the
        // DCIM or Download base in targetDir.
        val uri = if (MIME.isImage(info.mimeType)) {
            activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
        } else {
            activity.contentResolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                contentValues
            )
        }
        // A null insert is turned into an IOException, so defaultAction reports a failure.
        if (uri == null) {
            throw IOException("MediaStore insert returned null, targetDir=$targetDir")
        }
        saveExternalWithUri(activity, uri)
        // Clearing first means the update changes only IS_PENDING and leaves the other inserted
        // columns as they are.
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        activity.contentResolver.update(uri, contentValues, null, null)
    }

    // this action is BELOW android 10.0.
    private suspend fun saveToExternalBelowQ(info: Info) {
        // If the directory cannot be created, opening the stream below throws
        // FileNotFoundException, an IOException that defaultAction reports as a failure.
        val dir = File(info.targetDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file =
            File(
                dir,
                info.realfileName
            )

        // An existing file with the same name is overwritten.
        withContext(Dispatchers.IO) {
            FileOutputStream(file).use { outputStream ->
                outputStream.write(info.data)
                outputStream.flush()
            }
        }

        // After writing, images are passed to the media scanner and other files to
        // OfflineFileUtils.notifyFileSaved.
        if (MIME.isImage(info.mimeType)) {
            ZmMimeTypeUtils.notifyMediaScanner(ZmBaseApplication.getAppContext(), file)
        } else {
            OfflineFileUtils.notifyFileSaved(ZmBaseApplication.getAppContext(), file)
        }
    }
}
