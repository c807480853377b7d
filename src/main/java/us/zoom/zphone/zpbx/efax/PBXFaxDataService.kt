/*
 * Wraps a native fax data store that is identified by a handle, and exposes counts, limits,
 * history, drafts and cover templates. Most queries first require a nonzero handle and loaded
 * local data, and they return -1, null or false otherwise. Cover template reads only check the
 * handle. List and item results arrive from native code as serialized protobuf bytes, which are
 * parsed and mapped through FaxProtoConverter. attachDataStorageSink registers the shared
 * IPBXFaxDataStorageSinkUI with the native store so that it receives load notifications, and
 * release detaches it and tears that sink down.
 */
package us.zoom.zphone.zpbx.efax

import com.belrozo.videobox.ptapp.PhoneProtos
import us.google.protobuf.InvalidProtocolBufferException
import us.zoom.core.helper.Logger2
import us.zoom.zphone.server.ISIPBaseListenerUI
import us.zoom.zphone.zpbx.ui.efax.FaxCoverInfo
import us.zoom.zphone.zpbx.ui.efax.FaxDraft
import us.zoom.zphone.zpbx.ui.efax.FaxDraftInput
import us.zoom.zphone.zpbx.ui.efax.FaxFilter
import us.zoom.zphone.zpbx.ui.efax.FaxHistoryItem
import us.zoom.zphone.zpbx.ui.efax.FaxProtoConverter

/**
 * A nativeHandle of 0 means there is no native store, and every public method checks for it before
 * calling into native code.
 */
class PBXFaxDataService(private val nativeHandle: Long) {

   /**
    * Both conditions must hold: the handle is nonzero and native local data has finished loading.
    * isLocalDataLoaded repeats the zero check, so a zero handle never reaches the native query.
    */
   private fun isAvailable(): Boolean {
      return nativeHandle != 0L && isLocalDataLoaded()
   }

   fun isLocalDataLoaded(): Boolean {
      if (nativeHandle == 0L) return false
      return isLocalDataLoadedImpl(nativeHandle)
   }

   fun hasMoreOldFaxs(): Boolean {
      if (!isAvailable()) return false
      return hasMoreOldFaxsImpl(nativeHandle)
   }

   /**
    * Returns -1 while the store is unavailable, which lets callers tell "not ready" apart from a
    * real count of zero. The limit getters below follow the same -1 convention.
    */
   fun getDraftCount(): Int {
      if (!isAvailable()) return -1
      return getDraftCountImpl(nativeHandle)
   }

   fun getUnreadCount(): Int {
      if (!isAvailable()) return -1
      return getUnreadCountImpl(nativeHandle)
   }

   fun getFileSizeLimit(): Int {
      if (!isAvailable()) return -1
      return getFileSizeLimitImpl(nativeHandle)
   }

   fun getFileQuantityLimit(): Int {
      if (!isAvailable()) return -1
      return getFileQuantityLimitImpl(nativeHandle)
   }

   fun getRecipientsLimit(): Int {
      if (!isAvailable()) return -1
      return getRecipientsLimitImpl(nativeHandle)
   }

   fun getDataFolder(): String? {
      if (!isAvailable()) return null
      return getDataFolderImpl(nativeHandle)
   }

   fun getAllHistory(): List<FaxHistoryItem>? {
      if (!isAvailable()) return null

      val data = getAllHistoryImpl(nativeHandle)
      var historyList: List<FaxHistoryItem>? = null

      // Null or empty bytes skip parsing, and the method returns null, the same result as a parse
      // failure. Callers therefore cannot tell an empty result from an error.
      if (data != null && data.isNotEmpty()) {
         try {
            historyList = PhoneProtos.CmmFaxHistoryItemListProto.parseFrom(data)
               .faxHistorysList.map { FaxProtoConverter.toFaxHistoryItem(it) }
         } catch (e: InvalidProtocolBufferException) {
            Logger2.error("PBXFaxDataService", e, "[getAllHistory] exception")
         }
      }
      return historyList
   }

   fun getAllDrafts(): List<FaxDraft>? {
      if (!isAvailable()) return null

      val mByteArray = getAllDraftImpl(nativeHandle)
      var list: List<FaxDraft>? = null
      if (mByteArray != null && mByteArray.isNotEmpty()) {
         try {
            val faxDraftList =
               PhoneProtos.CmmFaxDraftItemListProto.parseFrom(mByteArray).faxDraftsList
            list = faxDraftList.map { FaxProtoConverter.toFaxDraft(it) }
         } catch (exception: InvalidProtocolBufferException) {
            Logger2.error("PBXFaxDataService", exception, "[getAllDraft] exception")
         }
      }
      return list
   }

   /**
    * Returns a wrapper around a native draft object handle. getDraftItemBeanByID instead parses
    * bytes into a FaxDraft. A zero handle from native code is treated as not found.
    */
   fun getDraftItemByID(id: String): PBXFaxDraftItem? {
      if (!isAvailable()) return null

      val natHandle = getFaxDraftItemByIDImpl(nativeHandle, id)
      if (natHandle == 0L) return null
      return PBXFaxDraftItem(natHandle)
   }

   fun getDraftItemBeanByID(id: String): FaxDraft? {
      if (!isAvailable()) return null

      val data = getFaxDraftItemBeanByIDImpl(nativeHandle, id)
      var item: FaxDraft? = null
      if (data != null && data.isNotEmpty()) {
         try {
            item = FaxProtoConverter.toFaxDraft(PhoneProtos.CmmFaxDraftItemProto.parseFrom(data))
         } catch (e: InvalidProtocolBufferException) {
            Logger2.error("PBXFaxDataService", e, "[getFaxDraftItemByID] exception")
         }
      }
      return item
   }

   fun getHistoryItemByID(id: String): FaxHistoryItem? {
      if (!isAvailable()) return null

      val data = getFaxHistoryItemByIDImpl(nativeHandle, id)
      var item: FaxHistoryItem? = null
      if (data != null && data.isNotEmpty()) {
         try {
            item = FaxProtoConverter.toFaxHistoryItem(PhoneProtos.CmmFaxHistoryItemProto.parseFrom(data))
         } catch (e: InvalidProtocolBufferException) {
            Logger2.error("PBXFaxDataService", e, "[getFaxHistoryItemByID] exception")
         }
      }
      return item
   }

   /**
    * Does nothing when there is no store or the shared sink was never initialized. Otherwise the
    * native sink pointer is set to 0 before nativeUninit, so the store is not left holding the
    * sink handle that is about to be cleared.
    */
   fun release() {
      if (nativeHandle == 0L) return

      val ui = IPBXFaxDataStorageSinkUI.getInstance()
      if (!ui.initialized()) return

      setDataStorageSinkImpl(nativeHandle, 0L)
      ui.nativeUninit()
   }

   /**
    * Initializes the shared sink on first use and then hands its native handle to the store.
    */
   fun attachDataStorageSink() {
      if (nativeHandle == 0L) return

      val ui: ISIPBaseListenerUI = IPBXFaxDataStorageSinkUI.getInstance()
      // Because of short-circuiting, init runs only when the sink is not yet initialized. If init
      // returns 0, nothing is registered. For example, an initialized sink skips init and goes
      // straight to registration, while a fresh sink whose init yields 0 returns early.
      if (!ui.initialized() && ui.init() == 0L) return

      setDataStorageSinkImpl(nativeHandle, ui.mNativeHandler)
   }

   /**
    * Passes the filter values to native code as a raw list of ints. filterHistoryV2 instead
    * serializes a FaxFilter into protobuf bytes. Both methods decode the same history list
    * message.
    */
   fun filterHistoryByFilters(filters: List<Int>): List<FaxHistoryItem>? {
      if (!isAvailable()) return null

      val data = filterHistoryImpl(nativeHandle, filters)
      var historyList: List<FaxHistoryItem>? = null
      if (data != null && data.isNotEmpty()) {
         try {
            val filterHistoryListProto = PhoneProtos.CmmFaxHistoryItemListProto.parseFrom(data)
            historyList = filterHistoryListProto.faxHistorysList.map { FaxProtoConverter.toFaxHistoryItem(it) }
         } catch (e: InvalidProtocolBufferException) {
            Logger2.error("PBXFaxDataService", e, "[filterHistory] exception")
         }
      }
      return historyList
   }

   fun filterHistoryV2(filters: FaxFilter): List<FaxHistoryItem>? {
      if (!isAvailable()) return null

      // The FaxFilter is converted to its proto form and serialized before the native call.
      val data = filterHistoryImplV2(nativeHandle, FaxProtoConverter.createFaxFilterProto(filters).toByteArray())
      var historyList: List<FaxHistoryItem>? = null
      if (data != null && data.isNotEmpty()) {
         try {
            val filterHistoryListProto = PhoneProtos.CmmFaxHistoryItemListProto.parseFrom(data)
            historyList = filterHistoryListProto.faxHistorysList.map { FaxProtoConverter.toFaxHistoryItem(it) }
         } catch (e: InvalidProtocolBufferException) {
            Logger2.error("PBXFaxDataService", e, "[filterHistory] exception")
         }
      }
      return historyList
   }

   fun filterDrafts(filters: FaxFilter): List<FaxDraft>? {
      if (!isAvailable()) return null

      // Uses the same serialized filter format as filterHistoryV2 but decodes a draft list
      // message.
      val data = filterDraftImpl(nativeHandle, FaxProtoConverter.createFaxFilterProto(filters).toByteArray())
      var list: List<FaxDraft>? = null
      if (data != null && data.isNotEmpty()) {
         try {
            val filterDraftListProto = PhoneProtos.CmmFaxDraftItemListProto.parseFrom(data)
            list = filterDraftListProto.faxDraftsList.map { FaxProtoConverter.toFaxDraft(it) }
         } catch (e: InvalidProtocolBufferException) {
            Logger2.error("PBXFaxDataService", e, "[filterDraft] exception")
         }
      }
      return list
   }

   /**
    * A false result can mean the store was not ready or that the native delete reported failure.
    * The two cases cannot be told apart here.
    */
   fun deleteDrafts(ids: List<String>): Boolean {
      if (!isAvailable()) return false

      return deleteFaxDraftImpl(nativeHandle, ids)
   }

   fun saveDraft(input: FaxDraftInput): FaxDraft? {
      if (!isAvailable()) return null

      // The input is serialized as a draft input proto. Native code returns the saved draft as
      // serialized bytes, which are parsed back into a FaxDraft.
      val data = saveDraftImpl(nativeHandle, FaxProtoConverter.createDraftInputProto(input).toByteArray())
      var faxDraft: FaxDraft? = null
      if (data != null && data.isNotEmpty()) {
         try {
            faxDraft = FaxProtoConverter.toFaxDraft(PhoneProtos.CmmFaxDraftItemProto.parseFrom(data))
         } catch (e: InvalidProtocolBufferException) {
            Logger2.error("PBXFaxDataService", e, "[saveDraft] exception")
         }
      }
      return faxDraft
   }

   /**
    * Only the handle is checked, not loaded local data, so cover templates can be read before
    * isLocalDataLoaded turns true.
    */
   fun getAllCoverTemplates(): List<FaxCoverInfo>? {
      if (nativeHandle == 0L) return null

      val data = getAllCoverTemplatesImpl(nativeHandle)
      var list: List<FaxCoverInfo>? = null
      if (data != null && data.isNotEmpty()) {
         try {
            val faxCoverListProto = PhoneProtos.CmmFaxCoverListProto.parseFrom(data)
            list = faxCoverListProto.faxCoversList.map { FaxProtoConverter.toFaxCoverInfo(it) }
         } catch (e: InvalidProtocolBufferException) {
            Logger2.error("PBXFaxDataService", e, "[getAllCoverTemplates] exception")
         }
      }
      return list
   }

   fun getCoverTemplateByID(id: String): FaxCoverInfo? {
      // Same relaxed check as getAllCoverTemplates: only a nonzero handle is required.
      if (nativeHandle == 0L) return null

      val data = getCoverTemplatesByIDImpl(nativeHandle, id)
      var coverInfo: FaxCoverInfo? = null
      if (data != null && data.isNotEmpty()) {
         try {
            coverInfo = FaxProtoConverter.toFaxCoverInfo(PhoneProtos.CmmFaxCoverProto.parseFrom(data))
         } catch (e: InvalidProtocolBufferException) {
            Logger2.error("PBXFaxDataService", e, "[getCoverTemplatesByID] exception")
         }
      }
      return coverInfo
   }

   /**
    * Every native entry point below takes the store handle as its first argument. Methods
    * returning ByteArray produce serialized protobuf messages that the callers above parse.
    */
   private external fun isLocalDataLoadedImpl(nativeHandle: Long): Boolean

   private external fun getAllDraftImpl(nativeHandle: Long): ByteArray?

   private external fun getAllHistoryImpl(nativeHandle: Long): ByteArray?

   private external fun getFaxDraftItemByIDImpl(nativeHandle: Long, id: String): Long

   private external fun getFaxDraftItemBeanByIDImpl(nativeHandle: Long, id: String): ByteArray?

   private external fun getFaxHistoryItemByIDImpl(nativeHandle: Long, id: String): ByteArray?

   private external fun hasMoreOldFaxsImpl(nativeHandle: Long): Boolean

   private external fun getUnreadCountImpl(nativeHandle: Long): Int
   private external fun getFileSizeLimitImpl(nativeHandle: Long): Int

   private external fun getFileQuantityLimitImpl(nativeHandle: Long): Int

   private external fun getRecipientsLimitImpl(nativeHandle: Long): Int

   private external fun getDraftCountImpl(nativeHandle: Long): Int

   private external fun getDataFolderImpl(nativeHandle: Long): String?

   private external fun filterHistoryImpl(nativeHandle: Long, filter: List<Int>): ByteArray?

   private external fun filterHistoryImplV2(nativeHandle: Long, filters: ByteArray): ByteArray?

   private external fun filterDraftImpl(nativeHandle: Long, filters: ByteArray): ByteArray?

   private external fun deleteFaxDraftImpl(nativeHandle: Long, ids: List<String>): Boolean

   private external fun saveDraftImpl(nativeHandle: Long, faxInput: ByteArray): ByteArray?

   private external fun setDataStorageSinkImpl(nativeHandle: Long, sinkUiNative: Long)

   private external fun getAllCoverTemplatesImpl(nativeHandle: Long): ByteArray?

   private external fun getCoverTemplatesByIDImpl(nativeHandle: Long, id: String): ByteArray?
}
