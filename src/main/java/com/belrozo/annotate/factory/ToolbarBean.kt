package com.belrozo.annotate.factory

import com.belrozo.annotate.enums.ToolbarViewName
import com.belrozo.annotate.enums.ToolbarViewType
import us.zoom.uicommon.widget.recyclerview.NavigationTopBarModel

/**
 * As a data class, equals and hashCode include the mutable fields, so toggling isSelected changes
 * them.
 */
data class ToolbarBean (
    val name: ToolbarViewName,
    val type: ToolbarViewType,
    var iconRes: Int, // icon drawable, or a color resource for the color picker
    var axRes: Int, // accessibility description string resource
    var axStr: String? =null ,
    var isSelected: Boolean =false
) : NavigationTopBarModel {

    override fun getItemType() = type.ordinal
}
