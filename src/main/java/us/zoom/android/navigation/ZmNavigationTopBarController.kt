package us.zoom.android.navigation

import android.graphics.drawable.Drawable
import us.zoom.prism.presencestatus.PrismVariation

/**
 * Pushes top-bar updates to the holders of the pages on the back stack. It has no state of its own
 * apart from the two references passed in.
 */
class ZmNavigationTopBarController(
    val navigationContext: ZmNavigationContext,
    val navigationTopBar: NavigationTopBar
) {
    private val pages: Set<NavigationPage>?
        get() = navigationContext.backController.getPages()

    fun setPresenceStatus(presence: PrismVariation) {
        dispatchToTopBars { topBar -> topBar.setPresenceStatus(presence) }
    }

    /* ───────── 内部：把任务分发到 TopBar ───────── */
    private fun dispatchToTopBars(action: (NavigationHolder) -> Unit) {
        val currentPages = pages ?: return          // 没有堆栈直接退出
        // Only holders that are NavigationItemFactory instances, are active, and belong to a page
        // that is not hidden get the action. All other holders are skipped without notice.
        currentPages
            .map { it.getTopBarHost().getHolder() }               // Page → Holder
            .filterIsInstance<NavigationItemFactory>()
            .filter { it.isActive() }
            .filter { !(it.getOwner().getPage() as NavigationPage).isHidden() }
            .forEach(action)
    }

    fun setAvatarDrawable(avatar: Int) {
        dispatchToTopBars { topBar -> topBar.setAvatarDrawable(avatar) }
    }

    fun setAvatarDrawable(avatar: Drawable?) {
        dispatchToTopBars { topBar -> topBar.setAvatarDrawable(avatar) }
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
        getNavigationParentFragment()?.
        cachedAvatarView?.
        getTargetSize() ?: 0
    }

    fun setAvatarName(name: String?, colorSeed: String?) {
        dispatchToTopBars { topBar -> topBar.setAvatarName(name, colorSeed) }
    }

    fun notifyAicButtonVisibilityChanged() {
        dispatchToTopBars { topBar -> topBar.notifyAicButtonVisibilityChanged() }
    }
}
