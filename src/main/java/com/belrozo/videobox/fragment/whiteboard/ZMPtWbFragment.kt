/*
 * A thin fragment registered at the whiteboard route. It hands almost every framework callback to
 * a ZMPtWbLogic built at construction with a ZMPtWbFragmentDelegate around this fragment. The
 * fragment can run inside SimpleActivity through either show overload, or be created directly with
 * createInstance. onCreate turns off dialog mode, so its view is placed in a container. Data
 * loading waits for the lazyLoadData hook. The fragment serves as its own menu host: logic builds
 * the menu, and the click handler here opens ZmPairRoomPanel.
 */
package com.belrozo.videobox.fragment.whiteboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.zr.view.ZmPairRoomPanel
import us.zoom.android.navigation.ProgressListener
import us.zoom.annotation.ZmRoute
import us.zoom.business.tab.TabListener
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuConfig
import us.zoom.prism.menu.PrismMenuItem
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMLazyLoadDialogFragment
import us.zoom.unite.navigation.NavigationCallbacks
import us.zoom.unite.navigation.ZmHybridNavigable

@ZmRoute(path = "/videobox/fragment/whiteboard")
class ZMPtWbFragment : ZMLazyLoadDialogFragment(),
    TabListener, ZmHybridNavigable, ProgressListener<PrismMenuConfig> {

    /**
     * Built in init, before onCreate, so every override below can use it; logic gets this fragment
     * both directly and through the delegate.
     */
    private val logic: ZMPtWbLogic

    init {
        logic = ZMPtWbLogic(this, ZMPtWbFragmentDelegate(this))
    }

    companion object {

        /**
         * Argument keys; createInstance writes both of them.
         */
        const val FROM_TYPE_KEY = "ARG_WHITEBOARD_FROM_TYPE"
        const val ROOT_URL_KEY = "ARG_ROOT_URL"

        private var TAG = "ZMPtWbFragment"

        @JvmStatic
        fun show(fragment: Fragment?, args: Bundle?) {
            // A null fragment returns silently without starting anything.
            fragment ?: return
            // Both overloads pass this class name, so SimpleActivity hosts a new instance of this
            // fragment.
            SimpleActivity.show(fragment, ZMPtWbFragment::class.java.name, args, 0)
        }

        @JvmStatic
        fun show(activity: ZMActivity, args: Bundle?) {
            SimpleActivity.show(activity, ZMPtWbFragment::class.java.name, args, 0)
        }


        /**
         * Creates an instance with the root URL and from type 3 set as arguments.
         */
        @JvmStatic
        fun createInstance(): ZMPtWbFragment {
            return ZMPtWbFragment().apply {
                arguments = Bundle().apply {
                    putString(ROOT_URL_KEY, PrismVariation.getRootUrl())
                    putInt(FROM_TYPE_KEY, 3)
                }
            }
        }
    }

    override fun getHybridNavigationHandler(): NavigationCallbacks {
        return logic.navigationUniteHandler
    }

    /**
     * Returning itself makes the icon menu, menu items and click callbacks below take effect.
     */
    override fun asMenuHost(): ProgressListener<PrismMenuConfig>? {
        return this
    }

    fun refreshLogic() {
        logic.reloadWbUrl()
    }

    /**
     * The more menu is shown exactly when logic reports isMeetingWindowDisabled.
     */
    override fun shouldShowMoreMenu(): Boolean {
        return logic.isMeetingWindowDisabled
    }

    override fun dismiss() {
        finishFragment(true)
    }

    override fun lazyLoadData() {
        // Called by the lazy-load base class instead of loading during creation.
        logic.executeBusinessForNavigate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each forwarding override calls super first and logic afterwards, including onDestroy and
        // onDestroyView, so logic runs after the framework step.
        super.onActivityResult(requestCode, resultCode, data)
        logic.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before logic.onCreate and before onCreateView, so the view goes into a container
        // rather than a dialog.
        showsDialog = false
        logic.onCreate(savedInstanceState)
    }

    override fun onCreateIconMenu(iconMenuView: ZMPrismButton): PrismMenuItem? {
        return logic.createIconMenuItem(iconMenuView)
    }

    override fun onCreateMenuItems(fragment: Fragment, prismMenu: PrismMenu): List<List<PrismMenuItem>> {
        return logic.createMenuSections(fragment, prismMenu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole view hierarchy comes from logic; this class inflates nothing.
        return logic.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        logic.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logic.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        logic.onHiddenChanged(hidden)
    }

    override fun onMenuItemClick(fragment: Fragment, menuItem: PrismMenuItem) {
        // Any menu item opens the same panel, since menuItem is ignored; when the activity is
        // missing or not a ZMActivity, the click does nothing.
        if (activity is ZMActivity) {
            ZmPairRoomPanel.show(
                activity as ZMActivity,
                this@ZMPtWbFragment,
                2
            )
        }
    }

    override fun onPause() {
        super.onPause()
        logic.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        logic.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        logic.onResume()
    }
}
