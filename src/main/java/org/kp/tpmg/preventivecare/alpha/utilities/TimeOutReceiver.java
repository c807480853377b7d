/*
 * Handles the session timeout alarm. onReceive first makes sure AppState holds a
 * DataServiceFacade. If a terminate-search is pending, it posts that request and clears its state.
 * It logs out of the booking flow while a booking context id is set. Finally, it posts a timeout
 * notification unless the app is visible or a VV meeting is joined. The notification opens
 * LoginActivity in a fresh task and briefly wakes the device.
 */
package org.kp.tpmg.preventivecare.alpha.utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import java.util.HashMap;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.net.task.ContextRequestTask;
import app.common.util.AppUtils;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.view.LoginActivity;

public class TimeOutReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		Logger.info("Alarm triggered successfully");
		if (AppState.getInstance().getFrontControllerForTerminateSearch() == null) {
			// sendTerminateSearchRequest reads the session id and guid from this object, so it
			// must be set before that call.
			AppState.getInstance().setFrontControllerForTerminateSearch(DataServiceFacade.getInstance(context));
		}
		if (AppState.getInstance().isTriggerTerminateSearch()) {
			sendTerminateSearchRequest(context);
			// After TermnateSearch clear all the parameters in AppState Object
			AppState.getInstance().setTriggerTerminateSearch(false);
			// The flag is cleared and the parameters reset even when no network was available, so
			// a skipped request is not retried on the next alarm.
			AppUtils.resetParametersForTerminateSearch();
		}

		// if that time out was done after slotlocking request(this will only have value of context id of slot lock request )
		if (null != AppState.getInstance().getBookingFlowContextID()) {
			// Runs on every alarm while a booking context id is set, whatever the terminate-search
			// branch did.
			AppUtils.handleCAAPSLogout(context, null);
		}
		if(AppState.getInstance().isAppVisible() || AppState.getInstance().isUserAlreadyJoinedVVMeeting()){//If the User is using KPW or on VV meeting then showing timeout dialog if not, Notification would be triggered.
			
		}else{
			// Reached only when the app is not visible and no VV meeting is joined.
			showTimeOutNotification(context, context.getResources().getString(R.string.sign_in_time_out_alert_desc));					
		}

	}

	/**
	 * @param context
	 */
	public final void sendTerminateSearchRequest(final Context context) {
		// Both maps start empty and are handed to prepareTerminateSearchUrl. The task below gets
		// param, but its headers are built separately from the session id and guid.
		final HashMap<String, String> param = new HashMap<String, String>();
		final HashMap<String, String> header = new HashMap<String, String>();

		String TerminateSearchRequestUrl = null;
		if (AppUtils.isNetworkAvailable(context)) {
			TerminateSearchRequestUrl = AppUtils.prepareTerminateSearchUrl(context,param,header,
					AppState.getInstance().getTargetMRNForTerminateSearch(),AppState.getInstance().getFrontControllerForTerminateSearch(),
					AppState.getInstance().getStateHolderForTerminateSearch(),AppState.getInstance().getApptDetailsInfoForTerminateSearch(),
					AppState.getInstance().getReferralScheduleDataForTerminateSearch(),AppState.getInstance().getServiceGroupIDForTerminateSearch(),
					AppState.getInstance().getContextIDForTerminateSearch(), null);
			(new ContextRequestTask(context, TerminateSearchRequestUrl, "POST", param,
					AppUtils.buildGuidSsoSesionHeaders(AppState.getInstance().getFrontControllerForTerminateSearch().getSsoSessionId(context),
							AppState.getInstance().getFrontControllerForTerminateSearch().getGuid(context)))).execute();
		}
	}

	// Handle session timeout
    // Triggered by Alarm receiver when the app is in background
    public static void showTimeOutNotification(final Context context, final String msg) {
        // The flag is set before the notification is built, so it is already true when the
        // notification is posted.
        AppState.getInstance().setTimeOutNotificationDisplayed(true);
        final long when = System.currentTimeMillis();
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on. Creating a channel whose id already
        // exists does not reset its importance, so calling this on every timeout is harmless.
        if (AppUtils.isVersionCodeOreo()) {
            final String CHANNEL_ID = "org.kp.tpmg.preventivecare.alpha";// The id of the channel.
            final CharSequence name = "ANDROID CHANNEL";// The user-visible name of the channel.
            int importance = 0;
            importance = NotificationManager.IMPORTANCE_HIGH;
            final NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationManager.createNotificationChannel(mChannel);
        }
        // This id must match the channel created above, or the notification is not shown on
        // Android O and later.
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "org.kp.tpmg.preventivecare.alpha");
        notificationBuilder.setContentTitle(context.getString(R.string.app_name));
        notificationBuilder.setSmallIcon(R.drawable.notification_status_icon);
        notificationBuilder.setColor(0xFF006297);
        notificationBuilder.setContentText(msg);
        final NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(msg);
        notificationBuilder.setStyle(bigStyle);
        notificationBuilder.setWhen(when);

        final Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isNotification", true);
        intent.putExtra("tab", AppState.getInstance().getTabName());
        // NEW_TASK is required when starting an activity from a non-activity context, and
        // CLEAR_TASK drops the existing task so that login starts fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE stops the receiving side from changing the intent's contents, and Android
        // 12 and later require the mutability to be stated.
        final PendingIntent launchIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setContentIntent(launchIntent);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // A fixed id makes each timeout replace the previous notification instead of stacking a
        // new one.
        final int notifyId = 1;
        notificationManager.notify(notifyId, notificationBuilder.build());

        // Keep the CPU turned on while notification is displayed; timeout after 10s
        final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Only this local variable holds the lock, so the timed acquire is what releases it.
        PowerManager.WakeLock screenLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Timeout detected");
        screenLock.acquire(10000);
    }
}
