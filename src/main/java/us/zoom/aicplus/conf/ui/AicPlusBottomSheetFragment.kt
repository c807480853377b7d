/*
 * Hosts a full-height modal bottom sheet and passes its lifecycle, permission and activity-result
 * callbacks on to a BottomSheetLogic built with the fragment. The companion functions show, hide
 * and query a single instance, which they find in the activity's fragment manager under the
 * class's simple name as tag. onCreateDialog builds the expanded sheet and then hands it to the
 * logic through initialize. On a configuration change the drawer is refreshed after a post, and
 * the logic recomputes the sheet size once the next layout pass finishes.
 */
package us.zoom.aicplus.conf.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior

import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialogFragment
import us.zoom.prism.extension.ExtensionViewHelper
import us.zoom.aicplus.base.ui.UiLayerBinder
import us.zoom.unite.logic.builder.UniteLogicBuilder
import us.zoom.videomeetings.R

class AicPlusBottomSheetFragment : ZMPrismBottomSheetDialogFragment()  {

    /**
     * Created with the fragment itself, so it exists before any lifecycle callback reaches it.
     */
    private val logic: BottomSheetLogic = BottomSheetLogic(
        this,
        UiLayerBinder(
            this,
            UniteLogicBuilder(this).setViewVisible(UniteLogicBuilder.ViewOptions().setVisible(false))
        ),
        true
    )

    companion object {

        @JvmStatic
        fun show(activity: FragmentActivity?) {
            if (activity == null) {
                return
            }
            val fragmentTag = AicPlusBottomSheetFragment::class.java.simpleName
            // Any fragment already registered under the tag counts as showing, so repeated calls
            // add at most one sheet.
            val isShowing = activity.supportFragmentManager.findFragmentByTag(fragmentTag) != null
            if (isShowing) {
                return
            }
            val dialog = AicPlusBottomSheetFragment().apply {
                arguments = Bundle()
            }
            // showNow commits at once, so a show or isShowing call made right after this one
            // already finds the fragment by its tag.
            dialog.showNow(activity.supportFragmentManager, fragmentTag)
        }

        @JvmStatic
        fun hide(activity: FragmentActivity?) {
            if (activity == null) {
                return
            }
            val fragmentTag = AicPlusBottomSheetFragment::class.java.simpleName
            val fragment = activity.supportFragmentManager.findFragmentByTag(fragmentTag)
            // The type check leaves alone any other fragment that happens to use the same tag.
            if (fragment is AicPlusBottomSheetFragment) {
                fragment.dismiss()
            }
        }

        fun isShowing(activity: FragmentActivity?): Boolean {
            if (activity == null) {
                return false
            }
            val fragmentTag = AicPlusBottomSheetFragment::class.java.simpleName
            return activity.supportFragmentManager.findFragmentByTag(fragmentTag) != null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ZMPrismBottomSheetDialog {
        return ZMPrismBottomSheetDialog(
            requireContext(),
            R.style.ZMPrismBottomSheetDialog_Modal_NOFLOATING
        ).apply {
            behavior.apply {
                // With collapsing skipped, a downward drag from the expanded state goes straight
                // to hidden instead of stopping at a peek height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            sheetHeight = ViewGroup.LayoutParams.MATCH_PARENT
            peekEnabled = true
            topMargin = 0
        }.apply {
            // Runs in a second apply, so the logic gets the dialog only after its behavior, height
            // and margin are set.
            logic.initialize(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logic.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return logic.onCreateView(
            inflater = inflater,
            container = container,
            savedInstanceState = savedInstanceState
        )
    }

    override fun onResume() {
        super.onResume()
        logic.onResume()
    }

    override fun onDestroy() {
        // Teardown goes to the logic before super, while the fragment's state is still intact;
        // create, resume and pause forward after super.
        logic.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        logic.onDestroyView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        logic.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logic.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        logic.onRequestPermissionsResult(
            requestCode = requestCode,
            permissions = permissions,
            grantResults = grantResults
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Read right away, before the relayout; it is null if the dialog or view is missing, and
        // the listener later treats that as 0.
        val dragHandleViewHeight = dialog?.findViewById<View>(
            R.id.dragHandleView
        )?.height
        dialog?.findViewById<View>(R.id.drawer)?.let { drawer ->
            drawer.post {
                ExtensionViewHelper.refreshLayout(drawer)
                drawer.viewTreeObserver.addOnGlobalLayoutListener(
                    DrawerLayoutListener(
                        drawer,
                        this@AicPlusBottomSheetFragment,
                        newConfig,
                        dragHandleViewHeight
                    )
                )
            }
        }
    }

    // Recalculates the sheet size once the drawer has been laid out for the new configuration.
    private class DrawerLayoutListener(
        private val mDrawerView: View,
        private val mAicPlusBottomSheetFragment: AicPlusBottomSheetFragment,
        private val mNewConfig: Configuration,
        private val mDragHandleViewHeight: Int?
    ) : OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first makes it one-shot; otherwise every later layout of the
            // drawer would recompute the size again.
            mDrawerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The nested class can reach the outer class's private logic because Kotlin exposes
            // outer private members to nested classes.
            mAicPlusBottomSheetFragment.logic.calcLayoutSize(
                mNewConfig,
                mDragHandleViewHeight ?: 0
            )
        }
    }
}
