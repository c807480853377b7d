/*
 * A LinearLayout that reads theme, rounded-background and click-role attributes when built, and
 * whose children carry an accessibility order. Init runs in a fixed order: the theme helper
 * applies attributes, an optional rounded drawable is attached, then the click role is read. That
 * role feeds each node-info build. Background resources set later go to the helper, and the
 * generateLayoutParams overloads always produce this class's LayoutParams.
 */
package us.zoom.prism.layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import us.zoom.prism.accessibility.AccessibilityClickHelper
import us.zoom.prism.accessibility.AccessibilityOrderable
import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.extension.applyAccessibility
import us.zoom.prism.extension.attachBackground
import us.zoom.videomeetings.R

open class ZMPrismLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismLinearLayoutStyle,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Declared before init so applyAttributes can use it there.
     */
    private val themeHelper = BackgroundThemeHelper(this)
    /**
     * Public and read on each node-info build; a null role is passed on as is.
     */
    var accessibilityClickRole: String? = null

    init {
        themeHelper.applyAttributes(attrs, defStyleAttr)
        // Only a non-null drawable from the factory is attached.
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
        // The default depends on orientation at call time. A horizontal layout gives WRAP_CONTENT
        // by WRAP_CONTENT (-2, -2), and a vertical one fills the width: MATCH_PARENT by
        // WRAP_CONTENT (-1, -2).
        return if (orientation == HORIZONTAL) {
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        } else {
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    public override fun generateLayoutParams(lp: ViewGroup.LayoutParams): LayoutParams {
        // The smart-cast type chooses the constructor, so our params are tested first to keep
        // their order. LinearLayout params keep weight and gravity, margin params keep margins,
        // and others copy only size, with order 0.
        return when (lp) {
            is LayoutParams -> {
                LayoutParams(lp)
            }

            is LinearLayout.LayoutParams -> {
                LayoutParams(lp)
            }

            is MarginLayoutParams -> {
                LayoutParams(lp)
            }

            else -> {
                LayoutParams(lp)
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        // Extensions run after super fills the node info.
        super.onInitializeAccessibilityNodeInfo(info)
        applyAccessibility(info)
        applyAccessibility(info, accessibilityClickRole)
    }

    override fun setBackgroundResource(resId: Int) {
        // Sent to the theme helper instead of super.
        themeHelper.setBackgroundResource(resId)
    }

    open class LayoutParams : LinearLayout.LayoutParams, AccessibilityOrderable {

        private var accessibilityOrder: Int = 0
        override fun getAccessibilityOrder(): Int {
            return accessibilityOrder
        }

        override fun setAccessibilityOrder(accessibilityOrder: Int) {
            this.accessibilityOrder = accessibilityOrder
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismLinearLayout_Layout)
            // Null attrs or a missing attribute gives order 0; the array is recycled right after.
            setAccessibilityOrder(typedArray.getInt(R.styleable.ZMPrismLinearLayout_Layout_prismAccessibilityOrder, 0))
            typedArray.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)

        /**
         * Weight is passed to the platform constructor; order stays 0.
         */
        constructor(width: Int, height: Int, weight: Float) : super(width, height, weight)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(source: MarginLayoutParams) : super(source)

        constructor(source: LinearLayout.LayoutParams) : super(source)

        constructor(source: LayoutParams) : super(source) {
            // Copies the order so converted params keep their accessibility position.
            setAccessibilityOrder(source.getAccessibilityOrder())
        }

        companion object {
            /**
             * Restated platform values so they resolve through this class name.
             */
            const val WRAP_CONTENT: Int = -2
            const val MATCH_PARENT: Int = -1
        }
    }
}
