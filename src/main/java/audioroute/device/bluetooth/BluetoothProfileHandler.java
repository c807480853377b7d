package audioroute.device.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import us.zoom.core.helper.Logger2;
import us.zoom.libtools.ZmBaseApplication;

/**
 * Hears Bluetooth devices connect and disconnect; the profile is NewHeadsetUtil's code for it
 * (1000 headset, 1001 hearing aid, 1002 LE audio). The process has one, which can also look for
 * the headsets that are connected already.
 */
public class BluetoothProfileHandler {

    private static final String TAG = "BluetoothProfileHandler";

    private static BluetoothProfileHandler instance;

    public static synchronized BluetoothProfileHandler getInstance() {
        if (instance == null) {
            instance = new BluetoothProfileHandler();
        }
        return instance;
    }

    public String getProfileName(int profile) {
        switch (profile) {
            case 1000:
                return "headset";
            case 1001:
                return "hearingAid";
            case 1002:
                return "leAudio";
            default:
                return "unknown";
        }
    }

    public void onDeviceConnected(BluetoothDevice device, int profile) {
        Logger2.i(TAG, "connected: " + getProfileName(profile) + ", " + device.getAddress());
    }

    public void onDeviceDisconnected(BluetoothDevice device, int profile) {
        Logger2.i(TAG, "disconnected: " + getProfileName(profile) + ", " + device.getAddress());
    }

    /**
     * Reports each headset that is connected now, as its connection broadcast would (the caller
     * holds the Bluetooth connect permission).
     */
    @SuppressWarnings("MissingPermission")
    public void scanDevices() {
        final Context context = ZmBaseApplication.getAppContext();
        BluetoothManager manager = context == null ? null : context.getSystemService(BluetoothManager.class);
        final BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                for (BluetoothDevice device : proxy.getConnectedDevices()) {
                    onDeviceConnected(device, 1000);
                }
                adapter.closeProfileProxy(profile, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.HEADSET);
    }
}
