/*
 * Handles a broadcast from a notification action and picks one action by which string extra is
 * present, checked in the order "tab", "phone", "hyperlink". "tab" relaunches the app at
 * SplashActivity, "phone" opens the dialer with the number filled in, and "hyperlink" opens the
 * URL when the network is available. Whichever branch runs, including none, it then cancels the
 * app's notifications and asks the system to close open system dialogs.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.common.util.AppUtils;
import app.common.util.Logger;

public class NotificationCancelReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent != null && intent.getStringExtra("tab") != null)
		{
			Intent mainIntent = new Intent(context, SplashActivity.class);
			// NEW_TASK is needed because the start comes from a receiver's context, not from an
			// activity.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mainIntent);
		}
		else if (intent != null && intent.getStringExtra("phone") != null)
		{
			// ACTION_DIAL only fills in the number, so the user must still press call. For
			// example, the extra "5551234" becomes tel:5551234.
			Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + intent.getStringExtra("phone")));
			callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try
			{
				context.startActivity(callIntent);
			}
			catch (IllegalStateException dialException)
			{
				// On an IllegalStateException the same intent is started a second time, but only
				// on KitKat or later. Earlier versions do nothing further.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
					context.startActivity(callIntent);
				}
			}
			catch (Exception e)
			{
				Logger.exception("Can't load the view");
			}
		}
		else if (intent != null && intent.getStringExtra("hyperlink") != null) {
			// With no network the link is ignored, but the notifications are still cleared below.
			if (AppUtils.checkNetworkAvailablity(context)) {
				Uri uri = Uri.parse(intent.getStringExtra("hyperlink"));
				Intent urlIntent = new Intent(Intent.ACTION_VIEW, uri);
				urlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					context.startActivity(urlIntent);
				} catch (IllegalStateException dialException) {
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
						context.startActivity(urlIntent);
					}
				} catch (Exception e) {
					Logger.exception("Can't load the view");
				}
			}
		}
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// This runs after every branch, even when the intent is null or carries none of the three
		// extras.
		context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}
}
