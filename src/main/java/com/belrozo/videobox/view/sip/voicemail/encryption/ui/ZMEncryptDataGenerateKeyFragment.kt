/*
 * Displays a backup key that arrives through a key-service callback and lets the user copy it or
 * confirm with Done. Three companion entry points open it, and each returns early when a login app
 * exists that is not web-signed-on. The request id goes in through the arguments and is read back
 * in onCreate. onViewCreated shows a loading state and registers two listeners, the key-service
 * listener and a global event listener, and onDestroyView removes both. A matching callback fills
 * in the key or closes the screen with a toast, and Done hands the result back.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.sip.server.IZmKbServiceSinkUI
import com.belrozo.videobox.view.sip.voicemail.encryption.EncryptDataEvent
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataGlobalHandler
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.sign.IZmSignService
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R

class ZMEncryptDataGenerateKeyFragment : ZMDialogFragment(), SimpleActivity.FragmentCallback, View.OnClickListener,
    ZMEncryptDataGlobalHandler.EventListener {
    companion object {
        private const val LOG_TAG = "ZMEncryptDataGenerateKeyFragment"
        /**
         * Every entry point stores the request id under this argument key, and onCreate reads it
         * back into requestId.
         */
        private val REQ_ID_ARG = "arg_req_id"

        fun show(fragment: Fragment, reqId: String, requestCode: Int) {
            val service =
                ServiceBridge.getInstance().getService(IZmSignService::class.java)
            val loginApp = service?.getLoginApp()

            // A missing service or login app lets the flow go on; only a present login app that is
            // not web-signed-on stops it.
            if (loginApp != null && !loginApp.isWebSignedOn()) {
                return
            }

            val args = Bundle()
            args.putString(REQ_ID_ARG, reqId)

            SimpleActivity.show(
                fragment,
                ZMEncryptDataGenerateKeyFragment::class.java.getName(),
                args,
                requestCode
            )
        }

        fun showForResult(
            fragment: Fragment,
            reqId: String,
            resultTargetId: String,
            requestCode: Int
        ) {
            val service =
                ServiceBridge.getInstance().getService(IZmSignService::class.java)
            val loginApp = service?.getLoginApp()

            if (loginApp != null && !loginApp.isWebSignedOn()) {
                return
            }

            // Inside a container dialog the new fragment is pushed onto that container. If the
            // caller is a ZMDialogFragment instead, a new container is shown through
            // showInManager. Any other caller gets nothing shown.
            val parentFragment: Fragment? = fragment.getParentFragment()
            if (parentFragment is ZmContainerDialogFragment) {
                val changeEmailFragment = ZMEncryptDataGenerateKeyFragment()
                val arg = Bundle()
                arg.putString(REQ_ID_ARG, reqId)
                // Stores the result target and request code in the arguments so
                // FragmentResultHelper can route the result back later.
                FragmentResultHelper.putResultTarget(arg, resultTargetId, requestCode)
                changeEmailFragment.arguments = arg
                (parentFragment as ZmContainerDialogFragment).addFragment(changeEmailFragment)
            } else if (fragment is ZMDialogFragment) {
                showInManager(fragment.getFragmentManagerByType(2), reqId, resultTargetId, requestCode)
            }
        }

        fun showInManager(
            fragmentManager: FragmentManager?,
            reqId: String,
            resultTargetId: String,
            requestCode: Int
        ) {
            val service =
                ServiceBridge.getInstance().getService(IZmSignService::class.java)
            val loginApp = service?.getLoginApp()

            if (loginApp != null && !loginApp.isWebSignedOn()) {
                return
            }

            val arg = Bundle()
            arg.putString(REQ_ID_ARG, reqId)
            FragmentResultHelper.putResultTarget(arg, resultTargetId, requestCode)
            ZmContainerDialogFragment.show(
                fragmentManager,
                ZMEncryptDataGenerateKeyFragment::class.java.getName(),
                arg
            )
        }

    }

    /**
     * These view references stay null until onViewCreated, so each use goes through a safe call.
     */
    private var backupKeyEditText: BackupKeyEditText? = null
    private var requestId: String? = null
    private var keyInfoGroup: Group? = null
    private var keyLoadingView: ImageView? = null
    private var doneButton: Button? = null
    private var copyKeyButton: Button? = null
    /**
     * Set only by a successful callback; copying does nothing while it is null or empty.
     */
    private var backupKey: String? = null

    /**
     * Registered in onViewCreated and removed in onDestroyView, so its callbacks only update views
     * that are alive.
     */
    private val measureListener: IZmKbServiceSinkUI.KbServiceListener = object : IZmKbServiceSinkUI.KbServiceListener {
        override fun onGenerateBackupKeyEx(id: String?,
            generateBackupKeyErrorAndResultProto: PTAppProtos.ZmGenerateBackupKeyErrorOrResultProto?
        ) {
            // Drops callbacks that belong to a different request id.
            if (id != requestId) {
                return
            }

            // Success needs both the isResult flag and a present result. A null proto or any other
            // shape goes to the error branch.
            if (generateBackupKeyErrorAndResultProto?.isResult == true
                && generateBackupKeyErrorAndResultProto.hasResult()
            ) {
                val result = generateBackupKeyErrorAndResultProto.result
                backupKey = result.backupKey
                backupKeyEditText?.setText(backupKey)
                setLoadingState(false)
            } else {
                if (generateBackupKeyErrorAndResultProto != null
                    && generateBackupKeyErrorAndResultProto.hasErrorDesc()
                ) {
                    ZMEncryptDataGlobalHandler
                        .handleError(generateBackupKeyErrorAndResultProto.errorDesc)
                }

                // Falls back to -1 when the proto or its error description is missing, so the log
                // and the toast still carry a code.
                val errorCode = generateBackupKeyErrorAndResultProto?.errorDesc?.errorCode ?: -1
                val errorMsg = generateBackupKeyErrorAndResultProto?.errorDesc?.errorMsg
                Logger2.error(
                    LOG_TAG,
                    "[OnGenerateBackupKeyEx] errorCode: $errorCode, errorMsg: $errorMsg"
                )

                // Code 13 picks the no-internet toast. Every other code, including the -1
                // fallback, shows the unable-to-create toast with the code formatted into it.
                if (errorCode != 13) {
                    ToastHelper.show(
                        getString(
                            R.string.zm_encrypt_data_toast_unable_create_key_506192,
                            errorCode
                        ), 1
                    )
                } else {
                    ToastHelper.show(
                        getString(
                            R.string.zm_encrypt_data_toast_no_internet_506192,
                            errorCode
                        ), 1
                    )
                }

                // Any failure closes the screen once the toast is shown.
                finishFragment(true)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onSearchRequested(): Boolean {
        return false
    }

    override fun onKeyboardOpen() {

    }

    override fun onKeyboardClosed() {

    }
    override fun onTipLayerTouched(): Boolean {
        return false
    }

    /**
     * Dispatches by view id, because one listener serves both buttons.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnCopyKey) {
            onCopyPressed()
        } else if (v.id == R.id.btnDone) {
            returnBackupKeyAdded()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestId = getArguments()?.getString(REQ_ID_ARG)
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_encrypt_data_generate_key,
            container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removal mirrors the registration in onViewCreated; without it, late key callbacks or
        // events would reach a fragment whose views are gone.
        IZmKbServiceSinkUI.getInstance().removeListener(measureListener)
        ZMEncryptDataGlobalHandler.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        doneButton = view.findViewById<Button>(R.id.btnDone).apply {
            setOnClickListener(this@ZMEncryptDataGenerateKeyFragment)
        }

        copyKeyButton = view.findViewById<Button>(R.id.btnCopyKey).apply {
            setOnClickListener(this@ZMEncryptDataGenerateKeyFragment)
        }

        keyLoadingView = view.findViewById(R.id.ivKeyLoading)
        backupKeyEditText = view.findViewById(R.id.edtBackupKey)
        keyInfoGroup = view.findViewById(R.id.gpKeyInfo)

        // The key field stays read-only, so the user can copy it but not edit it.
        backupKeyEditText?.setEditTextEnable(false)
        // Done stays disabled and the spinner shows until a matching key callback arrives.
        setLoadingState(true)

        IZmKbServiceSinkUI.getInstance().addListener(measureListener)

        ZMEncryptDataGlobalHandler.addListener(this)

        val service =
            ServiceBridge.getInstance().getService(IZmSignService::class.java)
        val loginApp = service?.getLoginApp()

        // Registration has already run, so closing here still relies on onDestroyView to remove
        // both listeners.
        if (loginApp != null && !loginApp.isWebSignedOn()) {
            finishFragment(false)
        }
    }

    override fun setTabletFragmentResult(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        // A null bundle sends nothing.
        FragmentResultHelper.sendResult(this, bundle)
    }

    private fun onCopyPressed() {
        // Returns silently when there is no activity or no clipboard service.
        val clipboardManager =
            (activity?.getSystemService(Context.CLIPBOARD_SERVICE)) as? ClipboardManager
                ?: return

        if (backupKey.isNullOrEmpty()) {
            return
        }

        clipboardManager.setPrimaryClip(ClipData.newPlainText("BackupKey", backupKey))

        ToastHelper.show(R.string.zm_encrypt_data_toast_copied_506192, 1)
    }

    /**
     * CloseAll always closes this screen; CloseFragments closes it only when this class is in the
     * event's list.
     */
    override fun onEvent(event: EncryptDataEvent) {
        if (event is EncryptDataEvent.CloseAll) {
            finishFragment(false)
        } else if (event is EncryptDataEvent.CloseFragments) {
            if (event.fragmentClasses.contains(ZMEncryptDataGenerateKeyFragment::class.java)) {
                finishFragment(false)
            }
        }
    }


    /**
     * Switches between the spinner and the key group. Because Done is enabled only when loading
     * ends, it cannot be pressed before a key has arrived.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            doneButton?.isEnabled = false
            keyInfoGroup?.visibility = View.GONE
            keyLoadingView?.visibility = View.VISIBLE

            // Start animating when visible
            val drawable = keyLoadingView?.drawable
            // Only an Animatable drawable can be started; any other drawable is shown as it is.
            if (drawable is android.graphics.drawable.Animatable) {
                drawable.start()
            }

        } else {
            doneButton?.isEnabled = true
            keyInfoGroup?.visibility = View.VISIBLE
            keyLoadingView?.visibility = View.GONE

            // Stop animation when hidden
            val drawable = keyLoadingView?.drawable
            if (drawable is android.graphics.drawable.Animatable) {
                drawable.stop()
            }
        }
    }

    private fun returnBackupKeyAdded() {
        // Tablets send the flag as a fragment result bundle. Other devices set it on the hosting
        // activity's result instead.
        if (ZmDeviceUtils.isTabletNew()) {
            val arg = Bundle()
            arg.putBoolean(
                "arg_backup_key_added",
                true
            )
            setTabletFragmentResult(arg)
        } else {
            val activity = getActivity()
            if (activity != null) {
                val intent = Intent()
                intent.putExtra(
                    "arg_backup_key_added",
                    true
                )
                // -1 is Activity.RESULT_OK, which tells the caller that the backup key was added.
                activity.setResult(-1, intent)
            }
        }

        // Closes the screen on both the tablet path and the phone path, even when no activity was
        // there to take the result.
        finishFragment(true)
    }

}
