package epic.mychart.android.library.trackmyhealth;

/**
 * How a flowsheet row's readings hold their value: a number, free text, or an option of the row's
 * custom list. The server and the parcels carry it as its code.
 */
public enum FlowsheetRowValueType {
    NUMERIC(1),
    STRING(2),
    CUSTOM_LIST(3);

    private final int value;

    FlowsheetRowValueType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type with the code, or null for a code that names none. */
    public static FlowsheetRowValueType toRowValueType(int value) {
        for (FlowsheetRowValueType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
