/*
 * Names the message kinds used with the meeting component, grouped by their QUERY_ and ACTION_
 * prefixes. nameOf maps an ordinal back to the constant's name.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting

/**
 * Ordinals follow declaration order, so inserting or reordering constants changes what nameOf
 * returns for a given number.
 */
enum class IZmMeetingAwareMessage {
    QUERY_IS_IN_FRONT,
    QUERY_IS_DIRECT_SHARE,
    QUERY_IS_SHARING,
    QUERY_IS_SUPPORT_HANDOFF_MEETING_TO_ZR,
    QUERY_GET_MEETING_NUMBER,
    QUERY_AM_I_MEETING_HOST,
    QUERY_IS_IN_COMPANION_MODE,
    QUERY_GET_MY_NODE_ID,
    QUERY_HAS_F2F_MEETING,
    ACTION_GET_MEETING_MIC,
    ACTION_ALERT_WHEN_AVAILABLE,
    ACTION_DISABLE_MEETING_AUDIO,
    ACTION_MUTE_UNMUTE_AUDIO_TONE,
    ACTION_PUSH_BOOKMARK_LIST,
    ACTION_LOG_IN_TO_JOIN_MEETING,
    ACTION_PT_MOVE_TO_FRONT,
    ACTION_PT_MOVE_TO_BACKGROUND,
    ACTION_LEAVE_CURRENT_MEETING,
    ACTION_ROOM_CALL_EVENT,
    ACTION_INCOMING_CALL_CANCELED,
    ACTION_SIP_CALL_EVENT,
    ACTION_DISPATCH_PT_LOGIN_RESULT_EVENT,
    ACTION_SINK_IM_LOCAL_STATUS_CHANGED,
    ACTION_SINK_IM_RECEIVED,
    ACTION_SINK_IM_BUDDY_PRESENCE,
    ACTION_SINK_IM_BUDDY_PIC,
    ACTION_SINK_IM_BUDDY_SORT,
    ACTION_SINK_PTAPP_CUSTOM_EVENT,
    ACTION_SINK_PT_PRESENT_TO_ROOM_EVENT,
    ACTION_SINK_PT_COMMON_EVENT,
    ACTION_SINK_PT_APP_EVENT,
    ACTION_SINK_MOVE_MEETING_EVENT,
    ACTION_SINK_PT_RECREATE,
    ACTION_PT_PROCESS_MOVE_TO_BACKGROUND,
    ACTION_PT_PROCESS_MOVE_TO_FRONT,
    ACTION_PT_ASSIGN_HOST_AND_LEAVE,
    ACTION_SINK_ZR_STATE_CHANGE_EVENT,
    ACTION_UPDATE_LOGIN_VALUE_TO_CONF,
    ACTION_SINK_DISPLAY_DIALOG_EVENT,
    ACTION_LEAVE_COMPANION_MODE,
    ACTION_F2F_UPDATE_SPEAKER_NAME;

    companion object {

        /**
         * For example, 0 gives QUERY_IS_IN_FRONT and 40 gives ACTION_F2F_UPDATE_SPEAKER_NAME. 41
         * or any negative value returns the error string. The name QUERY_IS_IN_FRONT also exists
         * in IZmClipsAwareMessage, so a name alone does not show which enum it came from.
         */
        fun nameOf(ordinal: Int): String = when (ordinal) {
            in 0 until values().size -> values()[ordinal].name
            else -> "Error! Invalid Ordinal"
        }

    }
}
