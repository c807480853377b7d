/**
 * Stand-in for the client engine's loader API (no engine runs here): the mainboard's calls.
 */
package us.zoom.component.sdk.loader.api

interface LoaderApi
