package us.zoom.zmsg.chat

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.bridge.ServiceBridge
import us.zoom.business.model.SelectContactsParamter
import us.zoom.module.api.contacts.IContactsService

/**
 * Opens the select contacts page for a fragment.
 */
object SelectContactsHelper {

    /**
     * Opens the page as [parameter] tells; the picked contacts come back to the fragment registered
     * under [resultTargetId] with [requestCode]. Nothing opens when the contacts service is not
     * registered.
     */
    @JvmStatic
    fun launch(
        fragment: Fragment,
        parameter: SelectContactsParamter,
        resultData: Bundle?,
        resultTargetId: String?,
        requestCode: Int
    ) {
        ServiceBridge.getInstance().getService(IContactsService::class.java)
            ?.showSelectContacts(fragment, parameter, resultData, resultTargetId, requestCode)
    }
}
