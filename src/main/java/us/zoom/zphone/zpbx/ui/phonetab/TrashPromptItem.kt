package us.zoom.zphone.zpbx.ui.phonetab

/** The first row of the trash view: how long deleted entries are kept before they go for good. */
data class TrashPromptItem(val prompt: CharSequence)
