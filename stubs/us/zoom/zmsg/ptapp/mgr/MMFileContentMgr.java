// Stand-in for the native chat engine's file-content manager (not part of this build): the engine
// keeps the files downloaded from chats and answers its queries through the messenger's listeners
// (FT_OnQueryDownloadedFileTotalSize, FT_OnCleanDownloadedFilesResult); without it no query is made
// and no answer comes (the messenger stand-in hands out no manager). It also hands out the file
// object of a file by its web file id and releases it; knowing no file, it finds none.
package us.zoom.zmsg.ptapp.mgr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.ptapp.jnibean.ZoomFile;

public class MMFileContentMgr {

    /** Asks for the total size of the downloaded chat files; answered by FT_OnQueryDownloadedFileTotalSize. */
    public void queryDownloadedFilesTotalSize() {
    }

    /** Asks for the list of downloaded chat files to clean; answered by FT_OnCleanDownloadedFilesResult. */
    public void queryDownloadedFilesInfo() {
    }

    /** Tells the engine the downloaded files were deleted, so it drops its records of them. */
    public void cleanupDownloadedFiles() {
    }

    /** The file object of the file with this web file id; null when the engine knows no such file. */
    @Nullable
    public ZoomFile getFileWithWebFileID(@Nullable String webFileId) {
        return null;
    }

    /** Releases a file object handed out by {@link #getFileWithWebFileID}. */
    public void destroyFileObject(@NonNull ZoomFile file) {
    }
}
