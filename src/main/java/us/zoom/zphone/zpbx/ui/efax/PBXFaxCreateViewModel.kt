/*
 * Backs a fax-compose screen: it holds the fax recipients, the attachments, the chosen sending
 * line, the note and the fax id, and it publishes each through LiveData, with one-shot values
 * wrapped in Event2. Setting draftId fills this state from a stored draft. saveDraft and sendFax
 * both build a FaxDraftInput from the same state through createInputBean. Messenger, SIP line,
 * data service and PT app listeners are registered at construction and removed in onCleared. Line
 * changes rebuild the sending-line list, and losing fax access or every line posts false on
 * saveDraftSuccess.
 */
package us.zoom.zphone.zpbx.ui.efax

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.repository.other.Event2
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.business.interfaces.PTUIListener
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.OfflineFileUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.module.api.IMainService
import us.zoom.bridge.ServiceBridge
import us.zoom.uicommon.utils.FileSizeUtils
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zphone.ZMPhoneSearchHelper
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.PhoneSettingsManager
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.efax.PBXFaxManager
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI
import us.zoom.zphone.zpbx.server.ISIPLineMgrEventSinkUI
import us.zoom.zphone.zpbx.ui.sms.PBXMessageContact
import us.zoom.zphone.zpbx.ui.sms.RecipientItem

class PBXFaxCreateViewModel : ViewModel() {
    companion object {
        private const val TAG = "PBXFaxCreateViewModel"
        /**
         * Debounce windows: each new doFilter or doRefresh call within this time cancels the
         * pending post and restarts the wait.
         */
        private const val SEARCH_DELAY_MS = 300L
        private const val REFRESH_DELAY_MS = 300L
    }

    /**
     * doFilter and doRefresh each cancel both jobs, so at most one of the two delayed posts is
     * pending at a time.
     */
    private var filterJob: Job? = null
    private var refreshJob: Job? = null
    /**
     * searchKey and searchReqId together identify the latest search; callbacks for any other key
     * or request are ignored.
     */
    private var searchKey: String? = null
    private var searchReqId: String? = null
    private var note: String? = null

    /**
     * The LiveData starts with and is re-set to this same list instance, so observers receive the
     * live mutable list rather than a snapshot.
     */
    private val contacts = ArrayList<PBXMessageContact>()
    private val attachments = ArrayList<FaxAttachment>()

    private val _contactsData = MutableLiveData<List<PBXMessageContact>>(contacts)
    val contactsData: LiveData<List<PBXMessageContact>> = _contactsData

    private val _attachmentsData = MutableLiveData<List<FaxAttachment>>(attachments)
    val attachmentsData: LiveData<List<FaxAttachment>> = _attachmentsData

    /**
     * Posted by the faxId setter, so it carries the fax id.
     */
    private val _draftIdEvent = MutableLiveData<Event2<String?>>()
    val draftIdEvent: LiveData<Event2<String?>> = _draftIdEvent

    private val _noteEvent = MutableLiveData<Event2<String?>>()
    val noteEvent: LiveData<Event2<String?>> = _noteEvent

    private val _saveDraftSuccess = MutableLiveData<Event2<Boolean>>()
    val saveDraftSuccess: LiveData<Event2<Boolean>> = _saveDraftSuccess

    private val _filterTrigger = MutableLiveData<Event2<Unit>>()
    val filterTrigger: LiveData<Event2<Unit>> = _filterTrigger

    /**
     * Receives the search key from doRefresh once results for the current search have arrived.
     */
    private val _errorMessage = MutableLiveData<Event2<String?>>()
    val errorMessage: LiveData<Event2<String?>> = _errorMessage

    /**
     * The sending line; createInputBean returns null while this is null, so neither a save nor a
     * send can proceed.
     */
    private val _selectedRecipient = MutableLiveData<RecipientItem?>()
    val selectedRecipient: LiveData<RecipientItem?> = _selectedRecipient

    /**
     * Used for both draft-save and fax-send failures.
     */
    private val _saveDraftError = MutableLiveData<Event2<String>>()
    val saveDraftError: LiveData<Event2<String>> = _saveDraftError

    private val _validationError = MutableLiveData<Event2<String>>()
    val validationError: LiveData<Event2<String>> = _validationError

    /** A number the screen is about to call, to look up ahead; nothing in the fax screen posts one yet. */
    val callEvent: LiveData<Event2<String>> = MutableLiveData()

    /**
     * Rebuilt from the SIP phone entries by loadRecipients; normally exactly one item is marked
     * selected.
     */
    private val recipientItems = ArrayList<RecipientItem>()
    val recipients: List<RecipientItem>
        get() = recipientItems

    /**
     * Captured at construction and refreshed only by reloadLimits, which runs after a failed
     * upload check.
     */
    private var maxTotalFileSize = PBXFaxManager.getMaxTotalFileSize()
    private var maxFileCount = PBXFaxManager.getMaxFileCount()
    private var maxFileSize = PBXFaxManager.getMaxFileSize()

    private val ptUiListener = object : PTUIListener {
        override fun onDataNetworkStatusChanged(connected: Boolean) {}
        override fun onPTAppCustomEvent(eventId: Int, args: Long) {}
        override fun onPTAppEvent(eventId: Int, args: Long) {
            // Only event id 0 is handled; if fax is disabled by then, false is posted instead of
            // reloading lines.
            if (eventId == 0) {
                if (!ZPhoneFeatures.isPbxFaxEnabled()) {
                    postSaveDraftResult()
                    return
                }
                loadRecipients()
            }
        }
    }

    private val dataServiceListener = object : IDataServiceListenerUI.DefaultListener() {
        override fun OnPBXFeatureOptionsChanged(changedZPBXFeatureOptionBitList: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
            super.OnPBXFeatureOptionsChanged(changedZPBXFeatureOptionBitList)
            if (changedZPBXFeatureOptionBitList.isNullOrEmpty()) {
                return
            }
            // Reacts only when bit 109 is among the changed bits and fax is no longer enabled.
            if (ZPhoneFeatures.hasFeatureBit(changedZPBXFeatureOptionBitList, 109)) {
                if (ZPhoneFeatures.isPbxFaxEnabled()) {
                    return
                }
                postSaveDraftResult()
            }
        }
    }

    private val sipLineListener = object : ISIPLineMgrEventSinkUI.Listener() {
        // Every line change goes through reloadRecipients, which keeps the current selection when
        // its number still exists.
        override fun onLineUsersUpdated(addUsers: List<String>, removedUser: List<String>, updatedUsers: List<String>) {
            reloadRecipients()
        }
        override fun onRegisterStateChanged(register: Boolean, reason: Int) {
            reloadRecipients()
        }
        override fun onLineDeleted(lineId: String) {
            reloadRecipients()
        }
        override fun onLineRegisterStateChanged(lineId: String, register: Boolean, reason: Int) {
            reloadRecipients()
        }
        override fun onLineSettingsChanged(settings: Long) {
            reloadRecipients()
        }
        override fun onLineUpdated(lineId: String) {
            reloadRecipients()
        }
    }

    /**
     * Loads only when the id actually changes, so assigning the same id again does not reload.
     * Loading adds onto the current contacts and attachments without clearing them.
     */
    var draftId: String? = null
        set(value) {
            if (field != value) {
                field = value
                loadDraft(value)
            }
        }

    var faxId: String? = null
        set(value) {
            _draftIdEvent.value = Event2(value)
            field = value
        }

    private val messengerListener = object : SimpleZoomMessengerUIListener() {
        override fun onSearchBuddyByKeyV2(
            key: String?,
            contactType: String?,
            reqId: String?,
            result: Int,
            messengerInst: MessengerInstance
        ) {
            if (result != 0) {
                return
            }
            if (this@PBXFaxCreateViewModel.searchKey != key || this@PBXFaxCreateViewModel.searchReqId != reqId) {
                return
            }
            doRefresh(key)
        }
    }

    init {
        registerListeners()
    }

    /**
     * Each call restarts the 300 ms wait, so a burst of calls yields a single filterTrigger event
     * after the last one.
     */
    fun doFilter() {
        Logger2.d(TAG, "[doFilter]")
        filterJob?.cancel()
        refreshJob?.cancel()
        filterJob = viewModelScope.launch {
            delay(SEARCH_DELAY_MS)
            _filterTrigger.value = Event2(Unit)
        }
    }

    /**
     * Posts to observers, unlike updateNote, which only stores the text.
     */
    fun setNote(note: String?) {
        _noteEvent.value = Event2(note)
        this@PBXFaxCreateViewModel.note = note
    }

    fun searchBuddy(key: String) {
        // The key is stored even when no search is sent. A key of 1 or 2 characters, such as "ab",
        // therefore silences callbacks for earlier longer keys.
        searchKey = key
        // Contact types included in the buddy search
        val tabs = joinTypes(0, 1, 4, 6, 7, 8, 3, 2, 5, 11)
        if (!StringUtils2.isEmpty(key) && key.length > 2) {
            val zoomMessenger = MessengerModule.getInstance().zoomMessenger
            zoomMessenger?.let {
                searchReqId = zoomMessenger.searchBuddyByKeyV2(key, tabs, "PBXClient_PBXFaxCreateViewModel")
            }
        }
    }

    fun updateNote(notes: String?) {
        this.note = notes
    }

    /**
     * For example, joinTypes(0, 1, 4) appends "0,1,4," and then drops the trailing comma, giving
     * "0,1,4".
     */
    private fun joinTypes(vararg types: Int): String {
        if (types.isEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        for (type in types) {
            builder.append(type).append(",")
        }
        builder.deleteCharAt(builder.length - 1)
        return builder.toString()
    }

    private fun loadDraft(draftId: String?) {
        if (draftId.isNullOrEmpty()) {
            return
        }
        // An id with no stored draft leaves the state untouched.
        val draft = PBXFaxManager.getFaxDraft(draftId) ?: return
        draft.recipients?.forEach {
            // Numbers matching an existing contact are dropped by addContact.
            if (!it.phoneNumber.isNullOrEmpty()) {
                val buddyInfo = ZMPhoneSearchHelper.getInstance().getBuddyMetaInfo(it.phoneNumber)
                addContact(PBXMessageContact(it.phoneNumber, buddyInfo))
            }
        }
        // Only items already in recipientItems can be marked. If none matches the draft's sender,
        // getSelectedRecipient falls back to the first item.
        for (item in recipientItems) {
            val contact = item.entry.phoneNumber
            val from = draft.selectedRecipient
            item.isSelected = contact == from?.phoneNumber
        }
        updateSelectedRecipient()
        // Each path serves as both id and upload path. Draft files still pass addAttachment's
        // checks, so a missing file, whose length is 0, is rejected as empty.
        draft.attachmentPaths?.forEach {
            val file = File(it)
            val name = file.name
            val size = file.length()
            addAttachment(FaxAttachment(it, it, name, size))
        }
        draft.faxId?.let {
            faxId = it
        }
        draft.note?.let {
            setNote(it)
        }
    }

    /**
     * Cancels any pending filter, so a search result supersedes a queued filter trigger.
     */
    private fun doRefresh(key: String?) {
        Logger2.d(TAG, "[doRefresh]")
        filterJob?.cancel()
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            delay(REFRESH_DELAY_MS)
            _errorMessage.value = Event2(key)
        }
    }

    fun addContact(contact: PBXMessageContact) {
        // Duplicates are found with PbxUtils2.isSamePhoneNumber rather than plain string equality.
        val containContact = contacts.find { PbxUtils2.isSamePhoneNumber(it.phoneNumber, contact.phoneNumber) }
        if (containContact == null) {
            contacts.add(contact)
            _contactsData.value = contacts
        }
    }

    fun removeContact(contact: PBXMessageContact) {
        val containContact = contacts.find { PbxUtils2.isSamePhoneNumber(it.phoneNumber, contact.phoneNumber) }
        if (containContact != null) {
            contacts.remove(containContact)
            _contactsData.value = contacts
        }
    }

    fun addAttachment(item: FaxAttachment) {
        Logger2.d(TAG, "[addAttachment] attachment: $item")
        val containItem = attachments.find { it.id == item.id }
        // The checks short-circuit in order. Duplicates and unsupported extensions are skipped
        // silently, and only the first failing limit posts a validation error.
        if (containItem == null && isSupportedExtension(OfflineFileUtils.getFileExtension(item.path)) && isValidFileCount() && isValidFileSize(item.fileSize)) {
            attachments.add(item)
            _attachmentsData.value = attachments
        }
    }

    fun removeAttachment(item: FaxAttachment) {
        Logger2.d(TAG, "[removeAttachment] attachment: $item")
        val containItem = attachments.find { it.id == item.id }
        containItem?.let {
            attachments.remove(containItem)
            _attachmentsData.value = attachments
        }
    }

    private fun createInputBean(isDraft: Boolean): FaxDraftInput? {
        val fromRecipient = _selectedRecipient.value
        if (fromRecipient == null) {
            Logger2.e(TAG, "[createInputBean] from item is null.")
            return null
        }
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger
        if (zoomMessenger == null) {
            Logger2.e(TAG, "[createInputBean] messenger is null.")
            return null
        }
        // Upload order follows the attachment list, which moveAttachment can reorder.
        val attachmentPaths = attachments.mapTo(ArrayList(attachments.size)) { it.uploadPath }
        // Drafts skip server-side file validation; only a real send checks the files.
        if (!isDraft && !checkUploadFiles(attachmentPaths)) {
            return null
        }
        val from = fromRecipient.entry.phoneNumber
        val recipients = contacts.mapTo(ArrayList(contacts.size)) {
            // A missing display name or jid becomes an empty string.
            FaxRecipient(it.phoneNumber, it.displayName ?: "", it.jid ?: "")
        }
        val myself = zoomMessenger.myself
        val faxId = this.faxId
        val displayName = myself?.screenName ?: ""
        val jid = myself?.jid ?: ""
        val note = this.note ?: ""
        return FaxDraftInput(faxId, from, displayName, jid, recipients, attachmentPaths, note)
    }

    private fun postSaveDraftResult(success: Boolean = false) {
        _saveDraftSuccess.value = Event2(success)
    }

    private fun checkUploadFiles(uploadFileList: List<String>): Boolean {
        val result = PBXFaxManager.validateUploadFiles(uploadFileList)
        Logger2.d(TAG, "[checkUploadFile] result: $result")
        // Result 0 passes. Results 1, 2 and 3 map to the file count, empty file and total size
        // messages, and any other value gets the generic error.
        val message = when (result) {
            0 -> return true
            2 -> getContext()?.getString(R.string.zm_pbx_fax_new_fax_empty_file_msg_644913)
            1 -> getContext()?.getString(
                R.string.zm_pbx_fax_new_fax_over_file_count_msg_644913, maxFileCount
            )
            3 -> getContext()?.getString(
                R.string.zm_pbx_fax_new_fax_over_file_size_msg_695833,
                FileSizeUtils.formatFileSize(getContext(), maxTotalFileSize)
            )
            else -> getContext()?.getString(R.string.zm_alert_unknown_error)
        }
        // The message is built from the limits held before this reload; later checks use the
        // reloaded values.
        reloadLimits()
        message?.let {
            _validationError.value = Event2(message)
        }
        return false
    }

    /**
     * Swaps rather than shifts: moving 0 to 2 in [A, B, C] gives [C, B, A]. Indexes outside the
     * list are ignored, and nothing is posted to attachmentsData.
     */
    fun moveAttachment(fromPosition: Int, toPosition: Int) {
        if (fromPosition < 0 || fromPosition >= attachments.size
            || toPosition < 0 || toPosition >= attachments.size) {
            return
        }
        if (fromPosition == toPosition) {
            return
        }
        Collections.swap(attachments, fromPosition, toPosition)
    }

    fun isSupportedExtension(ext: String?): Boolean = AllowedFileTypes.extensions.contains(ext)

    fun isValidFileCount(): Boolean {
        // Runs before the add, hence >=. With a max of 10 and 10 attached, the 11th file is
        // rejected.
        if (attachments.size >= maxFileCount) {
            Logger2.e(TAG, "[checkIsValidFileCount] Exceeded the maximum quantity($maxFileCount).")
            getContext()?.let {
                val errorMessage = it.getString(R.string.zm_pbx_fax_new_fax_over_file_count_msg_644913, maxFileCount)
                _validationError.value = Event2(errorMessage)
            }
            return false
        }
        return true
    }

    private fun isValidFileSize(fileSize: Long): Boolean {
        // A size of zero or less counts as an empty file.
        if (fileSize <= 0L) {
            Logger2.e(TAG, "[isValidFileSize] empty file!")
            getContext()?.let {
                val errorMessage = it.getString(R.string.zm_pbx_fax_new_fax_empty_file_msg_644913)
                _validationError.value = Event2(errorMessage)
            }
            return false
        }
        val totalSize = getTotalAttachmentSize()
        // For example, with a 20 MB limit and 15 MB attached, a 6 MB file gives 21 MB and is
        // rejected, while a 5 MB file fits exactly.
        if (fileSize + totalSize > maxTotalFileSize) {
            Logger2.e(TAG, "[isValidFileSize] Exceeded the maximum total file size, file size: $fileSize, current total size: $totalSize")
            getContext()?.let {
                val errorMessage = it.getString(R.string.zm_pbx_fax_new_fax_over_file_size_msg_695833, FileSizeUtils.formatFileSize(getContext(), maxTotalFileSize))
                _validationError.value = Event2(errorMessage)
            }
            return false
        }
        return true
    }

    /**
     * When this is null, validation still fails but no message is posted.
     */
    private fun getContext(): Context? = ZmBaseApplication.getInstance()

    private fun getTotalAttachmentSize(): Long {
        var size = 0L
        attachments.forEach { size += it.fileSize }
        return size
    }

    /**
     * Among selected items the last one wins; with none selected the first item is returned. Null
     * only for an empty list.
     */
    private fun getSelectedRecipient(): RecipientItem? {
        if (recipientItems.size == 0) {
            return null
        }
        var selected: RecipientItem = recipientItems[0]
        for (recipient in recipientItems) {
            if (recipient.isSelected) {
                selected = recipient
            }
        }
        return selected
    }

    fun updateSelectedRecipient() {
        val selected = getSelectedRecipient()
        _selectedRecipient.value = selected
    }

    private fun reloadRecipients() {
        loadRecipients()
        // No usable lines means no sender, so false is posted on saveDraftSuccess instead of a
        // selection.
        if (recipientItems.size == 0) {
            postSaveDraftResult()
            return
        }
        updateSelectedRecipient()
    }

    private fun reloadLimits() {
        maxTotalFileSize = PBXFaxManager.getMaxTotalFileSize()
        maxFileCount = PBXFaxManager.getMaxFileCount()
        maxFileSize = PBXFaxManager.getMaxFileSize()
    }

    private fun registerListeners() {
        IDataServiceListenerUI.getInstance().addListener(dataServiceListener)
        PhoneSettingsManager.getInstance().addListener(sipLineListener)
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(messengerListener)
        val service = ServiceBridge.getInstance().getService(IMainService::class.java)
        service?.addPTUIListener(ptUiListener)
    }

    private fun unregisterListeners() {
        IDataServiceListenerUI.getInstance().removeListener(dataServiceListener)
        PhoneSettingsManager.getInstance().removeListener(sipLineListener)
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(messengerListener)
        val service = ServiceBridge.getInstance().getService(IMainService::class.java)
        service?.removePTUIListener(ptUiListener)
    }

    fun loadRecipients() {
        // The old selection is matched by its label against each formatted phone number, so the
        // chosen line survives a rebuild. This method does not post; callers follow it with
        // updateSelectedRecipient.
        val oldFrom = getSelectedRecipient()
        val oldFromNumber = oldFrom?.label
        var hasNewSelected = false
        recipientItems.clear()
        CmmSIPCallManager.getInstance().sipPhoneEntries?.forEach {
            // Entries without a phone number are left out entirely.
            if (!StringUtils2.isEmpty(it.phoneNumber)) {
                val phoneNumber = PbxUtils2.formatPhoneNumber(it.phoneNumber)
                val isSelected = StringUtils2.isEqual(oldFromNumber, phoneNumber)
                if (isSelected) {
                    hasNewSelected = true
                }
                recipientItems.add(
                    RecipientItem(
                        entry = it,
                        isSelected = isSelected
                    )
                )
            }
        }
        // Falls back to the first line when the previous one is gone or nothing was selected.
        if (!hasNewSelected && recipientItems.size > 0) {
            recipientItems[0].isSelected = true
        }
    }

    fun getMaxFileCount() = maxFileCount

    fun getMaxTotalFileSize() = maxTotalFileSize

    fun getMaxFileSize() = maxFileSize

    /**
     * Read from the manager on every call rather than cached like the file limits.
     */
    fun getMaxRecipientCount() = PBXFaxManager.getMaxRecipientCount()

    fun saveDraft() {
        val bean = createInputBean(true) ?: return
        val fileId = draftId
        val result: Boolean
        // Without a draft id a new draft is created. With one, the existing draft is saved over
        // with the input, which carries its fax id, as long as the draft still exists.
        if (fileId.isNullOrEmpty()) {
            result = PBXFaxManager.saveDraft(bean) != null
            Logger2.d(TAG, "[saveDraft] save draft, success: $result")
        } else {
            val draft = PBXFaxManager.getDraftItem(fileId)
            result = draft != null && PBXFaxManager.saveDraft(bean) != null
            Logger2.d(TAG, "[saveDraft] save existing draft, success: $result")
        }
        // Success is reported on saveDraftSuccess, and failure as a message on saveDraftError.
        if (result) {
            postSaveDraftResult(true)
            return
        }
        Logger2.e(TAG, "[saveDraft] fail to save draft.")
        getContext()?.let {
            val message = it.getString(R.string.zm_pbx_fax_new_save_draft_failed_866916)
            _saveDraftError.value = Event2(message)
        }
    }

    /**
     * Returns the new fax id after a fresh send, or the existing draft id when sending from a
     * draft. Returns null when the input cannot be built, and a failed fresh send returns the
     * empty or null draftId.
     */
    fun sendFax(): String? {
        val bean = createInputBean(false) ?: return null
        val fileId = draftId
        val result: Boolean
        val draftId: String?
        if (fileId.isNullOrEmpty()) {
            val fax = PBXFaxManager.createFax(bean)
            draftId = if (fax != null) fax.id else fileId
            result = fax != null
            Logger2.d(TAG, "[sendFax] send fax, success: $result")
        } else {
            draftId = fileId
            val draft = PBXFaxManager.getDraftItem(fileId)
            // The draft must still exist and accept the current input before it is sent.
            result = if (draft != null && draft.canSend(bean.toProto())) {
                PBXFaxManager.sendFaxFromDraft(fileId)
            } else {
                false
            }
            Logger2.d(TAG, "[sendFax] send fax from draft, success: $result")
        }
        if (!result) {
            getContext()?.let {
                val message = it.getString(R.string.zm_pbx_fax_top_tip_send_failed_694391)
                _saveDraftError.value = Event2(message)
            }
        }
        return draftId
    }

    override fun onCleared() {
        super.onCleared()
        // Listeners are removed first so that no callback can launch new jobs after the pending
        // ones are cancelled.
        unregisterListeners()
        filterJob?.cancel()
        filterJob = null
        refreshJob?.cancel()
        refreshJob = null
    }
}
