package us.zoom.component.businessline.meeting.api.enums

/**
 * Enumerates displayable scenes supported by the meeting module UI.
 */
public enum class IZmMeetingScene {
    /**
     * Names are fixed by declaration order, so reordering entries changes what nameOf returns for
     * a given ordinal.
     */
    None,
    Speaker,
    Gallery,
    ShareViewer,
    ;

    public companion object {
        /**
         * An out-of-range ordinal, negative or at least 4, returns a placeholder string instead of
         * throwing.
         */
        public fun nameOf(ordinal: Int): String {
            return IZmMeetingScene.values().getOrNull(ordinal)?.name ?: "Error! Invalid Ordinal"
        }
    }
}
