package epic.mychart.android.library.location.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.brivitra.patientengagement.bluetooth.BeaconRegion;
import com.brivitra.patientengagement.bluetooth.BeaconRegionListener;
import com.brivitra.patientengagement.bluetooth.BluetoothBeaconManager;
import com.brivitra.patientengagement.core.permissions.PermissionGroup;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastFilters;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import epic.mychart.android.library.R;
import epic.mychart.android.library.location.AppointmentArrivalMonitoringManager;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.CurrentLocationProvider;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.utilities.LocationUtil;
import epic.mychart.android.library.utilities.PermissionUtil;
import epic.mychart.android.library.utilities.NotificationHelper;
import epic.mychart.android.library.utilities.TextUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A service that is used when monitoring for appointments arrival
 */
public class AppointmentArrivalService extends Service implements BeaconRegionListener {
    private static final String TAG = AppointmentArrivalService.class.getName();
    private TimerTask arrivalTimerTask;
    private Timer expiryTimer;
    /**
     * This is the epoch-millisecond time the expiry timer is scheduled for. 0 means no timer has
     * been scheduled yet.
     */
    private long monitoredAppointmentTime;
    private Notification foregroundNotification;
    private String lastAppointmentName = "";
    private MonitoredForArrivalAppointment pendingAppointment;
    private GeofencingClient geofencingClient;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private final AtomicBoolean monitoring = new AtomicBoolean(false);

    @Override
    public void onCreate() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
            }
        };

        initialiseLocationRequest();
        BroadcastManager.registerLocalReceiver(this, actionReceiver, getFilter());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastManager.unregisterReceiver(this, actionReceiver);
        // Cancelling keeps a pending task from calling stopSelf or startForeground on a destroyed
        // service.
        if (arrivalTimerTask != null) {
            arrivalTimerTask.cancel();
            arrivalTimerTask = null;
        }
        // This undoes the listener added in registerBeaconListener.
        BluetoothBeaconManager.removeAllListeners();
        fusedLocationClient.removeLocationUpdates(locationCallback);
        if (expiryTimer != null) {
            expiryTimer.cancel();
            expiryTimer = null;
        }
        foregroundNotification = null;
        pendingAppointment = null;

        geofencingClient = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported. The service is only started.
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is never called.
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The flag is reset on every start. It is true only once this command has called
        // startForeground, and the no-action and timer paths read it to decide whether a
        // notification must still be posted before stopping.
        setMonitoring(false);

        // A START_STICKY restart delivers a null intent. Without the appointment extra there is
        // nothing to monitor.
        if (intent == null) {
            return handleNoActionStartCommand();
        }

        // Fetch the appointment information from the intent.
        String encryptedAppointment = intent.getStringExtra("AppointmentLocationManager#EXTRA_APPOINTMENT_ARRIVAL_ENCRYPTED_APPOINTMENT");
        MonitoredForArrivalAppointment appointment = null;
        if (!TextUtil.isNullOrEmpty(encryptedAppointment)) {
            appointment = new MonitoredForArrivalAppointment(encryptedAppointment);
        }

        if (appointment == null) {
            return handleNoActionStartCommand();
        }

        // Force the service to the foreground
        if (foregroundNotification == null) {
            // The notification is built once and reused. Its text and beacon flag come from the
            // first appointment that started the service.
            foregroundNotification = NotificationHelper.createArrivalMonitoringNotification(this, LocationUtil.shouldMonitorBeacon(appointment), appointment.getAppointmentName());
        }

        // The same notification id is used here, in handleNoActionStartCommand and in the timer
        // task, so each call replaces one notification instead of adding another.
        moveToForeground(18420, foregroundNotification);
        setMonitoring(true);

        // handleNoActionStartCommand uses this name when it must post a notification without an
        // appointment in hand.
        lastAppointmentName = appointment.getAppointmentName();

        boolean geofenceMonitoringNeeded = LocationUtil.shouldMonitorGeofence(appointment);
        boolean beaconMonitoringNeeded = LocationUtil.shouldMonitorBeacon(appointment);

        if (!(geofenceMonitoringNeeded || beaconMonitoringNeeded)) {
            return handleNoActionStartCommand();
        }

        if (geofenceMonitoringNeeded) {
            // An immediate arrival is handled only when the last known location is inside the
            // fence and arrival is confirmed. Otherwise the geofence is still registered.
            if (appointment.isWithinGeofence(CurrentLocationProvider.getInstance(this).getLastKnownLocation())) {
                // We're already inside the geofence of the appointment.
                if (appointment.isArrivalConfirmed()) {
                    AppointmentLocationManager.getInstance().handleArrival(this, appointment);
                    return handleNoActionStartCommand();
                }
            }

            // Register the fuse and geofencing clients to notify when the user is in the geofence of the monitored appointment
            registerGeofence(appointment);
        }

        long appointmentTime = appointment.getAppointmentTime();

        // Only reschedule the expiry timer for a later appointment time.
        if (appointmentTime > monitoredAppointmentTime) {
            if (arrivalTimerTask != null) {
                arrivalTimerTask.cancel();
            }

            if (expiryTimer != null) {
                expiryTimer.cancel();
            }
            expiryTimer = new Timer();
            arrivalTimerTask = createArrivalTimerTask(appointment.getAppointmentName());
            // appointmentTime is epoch milliseconds. A time already in the past makes the Timer
            // run the task at once.
            expiryTimer.schedule(arrivalTimerTask, new Date(appointmentTime));
            monitoredAppointmentTime = appointmentTime;
        }

        if (beaconMonitoringNeeded) {
            registerBeaconListener();
            // pendingAppointment is non-null only while startMonitoring runs.
            pendingAppointment = appointment;
            BeaconRegion beaconRegion = toBeaconRegion(appointment);
            try {
                BluetoothBeaconManager.startMonitoring(this, beaconRegion);
            } catch (Exception ex) {
            }
            pendingAppointment = null;
        }
        // If the process is killed, the system restarts the service with a null intent.
        return START_STICKY;
    }

    /**
     * Stops the service when there is nothing to monitor.
     *
     * @return The start mode for the service.
     */
    private int handleNoActionStartCommand() {

        // If we are not yet in the foreground, post the notification before stopping.
        if (monitoredAppointmentTime == 0) {
            // A service launched as a foreground service must call startForeground even when it
            // stops at once. So when this command has not reached moveToForeground, a notification
            // is posted first. When an expiry timer is already pending, the service keeps running
            // until that timer fires.
            if (monitoring.get()) {
                stopSelf();
            }
            else {
                try {
                    moveToForeground(18420, NotificationHelper.createArrivalMonitoringNotification(this, false, lastAppointmentName));
                } catch (Exception exception) {
                }
                stopSelf();
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * Creates an intent filter with actions: ACTION_APPOINTMENT_ARRIVAL_STOP_MONITORING_APPOINTMENT and ACTION_APPOINTMENT_ARRIVAL_GEOFENCE_TRIGGERED.
     * @return IntentFilter for specified broadcast actions.
     */
    private IntentFilter getFilter() {

        List<String> actions = new ArrayList<>();

        actions.add("epic.mychart.android.library.broadcast.AppointmentArrivalService#ACTION_APPOINTMENT_ARRIVAL_STOP_MONITORING_APPOINTMENT");
        actions.add("epic.mychart.android.library.broadcast.AppointmentArrivalService#ACTION_APPOINTMENT_ARRIVAL_GEOFENCE_TRIGGERED");

        return BroadcastFilters.intentFilterOf(actions);
    }

    /**
     * Makes this service the only listener for beacon region events.
     */
    private void registerBeaconListener() {
        // Clearing first keeps repeated start commands from registering this service more than
        // once.
        BluetoothBeaconManager.removeAllListeners();
        BluetoothBeaconManager.addListener(this);
    }

    /**
     * Registers a geofence for the appointment and requests location updates.
     *
     * @param appointment The underlying appointment info object.
     */
    private void registerGeofence(MonitoredForArrivalAppointment appointment) {
        if (geofencingClient == null) {
            geofencingClient = LocationServices.getGeofencingClient(this);
        }

        if (LocationUtil.isLocationAvailable(this)) {
            GeofencingRequest.Builder requestBuilder = new GeofencingRequest.Builder();

            Geofence geofence = appointment.getGeofence();
            requestBuilder.addGeofence(geofence);
            // With ENTER as an initial trigger, a device already inside the fence when it is added
            // gets an event right away rather than waiting for the next crossing.
            requestBuilder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL | GeofencingRequest.INITIAL_TRIGGER_ENTER);

            GeofencingRequest request = requestBuilder.build();

            // Every appointment's PendingIntent has the same action, package and request code 0,
            // so they share one PendingIntent. FLAG_UPDATE_CURRENT replaces its extra with the
            // latest appointment. Arrival is therefore resolved from the geofence request id, not
            // from this extra.
            geofencingClient.addGeofences(request, createGeofencePendingIntent(appointment));

            try {
                // Callbacks run on the looper of the calling thread. Without location permission
                // this throws SecurityException, and the geofence added above stays registered.
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            } catch (SecurityException exception) {
            }
        }

    }

    public void setMonitoring(boolean monitoring) {
        this.monitoring.set(monitoring);
    }

    private void moveToForeground(int notificationId, Notification notification) {
        // The three-argument startForeground and the location service type exist only from Android
        // 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and up gets the location foreground service type.
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        }
        else {
            startForeground(notificationId, notification);
        }
    }

    /**
     * Creates the {@link TimerTask} that handles the arrival timer.
     *
     * @param appointmentName The name of the appointment, used for the notification.
     * @return Expiry Timer.
     */
    private TimerTask createArrivalTimerTask(final String appointmentName) {
        return new TimerTask() {
            @Override
            public void run() {

                // Stop the service; if it is not yet in the foreground, post the notification first.
                if (monitoring.get()) {
                    stopSelf();
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                }
                else {
                    moveToForeground(18420, NotificationHelper.createArrivalMonitoringNotification(AppointmentArrivalService.this, false, appointmentName));
                    stopSelf();
                }
            }
        };
    }

    /**
     * Unregisters monitoring for a particular appointment. Note that this does not necessarily stop the service
     * as other appointments may also be being monitored.
     *
     * @param appointment The appointment to unregister from monitoring.
     */
    private void stopMonitoringAppointment(MonitoredForArrivalAppointment appointment) {
        if (LocationUtil.shouldMonitorBeacon(appointment)) {
            BeaconRegion beaconRegion = toBeaconRegion(appointment);
            try {
                BluetoothBeaconManager.stopMonitoring(this, beaconRegion);
            } catch (Exception ex) {
            }
        }
        if (LocationUtil.shouldMonitorGeofence(appointment)) {
            removeGeofence(appointment);
        }

        // The foreground state is dropped only for the appointment whose time drives the expiry
        // timer. stopForeground(true) also removes the notification but does not stop the service.
        if (appointment.getAppointmentTime() == this.monitoredAppointmentTime) {
            if (monitoring.get()) {
                stopForeground(true);
            }
        }
    }

    /**
     * Converts the appointment into a {@link BeaconRegion} using the encrypted appointment.
     * The encrypted appointment is the region's unique id, from which the appointment is re-created on entry.
     *
     * @param appointment The appointment we are monitoring for arrival
     * @return The beacon region for the appointment
     */
    private BeaconRegion toBeaconRegion(MonitoredForArrivalAppointment appointment) {
        // The encrypted appointment is the region id, so didEnterBLEBeaconRegion can rebuild the
        // appointment without a lookup.
        String uniqueId = appointment.getEncryptedAppointment();
        String beaconUniqueId = appointment.getBeaconUuid();
        // An empty or missing major/minor becomes null in the region. Non-numeric text throws
        // NumberFormatException, and the call from onStartCommand is outside its try.
        Integer major = TextUtil.isNullOrEmpty(appointment.getBeaconMajor()) ? null : Integer.parseInt(appointment.getBeaconMajor());
        Integer minor = TextUtil.isNullOrEmpty(appointment.getBeaconMinor()) ? null : Integer.parseInt(appointment.getBeaconMinor());
        return new BeaconRegion(uniqueId, beaconUniqueId, major, minor);
    }

    @Override
    public void didEnterBLEBeaconRegion(BeaconRegion region) {
        String uniqueId = region.getUniqueId();
        if (TextUtil.isNullOrEmpty(uniqueId)) {
            return;
        }

        MonitoredForArrivalAppointment appointment = new MonitoredForArrivalAppointment(uniqueId);
        AppointmentLocationManager.getInstance().handleArrival(this, appointment);
    }

    /**
     * Handles the intents coming in for ending monitoring of the appointment.
     *
     * @param context The context the broadcast was sent in.
     * @param intent The detailed intent information (including the appointment to stop)
     */
    private void handleStopMonitoringIntent(Context context, final Intent intent) {
        if (intent == null) {
            return;
        }

        // Fetch the appointment information from the intent.
        String encryptedAppointment = intent.getStringExtra("AppointmentLocationManager#EXTRA_APPOINTMENT_ARRIVAL_ENCRYPTED_APPOINTMENT");
        if (TextUtil.isNullOrEmpty(encryptedAppointment)) {
            return;
        }

        MonitoredForArrivalAppointment appointment = new MonitoredForArrivalAppointment(encryptedAppointment);
        stopMonitoringAppointment(appointment);
    }

    /**
     * Handles the geofence event (when a user is in the geofence).
     *
     * @param context The context in which the geofence event was observed.
     * @param intent The intent that represents the geofence.
     */
    private void handleGeofenceEvent(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // Fetch the geofence event.
        GeofencingEvent geofenceEvent = GeofencingEvent.fromIntent(intent);
        if (geofenceEvent.hasError()) {
            final String errorMessage = getGeofenceErrorMessage(this, geofenceEvent.getErrorCode());
            Log.e(TAG, errorMessage);
            return;
        }

        int transitionType = geofenceEvent.getGeofenceTransition();

        if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER || transitionType == GeofencingRequest.INITIAL_TRIGGER_DWELL) {

            // Fetch the geofence that was observed.
            List<Geofence> triggeredGeofence = geofenceEvent.getTriggeringGeofences();

            // Only the first triggering geofence of an event is handled.
            if (triggeredGeofence.size() > 0) {
                MonitoredForArrivalAppointment appointment = AppointmentArrivalMonitoringManager.findMonitoredAppointment(this, triggeredGeofence.get(0).getRequestId(), true);
                AppointmentLocationManager.getInstance().handleArrival(context, appointment);
            }
        }
    }

    /**
     * Gets an error message for the provided error code.
     *
     * @param context The context in which the error was received. Used for retrieving resources.
     * @param errorCode The error code.
     * @return An error message for the provided error code.
     */
    private static String getGeofenceErrorMessage(Context context, int errorCode) {
        Resources res = context.getResources();
        switch (errorCode) {
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                return res.getString(R.string.wp_geofence_not_available_error);
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                return res.getString(R.string.wp_geofence_too_many_fence_error);
            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return res.getString(R.string.wp_geofence_too_many_pendingintent_error);
            default:
                return res.getString(R.string.wp_geofence_generic_error);
        }
    }

    /**
     * Initializes the location request.
     */
    private void initialiseLocationRequest() {
        locationRequest = LocationRequest.create();
        // Intervals are in milliseconds: updates every 10 s, and never faster than every 5 s.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Creates a PendingIntent for the Geofence.
     *
     * @return Pending Intent for the Geofence.
     */
    private PendingIntent createGeofencePendingIntent(MonitoredForArrivalAppointment appointment) {

        Intent intent = new Intent("epic.mychart.android.library.broadcast.AppointmentArrivalService#ACTION_APPOINTMENT_ARRIVAL_GEOFENCE_TRIGGERED");
        // Limiting the intent to this package keeps the broadcast inside the app.
        intent.setPackage(getPackageName());

        intent.putExtra("AppointmentLocationManager#EXTRA_APPOINTMENT_ARRIVAL_ENCRYPTED_APPOINTMENT", appointment.getEncryptedAppointment());

        // Android 12 and up require an explicit mutability flag. The geofencing PendingIntent must
        // be mutable so the system can add the event data that GeofencingEvent.fromIntent reads.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getBroadcast(this, 0, intent, flag);
    }

    /**
     * Removes a geofence associated with the appointment.
     *
     * @param appointment The appointment to stop geofence monitoring for.
     */
    private void removeGeofence(MonitoredForArrivalAppointment appointment) {
        if (geofencingClient == null) {
            geofencingClient = LocationServices.getGeofencingClient(this);
        }

        // Without location permission, nothing is removed and the geofence stays registered.
        if (PermissionUtil.hasPermission(this, PermissionGroup.LOCATION)) {
            List<String> geofenceIdsToRemove = new ArrayList<>();
            geofenceIdsToRemove.add(appointment.getGeofenceId());
            geofencingClient.removeGeofences(geofenceIdsToRemove);
        }
    }

    /**
     * Handles the stop monitoring and geofence triggered broadcasts while the service is alive.
     */
    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = BroadcastFilters.unwrapAction(intent);
            switch (action) {
                case "epic.mychart.android.library.broadcast.AppointmentArrivalService#ACTION_APPOINTMENT_ARRIVAL_STOP_MONITORING_APPOINTMENT":
                    handleStopMonitoringIntent(context, intent);
                    break;
                case "epic.mychart.android.library.broadcast.AppointmentArrivalService#ACTION_APPOINTMENT_ARRIVAL_GEOFENCE_TRIGGERED":
                    handleGeofenceEvent(context, intent);
            }
        }
    };
}
