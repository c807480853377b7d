package us.zoom.aicplus.conf.data

/**
 * A participant's request that AI Companion questions be started,
 * as the meeting hands it on (ZmMeetingUISink.OnReceiveRequestToStartQueryMsg);
 * AicPlusReceiveAic2ViewModel passes it on to its observers and reads nothing of it.
 */
class StartQueryMsg
