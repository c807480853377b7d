package us.zoom.zimmsg.teamchat.chatlist.all

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import us.zoom.videomeetings.R

/**
 * The all-chats tab's own state: the picks of its add-contacts menu.
 */
class CLAllViewModel(application: Application) : AndroidViewModel(application) {

    /** Add a contact by email (action 0), and the phone's contacts on Zoom (action 1). */
    fun getMenuItems(): List<CLAllMenuItem> {
        val app = getApplication<Application>()
        return listOf(
            CLAllMenuItem(app.getString(R.string.zm_lbl_add_contact_by_email_s28), 0),
            CLAllMenuItem(app.getString(R.string.zm_lbl_phone_contacts_in_zoom_s28), 1),
        )
    }
}
