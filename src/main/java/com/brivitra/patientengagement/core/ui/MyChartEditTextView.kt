package com.brivitra.patientengagement.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.brivitra.patientengagement.core.session.theme.styles.FontRamp
import com.brivitra.patientengagement.core.session.theme.styles.FontStyle
import com.brivitra.patientengagement.core.utilities.DrawableUtil
import com.brivitra.patientengagement.core.utilities.color.ColorUtilities

/**
 * Text input with a hint label above it and a rounded border.
 */
class MyChartEditTextView : LinearLayout {
    /**
     * Used to display hint text
     */
    lateinit var hint : MyChartTextView

    /**
     * Used to capture input from the user
     */
    lateinit var editText : EditText

    /**
     * Paint object used to draw background
     */
    private val backgroundPaint: Paint by lazy { createBackgroundPaint() }

    /**
     * Paint object used to draw border around edit text
     */
    private val borderPaint: Paint by lazy { createBorderPaint(this) }

    private val radius: Float by lazy { computeRadius(this) }

    private val borderStrokeWidth: Float by lazy { computeBorderStrokeWidth(this) }

    /**
     * Styles available on this EditText
     */
    companion object EditTextStyler {

        /**
         * This reads borderStrokeWidth, which is itself lazy, so both are resolved on the first
         * draw.
         */
        private fun createBorderPaint(view: MyChartEditTextView): Paint {
            return Paint().apply {
                style = Paint.Style.STROKE
                strokeWidth = view.borderStrokeWidth
                isAntiAlias = true
                // hexToColor may return null, in which case black is used.
                color = ColorUtilities.hexToColor("#dbdbdb") ?: Color.BLACK
            }
        }

        private fun createBackgroundPaint(): Paint {
            return Paint().apply {
                style = Paint.Style.FILL
                isAntiAlias = true
                color = Color.WHITE
            }
        }

        private fun computeRadius(view: MyChartEditTextView): Float {
            return DrawableUtil.convertDPtoPX(view.context, 4f)
        }

        private fun computeBorderStrokeWidth(view: MyChartEditTextView): Float {
            return DrawableUtil.convertDPtoPX(view.context, 1f)
        }

        fun applyTextStyle(editText: EditText, textStyle: FontStyle) {
            editText.apply {
                setTextColor(textStyle.fontColor(false))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize())
                typeface = textStyle.fontWeight().getTypeface()
            }
        }
    }

    constructor(context: Context?) : super(context) {
        // init must run before styling, because applyEditTextStyle reads editText.
        init(context, null)
        applyEditTextStyle()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
        applyEditTextStyle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
        applyEditTextStyle()
    }

    /**
     * Set the hint value
     */
    fun setHint(@StringRes value: Int) {
        hint.setText(value)
        // The field's own hint is cleared, so the content description carries the label for
        // accessibility.
        editText.contentDescription = context.getString(value)
        updateHintVisibility()
    }

    fun setHint(value: String) {
        hint.setText(value)
        editText.contentDescription = value
        updateHintVisibility()
    }

    /**
     * Apply the text style from the theme to the edit text
     */
    fun applyEditTextStyle() {
        // Input text uses the Body ramp, while the hint label uses Subtle.
        val theme = MyChartTextView.TextStyler.getTextStyle(FontRamp.Body)
        EditTextStyler.applyTextStyle(editText, theme)
    }

    /**
     * Initializes MyChartEditTextView
     *
     * @param context The Context the view is running in, through which it can
     *                access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    fun init(context: Context?, attrs: AttributeSet?) {
        // With a null context nothing is built, and hint and editText stay unassigned.
        context ?: return
        // LinearLayout skips onDraw by default; drawing must be enabled for the rounded background
        // and border.
        setWillNotDraw(false)
        orientation = VERTICAL

        // Set padding
        val horizontalPadding = DrawableUtil.convertDPtoPX(context, 12f).toInt()
        val verticalPadding = DrawableUtil.convertDPtoPX(context, 6f).toInt()
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // Create hint text view
        hint = MyChartTextView(context).apply {
            setFontRamp(FontRamp.Subtle)
        }

        // Create embedded edit text view
        editText = if (attrs != null) {
            // XML attributes are passed to the inner EditText so that input settings declared on
            // this view apply to it.
            EditText(context, attrs)
        } else {
            EditText(context)
        }

        // Set padding & background on edit text
        editText.apply {
            // Removing the default background drops the platform underline; the outer view draws
            // the rounded border instead.
            background = null
            val egdeVerticalPadding = DrawableUtil.convertDPtoPX(context, 4f).toInt()
            setPadding(0, egdeVerticalPadding, 0, egdeVerticalPadding)
            textAlignment = TEXT_ALIGNMENT_VIEW_START
        }

        // Set the initial text of the Hint text view
        hint.setText(editText.hint)
        // The XML hint is moved to the label above the field and cleared here so it is not shown
        // twice. A null hint leaves the label empty, and the label is then hidden.
        editText.hint = ""
        addView(hint, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(editText, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        updateHintVisibility()
    }

    /**
     * Hides the hint if there's no text in the hint
     */
    fun updateHintVisibility() {
        // isBlank treats whitespace-only text as empty; GONE also removes the space the label
        // would take.
        hint.visibility = if (hint.text.isBlank()) View.GONE else View.VISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill is drawn before the stroke so the border sits on top; children are drawn after
        // onDraw, so the text appears over both.
        canvas.apply {
            // Draw background
            drawRoundRect(borderStrokeWidth, borderStrokeWidth, this@MyChartEditTextView.width - borderStrokeWidth, this@MyChartEditTextView.height - borderStrokeWidth, radius, radius, backgroundPaint)
            // Draw line
            drawRoundRect(borderStrokeWidth, borderStrokeWidth, this@MyChartEditTextView.width - borderStrokeWidth, this@MyChartEditTextView.height - borderStrokeWidth, radius, radius, borderPaint)
        }
    }
}
