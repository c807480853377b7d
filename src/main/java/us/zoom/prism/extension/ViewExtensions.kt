package us.zoom.prism.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import us.zoom.prism.accessibility.AccessibilityOrderable

/**
 * Visits the children whose layout params give an accessibility order (above 0) in that order:
 * each one is announced after the one before it.
 */
fun ViewGroup.applyAccessibility(info: AccessibilityNodeInfo) {
    var previous: View? = null
    (0 until childCount).map { getChildAt(it) }
        .mapNotNull { child -> (child.layoutParams as? AccessibilityOrderable)?.getAccessibilityOrder()?.takeIf { it > 0 }?.let { child to it } }
        .sortedBy { it.second }
        .forEach { (child, _) ->
            previous?.let { before ->
                if (before.id == View.NO_ID) before.id = View.generateViewId()
                child.accessibilityTraversalAfter = before.id
            }
            previous = child
        }
}

/** Announces a clickable view with [clickRole] in place of its class name, when a role is given. */
fun View.applyAccessibility(info: AccessibilityNodeInfo, clickRole: String?) {
    if (!clickRole.isNullOrEmpty() && isClickable && hasOnClickListeners()) {
        AccessibilityNodeInfoCompat.wrap(info).roleDescription = clickRole
    }
}

/** Puts [background] (a Prism rounded drawable) behind the view. */
fun View.attachBackground(background: Drawable) {
    this.background = background
}

/**
 * The context a Prism widget inflates with: the caller's theme, with the widget's default style
 * [defStyleRes] filling in what that theme leaves out.
 */
fun themedContext(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): Context {
    if (defStyleRes == 0) return context
    val probe = android.util.TypedValue()
    if (defStyleAttr != 0 && context.theme.resolveAttribute(defStyleAttr, probe, true)) return context
    return ContextThemeWrapper(context, context.theme).apply { theme.applyStyle(defStyleRes, false) }
}

/** The window of the activity behind this context, or null when it shows in none. */
fun Context.findWindow(): Window? {
    var c: Context? = this
    while (c is ContextWrapper) {
        if (c is Activity) return c.window
        c = c.baseContext
    }
    return null
}

/** This context with [style] laid over its theme, for widgets built from code. */
fun Context.withStyle(@StyleRes style: Int): Context = ContextThemeWrapper(this, style)
