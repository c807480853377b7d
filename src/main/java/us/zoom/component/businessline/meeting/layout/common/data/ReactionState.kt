package us.zoom.component.businessline.meeting.layout.common.data

/**
 * What the meeting layout shows of the reactions: the boom reaction plays the animation frames
 * (raw resources) it is given, the floating reactions show the reaction set's emoji; each is
 * shown only when it has something to show.
 */
data class ReactionState(
    val animationFrames: List<Int> = emptyList(),
    val reactionSet: List<String> = emptyList(),
) {
    val isBoomReactionVisible: Boolean
        get() = animationFrames.isNotEmpty()

    val isFloatingReactionVisible: Boolean
        get() = reactionSet.isNotEmpty()
}
