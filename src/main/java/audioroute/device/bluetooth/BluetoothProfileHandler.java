package audioroute.device.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Hears Bluetooth devices connect and disconnect; the profile is NewHeadsetUtil's code for it
 * (1001, 1002).
 */
public interface BluetoothProfileHandler {

    String getProfileName(int profile);

    void onDeviceConnected(BluetoothDevice device, int profile);

    void onDeviceDisconnected(BluetoothDevice device, int profile);
}
