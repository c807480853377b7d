/*
 * Describes how a page builds its fragment: createFragment first asks instantiateFragment, falls
 * back to the factory when that returns null, then applies the given args.
 * DefaultFragmentConstructor instantiates by class name, or a bare Fragment when the name is null,
 * and replaces its arguments.
 */
package us.zoom.zimmsg.teamchat.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import us.zoom.core.helper.AppContextHelper

interface IFragmentConstructor {


    /**
     * Returning null hands creation to factory.createFragment.
     */
    fun instantiateFragment(className: String?, args: Bundle?): Fragment?

    fun createFragment(className: String, args: Bundle?): Fragment = (instantiateFragment(className, args) ?: run {
        factory.createFragment(
            className
        )
    }).apply {
        // Merge the given args into existing arguments, or set them if there are none yet
        args?.let { newArgs ->
            val current = arguments
            if (current != null) {
                current.putAll(newArgs)
            } else {
                arguments = newArgs
            }
        }
    }


    val factory: AbsChatFragmentFactory
        get() = AbsChatFragmentFactory.DefaultFactory


    val name: String


    /**
     * By default this returns an empty string for any input.
     */
    val classNameFunction: ((Any?) -> String)
        get() = {
            ""
        }

    object DefaultFragmentConstructor : IFragmentConstructor {

        override fun instantiateFragment(
            className: String?,
            args: Bundle?
        ): Fragment? {
            return (className?.let {
                FragmentFactory().instantiate(
                    AppContextHelper.getContext().classLoader,
                    it
                )
            } ?: Fragment()).apply {
                // This replaces any arguments outright; createFragment then merges the same args
                // into the bundle that is already set.
                this.arguments = args
            }
        }

        override val name: String = "default"

    }

}
