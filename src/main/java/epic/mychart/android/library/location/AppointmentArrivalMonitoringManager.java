/*
 * Arms and tears down arrival monitoring for appointments and receives its own alarm broadcasts.
 * Appointments live in AppointmentArrivalStore: in the ALARM_MANAGER phase an exact wake-up alarm
 * is set for the trigger time, and in the ARRIVAL_WINDOW phase AppointmentArrivalService is
 * started at once. When an alarm fires, onReceive either starts that service for the carried
 * encrypted appointment or, for a snooze alarm, hands it to
 * AppointmentLocationManager.resumeMonitoring. Removing an appointment deletes it from the store,
 * cancels its alarm and broadcasts a local stop message, and the bulk and stop paths also cancel
 * the single shared snooze alarm. Only appointments in those two phases count as current or
 * active.
 */
package epic.mychart.android.library.location;

import android.app.AlarmManager;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.session.SessionManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.general.AccessResult;
import epic.mychart.android.library.location.models.AppointmentArrivalEventTracker;
import epic.mychart.android.library.location.models.MonitoredForArrivalAppointment;
import epic.mychart.android.library.location.services.AppointmentArrivalService;
import epic.mychart.android.library.utilities.LocationUtil;
import epic.mychart.android.library.utilities.NotificationHelper;
import epic.mychart.android.library.utilities.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class AppointmentArrivalMonitoringManager extends BroadcastReceiver {
    /**
     * The running service is told to stop through a local broadcast keyed by the encrypted
     * appointment.
     */
    private static void broadcastStopMonitoring(Context context, MonitoredForArrivalAppointment monitoredForArrivalAppointment) {
        Intent intent = new Intent("epic.mychart.android.library.broadcast.AppointmentArrivalService#ACTION_APPOINTMENT_ARRIVAL_STOP_MONITORING_APPOINTMENT");
        intent.putExtra("AppointmentLocationManager#EXTRA_APPOINTMENT_ARRIVAL_ENCRYPTED_APPOINTMENT", monitoredForArrivalAppointment.getEncryptedAppointment());
        BroadcastManager.sendLocalBroadcast(context, intent);
    }

    /**
     * Rebuilding the PendingIntent with the same request code and target matches the alarm set by
     * scheduleAlarm, since intent matching ignores extras.
     */
    private static void cancelAlarm(Context context, MonitoredForArrivalAppointment monitoredForArrivalAppointment) {
        ((AlarmManager) context.getSystemService("alarm")).cancel(createArrivalIntent(context, monitoredForArrivalAppointment));
    }

    /**
     * The snooze alarm uses a fixed request code, so passing no appointment still matches
     * whichever snooze is pending; at most one snooze exists at a time.
     */
    public static void cancelSnooze(Context context) {
        ((AlarmManager) context.getSystemService("alarm")).cancel(createSnoozeIntent(context, null));
    }

    public static void startMonitoring(Context context, MonitoredForArrivalAppointment monitoredForArrivalAppointment) {
        MonitoredForArrivalAppointment.MonitoringPhase phase = monitoredForArrivalAppointment.getMonitoringPhase();
        // The appointment is stored before any alarm or service starts, and phases other than the
        // two below are stored and tracked but not armed.
        AppointmentArrivalStore.getInstance().updateAppointment(context, monitoredForArrivalAppointment);
        AppointmentArrivalEventTracker.Companion.trackEvent(context, AppointmentArrivalEventTracker.ArrivalEventType.VISIT_TRACKED, monitoredForArrivalAppointment.getCsn(), monitoredForArrivalAppointment.getOrganizationId(), monitoredForArrivalAppointment.getSelfArrivalMechanism());
        if (phase == MonitoredForArrivalAppointment.MonitoringPhase.ALARM_MANAGER) {
            scheduleAlarm(context, monitoredForArrivalAppointment);
        } else if (phase == MonitoredForArrivalAppointment.MonitoringPhase.ARRIVAL_WINDOW) {
            resumeArrival(context, monitoredForArrivalAppointment);
        }
    }

    private static PendingIntent createArrivalIntent(Context context, MonitoredForArrivalAppointment monitoredForArrivalAppointment) {
        Intent intent = new Intent(context, AppointmentArrivalMonitoringManager.class);
        intent.putExtra("AppointmentLocationManager#EXTRA_APPOINTMENT_ARRIVAL_ENCRYPTED_APPOINTMENT", monitoredForArrivalAppointment.getEncryptedAppointment());
        // The request code comes from the CSN: the cast applies before the modulo, so the long is
        // cut to its low 32 bits first, e.g. CSN "12345" gives 12345 and CSN "4294967301" gives 5.
        // A non-numeric CSN throws NumberFormatException, and FLAG_CANCEL_CURRENT replaces any
        // earlier pending intent for the same code.
        return PendingIntent.getBroadcast(context, (int) Long.parseLong(monitoredForArrivalAppointment.getCsn()) % Integer.MAX_VALUE, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static PendingIntent createSnoozeIntent(Context context, MonitoredForArrivalAppointment monitoredForArrivalAppointment) {
        Intent intent = new Intent(context, AppointmentArrivalMonitoringManager.class);
        if (monitoredForArrivalAppointment != null) {
            intent.putExtra("AppointmentLocationManager#EXTRA_APPOINTMENT_ARRIVAL_ENCRYPTED_APPOINTMENT", monitoredForArrivalAppointment.getEncryptedAppointment());
        }
        // This extra makes onReceive resume monitoring instead of starting the service directly.
        intent.putExtra("apptsnooze", true);
        return PendingIntent.getBroadcast(context, 766693, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static MonitoredForArrivalAppointment getCurrentAppointment(Context context) {
        String currentOrgId = getCurrentOrgId();
        // With no organisation in the session there is no current appointment.
        if (TextUtil.isEmpty(currentOrgId)) {
            return null;
        }
        return getMonitoredAppointment(context, currentOrgId, false);
    }

    public static String getCurrentOrgId() {
        // Each step of the session chain is null-checked; a non-empty identifier is reduced to its
        // base org id, while null or empty passes through as is.
        String id = (SessionManager.get().getContext() == null || SessionManager.get().getContext().getOrganization() == null) ? null : SessionManager.get().getContext().getOrganization().getIdentifier();
        return !TextUtil.isEmpty(id) ? StringUtils2.getBaseOrgId(id) : id;
    }

    public static MonitoredForArrivalAppointment getMonitoredAppointment(Context context, String str, boolean z) {
        MonitoredForArrivalAppointment appointment = AppointmentArrivalStore.getInstance().getAppointment(context, str, z);
        // Appointments in any phase other than ALARM_MANAGER or ARRIVAL_WINDOW are treated as not
        // monitored.
        if (appointment == null || (appointment.getMonitoringPhase() != MonitoredForArrivalAppointment.MonitoringPhase.ALARM_MANAGER && appointment.getMonitoringPhase() != MonitoredForArrivalAppointment.MonitoringPhase.ARRIVAL_WINDOW)) {
            return null;
        }
        return appointment;
    }

    public static void handleAccessResult(Context context, AccessResult accessResult) {
        // Acts only while arrival is still enabled, so a repeated permission failure does not
        // repeat the clean-up or the toast.
        if (accessResult == AccessResult.MISSING_APP_PERMISSION && LocationUtil.isArrivalEnabled()) {
            LocationUtil.setArrivalEnabled(false);
            removeAllAppointments(context);
            BroadcastManager.sendLocalBroadcast(context, "epic.mychart.android.library.broadcast.AppointmentLocationManager#ACTION_APPOINTMENT_ARRIVAL_SETTINGS_CHANGED");
            Toast.makeText(context, R.string.wp_appointment_arrival_disabled_notification_missing_permissions, Toast.LENGTH_LONG).show();
        }
    }

    private static void handleArrival(Context context, String orgId, String csn) {
        MonitoredForArrivalAppointment appointment = AppointmentArrivalStore.getInstance().getAppointment(context, orgId, false);
        // The single stored appointment is removed when the CSN is blank or matches it; a
        // different CSN or no stored appointment clears every scheduled one. For example, with
        // stored CSN "100", passing "100" or null removes it alone, while "200" removes all.
        if (appointment == null || !(StringUtils2.isNullOrWhiteSpace(csn) || appointment.getCsn().equals(csn))) {
            removeAllAppointments(context);
        } else {
            removeAppointment(context, appointment);
        }
    }

    public static List getActiveAppointments(Context context) {
        List<MonitoredForArrivalAppointment> allAppointments = AppointmentArrivalStore.getInstance().getAllAppointments(context);
        ArrayList arrayList = new ArrayList();
        for (MonitoredForArrivalAppointment monitoredForArrivalAppointment : allAppointments) {
            // Null entries and appointments outside the two monitored phases are left out.
            if (monitoredForArrivalAppointment != null && (monitoredForArrivalAppointment.getMonitoringPhase() == MonitoredForArrivalAppointment.MonitoringPhase.ALARM_MANAGER || monitoredForArrivalAppointment.getMonitoringPhase() == MonitoredForArrivalAppointment.MonitoringPhase.ARRIVAL_WINDOW)) {
                arrayList.add(monitoredForArrivalAppointment);
            }
        }
        return arrayList;
    }

    public static void removeAllAppointments(Context context) {
        // Walks the scheduled appointments from the store, skipping null entries.
        for (MonitoredForArrivalAppointment monitoredForArrivalAppointment : (List<MonitoredForArrivalAppointment>) AppointmentArrivalStore.getInstance().getScheduledAppointments(context)) {
            if (monitoredForArrivalAppointment != null) {
                removeAppointment(context, monitoredForArrivalAppointment);
            }
        }
        cancelSnooze(context);
    }

    public static void removeAppointment(Context context, MonitoredForArrivalAppointment monitoredForArrivalAppointment) {
        // Store first, then the alarm, then the broadcast that tells the service to stop.
        AppointmentArrivalStore.getInstance().removeAppointment(context, monitoredForArrivalAppointment);
        cancelAlarm(context, monitoredForArrivalAppointment);
        broadcastStopMonitoring(context, monitoredForArrivalAppointment);
    }

    public static void rescheduleAll(Context context) {
        // Re-stores and re-arms each scheduled appointment by its phase; other phases are left
        // untouched.
        for (MonitoredForArrivalAppointment monitoredForArrivalAppointment : (List<MonitoredForArrivalAppointment>) AppointmentArrivalStore.getInstance().getScheduledAppointments(context)) {
            MonitoredForArrivalAppointment.MonitoringPhase monitoringPhase = monitoredForArrivalAppointment.getMonitoringPhase();
            if (monitoringPhase == MonitoredForArrivalAppointment.MonitoringPhase.ALARM_MANAGER) {
                AppointmentArrivalStore.getInstance().updateAppointment(context, monitoredForArrivalAppointment);
                scheduleAlarm(context, monitoredForArrivalAppointment);
            } else if (monitoringPhase == MonitoredForArrivalAppointment.MonitoringPhase.ARRIVAL_WINDOW) {
                AppointmentArrivalStore.getInstance().updateAppointment(context, monitoredForArrivalAppointment);
                resumeArrival(context, monitoredForArrivalAppointment);
            }
        }
    }

    private static void resumeArrival(Context context, MonitoredForArrivalAppointment monitoredForArrivalAppointment) {
        String encryptedAppointment = monitoredForArrivalAppointment.getEncryptedAppointment();
        // Without an encrypted payload there is nothing to hand the service.
        if (TextUtil.isEmpty(encryptedAppointment)) {
            return;
        }
        startArrivalService(context, encryptedAppointment);
    }

    /**
     * Uses wall-clock time and wakes the device at the appointment's trigger time.
     */
    private static void scheduleAlarm(Context context, MonitoredForArrivalAppointment monitoredForArrivalAppointment) {
        ((AlarmManager) context.getSystemService("alarm")).setExact(AlarmManager.RTC_WAKEUP, monitoredForArrivalAppointment.getTriggerTime(), createArrivalIntent(context, monitoredForArrivalAppointment));
    }

    private static void startArrivalService(Context context, String encryptedAppointment) {
        if (TextUtil.isEmpty(encryptedAppointment)) {
            return;
        }
        // The expiration time is read from the encrypted payload; an already expired appointment
        // does not start the service.
        MonitoredForArrivalAppointment monitoredForArrivalAppointment = new MonitoredForArrivalAppointment(encryptedAppointment);
        if (monitoredForArrivalAppointment.getExpirationTime() < System.currentTimeMillis()) {
            return;
        }
        Intent intent = new Intent(context, AppointmentArrivalService.class);
        intent.putExtra("AppointmentLocationManager#EXTRA_APPOINTMENT_ARRIVAL_ENCRYPTED_APPOINTMENT", encryptedAppointment);
        // From Android 12 a background foreground-service start can throw
        // ForegroundServiceStartNotAllowedException, and that class exists only from that level,
        // so the catch sits inside the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                context.startForegroundService(intent);
                return;
            } catch (ForegroundServiceStartNotAllowedException e) {
                // The service cannot be started from the background, so tell the user instead
                NotificationHelper.show(context, NotificationHelper.getChannelId(context), context.getString(R.string.wp_appointment_arrival_service_error, MyChartManager.getApplicationName(context)), monitoredForArrivalAppointment.getNotificationId());
                return;
            }
        }
        // Earlier versions start the service without the catch.
        context.startForegroundService(intent);
    }

    public static void snoozeArrival(Context context, MonitoredForArrivalAppointment monitoredForArrivalAppointment) {
        if (monitoredForArrivalAppointment == null) {
            return;
        }
        // The snooze fires two minutes (120000 ms) from now and is skipped if the appointment
        // expires before then.
        long currentTimeMillis = System.currentTimeMillis() + 120000L;
        if (monitoredForArrivalAppointment.getExpirationTime() < currentTimeMillis) {
            return;
        }
        // The flag is set on the passed object only; this method does not write it back to the
        // store.
        monitoredForArrivalAppointment.setSnoozed(true);
        ((AlarmManager) context.getSystemService("alarm")).setExact(AlarmManager.RTC_WAKEUP, currentTimeMillis, createSnoozeIntent(context, monitoredForArrivalAppointment));
    }

    public static void stopCurrentMonitoring(Context context) {
        // A null CSN makes handleArrival remove the current org's stored appointment whatever its
        // CSN.
        stopMonitoring(context, (String) null);
    }

    public static void stopMonitoring(Context context, String csn) {
        String currentOrgId = getCurrentOrgId();
        // Without a current org id no appointment is removed, but any snooze is still cancelled.
        if (!TextUtil.isEmpty(currentOrgId)) {
            handleArrival(context, currentOrgId, csn);
        }
        cancelSnooze(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("AppointmentLocationManager#EXTRA_APPOINTMENT_ARRIVAL_ENCRYPTED_APPOINTMENT");
        // Broadcasts without an encrypted appointment are ignored, including a snooze intent built
        // with no appointment.
        if (TextUtil.isEmpty(stringExtra)) {
            return;
        }
        if (intent.getBooleanExtra("apptsnooze", false)) {
            AppointmentLocationManager.resumeMonitoring(context, new MonitoredForArrivalAppointment(stringExtra));
        } else {
            startArrivalService(context, stringExtra);
        }
    }
}
