/*
 * Asks the server whether the current proxy user may open an appointment's details page from
 * another organization, and shows the outcome. checkProxyAccess sends a web request with the
 * organization ID, CSN and encrypted IDs. The response then passes through a fixed order of
 * checks. When validation succeeds with access and an unexpired token, the supplied callable runs.
 * The user is then offered the returned jump URL in an external-link dialog, unless the URL is
 * blank. Any failed check shows an alert instead.
 */
package epic.mychart.android.library.telemedicine;

import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.AlertUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.brivitra.patientengagement.core.webservice.WebServiceErrorListener;

import epic.mychart.android.library.R;
import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customactivities.TitledWebViewActivity;
import epic.mychart.android.library.prelogin.WebServer;

import java.util.concurrent.Callable;

/**
 * A class that can check if a proxy user needs to verify their identity before viewing
 */
public class UnverifiedProxyAccessUrlManager {

    private final PatientContext patientContext;
    private final FragmentActivity activity;
    private final String organizationId;
    private final String csn;
    private final String encryptedEptId;
    private final String encryptedLvvId;
    /**
     * Set only by the appointment constructor; when it is null or blank, the external-link dialog
     * has no title.
     */
    private String organizationName;
    /**
     * Set only by the appointment constructor; it is run when validation passes.
     */
    private Callable successCallable;

    /**
     * Constructs the manager with the parameters of the verification request.
     */
    public UnverifiedProxyAccessUrlManager(PatientContext patientContext,
                                              FragmentActivity activity,
                                              String organizationId,
                                              String csn,
                                              String encryptedEptId,
                                              String encryptedLvvId) {
        this.patientContext = patientContext;
        this.activity = activity;
        this.organizationId = organizationId;
        this.csn = csn;
        this.encryptedEptId = encryptedEptId;
        this.encryptedLvvId = encryptedLvvId;
    }

    /**
     * Constructs the manager with the necessary properties to make the verification request and
     * callable that should only be run if access is valid.
     */
    public UnverifiedProxyAccessUrlManager(PatientContext patientContext,
                                           FragmentActivity activity,
                                           Appointment appointment,
                                           Callable callback) {
        // Requires the appointment to have an organization, since its ID and name are read
        // directly. No encrypted EPT ID is sent in this case.
        this(patientContext,
             activity,
             appointment.getOrganization().getOrganizationID(),
             appointment.getCsn(),
             null,
             appointment.getEncryptedLvvId());
        organizationName = appointment.getOrganization().getOrganizationName();
        successCallable = callback;
    }

    /**
     * Checks if the current proxy user has access to the XORG details webpage, and if it requires
     * additional verification.
     */
    public void checkProxyAccess() {
        requestProxyUrl(new ProxyUrlCallback() {
            @Override
            public void onWebServiceComplete(Object response) {
                handleResponse((GetUnverifiedProxyUrlResponse) response);
            }

            @Override
            public void onWebServiceError(WebServiceError error) {
                showFailureAlert(ProxyValidationFailureType.webServiceFailure);
            }

            public void handleResponse(GetUnverifiedProxyUrlResponse response) {
                RemoteUnverifiedProxyValidation remoteUnverifiedProxyValidation = response.getRemoteUnverifiedProxyValidation();

                // Call the callable.
                try {
                    // The callable runs only if all three conditions hold. It runs before the URL
                    // check, so it still runs when the alert for a missing URL is then shown.
                    if (remoteUnverifiedProxyValidation.getSuccess()
                            && remoteUnverifiedProxyValidation.getHasAccess()
                            && !remoteUnverifiedProxyValidation.getTokenExpired()) {
                        successCallable.call();
                    }
                } catch (Exception ignored) { }

                // Display the external link.
                if (!remoteUnverifiedProxyValidation.getSuccess()) {
                    showFailureAlert(ProxyValidationFailureType.failure);
                } else if (!remoteUnverifiedProxyValidation.getHasAccess()) {
                    showFailureAlert(ProxyValidationFailureType.noAccess);
                } else if (remoteUnverifiedProxyValidation.getTokenExpired()) {
                    showFailureAlert(ProxyValidationFailureType.tokenExpired);
                } else if (StringUtils2.isNullOrWhiteSpace(remoteUnverifiedProxyValidation.getJumpUrl())) {
                    showFailureAlert(ProxyValidationFailureType.missingURL);
                } else {
                    String dialogTitle = null;
                    if (!StringUtils2.isNullOrWhiteSpace(organizationName)) {
                        dialogTitle = activity.getString(R.string.wp_open_xorg_details_in_browser_title, organizationName);
                    }
                    String dialogMessage = activity.getString(R.string.wp_open_xorg_details_in_browser_message);
                    TitledWebViewActivity.openExternalLinkDialog(remoteUnverifiedProxyValidation.getJumpUrl(), activity, dialogTitle, dialogMessage);
                }
            }
        });
    }

    private void requestProxyUrl(ProxyUrlCallback callback) {
        try {
            // The same callback object serves as both the complete listener and the error
            // listener. Any exception while building or running the request is turned into
            // onWebServiceError(null), which shows the web-service failure alert.
            WebRequest request = (WebRequest) WebServiceRouter.createInstance().getUnverifiedProxyUrlRequest(patientContext);
            request.addParameter("DxoId", organizationId)
                    .addParameter("Csn", csn)
                    .addParameter("EncryptedEptId", encryptedEptId)
                    .addParameter("EncryptedLvvId", encryptedLvvId)
                    .setCompleteListener(callback)
                    .setErrorListener(callback)
                    .run();
        } catch (Exception e) {
            callback.onWebServiceError(null);
        }
    }

    private void showFailureAlert(ProxyValidationFailureType failureType) {
        String title;
        String message;

        // The failure, noAccess and tokenExpired cases share the default generic proxy-access
        // text; only web-service failure and missing URL have their own messages.
        switch (failureType) {
            case webServiceFailure: {
                title = activity.getString(R.string.wp_appointment_details_loading_error_title);
                message = activity.getString(R.string.wp_appointment_details_loading_error_message);
            } break;
            case missingURL: {
                title = activity.getString(R.string.wp_empty_url_alert_title);
                message = activity.getString(R.string.wp_empty_url_alert_message);
            } break;
            default: {
                title = activity.getString(R.string.wp_appointment_details_unavailable_error_title);
                message = activity.getString(R.string.wp_generic_proxy_access_failure_message);
            } break;
        }

        // The alert is themed from the current server and shown through the activity's support
        // fragment manager, with a single OK button.
        AlertUtil.AlertFragment builder = AlertUtil.makeAlertFragment(activity, WebServer.currentServer.getTheme(), title, message, Boolean.TRUE);
        builder.addOKButton(activity.getBaseContext(), null);
        builder.show(activity.getSupportFragmentManager(), null);
    }

    public enum ProxyValidationFailureType {
        failure,
        noAccess,
        tokenExpired,
        missingURL,
        webServiceFailure
    }

    /**
     * Combines the complete and error listener interfaces, so that one anonymous object can be
     * passed to both setters of the web request.
     */
    public interface ProxyUrlCallback extends WebServiceCompleteListener, WebServiceErrorListener {
        @Override
        void onWebServiceComplete(Object response);

        @Override
        void onWebServiceError(WebServiceError error);
    }

}
