package us.zoom.zphone.zpbx.ui

/** One row of the caller ID details page: what is shown (title) and its value. */
class DetailItem(val title: String, val content: String?)
