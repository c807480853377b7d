/*
 * Names the actions a PTT channel start can request: joining, requesting speech, leaving and
 * auto-joining.
 */
package us.zoom.zphone.zpbx.ptt

enum class PttStartChannelEvent {
    /**
     * 加入频道后申请给话
     */
    JOIN_CHANNEL_WITH_GET_MIC_AFTER_JOINED,

    /**
     * 加入频道
     */
    JOIN_CHANNEL,

    /**
     * 申请给话
     */
    GET_SPEECH,

    /**
     * 离开频道
     */
    LEAVE_CHANNEL,

    /**
     * 自动加入
     */
    AUTO_JOIN
}
