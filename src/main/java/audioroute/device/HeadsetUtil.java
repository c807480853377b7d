package audioroute.device;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import us.zoom.core.helper.AppContextHelper;

/**
 * Tells whether a headset is connected now, read from the audio manager's output devices: a wired
 * headset or headphones (USB ones too), or a Bluetooth headset (SCO or A2DP). Players use it to
 * leave the audio route alone while one is on.
 */
public class HeadsetUtil {

    private static final HeadsetUtil INSTANCE = new HeadsetUtil();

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
