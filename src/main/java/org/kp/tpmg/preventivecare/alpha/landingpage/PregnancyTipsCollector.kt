package org.kp.tpmg.preventivecare.alpha.landingpage

import org.kp.tpmg.preventivecare.alpha.model.HealthTipsWrapper
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.PregnancyAndNewBabySubscriptionWrapperObject
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * Lambda that collects the pregnancy information into a list of health tips.
 *
 * @param healthTips The list that pregnancy information should be added to.
 */
internal class PregnancyTipsCollector(private val healthTips: MutableList<HealthTipsWrapper>) :
        (List<PregnancyAndNewBabySubscriptionWrapperObject>) -> Unit {
    /**
     * Adds a card only when isPregnant is "true" (any case), the week is 22 to 40 inclusive, and a
     * title is present.
     */
    override fun invoke(pregnancyTips: List<PregnancyAndNewBabySubscriptionWrapperObject>) {
        /* Run through the list of pregnancy tips and see if any of them should be shown. */
        for (i in pregnancyTips.indices) {
            val pregnancySubscription = pregnancyTips[i]
            if (!Utils.isEmpty(pregnancySubscription.isPregnant)) {
                if (pregnancySubscription.isPregnant.equals("true", ignoreCase = true)) {
                    if (!Utils.isEmpty(pregnancySubscription.weekNumber)) {
                        // parseInt throws on text like "22a". The exception is logged, only that
                        // entry is skipped, and the loop continues.
                        try {
                            /* Only show a card if the pregnancy is between weeks 22 and 40. */
                            val week = Integer.parseInt(pregnancySubscription.weekNumber)
                            // The range is inclusive: weeks 22 and 40 get a card, while 21 and 41
                            // do not.
                            if (week in 22..40 && !Utils.isEmpty(pregnancySubscription.resourceTitle)) {
                                val healthTipsObj = HealthTipsWrapper()
                                healthTipsObj.actionId = "pregnancy"
                                healthTipsObj.title = pregnancySubscription.resourceTitle
                                healthTipsObj.summary = pregnancySubscription.resourceSubTitle
                                healthTipsObj.isPregnancyCard = true
                                healthTipsObj.navigateType = pregnancySubscription.resourceNavType
                                healthTipsObj.navigateTypeData = pregnancySubscription.resourceNavTypeData
                                // Appends to the shared list without checking for duplicates.
                                healthTips.add(healthTipsObj)
                            }
                        } catch (ex: Exception) {
                            AppLogger.exception(ex.message)
                        }
                    }

                }
            }
        }
    }
}
