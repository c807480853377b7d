/*
 * Forwards every AttachmentPresenter call unchanged to the AttachmentImageStore given to its
 * constructor, adding no logic of its own. Returned bitmaps and server outcomes all come from that
 * store.
 */
package mail.presenter;

import android.graphics.Bitmap;

import app.messages.sent.AttachmentImageStore;

public class AttachmentPresenterImpl implements AttachmentPresenter {
	
	/**
	 * Must be non-null; every method dereferences it directly.
	 */
	private AttachmentImageStore model;

	public AttachmentPresenterImpl(AttachmentImageStore model) {
		this.model = model;
	}
	@Override
	public void findAttachmentOnServer(String attachmentId) {
		model.findAttachmentOnServer(attachmentId);

	}
	@Override
	public Bitmap getImageFromDatabase(String attachmentId) {
		return model.getImageFromDatabase(attachmentId);
	}
	@Override
	public void storeAttachmentImageIntoDatabase(String attachmentId,
			Bitmap bitmap) {
		model.storeAttachmentImageIntoDatabase(attachmentId, bitmap);

	}
	@Override
	public void saveImageTogallery(Bitmap bitmap) {
		model.saveImageTogallery(bitmap);
	}

}
