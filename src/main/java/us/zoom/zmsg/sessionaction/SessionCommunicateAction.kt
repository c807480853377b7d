package us.zoom.zmsg.sessionaction

/**
 * 不需要结果的操作，即广播方式: emit/subscribe
 */
enum class SessionCommunicateAction {
    OPEN_COMMENT, // 展示评论消息
    SCROLL_BOTTOM, // 滚动列表底部
}
