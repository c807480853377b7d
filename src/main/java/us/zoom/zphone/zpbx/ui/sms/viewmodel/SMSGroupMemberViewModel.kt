/*
 * Keeps the member list of one SMS group session and publishes a keyword-filtered copy of it
 * through membersLiveData. Callers set sessionId and register the view model as a lifecycle
 * observer, so the event listener is added on create and removed on destroy, and then call
 * fetchMembers. Each keyword passes through a shared flow whose collector loads members, first
 * from the session cache and then through a server request. The request's result arrives in
 * onGroupMembersResult, which replaces the contacts list. Both paths refilter into the LiveData
 * using the current searchKeyword.
 */
package us.zoom.zphone.zpbx.ui.sms.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belrozo.videobox.ptapp.PhoneProtos

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import us.zoom.libtools.utils.StringUtils2
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zphone.utils.pbx.PbxUtils
import us.zoom.zphone.zpbx.CmmSIPMessageManager
import us.zoom.zphone.zpbx.server.IPBXMessageEventSinkUI
import us.zoom.zphone.zpbx.ui.sms.PBXMessageContact

class SMSGroupMemberViewModel : ViewModel(), DefaultLifecycleObserver {

    var sessionId: String? = null
    var extensionId: String? = null
    var searchKeyword: String? = null
    /**
     * Unfiltered members of the session. When filled from a server result it leaves out entries
     * with an empty jid and the signed-in user, while cached lists are added as they are.
     */
    private val contacts = mutableListOf<PBXMessageContact>()
    val membersLiveData: MutableLiveData<List<PBXMessageContact>> by lazy {
        MutableLiveData<List<PBXMessageContact>>()
    }
    private val keywordFlow = MutableSharedFlow<String>()

    init {
        viewModelScope.launch {
            // collectLatest cancels a block still waiting when a newer keyword arrives, so typing
            // "a" then "ab" within 300 ms filters only by "ab". An empty keyword skips the wait,
            // so clearing the search shows every member at once.
            keywordFlow.collectLatest { keyword ->
                // Debounce non-empty keywords before filtering
                if (keyword.isNotEmpty()) {
                    delay(300)
                }
                // Set before loadMembers because filterMembers reads searchKeyword to choose
                // matches.
                searchKeyword = keyword
                loadMembers()
            }
        }
    }

    fun fetchMembers(keyword: String) {
        viewModelScope.launch {
            keywordFlow.emit(keyword)
        }
    }

    private val eventListener = object : IPBXMessageEventSinkUI.SimpleListener() {
        override fun onSessionTransferred(
            sessionId: String?,
            eventType: Int,
            oldTransfer: PhoneProtos.SessionTransfer?,
            newTransfer: PhoneProtos.SessionTransfer?,
            isNos: Boolean
        ) {
            super.onSessionTransferred(sessionId, eventType, oldTransfer, newTransfer, isNos)
        }

        override fun onGroupMembersResult(result: Int, pbxSessionId: String?, contactList: PhoneProtos.PBXMessageContactList?) {
            // Results for any other session are ignored.
            if (StringUtils2.isSameString(pbxSessionId, sessionId)) {
                applyMemberList(contactList)
            }
        }

        override fun onSessionRequestResult(result: Int, pbxSessionId: String?) {
            super.onSessionRequestResult(result, pbxSessionId)
        }

        override fun onSessionTargetResult(result: Int, pbxSessionId: String?, targetJid: String?) {
            super.onSessionTargetResult(result, pbxSessionId, targetJid)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        IPBXMessageEventSinkUI.getInstance().addListener(eventListener)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        IPBXMessageEventSinkUI.getInstance().removeListener(eventListener)
    }

    /**
     * A null contactList leaves the current contacts in place, but the list is still refiltered.
     */
    private fun applyMemberList(contactList: PhoneProtos.PBXMessageContactList?) {
        contactList?.let {
            val list = it.contactsList
            contacts.clear()
            val zoomMessage = MessengerModule.getInstance().zoomMessenger
            val myJId = zoomMessage?.myself?.jid
            for (model: PhoneProtos.PBXMessageContact? in list) {
                val jid = model?.jid
                // For example, a result with self, one member without a jid and two others keeps
                // only the two others.
                if (!StringUtils2.isEmptyOrNull(jid) && !StringUtils2.isEqualString(myJId, jid)) {
                    val contact = PBXMessageContact.fromProto(model)
                    contacts.add(contact)
                }
            }
            // Caching the kept contacts lets a later load with an empty list show them before the
            // next request returns.
            CmmSIPMessageManager.getInstance().cacheGroupMembers(sessionId, contacts)
        }
        filterMembers()
    }

    /**
     * Returns null without a query when the contact has no jid, and also when no message API is
     * available.
     */
    fun resolveMemberName(target: PBXMessageContact, sessionId: String): String? {

        val u = target.jid
        return if (StringUtils2.isEmptyOrNull(u)){
            null
        }else{
            CmmSIPMessageManager.getInstance().getMessageApi()?.queryMemberName(sessionId, u)
        }
    }

    private fun filterMembers() {
        val filteredList = mutableListOf<PBXMessageContact>()
        for (contact: PBXMessageContact in contacts) {
            // An empty or null keyword matches every contact.
            val keyword = searchKeyword ?: ""

            val searchKeyword = searchKeyword
            val item = contact.item
            // Only the screen-name match ignores case. Email, extension number and formatted
            // external cloud numbers need an exact-case substring match.
            if (keyword == ""
                //searchZmBuddy by screen name
                || (searchKeyword != null && contact.screenName.contains(searchKeyword, true))
                //searchZmBuddy by account email, extension number or external cloud numbers
                || (item != null && (
                        ((searchKeyword != null) && item.accountEmail?.contains(searchKeyword) == true)
                                ||
                                ((searchKeyword != null) && item.buddyExtendInfo?.extensionNumber?.contains(
                            searchKeyword
                        ) == true)
                                || ((searchKeyword != null) && item.buddyExtendInfo?.externalCloudNumbers?.any {
                            (PbxUtils.formatPhoneNumber(it)?.contains(
                                searchKeyword
                            ) == true)
                        } == true)
                        )
                        )) {
                filteredList.add(contact)
            }
        }

        // Update LiveData
        membersLiveData.postValue(filteredList)
    }

    private fun loadMembers() {
        // With no contacts yet, any cached list is shown first, and a fresh request is sent even
        // when the cache had a hit. With contacts already loaded, only the filter is rerun and no
        // request is made.
        if (contacts.isEmpty()) {
            sessionId?.let {
                CmmSIPMessageManager.getInstance().getCachedGroupMembers(it)?.let { memberList ->
                    contacts.addAll(memberList)
                    filterMembers()
                }
                CmmSIPMessageManager.getInstance().getMessageApi()?.requestGroupMembers(it)
            }
        } else {
            filterMembers()
        }
    }
}
