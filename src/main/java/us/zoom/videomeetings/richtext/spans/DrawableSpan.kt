package us.zoom.videomeetings.richtext.spans

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Shows [drawable] (with the bounds set on it) in place of the text it spans, on the text's
 * baseline.
 */
class DrawableSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_BASELINE)
