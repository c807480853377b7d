/*
 * Exposes the billing switch as a Boolean function, read from BillingLinkTextHelper on every call.
 */
package com.belrozo.videobox

import com.belrozo.videobox.billing.BillingLinkTextHelper

/**
 * 计费相关能力开关提供
 */
internal object BillingEnabledProvider: () -> Boolean {

    override fun invoke(): Boolean {
        return BillingLinkTextHelper.isBillingEnabled()
    }
}
