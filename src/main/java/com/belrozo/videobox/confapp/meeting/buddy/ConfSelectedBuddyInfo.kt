package com.belrozo.videobox.confapp.meeting.buddy

/**
 * Who was picked in the meeting to receive something: the names shown for the pick, and whether
 * everyone was picked.
 */
class ConfSelectedBuddyInfo(
    val nameValue: String?,
    val isAllSelected: Boolean,
)
