/*
 * Backs a storage-management screen: it measures and clears a local cache folder and downloaded
 * chat files, and publishes sizes, non-empty flags and clearing progress as LiveData. Cache work
 * runs on the file system inside viewModelScope coroutines. Chat-file work is asynchronous:
 * methods send requests to the messenger's file content manager, and results come back through a
 * UI listener that is registered in init and removed in onCleared. clearChatFiles only posts
 * CLEARING_CHAT_FILES; DONE_CHAT_FILES is posted later from the clean-result callback, after the
 * listed files are deleted.
 */
package com.belrozo.videobox.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.PTAppProtos
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.libtools.lifecycle.UiMutableLiveData
import us.zoom.libtools.utils.OfflineFileUtils
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.util.telemetry.StorageTelemetry

class SettingManageStorageViewModel : ViewModel() {

    private val cacheSize = UiMutableLiveData<Long>()

    private val hasCache = UiMutableLiveData<Boolean>()

    private val chatFilesSize = UiMutableLiveData<Long>()

    private val hasChatFiles = UiMutableLiveData<Boolean>()

    /**
     * Holds clearing progress: a CLEARING_* value is posted before work starts and the matching
     * DONE_* value after it ends.
     */
    private val clearingType = UiMutableLiveData<ClearingType>()

    fun getCacheSize(): UiMutableLiveData<Long> = cacheSize

    fun getChatFilesSize(): UiMutableLiveData<Long> = chatFilesSize

    fun getClearingType(): UiMutableLiveData<ClearingType> = clearingType

    fun getHasCache(): UiMutableLiveData<Boolean> = hasCache

    fun getHasChatFiles(): UiMutableLiveData<Boolean> = hasChatFiles

    fun loadCache(context: Context?) = viewModelScope.launch {
        if (context == null) {
            return@launch
        }
        var sum = 0L
        // Get cacheSize
        val parentPath = OfflineFileUtils.getCachePath(context, true, false)

        // When no cache path is returned, sum stays 0, so the size is 0 and hasCache is false.
        if (parentPath != null) {
            sum += calculateSize(File(parentPath))
        }
        cacheSize.postValue(sum)
        hasCache.postValue(sum > 0L)
    }

    fun clearCache(context: Context?) = viewModelScope.launch {
        if (context == null) {
            return@launch
        }
        val parentPath = OfflineFileUtils.getCachePath(context, true, false)
        if (parentPath != null) {
            val parentFolder = File(parentPath)
            clearingType.postValue(ClearingType.CLEARING_CACHE)
            deleteRecursive(parentFolder)
            // This suspends without blocking, so DONE_CACHE arrives at least five seconds after
            // CLEARING_CACHE, however fast the deletion is.
            delay(5000)
            clearingType.postValue(ClearingType.DONE_CACHE)
        }
        // Telemetry is reported even when the cache path is null and nothing was cleared.
        StorageTelemetry.reportClearCache(MessengerModule.getInstance())
    }

    fun clearChatFiles() = viewModelScope.launch {
        clearingType.postValue(ClearingType.CLEARING_CHAT_FILES)
        // No DONE state is posted here; completion comes through FT_OnCleanDownloadedFilesResult.
        MessengerModule.getInstance().getFileContentMgr()?.queryDownloadedFilesInfo()

        StorageTelemetry.reportClearChatFiles(MessengerModule.getInstance())
    }

    /**
     * Load chat files size
     */
    fun loadChatFiles() = viewModelScope.launch {
        // The total arrives later through FT_OnQueryDownloadedFileTotalSize, which calls
        // updateDownloadedTotalSize.
        MessengerModule.getInstance().getFileContentMgr()?.queryDownloadedFilesTotalSize()
    }

    private val uiListener = object : SimpleZoomMessengerUIListener() {

        override fun FT_OnCleanDownloadedFilesResult(downloadedLocalFileInfoList: PTAppProtos.DownloadedLocalFileInfoList) {
            onCleanDownloadedFilesResult(downloadedLocalFileInfoList)
        }

        override fun FT_OnQueryDownloadedFileTotalSize(totalSize: Long) {
            updateDownloadedTotalSize(totalSize)
        }

    }

    /**
     * Callback results of clearing downloaded files
     */
    private fun onCleanDownloadedFilesResult(downloadedLocalFileInfoList: PTAppProtos.DownloadedLocalFileInfoList) = viewModelScope.launch {
        // Each listed path is deleted recursively, and paths containing ".db" are skipped, before
        // the manager is asked to clean up.
        downloadedLocalFileInfoList.fileInfoList.forEach {
            val file = File(it.path)
            deleteRecursive(file)
        }
        MessengerModule.getInstance().getFileContentMgr()?.cleanupDownloadedFiles()

        clearingType.postValue(ClearingType.DONE_CHAT_FILES)
    }

    /**
     * Callback results of downloaded files size query
     */
    private fun updateDownloadedTotalSize(totalSize: Long) = viewModelScope.launch {
        chatFilesSize.postValue(totalSize)
        hasChatFiles.postValue(totalSize > 0L)
    }


    /**
     * Count the size of all files, skipping paths that contain ".db"
     */
    private fun calculateSize(folder: File): Long {
        // The match is a substring test on the whole path. For example, cache/a.txt (100 bytes)
        // plus cache/x.db/b (50 bytes) gives 100. If the root path itself contains ".db", the
        // result is 0.
        if (!folder.exists() || folder.path.contains(".db")) {
            return 0L
        }
        if (folder.isFile) {
            return folder.length()
        }
        var sum = 0L
        // listFiles returns null on an I/O error, so that folder adds 0.
        folder.listFiles()?.forEach {
            sum += calculateSize(it)
        }
        return sum
    }

    /**
     * Delete all files below the folder, skipping paths that contain ".db"; folders themselves are kept
     */
    private fun deleteRecursive(folder: File) {
        if (!folder.exists() || folder.path.contains(".db")) {
            return
        }
        // Only regular files are deleted; directories stay, even when they end up empty.
        if (folder.isFile) {
            folder.delete()
            return
        }
        folder.listFiles()?.forEach {
            deleteRecursive(it)
        }
    }

    enum class ClearingType {
        CLEARING_CACHE,
        CLEARING_CHAT_FILES,
        DONE_CACHE,
        DONE_CHAT_FILES,
    }

    init {
        // This registration is paired with removeListener in onCleared, so callbacks stop when the
        // ViewModel is cleared.
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(uiListener)
    }

    override fun onCleared() {
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(uiListener)
        super.onCleared()
    }
}
