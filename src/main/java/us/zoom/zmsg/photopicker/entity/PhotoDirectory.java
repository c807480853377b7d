package us.zoom.zmsg.photopicker.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the device's media library with its pictures and videos, as the photo picker lists it.
 */
public class PhotoDirectory {

    @Nullable
    private String bucketId;
    @Nullable
    private String name;
    @NonNull
    private final List<PhotoItem> photos = new ArrayList<>();

    public PhotoDirectory() {
    }

    public PhotoDirectory(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(@Nullable String bucketId) {
        this.bucketId = bucketId;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void addPhoto(@NonNull PhotoItem photo) {
        photos.add(photo);
    }

    /** Orders folders by their newest item: the latest modification time among the photos. */
    public long getSortKey() {
        long newest = 0;
        for (PhotoItem photo : photos) {
            newest = Math.max(newest, photo.getDateTime());
        }
        return newest;
    }
}
