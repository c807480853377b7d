package us.zoom.zapp.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.data.ZappStartArguments
import us.zoom.zapp.data.ZappStartPageInfo
import us.zoom.zapp.fragment.ZappAppFragment

/**
 * Opens apps' pages (a ZappAppFragment over the activity's content) and tells whether any it
 * opened is still open.
 */
object ZappPageHelper {

    private val openedPages = ArrayList<WeakReference<Fragment>>()

    /**
     * Opens app [appId]'s page in [activity], at [homeUrl] when given, in the engine instance of the
     * activity's last apps page (the launcher asking), else the main one; a page opened here for
     * [appId] that is still open in [activity] is brought up instead.
     */
    @JvmStatic
    @JvmOverloads
    fun openZappPage(activity: FragmentActivity, appId: String, homeUrl: String? = null) {
        openedPages.mapNotNull { it.get() }.firstOrNull {
            it.isAdded && it.activity === activity && ZappStartArguments.of(it)?.startPageInfo?.appId == appId
        }?.let { it.view?.bringToFront(); return }
        val appInst = activity.supportFragmentManager.fragments.asReversed()
            .firstNotNullOfOrNull { ZappStartArguments.of(it)?.appInst } ?: ZappAppInst.PT_INST
        val arguments = ZappStartArguments(appInst, startPageInfo = ZappStartPageInfo(appId = appId, homeUrl = homeUrl))
        val page = ZappAppFragment().apply { this.arguments = arguments.toBundle() }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, page, ZappAppFragment::class.java.name)
            .commitNowAllowingStateLoss()
        openedPages.add(WeakReference(page))
    }

    /** True while a page opened here in the apps engine instance [appInst] is still open. */
    @JvmStatic
    fun hasOpenedPage(appInst: ZappAppInst): Boolean {
        openedPages.removeAll { it.get()?.isAdded != true }
        return openedPages.any {
            ZappStartArguments.of(it.get())?.appInst == appInst
        }
    }
}
