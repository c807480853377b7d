package audioroute.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.core.helper.AppContextHelper;

/**
 * Tells whether a headset is connected now, read from the audio manager's output devices: a wired
 * headset or headphones (USB ones too), or a Bluetooth headset (SCO or A2DP). Players use it to
 * leave the audio route alone while one is on. Its listeners hear when a headset comes or goes
 * and when the Bluetooth headset's voice link opens or closes.
 */
public class HeadsetUtil {

    public interface IHeadsetConnectionListener {
        void onBluetoothScoAudioStatus(boolean on);

        void onHeadsetStatusChanged(boolean wiredHeadsetConnected, boolean bluetoothHeadsetConnected);
    }

    private static final HeadsetUtil INSTANCE = new HeadsetUtil();

    private final List<IHeadsetConnectionListener> listeners = new CopyOnWriteArrayList<>();

    private final AudioDeviceCallback deviceCallback = new AudioDeviceCallback() {
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
            notifyHeadsetStatus();
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            notifyHeadsetStatus();
        }
    };

    private final BroadcastReceiver scoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean on = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR)
                    == AudioManager.SCO_AUDIO_STATE_CONNECTED;
            for (IHeadsetConnectionListener listener : listeners) {
                listener.onBluetoothScoAudioStatus(on);
            }
        }
    };

    private HeadsetUtil() {
    }

    public static HeadsetUtil getInstance() {
        return INSTANCE;
    }

    public boolean isWiredHeadsetOn() {
        return hasOutput(AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_USB_HEADSET);
    }

    public boolean isBluetoothHeadsetOn() {
        return hasOutput(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);
    }

    /** Opens the Bluetooth headset's voice link (SCO), so that audio goes to and comes from it. */
    public void startBluetoothSco() {
        AudioManager audioManager = audioManager();
        if (audioManager != null) audioManager.startBluetoothSco();
    }

    /** Closes the Bluetooth headset's voice link. */
    public void stopBluetoothSco() {
        AudioManager audioManager = audioManager();
        if (audioManager != null) audioManager.stopBluetoothSco();
    }

    /** The first listener starts watching the audio devices; the last one to go stops it. */
    public void addListener(IHeadsetConnectionListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        if (listeners.size() == 1) {
            Context context = AppContextHelper.getAppContext();
            AudioManager audioManager = audioManager();
            if (context == null || audioManager == null) return;
            audioManager.registerAudioDeviceCallback(deviceCallback, new Handler(Looper.getMainLooper()));
            context.registerReceiver(scoReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED),
                    Context.RECEIVER_NOT_EXPORTED);
        }
    }

    public void removeListener(IHeadsetConnectionListener listener) {
        if (!listeners.remove(listener) || !listeners.isEmpty()) return;
        Context context = AppContextHelper.getAppContext();
        AudioManager audioManager = audioManager();
        if (context == null || audioManager == null) return;
        audioManager.unregisterAudioDeviceCallback(deviceCallback);
        context.unregisterReceiver(scoReceiver);
    }

    private void notifyHeadsetStatus() {
        boolean wired = isWiredHeadsetOn();
        boolean bluetooth = isBluetoothHeadsetOn();
        for (IHeadsetConnectionListener listener : listeners) {
            listener.onHeadsetStatusChanged(wired, bluetooth);
        }
    }

    private static AudioManager audioManager() {
        Context context = AppContextHelper.getAppContext();
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private boolean hasOutput(int... types) {
        AudioManager audioManager = audioManager();
        if (audioManager == null) return false;
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            for (int type : types) {
                if (device.getType() == type) return true;
            }
        }
        return false;
    }
}
