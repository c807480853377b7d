/*
 * Draws the meeting's floating toolbar from the controller's UI state and turns the controller's
 * one-off events into host actions: closing the page, asking for camera or microphone permission,
 * or opening settings. State flows from controller.uiState into FloatingToolbar, and changes to
 * the middle item range flow back through a controller callback. Permission answers arrive in
 * onRequestPermissionsResult, which passes only granted camera or microphone entries back to the
 * controller with their request code.
 */
package us.zoom.component.businessline.meeting.feature.bar.tool.page

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import us.zoom.component.businessline.meeting.feature.bar.tool.controller.ZmToolbarPageController
import us.zoom.component.businessline.meeting.feature.bar.tool.ui.FloatingToolbar
import us.zoom.component.businessline.meeting.feature.bar.tool.ui.ToolbarEvent
import us.zoom.component.businessline.meeting.layout.common.data.PageCloseRequest
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.clientbase.uicore.activity.ZmBaseActivity
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.utils.PermissionChecker

class ZmToolbarPage(
    private val controller: ZmToolbarPageController,
    private val host: ComposeHost,
    private val parent: ZmAbsComposePage?,
) : ZmAbsComposePage(controller, host, parent) {

    companion object {
        private const val TAG = "ZmToolbarPage"
    }

    @Composable
    override fun MainPage() {
        super.MainPage()

        // Each new state triggers recomposition, and collection pauses while the lifecycle is
        // below STARTED.
        val uiState by controller.uiState.collectAsStateWithLifecycle()

        // Only the bottom edge changes: phone mode gets 0.dp, any other mode gets a 10.dp gap.
        val modifier = Modifier
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = if (uiState.isPhoneMode) 0.dp else 10.dp
            )

        FloatingToolbar(
            modifier, uiState.isPhoneMode,
            uiState.audioGroup,
            uiState.sideGroup,
            uiState.endGroup,
            uiState.moreItem,
            controller::onMiddleInvisibleItemRangeChanged
        )

        // The key never changes, so recomposition caused by uiState does not restart this
        // collector; it runs once while MainPage stays in composition.
        LaunchedEffect(true){
            controller.effectEventFlow.collect { effect ->
                when (effect) {
                    is ToolbarEvent.RequestMeetingExit -> {
                        host.requestClosePage(PageCloseRequest(true))
                    }
                    is ToolbarEvent.ToggleVideo ->{
                        // If the host is not attached to a ZmBaseActivity, getBaseActivity returns
                        // null and the event is dropped without any action.
                        getBaseActivity()?.run {
                            // The event's requestCode is passed along so the same code reaches
                            // onCamPermGranted when the answer comes back.
                            PermissionChecker.requestCameraPermission(effect.requestCode, this)
                        }
                    }
                    is ToolbarEvent.ToggleAudio -> {
                        getBaseActivity()?.run {
                            PermissionChecker.checkMicrophonePermission(effect.requestCode, this)
                        }
                    }
                    is ToolbarEvent.LaunchVideoEffects -> {
                        getBaseActivity()?.run {
                            MeetingComponent.getDependencies().getUiDependencies().getNavigator().openSettings(this)
                        }
                    }
                }
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // grantResults is read by the same index as permissions; getOrNull skips entries when
        // grantResults is shorter, for example empty after an interrupted request. Denied entries
        // produce no controller call.
        permissions.forEachIndexed { index, permission ->
            if (permission == Manifest.permission.CAMERA) {
                val grantResult = grantResults.getOrNull(index)
                if (grantResult != null && grantResult == PackageManager.PERMISSION_GRANTED) {
                    controller.onCamPermGranted(requestCode)
                }
            }

            if (permission == Manifest.permission.RECORD_AUDIO) {
                val grantResult = grantResults.getOrNull(index)
                if (grantResult != null && grantResult == PackageManager.PERMISSION_GRANTED) {
                    controller.onMicPermGranted(requestCode)
                }
            }
        }
    }

    private fun getBaseActivity(): ZmBaseActivity? {
        // The safe cast yields null both for a missing activity and for one of another type.
        return host.getAttachedActivity() as? ZmBaseActivity
    }
}
