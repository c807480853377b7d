package com.belrozo.videobox.conference.model.message;

/** The conference commands that the meeting UI listens to. */
public enum ZmConfUICmdType {
    /** The conference's status changed; the command's data is a ZmConfCmdStatusData. */
    CONF_CMD_STATUS_CHANGED
}
