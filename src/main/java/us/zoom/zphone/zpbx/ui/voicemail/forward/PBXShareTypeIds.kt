package us.zoom.zphone.zpbx.ui.voicemail.forward

/**
 * The contact types the share picker searches for and accepts, and the share option each contact
 * type is picked as. The tree tells these tables for no share; they are taken in their plainest
 * form: every share (a call, a call summary, a voicemail) searches the contact types the phone's
 * other contact search (the fax recipient search) uses, and a contact is picked as its own type.
 */
private val SEARCHED_CONTACT_TYPES = listOf(0, 1, 4, 6, 7, 8, 3, 2, 5, 11)

/** The contact types a call share searches for. */
internal fun callShareTypeIds(): List<Int> = SEARCHED_CONTACT_TYPES

/** The contact types a call summary share searches for. */
internal fun summaryShareTypeIds(): List<Int> = SEARCHED_CONTACT_TYPES

/** The contact types a voicemail share searches for. */
internal fun defaultShareTypeIds(): List<Int> = SEARCHED_CONTACT_TYPES

/** A contact's type to the share option it is picked as (the recipient type the share sends). */
internal fun contactTypeMapping(): Map<Int, Int> = SEARCHED_CONTACT_TYPES.associateWith { it }
