/*
 * Declares the calls that the to-do section's cards make back into the screen that hosts them. The
 * interface holds no state of its own, so any card list, view-all state and navigation belong to
 * the implementing class. A card passes along only the data it was built from: a wrapper, a member
 * MRN, a model object or plain strings.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.todoSection

import org.kp.tpmg.preventivecare.alpha.landingpage.todoSection.model.TodoSectionWrapper
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject
import org.kp.tpmg.preventivecare.alpha.model.PHPListData
import org.kp.tpmg.preventivecare.alpha.model.PackageData
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData
import org.kp.tpmg.ttg.p2c.models.ReferralsListWrapperClass

/**
 * The to-do cards of the home screen: expanding and collapsing them, dismissing one, and opening
 * what a card stands for.
 */
interface TodoSectionListener {
    fun collapseToDOCards()
    fun expandToDoCards()
    fun getViewAllStatus(): Boolean
    fun deleteCard(toDeleteCard: TodoSectionWrapper<Any>, position: Int)
    fun surgeryAnimationOnlySlideUp(status: Boolean, toDeleteCard: TodoSectionWrapper<Any>, position: Int)
    fun ifydCardClicked(ifydWrapperObject: IFYDWrapperObject)
    fun questionnaireItemClicked(memberMrn: String, questionnaireItem: QuestionnaireData)
    fun openSurgeryDetail(surgeryData: PackageData, isContentIndicatorClick: Boolean)
    fun openCancerCareSummaryTODOFragment(memberMrn: String)
    fun openDiabeticCareFragmentTODO(title: String)
    fun openPregnancyDashboardFragment(memberMrn: String, weekNumber: String, pageURL: String, pageTitle: String)
    fun openCovidCard()
    fun openPHPDetailsScreen(phpListData: PHPListData)
    fun onScheduleButtonClick(phpListData: PHPListData)
    fun onScheduleClick(referralsListWrapperClass: ReferralsListWrapperClass)
    /**
     * Each e-alert and PHP value arrives as its own parameter. All of them are String except
     * phpMemberId, which is an Int, so callers must keep this order exactly: two same-typed
     * arguments swapped by mistake still compile.
     */
    fun navigateToEAlertDetailsScreen(
        eAlertID: String, eAlertSupressed: String, eAlertReadDate: String, eALertContent: String,
        phpMemberId: Int, phpMemberName: String, phpMemberMRN: String, phpBookTypeLetter: String,
        phpLongDesc: String, phpItemId: String, phpCarePathName: String, phpUIHint: String,
        phpCarePathCode: String, phpDueDate: String, phpStatusShort: String, phpOriginalDueDate: String,
        phpApptBookDate: String, phpLastServiceDate: String, phpCodeLetter: String,
        eAlertTemplateName: String, outReachMDResId: String,
    )
}
