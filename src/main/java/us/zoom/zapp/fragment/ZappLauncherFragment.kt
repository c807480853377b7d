package us.zoom.zapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import us.zoom.android.navigation.ZmNavigationParentFragment
import us.zoom.zapp.data.ZappStartArguments
import us.zoom.zapp.data.ZappStartPageInfo
import us.zoom.zapp.helper.ZappFragmentHelper

/**
 * The apps launcher page, opened with ZappStartArguments: it shows the launcher app's page and
 * opens the apps picked there. Its view and work are its [ZappLauncherComponent]'s.
 */
class ZappLauncherFragment : Fragment(), ZappStartPageInfoProvider {

    private var component: ZappLauncherComponent? = null

    /** Takes Back only while the page is resumed (a tab page off screen stays started). */
    private var backCallback: OnBackPressedCallback? = null

    override fun getStartPageInfo(): ZappStartPageInfo? =
        ZappStartArguments.of(this)?.startPageInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = ZappLauncherComponent(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        component?.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        component?.onViewCreated()
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // An app page over the launcher is closed first.
            val top = requireActivity().supportFragmentManager.fragments.lastOrNull()
            if (top is ZappAppFragment) {
                ZappFragmentHelper.dismiss(top)
            } else if (parentFragment is ZmNavigationParentFragment && component?.canGoBack() != true) {
                // A tab page with nothing to go back to hands the press on instead of closing.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = isResumed
            } else {
                component?.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        component?.onResume()
        backCallback?.isEnabled = true
    }

    override fun onPause() {
        super.onPause()
        backCallback?.isEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        component?.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        component?.clearViewModels(ViewModelProvider(this))
        component?.onDestroy()
    }
}
