/**
 * Stand-in for the client engine's native web service (no engine library is loaded here).
 */
package us.zoom.component.sdk.commonsdk.jni

import us.zoom.component.sdk.commonsdk.api.webservice.WebServiceNativeApi

class ZmWebServiceNative : WebServiceNativeApi
