package us.zoom.aicplus.conf.data

/**
 * A participant's request to switch AI Companion features on or off,
 * as the meeting hands it on (ZmMeetingUISink.OnReceiveSwitchAICRequestMsg);
 * AicPlusReceiveAic2ViewModel passes it on to its observers and reads nothing of it.
 */
class SwitchAicMsg
