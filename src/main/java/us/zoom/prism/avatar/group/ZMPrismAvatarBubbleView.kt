/*
 * Draws up to three avatars as a cluster of bubbles. The layout strategy chosen by the size gives,
 * for each avatar index, a shape drawable, a position and a pixel size. Each avatar is drawn once
 * into its own bitmap, clipped to that shape. onDraw only copies these cached bitmaps to their
 * positions, so the cache is rebuilt whenever the avatars or the size change.
 */
package us.zoom.prism.avatar.group

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.IntDef
import kotlin.math.roundToInt
import us.zoom.prism.avatar.ZMPrismNameAvatarDrawable
import us.zoom.prism.baseview.ZMPrismView
import us.zoom.videomeetings.R

public class ZMPrismAvatarBubbleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.ZMPrismAvatarBubbleStyle,
  defStyleRes: Int = 0,
) : ZMPrismView(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Supported avatar sizes
   */
  @IntDef(SIZE_SMALL, SIZE_MEDIUM, SIZE_LARGE)
  @Retention(AnnotationRetention.SOURCE)
  annotation class AvatarBubbleSize

  /**
   * SRC_IN keeps the avatar's pixels only where the shape has already painted, which clips each
   * avatar to its bubble shape.
   */
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    isFilterBitmap = true
  }
  private val avatars = ArrayList<BubbleAvatarItem>()
  @AvatarBubbleSize
  private var avatarSize: Int = SIZE_SMALL
  private var layoutStrategy: BubbleLayoutStrategy = DefaultBubbleLayout
  /**
   * Holds one rendered bitmap per bubble with its top-left position, and is refilled by
   * layoutBubbles.
   */
  private val bubbles = ArrayList<Pair<Bitmap, PointF>>()

  init {
    val a = context.obtainStyledAttributes(
      attrs, R.styleable.ZMPrismAvatarBubbleView, defStyleAttr, defStyleRes
    )
    // A value other than the three size constants falls back to DefaultBubbleLayout in
    // updateLayoutStrategy.
    avatarSize = a.getInt(R.styleable.ZMPrismAvatarBubbleView_prismAvatarBubbleSize, SIZE_SMALL)
    a.recycle()

    updateLayoutStrategy()
  }

  private fun layoutBubbles() {
    bubbles.clear()
    val layout = layoutStrategy.layout(context, avatars.size)
    if (layout.isNotEmpty()) {
      // The layout entry at index i is paired with avatars[i]; only its position is kept for
      // drawing.
      layout.forEachIndexed { index, data ->
        val bitmap = renderBubble(avatars[index], data)
        bubbles.add(bitmap to data.second)
      }
    }
  }

  private fun renderBubble(item: BubbleAvatarItem, config: Triple<Drawable, PointF, Int>): Bitmap {
    val drawable = item.createDrawable(context)
    // Name avatars take the strategy's color seed, replacing the seed they were created with.
    if (drawable is ZMPrismNameAvatarDrawable) {
      drawable.setColorSeed(layoutStrategy.colorSeed())
    }
    val (shape, _, size) = config
    val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    drawable.setBounds(0, 0, size, size)
    shape.setBounds(0, 0, size, size)
    shape.draw(canvas)
    // On restore, this layer is blended onto the shape with the SRC_IN paint, so the avatar shows
    // only inside the shape.
    canvas.saveLayer(0f, 0f, size.toFloat(), size.toFloat(), paint)
    drawable.draw(canvas)
    canvas.restore()
    return result
  }

  private fun updateLayoutStrategy() {
    layoutStrategy = when (avatarSize) {
      SIZE_SMALL -> DefaultBubbleLayout
      SIZE_MEDIUM -> MediumBubbleLayout
      SIZE_LARGE -> LargeBubbleLayout
      else -> DefaultBubbleLayout
    }
    layoutBubbles()
  }

  public override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    bubbles.forEach { (shape, point) ->
      val x = point.x.roundToInt().toFloat()
      val y = point.y.roundToInt().toFloat()
      canvas.drawBitmap(shape, x, y, null)
    }
  }

  public fun setAvatarBubbleSize(@AvatarBubbleSize size: Int) {
    if (size == avatarSize) return
    avatarSize = size
    updateLayoutStrategy()
    // applyTo runs after the strategy is replaced, so it uses the new size.
    layoutStrategy.applyTo(context, this)
  }

  public fun setAvatars(avatars: List<BubbleAvatarItem>) {
    // With five avatars, only the first three are kept.
    val list = if (avatars.size > MAX_AVATARS) {
      avatars.subList(0, MAX_AVATARS)
    } else {
      avatars
    }
    this.avatars.clear()
    this.avatars.addAll(list)
    layoutBubbles()
    invalidate()
  }

  override fun setLayoutParams(params: ViewGroup.LayoutParams) {
    super.setLayoutParams(params)
    // The strategy is applied again each time new layout params are set.
    layoutStrategy.applyTo(context, this)
  }

  companion object {
    public const val SIZE_SMALL: Int = 24
    public const val SIZE_MEDIUM: Int = 32
    public const val SIZE_LARGE: Int = 40

    // Internal constants
    private const val MAX_AVATARS: Int = 3
  }
}
