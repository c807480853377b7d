package us.zoom.zmsg.util

import java.io.File
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.OfflineFileUtils
import us.zoom.zmsg.msgapp.MessengerInstance

/**
 * Helpers for the files of chat messages.
 */
object MessageUtils {
    // The in-app handlers of a tapped link, each true when it opened the link. The tree has no
    // in-app page for any of these links, so none takes one and the browser opens it.
    fun handleLinkInApp(inst: us.zoom.zmsg.msgapp.MessengerInstance, url: String?): Boolean = false
    fun handleMeetingLink(url: String?): Boolean = false
    fun handleJoinLink(url: String?): Boolean = false
    fun handleCallLink(url: String?): Boolean = false
    fun handleDocLink(url: String?): Boolean = false
    fun handleWhiteboardLink(url: String?): Boolean = false
    fun handleSchedulerLink(url: String?): Boolean = false


    /**
     * Where a download of the file [fileName] (the sticker or file id when it has no name) of
     * [fileId] is kept: in a folder of its own for the id in the app's files folder, so files
     * of the same name do not overwrite one another; null when the app has no files folder.
     */
    @JvmStatic
    fun buildDownloadPath(fileId: String?, fileName: String?): String? {
        val dataPath = OfflineFileUtils.getDataPath(ZmBaseApplication.getAppContext(), true, true) ?: return null
        val folder = if (fileId.isNullOrEmpty()) File(dataPath) else File(dataPath, fileId)
        val name = if (fileName.isNullOrEmpty()) fileId ?: return null else fileName
        val file = File(folder, name)
        if (!isChildOf(file, folder) || (!fileId.isNullOrEmpty() && !isChildOf(folder, File(dataPath)))) return null
        return file.path
    }

    private fun isChildOf(child: File, parent: File): Boolean =
        child.canonicalFile.parentFile == parent.canonicalFile

    /**
     * Whether the whiteboard may be opened for the chat [sessionId]: the chat engine's answer, not
     * negative when it may; negative when [app] has no messenger signed in.
     */
    @JvmStatic
    fun checkWhiteboardPermission(app: MessengerInstance, sessionId: String?): Int =
        app.zoomMessenger?.checkWhiteboardPermission(sessionId) ?: -1

    /** Tells the messenger a chat's translation was turned on or off; the engine keeps that count, so nothing without it. */
    @JvmStatic
    fun onTranslationToggled(inst: MessengerInstance, chatType: Int, sessionId: String?) {
    }
}
