/*
 * Sends the telemedicine web requests used by the waiting room: visit initialization,
 * connection-status updates and provider-status checks. It also launches the video feature with
 * the appointment's CSN and DAT parameters. Each request is an XML document sent through a
 * CustomAsyncTask without a progress indicator. A JSON response is parsed into a model and passed
 * to a small callback interface. An exception while building or sending is reported through the
 * same callback, synchronously, before the method returns. The class also reports whether the
 * telehealth service is available and starts a proxy-access check for an appointment.
 */
package epic.mychart.android.library.telemedicine;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2018;
import com.brivitra.patientengagement.core.session.PatientContext;

import epic.mychart.android.library.appointments.Models.Appointment;
import epic.mychart.android.library.customobjects.CustomObject;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.springboard.CustomFeature;
import epic.mychart.android.library.springboard.FeatureParameter;
import epic.mychart.android.library.utilities.AsyncTaskListener;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.JsonUtil;
import epic.mychart.android.library.utilities.XmlBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Utility class to represent Telemedicine calls
 *
 */
public final class TelemedicineUtil {

    /**
     * Numeric codes sent as the ConnectionStatus element of a status request; for example, Hangup
     * is sent as "2".
     */
    public enum ConnectionStatus {
        Unknown(-1),
        Joined(1),
        Hangup(2),
        WaitRoom(3);

        private final int value;

        /**
         * Parses a numeric string, so "3" gives WaitRoom. Non-numeric text, and null
         * (Integer.valueOf throws NumberFormatException for it), give Unknown.
         */
        public static ConnectionStatus getEnum(String value) {
            try {
                return getEnum(Integer.valueOf(value));
            } catch (NumberFormatException e) {
                return ConnectionStatus.Unknown;
            }
        }

        /**
         * Any value other than 1, 2 or 3, including Unknown's own -1, maps to Unknown.
         */
        public static ConnectionStatus getEnum(int value) {
            switch (value) {
                case 1:
                    return Joined;
                case 2:
                    return Hangup;
                case 3:
                    return WaitRoom;
                default:
                    return Unknown;
            }
        }

        ConnectionStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Private Constructor
     */
    private TelemedicineUtil(){
        //do nothing;
    }

    /**
     * Initialize a Video Request
     *
     * @param appointment The Appointment Object
     * @return Handle to the Async Task
     */
    public static CustomAsyncTask initializeVideo(Appointment appointment, final InitVideoCallback callback) {
        CustomAsyncTask asyncTask;   //return the task
        // Null when the appointment has no organization; the external-organization elements are
        // then left out.
        final String orgId = appointment.getOrganization() == null ? null : appointment.getOrganization().getOrganizationID();
        final boolean isExternal = appointment.isExternal();

        AsyncTaskListener listener =  new AsyncTaskListener() {
            @Override
            public void onSuccess(Object result) {
                // The service result is expected to be a JSON string. It is parsed under the
                // "InitializeResponse" key into an InitVideoResponse.
                onSuccess((String) result);
            }

            @SuppressWarnings("unchecked")
            public void onSuccess(String result) {
                InitVideoResponse response = (InitVideoResponse)JsonUtil.parseObject(result, "InitializeResponse", InitVideoResponse.class);

                if (response == null) {
                    // A response that cannot be parsed is reported with null details, so
                    // InitVideoCallback.onError must accept null.
                    callback.onError(null);
                } else {
                    callback.onInitialized(response);
                }
            }

            @Override
            public void onFailure(CustomObject errorDetails) {
                callback.onError(errorDetails);
            }
        };

        asyncTask = new CustomAsyncTask(listener);
        asyncTask.setShowProgress(false);
        asyncTask.setNamespace(CustomAsyncTask.Namespace.MyChart_2013_Service);
        try {
            XmlBuilder xml = new XmlBuilder(CustomAsyncTask.Namespace.MyChart_2013_Service);
            xml.startDocument();
            xml.startElement("TelemedicineInitialize");
            xml.addElement("Dat", appointment.getDat());

            // IsExternal and OrgID are added only for an external appointment with a known
            // organization ID; otherwise the request carries only Dat.
            if (isExternal && orgId != null) {
                xml.addElement("IsExternal", Boolean.toString(true));
                xml.addElement("OrgID", orgId);
            }

            xml.endElement("TelemedicineInitialize");
            xml.endDocument();
            asyncTask.sendRequest("Telemedicine/Initialize", xml.toString(), AppEnvironment.getCurrentUserContext());
        }
        catch (Exception e) {
            // The callback fires before this method returns. A caller that assigns the returned
            // task to a field therefore sees that field set to null after its own onError has
            // already run.
            asyncTask = null;
            callback.onError(new CustomObject(e));
        }
        return asyncTask;
    }

    /**
     * Launches the video feature
     *
     * @param appointment The Appointment
     * @param videoUrl The video visit url
     * @param activityContext the Activity Context
     */
    public static void launchVideoFeature(Appointment appointment, String videoUrl, Activity activityContext, boolean isWaitRoom) {
        List featureParams = buildFeatureParams(appointment);
        CustomFeature videoFeature = new CustomFeature();
        videoFeature.setUrl(videoUrl, false);
        // Configured as a contextual feature of type CONTEXTUAL_FDI, with isWaitRoom passed
        // through, and launched with the same CSN and DAT parameters as the waiting-room link.
        videoFeature.setFeatureType(CustomFeature.WPFeatureType.CONTEXTUAL_FDI);
        videoFeature.setContextual(true);
        videoFeature.setWaitRoom(isWaitRoom);
        videoFeature.launch(activityContext, featureParams, appointment.getOrganization());
    }

    /**
     * Launches the video feature outside of the wait room
     *
     * @param appointment The Appointment
     * @param videoUrl The video visit url
     * @param activityContext the Activity Context
     */
    public static void launchVideoFeatureDefault(Appointment appointment, String videoUrl, Activity activityContext) {
        // Same launch, with the wait-room flag off.
        launchVideoFeature(appointment, videoUrl, activityContext, false);
    }

    /**
     * Params for launching video feature
     *
     * @param appointment The Appointment
     * @return The list of params that the FDI View Load requires
     */
    public static List buildFeatureParams(Appointment appointment) {
        // Always returns exactly two parameters: CSN first, then DAT, each created with "1" as its
        // first argument.
        List genericParamList = new ArrayList(2);
        FeatureParameter csn = new FeatureParameter("1","CSN", appointment.getCsn());
        FeatureParameter dat = new FeatureParameter("1", "DAT", appointment.getDat());
        genericParamList.add(csn);
        genericParamList.add(dat);
        return genericParamList;
    }

    public static void setHangupStatus(Appointment appointment, final String videoVisitKey, final HangupCallback callback) {
        // Both outcomes are dropped here, so the caller gets no word of success or failure.
        setConnectionStatus(appointment, videoVisitKey, ConnectionStatus.Hangup, new ConnectionStatusCallback() {
            @Override
            public void onSuccess(String result) {
                //do nothing
            }

            @Override
            public void onError(CustomObject errorDetails) {
                //do nothing
            }
        });
    }

    /**
     * Forwards the result to the optional callback; a null callback is allowed, and the request is
     * still sent.
     */
    public static void setWaitRoomStatus(Appointment appointment, final String videoVisitKey, final WaitRoomCallback callback) {
        setConnectionStatus(appointment, videoVisitKey, ConnectionStatus.WaitRoom, new ConnectionStatusCallback() {
            @Override
            public void onSuccess(String url) {
                if (callback != null) {
                    callback.onSuccess(url);
                }
            }

            @Override
            public void onError(CustomObject errorDetails) {
                if (callback != null) {
                    callback.onError(errorDetails);
                }
            }
        });
    }

    /**
     * Shared by the hangup and wait-room updates. It sends the appointment's Dat, the visit key
     * and the status code, then reports the raw string result. Unlike the other requests, it
     * returns no task handle, so it cannot be cancelled.
     */
    private static void setConnectionStatus(Appointment appointment, String videoVisitKey, ConnectionStatus status, final ConnectionStatusCallback callback) {
        final CustomAsyncTask asyncTask;
        AsyncTaskListener listener =  new AsyncTaskListener() {
            @Override
            public void onSuccess(Object result) {
                onSuccess((String) result);
            }

            @SuppressWarnings("unchecked")
            public void onSuccess(String result) {
                String remoteUrl = result;

                // A null result counts as an error with null details, not as a success.
                if (remoteUrl == null) {
                    callback.onError(null);
                    return;
                }

                callback.onSuccess(result);
            }

            @Override
            public void onFailure(CustomObject errorDetails) {
                callback.onError(errorDetails);
            }
        };

        asyncTask = new CustomAsyncTask(listener);
        asyncTask.setShowProgress(false);
        asyncTask.setNamespace(CustomAsyncTask.Namespace.MyChart_2013_Service);
        try {
            XmlBuilder xml = new XmlBuilder(CustomAsyncTask.Namespace.MyChart_2013_Service);
            xml.startDocument();
            xml.startElement("TelemedicineSetConnectionStatus");
            xml.addElement("Dat", appointment.getDat());
            xml.addElement("VideoVisitKey", videoVisitKey);
            // The enum's numeric value is sent as text; for example, WaitRoom becomes "3".
            xml.addElement("ConnectionStatus", status.getValue() + "");
            xml.addElement("OperatingSystem", "4");
            OrganizationInfo orgInfo = appointment.getOrganization();
            final String orgId = orgInfo == null ? null : orgInfo.getOrganizationID();
            // Same rule as initialization: the organization elements are sent only for an external
            // appointment with a known organization ID.
            if (appointment.isExternal() && orgId != null) {
                xml.addElement("IsExternal", Boolean.toString(true));
                xml.addElement("OrgID", orgId);
            }
            xml.endElement("TelemedicineSetConnectionStatus");
            xml.endDocument();
            asyncTask.sendRequest("Telemedicine/SetConnectionStatus", xml.toString(), AppEnvironment.getCurrentUserContext());
        }
        catch (Exception e) {
            // Build or send failures go to the callback; for a hangup that callback discards them.
            callback.onError(new CustomObject(e));
        }
    }

    /**
     * See status on Provider waiting for patient in Wait Room
     *
     * @param appt The appointment
     * @param callback the callback (see definition)
     * @return the created async task, or null if the request could not be built
     */
    public static CustomAsyncTask getProviderStatus(Appointment appt, final ProviderStatusCallback callback) {
        // Uses a different service namespace from the initialization and status-update requests,
        // and identifies the appointment by CSN rather than Dat.
        CustomAsyncTask asyncTask;   //return the task

        AsyncTaskListener listener =  new AsyncTaskListener() {
            @Override
            public void onSuccess(Object result) {
                onSuccess((String) result);
            }

            @SuppressWarnings("unchecked")
            public void onSuccess(String result) {
                // Parsed under the "GetProviderStatusResponse" key; a result that cannot be parsed
                // is reported as an error with null details.
                GetProviderStatusResponse response =
                        (GetProviderStatusResponse) JsonUtil.parseObject(result, "GetProviderStatusResponse", GetProviderStatusResponse.class);
                if (response == null) {
                    callback.onError(null);
                } else {
                    callback.onProviderStatus(response);
                }
            }

            @Override
            public void onFailure(CustomObject errorDetails) {
                callback.onError(errorDetails);
            }
        };

        asyncTask = new CustomAsyncTask(listener);
        asyncTask.setShowProgress(false);
        asyncTask.setNamespace(CustomAsyncTask.Namespace.MyChart_2019_Service);
        try {
            XmlBuilder xml = new XmlBuilder(CustomAsyncTask.Namespace.MyChart_2019_Service);
            OrganizationInfo orgInfo = appt.getOrganization();
            xml.startDocument();
            xml.startElement("GetProviderStatus");
            xml.addElement("CSN", appt.getCsn());
            // Unlike the other requests, the organization elements are sent whenever an
            // organization is present, carrying its own external flag. An internal organization
            // therefore sends IsExternal "false" together with its ID.
            if (orgInfo != null) {
                xml.addElement("IsExternal", Boolean.toString(orgInfo.isExternal()));
                xml.addElement("OrgID", orgInfo.getOrganizationID());
            }
            xml.endElement("GetProviderStatus");
            xml.endDocument();
            asyncTask.sendRequest("Telemedicine/GetProviderStatus", xml.toString(), AppEnvironment.getCurrentUserContext());
        }
        catch (Exception e) {
            // As with initialization, the error callback runs before null is returned.
            asyncTask = null;
            callback.onError(new CustomObject(e));
        }
        return asyncTask;
    }

    /**
     * Returns true if Telehealth is available.
     */
    public static boolean isTelehealthAvailable() {
        return AppEnvironment.isServiceAvailable(EpicServicesAvailable2018.XORG_TELEHEALTH);
    }

    /**
     * Checks the proxy access for the selected appointment.
     */
    public static void verifyProxyAccess(PatientContext patientContext, FragmentActivity activity, Appointment appointment, Callable callback) {
        // A new manager is created for each check; it sends its own request and shows its result
        // on the given activity.
        new UnverifiedProxyAccessUrlManager(patientContext, activity, appointment, callback).checkProxyAccess();
    }

    public interface InitVideoCallback {
        void onInitialized(InitVideoResponse initVideoResponse);
        void onError(CustomObject errorDetails);
    }

    public interface ConnectionStatusCallback {
        void onSuccess(String result);
        void onError(CustomObject errorDetails);
    }

    public interface HangupCallback {
    }

    public interface WaitRoomCallback {
        void onSuccess(String url);
        void onError(CustomObject errorDetails);
    }

    public interface ProviderStatusCallback {
        void onProviderStatus(GetProviderStatusResponse response);
        void onError(CustomObject errorDetails);
    }
}
