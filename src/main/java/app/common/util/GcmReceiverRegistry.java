/*
 * Holds one shared receiver that logs the "message" extra of each intent it gets, and
 * registerGCMReceiver attaches it through LocalBroadcastManager for one fixed action, so only
 * in-process broadcasts reach it.
 */
package app.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class GcmReceiverRegistry {

    public static GcmReceiverRegistry instance = new GcmReceiverRegistry();

    public static GcmReceiverRegistry getInstance() {
        return instance;
    }

    public final BroadcastReceiver gcmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info(intent.getExtras().getString("message") + "\n");
        }
    };

    public void registerGCMReceiver(Context context) {
        // Each call registers the same receiver object, and nothing here unregisters it.
        LocalBroadcastManager.getInstance(context).registerReceiver(
                gcmReceiver,
                new IntentFilter("com.google.android.gcm.demo.app.NOTIFICATION"));
    }
}
