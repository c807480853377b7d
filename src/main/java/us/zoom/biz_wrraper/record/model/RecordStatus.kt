/*
 * Four recording states: stopped, started, paused and connecting.
 */
package us.zoom.biz_wrraper.record.model

/**
 * [RecordStatus] record status
 */
enum class RecordStatus {
    CMM_RECORD_STATUS_STOP,
    CMM_RECORD_STATUS_START,
    CMM_RECORD_STATUS_PAUSE,
    CMM_RECORD_STATUS_CONNECTING
}
