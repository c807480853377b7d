/*
 * Handles push messages by recording routing data in AppState and in static fields, then either
 * starting an in-app alert activity or posting a system notification. A RichMediaList message
 * fills richNotiObject and clears tabName; any other message takes tabName from its payload.
 * showNotification and createCancelIntent read these same statics, so they depend on
 * onMessageReceived having set them first.
 */
package org.kp.tpmg.preventivecare.alpha;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.PowerManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.SessionManager2;
import app.common.util.AppUtils;
import app.common.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.TimelyTipRichNotiObject;
import org.kp.tpmg.preventivecare.alpha.model.json.TipRichNotiAction;
import org.kp.tpmg.preventivecare.alpha.view.NotificationCancelReceiver;
import org.kp.tpmg.preventivecare.alpha.view.RichNotificationTimelyTipActivity;
import org.kp.tpmg.preventivecare.alpha.view.SplashActivity;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

public class FirebaseMsgingService extends FirebaseMessagingService {

	/**
	 * Used and then incremented for each notification, so a new notification never replaces an
	 * earlier one; the count restarts at 0 with the process.
	 */
	public static int notificationId = 0;
	/**
	 * Set only by appt messages, so other messages leave the earlier values in place.
	 */
	public static String vvRunningLate;
	public static String furtherDetails;



	/**
	 * The rich path applies while this is set and tabName is null; plain messages do not clear it.
	 */
	public static TimelyTipRichNotiObject richNotiObject;
	public static String tabName;
	public static PendingIntent cancelIntent;


	/**
	 * Posts one notification. A rich tip opens RichNotificationTimelyTipActivity and has a button
	 * wired to createCancelIntent; a plain message opens SplashActivity with the current AppState
	 * tab.
	 */
	public static void showNotification(Context context, String msg) {

		long when = System.currentTimeMillis();
		NotificationCompat.Builder builder = null;
		String CHANNEL_ID = "org.kp.tpmg.preventivecare.alpha";
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification channels exist only on Oreo and later; the channel is registered on every
		// call under one fixed id.
		if(AppUtils.isVersionCodeOreo()) {
			CharSequence name = "ANDROID CHANNEL";
			int importance = NotificationManager.IMPORTANCE_HIGH;
			NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
			manager.createNotificationChannel(mChannel);
		}
		Intent pushNotificationIntent = null;
		PendingIntent intent = null;

		builder = new NotificationCompat.Builder(context,CHANNEL_ID);
		if (richNotiObject != null && FirebaseMsgingService.tabName == null) {
			pushNotificationIntent = new Intent(context,RichNotificationTimelyTipActivity.class);
			pushNotificationIntent.putExtra("rich_notification_object", richNotiObject);
			builder.setContentTitle(AppUtils.handleStrNull(richNotiObject.getTitle()));
			builder.setContentText(AppUtils.handleStrNull(richNotiObject.getSubtitle()));
			NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
			bigTextStyle.bigText(richNotiObject.getBody());
			builder.setStyle(bigTextStyle);
			// The button takes the title of the first tip article action, so that list must not be
			// empty.
			builder.addAction(0,AppUtils.handleStrNull(richNotiObject.getTipArticleAction().get(0).getTitle()),createCancelIntent(context));
			//reset the signed-in state for rich notifications
			AppState.getInstance().setRichSignedInState(false);
			pushNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			// Request code 1 keeps this pending intent apart from the plain one with code 0;
			// FLAG_ONE_SHOT lets it fire once.
			intent = PendingIntent.getActivity(context, 1, pushNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
		}else {
			pushNotificationIntent = new Intent(context,SplashActivity.class);
			builder.setContentTitle(context.getString(R.string.app_name));
			builder.setContentText(msg);
			NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
			bigTextStyle.bigText(msg);
			builder.setStyle(bigTextStyle);
			pushNotificationIntent.putExtra("isNotification", true);
			pushNotificationIntent.putExtra("tab",
					AppState.getInstance().getTabName());


			// A tip-tab message flags the tip list for refresh only while a session is active;
			// otherwise the flag is cleared.
			if ("tip".equalsIgnoreCase(AppState.getInstance().getTabName())
					&& new SessionManager2().isSessionActive(context)) {
				AppState.getInstance().setRefreshTipList(true);
			} else {
				AppState.getInstance().setRefreshTipList(false);
			}
			pushNotificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent = PendingIntent.getActivity(context, 0, pushNotificationIntent, 0);

		}


		if(AppUtils.isVersionCodeOreo()) {
			builder.setChannelId(CHANNEL_ID);

		}
		builder.setSmallIcon(R.drawable.notification_status_icon);
		builder.setWhen(when);
		builder.setContentIntent(intent);
		builder.setAutoCancel(true);
		builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

		manager.notify(notificationId++, builder.build());
		// Hold a wake lock for ten seconds; it is released automatically.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakelock = pm.newWakeLock((PowerManager.PARTIAL_WAKE_LOCK| PowerManager.ACQUIRE_CAUSES_WAKEUP), "GCMIntentService");
        wakelock.acquire(10000);
	}

	@Override
	public void onMessageReceived(RemoteMessage message) {
		Logger.info("Received message " + message.getData().get("message"));
        String msg = message.getData().get("message");
        // True exactly when the video field is non-empty; this flag later marks video-visit
        // messages.
        ServiceUrls.enableAnalytics = message.getData().get("video") == null || message.getData().get("video").isEmpty() ? false : true;

        // Any other message replaces tabName with its tab field, which may be null.
        if("RichMediaList".equalsIgnoreCase(message.getData().get("category"))) {
			richNotiObject = AppUtils.setTipRichNotificationData(message.getData());
			tabName = null;
		}else{
			tabName = message.getData().get("tab");
		}

		// A non-empty php field becomes the badge count; text that is not a number throws
		// NumberFormatException out of this method.
		String badgeCount = message.getData().get("php");
		if (null != badgeCount && badgeCount.length() > 0) {
			AppState.getInstance().setPhpBageFromPushCount(Integer
					.parseInt(badgeCount));
		}
		AppState.getInstance().setTabName(tabName);
		Logger.info("GCMIntentService - Tab name for Push Notification in RuntimeData: "+ AppState.getInstance().getTabName());
		if (null != tabName)
		{
			if("appt".equalsIgnoreCase(tabName))
			{
				if(message.getData().get("video") == null || message.getData().get("video").isEmpty()){
					AppState.getInstance().setVvApptointment(false);// inperson notification
				}else{
					AppState.getInstance().setVvApptointment(true);//vv notification
				}
				//ECI NOTIFICATION
				if("1".equalsIgnoreCase(message.getData().get("checkin"))) {
					AppState.getInstance().setECIAppointmentNotification(true);
				} else {
					AppState.getInstance().setECIAppointmentNotification(false);
				}
				vvRunningLate = message.getData().get("vvRunningLate");
				furtherDetails = message.getData().get("furtherDetails");
			}
		}

		/* Show an in-app alert while the app is visible with an active session, else post a notification */

		if(AppState.getInstance().isAppVisible() && !AppState.getInstance().isNotificationAlreadyPresent() && new SessionManager2().isSessionActive(this)){
			// With no message text, an alert is shown only for a stored rich tip with no tab;
			// otherwise nothing is shown.
			if (null != msg && msg.length() > 0) {
				if("appt".equalsIgnoreCase(tabName))
				{
					// For example, an appt message with a video field, vvRunningLate "false" and
					// an already joined meeting returns here and also skips the analytics call at
					// the end.
					if(vvRunningLate!=null && !vvRunningLate.equalsIgnoreCase("true")
							&& ServiceUrls.enableAnalytics && AppState.getInstance().isUserAlreadyJoinedVVMeeting()){
						Logger.info("User is in foreground and in video visit screen.");
						return;
					}
				}
				Intent popUpIntent = new Intent(this,TransparentFrameActivity.class);
				popUpIntent.putExtra("action","alert");
				if("appt".equalsIgnoreCase(tabName) && vvRunningLate!=null && vvRunningLate.equalsIgnoreCase("true")){
					popUpIntent.putExtra("title", AppUtils.handleStrNull(furtherDetails));
					popUpIntent.putExtra("vvRunningLate",vvRunningLate);
				}else if("appt".equalsIgnoreCase(tabName)){//refreshing appointment screen
					AppState.getInstance().setAppointmentRefreshStatusFlg(true);
				}
				popUpIntent.putExtra("msg", msg);
				popUpIntent.putExtra("tab",
						AppState.getInstance().getTabName());
				Logger.info("GCMIntentService - Sending tab name in Intent: "+ AppState.getInstance().getTabName());
				popUpIntent.putExtra("from", "landingPage");
				popUpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// While this flag is set, later messages skip the in-app path and are posted as
				// notifications.
				AppState.getInstance().setNotificationAlreadyPresent(true);
				startActivity(popUpIntent);
			}else if(richNotiObject != null && FirebaseMsgingService.tabName == null){
				Intent popUpIntent = new Intent(this,TransparentFrameActivity.class);
				// showNotification clears this same flag on the notification path.
				AppState.getInstance().setRichSignedInState(true);
				popUpIntent.putExtra("rich_notification_object", richNotiObject);
				popUpIntent.putExtra("action","alert");
				popUpIntent.putExtra("category",richNotiObject.getCategory());
				popUpIntent.putExtra("msg", richNotiObject.getTitle());
				popUpIntent.putExtra("from", "landingPage");
				popUpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AppState.getInstance().setNotificationAlreadyPresent(true);
				startActivity(popUpIntent);
			}
        } else {
			// In the background, an appt video message is only logged while the user is in the
			// meeting; every other message is saved as the pending payload and posted.
			if("appt".equalsIgnoreCase(tabName) && ServiceUrls.enableAnalytics && AppState.getInstance().isUserAlreadyJoinedVVMeeting()){
				Logger.info("User is in background and in video visit screen.");
			} else {
				AppState.getInstance().setNotificationPayload(message.getData());
				showNotification(this,msg);
			}
		}

		// Rich messages leave tabName null, so they are never tracked here.
		if(FirebaseMsgingService.tabName != null) {
			AppUtils.gaTrackingForPushNotification(FirebaseMsgingService.tabName, getApplicationContext(), false);
		}

	}
	/**
	 * Builds the broadcast behind the rich button from the first tip article action. A non-empty
	 * tab object sends tab php if it has a php key and appt otherwise. A hyperlink type sends its
	 * value, and a phone type sends the number found under phoneNumbers, then phone, then phone.
	 * Any other type sends no extra.
	 */
	public static PendingIntent createCancelIntent(Context context) {
		String type = richNotiObject.getTipArticleAction().get(0).getType();
		JSONObject tab = richNotiObject.getTipArticleAction().get(0).getTabItemObject();
		Intent cancelIntent = new Intent(context, NotificationCancelReceiver.class);
		if(tab != null && tab.length() > 0){
			if(richNotiObject.getTipArticleAction().get(0).getTabItemObject().has("php")) {
				cancelIntent.putExtra("tab", "php");
			}else{
				cancelIntent.putExtra("tab", "appt");
			}
		}else if(type != null && "hyperlink".equalsIgnoreCase(type)){
			cancelIntent.putExtra("hyperlink",richNotiObject.getTipArticleAction().get(0).getValue().toString() );
		}else if(type != null && "phone".equalsIgnoreCase(type)){
			Object phone = richNotiObject.getTipArticleAction().get(0).getValues();
				try {
					// Text that is not a JSON object throws JSONException; that case is only
					// logged, and the intent goes out without a phone extra.
					cancelIntent.putExtra("phone", new JSONObject(phone.toString()).optJSONObject("phoneNumbers").optJSONObject("phone").optString("phone"));
				} catch (JSONException e) {
					Logger.exception(e.getMessage());

				}

		}
		// Request code 0 with FLAG_UPDATE_CURRENT makes each call overwrite the extras of the
		// single pending broadcast.
		FirebaseMsgingService.cancelIntent = PendingIntent.getBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		return FirebaseMsgingService.cancelIntent;
	}
}
