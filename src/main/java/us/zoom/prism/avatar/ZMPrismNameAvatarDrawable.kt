package us.zoom.prism.avatar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import androidx.annotation.StyleRes
import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.text.TextStyleHelper
import us.zoom.videomeetings.R

/**
 * Fills its bounds with a colour picked from the colour seed and draws up to two upper-case
 * initials of the name, centred on top.
 */
public class ZMPrismNameAvatarDrawable(
  private val context: Context,
  name: String,
  private var colorSeed: String?
) : ColorDrawable() {
  private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    textAlign = Paint.Align.CENTER
  }
  private var baseTextSize: Float = 0f
  private var textBaselineOffset: Float = 0f
  private var name: String = ""
  private var initials: String = ""

  init {
    // Runs before the text style is applied, so the first fit uses size 0. setTextAppearance below
    // refits with the real base size.
    setName(name)
    textPaint.color = resolveTextColor()
    color = resolveAvatarColor()
    setTextAppearance(R.style.Label)
  }

  /**
   * Sets the color seed if changed and updates the text and background colors.
   * @param seed
   */
  public fun setColorSeed(seed: String?) {
    if (seed == colorSeed) return
    this.colorSeed = seed
    textPaint.color = resolveTextColor()
    this.color = resolveAvatarColor()
  }

  /**
   * Sets the name if changed. The initials will be calculated from the new name
   * @param name
   */
  public fun setName(name: String) {
    if (name == this.name) return

    this.name = name
    val trimmed = name.trim()
    initials = when {
      trimmed.isEmpty() -> ""
      // Only a literal space selects the multi-word branch. Other whitespace then splits words.
      // "ada b lovelace" gives "AB".
      trimmed.contains(" ") ->
        trimmed
          .split(Regex("\\s+"))
          .filter { it.isNotEmpty() }
          // at most two initials
          .take(2)
          .joinToString("") {
            it.first().toString().uppercase()
          }
      else -> {
        trimmed.take(1).uppercase()
      }
    }

    fitTextToBounds()
    invalidateSelf()
  }

  /**
   * Sets the text appearance
   */
  public fun setTextAppearance(@StyleRes resId: Int) {
    TextStyleHelper.PrismTextStyler.applyTextStyle(context, textPaint, resId)
    baseTextSize = textPaint.textSize
    fitTextToBounds()
  }

  /**
   * Resolves the avatar background color from the color seed.
   */
  private fun resolveAvatarColor(): Int {
    return AvatarColorPalette.DEFAULT.pick(context, colorSeed)
  }

  /**
   * Resolves the initials color: the neutral fill color without a color seed, the inverse global color otherwise.
   */
  private fun resolveTextColor(): Int {
    return if (colorSeed.isNullOrEmpty()) {
      DynamicTheme.current().resolveColor(context, R.color.fill_fill_neutral)
    } else {
      DynamicTheme.current().resolveColor(context, R.color.inverse_inverse_global_default)
    }
  }

  /**
   * Adjusts the text size to ensure it fits within the bounds of the drawable.
   *
   * The method calculates the required text size based on the width of the drawable and the
   * initials of the name to ensure that the text does not exceed the drawable's bounds.
   */
  private fun fitTextToBounds() {
    // Bounds are empty until setBounds, so non-empty initials first shrink to 1px. onBoundsChange
    // refits from baseTextSize, which also lets the text grow back.
    val desiredWidth = bounds.width().toFloat()
    textPaint.textSize = baseTextSize
    var measuredWidth = textPaint.measureText(initials)
    // For example, a 40px-wide avatar gives the initials at most 38px.
    val maxWidth = desiredWidth * 0.95f

    while (measuredWidth > maxWidth && textPaint.textSize > 1f) {
      textPaint.textSize -= 1f
      measuredWidth = textPaint.measureText(initials)
    }

    val textBounds = Rect()
    textPaint.getTextBounds(initials, 0, initials.length, textBounds)
    // The ink top is negative and the bottom positive relative to the baseline. For top -10 and
    // bottom 2 the offset is -4, so the baseline sits 4px below centre and the glyphs are centred
    // vertically.
    textBaselineOffset = (textBounds.top + textBounds.bottom) / 2f
  }

  override fun draw(canvas: Canvas) {
    // Paints the background colour first so the initials stay on top.
    super.draw(canvas)
    val x = (bounds.left + bounds.right) / 2f
    val y = (bounds.top + bounds.bottom) / 2f - textBaselineOffset
    canvas.drawText(initials, x, y, textPaint)
  }

  public override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    fitTextToBounds()
  }
}
