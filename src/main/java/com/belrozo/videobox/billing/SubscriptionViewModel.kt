package com.belrozo.videobox.billing

import android.content.Context
import androidx.lifecycle.ViewModel
import com.belrozo.videobox.billing.google.BillingController
import com.belrozo.videobox.ptapp.PTAppProtos
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import us.zoom.core.helper.Logger2

/**
 * The subscription pages' state: the plans as [uiState], the plan picked, purchases through the
 * store, and the account's subscription as each update of it leaves it ([getSubscriptionState]).
 */
class SubscriptionViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(SubscriptionUiState())
    val uiState: StateFlow<SubscriptionUiState> = _uiState.asStateFlow()

    private val subscriptionState = MutableSharedFlow<SubscriptionUiState>(extraBufferCapacity = 1)

    /** The state after each update of the account's subscription; nothing until the first update. */
    fun getSubscriptionState(): Flow<SubscriptionUiState> = subscriptionState.asSharedFlow()

    /** Picks the annual plan, or the monthly one, on the page named [source]. */
    fun selectPlan(annual: Boolean, source: String) {
        Logger2.i(TAG, "selectPlan annual:%b source:%s", annual, source)
        _uiState.update { it.copy(isAnnualSelected = annual) }
    }

    /** Buys the plan picked through the store; without a store the purchase fails at once. */
    fun purchase(billingController: BillingController?, callback: BillingCallback) {
        if (billingController == null) {
            callback.onError(NO_BILLING)
            return
        }
        billingController.purchase(_uiState.value.isAnnualSelected, callback)
    }

    fun onBillingError(error: String) {
        Logger2.e(TAG, "billing error: %s", error)
    }

    /**
     * The engine reports a change of the account's subscription ([appBilling]): the store says
     * whether the account holds it now, and the new state goes out.
     */
    fun handleInAppSubscriptionUpdate(
        context: Context,
        billingController: BillingController?,
        appBilling: PTAppProtos.InAppBilling
    ) {
        Logger2.i(TAG, "subscription update: %s", appBilling)
        val subscribed = billingController?.isSubscribed() ?: false
        _uiState.update { it.copy(isSubscribed = subscribed) }
        subscriptionState.tryEmit(_uiState.value)
    }

    /** Clears the plans' state, for the page to load them anew. */
    fun resetState() {
        _uiState.value = SubscriptionUiState()
    }

    companion object {
        private const val TAG = "SubscriptionViewModel"
        private const val NO_BILLING = "no billing service"
    }
}
