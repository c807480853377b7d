package us.zoom.aicplus.conf.data

/**
 * A participant's request that the meeting summary be enabled,
 * as the meeting hands it on (ZmMeetingUISink.OnReceiveRequestToEnableSummaryMsg);
 * AicPlusReceiveAic2ViewModel passes it on to its observers and reads nothing of it.
 */
class EnableSummaryMsg
