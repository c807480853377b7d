/*
 * Receives the native signal that all fax data has finished loading and passes it first to the fax
 * cover repository, then to each registered listener implementing OnAllFaxDataLoadedListener. One
 * shared instance is created lazily, and nativeUninit clears the stored handle, so a repeated
 * teardown does nothing.
 */
package us.zoom.zphone.zpbx.efax

import androidx.annotation.Keep
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.zphone.server.ISIPBaseListenerUI

@Keep
class IPBXFaxDataStorageSinkUI : ISIPBaseListenerUI() {

   companion object {
      private const val TAG = "IPBXFaxDataStorageSinkUI"

      @Volatile
      private var INSTANCE: IPBXFaxDataStorageSinkUI? = null

      fun getInstance(): IPBXFaxDataStorageSinkUI {
         synchronized(this) {
            return INSTANCE ?: synchronized(this) {
               INSTANCE ?: IPBXFaxDataStorageSinkUI().also { INSTANCE = it }
            }
         }
      }
   }

   override fun nativeInit(): Long = nativeInitImpl()

   override fun nativeUninit() {
      if (this.initialized()) {
         nativeUninitImpl(mNativeHandler)
         mNativeHandler = 0L
      }
   }

   /**
    * Any throwable from the dispatch goes to the default uncaught exception handler instead of
    * propagating back into the native caller. If no handler is set, the throwable is dropped.
    */
   fun OnAllFaxDataLoaded() {
      try {
         OnAllFaxDataLoadedImpl()
      } catch (e: Throwable) {
         Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), e)
      }
   }

   private fun OnAllFaxDataLoadedImpl() {
      Logger2.e(TAG, "OnAllFaxDataLoadedImpl begin")
      // The cover repository is updated before any listener is called.
      PBXFaxManager.FaxCoverRepository.onAllFaxDataLoaded()
      for (listener in mListenerList.getAll()) {
         if (listener is OnAllFaxDataLoadedListener) {
            listener.onAllFaxDataLoaded()
         }
      }
      Logger2.e(TAG, "OnAllFaxDataLoadedImpl end")
   }

   private external fun nativeInitImpl(): Long

   private external fun nativeUninitImpl(nativeHandle: Long)

   interface OnAllFaxDataLoadedListener : IEventListener {

      fun onAllFaxDataLoaded()

   }
}
