package us.zoom.zmsg.repository

import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.navigation.NavContext

/**
 * Makes the chat screens' repositories for a chat module.
 */
object RepositoryFactory {

    @JvmStatic
    fun createTranslationRepository(messengerInst: MessengerInstance, navContext: NavContext): TranslationRepository =
        TranslationRepository(messengerInst)
}
