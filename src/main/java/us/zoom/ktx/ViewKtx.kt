package us.zoom.ktx

import android.content.Context
import android.view.View
import us.zoom.libtools.utils.DensityUtils

/** True when the view is there and shown (VISIBLE). */
@JvmName("isViewVisibleOf")
fun isViewVisible(view: View?): Boolean = view != null && view.visibility == View.VISIBLE

/** True when the view is there and shown (VISIBLE). */
fun View?.isViewVisible(): Boolean = isViewVisible(this)

/** True when the view is shown and its window is on screen, so the user can see it. */
fun View?.isVisibleForUi(): Boolean = isViewVisible(this) && this!!.isShown

/** This many dp in pixels, on the application's display. */
fun Number.dpToPx(): Int = DensityUtils.dip2px(toFloat())

/** [dp] dp in pixels, on this context's display. */
fun Context.dpToPx(dp: Number): Int = DensityUtils.dip2px(this, dp.toFloat())

/** True when the view is there and attached to a window. */
fun isViewAttached(view: View?): Boolean = view != null && view.isAttachedToWindow

/** The string [resId] in this view's context. */
fun View.string(resId: Int): String = context.getString(resId)
