/*
 * Keeps the voicemail filter selection and reaches the cloud PBX voicemail service for items,
 * shared relationships and event-sink setup. Every call looks up the service again through the
 * module manager, so each method quietly does nothing or returns false/null when no cloud PBX
 * module or service is present. Filter type 16 is held in this object, while every other type is
 * stored by the service. setFilterEnabled, getSelectedFilters and getUnselectedFilters call each
 * other, so turning one filter off can also turn off hidden filters and fall back to selecting
 * filter 1.
 */
package us.zoom.zphone.zpbx.voicemail

import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.CmmSIPModuleManager
import us.zoom.zphone.zpbx.SharedRelationship
import us.zoom.zphone.zpbx.VoiceMailHistoryBean
import us.zoom.zphone.zpbx.server.CmmSIPVoiceMailItem
import us.zoom.zphone.zpbx.server.CmmVoicemailService
import us.zoom.zphone.zpbx.server.CmmVoicemailServiceSinkUI

class CmmPBXVoicemailManager private constructor() {
    /**
     * Candidate filter types, in the order getUnselectedFilters walks and returns them; 16 and 1
     * are not in this list.
     */
    private val filterTypes = listOf<Int>(
        8,
        2, 4, 32, 64
    )
    /**
     * Selection state of filter 16; only setFilterEnabled can change it.
     */
    var unreadFilterSelected: Boolean = false
        private set

    /**
     * Detaches the service's event sink; refreshService attaches it again.
     */
    fun stopVoicemail() {
        val voicemailService = voicemailService
        voicemailService?.removeEventSink()
    }

    fun addUiListener(listener: CmmVoicemailServiceSinkUI.VoicemailRequestListener) {
        CmmVoicemailServiceSinkUI.getInstance().addListener(listener)
    }

    fun removeUiListener(listener: CmmVoicemailServiceSinkUI.VoicemailRequestListener) {
        CmmVoicemailServiceSinkUI.getInstance().removeListener(listener)
    }

    /**
     * Resolved on every access rather than cached, so callers always see the current module and
     * get null when it is gone.
     */
    private val voicemailService: CmmVoicemailService?
        get() {
            val module = CmmSIPModuleManager.getInstance()
                .getCloudPbx()
            return module?.getVoicemailService()
        }

    fun isFilterEnabled(filterType: Int): Boolean {
        // Filter type 16 is tracked locally instead of by the service
        if (filterType == 16) {
            return unreadFilterSelected
        }
        // Any other type is read from the service, and counts as not selected when there is no
        // service.
        val voicemailService: CmmVoicemailService? = voicemailService
        return voicemailService?.isVoicemailFilterSelected(filterType) ?: false
    }

    fun getVoiceMailItem(id: String?): CmmSIPVoiceMailItem? {
        return voicemailService?.getVoiceMailItemByCallId(id)
    }

    /**
     * The return value reports only the requested change: true for type 16, otherwise the
     * service's answer, or false with no service.
     */
    fun setFilterEnabled(filterType: Int, enabled: Boolean): Boolean {
        var ret = false
        if (filterType == 16) {
            unreadFilterSelected = enabled
            ret = true
        } else {
            ret = voicemailService?.setVoicemailSelectFilterType(filterType, enabled) ?: false
        }

        // After a filter is turned off, the selection is recomputed. If nothing visible is left
        // selected, filter 1 is selected so the list is never left with no filter. For example,
        // with 2 and 8 selected, turning off 2 leaves 8 and nothing more happens; turning off 8 as
        // well then selects 1.
        if (!enabled) {
            val selectedFilters: MutableList<Int> = getSelectedFilters()
            if (selectedFilters.isEmpty()) {
                voicemailService?.setVoicemailSelectFilterType(1, true)
            }
        }

        return ret
    }

    fun findCallItem(callId: String?): VoiceMailHistoryBean? {
        return voicemailService?.getVoiceMailItemBean(callId)
    }

    /**
     * Turns off each listed type that is on; each call can trigger the filter-1 fallback in
     * setFilterEnabled.
     */
    fun clearSelectedFilters() {

        for (type in filterTypes) {
            if (isFilterEnabled(type)) {
                setFilterEnabled(type, false)
            }
        }
    }

    /**
     * Despite the name, returns the filter types that feature checks leave visible, in filterTypes
     * order. As a side effect, it turns off any hidden filter that is still selected. For example,
     * with line filters disabled, 2 and 4 are dropped (and turned off if they were on), giving [8,
     * 32, 64] when the other checks pass.
     */
    fun getUnselectedFilters(): MutableList<Int> {
        val visibleFilters: MutableList<Int> =
            ArrayList<Int>()
        for (filter: Int in filterTypes) {
            var hiding = false
            when (filter) {
                2, 4 -> hiding = !ZPhoneFeatures.isLineFilterEnabled()
                8 -> {}
                16 -> {}
                32 -> hiding = !CmmSIPCallManager.getInstance().isVoicemailFilterSupported()
                64 -> hiding = (!ZPhoneFeatures.isPbxFeatureEnabled()) || (!ZPhoneFeatures.isVoicemailFeatureEnabled()) || (!ZPhoneFeatures.isVoicemailFilterFeatureEnabled())
                else -> {}
            }
            if (hiding && isFilterEnabled(filter)) {
                setFilterEnabled(filter, false)
            }
            if (!hiding) {
                visibleFilters.add(filter)
            }
        }
        if (visibleFilters.isEmpty()) {
            setFilterEnabled(1, true)
        }
        return  visibleFilters
    }

    /**
     * Keeps the visible filters from getUnselectedFilters that are currently on, so hidden filters
     * are never reported as selected.
     */
    fun getSelectedFilters(): MutableList<Int> {

        val selectFilters: MutableList<Int> =
            ArrayList<Int>()
        for (filter: Int in getUnselectedFilters()) {

            if (isFilterEnabled(filter)) {
                selectFilters.add(filter)
            }
        }
        return selectFilters
    }

    /**
     * Null when there is no service or the service returns no list; otherwise each entry is
     * converted with SharedRelationship.fromProto, in the same order.
     */
    fun getSharedRelationships(): MutableList<SharedRelationship>? {
        val voicemailService = voicemailService
        val shares = voicemailService?.getVoicemailSharedRelationships()
        if (shares == null) return null
        val relationships = ArrayList<SharedRelationship>()
        for (share in shares) {
            relationships.add(SharedRelationship.fromProto(share))
        }
        return relationships
    }

    /**
     * False without a service; otherwise the service's all-lines-filter check decides.
     */
    val isVoicemailEnabled: Boolean
        get() {
            val voicemailService = voicemailService
            return voicemailService?.hasAllLinesFilterChecked() ?: false
        }

    /**
     * False without a service; otherwise true only when the service reports an enabled line
     * filter.
     */
    val isVoicemailAvailable: Boolean
        get() {
            val voicemailService = voicemailService
            return voicemailService?.hasEnabledLineFilters() ?: false
        }

    val isOnlyUnreadFilter: Boolean
        get() {
            // Starts true and becomes false as soon as any selected filter other than 1 is seen;
            // the getter returns the negation of this flag.
            var only = true
            val selectedFilters: MutableList<Int> = getSelectedFilters()
            for (filter: Int in selectedFilters) {
                if (filter != 1) only = false

            }
            return !only
        }

    val hasAnyShared: Boolean
        get() {
            val shares = getSharedRelationships()
            if (shares == null) return false
            // True when any relationship is active; an empty list gives false.
            for (share in shares) {
                if (share.isActive()) return true
            }
            return false
        }

    fun refreshService() {
        val voicemailService = voicemailService
        voicemailService?.setEventSink()
    }

    companion object {
        /**
         * Created once on first access; the lazy block is synchronized, so concurrent first calls
         * share one object.
         */
        @JvmStatic
        val instance: CmmPBXVoicemailManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CmmPBXVoicemailManager() }

        const val TAG: String = "CmmPBXVoicemailManager"
    }
}
