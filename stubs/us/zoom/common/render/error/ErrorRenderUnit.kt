// Stand-in for the meeting renderer (no GL renderer runs here): the unit a render view gets when
// no real unit can be made, so that it never holds null.
package us.zoom.common.render.error

import us.zoom.common.render.units.ZmBaseRenderUnit

class ErrorRenderUnit : ZmBaseRenderUnit()
