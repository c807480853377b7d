package org.kp.tpmg.preventivecare.alpha.pregnancysubscription.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.PregnancyAndNewBabySubscriptionWrapperObject

/**
 * The member's pregnancy and new-baby subscriptions of one campaign, as the data base holds them.
 */
class PregnancySubscriptionViewModel : ViewModel() {

    fun getNewSubScribtionData(context: Context, campaignId: String): LiveData<List<PregnancyAndNewBabySubscriptionWrapperObject>?> {
        return MutableLiveData(DatabaseUtils.getInstance(context).getPregnancyAndNewBabySubscriptionsData(context, campaignId))
    }
}
