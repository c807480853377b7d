package epic.mychart.android.library.healthsummary;

/**
 * An entry of the patient's health summary (an immunization, ...), read from the server's XML.
 */
public abstract class HealthSummaryItem {
}
