package org.kp.tpmg.preventivecare.alpha.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.common.util.AppUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.KPError;

/**
 * This activity shows an error raised during the data download and offers
 * Retry/Cancel actions on the error alert
 */
public class DownloadErrorActivity extends Activity implements View.OnClickListener{
	
	public String message;//Descprition of the error alert
    public boolean stopDownload;//true if downloadService.stopDownloadServices(this) is called
    public String className;//Source of the Alert
    public Class targetClass;//Target of the source if retried
    public DataServiceFacade downloadService;//DataService instance
    public Bundle errorBundle;
    public Handler handler;

    /**
     * Inflate the layout xml for the Error Alert, Initialize the views,
     * Store the error flag in preferences
     * 
     * @param savedInstanceState
     */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,    
		           WindowManager.LayoutParams.FLAG_SECURE);	
		setContentView(R.layout.common_retry_alert_layout);
		AppState.getInstance().setClickFlg(false);
		readErrorExtras();
		setupViews();
		// Both senders in DownloadActivity set stopDownload to true.
		if(stopDownload){
			downloadService.stopDownloadServices(this);
		}
		//Set the errorshown in preference
		PreferenceStore.getInstance(this, "authcodePref").putBoolean("error", true, true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppState.getInstance().setClickFlg(false);

	}
	@Override
	public void onBackPressed () {
		
	}
	@Override
    public void onStop() {
        super.onStop();
       
    }
    
	/**
	 * Reads the extras passed to Error activity which info about the className 
	 * from where it is launched, stopdownload used to turn off download services
	 * 
	 */
	public final void readErrorExtras() {
		errorBundle = getIntent().getBundleExtra("Error");

		// Requires the "Error" bundle extra. A missing "msg" falls back to "Error Occured".
		message = errorBundle.getString("msg", "Error Occured");
		className = errorBundle.getString("ClassName", null);
		if(!AppUtils.isEmpty(className)){
			
			// Matching uses fully qualified names. Any other name leaves targetClass null, and
			// Retry then starts nothing.
			if( "org.kp.tpmg.preventivecare.alpha.view.DownloadActivity".equalsIgnoreCase(className)){
				targetClass= ServiceUrls.downloadActivityClass;
			} else if("org.kp.tpmg.preventivecare.alpha.view.PromoScreenActivity".equalsIgnoreCase(className)){
				targetClass= ServiceUrls.visitActivityClass;
			}
		}
		stopDownload = errorBundle.getBoolean("stopDownload");
		downloadService = DataServiceFacade.getInstance(this);
		handler = new Handler();
	}
	

	

	/**
	 * Binds the alert views and their click listeners
	 */

	public final void setupViews(){
		
		Button Retry = (Button) findViewById(R.id.common_retrybutton);
		Button Cancel = (Button) findViewById(R.id.common_cancelbutton);
		TextView errorTextView = (TextView) findViewById(R.id.common_alert_textview);
			
		errorTextView.setText(message);

		Retry.setOnClickListener(this);
		Cancel.setOnClickListener(this);
		KPError errObj = new ErrorMapper().getErrorDetails(125);
		// The error-125 message marks the session-timeout case. Retry is hidden and Cancel reads
		// OK, and handleCancel uses the same comparison to sign off.
		if (errObj.getMessage().equalsIgnoreCase(message)) {
			Retry.setVisibility(View.GONE);
			errorTextView.setText(message);
			Cancel.setText(getString(R.string.ok_text));

		}
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.common_retrybutton:
				retryActivity();
				break;
			case R.id.common_cancelbutton:
				handleCancel();
				break;
		}	
	}
	/**
	 * Signs off on a session timeout or when there are no entitlements,
	 * otherwise returns success to the caller
	 * 
	 * */
	public final void handleCancel() {
		KPError errObj = new ErrorMapper()
				.getErrorDetails(125);
		if (errObj.getMessage().equalsIgnoreCase(message)) {

			downloadService.signOff(this);
		} else {
			// If any entitlements exist, Cancel reports the same "download"="success" result as a
			// completed download.
			if (downloadService.getEntitlementsCount(this) > 0) {
				downloadService.unRegisterBroadcastEvents(this);
				Intent intent = new Intent();
				intent.putExtra("download", "success");
				setResult(Activity.RESULT_OK, intent);
				this.finish();
				return;
			}
			// The flag is set before signOff so it is already in place during sign-off.
			AppState.getInstance().setDownloadActivityScreenDisplay(true);
			downloadService.signOff(this);

		}
	}
	public final void retryActivity() {
		// clickFlg blocks repeated Retry taps. It is cleared in onCreate and onDestroy, when
		// className is null, and after the no-network wait.
		if(!AppState.getInstance().isClickFlg()){
			AppState.getInstance().setClickFlg(true);
			 new Thread (new Runnable() {
				 

				    @Override
				    public void run() {
				        // The worker thread only posts back to the handler, so all of this runs on
				        // the thread that created the handler in readErrorExtras.
				        handler.post(new Runnable() {
				        
							 @Override
							    public void run() {
								 // finishActivity takes a request code. Here RESULT_CANCELED (0)
								 // is passed as that code.
								 DownloadErrorActivity.this.finishActivity(RESULT_CANCELED);								// Check for network availability
								if(AppUtils.isNetworkAvailable(DownloadErrorActivity.this)){
									
									if(className == null){
										AppState.getInstance().setClickFlg(false);
										return;
									}
									
									
										try{
										
											if(targetClass != null){
												Intent intent = new Intent(DownloadErrorActivity.this,	targetClass);
												if (targetClass == DownloadActivity.class) {
													// DownloadActivity starts downloads only with this
													// extra.
													intent.putExtra("downloadItems","landingPageDownloadItems");
												}
												startActivity(intent);
												DownloadErrorActivity.this.finish();
											}
											
										}catch(Exception e){
											Logger.exception(e.getMessage());
										}
											
									
								} else {
									// With no network, Retry is re-enabled after 500 ms.
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											AppState.getInstance().setClickFlg(false);
										}
									}, 500);
								}
							 }
						});
				    }
				  }).start();		}
		
	}
}
