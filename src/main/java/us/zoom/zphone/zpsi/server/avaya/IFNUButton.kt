/*
 * Wraps one native feature-button handle and exposes its status, type, label and data items, plus
 * actions to submit values or pick up. Each instance gets a random instance id at construction,
 * and setListener uses that id to build its IFNUButtonListenerUI. Every accessor checks the handle
 * first and returns 0, false or null, or does nothing, when it is 0.
 */
package us.zoom.zphone.zpsi.server.avaya

import com.belrozo.videobox.ptapp.PhoneProtos
import java.util.HashMap
import java.util.UUID
import us.zoom.core.helper.Logger2

class IFNUButton(private val nativeHandle: Long) {

    companion object {
        private const val TAG = "IFNUButton"
        /**
         * These state strings are not used by this class's own methods.
         */
        const val STATE_ON = "on"
        const val STATE_OFF = "off"
    }

    /**
     * Generated once per wrapper, so two wrappers around the same native handle have different
     * ids.
     */
    private val instanceId: String = UUID.randomUUID().toString()

    fun setListener() {
        if (nativeHandle == 0L) return
        // A new listener UI is built on each call and not kept; if init() returns 0 nothing is
        // registered.
        val listenerUI = IFNUButtonListenerUI(instanceId).apply {
            if (!initialized() && init() == 0L) return
        }
        setListenerImpl(nativeHandle, listenerUI.mNativeHandler)
    }

    fun getItemCount(): Int {
        return if (nativeHandle == 0L) {
            0
        } else getItemCountImpl(nativeHandle)
    }

    fun removeListener(listener: IFNUButtonListenerUI) {
        if (nativeHandle == 0L) return
        // A listener that never initialized has no native handler to remove, so it is ignored.
        if (!listener.initialized()) return
        removeListenerImpl(nativeHandle, listener.mNativeHandler)
    }

    val status: Int
        get() {
        // Returns 0 both for a missing handle and for a native status of 0, so the two cases
        // cannot be told apart here.
        return if (nativeHandle == 0L) {
            0
        } else getStatusImpl(nativeHandle)
    }

    val fnuType: Int
        get() {
        return if (nativeHandle == 0L) {
            // As with status, 0 covers both a missing handle and a native type of 0.
            0
        } else getFNUTypeImpl(nativeHandle)
    }

    val label: String?
        get() {
        // Null means no native button here, but the native getter may also return null.
        return if (nativeHandle == 0L) null
        else getLabelImpl(nativeHandle)
    }

    fun getInstanceId(): String {
        return instanceId
    }

    fun getNativeHandle(): Long {
        return nativeHandle
    }

    fun getItemStringValue(itemName: Int): String? {
        return if (nativeHandle == 0L) {
            null
        } else getItemStringValueImpl(
            nativeHandle, itemName
        )
    }

    fun getAllItems(): Map<Int, PhoneProtos.FNUDataItemProto>? {
        if (nativeHandle == 0L) return null
        // Null is returned for a zero handle, a null native map, an empty map, or any item that
        // fails to parse.
        val allItems = getAllItemsImpl(nativeHandle) ?: return null
        return try {
            if (allItems.isEmpty()) {
                return null
            }
            // The map is pre-sized to the native map, and keys are copied as they stand.
            val items: MutableMap<Int, PhoneProtos.FNUDataItemProto> = HashMap(allItems.size)
            for ((key, value) in allItems) {
                // If one value fails to parse, for example the second of two entries, the call
                // logs the error and returns null rather than a partial map.
                items[key] = PhoneProtos.FNUDataItemProto.parseFrom(value)
            }
            items
        } catch (e: Exception) {
            Logger2.logException(TAG, e, "getAllItems")
            null
        }
    }

    fun getItem(name: String): ByteArray? {
        return if (nativeHandle == 0L) null else getItemImpl(
            nativeHandle, name
        )
    }

    fun getItemBooleanValue(itemName: Int): Boolean {
        return if (nativeHandle == 0L) false else {
            getItemBooleanValueImpl(nativeHandle, itemName)
        }
    }

    @Suppress("unused")
    fun submit(items: Map<Int, String>): Boolean {
        // The map is passed straight to native code; the result is false without a handle.
        return if (nativeHandle == 0L) false else submitImpl(nativeHandle, items)
    }

    @Suppress("unused")
    fun pickup(pickupInfo: PhoneProtos.FNUPickupInfoProto): Boolean {
        return if (nativeHandle == 0L) false else {
            // The proto is serialized to bytes because the native call takes a byte array.
            val pickupBytes = pickupInfo.toByteArray()
            pickupImpl(nativeHandle, pickupBytes)
        }
    }
    //region JNI & callback
    private external fun setListenerImpl(nativeHandler: Long, listenerHandler: Long)
    private external fun removeListenerImpl(nativeHandler: Long, listenerHandler: Long)
    private external fun getItemCountImpl(nativeHandle: Long): Int
    private external fun getStatusImpl(nativeHandle: Long): Int
    private external fun getFNUTypeImpl(nativeHandle: Long): Int
    private external fun getLabelImpl(nativeHandle: Long): String?
    private external fun getItemStringValueImpl(nativeHandle: Long, itemName: Int): String?
    private external fun getAllItemsImpl(nativeHandle: Long): Map<Int, ByteArray>?
    private external fun getItemImpl(nativeHandle: Long, swid: String): ByteArray?
    private external fun getItemBooleanValueImpl(nativeHandle: Long, itemName: Int): Boolean
    private external fun submitImpl(nativeHandle: Long, items: Map<Int, String>?): Boolean
    private external fun pickupImpl(nativeHandle: Long, pickupInfo: ByteArray?): Boolean
    //endregion
}
