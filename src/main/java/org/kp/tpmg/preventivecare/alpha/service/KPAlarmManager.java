/*
 * Alarm receiver that holds a partial wake lock while it asks SessionAliveService to start; any
 * exception is logged so that the lock is still released afterwards.
 */
package org.kp.tpmg.preventivecare.alpha.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import app.common.util.Logger;

/**
 * Receiver for local alarms that keeps the session alive
 */
public class KPAlarmManager extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Acquire the lock
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
        // Acquired without a timeout and held only for the duration of the start call below.
        wakeLock.acquire();

        try {
            SessionAliveService.startSessionAliveService(context);
        } catch (Exception e) {
            Logger.exception("Error in calling keep alive : " + e.getMessage());
        }

        wakeLock.release();
    }
}
