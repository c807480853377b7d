package app.drug.webview;

/**
 * Callback through which a formatter reports that it could not format the text.
 */
public interface OnFormatFailListener {

    /** This listener will be called when formatting string fails*/
    void onformatFail();
}
