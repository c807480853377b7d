package app.messages.sent;

import android.graphics.Bitmap;

/*
 * Contract between the attachment view and its presenter.
 *
 * AttachmentPresenter implements AttachmentImageStore, so the interaction between
 * View and Presenter is restricted to these calls and the two stay decoupled.
 */
public interface AttachmentImageStore {
    /**
     * Returns nothing; in AttachmentPresenter the downloaded image reaches the view later through
     * attachmentResponse.
     */
    void findAttachmentOnServer(String fileId);
    Bitmap getImageFromDatabase(String fileId);

    void saveImageTogallery(Bitmap bitmap);

    void storeAttachmentImageIntoDatabase(String fileId, Bitmap bitmap);

}
