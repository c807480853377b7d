/**
 * Stand-in for the client engine's native mainboard (no engine library is loaded here).
 */
package us.zoom.component.sdk.loader.jni

import us.zoom.component.sdk.loader.api.LoaderApi

class ZmMainboardNative : LoaderApi
