package us.zoom.aicplus.conf.data

/**
 * A participant's request that AI Companion features be enabled,
 * as the meeting hands it on (ZmMeetingUISink.OnReceiveRequestToEnableAICMsg);
 * AicPlusReceiveAic2ViewModel passes it on to its observers and reads nothing of it.
 */
class EnableAicMsg
