package org.kp.tpmg.preventivecare.alpha.landingpage

import androidx.annotation.StringRes
import org.kp.tpmg.preventivecare.alpha.R

/**
 * Enumeration that list the supported items for the navigation drawers.
 *
 * @property position The position of the item selected in the drawer.
 * @property stringResId The resource Id of the string that should be used for this item.
 */
enum class NavigationChildHome(val position: Int,
                               @StringRes val stringResId: Int) {
    /**
     * These are the same items as NavigationHome entries 9 to 14, renumbered from 0. For example,
     * TEST_RESULTS is 0 here but 9 there.
     */
    TEST_RESULTS(0, R.string.nav_test_results),
    IMMUNIZATION(1, R.string.tab_title_immunization),
    PAST_VISITS(2, R.string.past_visits),
    LETTERS(3, R.string.nav_letters),
    QUESTIONNAIRE(4, R.string.email_quest),
    MEDICAL_FORMS(5, R.string.tab_title_medical_forms)
}
