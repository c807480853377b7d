package us.zoom.zimmsg.utils

import android.content.Context
import us.zoom.core.helper.AppContextHelper
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger

/**
 * Hands the team chat's parts what they share without a screen at hand: the app's context and the
 * team chat's messenger. Its other messenger members come in with the parts that ask for them.
 */
object MessengerProvider {

    fun getContext(): Context = AppContextHelper.getContext()

    /** The team chat's signed-in messenger; none while no one is signed in. */
    fun getZoomMessenger(): ZoomMessenger? = MessengerModule.getInstance().zoomMessenger

    /** The team chat's messenger instance. */
    fun getMessengerInstance(): MessengerInstance = MessengerModule.getInstance()

    /** The team chat's navigation. */
    fun getNavContext(): NavContext = ChatNavigationProvider.getInstance()
}
