/*
 * Shows a member's photo full size in a TouchImageView that can be zoomed and panned. onCreate
 * sends clicks on the close button and on the surrounding container to this activity's handler. It
 * then reads the member number from the launching intent's "mrn" extra and loads the image.
 * onResume reapplies the full-screen window flags each time the screen returns.
 */
package org.kp.tpmg.preventivecare.alpha.settings.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.preventivecare.alpha.utilities.ViewUtils;

/**
 * <b>This class shows the user's profile image enlarged in a zoomable view </b>
 * 
 */
public class EnlargeImageActivity extends KPBaseActivity implements View.OnClickListener {

	public TouchImageView imageView;
	public String mrn;
	public Context context;
	public FrontController controller;

	public final void setFullScreen() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(Color.BLACK);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
	}

	@Override
	public void onClick(View view) {
        ViewUtils.preventMultiClick(view);
		// Both the close view and the container route here, but only a tap on the close view ends
		// the activity.
		if (view.getId() == R.id.close) {
			finish();
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enlarge_image_activity);
		context = this;
		controller = FrontController.getInstance();
		findViewById(R.id.close).setOnClickListener(this);
		findViewById(R.id.container).setOnClickListener(this);
		mrn = getIntent().getStringExtra("mrn");
		imageView = (TouchImageView) findViewById(R.id.enlargeImage);
		setUserImage();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		setFullScreen();
	}

	public void setUserImage(){

		// When the "mrn" extra is missing or empty, the controller's own member number is used;
		// the bitmap comes from the controller's photo-or-default lookup for that number.
		if (Utils.isEmpty(mrn)) {
			mrn = controller.getMRN(context);
		}
		imageView.setImageBitmap(controller.getUserPhotoOrDefault(context, mrn));
	}
}
