package com.belrozo.videobox.conference.model.data;

/** The data of a conference status command: the code of the status that changed. */
public class ZmConfCmdStatusData {

    private final int statusCode;

    public ZmConfCmdStatusData(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
