package us.zoom.uicommon.fragment

import android.os.Bundle
import android.view.View

/**
 * A dialog fragment whose data loads lazily: [lazyLoadData] runs once, when the page holding the
 * fragment turns its lazy loading on and lifts the deferral (see [LazyLoadHelper]), or, when no
 * page turns it on, once the fragment's view is made. Once the data
 * has loaded, each resume of the fragment is also a resume of its page ([onPageResume]).
 */
abstract class ZMLazyLoadDialogFragment : ZMDialogFragment(), LazyLoadHelper.LazyLoadable {

    private var dataLoaded = false

    override val lazyLoadHelper: LazyLoadHelper = LazyLoadHelper {
        dataLoaded = true
        lazyLoadData()
    }

    /** Loads the fragment's data; runs once, when the lazy loader lets it. */
    abstract fun lazyLoadData()

    /** The fragment is created. */
    open fun onPageCreate() {}

    /** The fragment's view [view] is made. */
    open fun onPageViewCreated(view: View) {}

    /** The fragment is destroyed. */
    open fun onPageDestroy() {}

    /** The fragment is resumed with its data loaded. */
    open fun onPageResume() {}

    override fun onResume() {
        super.onResume()
        if (dataLoaded) {
            onPageResume()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPageCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPageViewCreated(view)
        lazyLoadHelper.onViewCreated()
    }

    override fun onDestroy() {
        onPageDestroy()
        super.onDestroy()
    }
}
