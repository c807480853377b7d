/*
 * A base fragment that hands its lifecycle, navigation and tab actions to a FragmentUniteLogic
 * supplied by the subclass through initUniteLogic. The logic is created in onAttach, and onCreate
 * and onCreateView create it again only if it is still null, so their !! calls do not fail.
 * onPause and onResume call super first and then forward. onDestroyView and onDestroy forward
 * first and call super last. JSON tab actions go to handleTabAction when the fragment is resumed,
 * and to handleTabActionDetached otherwise.
 */
package us.zoom.frontline.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import us.zoom.android.navigation.AndroidNavigable
import us.zoom.business.tab.JsonTabActionData
import us.zoom.business.tab.TabActionData
import us.zoom.business.tab.TabListener
import us.zoom.business.tab.ZMTabAction
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.StringUtils2
import us.zoom.uicommon.fragment.ZMILazyLoadFragment
import us.zoom.unite.navigation.NavigationCallbacks
import us.zoom.unite.navigation.ZmHybridNavigable

abstract class ZmFrontLineBaseFragment : ZMILazyLoadFragment(),
    TabListener,
    ZmHybridNavigable,
    AndroidNavigable {

    /**
     * This is null until onAttach, which is why the pause, resume and teardown paths check it
     * before use.
     */
    protected var uniteLogic: FragmentUniteLogic? = null

    override fun getHybridNavigationHandler(): NavigationCallbacks {
        // This throws if called before onAttach has set uniteLogic.
        return uniteLogic!!.navigationUniteHandler
    }

    abstract fun initUniteLogic(): FragmentUniteLogic
    abstract fun getModule(): String
    override fun onAttach(context: Context) {
        super.onAttach(context)
        uniteLogic=initUniteLogic()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (uniteLogic == null) {
            uniteLogic=initUniteLogic()
        }
        uniteLogic!!.onCreate(savedInstanceState)
        // This registers default navigation callbacks keyed by the module string from the
        // subclass.
        uniteLogic!!.navigationUniteHandler.useDefaultCallback(getModule())
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (uniteLogic == null) {
            uniteLogic=initUniteLogic()
        }
        return uniteLogic!!.onCreateView(
            inflater,
            container, savedInstanceState
        )
    }

    override fun onDestroyView() {
        if (uniteLogic != null) {
            uniteLogic!!.onDestroyView()
        }
        super.onDestroyView()
    }
    override fun onDestroy() {
        if (uniteLogic != null) {
            uniteLogic!!.onDestroy()
        }
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        if (uniteLogic != null) {
            uniteLogic!!.onPause()
        }
    }
    override fun onResume() {
        super.onResume()
        if (uniteLogic != null) {
            uniteLogic!!.onResume()
        }
        val arguments = arguments
        if (arguments != null) {
            // The arguments bundle is not cleared here, so a non-empty flwJsonParam is handled
            // again on every resume.
            val jsonParams = arguments.getString("flwJsonParam")
            if (!StringUtils2.isEmptyOrNull(jsonParams)) {
                if (uniteLogic != null) {
                    uniteLogic!!.handleTabAction(jsonParams!!)
                }
            }
        }
    }
    private fun onActivated() {
        if (uniteLogic != null) {
            uniteLogic!!.activate()
        }
    }
    override fun lazyLoadData() {
        // This runs the navigation business through the logic, and is skipped when no logic
        // exists.
        Logger2.d(TAG, "lazyLoadData() called}")
        if (uniteLogic != null) {
            uniteLogic!!.executeBusinessForNavigate()
        }
    }
    override fun onLoggedIn() {
        Logger2.d(TAG, "onLoggedIn() called}")
        lazyLoadHelper.setLoadDeferred(false)
    }
    override fun onLoggedOut() {
    }
    override fun onZMTabHandleTabAction(
        action: ZMTabAction?,
        actionData: TabActionData?
    ): Boolean {
        // Activation comes before any checks, so every tab action activates the logic, including
        // non-JSON actions and actions with empty JSON.
        onActivated()
        if (actionData is JsonTabActionData) {
            val jsonParam = (actionData as JsonTabActionData)
                .jsonParam
            // Null or empty JSON is rejected with false and is not forwarded.
            if (StringUtils2.isEmptyOrNull(jsonParam)) {
                return false
            }
            // When the fragment is not resumed, the JSON still goes to handleTabActionDetached,
            // but false is returned. For example, a non-empty payload that arrives while the
            // fragment is paused is passed on yet reported as not handled.
            if (!isResumed) {
                if (uniteLogic != null) {
                    uniteLogic!!.handleTabActionDetached(jsonParam!!)
                }
                Logger2.d(
                    TAG,
                    "onZMTabHandleTabAction() fragment detached, action = [" + action + "], actionData = [" + actionData + "]"
                )
                return false
            }
            if (uniteLogic != null) {
                uniteLogic!!.handleTabAction(jsonParam!!)
            }
            // True is returned only for non-empty JSON received while the fragment is resumed.
            return true
        }
        return false
    }

    companion object {
        private const val TAG = "ZmFrontLineBaseFragment"
    }

}
