package us.zoom.uicommon.fragment

/**
 * Defers a fragment's loading: once lazy loading is on, [onLoad] runs (once) when the host lifts
 * the deferral with setLoadDeferred(false); a ZMLazyLoadDialogFragment whose host does not turn it on loads (once)
 * when its view is made ([onViewCreated]).
 */
class LazyLoadHelper(private val onLoad: () -> Unit) {
    /** A fragment that loads through a LazyLoadHelper. */
    interface LazyLoadable {
        val lazyLoadHelper: LazyLoadHelper
    }

    private var lazyLoad = false
    private var loaded = false

    fun setLazyLoad(lazyLoad: Boolean) {
        this.lazyLoad = lazyLoad
    }

    fun onViewCreated() {
        if (!lazyLoad && !loaded) {
            loaded = true
            onLoad()
        }
    }

    fun setLoadDeferred(deferred: Boolean) {
        if (!deferred && lazyLoad && !loaded) {
            loaded = true
            onLoad()
        }
    }
}
