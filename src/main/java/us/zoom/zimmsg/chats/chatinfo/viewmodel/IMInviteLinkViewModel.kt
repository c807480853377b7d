/*
 * Loads a group chat's invite details and turns its external invite link into a QR code bitmap,
 * publishing each result through live data for the UI. load checks the session, posts the group
 * name, description and a public-room flag, then asks the deep-link manager for a link. A listener
 * callback fills shared reference cells that a polling loop reads. Any failure ends loading and
 * posts a negative resultCode: -1 no session id, -2 no group session, -3 no link, -4 no QR bitmap.
 */
package us.zoom.zimmsg.chats.chatinfo.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.ktx.dpToPx
import us.zoom.libtools.lifecycle.UiMutableLiveData
import us.zoom.libtools.utils.StringUtils2
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.callback.DeepLinkV2ManagerUI

class IMInviteLinkViewModel : ViewModel() {
    
    val linkVisible = UiMutableLiveData<Boolean>()

    val groupName = UiMutableLiveData<String>()

    val groupDesc = UiMutableLiveData<String>()

    val errorCode = UiMutableLiveData<Int>()

    val inviteLink = UiMutableLiveData<String>()

    val qrCodeBitmap = UiMutableLiveData<Bitmap>()

    val resultCode = UiMutableLiveData<Int>()

    val loading = UiMutableLiveData<Boolean>()

    /**
     * The outer coroutine ends as soon as load has launched its own job, so the returned Job does
     * not track the link fetch.
     */
    fun resetLink(sessionId: String?, messengerInst: MessengerInstance, context: Context) = viewModelScope.launch {

        load(sessionId, messengerInst, context)
    }

    fun load(sessionId: String?, messengerInst: MessengerInstance, context: Context) = viewModelScope.launch {

        if(sessionId == null) {
            loading.postValue(false)
            resultCode.postValue(-1)
            return@launch
        }
        // Loading is shown only after the null id check, so the -1 path never shows loading.
        loading.postValue(true)

        val zoomMessenger = messengerInst.getZoomMessenger()
        val session = zoomMessenger?.getSessionById(sessionId)
        if (session == null || !session.isGroup) {
            loading.postValue(false)
            resultCode.postValue(-2)
            return@launch
        }
        // zoomMessenger is non-null here, because a non-null session could only come from it.
        val group = zoomMessenger.getGroupById(sessionId)
        linkVisible.postValue(false)
        groupName.postValue(group?.groupName ?: "")
        groupDesc.postValue(group?.groupDesc ?: "")
        // A public room gives 1 xor 1 = 0; a private room or a missing group gives 0 xor 1 = 1.
        errorCode.postValue((if(group?.isPublicRoom == true) 1 else 0) xor 1)
        val link = getInviteLink(sessionId, messengerInst)
        if(link == null) {
            loading.postValue(false)
            resultCode.postValue(-3)
            return@launch
        }
        val bitmap = createQrCode(link, context)
        if(bitmap == null) {
            loading.postValue(false)
            resultCode.postValue(-4)
            return@launch
        }

        // The link and bitmap are posted only when both exist, so a failed load leaves earlier
        // values in place.
        inviteLink.postValue(link)
        qrCodeBitmap.postValue(bitmap)
        loading.postValue(false)
    }

    private suspend fun getInviteLink(sessionId: String?, messengerInst: MessengerInstance): String? {
        val messenger = messengerInst.getZoomMessenger()
        if (messenger == null) return null
        val manager = messenger.getDeepLinkManager()
        if (manager == null) return null
        // The listener writes these cells and the polling loop below reads them.
        val linkRef = Ref.ObjectRef<String>()
        val doneRef = Ref.BooleanRef()
        val listener = InviteLinkCreatedListener(linkRef, doneRef)

        DeepLinkV2ManagerUI.getInstance().addListener(listener)
        // The listener is registered before the request is sent, so a callback that arrives at
        // once is not missed.
        manager.sendExternalInviteLinkRequest(sessionId, 0L)

        try {
            // Poll for the callback result, waiting at most about 5 seconds
            for (i in 50 downTo 0) {
                // The loop runs 51 times at 100 ms each, so the wait lasts at most about 5.1
                // seconds.
                if (doneRef.element) {
                    break
                }

                delay(100)
            }
        } finally {
            // The listener removes itself when the callback arrives, so it only needs removing here
            // after a timeout or cancellation.
            if (!doneRef.element) {
                DeepLinkV2ManagerUI.getInstance().removeListener(listener)
            }
        }

        // After a timeout nothing set linkRef, so null is returned and load posts -3.
        return linkRef.element
    }

    private fun createQrCode(link: String?, context: Context): Bitmap? {
        if (StringUtils2.isEmptyOrNull(link)) {
            return null
        }
        // 二维码尺寸
        val qrDp = 212f
        // The matrix is requested at this pixel size, so each matrix cell maps to one bitmap
        // pixel.
        val qrSize = context.dpToPx(qrDp)
        // 尝试通过 zxing 创建一个二维码
        var bitmapMatrix: BitMatrix? = null
        try {
            val hintMap = HashMap<EncodeHintType, Any?>()
            hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H

            bitmapMatrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, qrSize, qrSize, hintMap)
        } catch (e: WriterException) { }
        // 通过二维码生成位图
        val matrix = bitmapMatrix ?: return null
        val bitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.RGB_565)
        // i is the x column and j the y row, matching BitMatrix.get(x, y).
        for (i in 0 until qrSize) {
            for (j in 0 until qrSize) {
                if (matrix.get(i, j)) {
                    bitmap.setPixel(i, j, Color.BLACK)
                } else {
                    bitmap.setPixel(i, j, Color.WHITE)
                }
            }
        }
        return bitmap
    }

    /**
     * The listener stores the link before setting the done flag, so the polling loop finds the
     * link once it sees the flag.
     */
    class InviteLinkCreatedListener(private val linkRef: Ref.ObjectRef<String>, private val doneRef: Ref.BooleanRef) : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {
        override fun onInviteLinkCreated(link: String, ttl: Long, result: Int) {
            DeepLinkV2ManagerUI.getInstance().removeListener(this)
            linkRef.element = link
            doneRef.element = true
        }
    }
}
