package us.zoom.component.sdk.commonsdk.api.container

import us.zoom.component.sdk.commonsdk.api.webservice.WebServiceApi

/**
 * Stand-in for the client engine's common API (no engine runs here): its controllers.
 */
interface ContainerApi {
    val webServiceCtrl: WebServiceApi
}
