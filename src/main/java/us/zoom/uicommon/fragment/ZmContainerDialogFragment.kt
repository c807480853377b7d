package us.zoom.uicommon.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmContainerDialogFragmentBinding

/**
 * A dialog that shows screens as pages (on tablets, where screens open over the one that opened
 * them): it opens on the screen named in [show], and a page inside it opens the next one with
 * [addFragment]; the back stack of its pages is its own.
 */
class ZmContainerDialogFragment : ZMDialogFragment() {

    companion object {
        private const val ARG_FRAGMENT_CLASS = "container_fragment_class"
        private const val ARG_FRAGMENT_ARGS = "container_fragment_args"

        /** Shows a container dialog on the screen [fragmentClass], which gets [args]. */
        @JvmStatic
        @JvmOverloads
        fun show(fragmentManager: FragmentManager?, fragmentClass: String, args: Bundle?, cancelable: Boolean = true) {
            if (fragmentManager == null || !ZMDialogFragment.shouldShow(fragmentManager, fragmentClass, args)) {
                return
            }
            val dialog = ZmContainerDialogFragment()
            dialog.arguments = Bundle().apply {
                putString(ARG_FRAGMENT_CLASS, fragmentClass)
                putBundle(ARG_FRAGMENT_ARGS, args)
            }
            dialog.isCancelable = cancelable
            dialog.show(fragmentManager, fragmentClass)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as ComponentDialog
        // Back pops a page while there is one before; on the first page it closes the dialog.
        val back = dialog.onBackPressedDispatcher.addCallback(this, childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        }
        childFragmentManager.addOnBackStackChangedListener { back.isEnabled = childFragmentManager.backStackEntryCount > 0 }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZmContainerDialogFragmentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A re-created container gets its pages back from its own saved state.
        if (savedInstanceState != null) {
            return
        }
        val args = arguments ?: return
        val fragmentClass = args.getString(ARG_FRAGMENT_CLASS) ?: return
        val page = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, fragmentClass)
        page.arguments = args.getBundle(ARG_FRAGMENT_ARGS)
        childFragmentManager.beginTransaction().add(R.id.dialogFragmentContainer, page).commitNow()
    }

    /** Opens [fragment] as the next page; back returns to the page before. */
    fun addFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.dialogFragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }
}
