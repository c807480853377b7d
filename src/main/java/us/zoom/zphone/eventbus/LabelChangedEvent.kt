package us.zoom.zphone.eventbus

/**
 * Posted when a label is picked for the call-out number: its text and its type (0 none, 1 mobile,
 * 2 home, 3 office, 4 a label of the user's own).
 */
class LabelChangedEvent(val label: String, val labelType: Int)
