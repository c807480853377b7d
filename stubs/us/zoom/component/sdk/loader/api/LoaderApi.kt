package us.zoom.component.sdk.loader.api

/**
 * Stand-in for the client engine's loader API (no engine runs here): the mainboard's calls.
 */
interface LoaderApi
