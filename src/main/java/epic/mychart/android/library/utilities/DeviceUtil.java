package epic.mychart.android.library.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.brivitra.patientengagement.core.utilities.file.FileDownloadCallback;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;

import epic.mychart.android.library.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Saving a document the library shows (a PDF, photo or video) to the device's downloads, after the
 * user agrees, or handing it to the system's print service.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    public static byte[] readFileBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Saves a file (name.extension) to the downloads once the user agrees.
     */
    public static void downloadFile(Activity activity, String fileName, String extension, File file,
                                    FileDownloadCallback callback) {
        byte[] data;
        try {
            data = readFileBytes(file);
        } catch (IOException e) {
            callback.onFailure();
            return;
        }
        downloadFile(activity, null, fileName, extension, data, callback);
    }

    /**
     * Saves the bytes as name.extension to the downloads once the user agrees. A caller with its
     * own save launcher lets the user pick the place instead: the launcher is started with the
     * file's name, and the caller writes the document where the user chose.
     */
    public static void downloadFile(Activity activity, @Nullable ActivityResultLauncher<String> saveLauncher,
                                    String fileName, String extension, byte[] data, FileDownloadCallback callback) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        downloadFileWithPermission(activity, saveLauncher, fileName + "." + extension,
                mimeType != null ? mimeType : "application/octet-stream", data, false, callback);
    }

    /**
     * Asks the user, then saves the document to the downloads (or prints it, for a print request).
     * No tells the callback so; a failed save too.
     */
    public static void downloadFileWithPermission(Activity activity, @Nullable ActivityResultLauncher<String> saveLauncher,
                                                  String fileName, String mimeType, byte[] data, boolean isPrintRequest,
                                                  FileDownloadCallback callback) {
        if (isPrintRequest) {
            print(activity, fileName, data);
            callback.onSuccess();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.wp_webview_download_prompt))
                .setPositiveButton(activity.getString(R.string.wp_generic_yes), (dialog, which) -> {
                    if (saveLauncher != null) {
                        saveLauncher.launch(fileName);
                    } else if (saveToDownloads(activity, fileName, mimeType, data)) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                })
                .setNegativeButton(activity.getString(R.string.wp_generic_no), (dialog, which) -> callback.onNoClicked())
                .show();
    }

    private static boolean saveToDownloads(Context context, String fileName, String mimeType, byte[] data) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                values.put(MediaStore.Downloads.MIME_TYPE, mimeType);
                Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) {
                        return false;
                    }
                    out.write(data);
                }
            } else {
                // The public Downloads folder needs the storage permission before Android 10;
                // without it the app's own downloads folder is used.
                File dir = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File file = new File(dir, fileName);
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /**
     * Hands the document (a PDF) to the system's print service.
     */
    private static void print(Activity activity, String jobName, byte[] data) {
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        if (printManager == null) {
            return;
        }
        printManager.print(jobName, new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                 CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(jobName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                CancellationSignal cancellationSignal, WriteResultCallback callback) {
                if (FileUtil.writeDataToFile(destination, data)) {
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } else {
                    callback.onWriteFailed(null);
                }
            }
        }, null);
    }
}
