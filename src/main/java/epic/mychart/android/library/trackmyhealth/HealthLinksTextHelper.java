package epic.mychart.android.library.trackmyhealth;

import android.content.Context;

import epic.mychart.android.library.R;
import epic.mychart.android.library.dialogs.PhoneDialogUtil;

/**
 * Texts of the health-links feature (the synced readings from Google Fit or Health Connect): the
 * readings' numbers as the server sends them, a blood pressure as one reading, the button and the
 * disconnect question, and the key under which a source's disconnect prompt is kept.
 */
public final class HealthLinksTextHelper {

    private static final String PREFERENCE_KEY_PREFIX = "HealthLinksTextHelper#PROMPT_DISCONNECT#";

    private HealthLinksTextHelper() {
    }

    /** The server's integer, or 0 when the text is blank or no integer. */
    public static int parseInt(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The server's number, or 0 when the text is blank or no number. */
    public static double parseDouble(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A blood pressure as its one string reading, "systolic/diastolic" in whole mmHg. */
    public static String getBloodPressureValue(double systolic, double diastolic) {
        return Math.round(systolic) + "/" + Math.round(diastolic);
    }

    /** The text of the button that opens health links: connecting a first app, or managing them. */
    public static String getHealthLinksButtonText(Context context, boolean connect) {
        return context.getString(connect ? R.string.wp_health_links_button_connect : R.string.wp_health_links_button_manage);
    }

    /** The preference that holds whether the source's disconnect prompt is due. */
    public static String getPreferenceKey(FlowsheetReadingExternalSource source) {
        return PREFERENCE_KEY_PREFIX + source.name();
    }

    private static String getSourceName(Context context, FlowsheetReadingExternalSource source) {
        return context.getString(source == FlowsheetReadingExternalSource.GOOGLE_FIT ? R.string.wp_google_fit_name : R.string.wp_health_connect_name);
    }

    /** Asks whether to keep the source connected (positive) or disconnect it (negative). */
    public static void showDisconnectDialog(Context context, FlowsheetReadingExternalSource source,
                                            PhoneDialogUtil.ConfirmDialogListener listener) {
        String name = getSourceName(context, source);
        PhoneDialogUtil.showConfirmDialog(context,
                context.getString(R.string.wp_health_links_disconnect_title, name),
                context.getString(R.string.wp_health_links_disconnect_message, name),
                context.getString(R.string.wp_health_links_disconnect_keep),
                context.getString(R.string.wp_health_links_disconnect),
                listener);
    }
}
