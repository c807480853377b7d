/*
 * Backs a screen that picks contacts to forward or share to, keeping a sorted buddy list in
 * LiveData that follows the current keyword. setFilter stores the keyword in filterText and either
 * starts an asynchronous local contact search or rebuilds at once. The local search response,
 * server search callbacks and vCard update callbacks each schedule a delayed applyFilter, which
 * drops its work when the keyword it carries no longer equals filterText. applyFilter merges local
 * matches with any server result, filters them by shareType in buildItems, and may start a server
 * search when nothing matched locally. Listeners are registered in init and removed in onCleared.
 */
package us.zoom.zphone.zpbx.ui.voicemail.forward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.repository.other.Event2
import java.text.Collator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.LocaleUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.videomeetings.R
import us.zoom.zimmsg.model.WebSearchResult
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.single.IMCallbackUIProvider
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.ptapp.callback.IMCallbackUI
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.core.helper.Logger2
import us.zoom.zphone.ContactSearchHelper
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.utils.pbx.PbxUtils
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI

/**
 * shareType selects the allowed buddy types and the exclusion rules in buildItems; the values
 * compared against it are "arg_share_call", "arg_share_summary" and "arg_share_voicemail".
 * isAllowedBuddyType and buildShareTypeIds treat "arg_share_voicemail" like any unmatched value
 * and use defaultShareTypeIds.
 */
class PBXVoicemailForwardSelectViewModel(val shareType: String) : ViewModel() {

    companion object {
        private const val TAG = "PBXVoicemailForwardSelectViewModel"

        /**
         * Passes shareType into the view model's constructor; a request for any other class fails
         * with IllegalArgumentException.
         */
        class ViewModelFactory(private val shareType: String) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(PBXVoicemailForwardSelectViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return PBXVoicemailForwardSelectViewModel(shareType) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    /**
     * Holds the sorted list from buildItems, plus, for summary sharing, a synthetic email entry
     * when nothing matched.
     */
    private val _buddyItems = MutableLiveData<List<BuddyListItem>>()
    val buddyItems: LiveData<List<BuddyListItem>> = _buddyItems

    private val _loadingState = MutableLiveData<Event2<Boolean>>()
    val loadingState: LiveData<Event2<Boolean>> = _loadingState

    /**
     * Carries the needSearch flag from applyFilter: true only when local results exist, no server
     * result was used, and the keyword has at least three characters.
     */
    private val _resultState = MutableLiveData<Event2<Boolean>>()
    val resultState: LiveData<Event2<Boolean>> = _resultState

    /**
     * Request id of the latest server search; onSearchBuddyByKeyV2 ignores any callback whose id
     * does not match it.
     */
    private var searchReqId: String? = null
    /**
     * Server search result for one keyword; collectCachedBuddies reuses it while the keyword
     * equals its key, and buildItems looks buddies up here before the shared buddy cache.
     */
    private var searchResult: WebSearchResult? = null
    /**
     * Current keyword; it starts empty, so the init call applyFilter(null) passes the equality
     * check. Every delayed rebuild compares its keyword against this and gives up when they
     * differ.
     */
    private var filterText = ""

    /**
     * Holds the key and JIDs of the latest local contact search; collectBuddies uses its results
     * only while its key equals the filter.
     */
    private val contactHelper = ContactSearchHelper()
    /**
     * Id of the outstanding local search; cleared on the first matching response, so a repeated
     * response with the same id is ignored.
     */
    private var localSearchReqId: String? = null

    /**
     * localSearchJob, indicateJob and refreshJob are cancelled together by cancelJobs whenever the
     * keyword changes or a refresh is scheduled; contactJob is cancelled only when replaced or in
     * onCleared.
     */
    private var localSearchJob: Job? = null
    private var indicateJob: Job? = null
    private var refreshJob: Job? = null
    private var contactJob: Job? = null

    /**
     * JIDs whose vCards were requested because they are not same-account contacts; buildItems adds
     * to it and sends the whole set to refreshBuddyVCards on every pass, so entries not yet
     * answered are requested again.
     */
    private val pendingJids = mutableSetOf<String>()
    /**
     * JIDs whose vCard update has arrived; buildItems never queues them again, so a contact that
     * still fails the same-account check after its update is simply skipped.
     */
    private val knownJids = mutableSetOf<String>()

    private val messengerListener = object : SimpleZoomMessengerUIListener() {
        override fun onSearchBuddyByKeyV2(
            key: String?,
            contactType: String?,
            reqId: String?,
            result: Int,
            messengerInst: MessengerInstance
        ) {
            // Only the latest server search counts; a callback for an earlier keyword's request is
            // dropped here.
            if (!StringUtils2.isSameKey(reqId, searchReqId)) {
                return
            }
            // A server result replaces any pending refresh rebuild; a pending local search job
            // still stores its contacts. applyFilter drops it if the key no longer equals filterText.
            indicateJob?.cancel()
            refreshJob?.cancel()
            // Waits 300 ms before rebuilding, so a burst of callbacks yields one rebuild;
            // applyFilter then finds the result through buddySearchData in collectCachedBuddies.
            indicateJob = viewModelScope.launch {
                delay(300)
                applyFilter(key)
            }
        }

        // Handles one vCard update: only JIDs queued by buildItems matter. Each moves to knownJids
        // and restarts a 500 ms timer, so several single updates in quick succession cause one
        // rebuild with the current filterText.
        override fun onIndicateInfoUpdatedWithJID(infoJID: String?) {
            if (infoJID == null) {
                return
            }
            if (pendingJids.contains(infoJID)) {
                pendingJids.remove(infoJID)
                knownJids.add(infoJID)
                contactJob?.cancel()
                contactJob = viewModelScope.launch {
                    delay(500)
                    applyFilter(filterText)
                }
            }
        }

        // Batch form of the single-JID update: moves every queued JID in the list to knownJids
        // and, if at least one was queued, schedules a refresh, which also cancels pending search
        // and local-search jobs.
        override fun onIndicateInfoUpdatedWithJIDs(infoJID: MutableList<String>?) {
            if (infoJID.isNullOrEmpty()) {
                return
            }
            var definitelyRemoved = false
            infoJID.forEach { candidateJID ->
                if (pendingJids.contains(candidateJID)) {
                    pendingJids.remove(candidateJID)
                    knownJids.add(candidateJID)
                    definitelyRemoved = true
                }
            }
            if (definitelyRemoved) {
                scheduleRefresh()
            }
        }
    }

    /**
     * A finished user-info query either signals loading, when the PBX is unavailable, or rebuilds
     * the list; feature option changes only ever signal loading.
     */
    private val dataServiceListener = object : IDataServiceListenerUI.DefaultListener() {
        override fun OnRequestDoneForQueryPBXUserInfo(
            isOk: Boolean,
            paramCmmPBXWebResponseProto: PhoneProtos.CmmPBXWebResponseProto?
        ) {
            if (CmmSIPCallManager.getInstance().isPbxUnavailable()) {
                showLoading()
            } else {
                scheduleRefresh()
            }
        }

        override fun OnRequestDoneForUpdatePBXFeatureOptions(
            success: Boolean,
            changedOptionsList: List<PhoneProtos.CmmPBXFeatureOptionBit>?
        ) {
            super.OnRequestDoneForUpdatePBXFeatureOptions(success, changedOptionsList)
            if (success) {
                // Loading is shown when option bit 45 changed while the PBX is unavailable, or
                // else when PBX options are disabled; a failed update changes nothing.
                if (ZPhoneFeatures.isOptionBitChanged(changedOptionsList, 45) &&
                    CmmSIPCallManager.getInstance().isPbxUnavailable()
                ) {
                    showLoading()
                } else if (PbxUtils.isPbxOptionDisabled()) {
                    showLoading()
                }
            }
        }

        override fun OnPBXFeatureOptionsChanged(changedOptions: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
            // A null or empty change list is ignored before any state check.
            if (changedOptions.isNullOrEmpty()) {
                return
            }
            // Same checks as after an update, plus a restricted-feature check; none of these
            // branches rebuild the list.
            if (ZPhoneFeatures.isOptionBitChanged(changedOptions, 45) &&
                CmmSIPCallManager.getInstance().isPbxUnavailable()
            ) {
                showLoading()
            } else if (PbxUtils.isPbxOptionDisabled()) {
                showLoading()
            } else if (ZPhoneFeatures.isPbxFeatureRestricted()) {
                showLoading()
            }
        }
    }

    private val imListener = object : IMCallbackUI.SimpleIMCallbackUIListener() {
        // Completes a local search started by localSearchContacts.
        override fun Indicate_LocalSearchContactResponse(
            reqId: String?,
            contacts: List<String>
        ) {
            if (!StringUtils2.isSameKey(reqId, localSearchReqId)) {
                return
            }
            // Clearing the id makes later responses to this request fail the check above.
            localSearchReqId = null

            // contactHelper's key was set to the keyword when the request was issued; if
            // filterText has changed since, the response is stale and dropped.
            if (contactHelper.currentKey() != filterText) {
                return
            }

            // After 300 ms the key is checked again, because setFilter may have changed filterText
            // during the delay. An empty response or a missing messenger skips storing results but
            // still rebuilds with the current key.
            localSearchJob = viewModelScope.launch {
                delay(300)
                if (contactHelper.currentKey() != filterText) {
                    return@launch
                }

                if (contacts.isEmpty()) {
                    applyFilter(contactHelper.currentKey())
                    return@launch
                }

                val zoomMessenger = MessengerModule.getInstance().zoomMessenger
                if (zoomMessenger == null) {
                    applyFilter(contactHelper.currentKey())
                    return@launch
                }

                if (contacts.isNotEmpty() && zoomMessenger.isAnyBuddyGroupLarge) {
                    zoomMessenger.getBuddiesPresence(contacts, true)
                }

                val sortedBuddies = contacts.toMutableList()

                if (sortedBuddies.isNotEmpty()) {
                    // Stores the JIDs under the current key; collectBuddies reads them back
                    // because that key equals filterText.
                    contactHelper.updateResults(sortedBuddies)
                }

                applyFilter(contactHelper.currentKey())
            }
        }
    }

    /**
     * applyFilter(null) maps to the empty keyword, which equals the initial filterText, so the
     * first list is built at construction.
     */
    init {
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(messengerListener)
        IDataServiceListenerUI.getInstance().addListener(dataServiceListener)
        IMCallbackUIProvider.getInstance().addListener(imListener)
        applyFilter(null)
    }

    /**
     * Starts a server search, only for the current keyword and only when it has at least three
     * characters. When the messenger's buddySearchData already holds results for this keyword it
     * rebuilds from them instead; otherwise the request id is stored and the answer arrives in
     * onSearchBuddyByKeyV2. applyFilter calls this when nothing matched locally.
     */
    fun searchBuddies(filter: String?) {
        val keyword = filter.orEmpty()
        if (!isKeywordLongEnough(keyword)) {
            return
        }
        if (filterText != keyword) {
            return
        }

        val zoomMessenger = MessengerModule.getInstance().zoomMessenger
        if (zoomMessenger == null) {
            return
        }

        val searchData = zoomMessenger.buddySearchData
        if (StringUtils2.isSameKey(searchData?.searchKey?.key, keyword)) {
            applyFilter(keyword)
            return
        }

        val shareType = buildShareTypeIds()
        searchReqId = zoomMessenger.searchBuddyByKeyV2(
            keyword, shareType, "PBXClient_PBXVoicemailForwardSelectViewModel"
        )
    }

    /**
     * Minimum length for server searches and for the needSearch flag: "abc" qualifies, "ab" does
     * not.
     */
    private fun isKeywordLongEnough(keyword: String): Boolean {
        return keyword.length >= 3
    }

    /**
     * Joins the allowed buddy type ids for shareType into a comma-separated string for
     * searchBuddyByKeyV2; for example ids 1, 2 and 5 become "1,2,5", and an empty set gives "".
     * The trailing comma added by the loop is removed at the end.
     */
    private fun buildShareTypeIds(): String {
        val buddyTypes = when {
            StringUtils2.isSameString(shareType, "arg_share_call") -> callShareTypeIds()
            StringUtils2.isSameString(shareType, "arg_share_summary") -> summaryShareTypeIds()
            else -> defaultShareTypeIds()
        }

        if (buddyTypes.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        for (buddyType in buddyTypes) {
            sb.append(buddyType).append(",")
        }
        sb.deleteCharAt(sb.length - 1)
        return sb.toString()
    }

    /**
     * Same shareType selection as buildShareTypeIds, applied to single buddies from every source.
     */
    private fun isAllowedBuddyType(buddyType: Int): Boolean {
        return when {
            StringUtils2.isSameString(shareType, "arg_share_call") ->
                callShareTypeIds().contains(buddyType)
            StringUtils2.isSameString(shareType, "arg_share_summary") ->
                summaryShareTypeIds().contains(buddyType)
            else -> defaultShareTypeIds().contains(buddyType)
        }
    }

    /**
     * Cancels the three debounce jobs, then rebuilds with filterText after 300 ms; repeated calls
     * within that time yield one rebuild.
     */
    private fun scheduleRefresh() {
        cancelJobs()
        refreshJob = viewModelScope.launch {
            delay(300)
            applyFilter(filterText)
        }
    }

    private fun showLoading() {
        _loadingState.value = Event2(true)
    }

    /**
     * Does nothing unless the keyword equals filterText, so delayed calls for an old keyword are
     * dropped. It gathers local matches, then server results for the same keyword, turns the JID
     * set into filtered, sorted items, and publishes the needSearch flag and the list. A HashSet
     * collects JIDs, so one found both locally and by the server appears once.
     */
    private fun applyFilter(filter: String?) {
        val keyword = filter.orEmpty()
        if (keyword != filterText) {
            return
        }

        // Without a messenger nothing is published and the previous list stays.
        val messenger = MessengerModule.getInstance().zoomMessenger ?: return
        val buddies = HashSet<String>()
        collectBuddies(keyword, messenger, buddies)
        val fromWebSearch = collectCachedBuddies(keyword, messenger, buddies)
        val results = buildItems(messenger, buddies.toList())
        // True when local results exist and the keyword is long enough for a server search
        var needSearch = false
        // When a server result for this keyword was used, no flag or search follows; otherwise an
        // empty local result starts a server search, which itself requires three characters.
        if (!fromWebSearch) {
            if (results.isNotEmpty()) {
                needSearch = isKeywordLongEnough(keyword)
            } else {
                searchBuddies(filter)
            }
        }

        // For summary sharing an unmatched valid email still becomes an entry built from the typed
        // text, with type 4 like every summary item.
        if (shareType == "arg_share_summary" && results.isEmpty() && StringUtils2.isValidEmail(filter)) {
            val searchMetaInfo = ZmBuddyMetaInfo(MessengerModule.getInstance())
            searchMetaInfo.screenName = filter
            searchMetaInfo.setAccountEmail(filter)
            results.add(BuddyListItem(searchMetaInfo, 4, false))
        }

        _resultState.value = Event2(needSearch)
        _buddyItems.value = results
    }

    /**
     * Issues an asynchronous local contact search for up to 200 matches, covering buddies and
     * personal contacts but not channels, and returns whether a request id came back. On success
     * the helper key is set to the filter so the response can be matched against filterText; on
     * false the caller rebuilds synchronously.
     */
    private fun localSearchContacts(filter: String?): Boolean {
        Logger2.e(TAG, "localSearchContactsAsync")
        if (filter.isNullOrEmpty()) {
            return false
        }
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger
        if (zoomMessenger == null) {
            return false
        }
        val searchMgr = MessengerModule.getInstance().getSearchMgr()
        if (searchMgr == null) {
            return false
        }

        // Localized notes label with the user's own screen name, passed to the search; it stays
        // empty when the user or app context is unavailable.
        var notesTag = ""
        val myself = zoomMessenger.myself
        if (myself != null) {
            val context = ZmBaseApplication.getAppContext()
            val myNoteInfo = ZmBuddyMetaInfo.fromZoomBuddy(myself, MessengerModule.getInstance())
            if (myNoteInfo != null && context != null) {
                notesTag = context.getString(R.string.zm_mm_msg_my_notes_65147, myNoteInfo.screenName)
            }
        }

        val builder = IMProtos.LocalSearchContactFilter.newBuilder()
            .setKeyWord(filter)
            .setMaxCount(200L)
            .setNeedSearchBuddy(true)
            .setNeedSearchChannel(false)
            .setMyNoteL10N(notesTag)
            .setNeedSearchPersonal(true)
            .setNeedMatchChannelMember(false)

        localSearchReqId = searchMgr.localSearchContact(builder.build())
        if (StringUtils2.isEmptyOrNull(localSearchReqId)) {
            return false
        }
        return true.also {
            contactHelper.updateKey(filter)
        }
    }

    /**
     * An unchanged keyword is ignored; otherwise pending debounce jobs are cancelled before the
     * new search. An empty keyword never starts a local search and rebuilds at once.
     */
    fun setFilter(filter: String?) {
        val keyword = filter.orEmpty()
        if (filterText == keyword) {
            return
        }

        filterText = keyword
        cancelJobs()

        if (!localSearchContacts(filter)) {
            applyFilter(keyword)
        }
    }

    // Adds the buddies of the server-side search for this keyword, if one has completed
    private fun collectCachedBuddies(
        filter: String,
        messenger: ZoomMessenger,
        collector: MutableSet<String>
    ): Boolean {
        // Returns true when server results were used. The cache is tried first; otherwise matching
        // buddySearchData becomes a new cache entry that keeps only JIDs with an allowed type and
        // buildable meta info, and presence is requested for them.
        val cachedResult = searchResult
        if (cachedResult != null && filter == cachedResult.key) {
            collector.addAll(cachedResult.jids)
            return true
        }

        val searchData = messenger.buddySearchData
        if (searchData != null) {
            val searchKey = searchData.searchKey
            if (filter == searchKey?.key) {
                val webSearchResult = WebSearchResult()
                // Replaces the cache before filling it; a later keyword overwrites it the same
                // way.
                searchResult = webSearchResult

                val ret = mutableListOf<String>()
                webSearchResult.key = filter
                for (i in 0 until searchData.buddyCount) {
                    val buddy = searchData.getBuddyAt(i)
                    if (buddy != null) {
                        val jid = buddy.jid
                        if (jid != null && isAllowedBuddyType(buddy.buddyType)) {
                            val buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(
                                buddy,
                                MessengerModule.getInstance()
                            )
                            if (buddyMetaInfo != null) {
                                ret.add(jid)
                                webSearchResult.putItem(jid, buddyMetaInfo)
                            }
                        }
                    }
                }
                collector.addAll(ret)
                messenger.getBuddiesPresence(ret, false)
                return true
            }
        }
        return false
    }

    /**
     * Adds local matches to collector: a keyword of three or more digits goes through fuzzy number
     * lookup, otherwise the helper's results are used when its key matches, else a strict local
     * search of up to 200 buddies. Every JID must belong to a known buddy with an allowed type.
     */
    private fun collectBuddies(
        filter: String,
        messenger: ZoomMessenger,
        collector: MutableSet<String>
    ) {
        var buddies = listOf<String>()
        // The numeric path adds JIDs directly and leaves buddies empty, so the presence and filter
        // steps below do nothing for it.
        if (isNumericFilter()) {
            val fuzzyResult = messenger.fuzzyGetBuddyWithNumber(filter, true)
            if (fuzzyResult != null) {
                for (i in 0 until fuzzyResult.itemListCount) {
                    val fuzzyItem = fuzzyResult.getItemList(i)
                    if (fuzzyItem != null) {
                        val jid = fuzzyItem.jid
                        if (jid != null) {
                            val buddy = messenger.getBuddyWithJID(jid)
                            if (buddy != null && isAllowedBuddyType(buddy.buddyType)) {
                                collector.add(jid)
                            }
                        }
                    }
                }
            }
        } else if (contactHelper.currentKey() == filter) {
            buddies = contactHelper.results()
        } else {
            buddies = messenger.localStrictSearchBuddiesAdvance(filter, null, 200) ?: emptyList()
        }

        if (buddies.isNotEmpty() && messenger.isAnyBuddyGroupLarge) {
            messenger.getBuddiesPresence(buddies, true)
        }

        if (buddies.isNotEmpty()) {
            val filtered = mutableListOf<String>()
            buddies.forEach { jid ->
                val buddy = messenger.getBuddyWithJID(jid)
                if (buddy != null && isAllowedBuddyType(buddy.buddyType)) {
                    filtered.add(jid)
                }
            }
            buddies = filtered
        }

        collector.addAll(buddies)
    }

    /**
     * Reads filterText, which equals the filter here because applyFilter returns early otherwise;
     * "123" is numeric, "12" and "12a" are not.
     */
    private fun isNumericFilter(): Boolean {
        if (filterText.length < 3) {
            return false
        }
        for (i in 0 until filterText.length) {
            if (!filterText[i].isDigit()) {
                return false
            }
        }
        return true
    }

    /**
     * Orders items by sort key at primary collator strength in the app locale, so letter case and
     * accents do not separate entries; "émile" and "Emile" compare equal.
     */
    class BuddySortComparator : Comparator<BuddyListItem> {
        private val collator = Collator.getInstance(LocaleUtils.getLocale()).apply {
            strength = Collator.PRIMARY
        }

        override fun compare(lhs: BuddyListItem, rhs: BuddyListItem): Int {
            if (lhs === rhs) {
                return 0
            }
            return collator.compare(sortKeyOf(lhs.info), sortKeyOf(rhs.info))
        }

        /**
         * Falls back to the account email when the sort key is null or empty; an item with neither
         * sorts as the empty string.
         */
        private fun sortKeyOf(item: ZmBuddyMetaInfo): String {
            val key = item.sortKey
            if (key == null || key.isEmpty()) {
                return item.accountEmail.orEmpty()
            }
            return key
        }
    }

    /**
     * Meta info comes from the server cache first, then the shared buddy cache, and JIDs found in
     * neither are dropped. Exclusion rules depend on shareType, a buddy whose contactType has no
     * entry in contactTypeMapping is dropped, and the result is sorted with BuddySortComparator.
     * Without the current user nothing is listed.
     */
    private fun buildItems(zoomMessenger: ZoomMessenger, buddies: List<String>): ArrayList<BuddyListItem> {
        val buddyList = ArrayList<BuddyListItem>()
        if (buddies.isEmpty()) {
            return buddyList
        }
        val myself = zoomMessenger.myself ?: return buddyList

        buddies.forEach { buddyJid ->
            val buddy = searchResult?.findByJid(buddyJid)
                ?: MessengerModule.getInstance().getBuddyInfoCache().getBuddyByJid(buddyJid)

            if (buddy == null) {
                return@forEach
            }

            // Skips account status 1 or 2 and the user's own JID. A same-account contact is
            // skipped when calls are blocked, and without an extension number needs a non-empty
            // additional-number list. Other contacts are queued for a vCard refresh and left out;
            // a buddy without extended info passes all these checks.
            if (StringUtils2.isSameString(shareType, "arg_share_voicemail")) {
                if (buddy.getAccountStatus() == 1 || buddy.getAccountStatus() == 2) {
                    return@forEach
                }
                if (buddyJid == myself.jid) {
                    return@forEach
                }
                val buddyExtInfo = buddy.buddyExtendInfo
                if (buddyExtInfo != null) {
                    if (buddyExtInfo.isReallySameAccountContact) {
                        if (buddyExtInfo.isPhoneCallBlockedByIB) {
                            return@forEach
                        }
                        val extensionNumber = buddyExtInfo.extensionNumber
                        if (extensionNumber.isNullOrEmpty()) {
                            val addNums = buddyExtInfo.profileAdditionalNumbersObj
                            if (addNums !is List<*> || addNums.isEmpty()) {
                                return@forEach
                            }
                        }
                    } else {
                        if (!knownJids.contains(buddyJid)) {
                            pendingJids.add(buddyJid)
                        }
                        return@forEach
                    }
                }
            } else {
                // For every other shareType, blocked and IM-blocked buddies are skipped; for
                // summary sharing a buddy without account email is skipped and, if not a
                // same-account contact, queued for a vCard refresh.
                if (buddy.isBlocked) {
                    return@forEach
                }
                val buddyExtInfo = buddy.buddyExtendInfo
                if (buddyExtInfo != null && buddyExtInfo.isIMBlockedByIB) {
                    return@forEach
                }
                if (StringUtils2.isSameString(shareType, "arg_share_summary") &&
                    StringUtils2.isEmptyOrNull(buddy.accountEmail)
                ) {
                    if (buddyExtInfo != null) {
                        if (!buddyExtInfo.isReallySameAccountContact) {
                            if (!knownJids.contains(buddyJid)) {
                                pendingJids.add(buddyJid)
                            }
                        }
                    }
                    return@forEach
                }
            }

            // Summary sharing overrides the mapped type with 4, but only after the mapping
            // confirmed the contact type is listed.
            var shareBuddyType = contactTypeMapping()[buddy.contactType]
            if (shareBuddyType != null) {
                if (StringUtils2.isSameString(shareType, "arg_share_summary")) {
                    shareBuddyType = 4
                }
                buddyList.add(BuddyListItem(buddy, shareBuddyType))
            }
        }

        // Requests vCards for every queued JID; the indicate callbacks in messengerListener later
        // move answered JIDs to knownJids and trigger a rebuild.
        if (pendingJids.size > 0) {
            Logger2.e(TAG, "[getSortedResult] refresh notSameAccountContacts VCards, size: ${pendingJids.size}")
            zoomMessenger.refreshBuddyVCards(pendingJids.toList(), true)
        }

        buddyList.sortWith(BuddySortComparator())
        return buddyList
    }

    /**
     * contactJob is not cancelled here; when it fires it rebuilds with filterText as it is then.
     */
    private fun cancelJobs() {
        localSearchJob?.cancel()
        indicateJob?.cancel()
        refreshJob?.cancel()
    }

    /**
     * Cancels all four jobs and removes the three listeners added in init.
     */
    override fun onCleared() {
        super.onCleared()
        cancelJobs()
        contactJob?.cancel()
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(messengerListener)
        IDataServiceListenerUI.getInstance().removeListener(dataServiceListener)
        IMCallbackUIProvider.getInstance().removeListener(imListener)
    }
}
