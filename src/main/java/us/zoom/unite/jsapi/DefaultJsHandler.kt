/*
 * Accepts a fixed set of JavaScript bridge calls and forwards each one to the matching IUniteLogic
 * callback through the observer that setup installs. handle puts every accepted call into a FIFO
 * queue and also sets it as the LiveData value. The observer then drains the whole queue, so calls
 * that pile up before a delivery are replayed in order rather than only the newest. Until setup
 * has run, accepted calls only accumulate.
 */
package us.zoom.unite.jsapi

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.json.JSONException
import org.json.JSONObject
import us.zoom.core.helper.Logger2
import us.zoom.libtools.lifecycle.UiMutableLiveData
import us.zoom.unite.logic.IUniteLogic
import us.zoom.unite.wrapper.JsBridgeWrapper

/**
 * Claims only the bridge functions registered in init. Each call and its parameters are queued
 * and delivered through jsInfoLiveData to the observer installed by setup.
 */
class DefaultJsHandler {

    /**
     * Names that handle will claim; because it is a set, registering a name twice has no effect.
     */
    private val registeredFunctions = mutableSetOf<String>()
    private val jsInfoLiveData = UiMutableLiveData<JsInfo>()
    /**
     * Accepted calls not yet dispatched, oldest first; the LiveData holds only one value, so this
     * keeps the rest.
     */
    private val pendingJsInfo = ArrayDeque<JsInfo>()

    data class JsInfo(val functionName: String, val param: JSONObject)

    init {
        registerFunction(SET_NAVIGATION_BAR_CONFIG)
        registerFunction(SET_DETAIL_NAVIGATION_BAR_CONFIG)
        registerFunction(SET_SUB_NAVIGATION_CONFIG)
        registerFunction(UPDATE_SUB_NAVIGATION_ITEM)
        registerFunction(SET_SELECTED_SUB_NAVIGATION_ITEM)
        registerFunction(SET_FLOATING_ACTION_BUTTON_CONFIG)
        registerFunction(ACTIVE_SEARCH)
        registerFunction(CANCEL_SEARCH)
    }

    private fun registerFunction(functionName: String) {
        registeredFunctions.add(functionName)
    }

    /**
     * Drops this fragment's earlier observers first, so calling setup again does not dispatch each
     * call twice.
     */
    fun setup(logic: IUniteLogic, fragment: Fragment) {
        jsInfoLiveData.removeObservers(fragment)
        jsInfoLiveData.observe(fragment, Observer { latest: JsInfo ->
            val batch = if (pendingJsInfo.isEmpty()) listOf(latest) else pendingJsInfo.toList().also { pendingJsInfo.clear() }
            for (jsInfo in batch) {
                val eventName = jsInfo.functionName
                when (eventName) {
                    SET_NAVIGATION_BAR_CONFIG -> {
                        logic.onSetNavigationBarConfig(jsInfo.param)
                    }

                    // Cancel has no payload, so param is not passed on.
                    CANCEL_SEARCH -> {
                        logic.onCancelSearch()
                    }
                    UPDATE_SUB_NAVIGATION_ITEM -> {
                        logic.onUpdateSubNavigationItem(jsInfo.param)
                    }
                    SET_SUB_NAVIGATION_CONFIG -> {
                        logic.onSetSubNavigationConfig(jsInfo.param)
                    }
                    SET_FLOATING_ACTION_BUTTON_CONFIG -> {
                        logic.onSetFloatingActionButtonConfig(jsInfo.param)
                    }
                    SET_SELECTED_SUB_NAVIGATION_ITEM -> {
                        logic.onSelectSubNavigationItem(jsInfo.param)
                    }
                    ACTIVE_SEARCH -> {
                        logic.onActiveSearch(jsInfo.param)
                    }
                    SET_DETAIL_NAVIGATION_BAR_CONFIG -> {
                        logic.onSetDetailNavigationBarConfig(jsInfo.param)
                    }
                    else -> Logger2.error(
                        TAG,
                        "Unknown js event, functionName=$eventName"
                    )
                }
            }
        })
    }

    @Throws(JSONException::class)
    fun handle(functionName: String, root: JSONObject, param: JSONObject?): JsBridgeWrapper.HandleResult {
        // Unregistered names return an unhandled result with a null response.
        if (registeredFunctions.contains(functionName)) {
            // A missing param becomes an empty JSONObject, so the logic callbacks never get null.
            val info = JsInfo(functionName, param ?: JSONObject())
            // Enqueueing before setValue matters if setValue dispatches at once. In the reverse
            // order the observer would find an empty queue and dispatch only this call, which
            // would then be left queued and dispatched a second time.
            pendingJsInfo.addLast(info)
            jsInfoLiveData.setValue(info)
            Logger2.debug(TAG, "default JSHandle find $functionName")
            // Returns right away with a response built from root, possibly before the logic has
            // run.
            return JsBridgeWrapper.HandleResult(true, JsResponse.newBuilder().setRoot(root).build())
        }
        return JsBridgeWrapper.HandleResult(false, null);
    }

    companion object {
        private const val TAG = "DefaultJsHandler"
        const val SET_NAVIGATION_BAR_CONFIG = "mobile.setNavigationBarConfig"
        const val SET_DETAIL_NAVIGATION_BAR_CONFIG = "mobile.setDetailNavigationBarConfig"
        const val SET_SUB_NAVIGATION_CONFIG = "mobile.setSubNavigationConfig"
        const val UPDATE_SUB_NAVIGATION_ITEM = "mobile.updateSubNavigationItem"
        const val SET_SELECTED_SUB_NAVIGATION_ITEM = "mobile.setSelectedSubNavigationItem"
        const val SET_FLOATING_ACTION_BUTTON_CONFIG = "mobile.setFloatingActionButtonConfig"
        const val ACTIVE_SEARCH = "mobile.activeSearch"
        const val CANCEL_SEARCH = "mobile.cancelSearch"
    }
}
