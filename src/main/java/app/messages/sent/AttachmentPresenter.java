/*
 * Loads, caches and saves attachment images for an AttachmentView. findAttachmentOnServer checks
 * connectivity, decodes the file id, builds a URL from an app-profile config value and session
 * headers, then starts an AttachmentTask with this presenter as listener, so the result comes back
 * through attachmentResponse, which shows the bitmap or a retry dialog. Database reads and writes
 * are passed on to AppointmentQueries. saveImageTogallery asks for confirmation first, then writes
 * a JPEG to external storage and broadcasts a media-scan intent.
 */
package app.messages.sent;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.Map;

import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.database.AppointmentQueries;
import app.download.DataDownloadManager;
import net.ixvatra.tasks.AttachmentTask;
import app.mail.sent.AttachmentView;

import org.kp.tpmg.preventivecare.R;

public class AttachmentPresenter implements AttachmentImageStore, AttachmentTask.AttachmentListener {

    /**
     * Used for resources, the network check, the database and download singletons, and the scan
     * broadcast; view receives every result and error dialog.
     */
    public Context context;
    /**
     * Replaced on each saveImageTogallery call, so it refers only to the most recent confirmation
     * dialog.
     */
    public AlertDialogWrapper saveDialog;
    public AttachmentView view;

    public AttachmentPresenter(Context context,AttachmentView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void attachmentResponse(Bitmap bitmap) {
        // A null bitmap is how the task reports a failed download, so the view offers a retry
        // instead of an image.
        if (bitmap != null) {
            view.showImageView(bitmap);
        }else{
            view.showRetryDialog(context.getResources().getString(R.string.server_error_title),
                    context.getResources().getString(R.string.error_status_20));
        }
    }

    @Override
    public void findAttachmentOnServer(String fileId) {
        // When offline no task is started and the view shows the network-unavailable dialog.
        if (AppUtils.checkNetworkAvailablity(context)) {
            String downloadAttachmentUrl = AppUtils.getKeyValueFromConFigMapAppProfile("kpAttachmentUrl");
            if (fileId != null) {
                try {
                    // Percent-encoding is decoded once, so "a%20b" becomes "a b"; if decoding
                    // throws, the error is logged and the undecoded id is used.
                    fileId = URLDecoder.decode(fileId, "utf-8");
                } catch (Exception ex) {
                    Logger.info(ex.getMessage());
                }
            }
            // A missing attachment URL in the app profile yields a configuration error dialog
            // rather than a request.
            if (downloadAttachmentUrl != null) {
                String preparedUrl = AppUtils.prepareAttachmentUrl(downloadAttachmentUrl, AppUtils.handleStrNull(fileId));
                final Map<String, String> attachHeaders = AppUtils.buildGuidSsoSesionHeadersAttachment(
                        DataDownloadManager.getInstance(context).getSsoSessionId(context), DataDownloadManager.getInstance(context).getGuid(context));
                // Passing this as listener is what routes the downloaded bitmap to
                // attachmentResponse.
                AttachmentTask attachmentTask = new AttachmentTask(context, preparedUrl, attachHeaders, "GET", this);
                attachmentTask.execute();
            } else {
                view.showNetworkErrorDialog(context.getResources().getString(R.string.error_title),
                        context.getResources().getString(R.string.alert_error_app_profile));
            }
        } else {
            view.showNetworkErrorDialog(context.getResources().getString(R.string.data_unavailable_title),
                    context.getResources().getString(R.string.alert_network_error));
        }
    }

    @Override
    public Bitmap getImageFromDatabase(String fileId) {
        return  AppointmentQueries.getInstance(context).getAttachmentImageForId(context, fileId);
    }

    @Override
    public void saveImageTogallery(final Bitmap bitmap) {
        // Nothing is written unless the user taps the save button; cancel only dismisses.
        saveDialog = new AlertDialogWrapper(context, "", context.getString(R.string.save_in_gallery)
                , context.getResources().getString(R.string.btn_save),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // The name comes from the current millisecond clock, so a clock value of
                        // 123456 gives IMG_123456.jpg.
                        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                        try {
                            // Any failure while saving is logged and the user sees no message.
                            saveImage(AttachmentPresenter.this, bitmap, fileName);
                        } catch (Exception exception) {
                            Logger.info(exception.getMessage());
                        }
                    }
                }, context.getResources().getString(R.string.cancel_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        saveDialog.showDialog();
    }

    /**
     * Static entry point that forwards to the instance method on the given presenter.
     */
    public static void saveImage(AttachmentPresenter attachmentPresenter, Bitmap bitmap, String filename) {
        attachmentPresenter.saveBitmapToGallery(bitmap,filename);
    }


    public final void saveBitmapToGallery(final Bitmap bitmap, final String fileName) {
        // The image goes into the root of external storage, not a subfolder; mkdirs runs only when
        // that directory is missing.
        final String mknewfolders = Environment.getExternalStorageDirectory().toString();
        File file = new File(mknewfolders);
        if (!file.exists()) {
            file.mkdirs();
        }
        File newfile = new File(file, fileName);
        // A file with the same name is deleted first, so the new image replaces it.
        if (newfile.exists()) {
            newfile.delete();
        }
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(newfile);
            // JPEG at quality 90 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            outStream.flush();
            outStream.close();
            // Sent only after a successful write, so the media scanner adds the new file to the
            // gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(newfile)));
        } catch (Exception e) {
            Logger.info(e.getMessage());
        } finally {
            // Closes the stream if it was opened, logging any close error.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception closeException) {
                    Logger.info(closeException.getMessage());
                }
            }
        }
    }

    @Override
    public void storeAttachmentImageIntoDatabase(String fileId, Bitmap bitmap) {
        AppointmentQueries.getInstance(context).storeAttachmentImageIntoDatabase(context,fileId,bitmap);
    }

}
