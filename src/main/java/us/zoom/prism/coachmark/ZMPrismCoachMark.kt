package us.zoom.prism.coachmark

import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Path
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.utils.PorterDuffModeUtils
import us.zoom.videomeetings.R

/**
 * A popup CoachMark view for showing tooltips or onboarding hints.
 *
 * Can be used with a title, a message, a badge and up to two buttons.
 * The CoachMark can be displayed at any of the specified positions and
 * includes a pointer arrow.
 *
 * Instances are created with the create() method.
 */
class ZMPrismCoachMark private constructor(
    private val context: Context,
    private val layout: ZMPrismLinearLayout,
    private val contentView: CoachMarkContentView,
    private val pointerView: ZMPrismImageView,
    private val position: Int,
) : PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(POINTER_BOTTOM, POINTER_TOP, POINTER_RIGHT, POINTER_LEFT)
    annotation class PointerPosition

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(STYLE_VISIBLE, STYLE_HIDDEN)
    annotation class CoachMarkType

    init {
        isFocusable = true
        isOutsideTouchable = false
    }

    companion object {
        const val TAG = "ZMPrismCoachMark"
        const val POINTER_BOTTOM = 0
        const val POINTER_TOP = 1
        const val POINTER_RIGHT = 2
        const val POINTER_LEFT = 3
        const val STYLE_VISIBLE = 0
        const val STYLE_HIDDEN = 1

        /**
         * Factory method for creating a ZMPrismCoachMark instance.
         *
         * @param context The context used for creating the view.
         * @param position The desired pointer position of the CoachMark.
         * @param style The type of CoachMark (visible or hidden).
         * @return A configured ZMPrismCoachMark instance.
         */
        @JvmStatic
        fun create(
            context: Context,
            @PointerPosition position: Int = POINTER_TOP,
            @CoachMarkType style: Int = STYLE_VISIBLE
        ): ZMPrismCoachMark {
            return buildCoachMark(context, position, style)
        }

        /**
         * Builds and returns a ZMPrismCoachMark instance with the specified position and style.
         *
         * @param context The context used for view creation.
         * @param position The desired pointer position.
         * @param style The type of CoachMark.
         * @return The constructed ZMPrismCoachMark instance.
         */
        private fun buildCoachMark(
            context: Context,
            position: Int,
            style: Int
        ): ZMPrismCoachMark {
            // Create content and pointer views.
            val coachMarkContent = CoachMarkContentView(context)
            // The same padding is applied on all four sides of the content box.
            val padding = context.resources.getDimensionPixelSize(R.dimen.zm_prism_coach_mark_padding)
            coachMarkContent.background = ContextCompat.getDrawable(context, R.drawable.zm_prism_coach_mark_background)
            coachMarkContent.setPadding(padding, padding, padding, padding)
            // Children may draw outside the content bounds and into its padding, so nothing is cut
            // at the edges.
            coachMarkContent.clipChildren = false
            coachMarkContent.clipToPadding = false

            val coachMarkPointer = ZMPrismImageView(context)
            // Any value other than the first three uses the left-pointer drawable.
            coachMarkPointer.background = when (position) {
                POINTER_BOTTOM -> ContextCompat.getDrawable(context, R.drawable.zm_prism_coach_mark_pointer_bottom)
                POINTER_TOP -> ContextCompat.getDrawable(context, R.drawable.zm_prism_coach_mark_pointer_top)
                POINTER_RIGHT -> ContextCompat.getDrawable(context, R.drawable.zm_prism_coach_mark_pointer_right)
                else -> ContextCompat.getDrawable(context, R.drawable.zm_prism_coach_mark_pointer_left)
            }
            // With the triangular outline below, the pointer's background and its elevation shadow
            // follow the triangle, not the view's rectangle.
            coachMarkPointer.clipToOutline = true

            // Hide optional elements.
            coachMarkContent.getPrimaryButton().visibility = View.GONE
            coachMarkContent.getSecondaryButton().visibility = View.GONE
            coachMarkContent.getBadge().visibility = View.GONE
            coachMarkContent.getCoachMarkTitle().visibility = View.GONE
            coachMarkContent.getCoachMarkMessage().visibility = View.GONE

            // Adjust pointer visibility based on style.
            when (style) {
                STYLE_VISIBLE -> {
                    coachMarkPointer.visibility = View.VISIBLE
                }
                STYLE_HIDDEN -> {
                    coachMarkPointer.visibility = View.GONE
                }
            }

            // Create container and wrap the two views.
            val frameLayout = ZMPrismFrameLayout(context)
            frameLayout.layoutParams = ZMPrismFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Same for the frame, whose 10dp padding gives the pointer and shadows room to draw.
            frameLayout.clipToPadding = false
            frameLayout.clipChildren = false
            val framePadding = PorterDuffModeUtils.dpToPx(context, 10f)
            frameLayout.setPadding(framePadding, framePadding, framePadding, framePadding)
            frameLayout.addView(coachMarkContent)
            frameLayout.addView(coachMarkPointer)
            // Only the pointer gets the elevation here; the content's shadow, if any, comes from
            // its background drawable.
            val elevation = context.resources.getDimension(R.dimen.zm_prism_coach_mark_elevation)
            coachMarkPointer.elevation = elevation

            // Create a triangular outline for the pointer.
            coachMarkPointer.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val w = view.width.toFloat()
                    val h = view.height.toFloat()
                    val path = Path()
                    when (position) {
                        POINTER_BOTTOM -> {
                            path.moveTo(0f, 0f)
                            path.lineTo(w / 2, h)
                            path.lineTo(w, 0f)
                        }
                        POINTER_TOP -> {
                            path.moveTo(0f, h)
                            path.lineTo(w / 2, 0f)
                            path.lineTo(w, h)
                        }
                        POINTER_RIGHT -> {
                            path.moveTo(0f, 0f)
                            path.lineTo(w, h / 2)
                            path.lineTo(0f, h)
                        }
                        POINTER_LEFT -> {
                            path.moveTo(w, 0f)
                            path.lineTo(0f, h / 2)
                            path.lineTo(w, h)
                        }
                    }
                    path.close()
                    outline.setConvexPath(path)
                }
            }
            // Wrap the frame layout with the root container.
            val layout = ZMPrismLinearLayout(context)
            layout.layoutParams = ZMPrismLinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layout.addView(frameLayout)

            // Create the popup.
            val instance = ZMPrismCoachMark(context, layout, coachMarkContent, coachMarkPointer, position)
            // The constructor passes MATCH_PARENT as the width, so both sizes are reset here to
            // make the popup wrap its content.
            instance.width = ViewGroup.LayoutParams.WRAP_CONTENT
            instance.height = ViewGroup.LayoutParams.WRAP_CONTENT
            return instance
        }
    }

    /**
     * Sets the text of the primary button.
     *
     * @param text The text for the primary button.
     * @return The current ZMPrismCoachMark instance.
     */
    fun setPrimaryText(text: String): ZMPrismCoachMark {
        contentView.getPrimaryButton().apply {
            this.text = text
            // Empty text hides the button, so passing "" removes it again.
            this.isVisible = text.isNotEmpty()
        }
        return this
    }

    /**
     * Sets the text of the secondary button.
     *
     * @param text The text for the secondary button.
     * @return The current ZMPrismCoachMark instance.
     */
    fun setSecondaryText(text: String): ZMPrismCoachMark {
        contentView.getSecondaryButton().apply {
            this.text = text
            this.isVisible = text.isNotEmpty()
        }
        return this
    }

    /**
     * Sets the title text of the CoachMark.
     *
     * @param text The title text to display.
     * @return The current ZMPrismCoachMark instance.
     */
    fun setTitleText(text: String): ZMPrismCoachMark {
        contentView.getCoachMarkTitle().apply {
            // Empty text hides the title, and non-empty text shows it.
            isVisible = text.isNotEmpty()
            this.text = text
        }
        return this
    }

    /**
     * Sets the message text of the CoachMark.
     *
     * @param text The message text to display.
     * @return The current ZMPrismCoachMark instance.
     */
    fun setMessageText(text: String): ZMPrismCoachMark {
        contentView.getCoachMarkMessage().apply {
            isVisible = text.isNotEmpty()
            this.text = text
        }
        return this
    }

    /**
     * Sets a click listener for the secondary button.
     *
     * @param action The lambda to execute when the secondary button is clicked.
     * @return The current ZMPrismCoachMark instance.
     */
    fun setSecondaryClickListener(action: () -> Unit): ZMPrismCoachMark {
        // The action runs before dismiss, so it still sees the popup showing. Setting a new
        // listener replaces the previous one.
        contentView.getSecondaryButton().setOnClickListener {
            action()
            this.dismiss()
        }
        return this
    }

    /**
     * Sets a click listener for the primary button.
     *
     * @param action The lambda to execute when the primary button is clicked.
     * @return The current ZMPrismCoachMark instance.
     */
    fun setPrimaryClickListener(action: () -> Unit): ZMPrismCoachMark {
        // Same order as the secondary button: action first, then dismiss.
        contentView.getPrimaryButton().setOnClickListener {
            action()
            this.dismiss()
        }
        return this
    }

    /**
     * Enables or disables focusable behavior for the popup.
     *
     * @param enable True to make the popup focusable, false otherwise.
     * This will apply a dim background overlay to the view.
     * @return The current ZMPrismCoachMark instance.
     */
    fun setFocusableEnabled(enable: Boolean): ZMPrismCoachMark {
        // This also decides whether show dims the background. PopupWindow applies focusability on
        // the next show or update, so call this before show.
        this.isFocusable = enable
        return this
    }

    /**
     * Dims background if the view is focusable.
     */
    private fun applyDimBackground() {
        // Each lookup returns silently when it fails, such as when the popup is not showing.
        val popupView = getContentView()?.rootView ?: return
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return
        val layoutParams = popupView.layoutParams as? WindowManager.LayoutParams ?: return
        // FLAG_DIM_BEHIND with dimAmount 0.5 darkens everything behind the popup window to half
        // brightness. updateViewLayout is needed for the changed flags to reach the attached
        // window.
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.5f
        windowManager.updateViewLayout(popupView, layoutParams)
    }

    /**
     * Sets the visibility of the badge.
     *
     * @param enable True to show the badge, false to hide it.
     * @return The current ZMPrismCoachMark instance.
     */
    fun setBadgeVisible(enable: Boolean): ZMPrismCoachMark {
        contentView.getBadge().visibility = if (enable) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Shows the CoachMark popup relative to the provided view anchor.
     *
     * @param anchorView The view relative to which the CoachMark is anchored.
     */
    fun show(anchorView: View) {
        val anchorLoc = IntArray(2)
        anchorView.getLocationOnScreen(anchorLoc)
        val x = anchorLoc[0]
        val y = anchorLoc[1]
        val anchorWidth = anchorView.width
        val anchorHeight = anchorView.height
        // Uses the whole display's size from system resources, not the window's, for both width
        // limits and clamping.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val layoutPadding = context.resources.getDimension(R.dimen.zm_prism_coach_mark_padding).toInt()

        var offsetX = 0
        var offsetY = 0

        // Side pointers get the shorter 8dp gap horizontally and vertical ones get it vertically.
        // The gap becomes the content margin on the pointer's side, leaving room for the pointer,
        // and is added to the measured size below.
        when (position) {
            POINTER_RIGHT, POINTER_LEFT -> {
                offsetX = PorterDuffModeUtils.dpToPx(context, 8f)
                offsetY = PorterDuffModeUtils.dpToPx(context, 16f)
            }
            else -> {
                offsetX = PorterDuffModeUtils.dpToPx(context, 16f)
                offsetY = PorterDuffModeUtils.dpToPx(context, 8f)
            }
        }

        val calculateMaxWidth = context.resources.getDimensionPixelSize(R.dimen.zm_prism_coach_mark_width)
        val maxWidth = when (position) {
            POINTER_BOTTOM, POINTER_TOP -> {
                calculateMaxWidth
            }
            POINTER_RIGHT -> {
                x - offsetX - layoutPadding * 2
            }
            POINTER_LEFT -> {
                screenWidth - (anchorWidth) - x - layoutPadding * 2
            }
            else -> {
                x - offsetX - layoutPadding * 2
            }
        }
        // The width is capped at the dimension value. For side pointers it also shrinks to the
        // room between the anchor and the screen edge. For example, with POINTER_RIGHT, x 400,
        // offsetX 16 and padding 12 give 400 - 16 - 24 = 360, unless the cap is smaller.
        val maxWidthCalculated = if (maxWidth <= calculateMaxWidth) maxWidth else calculateMaxWidth

        when (position) {
            POINTER_BOTTOM -> {
                val params = ZMPrismFrameLayout.LayoutParams(maxWidthCalculated, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = offsetY
                    width = maxWidthCalculated
                }
                contentView.layoutParams = params
                pointerView.layoutParams = ZMPrismFrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
            }
            POINTER_TOP -> {
                val params = ZMPrismFrameLayout.LayoutParams(maxWidthCalculated, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    width = maxWidthCalculated
                    topMargin = offsetY
                }
                contentView.layoutParams = params
                pointerView.layoutParams = ZMPrismFrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP
                )
            }
            POINTER_RIGHT -> {
                val params = ZMPrismFrameLayout.LayoutParams(maxWidthCalculated, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    rightMargin = offsetX
                    width = maxWidthCalculated
                }
                contentView.layoutParams = params
                pointerView.layoutParams = ZMPrismFrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.END
                )
            }
            else -> {
                // Default to left.
                val params = ZMPrismFrameLayout.LayoutParams(maxWidthCalculated, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = offsetX
                    width = maxWidthCalculated
                }
                contentView.layoutParams = params
                pointerView.layoutParams = ZMPrismFrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.START
                )
            }
        }

        // Measure content view.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidthCalculated, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The size includes the pointer gap, so centering and the above/left placements account
        // for the pointer as well as the content.
        val width = contentView.measuredWidth + offsetX
        val height = contentView.measuredHeight + offsetY

        val dpadding = layoutPadding

        // Calculate popup position depending on pointer position.
        val popupCoordinate = when (position) {
            // Above the anchor, moved up by the popup height plus the gap and padding. For
            // example, anchor x 100, anchor width 200 and popup width 600 give x = -100, which
            // clampPosition then pulls back on screen.
            POINTER_BOTTOM -> intArrayOf(
                x + (anchorWidth / 2) - (width / 2),
                y - height - offsetY - dpadding
            )
            // Directly below the anchor's bottom edge. The pointer gap is already part of the
            // content's top margin.
            POINTER_TOP -> intArrayOf(
                x + (anchorWidth / 2) - (width / 2),
                y + anchorHeight
            )
            // To the left of the anchor, vertically centered on it.
            POINTER_RIGHT -> intArrayOf(
                x - (width) - offsetX - dpadding,
                y + (anchorHeight / 2) - (height / 2)
            )
            else -> intArrayOf(
                x + anchorWidth,
                y + (anchorHeight / 2) - (height / 2)
            )
        }

        // Adjust position to avoid clipping.
        clampPosition(popupCoordinate, screenWidth, screenHeight)
        // With NO_GRAVITY, the coordinates are used as-is from the top-left, and the anchor only
        // supplies the window token.
        showAtLocation(anchorView, Gravity.NO_GRAVITY, popupCoordinate[0], popupCoordinate[1])
        // The dim is applied only after showAtLocation, because the popup's root view has
        // WindowManager.LayoutParams only once it is attached. Before that, applyDimBackground
        // returns without effect.
        if (this.isFocusable) applyDimBackground()
        schedulePointerAlignment(anchorView, position)
    }

    /**
     * After the popup is displayed, update the pointer's translation
     * relative to the center of the anchor view.
     */
    private fun schedulePointerAlignment(anchorView: View, position: Int) {
        // Runs after the popup's first layout, so the popup's screen location and the pointer's
        // width are real values. Before showAtLocation they would still be zero or stale.
        pointerView.post {
            val anchorLoc = IntArray(2)
            val popupLoc = IntArray(2)
            anchorView.getLocationOnScreen(anchorLoc)
            layout.getLocationOnScreen(popupLoc)

            val anchorCenterX = anchorLoc[0] + anchorView.width / 2
            val anchorCenterY = anchorLoc[1] + anchorView.height / 2

            val popupLeft = popupLoc[0]
            val popupTop = popupLoc[1]
            // The pointer's laid-out position inside the popup, which includes the frame's padding.
            val pointerParent = pointerView.parent as View

            when (position) {
                POINTER_TOP, POINTER_BOTTOM -> {
                    // Shifts the pointer so it sits under the anchor's center. For example, anchor
                    // center 500, popup left 300, a pointer laid out 30 px into the popup and
                    // pointer width 24 give a translation of 158 px. Only the axis along the
                    // pointer's edge moves; side pointers get translationY the same way.
                    val pointerLeft = pointerParent.left + pointerView.left
                    val translationX = anchorCenterX - popupLeft - pointerLeft - (pointerView.width / 2)
                    pointerView.translationX = translationX.toFloat()
                }
                POINTER_LEFT, POINTER_RIGHT -> {
                    val pointerTop = pointerParent.top + pointerView.top
                    val translationY = anchorCenterY - popupTop - pointerTop - (pointerView.height / 2)
                    pointerView.translationY = translationY.toFloat()
                }
            }
        }
    }

    /**
     * Clamp the computed popup coordinate so that the popup stays entirely on screen.
     */
    private fun clampPosition(
        popupCoordinate: IntArray,
        screenWidth: Int,
        screenHeight: Int,
    ) {
        when (position) {
            POINTER_BOTTOM -> {
                // Vertical pointers clamp only X and side pointers clamp only Y, so the other axis
                // can still run off screen. The right-hand limit uses the content's measured
                // width, not the width used for centering. For example, screen 1080, content 600
                // and X 700 moves the popup to 480 minus the layout's right padding.
                val finalX = if (popupCoordinate[0] < 0) layout.paddingLeft else if (popupCoordinate[0] > screenWidth - contentView.measuredWidth)
                    screenWidth - contentView.measuredWidth - layout.paddingRight else popupCoordinate[0]
                popupCoordinate[0] = finalX
            }
            POINTER_TOP -> {
                val finalX = if (popupCoordinate[0] < 0) layout.paddingLeft else if (popupCoordinate[0] > screenWidth - contentView.measuredWidth)
                    screenWidth - contentView.measuredWidth - layout.paddingRight else popupCoordinate[0]
                popupCoordinate[0] = finalX
            }
            POINTER_LEFT -> {
                if (popupCoordinate[1] < 0) {
                    popupCoordinate[1] = layout.paddingTop
                } else if (popupCoordinate[1] > screenHeight - contentView.measuredHeight) {
                    popupCoordinate[1] = screenHeight - contentView.measuredHeight - layout.paddingBottom
                }
            }
            POINTER_RIGHT -> {
                if (popupCoordinate[1] < 0) {
                    popupCoordinate[1] = layout.paddingTop
                } else if (popupCoordinate[1] > screenHeight - contentView.measuredHeight) {
                    popupCoordinate[1] = screenHeight - contentView.measuredHeight - layout.paddingBottom
                }
            }
        }
    }
}
