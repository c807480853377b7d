package us.zoom.prism.menu

/** The menus a page hosts (the type alone: its users read nothing of it). */
class PrismMenuConfig
