/*
 * Maps a string the server sends for an image (icon key, descriptor or URL) to an ImageSource. All
 * four named entry points go straight to getImageSource, so they behave the same. Null or empty
 * input gives null; an http or https address becomes an ImageDataSource whose URL is the string
 * itself; any other string is looked up as a drawable descriptor through DrawableUtil.
 */
package com.brivitra.patientengagement.homepage;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;

/**
 * The image that a server's icon key, image descriptor or media URL names: a web address loads
 * from there, any other name is the app drawable of that name.
 */
public final class ImageSources {

    private ImageSources() {
    }

    @Nullable
    public static ImageSource fromDescriptor(Context context, @Nullable String descriptor) {
        return getImageSource(context, descriptor);
    }

    @Nullable
    public static ImageSource getImageDataSourceFromImageDescriptor(Context context, @Nullable String descriptor) {
        return getImageSource(context, descriptor);
    }

    @Nullable
    public static ImageSource getIconForKey(Context context, @Nullable String iconKey) {
        return getImageSource(context, iconKey);
    }

    @Nullable
    public static ImageSource getIconImageSource(Context context, @Nullable String iconKey) {
        return getImageSource(context, iconKey);
    }

    @Nullable
    public static ImageSource getImageSource(Context context, @Nullable String nameOrUrl) {
        if (nameOrUrl == null || nameOrUrl.isEmpty()) {
            return null;
        }
        if (nameOrUrl.startsWith("http://") || nameOrUrl.startsWith("https://")) {
            return (ImageDataSource) () -> nameOrUrl;
        }
        return DrawableUtil.getImageDataSourceFromImageDescriptor(context, nameOrUrl, null, null, 0);
    }
}
