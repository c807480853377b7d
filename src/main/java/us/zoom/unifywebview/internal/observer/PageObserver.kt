package us.zoom.unifywebview.internal.observer

/**
 * Observes the pages the bound view loads. Every event does nothing unless overridden.
 */
interface PageObserver {
    fun onPageStarted(url: String) {
    }

    fun onPageFinished(url: String) {
    }
}
