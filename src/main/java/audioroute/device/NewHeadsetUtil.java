/*
 * Singleton broadcast receiver that turns wired-headset plug broadcasts and Bluetooth connection
 * and audio broadcasts into callbacks for registered listeners. initialize stores the context and
 * handlers, then registers for the wired plug action. It also registers for the headset actions
 * when the headset profile is enabled, for hearing aid connections on API 29+ and for LE Audio
 * connections on API 31+. onReceive sorts each action into one of three handlers. A wired plug
 * updates wiredConnected and calls WiredHeadsetListener. A connection change is mapped to profile
 * code 1000, 1001 or 1002 and passed to BluetoothProfileHandler. An audio change becomes code 200
 * or 201 for BluetoothConnectionCallback. release unregisters the receiver, and destroy also drops
 * the singleton.
 */
package audioroute.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import audioroute.device.bluetooth.BluetoothProfileHandler;
import audioroute.device.bluetooth.BluetoothConnectionCallback;

import us.zoom.core.helper.Logger2;

/**
 * 监听有线耳机插拔以及蓝牙耳机、助听器、LE Audio 的连接和音频状态广播，
 * 并转发给上层注册的回调。
 */
public class NewHeadsetUtil extends BroadcastReceiver {

    private static final String TAG = "NewHeadsetUtil";

    /**
     * Static holder for the singleton, which keeps a Context until release clears it.
     */
    @SuppressLint("StaticFieldLeak")
    public static NewHeadsetUtil instance;
    public Context context;
    public AudioManager audioManager;

    public WiredHeadsetListener wiredListener = null;
    /**
     * Guards initialize against registering twice; release does not reset it, so only a new
     * instance from getInstance after destroy can register again.
     */
    public boolean initialized = false;

    // 为 false 时不上报蓝牙音频已连接状态
    public boolean audioStateReporting = true;

    /**
     * Gets audio codes 200 (connected) and 201 (disconnected) with the device address from
     * handleBluetoothAudioState.
     */
    public
    BluetoothConnectionCallback bluetoothConnectionCallback = null;
    /**
     * Gets connect and disconnect events with a profile code, and names that code for the log line
     * in handleBluetoothConnection.
     */
    public
    BluetoothProfileHandler profileHandler = null;

    // whether headset connected.
    public boolean wiredConnected = false;

    /**
     * When false, initialize does not register the headset connection and audio actions, so no
     * broadcast reaches the headset paths of the handlers.
     */
    public boolean headsetProfileEnabled = true;

    public interface WiredHeadsetListener {
        void onWiredHeadsetChanged(boolean isConnected);
    }

    private NewHeadsetUtil() {
    }

    /**
     * Lazy creation under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized NewHeadsetUtil getInstance() {
        if (instance == null) {
            instance = new NewHeadsetUtil();
        }
        return instance;
    }

    /**
     * Unregisters before dropping the reference, so the next getInstance returns a fresh,
     * uninitialized receiver.
     */
    public void destroy() {
        release();
        instance = null;
    }

    public boolean isWiredConnected() {
        return wiredConnected;
    }

    public void setWiredListener(WiredHeadsetListener wiredListener) {
        this.wiredListener = wiredListener;
    }

    /**
     * A second call returns at once and ignores its new arguments, even if they differ from the
     * first call's.
     */
    public void initialize(final Context context, BluetoothProfileHandler profileHandler,
                                     BluetoothConnectionCallback bluetoothConnectionCallback,
                                     boolean headsetProfileEnabled) {
        if (initialized) {
            return;
        }
        this.headsetProfileEnabled = headsetProfileEnabled;
        this.bluetoothConnectionCallback = bluetoothConnectionCallback;
        this.profileHandler = profileHandler;
        this.context = context;
        // Monitor the broadcast about headphone/bluetooth.
        IntentFilter intentFilter = new IntentFilter();
        // add headset/bluetooth plug listener
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        if (this.headsetProfileEnabled) {
            intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        }

        // hearing aid
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intentFilter.addAction("android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED");
        }

        // lea
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFilter.addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
        }
        // A failure here is only logged; initialized is still set below, and audioManager stays
        // null if the failure came before it was assigned.
        try {
            context.registerReceiver(this, intentFilter);
            audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception e) {
            Logger2.error(TAG, e, "initialize NewHeadsetUtil failure");
        }
        initialized = true;
    }

    // is wired headset plug action
    public boolean isHeadsetPlugAction(String action) {
        if (action == null) {
            return false;
        }
        return action.equals(Intent.ACTION_HEADSET_PLUG);
    }

    public final boolean isAudioStateAction(String action) {
        if (action == null) {
            return false;
        }
        return action.equals(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
    }

    /**
     * Uses the same API-level gates as initialize, so an action is only recognised on devices
     * where it was registered.
     */
    public final boolean isConnectionStateAction(String action) {
        if (action == null) {
            return false;
        }

        boolean isTarget = action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isTarget = isTarget || action.equals("android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isTarget = isTarget || action.equals("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
        }

        return isTarget;
    }

    /**
     * The null check plus clearing context afterwards means a second release skips
     * unregisterReceiver; the callback and profile handler are not cleared.
     */
    public void release() {
        if (context != null) {
            context.unregisterReceiver(this);
        }
        wiredListener = null;
        context = null;
    }

    public final void handleWiredHeadset(Intent intent) {
        // Only state 1 counts as plugged; 0 or a missing extra (default -1) set wiredConnected to
        // false, and the listener is notified each time, even if the value did not change.
        int state = intent.getIntExtra("state", -1);
        wiredConnected = (state == 1);
        Logger2.log(TAG, "WiredHeadset device: change connection state to: %b", wiredConnected);
        if(wiredListener!= null){
            wiredListener.onWiredHeadsetChanged(wiredConnected);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The audio check runs first; the three action groups do not overlap, so each intent
        // reaches at most one handler.
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        if (isAudioStateAction(action)) {
            handleBluetoothAudioState(intent);
        } else if (isConnectionStateAction(action)) {
            handleBluetoothConnection(intent);
        } else if (isHeadsetPlugAction(action)) {
            handleWiredHeadset(intent);
        }
    }

    /**
     * 处理蓝牙 profile 连接状态变化。
     */
    public final void handleBluetoothConnection(Intent intent) {
        // A missing state extra defaults to disconnected, which the code below reports as a
        // disconnect.
        int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (null == device) {
            return;
        }
        // get the Profile connection changed. (1000-headset; 1001-hearingAid; 1002-leAudio)
        int myConnectionState = -1;
        // Profile code is chosen from the action, e.g. the hearing aid action gives 1001. The same
        // code goes to getProfileName and to the connect or disconnect call.
        if ("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED".equals(intent.getAction())) {
            myConnectionState = 1002;
        } else if ("android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED".equals(intent.getAction())) {
            myConnectionState = 1001;
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            myConnectionState = 1000;
        } else {
            // other profiles are ignored
            return;
        }
        if(profileHandler != null) {
            Logger2.log(TAG, "device:" + profileHandler.getProfileName(myConnectionState) + ", address: " + device.getAddress() +
                    " change connection state to " + state);
        }
        // STATE_CONNECTING gets no callback, and DISCONNECTING is reported like DISCONNECTED, so
        // the handler may hear of one disconnect twice.
        if (state == BluetoothProfile.STATE_CONNECTED) {
            if(profileHandler != null) {
                profileHandler.onDeviceConnected(device, myConnectionState);
            }
        } else if (state == BluetoothProfile.STATE_DISCONNECTED
                || state == BluetoothProfile.STATE_DISCONNECTING) {

            if(profileHandler != null) {
                profileHandler.onDeviceDisconnected(device, myConnectionState);
            }
        }
    }

    /*
     * 处理蓝牙耳机音频状态变化
     */
    public final void handleBluetoothAudioState(Intent intent) {
        // A missing state extra defaults to STATE_AUDIO_DISCONNECTED, so such an intent produces
        // code 201.
        int state = intent.getIntExtra(
                BluetoothProfile.EXTRA_STATE,
                BluetoothHeadset.STATE_AUDIO_DISCONNECTED);

        BluetoothDevice device = intent
                .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (null == device) {
            return;
        }

        Logger2.log(TAG, "BtDevice address:" + device.getAddress() + " change Audio state to " + state);

        // Connected reports 200 only while audioStateReporting is true, while disconnected reports
        // 201 regardless of it. Connecting and any unknown state produce nothing.
        switch (state) {
            case BluetoothHeadset.STATE_AUDIO_CONNECTED:
                if (!audioStateReporting) {
                    return;
                }
                if (this.bluetoothConnectionCallback != null) {
                    this.bluetoothConnectionCallback.onAudioStateChanged(
                            200, device.getAddress());
                }
                break;
            case BluetoothHeadset.STATE_AUDIO_CONNECTING:
                break;
            case BluetoothHeadset.STATE_AUDIO_DISCONNECTED:
                if (this.bluetoothConnectionCallback != null) {
                    this.bluetoothConnectionCallback.onAudioStateChanged(
                            201, device.getAddress());
                }
                break;
        }
    }
}
