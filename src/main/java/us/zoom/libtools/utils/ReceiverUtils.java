package us.zoom.libtools.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Registers broadcast receivers with the export flag that Android 13 and later require.
 */
public class ReceiverUtils {

    private ReceiverUtils() {
    }

    /**
     * @param exported true when other apps (and the system's media buttons) may send to the receiver
     */
    public static void registerReceiver(@NonNull Context context, @Nullable BroadcastReceiver receiver,
                                        @NonNull IntentFilter filter, boolean exported) {
        if (receiver == null) {
            return;
        }
        ContextCompat.registerReceiver(context, receiver, filter,
                exported ? ContextCompat.RECEIVER_EXPORTED : ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Registers a receiver for the app's own processes that only senders holding
     * broadcastPermission reach; scheduler null runs onReceive on the main thread.
     */
    public static void registerReceiver(@NonNull Context context, @Nullable BroadcastReceiver receiver,
                                        @NonNull IntentFilter filter, @Nullable String broadcastPermission,
                                        @Nullable Handler scheduler) {
        if (receiver == null) {
            return;
        }
        ContextCompat.registerReceiver(context, receiver, filter, broadcastPermission, scheduler,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
