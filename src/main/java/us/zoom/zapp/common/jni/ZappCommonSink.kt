/*
 * Connects native Zapp callbacks to a ZappCommonCallback. Construction creates a native peer and
 * registers this object as the callback's sink, and the listener methods pass native calls on to
 * that callback. The sink also tracks which webview ids are bound to it, so that destroy can hand
 * exactly those ids to native uninit.
 */
package us.zoom.zapp.common.jni

import androidx.annotation.Keep

import org.json.JSONException

import us.zoom.core.helper.Logger2

@Keep
class ZappCommonSink(
    private val callback: ZappCommonCallback
) : ZappCommonSinkListener {

    companion object {
        private const val TAG = "ZappCommonSink"
    }

    /**
     * The native peer is created during construction; ZappCommonJni passes this pointer to the
     * native open and update calls.
     */
    private val nativePtr: Long = nativeInit()

    private var unifyWebviewIds = arrayOf<String>()

    /**
     * Registering here lets the callback's destroy reach this sink, and lets updateAppCallback see
     * that a callback already owns the current sink.
     */
    init {
        callback.setSink(this)
    }

    private external fun nativeInit(): Long

    private external fun nativeUnInit(nativePtr: Long, unifyWebviewIds: Array<String>)

    override fun OnCheckHasSound(unifyWebViewId: String, hasSound: Boolean) { }

    @Throws(JSONException::class)
    override fun GetExtraRequestHeaderMap(unifyWebviewId: String): Array<String> {
        // Flattens the map into alternating key and value entries, so {"A":"1","B":"2"} becomes
        // ["A","1","B","2"], and an empty map gives an empty array.
        val list = mutableListOf<String>()
        val headerMap = callback.getExtraRequestHeaderMap(unifyWebviewId)
        for (kv in headerMap) {
            list.add(kv.key)
            list.add(kv.value)
        }
        val headerList = list.toTypedArray()
        Logger2.e(TAG, "GetExtraRequestHeaderMap: ${headerList.contentToString()}")
        return headerList
    }

    override fun onOpenApp(unifyWebViewId: String, openAppResult: ByteArray) {
        Logger2.e(TAG, "onOpenApp: unifyWebViewId:$unifyWebViewId this:$this")
        callback.onOpenApp(unifyWebViewId, openAppResult)
    }

    override fun IsAllowNavigate(unifyWebViewId: String, url: String): Boolean {
        return callback.isAllowNavigate(unifyWebViewId, url)
    }

    override fun OnProductTokenExpired(type: Int) {
        callback.onProductTokenExpired(type)
    }

    override fun OnChatAppStatusChange(appId: String, action: Int) {
        callback.onChatAppStatusChange(appId, action)
    }

    fun getCallback(): ZappCommonCallback {
        return callback
    }

    fun getNativePtr(): Long {
        return nativePtr
    }

    fun bindWebview(unifyWebviewId: String) {
        // Ids that are already bound are skipped, so each id appears at most once.
        if (!unifyWebviewIds.contains(unifyWebviewId)) {
            unifyWebviewIds = unifyWebviewIds.plus(unifyWebviewId)
        }
    }

    fun unbindWebview(unifyWebviewId: String) {
        if (unifyWebviewIds.contains(unifyWebviewId)) {
            // The array is rebuilt without the id; an id that is not bound leaves it unchanged.
            unifyWebviewIds = unifyWebviewIds.filterNot { it == unifyWebviewId }.toTypedArray()
        }
    }

    fun destroy() {
        // Only ids that are still bound are passed, so a webview rebound to a newer sink is not
        // uninitialized here. The list is then cleared, so a second destroy passes no ids.
        nativeUnInit(nativePtr, unifyWebviewIds)
        unifyWebviewIds = arrayOf()
    }
}
