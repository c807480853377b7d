package us.zoom.aicplus.conf.data

/**
 * A participant's request to change who may ask AI Companion questions,
 * as the meeting hands it on (ZmMeetingUISink.OnReceiveChangeQueryPrivilegeSettingReqMsg);
 * AicPlusReceiveAic2ViewModel passes it on to its observers and reads nothing of it.
 */
class ChangeQueryPrivilegeSettingMsg
