package org.kp.tpmg.preventivecare.alpha.view;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Holds the photos the camera takes for the app. A URI names one photo by its "code" query
 * parameter (CONTENT_URI?code=123 is the file 123.jpg); the camera writes it and the app reads it
 * back through openFile. Deleting with a code removes that photo, without one removes them all.
 */
public class ImageContentProvider extends ContentProvider {

    public static final String AUTHORITY = "org.kp.tpmg.preventivecare.imageprovider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/images");
    public static final Uri contentUri = CONTENT_URI;

    private static final String IMAGE_DIR = "camera_images";

    @Override
    public boolean onCreate() {
        return true;
    }

    private File imageDir() {
        File dir = new File(getContext().getFilesDir(), IMAGE_DIR);
        dir.mkdirs();
        return dir;
    }

    private File imageFile(Uri uri) throws FileNotFoundException {
        String code = uri.getQueryParameter("code");
        if (code == null || !code.matches("[0-9A-Za-z_-]+")) {
            throw new FileNotFoundException("No image code in " + uri);
        }
        return new File(imageDir(), code + ".jpg");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(imageFile(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (uri.getQueryParameter("code") == null) {
            int deleted = 0;
            File[] files = imageDir().listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.delete()) {
                        deleted++;
                    }
                }
            }
            return deleted;
        }
        try {
            return imageFile(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
