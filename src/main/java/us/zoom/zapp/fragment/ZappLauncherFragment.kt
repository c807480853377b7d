package us.zoom.zapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import us.zoom.zapp.data.ZappStartArguments
import us.zoom.zapp.data.ZappStartPageInfo
import us.zoom.zapp.helper.ZappFragmentHelper

/**
 * The apps launcher page, opened with ZappStartArguments: it shows the launcher app's page and
 * opens the apps picked there. Its view and work are its [ZappLauncherComponent]'s.
 */
class ZappLauncherFragment : Fragment(), ZappStartPageInfoProvider {

    private var component: ZappLauncherComponent? = null

    override fun getStartPageInfo(): ZappStartPageInfo? =
        arguments?.getParcelable<ZappStartArguments>(ZappStartArguments.ARGS_KEY)?.startPageInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = ZappLauncherComponent(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        component?.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        component?.onViewCreated()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // An app page over the launcher is closed first.
            val top = requireActivity().supportFragmentManager.fragments.lastOrNull()
            if (top is ZappAppFragment) ZappFragmentHelper.dismiss(top) else component?.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        component?.onResume()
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
