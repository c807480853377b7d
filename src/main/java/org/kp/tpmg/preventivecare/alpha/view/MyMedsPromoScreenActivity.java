/*
 * Shows a promotional screen for a separate medications app, with a download button that opens
 * that app's store listing and a close button that finishes the activity. onCreate inflates the
 * layout, then bindViews looks up the four views, routes both buttons to this activity's onClick
 * and applies fonts. onClick then dispatches by view id to downloadApp or finish.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import analytics.Analytics;
import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;

public class MyMedsPromoScreenActivity extends KPBaseActivity implements View.OnClickListener
{
	/**
	 * Set by bindViews, so these stay null until onCreate has run.
	 */
	public Button downloadButton, closeButton;
	public TextView titleText ,infoText;
	/**
	 * The activity itself, used as the Context for analytics logging and font loading.
	 */
	public Context context = this;
	
	@Override
	public void onClick(final View v)
	{
		// Any id other than the two buttons falls through with no action.
		switch(v.getId())
	{
		case R.id.btn_mymeds_download:
		downloadApp();
		break;
		case R.id.btn_mymeds_promo_close:
		this.finish();
		break;
		}
	}
	
	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// FLAG_SECURE is set before the layout is inflated, so the screen content is kept out of
		// screenshots and the recents preview.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.mymeds_promo_screen_layout);	
		bindViews();
	}

    public final void downloadApp()
    {
        // The market: URI is tried first. If no installed activity can handle it, startActivity
        // throws ActivityNotFoundException and the https store page is opened instead.
        try {
            //If Google Play is installed, open the link in it
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.kp.tpmg.android.mykpmeds")));
            //Log the download event
            Analytics.getInstance().logEvent(context, "my_kp_meds_promo", "Action", "Download app");
        } catch (ActivityNotFoundException anfe) {
            // Otherwise, open it in a Web browser
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.kp.tpmg.android.mykpmeds")));
        }
    }
	
	public final void bindViews()
	{
       titleText = (TextView)findViewById(R.id.txt_mymeds_promo_title);
	   infoText = (TextView)findViewById(R.id.txt_mymeds_promo_info);
       downloadButton = (Button)findViewById(R.id.btn_mymeds_download);
       closeButton = (Button)findViewById(R.id.btn_mymeds_promo_close);
	   // This must run after setContentView, since findViewById returns null before the layout
	   // exists.
	   downloadButton.setOnClickListener(this);
       closeButton.setOnClickListener(this);

       // The title and download button get the bold font, and the info text and close button get
       // the regular font.
       titleText.setTypeface(AppUtils.setFontStyle(context,"Roboto-Bold.ttf"));
       infoText.setTypeface(AppUtils.setFontStyle(context,"Roboto-Regular.ttf"));
       downloadButton.setTypeface(AppUtils.setFontStyle(context,"Roboto-Bold.ttf"));
       closeButton.setTypeface(AppUtils.setFontStyle(context,"Roboto-Regular.ttf"));
   }
}
