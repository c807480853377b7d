package com.belrozo.videobox.view;

/**
 * A meeting of the meeting list: its number, password, personal link, join domain and join URL,
 * whether it is an event's direct meeting and whether the user hosts it.
 */
public class ScheduledMeetingItem {
    private long meetingNo;
    private String password;
    private String personalLink;
    private String mJoinUrlDomain;
    private String joinMeetingUrl;
    private boolean mIsEventDirectMeeting;
    private boolean hostByLabel;

    public long getMeetingNo() {
        return meetingNo;
    }

    public String getPassword() {
        return password;
    }

    public String getPersonalLink() {
        return personalLink;
    }

    public String getmJoinUrlDomain() {
        return mJoinUrlDomain;
    }

    public String getJoinMeetingUrl() {
        return joinMeetingUrl;
    }

    public boolean ismIsEventDirectMeeting() {
        return mIsEventDirectMeeting;
    }

    public boolean isHostByLabel() {
        return hostByLabel;
    }
}
