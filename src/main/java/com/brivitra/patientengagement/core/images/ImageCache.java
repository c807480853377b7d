package com.brivitra.patientengagement.core.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.model.OrganizationData;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cache of images loaded for the session. A drawable source is drawn from the app's
 * resources; a URL source is downloaded once, off the main thread, and kept by its URL for the
 * session. Listeners are told on the main thread.
 */
public final class ImageCache {

    private static final int MAX_CACHE_BYTES = 8 * 1024 * 1024;

    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(MAX_CACHE_BYTES) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private static final ExecutorService downloads = Executors.newFixedThreadPool(2);

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageCache() {
    }

    /**
     * Told the result of an image lookup by key.
     */
    public interface IListener {
        void onSuccess(@NonNull Bitmap bitmap);

        void onFailure();
    }

    public static void loadImage(@NonNull Context context, @Nullable ImageSource source, @NonNull ImageLoadListener listener) {
        loadImage(context, source, listener, null);
    }

    /**
     * Loads the image of a source and tells the listener. The patient context names whose record
     * the image belongs to; images are kept by their URL, which is the same for every patient.
     */
    public static void loadImage(@NonNull Context context, @Nullable ImageSource source, @NonNull ImageLoadListener listener,
                                 @Nullable PatientContext imageContext) {
        if (source instanceof DrawableImageSource) {
            Bitmap bitmap = toBitmap(((DrawableImageSource) source).getDrawable());
            deliver(context, source, listener, bitmap);
            return;
        }
        if (!canLoadImage(source, imageContext)) {
            mainHandler.post(() -> listener.onImageLoadFailed(source));
            return;
        }
        String url = getUrl(source);
        Bitmap cached = cache.get(url);
        if (cached != null) {
            deliver(context, source, listener, cached);
            return;
        }
        downloads.execute(() -> {
            Bitmap bitmap = download(url);
            if (bitmap != null) {
                cache.put(url, bitmap);
            }
            deliver(context, source, listener, bitmap);
        });
    }

    /**
     * Drops the image kept for the request, so that the next load fetches it again; a request
     * whose image is not kept by address (a person's photo) leaves the cache as it is.
     */
    public static void invalidateCache(@NonNull ImageRequest request) {
        String url = request.getImageURL();
        if (url != null) {
            cache.remove(url);
        }
    }

    /**
     * Whether loadImage can load the source's image: a drawable, or an image at a web address.
     */
    public static boolean canLoadImage(@Nullable ImageSource source, @Nullable PatientContext imageContext) {
        if (source instanceof DrawableImageSource) {
            return true;
        }
        String url = getUrl(source);
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * Shows the organization's logo in the image view once it is loaded; the view keeps what it
     * shows if the logo can't be loaded.
     */
    public static void displayOrganizationLogo(@NonNull Context context, @NonNull OrganizationData organization, @NonNull ImageView imageView) {
        PEOrganizationInfo source = organization instanceof PEOrganizationInfo
                ? (PEOrganizationInfo) organization : new PEOrganizationInfo(organization);
        loadImage(context, source, new ImageLoadListener() {
            @Override
            public void onImageLoaded(@NonNull BitmapDrawable image, @NonNull ImageSource imageSource) {
                imageView.setImageDrawable(image);
            }

            @Override
            public void onImageLoadFailed(@NonNull ImageSource imageSource) {
            }
        });
    }

    /**
     * Whether records from other organizations (Care Everywhere) show that organization's logo:
     * the user's organization turns it on.
     */
    public static boolean shouldUseOrgLogoCE(@Nullable OrganizationContext context) {
        IPEOrganization organization = context == null ? null : context.getOrganization();
        return organization != null && organization.isFeatureAvailable(SupportedFeature.SHOULD_USE_ORG_LOGO_CE);
    }

    @Nullable
    private static String getUrl(@Nullable ImageSource source) {
        if (source instanceof ImageDataSource) {
            return ((ImageDataSource) source).getImageURL();
        }
        if (source instanceof ProviderImageSource) {
            return ((ProviderImageSource) source).getImageURL();
        }
        return null;
    }

    private static void deliver(Context context, ImageSource source, ImageLoadListener listener, @Nullable Bitmap bitmap) {
        mainHandler.post(() -> {
            if (bitmap == null) {
                listener.onImageLoadFailed(source);
            } else {
                listener.onImageLoaded(new BitmapDrawable(context.getResources(), bitmap), source);
            }
        });
    }

    @Nullable
    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Nullable
    private static Bitmap toBitmap(@Nullable Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
