package us.zoom.zimmsg.contacts

import us.zoom.zmsg.model.ZmBuddyMetaInfo

/**
 * One contact row of the select-contacts pickers: the contact from the address book that the row
 * offers (null for a row with no contact behind it).
 */
class MMSelectContactsListItem(val addrBookItem: ZmBuddyMetaInfo?)
