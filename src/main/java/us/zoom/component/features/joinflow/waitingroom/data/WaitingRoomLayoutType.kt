package us.zoom.component.features.joinflow.waitingroom.data

/**
 * Waiting room layout type
 */
enum class WaitingRoomLayoutType {
    /**
     * Declaration order fixes each ordinal(), so reordering entries changes those values.
     */
    DEFAULT,
    LOGO,
    VIDEO,
}
