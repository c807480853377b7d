package com.belrozo.videobox.conference.viewmodel.livedata;

/**
 * The conference events that screens observe through {@link AddOrRemoveConfLiveDataImpl}.
 */
public enum ZmConfLiveDataType {
    /** The AI Companion notice of the meeting changed. */
    CMD_CONF_AI_COMPANION_NOTICE_CHANGED
}
