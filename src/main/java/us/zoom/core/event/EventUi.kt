package us.zoom.core.event

/** A screen that runs the tasks of its [EventTaskManager] while it is in the foreground. */
interface EventUi
