package epic.mychart.android.library.springboard;

/**
 * A feature that an organization adds to the library: another app, a web address or an in-context
 * feature launched with the patient's context.
 */
public class CustomFeature {

    /**
     * What a custom feature opens.
     */
    public enum WPFeatureType {
        UNKNOWN,
        APP,
        CONTEXTUAL_FDI
    }
}
