/*
 * Creates a new default TextView from the given Context on each call.
 */
package com.belrozo.videobox.billing

import android.content.Context
import android.widget.TextView

/**
 * TextView布局构造器
 */
object TextViewFactory : Function1<Context, TextView> {
    override fun invoke(context: Context) = TextView(context)
}
