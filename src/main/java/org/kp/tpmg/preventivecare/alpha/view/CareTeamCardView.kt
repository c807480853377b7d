package org.kp.tpmg.preventivecare.alpha.view

import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData

/**
 * The care-team card. Its host answers the card's clicks through CareTeamClickListener; the
 * landing page is that host.
 */
class CareTeamCardView {

    interface CareTeamClickListener {
        /**
         * A questionnaire of the member's care team was tapped.
         */
        fun openQuestionnaire(memberMRN: String, questionniareItem: QuestionnaireData)
    }
}
