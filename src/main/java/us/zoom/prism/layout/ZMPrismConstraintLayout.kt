/*
 * A ConstraintLayout that reads theme, rounded-background and click-role attributes when it is
 * built, and whose children carry an accessibility order. The theme helper reads attributes first,
 * then a rounded drawable may be attached, then the click role is read. Later background-resource
 * calls go to that same helper. The generateLayoutParams overloads create this class's
 * LayoutParams, and copying one keeps its order.
 */
package us.zoom.prism.layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import us.zoom.prism.accessibility.AccessibilityClickHelper
import us.zoom.prism.accessibility.AccessibilityOrderable
import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.extension.applyAccessibility
import us.zoom.prism.extension.attachBackground
import us.zoom.videomeetings.R

open class ZMPrismConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismConstraintLayoutStyle,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Declared before init so it exists when applyAttributes runs, since Kotlin runs initializers
     * and init blocks in declaration order.
     */
    private val themeHelper = BackgroundThemeHelper(this)
    /**
     * Public and mutable; it is read each time node info is built, so a later change applies from
     * then on.
     */
    var accessibilityClickRole: String? = null

    init {
        themeHelper.applyAttributes(attrs, defStyleAttr)
        // Attached only when createFromAttributes returns a drawable; on null nothing is attached
        // here.
        ZMPrismRoundedDrawable.createFromAttributes(
            context,
            attrs,
            defStyleAttr,
            0
        )?.let { background ->
            attachBackground(background)
        }
        accessibilityClickRole = AccessibilityClickHelper.getClickRole(
            context, attrs, defStyleAttr, 0
        )
    }

    public override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    public override fun generateLayoutParams(lp: ViewGroup.LayoutParams): LayoutParams {
        // Each branch resolves to the constructor of the smart-cast type, so order matters. Our
        // params keep accessibilityOrder, ConstraintLayout params keep their constraints, and
        // anything else is copied as base params with order 0.
        return when (lp) {
            is LayoutParams -> {
                LayoutParams(lp)
            }

            is ConstraintLayout.LayoutParams -> {
                LayoutParams(lp)
            }

            else -> {
                LayoutParams(lp)
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        // The extensions run after super, so they see node info the framework has already filled
        // in.
        super.onInitializeAccessibilityNodeInfo(info)
        applyAccessibility(info)
        applyAccessibility(info, accessibilityClickRole)
    }

    override fun setBackgroundResource(resId: Int) {
        // Routed to the theme helper rather than to super.
        themeHelper.setBackgroundResource(resId)
    }

    open class LayoutParams : ConstraintLayout.LayoutParams, AccessibilityOrderable {

        private var accessibilityOrder: Int = 0
        override fun getAccessibilityOrder(): Int {
            return accessibilityOrder
        }

        override fun setAccessibilityOrder(accessibilityOrder: Int) {
            this.accessibilityOrder = accessibilityOrder
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            // With null attrs getInt returns the default 0; recycle must come after the last read.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismConstraintLayout_Layout)
            setAccessibilityOrder(typedArray.getInt(R.styleable.ZMPrismConstraintLayout_Layout_prismAccessibilityOrder, 0))
            typedArray.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(source: ConstraintLayout.LayoutParams) : super(source)

        constructor(source: LayoutParams) : super(source) {

            setAccessibilityOrder(source.getAccessibilityOrder())
        }

        companion object {
            /**
             * These match the platform values, so LayoutParams.WRAP_CONTENT resolves on this class
             * too.
             */
            const val MATCH_PARENT: Int = -1
            const val WRAP_CONTENT: Int = -2
        }
    }
}
