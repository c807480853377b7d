package us.zoom.zimmsg.single

import us.zoom.zmsg.ptapp.callback.IMCallbackUI

/** The team chat's listeners to the chat engine's contact search answers. */
object IMCallbackUIProvider {

    private val instance = IMCallbackUI()

    @JvmStatic
    fun getInstance(): IMCallbackUI = instance
}
