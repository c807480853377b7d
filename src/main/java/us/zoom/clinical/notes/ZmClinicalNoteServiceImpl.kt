/*
 * A routed service that supplies the clinical notes module, its fragment and its route bundle, and
 * forwards push events to one listener. getClinicalNotesFragment and getUiRouteBundle build the
 * same arguments, apart from the main-tab flag. registerZPNSListener stores a single listener and
 * registers this object with IMainService. onPushNotifyClinicalNoteEvent logs each event and
 * forwards it to the stored listener. unregisterZPNSListener clears the listener and unregisters.
 * Registering again replaces the earlier listener, so events reach only the latest one.
 */
package us.zoom.clinical.notes

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.annotation.ZmRoute
import us.zoom.bridge.ServiceBridge
import us.zoom.bridge.template.ZmMessage
import us.zoom.business.interfaces.IZpnsListener
import us.zoom.clinical.notes.ui.ZmClinicalNotesFragment
import us.zoom.core.helper.Logger2
import us.zoom.core.interfaces.IEventListener
import us.zoom.core.interfaces.ZmModule
import us.zoom.core.model.ZmMainboardType
import us.zoom.module.api.IMainService
import us.zoom.module.api.clinicalnotes.IZClinicalNoteService

@ZmRoute(group = "clinicalnote", name = "IZClinicalNoteService", path = "/clinicalnotes/ZClinicalNoteService")
class ZmClinicalNoteServiceImpl : IZClinicalNoteService, IZpnsListener {

    companion object {
        private const val TAG = "ZmClinicalNoteServiceIm"
    }

    private var mPTZPNSListener: ClinicalNotePnsListener? = null

    /**
     * Ignores mainboardType and always builds the module for ZmMainboardType.zChatApp.
     */
    override fun createModule(mainboardType: ZmMainboardType): ZmModule {
        return ZmClinicalNoteModule(ZmMainboardType.zChatApp)
    }

    override fun getClinicalNotesFragment(): Fragment {
        val bundle = Bundle()
        bundle.putString("PROCESS", "PT")
        bundle.putBoolean("is_launch_from_main_tab", true)
        // module type id of clinical notes
        bundle.putInt("module_type", 45)
        val fragment = ZmClinicalNotesFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun getModuleName(): String {
        return "MODULES_CLINICAL_NOTES"
    }

    /**
     * url and inTab are unused. The bundle matches getClinicalNotesFragment's, except that
     * is_launch_from_main_tab is false.
     */
    override fun getUiRouteBundle(url: String?, inTab: Boolean): Bundle? {
        val bundle = Bundle()
        bundle.putString("PROCESS", "PT")
        bundle.putBoolean("is_launch_from_main_tab", false)
        bundle.putInt("module_type", 45)
        return bundle
    }

    override fun <T> onMessageReceived(msg: ZmMessage<T>) {
    }

    override fun onPushNotifyClinicalNoteEvent(note_name: String, file_status: Int) {
        Logger2.e(TAG,"onPushNotifyClinicalNoteEvent note_name="+note_name+" file_status="+file_status)
        // An event that arrives while no listener is stored is logged and then dropped.
        mPTZPNSListener?.onPushNotifyClinicalNoteEvent(note_name, file_status)
    }

    fun registerZPNSListener(listener: ClinicalNotePnsListener) {
        Logger2.e(TAG,"registerZPNSListener")
        mPTZPNSListener = listener
        // If IMainService is unavailable, the listener is still stored but this object is not
        // registered, so no events arrive.
        ServiceBridge.getInstance().getService(IMainService::class.java)?.registerZpns(this)
    }

    fun unregisterZPNSListener() {
        Logger2.e(TAG,"unregisterZPNSListener")
        mPTZPNSListener = null
        ServiceBridge.getInstance().getService(IMainService::class.java)?.unregisterZpns(this)
    }

    /**
     * note_name is nullable here, while the forwarding method always passes a non-null String.
     */
    interface ClinicalNotePnsListener : IEventListener {
        fun onPushNotifyClinicalNoteEvent(note_name: String?, file_status: Int)
    }
}
