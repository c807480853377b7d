/**
 * Stand-in for the client engine's common API (no engine runs here): the engine's web service calls.
 */
package us.zoom.component.sdk.commonsdk.api.webservice

interface WebServiceNativeApi
