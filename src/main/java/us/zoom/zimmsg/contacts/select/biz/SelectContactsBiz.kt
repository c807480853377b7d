package us.zoom.zimmsg.contacts.select.biz

/**
 * The business side of a select-contacts picker, which each picker page sets up as its contacts
 * controller.
 */
interface SelectContactsBiz
