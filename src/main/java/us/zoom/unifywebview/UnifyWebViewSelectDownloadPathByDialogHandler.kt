/*
 * Resolves a writable destination path for a web-view download without showing any dialog, and
 * reports it through the JNI delegate's onSelectDownloadPathByDialog callback. handle checks
 * storage permission, gets a Documents directory from getDocumentDir and places the file in its
 * zoom_unifywebview subfolder. isInsideFolder checks every candidate path so that none escapes
 * that folder. When the requested name is taken, numbered variants are tried until a free one is
 * found.
 */
package us.zoom.unifywebview

import android.Manifest
import android.os.Environment
import java.io.File
import us.zoom.core.helper.AppContextHelper
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.libtools.utils.ZmPermissionUtil
import us.zoom.unite.jni.UniteJniRegistry

class UnifyWebViewSelectDownloadPathByDialogHandler {

    companion object {
        private const val TAG = "SelectDownloadPathByDialogHandler"
    }

    fun handle(
        webViewId: String?,
        defaultPath: String?,
        functionId: Long
    ): Boolean {
        // Only these null inputs return false, and then the callback is never called. Every later
        // branch calls the callback exactly once and returns true.
        if (webViewId == null || defaultPath == null) {
            return false
        }
        val uniteDelegate = UniteJniRegistry.getInstance().delegate
        val callback = uniteDelegate::onSelectDownloadPathByDialog
        // Failures past this point report code 17 with an empty path instead of returning false.
        if (!hasStoragePermission()) {
            Logger2.e(
                TAG,
                "selectDownloadPathByDialog, not has file permission"
            )
            callback(
                webViewId,
                functionId,
                "",
                17
            )
            return true
        }
        // 获得系统的默认目录进行保存，保存到 ${system_default}/zoom_unifywebview/${filename}
        val documentDir = getDocumentDir()
        if (documentDir == null) {
            Logger2.e(
                TAG,
                "selectDownloadPathByDialog, can not get document dir"
            )
            callback(
                webViewId,
                functionId,
                "",
                17
            )
            return true
        }

        val folder = File(documentDir, "zoom_unifywebview")
        if (!folder.exists()) {
            // 下述创建函数可能失败
            folder.mkdirs()
        }
        var destFile = File(folder, defaultPath)
        // A name such as "../x" canonicalises to a path outside the folder, so it is rejected
        // before any existence check.
        if (!isInsideFolder(folder, destFile)) {
            Logger2.e(
                TAG,
                "selectDownloadPathByDialog, path is outside download dir"
            )
            callback(
                webViewId,
                functionId,
                "",
                17
            )
            return true
        }
        if (!destFile.exists()) {
            // 不存在，说明可以直接覆盖目录文件
            callback(
                webViewId,
                functionId,
                destFile.absolutePath,
                0
            )
        } else {
            // 已存在，说明得尝试找空位进行另存，最多另存 1024 次
            val baseFilename = defaultPath.substringBeforeLast('.')
            // Only the last dot splits the name. For example, "report.pdf" is retried as
            // "report_0.pdf", "report_1.pdf" and so on, "a.tar.gz" becomes "a.tar_0.gz", and a
            // name without a dot gets a plain suffix such as "notes_0".
            val extName = defaultPath.substringAfterLast('.', "")

            for (i in 0..1023) {
                destFile = if (extName.isEmpty()) {
                    File(folder, "${defaultPath}_$i")
                } else {
                    File(folder, "${baseFilename}_$i.$extName")
                }

                // A candidate that resolves outside the folder is skipped, but the search goes on
                // with the next index.
                if (!isInsideFolder(folder, destFile)) {
                    continue
                }

                if (!destFile.exists()) {
                    // 找到了可用的空位，可用作临时保存
                    callback(
                        webViewId,
                        functionId,
                        destFile.absolutePath,
                        0
                    )
                    return true
                }
            }

            // This is reached once all indices 0 to 1023 are taken or skipped. destFile then holds
            // the last candidate tried, which is reported with code 12.
            callback(
                webViewId,
                functionId,
                destFile.absolutePath,
                12
            )
        }

        return true
    }

    /**
     * Prefers the shared public Documents directory, creating it if it is absent, and falls back
     * to the app-specific external Documents directory. Returns null when neither exists or can be
     * created, when there is no app context, or when any step throws.
     */
    private fun getDocumentDir(): File? {
        try {
            var resultFile = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS
            )
            if (resultFile.exists()) {
                Logger2.info(TAG, "try to getDocumentDir, use public Document")
                return resultFile
            }
            if (resultFile.mkdirs()) {
                Logger2.info(TAG, "try to getDocumentDir, use public Document")
                return resultFile
            }
            resultFile = AppContextHelper.getAppContext()?.getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS
            )
            resultFile?.let {
                if (it.exists()) {
                    Logger2.info(TAG, "try to getDocumentDir, use app Document")
                    return it
                }

                if (it.mkdirs()) {
                    Logger2.info(TAG, "try to getDocumentDir, use app Document")
                    return it
                }
                Logger2.e(TAG, "try to getDocumentDir, no available")
                return null
            }

            return null
        } catch (ex: Exception) {
            Logger2.e(
                TAG,
                "try to getDocumentDir for download, exception: $ex"
            )
            return null
        }
    }

    /**
     * Canonicalising resolves ".." and symlinks before the comparison. Kotlin's File.startsWith
     * compares whole path components, so a sibling such as "zoom_unifywebview2" does not match. A
     * target equal to the folder itself, such as the name ".", is also rejected, and any I/O error
     * counts as outside.
     */
    private fun isInsideFolder(folder: File, file: File): Boolean {
        return try {
            val base = folder.canonicalFile
            val target = file.canonicalFile
            target != base && target.startsWith(base)
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Both version branches return true without a check; WRITE_EXTERNAL_STORAGE is queried only
     * between them.
     */
    private fun hasStoragePermission() : Boolean {
        if (ZmOsUtils.isAtLeastT()) {
            return true
        }

        if (!ZmOsUtils.isAtLeastM()) {
            return true
        }

        val requiredPermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        return ZmPermissionUtil.hasPermissions(
            AppContextHelper.getAppContext(),
            requiredPermissions
        )
    }
}
