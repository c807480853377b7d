/*
 * Supplies the application-side implementations that biz wrapper modules call back into for main
 * board, audio, closed caption and share needs. Each implementation is an inner class, created
 * lazily on first read of its property and kept for the life of the provider. Its methods forward
 * to application singletons such as ZmPTApp, ConfirmationDialog, ZAutoManager and the current
 * conference activity. The implementations share no state with each other.
 */
package com.belrozo.videobox.denpendent

import android.Manifest
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import audioroute.device.HeadsetUtil
import audioroute.helper.AudioRouteHelper
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.conference.helper.CaptionHelper
import com.belrozo.videobox.conference.module.ConfModuleManager
import com.belrozo.videobox.conference.ui.ZmConfActivity
import com.belrozo.videobox.conference.viewmodel.model.ui.CallPermissionChecker
import com.belrozo.videobox.dialog.ConfShowCallingMeDialog
import com.belrozo.videobox.mainboard.IMainBoard
import com.belrozo.videobox.mainboard.module.ZmMainBoardFactory
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation
import com.belrozo.videobox.sdk.SDKDimensionHelper
import com.belrozo.videobox.util.ConfirmationDialog
import com.belrozo.videobox.view.tipsnew.NormalMessageButtonTipNew
import com.belrozo.zauto.ZAutoManager
import us.zoom.biz_wrraper.audio.dependentapi.AudioDependentApi
import us.zoom.biz_wrraper.closeCaption.dependentapi.CloseCaptionDependentApi
import us.zoom.biz_wrraper.mainboard.IBizMainBoard
import us.zoom.biz_wrraper.mainboard.dependentapi.MainBoardDependentApi
import us.zoom.biz_wrraper.share.dependentapi.ShareDependentApi
import us.zoom.component.blbase.blcore.messenger.messages.platform.IZmPTAwareMessage
import us.zoom.core.helper.Logger2
import us.zoom.core.model.ZmMainboardType
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.libtools.utils.ZmPermissionUtil
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R

class ZmBizDependentProvider {

    companion object {
        const val TAG = "ZmBizDependentProvider"
    }

    /**
     * Uses the default synchronized lazy, so concurrent first reads still yield one instance; the
     * same holds for the three properties below.
     */
    val mainBoardDependentApi by lazy {
        MainBoardDependentApiImpl()
    }

    val audioDependentApi by lazy {
        AudioDependentApiImpl()
    }

    val closeCaptionDependentApi: CloseCaptionDependentApi by lazy {
        CloseCaptionDependentApiImpl()
    }

    val mShareDependentApi: ShareDependentApi by lazy {
        ShareDependentApiImpl()
    }

    //region MainBoard depend
    inner class MainBoardDependentApiImpl: MainBoardDependentApi {

        override fun getSdkAuthResult(): Int {
            return ZmPTApp.getInstance().sdkApp.sdkAuthResult
        }

        override fun createMainBoard(
            zmMainboardType: ZmMainboardType,
            mainBoard: IMainBoard
        ): IBizMainBoard {
            return ZmMainBoardFactory.createMainBoard(zmMainboardType, mainBoard)
        }

        override fun notifyStabilityServiceCrashInfo() = VideoBoxApplication.getNonNullSelfInstance().notifyStabilityServiceCrashInfo()
    }
    //endregion

    //region audio depend
    inner class AudioDependentApiImpl: AudioDependentApi {

        override fun showToast(toast: String?, toastLength: Int) {
            ToastHelper.showToast(toast, toastLength)
        }

        override fun updateCarConnectState() = PTAppDelegation.getInstance().updateCarConnectState()

        override fun showCallOffhookToast() = ToastHelper.showToastRes(R.string.zm_msg_audio_stopped_by_call_offhook, 1)

        /**
         * PT-aware messages go through ConfirmationDialog.sendMessage; disablePhoneAudio below
         * uses the same path with a fixed action.
         */
        override fun sendPTAwareMessage(action: Int, param: ByteArray?) = ConfirmationDialog.getInstance().sendMessage(action, param)

        override fun updateHoldingAudioTip(isHolding: Boolean) {
            // Works only while a ZmConfActivity is registered; with none, the call does nothing.
            ZMActivity.getActivity(ZmConfActivity::class.java.name)?.let {
                // Looked up by tag so that repeated calls with isHolding true show only one tip,
                // and a false call can find that tip to dismiss it.
                val fragment = it.supportFragmentManager.findFragmentByTag("TIP_HOLDING_AUDIO")
                if (isHolding) {
                    // The tip is already shown, so returning here avoids stacking a second holding
                    // tip.
                    if (fragment != null) {
                        return
                    }
                    val message = it.getString(R.string.zm_msg_unhold_meeting_audio_516154)
                    val tipLayerTag = CallPermissionChecker.Builder("TIP_HOLDING_AUDIO", 0L)
                        .message(message)
                        .builder()

                    NormalMessageButtonTipNew.show(it.supportFragmentManager, tipLayerTag)
                } else if (fragment is NormalMessageButtonTipNew) {
                    fragment.dismiss()
                }
            }
        }

        override fun showCallingMeDialog(phoneNumber: String) {
            ZMActivity.getActivity(ZmConfActivity::class.java.name)?.let {
                ConfShowCallingMeDialog.show(it, phoneNumber)
            }
        }

        override fun updateCarMuteStatus(muted: Boolean) {
            // Car mute sync runs only on Android U or later; earlier versions return without
            // touching ZAutoManager.
            if (!ZmOsUtils.isAtLeastU()) {
                return
            }
            ZAutoManager.getInstance(VideoBoxApplication.getNonNullInstance()).run {
                // getCallHelper may return null, and in that case the mute state is not forwarded.
                getCallHelper()?.updateMuteStatus(muted)
            }
        }

        override fun disconnectAudio() {
            ConfModuleManager.getInstance().getAudioModule().disconnectAudio()
        }

        override fun sendCarCommand(cmd: Int) {
            // Commands are dropped unless the device runs Android U or later and a car audio route
            // is connected.
            if (!ZmOsUtils.isAtLeastU() || !AudioRouteHelper.getInstance().isCarConnected()) {
                return
            }

            ZAutoManager.getInstance(VideoBoxApplication.getNonNullInstance()).run {
                // Maps each command code to one car call action: 1 activates, 2 deactivates, 4 and
                // 16 both disconnect, 8 answers and 32 starts streaming. Any other code is
                // ignored.
                when (cmd) {
                    1 -> setActive()
                    2 -> setInactive()
                    4, 16 -> disconnect()
                    8 -> answer()
                    32 -> startStreaming()
                }
            }
        }

        /**
         * Sends the disable-phone-audio action by its enum ordinal, with no payload.
         */
        override fun disablePhoneAudio() = ConfirmationDialog.getInstance().sendMessage(IZmPTAwareMessage.ACTION_DISABLE_PHONE_AUDIO.ordinal, null)

        override fun onAudioSourceTypeChanged(type: Int) =
            SDKDimensionHelper.getInstance().onAudioSourceTypeChanged(type)

        override fun checkBluetoothPermission(context: Context) {
            // BLUETOOTH_CONNECT is a runtime permission only from Android S on, so earlier
            // versions need no check.
            if (!ZmOsUtils.isAtLeastS()) {
                return
            }
            context.run {

                // Acts only when the permission is missing and a Bluetooth headset is connected;
                // otherwise nothing happens.
                if (!ZmPermissionUtil.isPermissionGranted(this, Manifest.permission.BLUETOOTH_CONNECT) &&
                    HeadsetUtil.getInstance().isBluetoothHeadsetConnected()) {
                    Logger2.i(TAG, "checkBluetoothPermission: ")
                    // A context that is not a FragmentActivity is logged above but gets neither a
                    // toast nor a request.
                    if (context is FragmentActivity) {
                        // When the system reports that no rationale is needed, a combined title
                        // and message toast is shown instead of a request; otherwise the
                        // permission is requested.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                context,
                                Manifest.permission.BLUETOOTH_CONNECT
                            )
                        ) {
                            // explain to the user that the feature is unavailable because
                            // the feature requires a permission that the user has denied.
                            ToastHelper.showToast("${getString(R.string.zm_title_unable_access_notifications_516165)}, ${
                                getString(
                                    R.string.zm_msg_unable_access_notifications_516165
                                )
                            }", 1)
                        } else {
                            // 1030 is the request code handed back to the activity's permission
                            // result callback.
                            ZmPermissionUtil.requestPermissions(
                                context,
                                arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                                1030
                            )
                        }
                    }
                }
            }
        }

        /**
         * Both phone-call queries read the state held by ConfirmationDialog.
         */
        override fun isInPhoneCall(): Boolean = ConfirmationDialog.getInstance().isInPhoneCall()

        override fun hasPhoneAudio(): Boolean = ConfirmationDialog.getInstance().hasPhoneAudio()

    }
    //endregion

    //region closeCaption depend
    inner class CloseCaptionDependentApiImpl: CloseCaptionDependentApi {

        override fun enableMeetingManualCaption(enbale: Boolean) {
            // Forwards the flag unchanged to CaptionHelper.
            CaptionHelper.enableMeetingManualCaption(enbale)
        }
    }
    //endregion

    //region share depend
    inner class ShareDependentApiImpl : ShareDependentApi {

        /**
         * The URL is read from the conference app object of ZmPTApp on every call; nothing is
         * cached here.
         */
        override fun getGiftUpgradeUrl() = ZmPTApp.getInstance().confApp.getGiftUpgradeUrl()
    }
    //endregion

}
