/*
 * Runs one countdown at a time and broadcasts the remaining whole seconds about every half second
 * to receivers of the service's receiver action. A start command reads the duration in
 * milliseconds from an extra and restarts the countdown. The value from the last tick stays in
 * remainingSeconds, so that when the task is removed it can be saved together with the current
 * time.
 */
package org.kp.kpsecurity.fingerprint.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import app.base.util.CountDownPersistence;
import app.base.util.LogUtil;

public class CountDownTimerService extends Service {
	public int remainingSeconds;
	public Intent broadcastIntent;
	public CountDownTimer timer;

	@Override
	public int onStartCommand(Intent intent, final int flags, final int startId) {
		try {
			// When the extra is missing, the duration defaults to 1 ms.
			long countDownTime = intent.getLongExtra("org.kp.kpsecurity.fingerprint.service.CountDownTimerService.ACTION_START",1);
			countDownTimer(countDownTime);
		} catch (Exception e) {
			LogUtil.i(this.getClass().getSimpleName(), "Unable to start CountDownTimerService" + LogUtil.getStackTraceString(e));
		}
		// The system does not restart the service after killing it; onTaskRemoved saves the state
		// instead.
		return START_NOT_STICKY;
	}

	/**
	 *
	 * @param millis countdown duration in milliseconds
	 */

	public void countDownTimer(long millis){
		// Cancelling first keeps a second start command from leaving two timers broadcasting over
		// each other.
		if (timer != null) {
			timer.cancel();
		}
		timer = new CountDownTimer(millis, 500) {
			public void onTick(long millisUntilFinished) {
				// Integer division truncates: 2999 ms left gives 2, so the value reaches 0 during
				// the last second.
				remainingSeconds = (int) (millisUntilFinished / 1000);
				broadcastCountDown(remainingSeconds);
			}

			public void onFinish() {
				// Repeats the value from the last tick, because remainingSeconds is not changed
				// here.
				broadcastCountDown(remainingSeconds);
			}
		}.start();
	}

	/**
	 * This method is used to send countdown timer to the receiver.
	 * @param timer countdown timer.
	 */
	public final void broadcastCountDown(int timer) {
		try{
			broadcastIntent = new Intent("org.kp.kpsecurity.fingerprint.service.receiver");
			broadcastIntent.putExtra("org.kp.kpsecurity.fingerprint.service.CountDownTimerService.COUNT_DOWN_TIMER", timer);
			sendBroadcast(broadcastIntent);
		} catch (Exception e) {
			LogUtil.i(this.getClass().getSimpleName(), "Exception in broadcast reciever" + LogUtil.getStackTraceString(e));
		}
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		stopSelf();
		timer.cancel();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		this.stopSelf();
		// Stores the removal time together with the seconds left at the last tick.
		CountDownPersistence.saveCountDownServiceInfo(System.currentTimeMillis(), remainingSeconds, this.getApplicationContext());
		timer.cancel();
	}
}
