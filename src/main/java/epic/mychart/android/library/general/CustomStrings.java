/*
 * Each customizable text is tied to the string resource that holds its default wording, and that
 * resource is read through the caller's Context. getString returns the text as it is, and
 * getFormattedString then replaces placeholder keys in it. getStringType turns an organization's
 * custom-string constant into the local constant of the same name. The class keeps no state, so
 * calls may come in any order.
 */
package epic.mychart.android.library.general;

import android.content.Context;

import com.brivitra.patientengagement.core.session.IPEOrganization;

import java.util.Map;

import epic.mychart.android.library.R;

/**
 * The texts that an organization may word in its own way (IPEOrganization's custom strings and the
 * password and refill screens' titles), with the library's default wording for each. The
 * organization's own wording comes from a request that the app does not make, so each
 * text is the default.
 */
public final class CustomStrings {

    /**
     * Each constant carries the id of its default string resource. getStringType looks constants
     * up by name, so each name must match its OrganizationCustomString counterpart exactly,
     * including mixed-case ones such as MyDocuments.
     */
    public enum StringType {
        SHARE_EVERYWHERE_ADDITIONAL_TEXT(R.string.wp_custom_share_everywhere_additional_text),
        SHARE_EVERYWHERE(R.string.wp_custom_share_everywhere),
        TEST_RESULTS_PRE_TEXT(R.string.wp_custom_test_results_pre_text),
        TEST_RESULTS_POST_TEXT(R.string.wp_custom_test_results_post_text),
        RX_REFILL_BODY_REFILL_PREFIX(R.string.wp_custom_rx_refill_body_refill_prefix),
        LIST_SEPARATOR_PRIMARY(R.string.wp_custom_list_separator_primary),
        MEDICATIONS_HOSPITAL_ADMISSION_BANNER_TEXT(R.string.wp_custom_medications_hospital_admission_banner_text),
        MEDICATIONS_HOSPITAL_ADMISSION_BANNER_PROXY_TEXT(R.string.wp_custom_medications_hospital_admission_banner_proxy_text),
        TEST_RESULTS(R.string.wp_feature_test_results),
        MEDICATIONS(R.string.wp_feature_medications),
        QUESTIONNAIRES(R.string.wp_feature_questionnaires),
        PREVENTIVE_CARE(R.string.wp_custom_preventive_care),
        EVISIT_NAME(R.string.wp_custom_evisit_name),
        MyDocuments(R.string.wp_custom_my_documents),
        TODO(R.string.wp_custom_todo),
        PREGNANCY_HUB(R.string.wp_custom_pregnancy_hub),
        MESSAGES(R.string.wp_feature_messages),
        SHARE_MY_RECORD(R.string.wp_custom_share_my_record),
        SWITCH_PATIENTS(R.string.wp_custom_switch_patients),
        SELECT_PATIENT_TO_VIEW(R.string.wp_custom_select_patient_to_view),
        SELECT_PATIENT_TO_VIEW_ACCESSIBILITY(R.string.wp_custom_select_patient_to_view_accessibility),
        EMERGENCY_PHONE_NUMBER(R.string.wp_custom_emergency_phone_number),
        COVID_SCREENING_STATUS_LOW_RISK(R.string.wp_custom_covid_screening_status_low_risk),
        COVID_SCREENING_STATUS_MEDIUM_RISK(R.string.wp_custom_covid_screening_status_medium_risk),
        COVID_SCREENING_STATUS_HIGH_RISK(R.string.wp_custom_covid_screening_status_high_risk),
        COVID_PAST_SCREENING_STATUS_LOW_RISK(R.string.wp_custom_covid_past_screening_status_low_risk),
        COVID_PAST_SCREENING_STATUS_MEDIUM_RISK(R.string.wp_custom_covid_past_screening_status_medium_risk),
        COVID_PAST_SCREENING_STATUS_HIGH_RISK(R.string.wp_custom_covid_past_screening_status_high_risk),
        COVID_STATE_REGISTRY_NAME(R.string.wp_custom_covid_state_registry_name),
        COVID_ACTIVITY_TITLE(R.string.wp_custom_covid_activity_title),
        EXPIRED_PASSWORD_TITLE(R.string.wp_custom_expired_password_title),
        PASSWORD_RESET_TITLE(R.string.wp_custom_password_reset_title),
        PASSWORD_REQUIREMENTS(R.string.wp_custom_password_requirements),
        RX_REFILL_BUTTON_TEXT_DISABLED(R.string.wp_custom_rx_refill_button_text_disabled),
        RX_REFILL_BUTTON_TEXT_ENABLED(R.string.wp_custom_rx_refill_button_text_enabled);

        /**
         * This resource id is the only thing a constant holds, and getString resolves it.
         */
        private final int defaultResId;

        StringType(int defaultResId) {
            this.defaultResId = defaultResId;
        }

        /** The type of an organization's custom string: the constant of the same name. */
        public static StringType getStringType(IPEOrganization.OrganizationCustomString customString) {
            // Enum.valueOf throws IllegalArgumentException when no constant has that name, for
            // example when the organization's enum has a constant this one lacks. A null
            // customString throws NullPointerException.
            return valueOf(customString.name());
        }
    }

    /**
     * The private constructor means every use goes through the static methods.
     */
    private CustomStrings() {
    }

    public static String getString(Context context, StringType type) {
        // The context's resources resolve the id, so the text follows that context's locale and
        // configuration.
        return context.getString(type.defaultResId);
    }

    /**
     * The text with each binding's key, where it stands in the text, replaced by the binding's
     * value.
     */
    public static String getFormattedString(Context context, StringType type, Map<String, String> bindings) {
        // Substitution works on the resolved default text, so keys must appear in the resource
        // string itself.
        String text = getString(context, type);
        // With null bindings the text comes back unchanged.
        if (bindings != null) {
            for (Map.Entry<String, String> binding : bindings.entrySet()) {
                // Bindings apply one after another in the map's iteration order, each on the
                // output of the last. A value that contains another key may therefore be replaced
                // again. A null value removes its key, so "Hi %N%" with {"%N%" -> null} gives "Hi
                // ". A null key makes String.replace throw.
                text = text.replace(binding.getKey(), binding.getValue() == null ? "" : binding.getValue());
            }
        }
        return text;
    }
}
