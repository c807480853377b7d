package us.zoom.zphone.zpbx.ui.efax

/** The folders, statuses and lines that the fax list is filtered by. */
data class FaxFilter(val types: List<Int>, val statuses: List<Int>, val lines: List<String>)
