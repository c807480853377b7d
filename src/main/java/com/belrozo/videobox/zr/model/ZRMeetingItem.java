package com.belrozo.videobox.zr.model;

/**
 * The meeting of the paired Zoom Room that can be moved to this device: the room's device id,
 * name and resource, and its meeting's title and number.
 */
public class ZRMeetingItem {
    private String deviceId;
    private String name;
    private String resource;
    private String title;
    private String meetingNumber;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber;
    }
}
