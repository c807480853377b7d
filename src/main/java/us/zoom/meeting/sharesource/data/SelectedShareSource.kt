package us.zoom.meeting.sharesource.data

/** A share source the user picked to view (the share viewer's chooser). */
data class SelectedShareSource(val info: ShareSourceInfo)
