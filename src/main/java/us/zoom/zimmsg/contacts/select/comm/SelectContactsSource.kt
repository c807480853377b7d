package us.zoom.zimmsg.contacts.select.comm

import us.zoom.zimmsg.contacts.MMSelectContactsListItem

/**
 * The contacts a select-contacts picker offers and keeps the user's choice of.
 */
interface SelectContactsSource {

    /**
     * The contacts selected so far; null when the source holds no selection yet.
     */
    fun getSelectedList(): List<MMSelectContactsListItem>?
}
