/*
 * Builds the annotation toolbar's entries as ToolbarBean items, each pairing a name and view type
 * with an icon resource and an accessibility string resource. Every call creates a new list of new
 * beans, so a caller can change the mutable fields, such as isSelected or axStr, without affecting
 * lists returned to other callers.
 */
package com.belrozo.annotate.factory

import com.belrozo.annotate.enums.ToolbarViewName
import com.belrozo.annotate.enums.ToolbarViewType
import us.zoom.videomeetings.R

/**
 * 此类是构造标注的topbar操作
 */
object AnnoToolbarDataFactory {

    /**
     * Returns thirteen entries: eleven SHAPE_ICON tools, then one DIVIDER, then the IMAGEVIEW
     * close button. Since ToolbarBean.getItemType returns the type's ordinal, these give item
     * types 0, 1 and 2 in that order.
     */
    fun obtainFullData(): ArrayList<ToolbarBean> {
        // The pickColorBtn entry's iconRes holds a color resource rather than a drawable, and the
        // divider puts -1 in both iconRes and axRes. Code that resolves these values must
        // therefore check the name or type first.
        return arrayListOf<ToolbarBean>(
            ToolbarBean(
                ToolbarViewName.selectBtn,  ToolbarViewType.SHAPE_ICON,
                R.drawable.zm_ic_anno_toolbar_action_default, R.string.zm_whiteboard_accessibility_select_289013
             ),
            ToolbarBean(ToolbarViewName.textBtn,  ToolbarViewType.SHAPE_ICON, R.drawable.zm_ic_anno_toolbar_text_default,
                R.string.zm_whiteboard_accessibility_text_289013),
            ToolbarBean(ToolbarViewName.penBtn,  ToolbarViewType.SHAPE_ICON, R.drawable.zm_ic_anno_toolbar_pen,
                R.string.zm_whiteboard_accessibility_draw_289013),
            ToolbarBean(ToolbarViewName.stampBtn, ToolbarViewType.SHAPE_ICON, R.drawable.zm_ic_anno_toolbar_checkmark,
                R.string.zm_anno_accessibility_stamp_toolbar_484713),
            ToolbarBean(ToolbarViewName.spotLightBtn,  ToolbarViewType.SHAPE_ICON,
                R.drawable.zm_ic_anno_toolbar_spotlight, R.string.zm_btn_spotlight),
            ToolbarBean(ToolbarViewName.eraserBtn, ToolbarViewType.SHAPE_ICON, R.drawable.zm_ic_anno_toolbar_eraser,
                R.string.zm_whiteboard_accessibility_erase_289013) ,
            ToolbarBean(ToolbarViewName.pickColorBtn, ToolbarViewType.SHAPE_ICON, R.color.zm_annotate_bar_color,
                R.string.zm_btn_color),
            ToolbarBean(ToolbarViewName.undoBtn,  ToolbarViewType.SHAPE_ICON, R.drawable.zm_ic_anno_toolbar_undo,
                R.string.zm_whiteboard_accessibility_undo_289013),
            ToolbarBean(ToolbarViewName.redoBtn, ToolbarViewType.SHAPE_ICON,  R.drawable.zm_ic_anno_toolbar_redo,
                R.string.zm_whiteboard_accessibility_redo_289013) ,
            ToolbarBean(ToolbarViewName.deleBtn, ToolbarViewType.SHAPE_ICON,  R.drawable.zm_ic_anno_toolbar_delete,
                R.string.zm_btn_delete),
            ToolbarBean( ToolbarViewName.saveBtn, ToolbarViewType.SHAPE_ICON,  R.drawable.zm_ic_anno_toolbar_save,
                R.string.zm_wb_share_save_289013),
            ToolbarBean(ToolbarViewName.divider, ToolbarViewType.DIVIDER,-1, -1),
            ToolbarBean(ToolbarViewName.closeBtn, ToolbarViewType.IMAGEVIEW,R.drawable.zm_anno_toolbar_close_selector, R.string.zm_certificate_btn_close_253547)
        )
    }
}
