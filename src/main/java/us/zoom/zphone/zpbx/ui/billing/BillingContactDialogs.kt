package us.zoom.zphone.zpbx.ui.billing

import android.content.Context
import androidx.fragment.app.FragmentActivity
import us.zoom.zimmsg.contacts.MMNewPersonalContactFragment
import us.zoom.zphone.utils.pbx.PbxUtils2

/**
 * The contact actions of the billing details pages' banner, for a bill-to number that belongs to
 * no contact.
 */
object BillingContactDialogs {

    /** Opens the new personal contact page with [number] filled in (from an activity only). */
    @JvmStatic
    fun showCreateContact(context: Context?, number: String?) {
        MMNewPersonalContactFragment.show(context as? FragmentActivity, number)
    }

    /** Opens the device's contacts to add [number] to a contact the user picks. */
    @JvmStatic
    fun showAddToContact(context: Context?, number: String?) {
        PbxUtils2.addToPhoneContacts(context, number, false)
    }
}
