package us.zoom.unite.logic

import org.json.JSONObject

/**
 * What a unite page's logic does on the page's navigation calls (the JS functions the default
 * handler takes): each gets the call's parameters.
 */
interface IUniteLogic {
    fun onSetNavigationBarConfig(param: JSONObject)

    fun onSetDetailNavigationBarConfig(param: JSONObject)

    fun onSetSubNavigationConfig(param: JSONObject)

    fun onUpdateSubNavigationItem(param: JSONObject)

    fun onSelectSubNavigationItem(param: JSONObject)

    fun onSetFloatingActionButtonConfig(param: JSONObject)

    fun onActiveSearch(param: JSONObject)

    fun onCancelSearch()
}
