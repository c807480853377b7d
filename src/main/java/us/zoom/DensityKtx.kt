package us.zoom

import android.content.Context
import us.zoom.libtools.utils.DensityUtils

/** [dp] dp in pixels, on this context's display. */
fun Context.dp2px(dp: Number): Int = DensityUtils.dip2px(this, dp.toFloat())
