// Stand-in for the meeting renderer (no GL renderer runs here): the key unit a render view hands
// the renderer beside its drawing units; it draws nothing of its own.
package us.zoom.component.businessline.meeting.render

import us.zoom.common.render.units.ZmBaseRenderUnit

open class KeyRenderUnit : ZmBaseRenderUnit()
