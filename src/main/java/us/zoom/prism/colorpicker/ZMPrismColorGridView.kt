/*
 * Shows a list of colors as swatches in a six-column grid, followed by a round add button, and
 * tracks which swatch is selected. Each change to the list, and the first layout, removes all
 * child views and rebuilds them in layoutSwatches, which restores the selection by matching color.
 * Column spacing depends on the laid-out width, so it is computed in a posted task, and changes
 * made before that task runs use a spacing of zero. Swatch taps and add-button taps go to the two
 * listener properties.
 */
package us.zoom.prism.colorpicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import us.zoom.prism.layout.ZMPrismGridLayout
import us.zoom.videomeetings.R

class ZMPrismColorGridView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ZMPrismGridLayout(context, attrs, defStyleAttr) {
        private val colors = mutableListOf<Int>()
        private val padding =
            resources.getDimensionPixelSize(R.dimen.zm_prism_color_picker_view_padding)
        private val swatchWidth =
            resources.getDimensionPixelSize(R.dimen.zm_prism_color_grid_view_swatch_width)
        private var swatchSpacing = 0 // Computed once the view has been laid out
        private var selectedView: View? = null
        // This is 0 until a swatch is first selected. It keeps its value after that swatch is
        // removed.
        private var selectedSwatchColor = 0

        init {
            columnCount = 6
            // Evaluated while colors is still empty, so this gives ceil(1 / 6.0) = 1.
            rowCount = Math.ceil((colors.size + 1) / 6.0).toInt()

            // Posted so that width has a value by the time the spacing is computed.
            post {
                recalculateSpacing()
            }
        }

        // Recalculate dynamic spacing based on container width
        private fun recalculateSpacing() {
            // Splits the width left over by six swatches into five gaps. Width 360 with 40-pixel
            // swatches gives (360 - 240) / 5 = 24. Integer division drops any remainder, and a
            // view narrower than six swatches gives a negative value.
            swatchSpacing = (width - swatchWidth * 6) / 5
            layoutSwatches(swatchSpacing) // Apply the calculated spacing
        }

        private fun layoutSwatches(spacing: Int) {
            removeAllViews()
            // Saved before clearing so that the selection is restored only if one existed. The
            // first swatch whose color equals selectedSwatchColor is selected, which means the
            // first of any duplicates.
            val hadSelection = selectedView != null
            selectedView = null
            colors.forEachIndexed { index, color ->
                val swatch =
                    View(context).apply {
                        layoutParams =
                            ViewGroup.MarginLayoutParams(swatchWidth, swatchWidth).apply {
                                // Only the right-hand gap is set, and the sixth column gets none,
                                // so a full row spans six swatches and five gaps.
                                when (index % 6) {
                                    5 -> // Last column
                                        setMargins(0, padding / 2, 0, padding / 2)

                                    else -> setMargins(0, padding / 2, spacing, padding / 2)
                                }
                            }

                        background =
                            GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                setColor(color)
                                cornerRadius =
                                    resources.getDimension(R.dimen.zm_prism_color_grid_view_swatch_radius)
                            }
                    }

                swatch.setOnClickListener {
                    onSwatchClicked(swatch.background as GradientDrawable, swatch, color)
                }
                addView(swatch)
                if (hadSelection && selectedView == null && color == selectedSwatchColor) {
                    // Calls markSelected rather than onSwatchClicked, so a rebuild does not fire
                    // onColorSelectedListener.
                    markSelected(swatch.background as GradientDrawable, swatch, color)
                }
            }

            // Always added after the last swatch, so it takes the next cell and starts a new row
            // when the last row is full.
            val addButton =
                View(context).apply {
                    layoutParams =
                        ViewGroup.MarginLayoutParams(swatchWidth, swatchWidth).apply {
                            setMargins(0, padding / 2, 0, padding / 2)
                        }
                    backgroundTintList =
                        ContextCompat.getColorStateList(
                            context,
                            R.color.zm_prism_basic_button_secondary_bg_color,
                        )

                    background =
                        GradientDrawable().also {
                            it.shape = GradientDrawable.OVAL
                            it.setColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.zm_prism_basic_button_secondary_bg_color,
                                ),
                            )
                        }

                    foreground =
                        ContextCompat.getDrawable(context, R.drawable.zm_prism_color_picker_icon_add_swatch)
                            ?.apply {
                                setTint(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.text_text_stronger_neutral,
                                    ),
                                )
                            }

                    foregroundGravity = Gravity.CENTER
                }

            addButton.setOnClickListener {
                onAddButtonClicked()
            }

            addView(addButton)
        }

        private fun onSwatchClicked(
            swatchBackground: GradientDrawable,
            swatch: View,
            color: Int,
        ) {
            markSelected(swatchBackground, swatch, color)
            onColorSelectedListener?.invoke(color)
        }

        // Removes the stroke and check icon from the previously selected swatch first, so at most
        // one swatch looks selected.
        private fun markSelected(
            swatchBackground: GradientDrawable,
            swatch: View,
            color: Int,
        ) {
            (selectedView?.background as? GradientDrawable)?.setStroke(0, Color.TRANSPARENT)
            selectedView?.foreground = null

            // Converts two density-independent pixels to pixels, for example 6 at density 3.
            val border = (2 * swatch.context.resources.displayMetrics.density).toInt()
            swatchBackground.setStroke(
                border,
                ContextCompat.getColor(
                    swatch.context,
                    R.color.border_border_primary,
                ),
            )
            swatch.foreground =
                ContextCompat.getDrawable(swatch.context, R.drawable.zm_prism_color_picker_icon_select)
                    ?.apply {
                        setTint(
                            ContextCompat.getColor(
                                swatch.context,
                                R.color.text_text_stronger_neutral,
                            ),
                        )
                    }
            swatch.foregroundGravity = Gravity.CENTER
            selectedView = swatch
            selectedSwatchColor = color
        }

        private fun onAddButtonClicked() {
            onAddColorBtnClickedListener?.invoke()
        }

        fun addColor(hexColor: String) {
            // Duplicates are allowed. Color.parseColor throws IllegalArgumentException for a
            // string it cannot parse, and the list is left unchanged in that case.
            colors.add(Color.parseColor(hexColor))
            layoutSwatches(swatchSpacing)
        }

        fun removeColor(hexColor: String) {
            // Removes only the first matching entry when a color appears more than once.
            colors.remove(Color.parseColor(hexColor))
            layoutSwatches(swatchSpacing)
        }

        // Masks off alpha, so 0x80FF0000 becomes #FF0000 and translucency is lost in the returned
        // strings.
        fun getColorList(): List<String> = colors.map { String.format("#%06X", (0xFFFFFF and it)) }

        fun getColorListCount(): Int = colors.size

        fun getSelectedColor(): Int = selectedSwatchColor

        // Every string is parsed before the list is touched, so one bad entry throws and the
        // current colors stay in place.
        fun setColorHexList(hexColors: List<String>) {
            val colorList = hexColors.map { Color.parseColor(it) }
            setColorList(colorList)
        }

        fun setColorList(colors: List<Int>) {
            this.colors.clear()
            this.colors.addAll(colors)
            layoutSwatches(swatchSpacing)
        }

        var onAddColorBtnClickedListener: (() -> Unit)? = null

        var onColorSelectedListener: ((Int) -> Unit)? = null
    }
