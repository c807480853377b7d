package us.zoom.prism.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a dialog fragment only when its manager can take it: not after the state is saved, and
 * not over one already shown under the same tag unless that one is to be replaced.
 */
object ExtensionFragmentHelper {

    @JvmStatic
    fun safeShow(fragment: DialogFragment, manager: FragmentManager, tag: String, replaceIfExist: Boolean) {
        if (canShow(manager, tag, replaceIfExist)) {
            fragment.show(manager, tag)
        }
    }

    @JvmStatic
    fun safeShowNow(fragment: DialogFragment, manager: FragmentManager, tag: String, replaceIfExist: Boolean) {
        if (canShow(manager, tag, replaceIfExist)) {
            fragment.showNow(manager, tag)
        }
    }

    private fun canShow(manager: FragmentManager, tag: String, replaceIfExist: Boolean): Boolean {
        if (manager.isStateSaved || manager.isDestroyed) {
            return false
        }
        val existing = manager.findFragmentByTag(tag) ?: return true
        if (!replaceIfExist) {
            return false
        }
        manager.beginTransaction().remove(existing).commitNow()
        return true
    }
}
