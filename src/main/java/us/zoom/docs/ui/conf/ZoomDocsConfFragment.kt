/*
 * A dialog fragment that hosts a DocsPresenter and forwards its lifecycle, activity-result and
 * permission callbacks to it. showWithArgs adds the fragment through the activity's fragment
 * manager, and only when shouldShow returns true for the tag and arguments. Once the view exists,
 * it registers a back callback that swallows back presses and then asks the presenter to run its
 * navigation logic.
 */
package us.zoom.docs.ui.conf

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import us.zoom.docs.ui.DocsPresenter
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.videomeetings.R

class ZoomDocsConfFragment : ZMDialogFragment() {

    companion object {
        private const val TAG: String = "ZoomDocsConfFragment"

        @JvmStatic
        fun show(fragmentActivity: FragmentActivity?) {
            showWithArgs(fragmentActivity, Bundle())
        }

        @JvmStatic
        fun showWithArgs(fragmentActivity: FragmentActivity?, args: Bundle) {
            // A null activity or fragment manager makes the whole call a no-op.
            fragmentActivity?.supportFragmentManager?.let {
                // The tag is the simple name of the companion class, "Companion", so every
                // instance uses the same tag, and shouldShow checks that tag together with the
                // args.
                val tag = Companion::class.java.simpleName
                if (shouldShow(it, tag, args)) {
                    val zoomDocsConfFragment = ZoomDocsConfFragment()
                    zoomDocsConfFragment.arguments = args
                    // showNow commits synchronously, so the fragment is already added when this
                    // call returns.
                    zoomDocsConfFragment.showNow(it, tag)
                }
            }
        }
    }

    /**
     * The presenter is built when the fragment is constructed, wrapping this fragment in a
     * ConfFragmentHost, so it exists before any lifecycle callback forwards to it.
     */
    private val presenter = DocsPresenter(this, ConfFragmentHost(this))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set before the dialog is created and before the presenter's own onCreate
        // runs.
        setStyle(STYLE_NO_TITLE, R.style.ZMDialog_NoTitle)
        presenter.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return presenter.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Presenter teardown runs before the superclass's, the reverse of the setup callbacks,
        // which call super first.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        presenter.onDestroyView()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        presenter.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ZMActivity)?.apply {
            // Tied to viewLifecycleOwner, so the callback is removed with the view; it is added
            // only when the host activity is a ZMActivity.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback())
        }
        presenter.executeBusinessForNavigate()
    }

    /**
     * Empty callback to consume the back key
     */
    class BackPressedCallback: OnBackPressedCallback(true) {
        /**
         * With the callback enabled and this body empty, a back press reaches neither callbacks
         * added earlier nor the activity's default handling.
         */
        override fun handleOnBackPressed() {

        }
    }
}
