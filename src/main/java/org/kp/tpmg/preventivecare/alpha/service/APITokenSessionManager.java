/*
 * Receiver that, on any broadcast, holds a partial wake lock so the CPU stays awake while it asks
 * the token service to start refreshing the API access token, then releases the lock.
 */
package org.kp.tpmg.preventivecare.alpha.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import app.common.util.Logger;

import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService;

/**
 * Broadcast Receiver that starts the refresh of the API access token.
 */
public class APITokenSessionManager extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Acquire the lock
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MDO:APITokenSessionManager");
        // Acquired with no timeout, so the release below must be reached; catching every exception
        // from the start call makes sure it is.
        wakeLock.acquire();
        try {
            Logger.info("Referesh API Manager");
            TokenService.startRefreshAccessTokenService(context);
        } catch (Exception e) {
            Logger.exception("Error in calling keep alive : " + e.getMessage());
        }

        wakeLock.release();
    }

}
