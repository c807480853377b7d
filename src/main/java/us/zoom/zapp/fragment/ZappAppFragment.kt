package us.zoom.zapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import us.zoom.videomeetings.R
import us.zoom.zapp.customview.actionsheet.view.ZappBottomMutiOperationActionSheet
import us.zoom.zapp.customview.actionsheet.viewmodel.ZappActionSheetViewModel

/**
 * The apps page: shows apps' pages, opened with ZappStartArguments. Its view and work are its
 * [ZappAppComponent]'s; the page shows the apps' action sheet when it asked its instance for it.
 */
class ZappAppFragment : Fragment() {

    private var component: ZappAppComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = ZappAppComponent(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        component?.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appComponent = component ?: return
        appComponent.onViewCreated()
        val appInst = appComponent.zappAppInst
        // A sheet restored into this page (the activity was recreated) runs its picks here.
        if (childFragmentManager.findFragmentByTag("ZappBottomMutiOperationActionSheet") != null)
            ZappActionSheetViewModel.getActionSheetInstance(appInst).setAskingPage(this)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val sheet = ZappActionSheetViewModel.getActionSheetInstance(appInst)
                sheet.sheetEventFlow.collect { show ->
                    if (show && sheet.isAskedBy(this@ZappAppFragment)) {
                        ZappBottomMutiOperationActionSheet.show(childFragmentManager, appInst)
                    } else {
                        ZappBottomMutiOperationActionSheet.isShowing(childFragmentManager)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        component?.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        component?.onDestroy()
    }

    /** Moves the accessibility focus to the title bar. */
    fun requestTitleFocus() {
        view?.findViewById<View>(R.id.zapp_common_title_bar)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
