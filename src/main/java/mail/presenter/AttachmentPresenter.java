/*
 * Operations the attachment screen calls: fetch from server, read or store a cached bitmap by
 * attachment id, and save to the gallery.
 */
package mail.presenter;

import android.graphics.Bitmap;

public interface AttachmentPresenter {
	
	public void findAttachmentOnServer(String attachmentId);
	
	public Bitmap getImageFromDatabase(String attachmentId);
	
	public void storeAttachmentImageIntoDatabase(String attachmentId,Bitmap bitmap);
	
	public void saveImageTogallery(Bitmap bitmap);

}
