/*
 * Implements an editable text box that is shown over an annotation surface while text is entered,
 * and is hidden otherwise. Events from the toolbar holder's uiNotify start and end editing, switch
 * edit mode and restore style settings. Begin clears the text, shows the box only in edit mode and
 * places it inside the callback's text bounds. While editing, the textMenuConfig LiveData values
 * are observed and applied to the view. End, which acts only in edit mode, hides the box and packs
 * the text and its zoom-scaled geometry into an AnnoTextDataInfo proto sent through the callback,
 * while touch drags move the box within bounds captured on press.
 */
package us.zoom.component.businessline.meeting.feature.annotatetextbox

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.belrozo.annotate.protos.AnnotationProtos
import us.zoom.component.sdk.annotatedef.AnnotateDef
import us.zoom.core.helper.Logger2
import us.zoom.feature.annotate.toolbar.AnnoToolbarHolder
import us.zoom.feature.annotate.toolbar.textbox.AnnoParagraphAlignment
import us.zoom.feature.annotate.toolbar.textbox.TextMenuConfig
import us.zoom.feature.annotate.toolbar.uicallback.AnnoTextboxCallback
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.uicommon.widget.view.ZMEditText

class AnnoTextBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZMEditText(context, attrs, defStyleAttr), View.OnTouchListener {
    /**
     * Set by editModelEvent; when false, begin keeps the box hidden and end does nothing.
     */
    private var editModel = false
    val textMenuConfig = TextMenuConfig()
    /**
     * Raw screen coordinates of the previous touch event, used to compute drag deltas between
     * moves.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f
    /**
     * Text bounds captured from the callback on ACTION_DOWN; while null, moves do not reposition
     * the box.
     */
    private var bounds: Rect? = null

    // Always read from the toolbar holder; an assigned value is stored but not used here.
    var annoTextboxCallback: AnnoTextboxCallback? = null
        get() = AnnoToolbarHolder.getInstance().callback

    init {
        initView(context)
        initViewModel(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(context: Context) {
        resetEditTextOnBegin()
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        visibility = HIDDEN_VISIBILITY
        isFocusableInTouchMode = true
        setOnTouchListener(this)
    }

    private fun initViewModel(context: Context) {
        // Observers are bound to the context's lifecycle, so a context that is not a
        // LifecycleOwner, or a missing uiNotify, leaves the box unwired to every toolbar event.
        if (context !is LifecycleOwner) {
            return
        }
        val uiNotify = AnnoToolbarHolder.getInstance().uiNotify ?: return
        // The event's pair is used as x then y offsets inside the text bounds.
        uiNotify.beginEditingEvent.observe(context) { position ->
            onBeginEditing(position.first, position.second)
        }

        uiNotify.endEditingEvent.observe(context) {
            onEndEditing()
        }

        uiNotify.checkTextVisibleEvent.observe(context) {
            checkTextVisible()
        }

        uiNotify.editModelEvent.observe(context) {
            // A null value posted to this event throws at the unwrap.
            setEditModel(it!!)
        }

        // An open, visible edit is ended first, so its text is sent with the old style before the
        // menu values are replaced.
        uiNotify.restoreConfigEvent.observe(context) {
            checkTextVisible()
            restoreConfigFromCommon()
        }

        uiNotify.textColorEvent.observe(context) {
            // When no menu observer is attached, the value is kept and reaches the view on the
            // next begin, because LiveData gives its latest value to a new observer.
            textMenuConfig.color.value = it
        }
    }

    private fun applyBold(isBold: Boolean?) {
        isBold ?: return
        setBold(isBold)
    }

    private fun applyTextColor(color: Int?) {
        color ?: return
        setTextColor(color)
    }

    private fun isTextSizeSupported(size: Int): Boolean {
        return AnnotateDef.TEXTBOX_SIZES.any { it == size }
    }

    /**
     * Gravity is compared for exact equality, so combined values such as START or TOP mapped
     * together, or CENTER_HORIZONTAL alone, fall to left.
     */
    private fun toParagraphAlignment(wAlignment: Int): AnnoParagraphAlignment {
        return when (wAlignment) {
            Gravity.CENTER -> AnnoParagraphAlignment.ANNO_PARAGRAPH_ALIGNMENT_CENTER
            Gravity.END -> AnnoParagraphAlignment.ANNO_PARAGRAPH_ALIGNMENT_RIGHT
            else -> AnnoParagraphAlignment.ANNO_PARAGRAPH_ALIGNMENT_LEFT
        }
    }

    private fun applyItalic(isItalic: Boolean?) {
        isItalic ?: return
        setItalic(isItalic)
    }

    private fun applyTextFontSize(textSize: Int?) {
        textSize ?: return
        setTextFontSize(textSize)
    }

    private fun addObserverForTextMenu() {
        // Observers are tied to the hosting FragmentActivity; if none is found, the style menu
        // does not reach the view.
        val activity = DensityUtils.getFragmentActivity(this) ?: return
        textMenuConfig.bold.observe(activity) {
            applyBold(it)
        }

        textMenuConfig.italic.observe(activity) {
            applyItalic(it)
        }

        textMenuConfig.color.observe(activity) {
            applyTextColor(it)
        }

        textMenuConfig.fontSize.observe(activity) {
            applyTextFontSize(it)
        }
    }

    private fun buildTextDataAndCall() {
        val contentText = text.toString()
        // Empty text still notifies the callback, with a one-element zero array and a default
        // proto.
        if (contentText.isEmpty()) {
            // process empty text
            val info = AnnotationProtos.AnnoTextDataInfo.newBuilder().build()
            this.annoTextboxCallback?.sendTextData(ShortArray(1), info)
            return
        }

        // Each UTF-16 char becomes one short, so "Hi" gives [72, 105]; a surrogate pair stays as
        // two entries.
        val tempCharArray = contentText.toCharArray()
        val textArray = ShortArray(tempCharArray.size)
        for (i in textArray.indices) {
            textArray[i] = tempCharArray[i].code.toShort()
        }
        val textColor = textMenuConfig.color.value
        // The size is converted from dp to px and passed through the callback's adjustFontSize
        // when a callback exists; with no size set, 0 is sent.
        val fontSize = textMenuConfig.fontSize.value?.let {
            val fontSizePx = convertFontSizeValue2Px(it)
            if (this.annoTextboxCallback != null) {
                this.annoTextboxCallback!!.adjustFontSize(fontSizePx)
            } else {
                fontSizePx
            }
        }

        val bold = textMenuConfig.bold.value
        val italic = textMenuConfig.italic.value
        // The position is the box's current margins in its parent, as set by checkEditTextPosition
        // or by dragging.
        val posX = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val posY = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        val zoomInfo = this.annoTextboxCallback?.getZoomInfo()
        // Without zoom info nothing is sent.
        zoomInfo ?: return
        // Margins are shifted by the zoom offsets and divided by zoomFactor; leftMargin 300,
        // offsetLeft 100, offsetRight 0 and zoomFactor 2 give 100. The x result is held in top and
        // sent as posX, and the y result in left is sent as posY.
        val top = ((posX - zoomInfo.offsetLeft - zoomInfo.offsetRight) / zoomInfo.zoomFactor).toInt()
        val left = ((posY - zoomInfo.offsetTop - zoomInfo.offsetBottom) / zoomInfo.zoomFactor).toInt()
        var textPadding: Int
        var textWidth: Int
        var textHeight: Int
        var width: Int
        var height: Int
        // With a zero zoomFactor all sizes are sent as 0; otherwise view sizes are divided by
        // zoomFactor.
        zoomInfo.zoomFactor.takeIf { it != 0f }?.let {
            textPadding = (paddingLeft / it).toInt()
            // Without auto wrap, the width grows by two units per character on the first layout
            // line: width 400, zoomFactor 2 and 5 characters give 210.
            val firstLineCharCount = if (!zoomInfo.isAutoWrap && this.layout != null && this.layout.lineCount > 0) {
                this.layout.getLineEnd(0) - this.layout.getLineStart(0)
            } else {
                0
            }
            Logger2.e(TAG, "buildTextDataAndCall zoomFactor=%s firstLineCharCount=%s", it, firstLineCharCount)
            textWidth = (this.width / it).toInt() + 2 * firstLineCharCount
            textHeight = (this.height / it).toInt()
            // The content sizes subtract left padding twice from each dimension before scaling.
            width = ((this.width - 2 * paddingLeft) / it).toInt()
            height = ((this.height - 2 * paddingLeft) / it).toInt()
        } ?: kotlin.run {
            textPadding = 0
            textWidth = 0
            textHeight = 0
            width = 0
            height = 0
        }

        // The enum's ordinal is what the proto carries, so reordering AnnoParagraphAlignment
        // changes the sent value.
        val paragraphAlignment = toParagraphAlignment(gravity).ordinal
        val lineCount = lineCount
        val info = AnnotationProtos.AnnoTextDataInfo.newBuilder().apply {
            setText(contentText)
            setPadding(textPadding)
            setPosX(top)
            setPosY(left)
            setWidth(textWidth)
            setHeight(textHeight)
            setTextWidth(width)
            setTextHeight(height)
            setTextAlignment(paragraphAlignment)
            setFontSize(fontSize ?: 0)
            setTextColor(textColor ?: 0)
            setLineCount(lineCount)
            setIsBold(bold ?: false)
            setIsItalic(italic ?: false)
            setIsUnderLine(false)
        }.build()
        this.annoTextboxCallback?.sendTextData(textArray, info)

    }

    private fun checkEditTextPosition(x:Int, y:Int) {
        // Bounds are fetched on each call; without them the box keeps its current margins.
        val firstLurBounds = this.annoTextboxCallback?.getTextBounds() ?: return

        val initX = firstLurBounds.left
        val initY = firstLurBounds.top
        val maxWidth = firstLurBounds.width()
        val maxHeight = firstLurBounds.height()

        // x and y are offsets from the bounds' top-left; the box is pulled back so its padded size
        // fits the bounds. Bounds left 50 and width 500, x 450, width 100 and padding 10 give a
        // right edge of 570, 70 over, so leftMargin becomes 430.
        var posX = initX + x
        var posY = initY + y

        val rightEdge = x + (width + paddingLeft * 2)
        if (rightEdge > maxWidth) {
            posX -= rightEdge - maxWidth
        }
        val bottomEdge = y + (height + paddingTop * 2)
        if (bottomEdge > maxHeight) {
            posY -= bottomEdge - maxHeight
        }

        // The cast throws if the parent does not use MarginLayoutParams; reassigning the params
        // requests a layout with the new margins.
        val layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = posX
            topMargin = posY
        }
        this.layoutParams = layoutParams
    }

    private fun checkTextVisible() {
        // Only a visible box is ended, so repeated checks do not send the text twice.
        if (visibility == View.VISIBLE) {
            onEndEditing()
        }
    }

    private fun convertFontSizeValue2Px(textSize: Int): Int {
        // Menu sizes are treated as dp and scaled by the device density.
        return DensityUtils.dpToPx(textSize.toFloat())
    }

    fun isTextBoxEditing(): Boolean {
        return visibility == View.VISIBLE
    }

    private fun onBeginEditing(x:Int, y:Int) {
        Logger2.e(TAG, "onBeginEditing x=$x y=$y")
        resetEditTextOnBegin()
        setTextViewVisible(true)
        checkEditTextPosition(x, y)
        // Menu observers are cleared and added on every begin, and removed together on end.
        removeObserverFroTextMenu()
        addObserverForTextMenu()
    }

    private fun onEndEditing() {
        Logger2.e(TAG, "onEndEditing inEditModel:$editModel")
        // Outside edit mode the box stays as it is and no text is sent.
        if (!editModel) {
            return
        }
        setTextViewVisible(false)
        buildTextDataAndCall()
        // Observers are removed last, so style changes stop reaching the view until the next
        // begin.
        removeObserverFroTextMenu()
    }

    private fun removeObserverFroTextMenu() {
        DensityUtils.getFragmentActivity(this)?.let {
            textMenuConfig.removeObservers(it)
        }
    }

    private fun resetEditTextOnBegin() {
        this.setText("")
    }

    private fun restoreConfigFromCommon() {
        this.annoTextboxCallback?.getTextMenuInfo()?.let {
            textMenuConfig.color.value = it.color
            // Sizes not in AnnotateDef.TEXTBOX_SIZES fall back to 24 before being stored.
            val size = if(isTextSizeSupported(it.size)) it.size else 24
            textMenuConfig.fontSize.value = size
            textMenuConfig.bold.value = it.bold
            textMenuConfig.italic.value = it.italic
        }
    }

    private fun setBold(bold: Boolean) {
        // The current italic state is kept: bold on an ITALIC face gives BOLD_ITALIC, bold off on
        // BOLD_ITALIC gives ITALIC, and other cases become BOLD or NORMAL.
        val fontStyle = when {
            bold -> if (typeface.style == Typeface.ITALIC) {
                Typeface.BOLD_ITALIC
            } else {
                Typeface.BOLD
            }

            else -> if (typeface.style == Typeface.BOLD_ITALIC) {
                Typeface.ITALIC
            } else {
                Typeface.NORMAL
            }
        }
        typeface = Typeface.defaultFromStyle(fontStyle)
    }

    private fun setEditModel(bEidt:Boolean) {
        Logger2.e(TAG, "setEditModel bEidt=$bEidt")
        editModel = bEidt
    }

    @SuppressLint("UnsafeSetSelection")
    private fun setItalic(italic: Boolean) {
        val typeface = typeface
        val fontStyle = when {
            italic -> if (typeface.isBold) {
                Typeface.BOLD_ITALIC
            } else {
                Typeface.ITALIC
            }

            else -> if (typeface.isBold) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            }
        }

        // The selection is saved before setText replaces the content, then restored from these
        // values.
        val start: Int = getSelectionStart()
        val end: Int = getSelectionEnd()
        val text = text
        val fontTypeface = Typeface.defaultFromStyle(fontStyle)
        setTypeface(fontTypeface, fontStyle)
        setText(text)

        text ?: return

        // end must be within the length; otherwise the cursor moves to the end.
        if (start in 0..text.length && end in 0..text.length) {
            setSelection(start, end)
        } else {
            setSelection(text.length)
        }

    }

    /**
     * The size is set in pixels after the dp conversion, the same px value buildTextDataAndCall
     * computes.
     */
    private fun setTextFontSize(textSize: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, convertFontSizeValue2Px(textSize).toFloat())
    }

    private fun setTextViewVisible(visible:Boolean) {
        // The box is shown only when both the request and edit mode hold; the keyboard follows the
        // resulting visibility.
        visibility = if (visible && editModel) View.VISIBLE else HIDDEN_VISIBILITY
        if (visibility == View.VISIBLE) {
            KeyboardUtils.showKeyboard(this)
        } else {
            KeyboardUtils.hideKeyboard(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.rawX
                lastRawY = event.rawY
                // Bounds are fetched once per gesture, on press.
                bounds =  annoTextboxCallback?.getTextBounds()
            }
            MotionEvent.ACTION_MOVE -> {
                // Deltas are measured from the previous event, not from the press, so each move
                // adds only the distance since the last one.
                val dx = event.rawX - lastRawX
                val dy = event.rawY - lastRawY

                lastRawX = event.rawX
                lastRawY = event.rawY

                val newLeft = ((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) + dx
                val newTop =  ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + dy

                bounds?.let {
                    val minLeft = it.left
                    val minTop = it.top
                    val maxRight:Int = it.right
                    val maxBottom:Int = it.bottom

                    // Margins are clamped inside bounds: bounds 0 to 800 and width 200 limit
                    // leftMargin to 0 to 600. If the box is wider than the bounds, the left edge
                    // wins.
                    val clampedLeft = maxOf(minLeft, minOf(newLeft.toInt(), maxRight - width))
                    val clampedTop = maxOf(minTop, minOf(newTop.toInt(), maxBottom - height))
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        leftMargin = clampedLeft
                        topMargin = clampedTop
                        layoutParams = this
                    }
                }
            }
        }
        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        return false
    }

    companion object {
        private const val TAG = "Annotate_AnnoTextBox"

        /**
         * GONE, so a hidden box takes no layout space.
         */
        const val HIDDEN_VISIBILITY: Int = View.GONE
    }

}
