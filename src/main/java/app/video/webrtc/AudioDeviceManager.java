/*
 * Calls to start save the audio mode and speakerphone state, switch to communication mode and
 * register a receiver for headset-plug and Bluetooth headset connection changes. Each broadcast,
 * and each direct call, runs updateAudioDeviceState, which rebuilds the device set, routes audio
 * to the new choice and notifies the listener when anything changed. Calls to stop undo all of
 * this, restoring what start saved.
 */
package app.video.webrtc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.util.HashSet;
import java.util.Set;

import app.common.util2.DebugLog;

/**
 * Chooses where the call's audio plays (speakerphone, wired headset, earpiece or Bluetooth headset)
 * and tells the listener whenever the choice or the set of devices changes.
 */
public class AudioDeviceManager {

    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

    public interface AudioDeviceListener {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final Context context;
    private final AudioManager audioManager;
    private AudioDeviceListener listener;
    /**
     * NONE outside a session. start resets it, so the first update always differs and notifies the
     * listener, since a real choice is never NONE.
     */
    private AudioDevice selectedAudioDevice = AudioDevice.NONE;
    private Set<AudioDevice> audioDevices = new HashSet<>();
    private boolean hasWiredHeadset;
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedIsSpeakerPhoneOn;
    private boolean running;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // The plug broadcast's "state" extra is 1 when a headset is plugged in and 0 when
                // it is out; a missing extra counts as out.
                hasWiredHeadset = intent.getIntExtra("state", 0) == 1;
            }
            updateAudioDeviceState();
        }
    };

    private AudioDeviceManager(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AudioDeviceManager create(Context context) {
        return new AudioDeviceManager(context);
    }

    public void start(AudioDeviceListener audioDeviceListener) {
        // The running flag keeps start and stop in pairs, so the receiver is never registered
        // twice or unregistered while it isn't registered, which Android rejects with an
        // exception.
        if (running) {
            return;
        }
        running = true;
        listener = audioDeviceListener;
        selectedAudioDevice = AudioDevice.NONE;
        savedAudioMode = audioManager.getMode();
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        hasWiredHeadset = audioManager.isWiredHeadsetOn();
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        context.registerReceiver(receiver, filter);
        updateAudioDeviceState();
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        context.unregisterReceiver(receiver);
        // SCO was started only when Bluetooth was chosen, so only then is it turned off.
        if (selectedAudioDevice == AudioDevice.BLUETOOTH) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
        audioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        audioManager.setMode(savedAudioMode);
        listener = null;
    }

    public AudioDevice getSelectedAudioDevice() {
        return selectedAudioDevice;
    }

    public Set<AudioDevice> getAudioDevices() {
        // Returns a copy, so callers can't change the set that the next update compares against.
        return new HashSet<>(audioDevices);
    }

    private boolean hasBluetoothHeadset() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled()
                && adapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
    }

    /**
     * Bluetooth comes first, then a wired headset, then the speakerphone. The earpiece counts as
     * available only without a wired headset.
     */
    public void updateAudioDeviceState() {
        Set<AudioDevice> newDevices = new HashSet<>();
        boolean bluetooth = hasBluetoothHeadset();
        if (bluetooth) {
            newDevices.add(AudioDevice.BLUETOOTH);
        }
        if (hasWiredHeadset) {
            newDevices.add(AudioDevice.WIRED_HEADSET);
        } else {
            newDevices.add(AudioDevice.SPEAKER_PHONE);
            newDevices.add(AudioDevice.EARPIECE);
        }
        AudioDevice newSelected;
        if (bluetooth) {
            newSelected = AudioDevice.BLUETOOTH;
        } else if (hasWiredHeadset) {
            newSelected = AudioDevice.WIRED_HEADSET;
        } else {
            newSelected = AudioDevice.SPEAKER_PHONE;
        }
        // Worked out before audioDevices is replaced. For example, a Bluetooth headset connecting
        // while no wired one is in gives {BLUETOOTH, SPEAKER_PHONE, EARPIECE} and a new choice, so
        // changed is true.
        boolean changed = !newDevices.equals(audioDevices) || newSelected != selectedAudioDevice;
        audioDevices = newDevices;
        if (newSelected != selectedAudioDevice) {
            // The old route is taken down before the new one goes up, so SCO isn't left running
            // after Bluetooth is dropped.
            if (selectedAudioDevice == AudioDevice.BLUETOOTH) {
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
            }
            selectedAudioDevice = newSelected;
            audioManager.setSpeakerphoneOn(newSelected == AudioDevice.SPEAKER_PHONE);
            if (newSelected == AudioDevice.BLUETOOTH) {
                audioManager.startBluetoothSco();
                audioManager.setBluetoothScoOn(true);
            }
            DebugLog.info("Audio device selected: " + newSelected);
        }
        // After stop the listener is null, so an update run then changes the route without
        // notifying anyone.
        if (changed && listener != null) {
            listener.onAudioDeviceChanged(selectedAudioDevice, getAudioDevices());
        }
    }
}
