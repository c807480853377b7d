package epic.mychart.android.library.trackmyhealth;

/**
 * Where a flowsheet reading came from when the device synced it: Google Fit, Health Connect, or
 * neither. The server and the parcels carry it as its code.
 */
public enum FlowsheetReadingExternalSource {
    UNKNOWN(0),
    GOOGLE_FIT(1),
    HEALTH_CONNECT(2);

    private final int value;

    FlowsheetReadingExternalSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The source with the code; UNKNOWN for a code that names none. */
    public static FlowsheetReadingExternalSource getExternalSource(int value) {
        for (FlowsheetReadingExternalSource source : values()) {
            if (source.value == value) {
                return source;
            }
        }
        return UNKNOWN;
    }
}
