/*
 * A shared singleton Function0 whose invoke returns Unit and changes no state.
 */
package com.belrozo.videobox.billing

internal object SelectPlanSmallScreenB_3 : Function0<kotlin.Unit> {
    override fun invoke() {
      // No-op.
    }
}
