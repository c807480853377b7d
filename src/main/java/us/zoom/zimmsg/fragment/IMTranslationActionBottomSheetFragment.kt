/*
 * Binds the shared translation-action bottom sheet to this module by returning the chat option,
 * messenger instance and navigation context singletons that the base fragment asks for through its
 * overridable getters.
 */
package us.zoom.zimmsg.fragment

import us.zoom.zimmsg.module.ChatOptionModule
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.msgapp.model.ChatOption
import us.zoom.zmsg.navigation.NavContext
import us.zoom.zmsg.translation.MMTranslationActionBottomSheetFragment

class IMTranslationActionBottomSheetFragment : MMTranslationActionBottomSheetFragment() {

    override fun getChatOption(): ChatOption = ChatOptionModule.getInstance()

    override fun getMessengerInst(): MessengerInstance = MessengerModule.getInstance()

    override fun getNavContext(): NavContext = ChatNavigationProvider.getInstance()

}
