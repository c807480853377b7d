package us.zoom.android.spi.core

/** Posted to the service registry when an init flow starts. */
class InitStartedEvent
