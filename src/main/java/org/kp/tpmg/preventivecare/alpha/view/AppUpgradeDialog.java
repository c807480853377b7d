package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.appointment.state.AppState;
import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;

/**
 * This class shows an alert for an app upgrade interrupt
 *
 */
public class AppUpgradeDialog extends Activity implements View.OnClickListener {

	public Button upgradeButton;
	public TextView messageView;
	public ImageView closeButton;

	/**
	 * Needs the "interruptType" extra, because a null value makes equalsIgnoreCase throw. "hard"
	 * gets the upgrade-now label; any other value gets OK.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*
		 * Set FLAG_SECURE to avoid screenshots and hide apps content from
		 * recent apps screen
		 */
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.interrupt_upgrade_alert);
		upgradeButton = (Button) findViewById(R.id.btn_upgrade_now);
		closeButton = (ImageView) findViewById(R.id.iv_close);

		upgradeButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);



		messageView = (TextView) findViewById(R.id.tv_upgrade_message);
		messageView.setText(AppUtils.handleStrNull(getIntent()
				.getStringExtra("appUpgradeMessage")));

		if (getIntent().getStringExtra("interruptType").equalsIgnoreCase(
				"hard")) {
			upgradeButton.setText(getResources().getString(
					R.string.upgarde_now_btn_text));

		} else {
			upgradeButton
			.setText(getResources().getString(R.string.ok_text));
		}
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	/*
	 * Do nothing on BackPressed
	 */
	@Override
	public void onBackPressed() {

	}


	/*
	 *  method that will perform the action when user clicks on
	 *  upgrade now button (for hard app upgrade)
	 *  or temp video visit (for soft app upgrade)
	 */
	public final void performUpgradeAction(){
		
		// The AppState show flag is cleared on both paths, before anything is launched.
		AppState.getInstance().setAppUpgradeToBeShown(false);

		if (getIntent().getStringExtra("interruptType").equalsIgnoreCase(
				"hard")) {
			// A hard interrupt opens the store and returns result 10 to a guest-login caller. The
			// activity then always finishes.
			AppUtils.launchPlayStore(AppUpgradeDialog.this);
			
			if(isFromGuestLogin()){
				setResult(10);
			}
			finish();

		} else {
			if(isFromGuestLogin()){
				// A guest-login caller gets result 9 and no video visit. Others start the visit
				// with "isFromApptList", which defaults to false.
				setResult(9);
			}else{
			 	//call temp video visit
			 	AppUtils.startTempVideoVisit(AppUpgradeDialog.this,getIntent().getBooleanExtra("isFromApptList",false));
			}
			finish();
		}
		
	}
	
	public final boolean isFromGuestLogin() {
		// True only when the "isFromGuestLogin" extra is the string "true" in any case. A missing
		// extra gives false.
		return getIntent().getStringExtra("isFromGuestLogin") != null && getIntent().getStringExtra("isFromGuestLogin").equalsIgnoreCase("true");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_upgrade_now:
				performUpgradeAction();
				break;

			case R.id.iv_close:
				if(isFromGuestLogin()){
					// Close returns 11 only to a guest-login caller. Other callers get no result
					// set here.
					setResult(11);
				}
				finish();
				break;

			default:
				break;
		}

	}
}
