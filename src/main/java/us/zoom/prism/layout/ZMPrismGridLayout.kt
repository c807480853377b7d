/*
 * A GridLayout that reads theme and rounded-background attributes when built and gives each child
 * an accessibility order through its own LayoutParams. The theme helper applies attributes before
 * any rounded drawable is attached. Later background-resource calls go through the same helper.
 * Unlike the other layouts here, it reads no click role, and node info gets only the
 * single-argument extension.
 */
package us.zoom.prism.layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.GridLayout
import us.zoom.prism.accessibility.AccessibilityOrderable
import us.zoom.prism.drawable.ZMPrismRoundedDrawable
import us.zoom.prism.dynamictheme.BackgroundThemeHelper
import us.zoom.prism.extension.applyAccessibility
import us.zoom.prism.extension.attachBackground
import us.zoom.videomeetings.R

open class ZMPrismGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : GridLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Initialized before init, which uses it.
     */
    private val themeHelper = BackgroundThemeHelper(this)

    init {
        themeHelper.applyAttributes(attrs, defStyleAttr)
        // Nothing is attached when the factory returns null.
        ZMPrismRoundedDrawable.createFromAttributes(
            context,
            attrs,
            defStyleAttr,
            0
        )?.let { background ->
            attachBackground(background)
        }
    }

    public override fun generateDefaultLayoutParams(): LayoutParams {
        // With UNDEFINED specs for row and column, GridLayout places the child in the next free
        // cell. Width and height are then forced to MATCH_PARENT.
        val params = LayoutParams(
            spec(
                UNDEFINED,
            ),
            spec(UNDEFINED)
        )
        params.width = LayoutParams.MATCH_PARENT
        params.height = LayoutParams.MATCH_PARENT
        return params
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    public override fun generateLayoutParams(lp: ViewGroup.LayoutParams): LayoutParams {
        // Branches resolve by smart-cast type, so our params come first and keep their order. Grid
        // params keep their specs, margin params keep margins, and the rest copy only size, with
        // order 0.
        return when (lp) {
            is LayoutParams -> {
                LayoutParams(lp)
            }

            is GridLayout.LayoutParams -> {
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
        super.onInitializeAccessibilityNodeInfo(info)
        // Runs after super so the extension sees the framework's node info.
        applyAccessibility(info)
    }

    override fun setBackgroundResource(resId: Int) {
        themeHelper.setBackgroundResource(resId)
    }

    open class LayoutParams : GridLayout.LayoutParams, AccessibilityOrderable {
        private var accessibilityOrder: Int = 0
        override fun getAccessibilityOrder(): Int {
            return accessibilityOrder
        }

        override fun setAccessibilityOrder(accessibilityOrder: Int) {
            this.accessibilityOrder = accessibilityOrder
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            // getInt falls back to 0 when the attribute or attrs is absent; recycle follows the
            // read.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismGridLayout_Layout)
            setAccessibilityOrder(
                typedArray.getInt(R.styleable.ZMPrismGridLayout_Layout_prismAccessibilityOrder, 0)
            )
            typedArray.recycle()
        }

        constructor(rowSpec: Spec, columnSpec: Spec) : super(rowSpec, columnSpec)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(source: MarginLayoutParams) : super(source)

        constructor(source: GridLayout.LayoutParams) : super(source)

        /**
         * The only constructor that copies accessibilityOrder; every other one leaves it 0.
         */
        constructor(source: LayoutParams) : super(source) {
            setAccessibilityOrder(source.getAccessibilityOrder())
        }

        companion object {
            const val WRAP_CONTENT: Int = -2
            /**
             * Platform values, restated so they resolve on this class name.
             */
            const val MATCH_PARENT: Int = -1
        }
    }
}
