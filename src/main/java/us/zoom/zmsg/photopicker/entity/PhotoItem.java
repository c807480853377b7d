package us.zoom.zmsg.photopicker.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One picture or video of the device's media library, as the photo picker lists it.
 */
public class PhotoItem {

    private final int id;
    @NonNull
    private final String bucketId;
    @Nullable
    private final String path;
    private final long size;
    private final long dateTime;
    @Nullable
    private final String mimeType;
    private final long duration;

    public PhotoItem(int id, @NonNull String bucketId, @Nullable String path, long size, long dateTime,
                     @Nullable String mimeType, long duration) {
        this.id = id;
        this.bucketId = bucketId;
        this.path = path;
        this.size = size;
        this.dateTime = dateTime;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    /** The id of the folder (media library bucket) the item is in. */
    @NonNull
    public String getBucketId() {
        return bucketId;
    }

    @Nullable
    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    /** When the item was last modified. */
    public long getDateTime() {
        return dateTime;
    }

    @Nullable
    public String getMimeType() {
        return mimeType;
    }

    /** A video's length; 0 for a picture. */
    public long getDuration() {
        return duration;
    }
}
