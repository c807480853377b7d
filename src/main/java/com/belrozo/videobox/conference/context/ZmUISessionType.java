package com.belrozo.videobox.conference.context;

/** The kind of meeting UI that listens to conference commands (a dialog over the meeting screen). */
public enum ZmUISessionType {
    Dialog
}
