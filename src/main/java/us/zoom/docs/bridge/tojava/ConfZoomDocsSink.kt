package us.zoom.docs.bridge.tojava

import java.util.concurrent.CopyOnWriteArrayList
import us.zoom.docs.viewmodel.share.PrismVariation

/**
 * The meeting's docs share, as the engine reports it: each report reaches every bound listener,
 * in the order they were bound.
 */
class ConfZoomDocsSink private constructor() {

    object Instance {
        private val sink = ConfZoomDocsSink()

        @JvmStatic
        fun get(): ConfZoomDocsSink = sink
    }

    private val listeners = CopyOnWriteArrayList<PrismVariation>()

    /** A listener bound twice is told once. */
    fun bindNotify(listener: PrismVariation) {
        listeners.addIfAbsent(listener)
    }

    fun unbindNotify(listener: PrismVariation) {
        listeners.remove(listener)
    }

    fun startShare(url: String) = listeners.forEach { it.startShare(url) }

    fun stopShare(url: String) = listeners.forEach { it.stopShare(url) }

    fun updateUrl(url: String) = listeners.forEach { it.updateUrl(url) }

    fun stopCurrentShare() = listeners.forEach { it.stopCurrentShare() }
}
