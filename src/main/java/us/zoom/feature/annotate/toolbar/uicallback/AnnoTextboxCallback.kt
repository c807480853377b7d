package us.zoom.feature.annotate.toolbar.uicallback

import android.graphics.Rect
import com.belrozo.annotate.protos.AnnotationProtos

/**
 * What the annotation text box asks of, and hands to, the annotation session: the area the box
 * stays in, the share's zoom, the session's text settings and font size, and the finished text.
 */
interface AnnoTextboxCallback {
    fun getTextBounds(): Rect?
    fun getZoomInfo(): ZoomInfo?
    fun getTextMenuInfo(): TextMenuInfo?
    fun adjustFontSize(fontSizePx: Int): Int
    fun sendTextData(text: ShortArray, info: AnnotationProtos.AnnoTextDataInfo)

    /** How the shared content is zoomed in its view: the offsets around it and the factor. */
    class ZoomInfo(
        val offsetLeft: Int,
        val offsetTop: Int,
        val offsetRight: Int,
        val offsetBottom: Int,
        val zoomFactor: Float,
        val isAutoWrap: Boolean
    )

    /** The session's current text settings. */
    class TextMenuInfo(val color: Int, val size: Int, val bold: Boolean, val italic: Boolean)
}
