package com.belrozo.annotate.enums

/**
ToolbarBean的type
 */
enum class ToolbarViewType {
    /**
     * Order matters: getItemType returns the ordinal, so SHAPE_ICON=0, DIVIDER=1, IMAGEVIEW=2.
     */
    SHAPE_ICON, DIVIDER, IMAGEVIEW //DIVIDER 分割线
}
