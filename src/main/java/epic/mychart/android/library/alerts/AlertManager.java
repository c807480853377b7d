package epic.mychart.android.library.alerts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2016;
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.webservice.WebRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import epic.mychart.android.library.alerts.models.AlertModel;
import epic.mychart.android.library.alerts.models.GetAlertsResponse;
import epic.mychart.android.library.general.AppEnvironment;

/**
 * The signed-in user's alerts, one list a patient, as the organization's server last gave them.
 * Screens refresh them (after a change that may clear an alert), listen for the refreshed lists,
 * and show them; a blocking alert holds the home screen back until it is dealt with.
 */
public class AlertManager {

    /**
     * Told when a patient's alerts were refreshed or could not be; it may keep an alert from
     * being shown.
     */
    public interface AlertListener {
        void onAlertsUpdated(MyChartPatient patient, List alerts);

        void onAlertsFailed(MyChartPatient patient);

        boolean isAlertSuppressed(Object provider);
    }

    private static AlertManager instance;

    private final Map<String, List<AlertModel>> alertsByPatient = new HashMap<>();
    private final List<AlertListener> listeners = new CopyOnWriteArrayList<>();
    /** The web-only alerts already opened, so each opens once. */
    private final Set<String> openedWebOnlyAlerts = new HashSet<>();

    public static synchronized AlertManager getInstance() {
        if (instance == null) {
            instance = new AlertManager();
        }
        return instance;
    }

    public void addListener(AlertListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AlertListener listener) {
        listeners.remove(listener);
    }

    /** The current patient's alerts; empty before they are loaded. */
    public List getAlerts() {
        return getAlerts(AppEnvironment.getCurrentPatient());
    }

    /** The patient's alerts; empty before they are loaded. */
    public List<AlertModel> getAlerts(@Nullable MyChartPatient patient) {
        List<AlertModel> alerts = patient == null ? null : alertsByPatient.get(patient.accountId);
        return alerts == null ? new ArrayList<>() : new ArrayList<>(alerts);
    }

    public boolean hasBlockingAlert(Context context) {
        for (AlertModel alert : getAlerts(AppEnvironment.getCurrentPatient())) {
            if (alert.isBlocking()) {
                return true;
            }
        }
        return false;
    }

    /** Reloads the current patient's alerts. */
    public void refreshAlerts(Context context) {
        refreshAlerts(context, AppEnvironment.getCurrentPatient(), null);
    }

    /** Reloads the current patient's alerts; [listener] is told the outcome too. */
    public void refreshAlerts(Context context, AlertListener listener) {
        refreshAlerts(context, AppEnvironment.getCurrentPatient(), listener);
    }

    public void refreshAlerts(Context context, MyChartPatient patient) {
        refreshAlerts(context, patient, null);
    }

    /** Drops the patient's alerts and reloads them. */
    public void invalidateAlerts(Context context, MyChartPatient patient) {
        if (patient != null) {
            alertsByPatient.remove(patient.accountId);
        }
        refreshAlerts(context, patient, null);
    }

    private void refreshAlerts(Context context, @Nullable MyChartPatient patient, @Nullable AlertListener listener) {
        if (patient == null || AppEnvironment.getCurrentUser() == null) {
            return;
        }
        // A server without the alerts service has none to give.
        if (!AppEnvironment.isServiceAvailable(EpicServicesAvailable2016.ALERTS)) {
            onAlertsLoaded(patient, new ArrayList<>(), listener);
            return;
        }
        UserContext userContext = AppEnvironment.getCurrentUserContext();
        if (userContext == null) {
            onAlertsFailed(patient, listener);
            return;
        }
        WebRequest<GetAlertsResponse> call = WebServiceClient.createCall(userContext, "getAlerts", GetAlertsResponse.class);
        call.addParameter("PatientIndex", Integer.toString(patient.getPatientIndex()));
        call.setCompleteListener(response -> onAlertsLoaded(patient, response == null ? new ArrayList<>() : response.getAlerts(), listener));
        call.setErrorListener(error -> onAlertsFailed(patient, listener));
        call.run();
    }

    private void onAlertsFailed(MyChartPatient patient, @Nullable AlertListener listener) {
        for (AlertListener each : listenersWith(listener)) {
            each.onAlertsFailed(patient);
        }
    }

    private void onAlertsLoaded(MyChartPatient patient, List<AlertModel> alerts, @Nullable AlertListener listener) {
        for (AlertModel alert : alerts) {
            alert.setPatient(patient);
        }
        alertsByPatient.put(patient.accountId, alerts);
        for (AlertListener each : listenersWith(listener)) {
            each.onAlertsUpdated(patient, getAlerts(patient));
        }
    }

    private List<AlertListener> listenersWith(@Nullable AlertListener listener) {
        List<AlertListener> all = new ArrayList<>(listeners);
        if (listener != null && !all.contains(listener)) {
            all.add(listener);
        }
        return all;
    }

    /** Shows the alerts that no listener holds back, one message a line. */
    public void showAlerts(Context context, List alerts) {
        if (!getAlertText(alerts).isEmpty()) {
            createAlertsDialog(context, alerts).show();
        }
    }

    /** A plain dialog with the messages of the alerts that no listener holds back. */
    public AlertDialog createAlertsDialog(Context context, List alerts) {
        return new AlertDialog.Builder(context).setMessage(getAlertText(alerts)).setPositiveButton(android.R.string.ok, null).create();
    }

    private String getAlertText(List alerts) {
        StringBuilder text = new StringBuilder();
        for (Object alert : alerts) {
            if (!(alert instanceof AlertModel) || isSuppressed(alert) || StringUtils2.isNullOrWhiteSpace(((AlertModel) alert).getMessage())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(((AlertModel) alert).getMessage());
        }
        return text.toString();
    }

    /** Shows the patient's letters alerts. */
    public void showLettersAlerts(Context context, MyChartPatient patient) {
        List<AlertModel> letters = new ArrayList<>();
        for (AlertModel alert : getAlerts(patient)) {
            if (AlertModel.TYPE_LETTER.equalsIgnoreCase(alert.getType())) {
                letters.add(alert);
            }
        }
        showAlerts(context, letters);
    }

    /** Opens, once, the current patient's first web-only alert on the organization's web site. */
    public void handleWebOnlyAlertJump(Activity activity) {
        for (AlertModel alert : getAlerts(AppEnvironment.getCurrentPatient())) {
            String url = alert.getWebOnlyJumpUrl();
            if (StringUtils2.isNullOrWhiteSpace(url) || isSuppressed(alert) || !openedWebOnlyAlerts.add(url)) {
                continue;
            }
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                openedWebOnlyAlerts.remove(url);
            }
            return;
        }
    }

    private boolean isSuppressed(Object alert) {
        for (AlertListener listener : listeners) {
            if (listener.isAlertSuppressed(alert)) {
                return true;
            }
        }
        return false;
    }
}
