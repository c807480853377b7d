/*
 * Sets up process-wide behaviour for the app: crash marking, tracking of the resumed activity, a
 * 15-minute inactivity timeout, and the keep-alive and API-manager alarms. Activities call
 * startTimerTask when they start and restartTimerTask on every user interaction. Both methods
 * replace the pending TimeoutTimerTask on the shared Timer and shift the lock times kept in
 * AppState. When the task fires, it records "timeOut" in preferences and, depending on session
 * state, visibility and the time-out-not-required flag, opens LoginActivity in "appLock" mode. The
 * two AlarmManager fields double as "already scheduled" markers for DataServiceFacade alarms, and
 * the keep-alive callbacks store the returned session value.
 */
package org.kp.tpmg.preventivecare.alpha;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import analytics.Analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.Timer;
import java.util.TimerTask;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.data.facade.SessionManager;
import app.data.facade.SessionManager2;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import sso.session.AppConfig;
import sso.session.callback.KeepAliveCallback;
import us.zoom.core.helper.AppContextHelper;

import org.kp.tpmg.preventivecare.alpha.view.LoginActivity;

public class KPApplication extends Application implements KeepAliveCallback{

	public PreferenceStore prefs;
	public boolean pendingFlag;
	/** Set once a signed-in screen has started in this process. */
	public boolean appRunningFlg;
	public Context context;
	public AlarmManager keepAliveAlarmManager;
	public AlarmManager apiManagerAlarmManager;

	// Marks the crash in preferences, then hands over to the previous default handler.
	public UncaughtExceptionHandler crashHandler = new UncaughtExceptionHandler() {

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {

            // This runs on whatever thread crashed, so it writes the flag itself.
            // KPBaseActivity.onCreate reads "appCrashed" on the next launch.
            prefs = PreferenceStore.getInstance(KPApplication.this
					.getApplicationContext(), "authcodePref");
			prefs.putBoolean("appCrashed", true, false);
            // Passing the exception on keeps the behaviour that was installed before this handler,
            // such as ending the process.
            defaultCrashHandler.uncaughtException(thread, ex);
        }
    };
    /**
     * Field initializers run before the constructor body, so this captures the handler that was in
     * place before crashHandler was installed.
     */
    public UncaughtExceptionHandler defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();

    public Context getContext() {
		return context;
	}


	public void setContext(Context context) {
		this.context = context;
	}


	public KPApplication(){
        // This relies on defaultCrashHandler already holding the earlier handler. Swapping the
        // order would make crashHandler delegate to itself.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

	public Timer timer;
	public TimerTask timerTask;


	/**
	 * Runs on the Timer's background thread once the scheduled delay ends, reading the context
	 * last given to startTimerTask.
	 */
	public class TimeoutTimerTask extends TimerTask {

		@Override
		public void run() {
			TimerTask currentTask = timerTask;
			// If timerTask was cleared before this ran, a fresh task is created and run at once.
			// That task finds itself as the current task and takes the else branch, so the
			// time-out is still recorded.
			if(currentTask==null) {
				timerTask=new TimeoutTimerTask();
				timerTask.run();
			}else{
				currentTask.cancel();
				timerTask=null;
				prefs = PreferenceStore.getInstance(context, "authcodePref");
				prefs.putBoolean("timeOut", true, true);
				// Two cases lead to the lock screen, and both need the app to be visible. With an
				// active session, a set time-out-not-required flag skips exactly one time-out and
				// clears the flag. With no active session, the lock screen opens only when that
				// flag is set, and the flag is cleared first.
				if(new SessionManager2().isSessionActive(context) && AppState.getInstance().isAppVisible()){
					if(AppState.getInstance().isTimeOutNotReqFlg()){
						AppState.getInstance().setTimeOutNotReqFlg(false);
					}else{
						startPasscodeAfterTimeout();
					}
					Logger.info("Time out Occured");
					Logger.info("Time out detected.");
				}else if(!new SessionManager2().isSessionActive(context) && AppState.getInstance().isAppVisible() && AppState.getInstance().isTimeOutNotReqFlg()){
					AppState.getInstance().setTimeOutNotReqFlg(false);
					startPasscodeAfterTimeout();
					Logger.info("Time out Occured");
					Logger.info("Time out detected.");
				}
			}
		}

	}

	@Override
	public void onCreate() {
		super.onCreate();
		timer = new Timer();
		AppContextHelper.setContext(this);
		// Initialize the app version in AppState
		Context context=this.getApplicationContext();
		AppState.getInstance().setAppVersion(Utils.getAppVersion(context));
		// Registration must happen here so foregroundActivity is kept current from the first
		// resumed screen onward.
		registerActivityLifecycleCallbacks(foregroundTracker);
	}

	/** The activity last resumed: the one in the foreground (or last there, while the app is away). */
	private Activity foregroundActivity;

	private final ActivityLifecycleCallbacks foregroundTracker = new ActivityLifecycleCallbacks() {
		@Override
		public void onActivityResumed(Activity activity) {
			foregroundActivity = activity;
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			// Only the tracked activity clears the field, so a background activity being destroyed
			// does not wipe the foreground reference.
			if (foregroundActivity == activity) {
				foregroundActivity = null;
			}
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}
	};

	public Activity getForegroundActivity() {
		return foregroundActivity;
	}

	/**
	 * Starts or stops the customer-journey analytics by the member's consent, which the sign-in
	 * screen stores as "initCJA".
	 */
	public void initCJA() {
		// If nothing is stored, the default false turns collection off.
		boolean consented = PreferenceStore.getInstance(this, "authcodePref").getBoolean("initCJA", false);
		FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(consented);
	}

	public final void startPasscodeAfterTimeout(){

		// Uses the context field set by startTimerTask, so a timer must have been started first.
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("timeOut", true);
		// reset cookie
		Utils.resetCookies();
		//Set flag
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Logger.info("xx:starting passcode after timeout");
		AppState.getInstance().setIgnoreStackOperation(true);
		// setFlags replaces the CLEAR_TOP value set above, so the intent carries NEW_TASK and
		// CLEAR_TASK only.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra("type", "appLock");
		startActivity(intent);

		AppState.getInstance().setShowTimeOutAlert(true);

	}

	/**
	 * Starts the given screen (the sign-in or splash screen after a sign-out or time-out) from the
	 * application. Starting from outside an activity needs a task of its own, so NEW_TASK is added
	 * to the flags the caller set.
	 */
	public void restartApp(Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Does nothing while the screen is off, so the running task keeps its original deadline.
	 * Example: a lock time was recorded at t=1000 and a touch comes at t=5000. The old lock time
	 * becomes 1000, the new one becomes 5000, and the time-out is due at 5000+900000.
	 */
	public void restartTimerTask(){

		PowerManager powerManager =(PowerManager) getSystemService(Context.POWER_SERVICE);
		boolean screenOn = Utils.isScreenOn(powerManager);
		if(screenOn){
			resetTimerTask();
			timerTask = new TimeoutTimerTask();
			// 900000 ms is 15 minutes of inactivity.
			timer.schedule(timerTask, 900000L); 

			// Long.MAX_VALUE means no lock time has been recorded yet.
			if (AppState.getInstance().getNewLockTime() ==  Long.MAX_VALUE) {
				AppState.getInstance().setOldLockTime(System.currentTimeMillis());
			}else{
				AppState.getInstance().setOldLockTime(AppState.getInstance().getNewLockTime());
			}

			AppState.getInstance().setNewLockTime(System.currentTimeMillis());

		}

	}

	/**
	 * Works like restartTimerTask but also stores timerContext. TimeoutTimerTask and
	 * startPasscodeAfterTimeout later use that context.
	 */
	public void startTimerTask(Context timerContext){

		PowerManager powerManager =(PowerManager) getSystemService(Context.POWER_SERVICE);
		boolean screenOn = Utils.isScreenOn(powerManager);
		if(screenOn){
			resetTimerTask();
			timerTask = new TimeoutTimerTask();
			context=timerContext;
			timer.schedule(timerTask, 900000L); 
			if (AppState.getInstance().getNewLockTime() ==  Long.MAX_VALUE) {
				AppState.getInstance().setOldLockTime(System.currentTimeMillis());
			}else{
				AppState.getInstance().setOldLockTime(AppState.getInstance().getNewLockTime());
			}

			AppState.getInstance().setNewLockTime(System.currentTimeMillis());
		}
	}

	/**
	 * Cancelling a task that has already run or was cancelled has no effect, so this can be called
	 * at any time.
	 */
	public void resetTimerTask(){
		if(timerTask!=null){
			timerTask.cancel();
		}
		timerTask=null;

	}

	@Override
	public void onTrimMemory(int level) {

		super.onTrimMemory(level);		
		// UI_HIDDEN arrives when every screen of the app has left view. It is used here as the
		// background signal that switches to offline mode.
		if (level == TRIM_MEMORY_UI_HIDDEN) {
			Logger.info("app went to background");
			ServiceUrls.enableOfflineMode = true;
		}
	}
	
	public void stopKeepAliveTimer() {
		// Falls back to the application when no activity has set the context yet.
		if (context == null) {
			context = this;
		}
		
		DataServiceFacade.getInstance(context).cancelAlarm(context);
		// Clearing the marker lets startKeepAliveTimer schedule the alarm again.
		keepAliveAlarmManager = null;
    }

	public void stopAPIManagerTimer() {

		if (context == null) {
			context = this;
		}

		DataServiceFacade.getInstance(context).cancelAlarmForAPIManager(context);
		apiManagerAlarmManager = null;
	}
	
	@Override
	public void onKeepAliveSuccess(String keepAliveString) {
		// The same keep-alive value becomes both the stored session id and the cookie used at run
		// time.
		SessionManager.getInstance().getServiceDelegateInstance(context).storeSessionId(context, keepAliveString);
        AppConfig.getInstance().setRunTimeCookieValue(keepAliveString);
		Logger.info(" Session Alive update to vordel success.");
	}
	
	@Override
    public void onKeepAliveError(int errorCode) {
		// Both comparisons are evaluated (non-short-circuit &). Codes 200 and 302 are not counted
		// as failures. For example, 401 is logged and 200 is not.
		if((errorCode!=200) & (errorCode!=302)){

			Analytics.getInstance().logEvent(context,"Vordel_Keep_Alive_Service_Failure","failure_info",String.valueOf(errorCode));
		}
		Logger.info(" Session Alive update to vordel server failed");

    }

	public void startKeepAliveTimer() {

		// A non-null manager means the alarm is already set, so repeated calls do not schedule it
		// twice. The context field must be non-null here.
		if(keepAliveAlarmManager == null) {

			keepAliveAlarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);

			DataServiceFacade.getInstance(context).setAlarm(context, keepAliveAlarmManager);
		}
	}

	public void startAPIManagerTimer(Context context) {

		if (apiManagerAlarmManager == null) {

			apiManagerAlarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);

			// The interval stays 0 when no expiry is stored. For example, "" gives 0, "1800" gives
			// 1800, and "abc" fails to parse and keeps 3600.
			int intervalTime = 0;

			String expiryTime = "";
			PreferenceStore prefs = PreferenceStore.getInstance(context, "authcodePref");
			expiryTime = prefs.getString("expiry_time", "");
			Logger.info("TESTTTTTTTTTTTTTTTTTTTTTTTTT : "+expiryTime);

			if (!Utils.isEmpty(expiryTime)) {
				
				// Default measure for intervalTime
				intervalTime = 3600;

				try {
					intervalTime = Integer.parseInt(prefs.getString("expiry_time", String.valueOf(3600)));
				} catch (NumberFormatException numberFormatException) {
				}

			}

			DataServiceFacade.getInstance(context).setAlarmForAPIManager(context, apiManagerAlarmManager, intervalTime);
		}
	}


}
