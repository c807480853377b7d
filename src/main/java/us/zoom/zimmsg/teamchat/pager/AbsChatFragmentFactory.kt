/*
 * Instantiates fragments by class name through a lazily created FragmentFactory and the app
 * context's class loader; DefaultFactory is the shared instance, and subclasses may override
 * createFragment.
 */
package us.zoom.zimmsg.teamchat.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import us.zoom.core.helper.AppContextHelper

open class AbsChatFragmentFactory {

    val fragmentFactory: FragmentFactory by lazy { FragmentFactory() }

    object DefaultFactory : AbsChatFragmentFactory()

    open fun createFragment(
        className: String
    ): Fragment = fragmentFactory.instantiate(
        AppContextHelper.getContext().classLoader,
        className
    )
}
