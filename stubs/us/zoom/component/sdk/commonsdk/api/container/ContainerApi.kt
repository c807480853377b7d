/**
 * Stand-in for the client engine's common API (no engine runs here): its controllers.
 */
package us.zoom.component.sdk.commonsdk.api.container

import us.zoom.component.sdk.commonsdk.api.webservice.WebServiceApi

interface ContainerApi {
    val webServiceCtrl: WebServiceApi
}
