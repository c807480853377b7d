// Stand-in for the native chat engine's file object (not part of this build): the engine's file
// manager hands one out for a file it knows (a message file or a sticker), telling where its
// picture and preview lie on disk and whether each has been downloaded. The engine here knows no
// file, so only code that makes one itself holds one.
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.Nullable;

public class ZoomFile {

    @Nullable
    private final String fileName;
    @Nullable
    private final String localPath;
    @Nullable
    private final String picturePreviewPath;
    @Nullable
    private final String previewPath;
    private final boolean fileDownloaded;
    private final boolean previewDownloaded;

    public ZoomFile(@Nullable String fileName, @Nullable String localPath, @Nullable String picturePreviewPath,
            @Nullable String previewPath, boolean fileDownloaded, boolean previewDownloaded) {
        this.fileName = fileName;
        this.localPath = localPath;
        this.picturePreviewPath = picturePreviewPath;
        this.previewPath = previewPath;
        this.fileDownloaded = fileDownloaded;
        this.previewDownloaded = previewDownloaded;
    }

    @Nullable
    public String getFileName() {
        return fileName;
    }

    /** Where the whole file lies once downloaded. */
    @Nullable
    public String getLocalPath() {
        return localPath;
    }

    /** Where the picture's preview lies once downloaded. */
    @Nullable
    public String getPicturePreviewPath() {
        return picturePreviewPath;
    }

    @Nullable
    public String getPreviewPath() {
        return previewPath;
    }

    public boolean isFileDownloaded() {
        return fileDownloaded;
    }

    public boolean isPreviewDownloaded() {
        return previewDownloaded;
    }
}
