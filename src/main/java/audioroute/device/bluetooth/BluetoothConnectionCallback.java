package audioroute.device.bluetooth;

/**
 * Hears a headset's audio connect (state 200) and disconnect (201), with the device's address.
 */
public interface BluetoothConnectionCallback {

    void onAudioStateChanged(int state, String deviceAddress);
}
