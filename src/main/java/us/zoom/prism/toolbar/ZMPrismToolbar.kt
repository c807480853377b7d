package us.zoom.prism.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.helper.widget.Flow
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.extension.withStyle
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.log.PrismLogger
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismToolbarLayoutBinding

/**
 * Prism Toolbar is a pure tools UI component that can contain only interactive elements such as
 * icons and/or buttons, which should positioned according to design guidance.
 */
class ZMPrismToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.ZMPrismToolbarStyle,
    @StyleRes defStyleRes: Int = 0
) : ZMPrismConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val TAG = "ZMPrismToolbar"

        /**
         * Chain style will be spread from the edge of this toolbar.
         */
        const val CHAIN_SPREAD = 0

        /**
         * Chain style will be spread but there will be no gap between two edge.
         */
        const val CHAIN_SPREAD_INSIDE = 1

        /**
         * Chain style will be packed at the center.
         */
        const val CHAIN_PACKED_CENTER = 2

        /**
         * Chain style will be packed at the start.
         */
        const val CHAIN_PACKED_START = 3

        /**
         * Chain style will be packed at the end.
         */
        const val CHAIN_PACKED_END = 4
    }

    @IntDef(
        CHAIN_SPREAD,
        CHAIN_SPREAD_INSIDE,
        CHAIN_PACKED_CENTER,
        CHAIN_PACKED_START,
        CHAIN_PACKED_END
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ToolsChainStyle

    private val chainFlow: Flow

    /**
     * Create prism toolbar with style by attributes
     *
     * @param context The Context the view is running in, through which it can access the current
     * theme and resources.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style
     * resource that supply default values for the view. Can be 0 to not look for defaults.
     * @param defStyleRes A resource identifier of a style resource that supplies default values for
     * the view, used only if defStyleAttr is 0 or can not be found in the theme. Can be 0 to not
     * look for defaults.
     */
    init {
        // Inflating with this view as parent puts the Flow helper inside the toolbar; chainFlow
        // must be assigned here, before the setters below use it.
        val binding = ZmPrismToolbarLayoutBinding.inflate(LayoutInflater.from(context), this)
        chainFlow = binding.toolsFlow

        context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismToolbar,
            defStyleAttr,
            defStyleRes
        ).run {
            // With no prismToolbarChainStyle attribute, elements are packed at the start.
            val style = getInt(
                R.styleable.ZMPrismToolbar_prismToolbarChainStyle,
                CHAIN_PACKED_START
            )
            val elementGap = getDimensionPixelSize(R.styleable.ZMPrismToolbar_prismToolbarGap, 0)
            // Both values are read before recycling, so the setters below run on plain ints.
            recycle()

            setChainStyle(style)
            setElementGap(elementGap)
        }
    }

    private fun createIconButton(): ZMPrismButton {
        // The icon style comes only from the wrapped context, not from any attribute passed to the
        // button.
        val buttonContext = context.withStyle(R.style.ZMPrismToolbarIcon)
        return ZMPrismButton(buttonContext, null, 0)
    }

    private fun createTextButton(): ZMPrismButton {
        val buttonContext = context.withStyle(R.style.ZMPrismToolbarButton)
        return ZMPrismButton(buttonContext, null, 0)
    }

    fun addText(@StringRes resId: Int): ZMPrismButton {
        return addText(context.getString(resId))
    }

    fun addText(text: CharSequence): ZMPrismButton {
        // addView here goes through the override below, which gives the button an id and registers
        // it with the flow.
        return createTextButton().apply {
            setText(text)
            addView(
                this,
                LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    LayoutParams.ELEMENT_TEXT
                )
            )
        }
    }

    @JvmOverloads
    fun addIcon(@DrawableRes resId: Int, contentDescription: CharSequence? = null): ZMPrismButton {
        val drawable = DynamicTheme.getInstance().resolveDrawable(context, resId)
        // A missing drawable is only logged; an icon button with no icon is still added and
        // returned.
        if (drawable == null) {
            PrismLogger.w(TAG, "[addIcon] drawable not found.")
        }
        return addIcon(drawable, contentDescription)
    }

    @JvmOverloads
    fun addIcon(drawable: Drawable?, contentDescription: CharSequence? = null): ZMPrismButton {
        return createIconButton().apply {
            icon = drawable
            addView(
                this,
                LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    LayoutParams.ELEMENT_ICON
                )
            )
            // A null description clears any description the icon style set.
            this.contentDescription = contentDescription
        }
    }

    /**
     * @see [ViewGroup.generateDefaultLayoutParams]
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        // Default params carry ELEMENT_NONE, so a child added without typed params is never placed
        // in the flow chain.
        return LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * @see [ViewGroup.generateLayoutParams]
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        // Children inflated from XML read prismToolbarElement here, so they can join the chain
        // without addText or addIcon.
        return LayoutParams(context, attrs)
    }

    /**
     * Please use [addText] or [addIcon] instead of calling [addView] directly.
     *
     * @see [ViewGroup.addView]
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Flow tracks children by id, so an id must exist before the child is registered; ids
        // already set are kept.
        if (child.id == View.NO_ID) {
            child.id = View.generateViewId()
        }
        super.addView(child, index, params)
        // Only typed elements join the chain; ELEMENT_NONE children are laid out by their own
        // constraints.
        if (params is LayoutParams && params.elementType != LayoutParams.ELEMENT_NONE) {
            chainFlow.addView(child)
        }
    }

    fun removeTextElements() {
        // The id array is read once before the loop, so removing children inside the loop does not
        // change which ids are visited.
        for (index in chainFlow.referencedIds) {
            // An id may no longer match a child; it is skipped.
            val child = findViewById<View>(index) ?: continue
            // Params of another type count as ELEMENT_NONE and are kept.
            val elementType = (child.layoutParams as? LayoutParams)?.elementType
                ?: LayoutParams.ELEMENT_NONE
            if (elementType == LayoutParams.ELEMENT_TEXT) {
                chainFlow.removeView(child)
                removeView(child)
            }
        }
    }

    fun removeIconElements() {
        for (index in chainFlow.referencedIds) {
            val child = findViewById<View>(index) ?: continue
            val elementType = (child.layoutParams as? LayoutParams)?.elementType
                ?: LayoutParams.ELEMENT_NONE
            if (elementType == LayoutParams.ELEMENT_ICON) {
                chainFlow.removeView(child)
                removeView(child)
            }
        }
    }

    fun removeAllElements() {
        // Every element in the chain is removed whatever its type; children outside the flow stay.
        for (index in chainFlow.referencedIds) {
            val child = findViewById<View>(index) ?: continue
            chainFlow.removeView(child)
            removeView(child)
        }
    }

    /**
     * @see [ViewGroup.removeView]
     */
    override fun removeView(view: View) {
        // Unregistering here keeps the flow in step when any caller removes a typed element.
        val elementType = (view.layoutParams as? LayoutParams)?.elementType
            ?: LayoutParams.ELEMENT_NONE
        if (elementType != LayoutParams.ELEMENT_NONE) {
            chainFlow.removeView(view)
        }
        super.removeView(view)
    }

    /**
     * @see [ViewGroup.removeViewInLayout]
     */
    override fun removeViewInLayout(view: View) {
        // Same rule as removeView, for removals made during a layout pass.
        val elementType = (view.layoutParams as? LayoutParams)?.elementType
            ?: LayoutParams.ELEMENT_NONE
        if (elementType != LayoutParams.ELEMENT_NONE) {
            chainFlow.removeView(view)
        }
        super.removeViewInLayout(view)
    }

    /**
     * Bias 0 packs at the start, 1 at the end and 0.5 centers; spread styles also reset bias to
     * 0.5 so a value left by a packed start or end style does not carry over. An unknown value is
     * logged and the previous settings stay.
     */
    fun setChainStyle(@IntRange(from = 0, to = 4) @ToolsChainStyle style: Int) {
        when (style) {
            CHAIN_SPREAD -> {
                chainFlow.apply {
                    setHorizontalStyle(Flow.CHAIN_SPREAD)
                    setHorizontalBias(0.5f)
                }
            }

            CHAIN_SPREAD_INSIDE -> {
                chainFlow.apply {
                    setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
                    setHorizontalBias(0.5f)
                }
            }

            CHAIN_PACKED_CENTER -> {
                chainFlow.apply {
                    setHorizontalStyle(Flow.CHAIN_PACKED)
                    setHorizontalBias(0.5f)
                }
            }

            CHAIN_PACKED_START -> {
                chainFlow.apply {
                    setHorizontalStyle(Flow.CHAIN_PACKED)
                    setHorizontalBias(0f)
                }
            }

            CHAIN_PACKED_END -> {
                chainFlow.apply {
                    setHorizontalStyle(Flow.CHAIN_PACKED)
                    setHorizontalBias(1f)
                }
            }

            else -> PrismLogger.w(TAG, "[setChainStyle] Unknown style: $style")
        }
    }

    /**
     * The gap is in pixels and applies only between elements along the horizontal chain.
     */
    fun setElementGap(@IntRange(from = 0) gap: Int) {
        chainFlow.setHorizontalGap(gap)
    }

    /**
     * Extension [ZMPrismConstraintLayout.LayoutParams] with extra attribute [elementType]
     */
    class LayoutParams : ZMPrismConstraintLayout.LayoutParams {

        companion object {
            /**
             * None is a fallback of element type, it means view will not be treated as Button or
             * Icon.
             */
            const val ELEMENT_NONE = 0

            /**
             * Icon indicate view is a icon button.
             */
            const val ELEMENT_ICON = 1

            /**
             * Text indicate view is a text button.
             */
            const val ELEMENT_TEXT = 2
        }

        /**
         * Type of the element that describe the view is an icon or a text button.
         */
        @ElementType
        var elementType: Int = ELEMENT_NONE

        constructor(
            width: Int,
            height: Int,
            @ElementType elementType: Int
        ) : super(width, height) {
            this.elementType = elementType
        }

        /**
         * elementType stays ELEMENT_NONE, so a child with these params stays out of the chain.
         */
        constructor(width: Int, height: Int) : super(width, height)

        /**
         * A generic source carries no element type, so the result is ELEMENT_NONE.
         */
        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            c.obtainStyledAttributes(
                attrs,
                R.styleable.ZMPrismToolbar_Layout
            ).run {
                // Without prismToolbarElement the child is ELEMENT_NONE.
                elementType = getInt(R.styleable.ZMPrismToolbar_Layout_prismToolbarElement, ELEMENT_NONE)
                recycle()
            }
        }

        /**
         * Copying keeps the element type, so the copy stays in or out of the chain as before.
         */
        constructor(source: LayoutParams) : super(source) {
            elementType = source.elementType
        }

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(
            ELEMENT_NONE,
            ELEMENT_ICON,
            ELEMENT_TEXT
        )
        annotation class ElementType
    }
}
