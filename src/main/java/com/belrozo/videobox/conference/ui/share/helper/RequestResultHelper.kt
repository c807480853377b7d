/*
 * Routes activity results from share-out requests to the share-out use cases and reports whether
 * each result was consumed. handleActivityResult is the entry point: it first claims request code
 * 1006 when sharing is enabled and the scene view model reports the share-present scene, then asks
 * the permission use case whether it owns the code, and if so dispatchRequestResult picks a
 * handler by code. Handlers read the returned Intent (URI, selected path or bookmark URL extras)
 * or just the result code and forward it to ShareOutUseCase, fetched from ShareOutHolder.di on
 * every call.
 */
package com.belrozo.videobox.conference.ui.share.helper

import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.dialog.ShareAlertDialog
import com.belrozo.videobox.utils.ServiceCheck
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareout.ShareOutHolder
import us.zoom.feature.shareout.usecase.ShareOutRequestUseCase
import us.zoom.feature.shareout.usecase.ShareOutUseCase
import us.zoom.share.base.ShareBaseContext as ShareBaseHolder
import us.zoom.switchscene.helper.SwitchSceneHelper
import us.zoom.switchscene.ui.data.MainInsideScene
import us.zoom.switchscene.ui.data.PrincipleScene
import us.zoom.videomeetings.R

class RequestResultHelper {

    companion object {
        private const val TAG = "RequestResultHelper"
    }

    private fun getRequestUseCase(): ShareOutRequestUseCase {
        return ShareOutHolder.di.permissionUseCase()
    }

    private fun getShareOutUseCase(): ShareOutUseCase {
        return ShareOutHolder.di.commandUseCase()
    }

    private fun isOkResult(resultCode: Int): Boolean {
        // -1 is Android's Activity.RESULT_OK; any other code, including a cancel, counts as not
        // OK.
        return resultCode == -1
    }

    private fun dispatchRequestResult(activity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        Logger2.info(TAG, "[processShareRequestResult] request code:" + requestCode + ", result code:" + resultCode)
        // Only codes accepted by canHandleRequest reach this switch; any other code is just
        // logged.
        when (requestCode) {
            1004 -> {
                if (isOkResult(resultCode)) {
                    handleChooseFileResult(data, true) { getShareOutUseCase().showInvalidImageAlert() }
                }
            }
            // Unlike 1004, a non-OK result for 1010 is not ignored but goes on to the cancel
            // prompt built from the returned extras.
            1010 -> {
                if (isOkResult(resultCode)) {
                    handleChooseFileResult(data, false) { getShareOutUseCase().showInvalidUrlAlert() }
                    return
                }
                handleShareDocumentCancel(activity, data)
            }
            1005 -> {
                if (isOkResult(resultCode)) {
                    handleChooseBookmarkResult(data)
                }
            }
            1013 -> {
                if (isOkResult(resultCode)) {
                    handleScreenShareData(data)
                    return
                }
                // A non-OK screen-share result records the denial in ServiceCheck only for
                // direct-share clients.
                onShareScreenPermissionDenied()
            }
            1027 -> {
                // For 1027 and 1020 the use case is notified whatever the result code; the code
                // itself is only logged.
                handleShareAudioResult(resultCode)
            }
            1020 -> {
                handleScreenShareStatus(resultCode)
            }
            else -> Logger2.warn(TAG, "[processShareRequestResult] can not process")
        }
    }

    private fun onShareScreenPermissionDenied() {
        Logger2.info(TAG, "[onShareScreenPermissionDenied]")
        val isDirectShareClient = ShareBaseHolder.di.getClientInfo().isDirectShareClient()
        if (isDirectShareClient) {
            ServiceCheck.markShareDenied(true)
        }
    }

    private fun handleScreenShareData(resultData: Intent?) {
        Logger2.info(TAG, "[handleScreenShareRequest] resultData is null:" + (resultData == null))
        // A null Intent is only logged, so the use case is never told that permission was granted.
        if (resultData != null) {
            getShareOutUseCase().onScreenSharePermissonGranted(resultData)
        }
    }

    fun handleActivityResult(activity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        Logger2.info(TAG, "[onActivityResult] request code:" + requestCode + ", result code:" + resultCode)
        // Example: code 1006 with sharing enabled but outside the share-present scene yields false
        // here and still falls through to canHandleRequest; inside that scene it yields true even
        // for a non-OK result, which is then dropped.
        val result = if (1006 == requestCode
            && ShareBaseHolder.di.getShareConfig().isEnabled()) {
            val sceneViewModel = SwitchSceneHelper.getSwitchSceneViewModel(activity)
            val isShowFullMode =
                sceneViewModel?.isInScene(PrincipleScene.MainScene, MainInsideScene.SharePresentScene) == true
            if (isShowFullMode) {
                if (isOkResult(resultCode)) {
                    handleBookmarkUrlResult(data)
                }
                true
            } else {
                false
            }
        } else {
            false
        }
        if (result) {
            return true
        }
        // Reached for every code not claimed above, including 1006 when the scene check failed.
        val requested = getRequestUseCase().canHandleRequest(requestCode)
        if (requested) {
            dispatchRequestResult(activity, requestCode, resultCode, data)
            return true
        }
        return false
    }

    private fun handleChooseFileResult(data: Intent?, isPicture: Boolean, onDataNullBlock: () -> Unit) {
        Logger2.info(TAG, "[handleChooseFileRequest]")
        // Null data triggers the caller's alert instead of sharing: the invalid-image alert for
        // 1004 and the invalid-URL alert for 1010.
        if (data == null) {
            onDataNullBlock()
            return
        }
        val fileUri: Uri? = data.data
        // Either the URI or the path may be null; both are passed to the use case as they are.
        val filePath = data.extras?.getString("selected_file_path")
        if (isPicture) {
            getShareOutUseCase().shareSelectedImageOut(fileUri, filePath)
        } else {
            getShareOutUseCase().shareSelectedDocumentOut(fileUri, filePath, null)
        }
    }

    private fun handleShareAudioResult(resultCode: Int) {
        Logger2.info(TAG, "[handleShareAudioRequest] resultCode:" + resultCode)
        getShareOutUseCase().onAudioSharePermissionRequested()
    }

    private fun handleBookmarkUrlResult(data: Intent?) {
        Logger2.info(TAG, "[handleNewBookMarkUrlSelected]")
        // A missing Intent, extras bundle or key yields null, which is passed on; otherwise
        // surrounding whitespace is trimmed.
        val bookmarkUrl = data?.extras?.getString("bookmark_url")?.trim()?.toString()
        getShareOutUseCase().changeSharedWebUrl(bookmarkUrl)
    }

    private fun handleScreenShareStatus(resultCode: Int) {
        Logger2.info(TAG, "[handleScreenShareRequest] resultCode:" + resultCode)
        getShareOutUseCase().onDrawOverlaysPermissionRequested()
    }

    private fun handleChooseBookmarkResult(data: Intent?) {
        Logger2.info(TAG, "[handleChooseBookMarkRequest]")
        // Same extraction as the 1006 path, but the URL starts a new web share rather than
        // changing the current one.
        val bookmarkUrl = data?.extras?.getString("bookmark_url")?.trim()?.toString()
        getShareOutUseCase().shareSelectedWebUrlOut(bookmarkUrl)
    }

    private fun handleShareDocumentCancel(activity: FragmentActivity, data: Intent?) {
        Logger2.info(TAG, "[onShareDocumentCancel]")
        // Without extras no prompt is shown at all.
        val extras: BaseBundle = data?.extras ?: return
        var promptText = extras.getString("failed_promt")
        // A missing or blank prompt falls back to the zm_alert_auth_token_failed_msg string
        // resource.
        if (promptText.isNullOrBlank()) {
            promptText = activity.resources.getString(R.string.zm_alert_auth_token_failed_msg)
        }
        ShareAlertDialog.show(activity.supportFragmentManager, promptText, false)
    }
}
