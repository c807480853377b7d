package us.zoom.feature.annotate.toolbar.uicallback

import android.content.Context
import android.view.View
import com.belrozo.annotate.enums.ToolbarViewName

/**
 * What the annotation tool bar asks of, and tells, the annotation session that shows it: which
 * buttons and states it has, the current tool, colour and line width, and the user's picks and
 * taps.
 */
interface UiCallback {
    fun isAnnoEnabled(): Boolean
    fun isStateDrivenByEvent(): Boolean
    fun isLargeScreen(): Boolean
    fun isBtnVisible(name: ToolbarViewName): Boolean
    fun hasClearOptions(): Boolean
    fun currentToolType(): Int
    fun currentColor(): Int
    fun currentThickness(): Int

    fun onShowBar()
    fun onShowPoint()
    fun onClickPoint()
    fun onClickClose()
    fun onToolbarMoved(toolbar: View)
    fun onToolSelected(toolType: Int)
    fun onColorSelected(color: Int)
    fun onColorChanged(color: Int)
    fun onThicknessChanged(thickness: Int)
    fun onClickUndo()
    fun onClickRedo()
    fun onClickClear()
    fun onClickSave(context: Context)
}
