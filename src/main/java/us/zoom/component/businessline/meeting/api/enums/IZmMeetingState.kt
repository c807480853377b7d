package us.zoom.component.businessline.meeting.api.enums

/**
 * Enumerates the meeting states defined for the modular meeting component.
 */
public enum class IZmMeetingState {
    Idle,
    Preparing,
    Prepared,
    Ready,
    Blocked,
    Failed,
    Leaving,
    Leaved,
    Releasing,
    Released,
    ;

    public companion object {
        /**
         * Any ordinal outside 0..9 returns a placeholder string rather than throwing, so callers
         * can log raw values without guarding.
         */
        public fun nameOf(ordinal: Int): String {
            return IZmMeetingState.values().getOrNull(ordinal)?.name ?: "Error! Invalid Ordinal"
        }
    }
}
