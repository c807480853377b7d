package us.zoom.module.api.contacts

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.bridge.template.IBaseService

/**
 * The contacts module's service: its contact pickers, which send their result to the caller's
 * result key.
 */
interface IContactsService : IBaseService {
    fun showSelectContacts(fragment: Fragment, args: Any?, resultData: Bundle?, resultKey: String?, requestCode: Int)

    fun showSelectRecentSessionAndBuddy(fragment: Fragment, resultKey: String?, args: Any, mode: Int, multiSelect: Boolean)

    /** Whether the account lets contacts carry client codes. */
    fun enableClientCode(): Boolean

    /** The cloud contact service the account's contacts come from (the engine's service type). */
    val cloudContactType: Int
}
