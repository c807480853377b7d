/*
 * Factory that creates a new, unconfigured TextView for the given Context on every call.
 */
package com.belrozo.videobox.billing

import android.content.Context
import android.widget.TextView

internal object SubscriptionDetailScreenB_1_1_1_2_1_11 : Function1<Context, TextView> {
  override fun invoke(context: Context) = TextView(context)
}
