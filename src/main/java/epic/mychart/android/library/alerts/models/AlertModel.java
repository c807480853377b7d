package epic.mychart.android.library.alerts.models;

import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.brivitra.patientengagement.core.alerts.IPEAlert;
import com.google.gson.annotations.SerializedName;

/**
 * One alert the organization's server holds for a patient (a new letter, a refill to order, a
 * password that must change...), as the server's alerts answer describes it. The patient it
 * belongs to is set by AlertManager when the alerts arrive.
 */
public class AlertModel implements IPEAlert {

    /** The type of the letters alerts. */
    public static final String TYPE_LETTER = "Letter";

    @SerializedName("Type")
    private String type;

    @SerializedName("Message")
    private String message;

    /** A blocking alert must be dealt with before the patient can use the app's features. */
    @SerializedName("IsBlocking")
    private boolean blocking;

    /** An alert that only the organization's web site can show, at this address. */
    @SerializedName("WebOnlyJumpURL")
    private String webOnlyJumpUrl;

    private transient MyChartPatient patient;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    /** The kind of alert its type names; null for a type the library doesn't know. */
    @Override
    public PEAlertType getAlertType() {
        return PEAlertType.fromServerType(type);
    }

    public boolean isBlocking() {
        return blocking;
    }

    public String getWebOnlyJumpUrl() {
        return webOnlyJumpUrl;
    }

    public MyChartPatient getPatient() {
        return patient;
    }

    public void setPatient(MyChartPatient patient) {
        this.patient = patient;
    }
}
