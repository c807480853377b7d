/*
 * Forwards page-window calls to the IMPageStack singleton, which keeps named groups of activities
 * that can be recorded into, erased from, cleared or reset. Registering or unregistering a group
 * catches and logs any exception instead of throwing it. Record, erase, clear and reset do not
 * catch, so their exceptions reach the caller. updateWindowCacheStratety turns the three flags of
 * a WindowCacheStrategy into a single ThreadDestroyStrategy and applies it to the stack.
 */
package com.belrozo.videobox.provider

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.provider.stack.IMPageStack
import com.belrozo.videobox.provider.stack.ThreadDestroyStrategy
import us.zoom.annotation.ZmRoute
import us.zoom.bridge.core.interfaces.service.PageWindowManager
import us.zoom.core.helper.Logger2

@ZmRoute(
    path = "/videobox/service/IMWindowManager"
)
class IMWindowManagerImpl:PageWindowManager {

    companion object{
        private const val TAG = "IMWindowManagerImpl"
    }

    override fun unregister(name: String) {
        try {
            IMPageStack.unregisterRecordGroup(name)
        } catch (e: Exception) {
            Logger2.log(TAG,e,"[register]")
        }
    }

    override fun unregister(record: FragmentActivity) {

    }

    override fun clear() {
        IMPageStack.clearAll()
    }

    override fun erase(name: String, element: FragmentActivity) {
        IMPageStack.unrecordElement(name, element)
    }

    override fun record(name: String, element: FragmentActivity) {
        IMPageStack.recordElement(name, element)
    }

    override fun register(name: String, record: FragmentActivity) {
        try {
            IMPageStack.registerRecordGroup(name, record)
        } catch (e: Exception) {
            Logger2.log(TAG,e,"[register]")
        }
    }

    override fun revertStrategy() {
        IMPageStack.resetStack()
    }

    override fun updateWindowCacheStratety(strategy: PageWindowManager.WindowCacheStrategy) {
        // The global flag is checked first and overrides the other two flags; otherwise the pair
        // picks the mode, e.g. singleClassInstance true with adjacent false gives UniqueInstance,
        // both true gives UniqueInstanceAndViolentClearMiddleInstances, and both false falls
        // through to Duplicates.
        if(strategy.glabollyOnly){
            IMPageStack.applyDestroyStrategy(ThreadDestroyStrategy.SingleInstance)
        }else if(!strategy.singleClassInstance && strategy.adjacentSingleClassInstance){
            IMPageStack.applyDestroyStrategy(ThreadDestroyStrategy.SingleTop)
        }else if(strategy.singleClassInstance && !strategy.adjacentSingleClassInstance){
            IMPageStack.applyDestroyStrategy(ThreadDestroyStrategy.UniqueInstance)
        }else if(strategy.singleClassInstance && strategy.adjacentSingleClassInstance){
            IMPageStack.applyDestroyStrategy(ThreadDestroyStrategy.UniqueInstanceAndViolentClearMiddleInstances)
        }else{
            //默认正常的互相交替路由行为
            IMPageStack.applyDestroyStrategy(ThreadDestroyStrategy.Duplicates)
        }
    }
}
