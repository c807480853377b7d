package epic.mychart.android.library.alerts.models;

import com.google.gson.annotations.SerializedName;

/**
 * An alert that a prescription may be refilled; it names the prescription.
 */
public class RefillAlert extends AlertModel {

    /** The type of the refill alerts. */
    public static final String TYPE = "Refill";

    @SerializedName("PrescriptionID")
    private String prescriptionId;

    public String getPrescriptionId() {
        return prescriptionId;
    }
}
