/*
 * Hosts a fragment inside a compose page. fragmentContent places a FragmentContainerView with a
 * generated id, and MainPage's disposable effect either adds the fragment from createFragment to
 * that id under getFragmentTag, or re-attaches a detached fragment already registered under that
 * tag. When the effect leaves composition, a still-attached fragment with that tag is removed;
 * onRequestClear instead detaches the created fragment and drops both cached references. Every
 * transaction goes through the host's attached activity and is skipped when none is attached.
 */
package us.zoom.component.clientbase.uicore.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import us.zoom.core.helper.Logger2
import us.zoom.libtools.fragmentmanager.FragmentTransactionUtil

abstract class ZmAbsFragmentComposePage(
    private val controller: ZmAbsComposePageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?
) : ZmAbsComposePage(controller, host, parent) {

    companion object {
        private const val TAG = "ZmAbsFragmentComposePage"
    }

    /**
     * Generated once per page instance, so the add in MainPage and the container built in
     * fragmentContent share the same id.
     */
    private val containerId = View.generateViewId()

    /**
     * Cached so that a repeated AndroidView factory call reuses one container instead of building
     * a second view with the same id.
     */
    private var containerView: View? = null
    /**
     * Set only when this page created the fragment, so onRequestClear never detaches a fragment
     * that MainPage merely found by tag.
     */
    private var fragment: Fragment? = null

    abstract fun getFragmentTag(): String

    @Composable
    override fun MainPage() {
        super.MainPage()
        // Keyed on a constant, so the effect runs once when MainPage enters composition and
        // disposes once when it leaves.
        DisposableEffect(true) {
            val tag = getFragmentTag()
            val activity = host.attachedActivity
            if (activity != null) {
                val oldFragment = activity.supportFragmentManager.findFragmentByTag(tag)
                if (oldFragment != null) {
                    // An attached fragment found under the tag is left as it is, so no duplicate
                    // is added.
                    if (oldFragment.isDetached) {
                        // re-attach the fragment that is still known under this tag
                        FragmentTransactionUtil.startSafeTransaction(activity) {
                            setReorderingAllowed(true)
                            setAllowStateLoss(true)
                            attach(oldFragment)
                        }
                    }
                } else {
                    // A page's fragment may come from its controller's preparation, which the
                    // controller's start (a launched effect) has not run yet on the first frame.
                    prepare()
                    val newFragment = createFragment()
                    if (newFragment != null) {
                        fragment = newFragment
                        FragmentTransactionUtil.startSafeTransaction(activity) {
                            setReorderingAllowed(true)
                            setReorderingAllowed(true)
                            add(containerId, newFragment, tag)
                        }
                    } else {
                        Logger2.w(TAG, "no valid fragment! tag=$tag")
                    }
                }
            }
            onDispose {
                val activity = host.attachedActivity
                if (activity != null) {
                    val removeFragment = activity.supportFragmentManager.findFragmentByTag(tag)
                    // A detached fragment, such as one detached by onRequestClear, stays
                    // registered, so MainPage's tag lookup can find and re-attach it later.
                    if (removeFragment != null && !removeFragment.isDetached) {
                        FragmentTransactionUtil.startSafeTransaction(activity) {
                            setReorderingAllowed(true)
                            remove(removeFragment)
                        }
                    }
                }
            }
        }
    }

    override fun onRequestClear() {
        super.onRequestClear()
        val activity = host.attachedActivity
        if (activity != null) {
            val currentFragment = fragment
            if (currentFragment != null) {
                FragmentTransactionUtil.startSafeTransaction(activity) {
                    detach(currentFragment)
                }
            }
        }

        // After both fields are cleared, the next fragmentContent builds a fresh container.
        containerView = null
        fragment =  null
    }

    /**
     * Returning null leaves the container empty, and MainPage only logs a warning.
     */
    abstract fun createFragment(): Fragment?

    @Composable
    fun fragmentContent(modifier: Modifier) {
        AndroidView(
            modifier = modifier,
            factory = { _ ->
                var view = containerView
                if (view == null) {
                    view = FragmentContainerView(controller.context).apply {
                        id = containerId
                    }
                    containerView = view
                }
                view
            }
        )
    }

}
