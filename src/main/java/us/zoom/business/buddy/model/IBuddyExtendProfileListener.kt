package us.zoom.business.buddy.model

/** Told when the contacts that the buddy manager looks numbers up in were read again. */
open class IBuddyExtendProfileListener {

    open fun onContactsCacheUpdated() {}
}
