package us.zoom.uicommon.model

/** A row of a context menu: its action and its label, which may be set after it is made. */
open class MenuItemModel(action: Int, label: String?, @Suppress("UNUSED_PARAMETER") enabled: Boolean) : ChatAppInfo(action, label) {

    private var label: String? = label

    fun setLabel(label: String?) {
        this.label = label
    }

    override fun getLabel(): String? = label
}
