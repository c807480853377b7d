/*
 * Displays an image attachment whose id comes from the "Attachment_id" argument, with a menu
 * action that saves it to the device gallery. onCreateView asks the presenter for a bitmap cached
 * in the database. On a miss with network available, it asks the presenter to fetch the image from
 * the server instead. The object built in onCreate receives this fragment and reports back through
 * the AttachmentView methods; showImageView both displays the result and stores it in the
 * database. Saving may need a runtime storage permission, with AppState.permissionCallback routing
 * the outcome to onPermissionReceived or onPermissionCheckWithNeverAskAgain. Error dialogs either
 * close the screen by popping the back stack or retry the fetch.
 */
package app.mail.sent;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import analytics.Analytics;
import app.appointment.state.AppState;
import mail.presenter.AttachmentPresenter;
import mail.presenter.AttachmentPresenterImpl;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

public class AttachmentFragment extends Fragment implements AttachmentView,KpUserMainActivity.ActivityMarker {

	private Context context;
	private AlertDialogWrapper dialog;
	private AttachmentPresenter presenter;
	/**
	 * Image currently shown; null until the database or server supplies one, and every save path
	 * does nothing while it is null.
	 */
	private Bitmap bitmap;
	private ImageView imageView;
	/**
	 * Stays null when the fragment has no arguments, and is then passed as-is to the database
	 * lookup.
	 */
	private String attachmentId;
	private Bundle arguments;
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		arguments = getArguments();
		if (arguments != null) {
			attachmentId=arguments.getString("Attachment_id");
		}
		// Built here, after attachmentId is read and context is set in onAttach; the inner object
		// gets this fragment as its AttachmentView so it can call back with the image or a dialog.
		presenter = new AttachmentPresenterImpl(new app.messages.sent.AttachmentPresenter(context,this));

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.kp_email_attachment_save, menu);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.attachment_preview_layout, container, false);
		context = getActivity();
		// Without this, onCreateOptionsMenu is not called and the save item never appears.
		setHasOptionsMenu(true);
		imageView = (ImageView) rootView.findViewById(R.id.email_sent_attachment);
		((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getActivity().getString(R.string.attachment_preview));
		bitmap=presenter.getImageFromDatabase(attachmentId);
		if (bitmap!=null) {
			imageView.setImageBitmap(bitmap);
		} else {			
			// With no network nothing is requested and the image view stays empty, with no dialog
			// shown.
			if (AppUtils.checkNetworkAvailablity(getActivity())) {
				presenter.findAttachmentOnServer(AppUtils.handleStrNull(attachmentId));
			}
		}
		Analytics.getInstance().logScreenEvent(context, "Sent Messages Attachment");
		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_email_attachment_save) {
			saveImageToGallery();
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void saveImageToGallery(){
		if (PermissionUtils.checkVersionCode()) {
			// Registered before the check so a later system permission result can reach
			// onPermissionReceived; cleared below when permission is already granted, because no
			// result will follow in that case.
			AppState.getInstance().permissionCallback = AttachmentFragment.this;
			// 113 is the request code for the storage permission
			if (PermissionUtils.checkRuntimePermission(
					113,
					"android.permission.WRITE_EXTERNAL_STORAGE",
					getActivity())) {
				AppState.getInstance().permissionCallback = null;
				if (bitmap!=null) {
					presenter.saveImageTogallery(bitmap);
				}
			}
		} else {
			// When checkVersionCode is false, no runtime permission is requested and the save runs
			// directly.
			if (bitmap!=null) {
				presenter.saveImageTogallery(bitmap);
			}
		}
		
	}

	@Override
	public void showImageView(Bitmap result) {
		// A null result is ignored, keeping any image already shown and storing nothing.
		if (result != null) {
			bitmap = result;
			imageView.setImageBitmap(bitmap);
			// Caching here lets the next opening of the same attachment load through
			// getImageFromDatabase without the network.
			presenter.storeAttachmentImageIntoDatabase(attachmentId, bitmap);
		}
	}	

	/**
	 * Close action shared by both dialogs: it resets the shared click flag and pops the back
	 * stack, leaving the preview screen.
	 */
	final DialogInterface.OnClickListener closeListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			AppState.getInstance().setClickFlg(false);
			((AppCompatActivity)context).getSupportFragmentManager().popBackStack();
		}
	};

	final DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();

			// Network is checked again on retry; if it is still down, the network error dialog
			// offers only the close action.
			if (AppUtils.checkNetworkAvailablity(getActivity())) {
				presenter.findAttachmentOnServer(AppUtils.handleStrNull(attachmentId));
				} else {
					showNetworkErrorDialog(
							context
							.getResources().getString(
									R.string.data_unavailable_title),
									context
									.getResources().getString(
											R.string.alert_network_error));
			}
		}
	};

	@Override
	public void showNetworkErrorDialog(String titleTxt, String failureMessage) {
		dialog = new AlertDialogWrapper(context,
				titleTxt, failureMessage,
				context.getResources().getString(R.string.ok_text),
				closeListener, null, null);
		dialog.showDialog();
	}

	@Override
	public void showRetryDialog(String titleTxt, String message) {
		dialog = new AlertDialogWrapper(context,
				titleTxt, message,
				context.getString(R.string.cancel_text),
				closeListener,
				context.getString(R.string.btn_txt_retry),
				retryListener);
		dialog.showDialog();

	}
	
	
	public void onPermissionReceived(int requestCode, boolean hasPermission) {
		AppState.getInstance().permissionCallback = null;
		if (hasPermission) {
			// Only request code 113, the one saveImageToGallery uses, triggers a save; other
			// granted codes do nothing here.
			switch (requestCode) {
			
			case 113:
				if (bitmap!=null) {
					presenter.saveImageTogallery(bitmap);
				}
				break;
			}
		}else{
			
			// On denial, PermissionUtils picks the message from the request code and shows it in a
			// dialog; nothing is saved.
			String un_got_msg = PermissionUtils
			.permissionDeniedMessage(requestCode,context);
			PermissionUtils.permissionDeniedDailogue(context,
					un_got_msg);

		}
	}
	
	public void onPermissionCheckWithNeverAskAgain(int requestCode, boolean neverAgain) {
		// Clears the callback as onPermissionReceived does and shows the never-ask-again form of
		// the denial dialog; nothing is saved.
		AppState.getInstance().permissionCallback = null;
		String un_got_msg = PermissionUtils
		.permissionDeniedMessage(requestCode,context);
		PermissionUtils.permissionDeniedDailogueForNeverAskAgain(context,
				un_got_msg);
	}


}
