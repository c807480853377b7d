package us.zoom.business.tab

/** An action the navigation bar hands a tab page (its kinds are told nowhere in the tree). */
open class ZMTabAction
