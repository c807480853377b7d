/**
 * Stand-in for the client engine's native mainboard (no engine library is loaded here): the
 * mainboard is never started, so starting, stopping and unloading it do nothing.
 */
package us.zoom.component.sdk.loader.jni

import android.os.Build
import us.zoom.component.sdk.loader.api.LoaderApi

class ZmMainboardNative : LoaderApi {
    /** Every arm64 CPU has NEON; on other ABIs the plain library would be used. */
    override val isNeonSupported: Boolean
        get() = Build.SUPPORTED_ABIS.contains("arm64-v8a")

    override fun initMainboard(packageName: String, appModuleName: String, config: ByteArray, args: Array<String>, processType: Int) {
    }

    override fun stopMainboard() {
    }

    override fun unloadMainboard(processType: Int) {
    }
}
