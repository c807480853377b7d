package us.zoom.zimmsg.utils

import android.content.Context
import us.zoom.core.helper.AppContextHelper

/**
 * Hands the team chat's parts what they share without a screen at hand: the app's context. Its
 * messenger members come in with the parts that ask for them.
 */
object MessengerProvider {

    fun getContext(): Context = AppContextHelper.getContext()
}
