/*
 * Shows the AI panel as a modal bottom sheet that opens fully expanded at full height, and hands
 * its lifecycle, permission and activity-result callbacks to a SheetDelegate. The companion's
 * currentInstance holds the live fragment from onCreate until onDestroy, and showIn uses it to
 * decide how to show a new sheet. onCreate binds the fragment to IChatAicService when that service
 * is available, and onDestroy unbinds it. Any emission on the view model's hideLiveData closes the
 * sheet.
 */
package us.zoom.aicplus.pt.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import us.zoom.aicplus.base.ui.UiLayerBinder
import us.zoom.aicplus.base.viewmodel.ViewModelRegistry
import us.zoom.aicplus.pt.viewmodel.AicPlusNormalViewModel
import us.zoom.bridge.ServiceBridge
import us.zoom.module.api.bridge.aic.IChatAicService
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialogFragment
import us.zoom.prism.extension.ExtensionViewHelper
import us.zoom.unite.logic.controller.UniteUiController
import us.zoom.videomeetings.R

class AicPlusPtFragment : ZMPrismBottomSheetDialogFragment() {

    companion object {
        private var currentInstance: AicPlusPtFragment? = null

        /**
         * @param activity the parent activity of the fragment
         */
        @JvmStatic
        fun showIn(activity: FragmentActivity?) {
            // Returns early when there is no activity or when a fragment with this tag is already
            // attached.
            if (activity == null) return
            val tag = Companion::class.java.simpleName
            val fma = activity.supportFragmentManager
            val fragment = fma.findFragmentByTag(tag)
            if (fragment != null) return
            val aicPlusFragment = AicPlusPtFragment()
            aicPlusFragment.arguments = Bundle()
            // An instance can still be alive without being found by tag, for example while it is
            // being dismissed. In that case it is dismissed and the new sheet is shown with show.
            // Otherwise showNow commits at once.
            currentInstance?.apply {
                dismiss()
                aicPlusFragment.show(fma, tag)
            } ?: aicPlusFragment.showNow(fma, tag)
        }

        private fun repositionDrawer(
            drawer: View,
            instance: AicPlusPtFragment,
            newConfig: Configuration,
            dragHandleViewHeight: Int?
        ) {
            // Work is deferred to a GlobalLayoutListener so that it runs with the drawer's sizes
            // from the next layout pass.
            ExtensionViewHelper.prepareForRelayout(drawer)

            drawer.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(
                    drawer,
                    instance,
                    newConfig,
                    dragHandleViewHeight
                )
            )
        }
    }

    /**
     * The UI controller is set to show its view with mutex turned off.
     */
    private val sheetDelegate: SheetDelegate<AicPlusPtFragment> =
        SheetDelegate(
            this,
            UiLayerBinder(
                this,
                UniteUiController(this).setViewVisible(UniteUiController.Args().setMutex(false))
            ),
            true
        )

    override fun onCreateDialog(savedInstanceState: Bundle?): ZMPrismBottomSheetDialog {
        val dialog = ZMPrismBottomSheetDialog(requireContext(), R.style.ZMPrismBottomSheetDialog_Modal_NOFLOATING)
        dialog.behavior.apply {
            // With skipCollapsed, dragging down hides the sheet instead of leaving it at peek
            // height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.sheetHeight = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.peekEnabled = true
        dialog.topMargin = 0

        sheetDelegate.bindDialog(dialog)

        return dialog
    }

    override fun dismiss() {
        // Nothing happens when the fragment has no activity. After onSaveInstanceState, a plain
        // dismiss would throw, so the state-loss variant is used.
        activity?.supportFragmentManager?.let {
            if (it.isStateSaved) {
                dismissAllowingStateLoss()
            } else {
                super.dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        sheetDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The handle height is read now, outside the posted block, and passed along with the new
        // configuration.
        val dragHandleViewHeight = dialog?.findViewById<View>(R.id.dragHandleView)?.height
        dialog?.findViewById<View>(R.id.drawer)?.apply {
            // Posting delays the repositioning until the current message has finished.
            post {
                repositionDrawer(this, this@AicPlusPtFragment , newConfig, dragHandleViewHeight)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetDelegate.onCreate(savedInstanceState)
        // Later calls to showIn see this instance and dismiss it before showing a new one.
        currentInstance = this

        ServiceBridge.getInstance().getService(IChatAicService::class.java)?.apply {
            bindAppFragment(this@AicPlusPtFragment)
            notifyTabChanged()
        }

        // Every emission dismisses the sheet, whatever its value.
        ViewModelRegistry.getInstance().getViewModel(this, AicPlusNormalViewModel::class.java).hideLiveData.observe(this) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return sheetDelegate.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        sheetDelegate.onDestroy()
        super.onDestroy()
        // This is cleared only after super.onDestroy, so the companion stops referring to the
        // destroyed fragment.
        currentInstance = null

        ServiceBridge.getInstance().getService(IChatAicService::class.java)?.apply {
            unBindAppFragment()
            unregisterAicUIContext()
        }
    }

    override fun onDestroyView() {
        sheetDelegate.onDestroyView()
        dialog?.apply {
            // The insets listener is cleared before the view is torn down, so the dialog keeps no
            // callback to it.
            insetsListener = null
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        sheetDelegate.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        sheetDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        sheetDelegate.onResume()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Dismiss when restored from a saved instance state
        savedInstanceState?.apply { dismiss() }
    }
}
