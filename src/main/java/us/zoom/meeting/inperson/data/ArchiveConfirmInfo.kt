package us.zoom.meeting.inperson.data

/** The meeting's request to confirm archiving, as its title and text (empty: none asked). */
data class ArchiveConfirmInfo(val title: String = "", val description: String = "")
