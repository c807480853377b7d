package us.zoom.zapp

import java.util.EnumMap
import us.zoom.zapp.data.ZappAppInst
import us.zoom.zapp.jni.common.CommonZapp

/**
 * The apps engine's parts for one engine instance.
 */
class ZappImplProvider private constructor() {

    /** The engine's common calls, such as asking for an app's context. */
    val commonZapp: CommonZapp? = CommonZapp()

    companion object {
        private val providers = EnumMap<ZappAppInst, ZappImplProvider>(ZappAppInst::class.java)

        @JvmStatic
        fun forInstance(appInst: ZappAppInst): ZappImplProvider =
            providers.getOrPut(appInst) { ZappImplProvider() }
    }
}
