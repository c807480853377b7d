/*
 * Callbacks through which the attachment screen receives a loaded bitmap or shows error and retry
 * dialogs.
 */
package app.mail.sent;

import android.graphics.Bitmap;

public interface AttachmentView {

	public void showImageView(Bitmap bitmap);

	public void showNetworkErrorDialog(String titleTxt, String failureMessage);

	public void showRetryDialog(String titleTxt, String message);
}
