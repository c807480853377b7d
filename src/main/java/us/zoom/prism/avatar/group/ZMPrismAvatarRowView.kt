package us.zoom.prism.avatar.group

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import androidx.annotation.IntDef
import androidx.core.graphics.drawable.toBitmap
import kotlin.math.max
import us.zoom.prism.avatar.ZMPrismNameAvatarDrawable
import us.zoom.prism.baseview.ZMPrismView
import us.zoom.prism.dynamictheme.DynamicTheme
import us.zoom.prism.text.TextStyleHelper
import us.zoom.videomeetings.R

public class ZMPrismAvatarRowView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.ZMPrismAvatarRowStyle,
  defStyleRes: Int = 0,
) : ZMPrismView(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Supported avatar sizes
   */
  @IntDef(SIZE_SMALL, SIZE_MEDIUM, SIZE_LARGE, SIZE_XSMALL)
  @Retention(AnnotationRetention.SOURCE)
  annotation class AvatarRowSize

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    isFilterBitmap = true
  }
  private val avatars = ArrayList<AvatarItem>()
  /**
   * -1 means no total has been set. setAvatarsWithTotal stores at least the avatar count.
   */
  private var totalCount: Int = -1
  @AvatarRowSize
  private var avatarSize: Int = SIZE_SMALL
  private var layoutStrategy: RowSizeStrategy = DefaultRowSize
  /**
   * Holds the avatar (null for the count indicator), its bitmap, and whether the overlap shape was
   * used.
   */
  private val renderedItems = ArrayList<Triple<AvatarItem?, Bitmap, Boolean>>()

  init {
    val a =
      context.obtainStyledAttributes(attrs, R.styleable.ZMPrismAvatarRowView, defStyleAttr, defStyleRes)
    avatarSize = a.getInt(R.styleable.ZMPrismAvatarRowView_prismAvatarRowSize, SIZE_SMALL)
    a.recycle()

    updateLayoutStrategy()
  }

  private fun rebuildItems() {
    val items = mutableListOf<Triple<AvatarItem?, Bitmap, Boolean>>()

    val size = layoutStrategy.height(context)
    val shapes = layoutStrategy.shapes(context)
    val hasOverflow = totalCount > avatars.size
    for ((index, avatar) in avatars.withIndex()) {
      // True selects the overlap shape: every avatar except the last, or all of them when a count
      // follows.
      val point = hasOverflow || (index != avatars.lastIndex)
      // Reuses a bitmap already rendered for an equal avatar with the same shape flag and size,
      // instead of drawing it again.
      val item = renderedItems.firstOrNull { it.first == avatar && it.third == point && it.second.width == size }
      if (item != null) {
        items += item
      } else {
        val shape = if (point) shapes.first else shapes.second
        val bitmap = renderAvatar(avatar, shape, size)
        items += Triple(avatar, bitmap, point)
      }
    }

    if (hasOverflow) {
      // A total of 150 shows "99+", and 12 shows "12".
      val text = if (totalCount > MAX_COUNT_LABEL) "99+" else totalCount.toString()
      // The bitmap takes the drawable's intrinsic size: the row height tall and at least as wide.
      val digit = CountDrawable(context, layoutStrategy, text).toBitmap()
      items += Triple(null, digit, false)
    }

    // The old list is replaced only after building, so the reuse lookup above can still read it.
    renderedItems.clear()
    renderedItems.addAll(items)
  }

  private fun renderAvatar(
    item: AvatarItem, shape: Drawable, size: Int
  ): Bitmap {
    val drawable = item.createDrawable(context)
    if (drawable is ZMPrismNameAvatarDrawable) {
      drawable.setColorSeed(layoutStrategy.colorSeed())
    }
    val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    drawable.setBounds(0, 0, size, size)
    shape.setBounds(0, 0, size, size)
    shape.draw(canvas)
    canvas.saveLayer(0f, 0f, size.toFloat(), size.toFloat(), paint)
    drawable.draw(canvas)
    canvas.restore()
    return result
  }

  private fun updateLayoutStrategy() {
    layoutStrategy = when (avatarSize) {
      SIZE_XSMALL -> XSmallRowSize
      SIZE_SMALL -> DefaultRowSize
      SIZE_MEDIUM -> MediumRowSize
      SIZE_LARGE -> LargeRowSize
      else -> DefaultRowSize
    }
    rebuildItems()
  }

  /**
   * Sets the avatars to display together with the total number of items they represent.
   * If the total (the larger of [totalCount] and the number of [avatars]) exceeds the number of
   * avatars shown, a count indicator with that total ("99+" above 99) follows the avatars.
   * At most [MAX_VISIBLE] items are shown including the count indicator, so when they would not
   * fit only the first four avatars are kept. Every avatar except a last one without a following
   * count indicator is drawn with the overlap shape.
   * @param avatars The list of avatars to display.
   * @param totalCount The total number of items being represented, used to compute the count indicator.
   */
  public fun setAvatarsWithTotal(avatars: List<AvatarItem>, totalCount: Int = -1) {
    // The default of -1, or any total below the avatar count, yields no count indicator.
    this.totalCount = max(totalCount, avatars.size)
    // This keeps the avatars plus an optional count within five. 6 avatars with total 6 keeps 4
    // plus "6". 4 avatars with total 10 keeps 4 plus "10". 5 avatars with total 5 shows all five
    // and no count.
    val filtered = if (avatars.size + (if (totalCount > avatars.size) 1 else 0) > MAX_VISIBLE) avatars.subList(0, MAX_VISIBLE - 1) else avatars
    this.avatars.clear()
    this.avatars.addAll(filtered)
    rebuildItems()
    requestLayout()
    invalidate()
  }

  public override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Items go left to right, each shifted back by the overlap. Later items are drawn over earlier
    // ones.
    var offsetX = paddingLeft
    val offsetY = paddingTop
    val overlap = layoutStrategy.overlap(context)
    renderedItems.forEach { (_, bitmap, _) ->
      canvas.drawBitmap(bitmap, offsetX.toFloat(), offsetY.toFloat(), null)
      offsetX += bitmap.width - overlap
    }
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var measuredWidth = 0
    for (item in renderedItems) {
      measuredWidth += item.second.width
    }
    // n items overlap n-1 times, matching the spacing used in onDraw.
    measuredWidth -= layoutStrategy.overlap(context) * (renderedItems.size - 1)
    measuredWidth += paddingLeft + paddingRight
    val measuredHeight = layoutStrategy.height(context) + paddingTop + paddingBottom
    setMeasuredDimension(
      resolveSize(measuredWidth, widthMeasureSpec),
      resolveSize(measuredHeight, heightMeasureSpec),
    )
  }

  public fun setAvatarRowSize(@AvatarRowSize size: Int) {
    if (size == avatarSize) return
    avatarSize = size
    updateLayoutStrategy()
    requestLayout()
  }

  /**
   * Sets the avatars to display. If more than [MAX_VISIBLE] are provided,
   * only the first four avatars are shown, followed by a count indicator
   * with the total number of avatars.
   *
   * @param avatars The list of avatars to display.
   */
  public fun setAvatars(avatars: List<AvatarItem>) {
    return setAvatarsWithTotal(avatars)
  }

  /**
   * A rounded-rect pill showing the overflow count, sized to the row height.
   */
  public class CountDrawable(
    context: Context, avatarSizeStrategy: RowSizeStrategy, private val countStr: String
  ) : Drawable() {
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = DynamicTheme.current().resolveColor(context, R.color.fill_fill_subtler_neutral)
      style = Paint.Style.FILL
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
      textAlign = Paint.Align.CENTER
      color = DynamicTheme.current().resolveColor(context, R.color.text_text_stronger_neutral)
      TextStyleHelper.PrismTextStyler.applyTextStyle(context, this, R.style.Body1_Emphsis)
    }

    private val cornerRadius = avatarSizeStrategy.cornerRadius(context)
    private val intrinsicHeight = avatarSizeStrategy.height(context)
    private val intrinsicWidth: Int
    private val textBaselineOffset: Float

    init {
      val textBounds = Rect()
      textPaint.getTextBounds(countStr, 0, countStr.length, textBounds)
      // Pads the text on both sides, but never narrower than tall, so short counts give a square
      // pill.
      intrinsicWidth = (textBounds.width() + context.resources.getDimensionPixelSize(R.dimen.zm_prism_avatar_row_count_padding) * 2).coerceAtLeast(
        intrinsicHeight
      )
      // Same vertical centring of glyph ink as the name avatar drawable.
      textBaselineOffset = (textBounds.top + textBounds.bottom) / 2f
    }

    override fun draw(canvas: Canvas) {
      val rect = RectF(bounds)
      canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
      val x = (bounds.left + bounds.right) / 2f
      val y = (bounds.top + bounds.bottom) / 2f - textBaselineOffset
      canvas.drawText(countStr, x, y, textPaint)
    }

    override fun getIntrinsicHeight(): Int = intrinsicHeight

    override fun getIntrinsicWidth(): Int = intrinsicWidth

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Alpha and colour filter change only the background. The count text is unaffected.
     */
    override fun setAlpha(alpha: Int) {
      backgroundPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
      backgroundPaint.colorFilter = colorFilter
    }

  }

  public companion object {
    public const val SIZE_XSMALL: Int = 20
    public const val SIZE_SMALL: Int = 24
    public const val SIZE_MEDIUM: Int = 32
    public const val SIZE_LARGE: Int = 40

    // Internal constants
    private const val MAX_VISIBLE: Int = 5
    private const val MAX_COUNT_LABEL = 99

  }
}
