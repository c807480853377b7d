/*
 * Builds a POST to the flow identified by flowId that submits a device profile through the
 * submitDeviceProfile action. Every field in the body is a literal in the code: a desktop browser
 * user agent, screen sizes, time zone and similar values. None of these values is read from the
 * running Android device, so every instance sends the same profile.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

class DeviceProfileRequest(
  environmentConfig: EnvironmentConfig,
  clientInfo: ClientInfo,
  flowId: String,
  uniqueRequestTag: String?
) : StandardRequest(BaseRequestConfig.REQUEST_TYPE.POST, clientInfo,
  "${environmentConfig.oAuthApiURL}/pf-ws/authn/flows/$flowId",
  uniqueRequestTag) {

    init {
        addHeader("X-XSRF-Header", "test")
        addHeader("Content-Type", "application/vnd.pingidentity.submitDeviceProfile+json")
        // A raw string literal, so the JSON needs no escaping. Any change to this profile must be
        // made here by hand, because no value in it is computed.
        setBody("""{
    "deviceProfile": {
        "userAgent": "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.14; rv:82.0) Gecko/20100101 Firefox/82.0",
        "language": "en-CA",
        "colorDepth": 24,
        "deviceMemory": null,
        "hardwareConcurrency": 12,
        "screenResolution": [
            3440,
            1440
        ],
        "availableScreenResolution": [
            3440,
            1417
        ],
        "timezoneOffset": 480,
        "timezone": "America/Los_Angeles",
        "sessionStorage": true,
        "localStorage": true,
        "indexedDb": true,
        "addBehaviour": false,
        "openDatabase": false,
        "cpuClass": null,
        "platform": "MacIntel",
        "plugins": [],
        "adBlock": false,
        "hasLiedLanguages": false,
        "hasLiedResolution": false,
        "hasLiedOs": false,
        "hasLiedBrowser": false,
        "touchSupport": [
            "0",
            "false",
            "false"
        ],
        "audio": "35.7383295930922"
    }
}""")
}
}
