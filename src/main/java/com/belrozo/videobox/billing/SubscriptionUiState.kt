package com.belrozo.videobox.billing

import kotlin.math.roundToInt

/**
 * What the subscription screens show: the plans' prices (as the store words them and as amounts),
 * their free-trial days, the plan picked, whether the plans are still loading or failed to
 * load, and whether the account holds the subscription.
 */
data class SubscriptionUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val currencySymbol: String = "",
    val monthlyPrice: String = "",
    val annualPrice: String = "",
    val monthlyPriceAmount: Double = 0.0,
    val annualPriceAmount: Double = 0.0,
    val monthlyFreeTrialDays: Int = 0,
    val annualFreeTrialDays: Int = 0,
    val isAnnualSelected: Boolean = true,
    val isSubscribed: Boolean = false,
)

/**
 * How much of a year of monthly payments the annual plan saves, in whole percent; null while
 * either amount is unknown.
 */
fun getDiscountPercent(monthlyPriceAmount: Double, annualPriceAmount: Double): Int? {
    if (monthlyPriceAmount <= 0.0 || annualPriceAmount <= 0.0) return null
    return ((1 - annualPriceAmount / (monthlyPriceAmount * 12)) * 100).roundToInt()
}
