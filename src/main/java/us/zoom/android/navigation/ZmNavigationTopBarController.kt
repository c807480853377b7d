package us.zoom.android.navigation

import android.graphics.drawable.Drawable
import us.zoom.prism.presencestatus.PrismVariation

/**
 * Pushes top-bar updates to the holders of the pages on the back stack. It has no state of its own
 * apart from the two references passed in.
 */
class ZmNavigationTopBarController(
    val navigationContext: ZmNavigationContext,
    val navigationTopBar: ZmNavigationGlobalTopBar
) {
    private val pages: Set<NavigationPage>?
        get() = navigationContext.backController.getPages()

    fun setPresenceStatus(presence: PrismVariation) {
        navigationTopBar.presence = presence
        dispatchToTopBars { topBar -> topBar.setPresenceStatus(presence) }
    }

    /* ───────── 内部：把任务分发到 TopBar ───────── */
    private fun dispatchToTopBars(action: (ZmNavigationParentFragment) -> Unit) {
        val currentPages = pages ?: return          // 没有堆栈直接退出
        // Only the top bars of pages that are shown get the action. All other pages are skipped
        // without notice.
        currentPages
            .filter { !it.isHidden() }
            .mapNotNull { it.parentFragment }           // Page → its top bar's fragment
            .forEach(action)
    }

    fun setAvatarDrawable(avatar: Int) {
        dispatchToTopBars { topBar -> topBar.setAvatarResource(avatar) }
    }

    fun setAvatarDrawable(avatar: Drawable?) {
        dispatchToTopBars { topBar -> avatar?.let { topBar.setAvatar(it) } }
    }

    fun setTitle(title: String) {
        // Only reports the call; the title is not changed here.
        LogTags.logMessage("Title should not change by global")
    }

    fun getAvatarSize(): Int {
        // Uses the first page's cached avatar view. Returns 0 when there are no pages or any link
        // in the chain is null.
        return pages?.
        firstOrNull()?.
        parentFragment?.
        getAvatarView()?.
        getTargetSize() ?: 0
    }

    fun setAvatarName(name: String?, colorSeed: String?) {
        dispatchToTopBars { topBar -> topBar.getAvatarView()?.setName(name, colorSeed) }
    }

    fun notifyAicButtonVisibilityChanged() {
        dispatchToTopBars { topBar -> topBar.refreshAic() }
    }
}
