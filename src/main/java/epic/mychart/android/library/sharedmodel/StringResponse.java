package epic.mychart.android.library.sharedmodel;

/**
 * A web service's response kept as its text, for a caller that reads the text itself.
 */
public class StringResponse {
    private final String value;

    public StringResponse(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
