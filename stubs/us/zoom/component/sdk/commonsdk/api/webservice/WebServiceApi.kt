/**
 * Stand-in for the client engine's common API (no engine runs here): its web service part.
 */
package us.zoom.component.sdk.commonsdk.api.webservice

interface WebServiceApi {
    fun getWebServiceNative(): WebServiceNativeApi
}
