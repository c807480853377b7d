package us.zoom.zimmsg.navigation2.model

import us.zoom.zmsg.navigation2.NullKey

/** The value a navigation request is built with: its key (with the host). */
class NavigationModel(val key: NullKey)
