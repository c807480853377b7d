package us.zoom.unite.logic

import us.zoom.unite.logic.webclient.UniteNewWebClient

/**
 * The unite logic under the name the older pages use, which the unite logic ([UniteBaseLogic])
 * is now; they name only its web client, the unite page's web client [UniteNewWebClient].
 */
interface AbsUniteLogic {

    /** A unite page's web client under its older name: [UniteNewWebClient]. */
    open class UniteWebClient(logic: UniteBaseLogic<*>, ui: UniteUi) : UniteNewWebClient(logic, ui)
}
