package org.kp.tpmg.preventivecare.alpha.landingpage

import androidx.annotation.StringRes
import org.kp.tpmg.preventivecare.alpha.R

/**
 * Enumeration that list the supported items for the navigation drawers.
 *
 * @property position The position of the item selected in the drawer.
 * @property stringResId The resource Id of the string that should be used for this item.
 */
enum class NavigationHome(val position: Int,
                          @StringRes val stringResId: Int) {
    /**
     * Positions run without gaps from 0 to 17. Inserting an item means renumbering every entry
     * after it.
     */
    HOME(0, R.string.nav_home),
    GET_CARE(1, R.string.nav_get_care_text),
    APPOINTMENTS(2, R.string.nav_appointments),
    E_VISIT(3, R.string.e_visit_title),
    CONTACT(4, R.string.menu_advice_line),
    LOCATIONS(5, R.string.nav_facility_locations),
    EMAIL_DOCTORS(6, R.string.menu_eyd_new),
    REFILL_PRESCRIPTIONS(7, R.string.refill_prescriptions),
    HEALTH_REMINDERS(8, R.string.nav_health_reminders),
    /**
     * Entries 9 to 14 mirror NavigationChildHome with an offset of 9.
     */
    TEST_RESULTS(9, R.string.nav_test_results),
    IMMUNIZATION(10, R.string.tab_title_immunization),
    PAST_VISITS(11, R.string.past_visits),
    LETTERS(12, R.string.nav_letters),
    QUESTIONNAIRE(13, R.string.email_quest),
    MEDICAL_FORMS(14, R.string.tab_title_medical_forms),
    /**
     * EMPTY keeps slot 15 filled, so later positions stay in sequence.
     */
    EMPTY(15, R.string.empty),
    SETTINGS(16, R.string.tab_title_settings),
    KP_BRANDING(17, R.string.tab_kp_branding)
}
