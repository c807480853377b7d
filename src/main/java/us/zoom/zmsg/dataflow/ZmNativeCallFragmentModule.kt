/*
 * Ties a messenger UI listener to the lifetime of a fragment's view. bindFragment calls
 * onBeforeRegister and adds the listener to the instance's listener manager. When the view is
 * destroyed, it removes the listener and then calls onPostUnregister. Subclasses supply the
 * listener and the instance, and may override the two hooks.
 */
package us.zoom.zmsg.dataflow

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener

abstract class ZmNativeCallFragmentModule : MMFragmentModule() {

    open fun onBeforeRegister() {

    }


    open fun onPostUnregister() {

    }

    abstract fun getMessengerUIListener(): SimpleZoomMessengerUIListener?

    abstract fun getInst(): MessengerInstance

    override fun bindFragment(fragment: Fragment, owner: MMViewOwner) {
        super.bindFragment(fragment, owner)
        onBeforeRegister()
        getMessengerUIListener()?.let {
            getInst().getMessengerUIListenerMgr().addListener(it)
        }
        fragment.viewLifecycleOwner.lifecycle.addObserver(object: DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // The listener is fetched again here, so removal only matches if
                // getMessengerUIListener returns the same object each time; a null result skips
                // both the add and the remove.
                getMessengerUIListener()?.let {
                    getInst().getMessengerUIListenerMgr().removeListener(it)
                }
                onPostUnregister()

            }
        })
    }
}
