package com.belrozo.videobox.conference.viewmodel.livedata;

/**
 * The conference events that screens observe through {@link AddOrRemoveConfLiveDataImpl}.
 */
public enum ZmConfLiveDataType {
    /** The AI Companion notice of the meeting changed. */
    CMD_CONF_AI_COMPANION_NOTICE_CHANGED,
    /** The meeting summary was started or stopped. */
    MEETING_STATUS_REFRESH_SUMMARY,
    /** A screen asks the meeting screen to ask the host to start the summary. */
    SHOW_ASK_HOST_START_SUMMARY,
    /** A screen asks the meeting screen to show the AI Companion tip. */
    SHOW_AI_TIP,
    /** The meeting toolbar was shown (true) or hidden (false). */
    ON_TOOLBAR_VISIBILITY,
    /** My video's rotation changed (the new rotation). */
    MY_VIDEO_ROTATION_CHANGED
}
