/*
 * Click action for a questionnaire on the video-visit appointment details screen, branching on the
 * questionnaire's status code. IFYD-status items open through the fragment, get-ready items
 * navigate through the announcement-card handler using the item's interrupt info, and completed
 * items do nothing. Any other status marks details as loading, logs a page-view event and launches
 * the questionnaire, passing a link id and the fragment's CSN identifier only for General-type
 * items that have both.
 */
package org.kp.tpmg.ttg.p2c.view.appointment

import fireBaseServices.AnalyticsTracker
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentTypeChecker
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.networklib.gsonparser.GsonParser
import org.kp.tpmg.ttg.p2c.models.json.Identifier
import org.kp.tpmg.ttg.p2c.view.ECIQuestionnaireIFYDAndGetReadyStatus

class QuestionnaireStatusAction(private val questionnaire: QuestionnaireData, private val visit: AppointmentDetailsFragmentForVideoVisit): () -> Unit {
    override fun invoke() {
        // Status codes are checked in order and the first match wins; a completed questionnaire
        // matches none of the branches and takes no action.
        if (questionnaire.statusCode == ECIQuestionnaireIFYDAndGetReadyStatus.IFYD_STATUS.statusCode) {
            visit.openIfydQuestionnaire(questionnaire)
        } else if (questionnaire.statusCode == ECIQuestionnaireIFYDAndGetReadyStatus.GET_READY_STATUS.statusCode) {
            // Missing interrupt info or navigate fields become empty strings, and the details
            // wrapper is null when there is no interrupt info.
            Utils.navigateOnClickOfAnnouncementAlertCardOrBanner(visit.mContext, visit.requireActivity(), visit.mFrontController, questionnaire.interruptListInfo?.navigate?.type.orEmpty(), questionnaire.interruptListInfo?.navigate?.typeData.orEmpty(),
                questionnaire.interruptListInfo?.title.orEmpty(), questionnaire.interruptListInfo?.let { AppointmentTypeChecker.toGenericAnnouncementBannerDetailsWrapper(it) })
        } else if (questionnaire.statusCode != ECIQuestionnaireIFYDAndGetReadyStatus.COMPLETED_QUESTIONNAIRE.statusCode) {
            visit.isLoadingDetails = true
            RunTimeData.getInstance().setEnableJavaScript(5)
            AnalyticsTracker.getInstance()?.logCJAEvent(visit.mContext, "page_view", Utils.getLanguageCDGA4(),
                "", "P2CAppointmentDetailFragmentForVV", "Php List Screen", Utils.getSignedInStatusGA4(visit.mContext),
                "", "Appointment Details", "Appointments", "Appointments List", "")

            // The match ignores case, so general or GENERAL also take the identifier path; a null
            // or different type uses the plain launch.
            if ("General".equals(questionnaire.type, ignoreCase = true)) {
                // The deployment id is looked up for the appointment's MRN and is used only on the
                // CSN launch path.
                val deploymentId = Utils.getDeploymentIDPerMember(visit.mAppntDetailsInfo.mrn, visit.mContext)
                var linkID = ""
                // Identifiers arrive as JSON and are parsed into Identifier objects; a null or
                // empty list falls back to the plain launch.
                val identifierList = GsonParser.getInstance().convertFromJsonArray(questionnaire.identifiers, Identifier::class.java)
                if(!identifierList.isNullOrEmpty()){
                    // Use the first identifier that has a value
                    for (identifier in identifierList) {
                        if (!identifier.value.isNullOrEmpty()) {
                            identifier.value?.let { linkID = it }
                            break
                        }
                    }
                    // Example: identifiers with values null, empty and A1 give linkID A1; if every
                    // value is empty, linkID stays empty and the plain launch runs, as it also
                    // does when the fragment has no CSN identifier.
                    if (!visit.csnIdentifier.isNullOrEmpty() && linkID.isNotEmpty()) {
                        // Launches with the chosen link id, the member's deployment id and the
                        // fragment's CSN identifier.
                        Utilities.handleLaunchQuestionnaireWithCsnID(linkID, deploymentId!!, visit.activity, visit.mResourceMap,
                            visit.mContext, visit.csnIdentifier, visit.mAppntDetailsInfo.mrn)
                    } else {
                        // Fallback launch that uses only the activity, context, resource map and
                        // MRN.
                        Utilities.handleLaunchQuestionnaire(visit.activity, visit.mContext, visit.mResourceMap, visit.mAppntDetailsInfo.mrn)
                    }
                }else{
                    Utilities.handleLaunchQuestionnaire(visit.activity, visit.mContext, visit.mResourceMap, visit.mAppntDetailsInfo.mrn)
                }
            } else{
                Utilities.handleLaunchQuestionnaire(visit.activity, visit.mContext, visit.mResourceMap, visit.mAppntDetailsInfo.mrn)
            }
        }
    }

}
