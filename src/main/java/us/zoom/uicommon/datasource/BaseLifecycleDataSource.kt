package us.zoom.uicommon.datasource

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A data source bound to a host with a lifecycle (an activity or fragment): [getHost] hands the
 * host out until its lifecycle is destroyed, then null.
 */
abstract class BaseLifecycleDataSource<T : LifecycleOwner>(owner: T?) {

    private var host: T? = null

    private val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            if (host === owner) {
                host = null
            }
        }
    }

    init {
        bindLifecycleOwner(owner)
    }

    fun getHost(): T? = host

    /** Binds [newHost] in place of the current host. */
    fun bindLifecycleOwner(newHost: T?) {
        host?.lifecycle?.removeObserver(observer)
        host = newHost
        newHost?.lifecycle?.addObserver(observer)
    }
}
