/*
 * A FrameLayout that reads theme, rounded-background and click-role attributes during
 * construction, and whose children carry an accessibility order. Init runs the theme helper first,
 * then may attach a rounded drawable, then reads the click role, which feeds each node-info build.
 * Background resources set later go through the same helper. The generateLayoutParams overloads
 * always produce this class's LayoutParams, so children added in code or XML all get an order
 * field.
 */
package us.zoom.prism.layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import us.zoom.prism.accessibility.AccessibilityClickHelper
import us.zoom.prism.accessibility.AccessibilityOrderable
import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.extension.applyAccessibility
import us.zoom.prism.extension.attachBackground
import us.zoom.videomeetings.R

open class ZMPrismFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismFrameLayoutStyle,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Must precede init, which calls it; declaration order sets construction order.
     */
    private val themeHelper = BackgroundThemeHelper(this)
    /**
     * Read on every node-info build, so reassigning it affects later builds; null is passed on as
     * is.
     */
    var accessibilityClickRole: String? = null

    init {
        themeHelper.applyAttributes(attrs, defStyleAttr)
        // Attached only when the factory returns a non-null drawable.
        ZMPrismRoundedDrawable.createFromAttributes(
            context,
            attrs,
            defStyleAttr,
            0
        )?.let { background ->
            attachBackground(background)
        }
        accessibilityClickRole =
            AccessibilityClickHelper.getClickRole(context, attrs, defStyleAttr, 0)
    }

    public override fun generateDefaultLayoutParams(): LayoutParams {
        // Fills the parent in both directions, the same default FrameLayout uses.
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    public override fun generateLayoutParams(lp: ViewGroup.LayoutParams): LayoutParams {
        // The smart cast picks the constructor, so our type must be tested first to copy its
        // order. FrameLayout params keep gravity, margin params keep margins, and others keep only
        // width and height, all with order 0.
        return when (lp) {
            is LayoutParams -> {
                LayoutParams(lp)
            }

            is FrameLayout.LayoutParams -> {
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
        // Applied after super so the extensions work on populated info.
        super.onInitializeAccessibilityNodeInfo(info)
        applyAccessibility(info)
        applyAccessibility(info, accessibilityClickRole)
    }

    override fun setBackgroundResource(resId: Int) {
        themeHelper.setBackgroundResource(resId)
    }

    open class LayoutParams : FrameLayout.LayoutParams, AccessibilityOrderable {

        private var accessibilityOrder: Int = 0
        override fun getAccessibilityOrder(): Int {
            return accessibilityOrder
        }

        override fun setAccessibilityOrder(accessibilityOrder: Int) {
            this.accessibilityOrder = accessibilityOrder
        }

        constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
            // A missing attribute or null attrs yields 0; the array is recycled once read.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismFrameLayout_Layout)
            setAccessibilityOrder(typedArray.getInt(R.styleable.ZMPrismFrameLayout_Layout_prismAccessibilityOrder, 0))
            typedArray.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(width: Int, height: Int, gravity: Int) : super(width, height, gravity)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(source: MarginLayoutParams) : super(source)

        constructor(source: FrameLayout.LayoutParams) : super(source)

        constructor(source: LayoutParams) : super(source) {
            setAccessibilityOrder(source.getAccessibilityOrder())
        }


        companion object {
            const val WRAP_CONTENT: Int = -2
            /**
             * Same as the platform values, so they resolve through this class name.
             */
            const val MATCH_PARENT: Int = -1
        }
    }
}
