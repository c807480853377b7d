package us.zoom.component.businessline.meeting.events

/**
 * Base class for feature display events. Each event carries the [Action] to apply to the feature.
 */
sealed class ZmFeatureDisplayEvent {
    /**
     * The display operation requested by this event.
     */
    abstract val action: Action

    /**
     * Possible display operations for a feature.
     */
    enum class Action {
        /** Show the feature */
        SHOW,

        /** Hide the feature */
        HIDE,

        /** Toggle between visible and hidden states */
        TOGGLE,
    }

    /**
     * No subtype fixes its action. A ShowFeatureEvent may carry HIDE, so consumers must read
     * action rather than the class.
     */
    class ShowFeatureEvent(override val action: Action) : ZmFeatureDisplayEvent()

    class HideFeatureEvent(override val action: Action) : ZmFeatureDisplayEvent()

    class ToggleFeatureEvent(override val action: Action) : ZmFeatureDisplayEvent()

    /**
     * Refresh, Reset and Update still map onto SHOW, HIDE or TOGGLE.
     */
    class RefreshFeatureEvent(override val action: Action) : ZmFeatureDisplayEvent()

    class ResetFeatureEvent(override val action: Action) : ZmFeatureDisplayEvent()

    class UpdateFeatureEvent(override val action: Action) : ZmFeatureDisplayEvent()
}
