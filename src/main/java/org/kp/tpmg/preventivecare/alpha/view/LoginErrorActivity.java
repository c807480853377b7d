/*
 * Shows a login error and sends the user back to LoginActivity. The title and message come from
 * ErrorMapper for the intent's "status" extra (default -1), or from a serialized BaseResponse
 * extra when one is present. AppState's home-button value is set to 9 on every stop and reset to 0
 * on back and on destroy. If onResume finds 9 and SessionManager2 reports no active session, the
 * activity returns straight to LoginActivity.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.appointment.state.AppState;
import app.data.facade.ErrorMapper;
import app.data.facade.SessionManager2;
import sso.session.model.BaseResponse;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.KPError;

public class LoginErrorActivity extends Activity implements View.OnClickListener {

	public final void showErrorDetails() {
		ErrorMapper errorMapper = new ErrorMapper();
		KPError error = errorMapper.getErrorDetails(getIntent().getIntExtra("status",-1));
		TextView body = (TextView) findViewById(R.id.textview_msg);
		TextView title = (TextView) findViewById(R.id.textview_title);
		Button cancelBtn = (Button) findViewById(R.id.cancel_button);
		cancelBtn.setOnClickListener(this);
		String sTitle = error.getTitle();
		String sBody = error.getMessage();
		// A BaseResponse extra replaces both mapped texts.
		if (getIntent().getSerializableExtra("baseResponse") != null) {
			BaseResponse baseResponse = (BaseResponse) getIntent().getSerializableExtra("baseResponse");
			sTitle = baseResponse.getStatusTitle();
			sBody = baseResponse.getStatusMsg();
		}
		body.setText(sBody);
		title.setText(sTitle);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AppState.getInstance().setHomeButtonPressed(0);
		Intent intent = new Intent(LoginErrorActivity.this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(LoginErrorActivity.this, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.error_alert_layout);
		showErrorDetails();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		AppState.getInstance().setHomeButtonPressed(0);
	}

	@Override
	public void onResume(){
		super.onResume();
		// A 9 here means the activity was stopped and has come back; the login screen reopens only
		// if the session has also ended.
		if (AppState.getInstance().getHomeButtonPressed() == 9 && !(new SessionManager2().isSessionActive(this))) {
			AppState.getInstance().setHomeButtonPressed(0);
			Intent intent = new Intent(LoginErrorActivity.this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
	}
	
 	/**
     * Called when the Activity is made invisible.
     * 
     * @see android.app.Activity#onStop()
     */
    @Override
    public void onStop() {    		
        super.onStop();
        AppState.getInstance().setHomeButtonPressed(9);
    }
}
