// Stand-in for the client engine's in-app billing state (the store and the account's subscription
// are not part of this build): the account is unpaid and no billing service is reachable, so
// billing is off and no upgrade is offered.
package com.belrozo.videobox.billing

object BillingLinkTextHelper {

    /** Whether the account can buy a subscription in the app. */
    @JvmStatic
    fun isBillingEnabled(): Boolean = false

    /** Whether the profile screen offers the upgrade. */
    @JvmStatic
    fun isUpgradeEnabled(): Boolean = false

    /** Whether the navigation bar shows the upgrade entry. */
    @JvmStatic
    fun shouldShowUpgrade(): Boolean = false

    /** The purchase page's path on the domain's site. */
    @JvmStatic
    fun getPurchasePath(): String = "/billing/purchase"
}
