/*
 * Represents one titled section of the Avaya button module list, holding a mutable list of child
 * items and resolving its display name from the group type. A group's identity is its GroupType
 * alone: equals, hashCode, toString and copy all ignore the children, so two groups of the same
 * type compare equal whatever they hold.
 */
package us.zoom.zphone.zpsi.ui.avaya

import us.zoom.libtools.ZmBaseApplication
import us.zoom.videomeetings.R

class AvayaButtonModuleGroupItem(private val groupType: GroupType): AvayaButtonModuleItem {

    enum class GroupType {
        CALL_HANDLING,
        CALL_ROUTING,
        HUNT_GROUP
    }

    /**
     * Created on first access; getItems hands out this same list, so later setItems or addItem
     * calls show through to earlier callers.
     */
    private val mItems by lazy { mutableListOf<AvayaButtonModuleItem>() }

    operator fun component1(): GroupType {
        return groupType
    }

    fun getType(): GroupType {
        return groupType
    }

    override fun getName(): String {
        // Returns an empty string when no application context is available.
        return ZmBaseApplication.getContext()?.let { context ->
            when (groupType) {
                GroupType.CALL_HANDLING -> context.getString(R.string.zm_psi_avaya_button_module_call_handling_917955)
                GroupType.CALL_ROUTING -> context.getString(R.string.zm_psi_avaya_button_module_call_routing_917955)
                GroupType.HUNT_GROUP -> context.getString(R.string.zm_psi_avaya_button_module_hunt_group_917955)
            }
        } ?: ""
    }

    fun getItems(): List<AvayaButtonModuleItem> {
        return mItems
    }

    fun setItems(items: List<AvayaButtonModuleItem>) {
        mItems.clear()
        mItems.addAll(items)
    }

    fun addItem(item: AvayaButtonModuleItem) {
        mItems.add(item)
    }

    /**
     * The new group starts with no items; none of the current children are carried over.
     */
    fun copy(groupType: GroupType = this.groupType): AvayaButtonModuleGroupItem {
        return AvayaButtonModuleGroupItem(groupType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvayaButtonModuleGroupItem) return false

        return groupType == other.groupType
    }

    override fun hashCode(): Int {
        return groupType.hashCode()
    }

    override fun toString(): String {
        return "AvayaButtonModuleGroupItem(groupType=$groupType)"
    }
}
