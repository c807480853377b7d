/*
 * Chooses what joining does: a plain join, or a join followed by an automatic mic request.
 */
package us.zoom.zphone.zpbx.ptt

enum class PttJoinChannelEvent {
    /**
     * 默认，加入频道
     */
    DEFAULT,

    /**
     * 自动给话
     */
    GET_MIC
}
