/*
 * Hosts a two-panel color picker: a grid of saved swatches, shown first, and a hidden panel that
 * pairs a hue slider with a gradient view. The grid's add-color button swaps to the gradient
 * panel. Moving the slider sets the gradient's hue, and moving the gradient thumb updates
 * pickedColor, the hex label and the preview swatch. Add or Cancel calls the caller's listener and
 * swaps back to the grid. List edits and queries pass through to the grid view, and colors leave
 * this class as "#RRGGBB" strings.
 */
package us.zoom.prism.colorpicker

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPrismColorPickerLayoutBinding

class ZMPrismColorPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ZMPrismLinearLayout(
    context, attrs, defStyleAttr
) {

    private var titleView: ZMPrismTextView? = null
    private var gradientView: ZMPrismColorGradientView? = null
    private var sliderView: ZmPrismColorSliderView? = null
    private var gridView: ZMPrismColorGridView? = null
    private var previewSwatch: View? = null
    private var cancelButton: ZMPrismButton? = null
    private var addButton: ZMPrismButton? = null
    private var gradientLayout: ZMPrismLinearLayout? = null
    private var hexDisplay: ZMPrismTextView? = null

    private var addButtonText: String? = null
    private var cancelButtonText: String? = null
    private var titleText: String? = null

    private var onGridColorSelectedListener: ((hex: String) -> Unit)? = null
    private var onColorAddedListener: ((hex: String) -> Unit)? = null
    private var onCancelButtonClickedListener: (() -> Unit)? = null

    /**
     * Last color reported by the gradient thumb, as a packed ARGB int; it stays 0 until the thumb
     * moves, so pressing Add first reports "#000000".
     */
    private var pickedColor = 0

    init {
        val binding = ZmPrismColorPickerLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        titleView = binding.zmPrismColorPickerTitle
        gradientView = binding.zmPrismColorGradientView
        sliderView = binding.zmPrismColorSliderView
        gridView = binding.zmPrismColorGridView
        previewSwatch = binding.zmPrismColorPreviewSwatch
        cancelButton = binding.zmPrismColorPickerCancelButton
        addButton = binding.zmPrismColorPickerAddButton
        gradientLayout = binding.zmPrismColorGradientLayout
        hexDisplay = binding.zmPrismHexDisplay

        // The three text fields are still null here, because the setters can only be called after
        // construction; each setter below both stores and applies its text.
        cancelButton?.text = cancelButtonText
        addButton?.text = addButtonText
        titleView?.text = titleText

        gradientLayout!!.visibility = View.GONE

        gridView!!.onAddColorBtnClickedListener = {
            gradientLayout!!.visibility = View.VISIBLE
            gridView!!.visibility = View.GONE
        }

        // Masking with 0xFFFFFF drops the alpha byte before formatting, so 0xFF336699 becomes
        // "#336699".
        gridView!!.onColorSelectedListener = { newColor ->
            onGridColorSelectedListener?.invoke(String.format("#%06X", (0xFFFFFF and newColor)))
        }

        // Each thumb move builds a new rounded drawable for the preview, filled with the new
        // color.
        gradientView!!.onThumbColorChangeListener = { newColor ->
            pickedColor = newColor
            hexDisplay?.text = String.format("#%06X", (0xFFFFFF and pickedColor))

            previewSwatch?.let { previewSwatch ->
                val swatch = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // Set Color
                    setColor(pickedColor)
                    // Set Rounded Corners
                    cornerRadius = previewSwatch.resources.getDimension(R.dimen.zm_prism_color_grid_view_swatch_radius)
                }
                previewSwatch.background = swatch
            }
        }

        // The slider's hue, in degrees from 0 to 360, is forwarded to the gradient view.
        sliderView!!.onHueChangeListener = { newHue ->
            gradientView!!.setHue(newHue)
        }

        // The caller's listener runs before the panel swaps back to the grid.
        cancelButton?.setOnClickListener {
            onCancelButtonClickedListener?.invoke()
            gradientLayout!!.visibility = View.GONE
            gridView!!.visibility = View.VISIBLE
        }
        // Only reports the hex string and leaves the grid unchanged, so a caller that wants the
        // new swatch listed passes it back through addColor.
        addButton?.setOnClickListener {
            onColorAddedListener?.invoke(String.format("#%06X", (0xFFFFFF and pickedColor)))
            gradientLayout!!.visibility = View.GONE
            gridView!!.visibility = View.VISIBLE
        }

    }

    fun removeColor(hexColor: String) {
        gridView?.removeColor(hexColor)
    }

    fun setAddButtonText(text: String) {
        addButtonText = text
        addButton?.text = text
    }

    fun setCanCelButtonText(text: String) {
        cancelButtonText = text
        cancelButton?.text = text
    }

    fun setColorPickerTitle(title: String) {
        titleText = title
        titleView?.text = title
    }

    fun addColor(hexColor: String) {
        gridView?.addColor(hexColor)
    }

    fun getColorListCount(): Int = gridView?.getColorListCount() ?: 0

    /**
     * Formats the grid's selection with the same mask; the fixed fallback applies only when
     * gridView is null.
     */
    fun getSelectedColor(): String =
        gridView?.let { String.format("#%06X", (0xFFFFFF and it.getSelectedColor())) } ?: "#FAFAFA"

    fun getColorList(): List<String> = gridView?.getColorList() ?: emptyList()

    fun setColorList(colorList: List<String>) {
        gridView?.setColorHexList(colorList)
    }

    /**
     * Listeners are stored, not invoked; a later call replaces the earlier listener, and the click
     * handlers above use whichever one is set at click time.
     */
    fun setOnColorAddedListener(listener: (hex: String) -> Unit) {
        onColorAddedListener = listener
    }

    fun setOnGridColorSelectedListener(listener: (hex: String) -> Unit) {
        onGridColorSelectedListener = listener
    }

    fun setOnCancelButtonClickedListener(listener: () -> Unit) {
        onCancelButtonClickedListener = listener
    }
}
