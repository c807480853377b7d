package us.zoom.component.businessline.meeting.events

import us.zoom.component.businessline.meeting.layout.common.data.TipData

/**
 * Events of the meeting screen's tips (the banners at its top and bottom).
 */
sealed class TipEvent {
    class Add(val tip: TipData) : TipEvent()

    class Remove(val id: String) : TipEvent()

    object Clear : TipEvent()
}
