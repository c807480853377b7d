/*
 * A dialog fragment that lets the user pick up to a capped number of buddies as recipients and
 * hands the chosen list back to whoever opened it. Each selected buddy is shown as a label span at
 * the front of the search field, and the text typed after the last span is the search query. Edits
 * to the field are posted back to the fragment, which keeps the spans grouped, deselects buddies
 * whose span was cut, and sends the query to the view model after a short delay. View model events
 * fill the list, toggle the "view more" footer and can close the screen. Confirming packs the
 * selection into a tablet fragment result or the activity result, then dismisses.
 */
package us.zoom.zphone.zpbx.ui.voicemail.forward

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.repository.other.Event2
import com.belrozo.videobox.view.LinkTouchMovementMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.core.interfaces.TabletFragmentResultHandler
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.KeyboardUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.widget.view.ZMEditText
import us.zoom.videomeetings.R
import us.zoom.videomeetings.richtext.spans.LabelSpan
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.zpbx.SummaryRecipient

class PBXVoicemailForwardSelectFragment : ZMDialogFragment(), PBXVoicemailForwardSelectListView.SelectionListener, View.OnClickListener,
    TabletFragmentResultHandler {

    companion object {
        /**
         * Opens the picker in its own activity; on phones the selection comes back through the
         * activity result set in confirmSelection.
         */
        fun show(fragment: Fragment, shareType: String, selectedRecipientList: ArrayList<Recipient>?, requestCode: Int) {
            val args = Bundle()
            args.putParcelableArrayList("args_share_selected_recipient_list", selectedRecipientList)
            args.putString("arg_type", shareType)
            SimpleActivity.show(fragment, PBXVoicemailForwardSelectFragment::class.java.name, args, requestCode)
        }

        /**
         * Stores the result target with the request code so that FragmentResultHelper.sendResult
         * can route the tablet result back.
         */
        fun showInContainer(fragmentManager: FragmentManager?, shareType: String, resultTargetId: String, selectedRecipientList: ArrayList<Recipient>?, requestCode: Int) {
            val args = Bundle()
            args.putParcelableArrayList("args_share_selected_recipient_list", selectedRecipientList)
            FragmentResultHelper.putResultTarget(args, resultTargetId, requestCode)
            args.putString("arg_type", shareType)
            ZmContainerDialogFragment.show(fragmentManager, PBXVoicemailForwardSelectFragment::class.java.name, args)
        }

        /**
         * Inside a container the picker is added as a child; from any other ZMDialogFragment a new
         * container is opened; for any other fragment type nothing is shown.
         */
        fun showForResult(fragment: Fragment, shareType: String, resultTargetId: String, selectedRecipientList: ArrayList<Recipient>?, requestCode: Int) {
            if (fragment is ZmContainerDialogFragment) {
                val selectFragment = PBXVoicemailForwardSelectFragment()
                val args = Bundle()
                args.putParcelableArrayList("args_share_selected_recipient_list", selectedRecipientList)
                FragmentResultHelper.putResultTarget(args, resultTargetId, requestCode)
                args.putString("arg_type", shareType)
                selectFragment.arguments = args
                fragment.addFragment(selectFragment)
            } else if (fragment is ZMDialogFragment) {
                val fm = fragment.getFragmentManagerByType(2)
                showInContainer(fm, shareType, resultTargetId, selectedRecipientList, requestCode)
            }
        }
    }

    /**
     * The value "arg_share_summary" changes the search hint, how preselected recipients are
     * rebuilt and which recipient type is returned.
     */
    private var shareType: String? = null

    private lateinit var buttonCancel: Button
    private lateinit var buttonAdd: Button
    private lateinit var searchEdit: ZMEditText
    private lateinit var listView: PBXVoicemailForwardSelectListView
    private lateinit var selectedCountView: TextView
    private lateinit var emptyView: TextView
    private lateinit var selectViewModel: PBXVoicemailForwardSelectViewModel

    /**
     * Pending debounced search, cancelled by a newer keystroke, by an immediate search and when
     * the view is destroyed.
     */
    private var searchJob: Job? = null
    private var maxCount: Int = 0

    class BuddySpan(context: Context, var item: ZmBuddyMetaInfo) : LabelSpan(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * A non-positive cap from the restriction utils falls back to 10.
         */
        maxCount = CmmSIPRestrictionUtils.getMaxForwardRecipientCount()
        shareType = arguments?.getString("arg_type")
        if (maxCount <= 0) {
            maxCount = 10
        }
        /**
         * The factory receives the share type, with null passed as an empty string.
         */
        selectViewModel = ViewModelProvider(this, PBXVoicemailForwardSelectViewModel.Companion.ViewModelFactory(shareType ?: ""))
            .get(PBXVoicemailForwardSelectViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zm_fragment_pbx_voicemail_forward_select, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending delayed search from touching emptyView after the view is gone.
        searchJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        listView.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        buttonCancel = view.findViewById(R.id.btnCancel)
        buttonAdd = view.findViewById(R.id.btnAdd)
        searchEdit = view.findViewById(R.id.edtSearch)
        if (shareType == "arg_share_summary") {
            searchEdit.hint = getString(R.string.zm_pbx_call_summary_share_search_hint_611081)
        }
        listView = view.findViewById(R.id.multiSelectListView)
        selectedCountView = view.findViewById(R.id.tvSelectedCount)
        emptyView = view.findViewById(R.id.tvEmptyView)

        listView.maxCount = maxCount
        listView.selectedItems = loadSelectedRecipients().toMutableList()
        initListeners()
        observeViewModel()
        searchEdit.movementMethod = LinkTouchMovementMethod.getInstance()

        refreshSelectedCount()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> dismissSelf()
            R.id.btnAdd -> confirmSelection()
        }
    }

    /**
     * Keeps the field's spans and the counter in step with a selection change in the list.
     */
    override fun onItemSelectionChanged(item: ZmBuddyMetaInfo, isSelected: Boolean) {
        updateSearchSpan(item, isSelected)
        refreshSelectedCount()
    }

    /**
     * Resolves each passed recipient to a buddy by jid. For summary shares an unknown jid is
     * rebuilt from the SummaryRecipient's own fields; any other recipient with no buddy is
     * dropped. With no argument list the result is empty.
     */
    private fun loadSelectedRecipients(): List<BuddyListItem> {
        arguments?.getParcelableArrayList<Recipient>("args_share_selected_recipient_list")?.let { selectedRecipientList ->
            val list = mutableListOf<BuddyListItem>()
            selectedRecipientList.forEach { recipient ->
                var buddy = MessengerModule.getInstance().getBuddyProvider().getBuddyByJid(recipient.jid)
                if (buddy == null && shareType == "arg_share_summary") {
                    if (recipient is SummaryRecipient) {
                        buddy = ZmBuddyMetaInfo(MessengerModule.getInstance()).apply {
                            jid = recipient.jid
                            screenName = recipient.screenName
                            accountEmail = recipient.accountEmail
                        }
                    }
                }
                buddy?.apply {
                    val item = BuddyListItem(this, recipient.option, true)
                    list.add(item)
                }
            }
            return list
        } ?: return listOf()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        buttonCancel.setOnClickListener(this)
        buttonAdd.setOnClickListener(this)
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // A count larger than after means characters were removed. The range start + after
                // to start + count covers the removed text; for example, deleting one character at
                // index 5 gives 5 to 6. Spans touching that range are deselected in a posted
                // runnable, after the edit has finished.
                if (after < count) {
                    val text = searchEdit.text
                    if (text != null) {
                        val spans = text.getSpans(start + after, start + count, BuddySpan::class.java)
                        searchEdit.post(SelectSpansRunnable(spans, this@PBXVoicemailForwardSelectFragment))
                    }
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Posted rather than run inline, because reorderSpans may call setText and change
                // the field again.
                searchEdit.post(TextChangedRunnable(this@PBXVoicemailForwardSelectFragment))
            }

        })

        // The Done action or a pressed Enter key searches at once instead of waiting for the
        // delay.
        searchEdit.setOnEditorActionListener { v, actionId, event ->
            val isDoneAction = (actionId == EditorInfo.IME_ACTION_DONE)
            val isEnterKeyDown = (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)

            if (isDoneAction || isEnterKeyDown) {
                val searchText = getSearchText()
                searchNow(searchText)
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        listView.setSelectionListener(this@PBXVoicemailForwardSelectFragment)
        // Hides the keyboard when a touch starts, and returns false so the list still handles the
        // touch itself.
        listView.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftKeyboard(listView.context, searchEdit)
            }
            false
        }
        // Loads more results for the current query and drops the footer; the resultState observer
        // adds it again when the view model reports true.
        listView.onClickViewMore = {
            selectViewModel.searchBuddies(getSearchText())
            listView.removeViewMoreFooter()
        }
    }

    private class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    private fun updateSelectedCountDescription(selectedCount: Int, maxCount: Int) {
        val contentDescription = getString(R.string.zm_pbx_voicemail_accessibility_of_330349, selectedCount, maxCount)
        selectedCountView.contentDescription = contentDescription
    }

    // Moves plain text found between buddy spans behind the last span so the spans stay together at the start.
    @SuppressLint("UnsafeSetSelection")
    private fun reorderSpans() {
        // Example with span A at 0 to 5, typed "ab" at 5 to 7 and span B at 7 to 12: for i = 1, B
        // starts at 7 but A ends at 5. "ab" is cut, B moves to 5 to 10, and "ab" is inserted at
        // 10, giving A, B, then "ab".
        val spannable = searchEdit.text ?: return
        val spanArray = StringUtils2.getSpans(spannable, BuddySpan::class.java)
        if (spanArray == null || spanArray.isEmpty()) {
            return
        }

        val sb = SpannableStringBuilder(spannable)
        var changed = false
        for (i in spanArray.indices) {
            val spanStart = sb.getSpanStart(spanArray[i])
            val prevSpanEnd = if (i == 0) {
                0
            } else {
                sb.getSpanEnd(spanArray[i - 1])
            }

            if (spanStart != prevSpanEnd) {
                val s = sb.subSequence(prevSpanEnd, spanStart)
                sb.replace(prevSpanEnd, spanStart, "")

                val lastSpanEnd = sb.getSpanEnd(spanArray[spanArray.size - 1])
                sb.replace(lastSpanEnd, lastSpanEnd, s)

                changed = true
            }
        }

        // Only a real change rewrites the field. The setText call fires the watcher again, and
        // that second pass finds nothing to move, which ends the loop.
        if (changed) {
            searchEdit.setText(sb)
            searchEdit.setSelection(sb.length)
        }
    }

    /**
     * Debounces typing: if "a" and then "ab" arrive within 300 ms, the first job is cancelled and
     * only "ab" reaches setFilter.
     */
    private fun delaySearch(filter: String) {
        // cancel the pending search
        searchJob?.cancel()

        // delay 300ms
        searchJob = lifecycleScope.launch {
            delay(300)
            emptyView.visibility = View.GONE
            selectViewModel.setFilter(filter)
        }
    }

    private fun searchNow(filter: String) {
        emptyView.visibility = View.GONE
        searchJob?.cancel()
        selectViewModel.setFilter(filter)
    }

    private fun observeViewModel() {
        // An empty result shows the empty view; a non-empty one hides it. Either way the list gets
        // the new data.
        selectViewModel.buddyItems.observe(this, LiveDataObserver<List<BuddyListItem>> { value ->
            emptyView.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
            listView.setData(value)
        })

        // Closes the picker when the loading event carries true.
        selectViewModel.loadingState.observe(this, LiveDataObserver<Event2<Boolean>> { event ->
            if (event.content == true) {
                dismissSelf()
            }
        })

        // True adds the "view more" footer and false removes it; a null content changes nothing.
        selectViewModel.resultState.observe(this, LiveDataObserver<Event2<Boolean>> { event ->
            if (event.content == true) {
                listView.ensureViewMoreFooter()
            } else if (event.content == false) {
                listView.removeViewMoreFooter()
            }
        })
    }

    /**
     * On tablets the list goes out as a fragment result; on phones it is set as the activity's OK
     * result. If there is no activity on a phone, the method returns without dismissing.
     */
    private fun confirmSelection() {
        val tabletNew = ZmDeviceUtils.isTabletNew(context)
        if (tabletNew) {
            Bundle().apply {
                putParcelableArrayList("args_share_recipient_list", buildRecipients(listView.selectedItems))
                setTabletFragmentResult(this)
            }
        } else {
            val activity = getActivity() ?: return
            val intent = Intent().apply {
                putParcelableArrayListExtra("args_share_recipient_list", buildRecipients(listView.selectedItems))
            }
            activity.setResult(Activity.RESULT_OK, intent)
        }
        dismissSelf()
    }

    /**
     * Inside a tablet container this pops the container's back stack when it has entries and
     * dismisses the whole container otherwise. On phones it finishes the fragment.
     */
    private fun dismissSelf() {
        val tabletNew = ZmDeviceUtils.isTabletNew(context)
        if (tabletNew) {
            val fragment: Fragment? = parentFragment
            if (fragment is ZmContainerDialogFragment) {
                val fm: FragmentManager? = getFragmentManagerByType(1)
                if (fm == null || fm.getBackStackEntryCount() <= 0) {
                    fragment.dismissAllowingStateLoss()
                } else {
                    fm.popBackStackImmediate()
                }
            } else {
                this.dismissAllowingStateLoss()
            }
        } else {
            finishFragment(true)
        }
    }

    /**
     * The Add button is enabled only when at least one item is selected.
     */
    private fun refreshSelectedCount() {
        val selectedCount = listView.selectedItems.size
        selectedCountView.text = getString(R.string.zm_pbx_voicemail_forward_selected_count_330349, selectedCount, maxCount)
        buttonAdd.setEnabled(selectedCount > 0)
        updateSelectedCountDescription(selectedCount, maxCount)
    }

    /**
     * Items whose buddy has no jid are skipped. Summary shares produce SummaryRecipient objects
     * with name and email and no option; other shares produce Recipient objects that keep the
     * item's option.
     */
    private fun buildRecipients(selectedItems: List<BuddyListItem>): ArrayList<Recipient> {
        val selectedRecipients: ArrayList<Recipient> = arrayListOf()
        if (shareType == "arg_share_summary") {
            selectedItems.forEach { item ->
                item.buddy.jid?.let { zid ->
                    SummaryRecipient().apply {
                        jid = zid
                        accountEmail = item.buddy.accountEmail
                        screenName = item.buddy.screenName
                    }.apply {
                        selectedRecipients.add(this)
                    }
                }
            }
        } else {
            selectedItems.forEach { item ->
                item.buddy.jid?.let { zid ->
                    Recipient(zid, item.option).apply {
                        selectedRecipients.add(this)
                    }
                }
            }
        }
        return selectedRecipients
    }

    /**
     * Selecting a buddy that already has a span only updates the buddy stored in that span.
     * Otherwise the typed query is removed and a new span is appended. Example: for a field "[A]
     * jo" where A covers 0 to 4, "jo" is deleted, " Bob " is appended as 4 to 9, and the cursor
     * goes to 9.
     */
    private fun updateSearchSpan(buddy: ZmBuddyMetaInfo, isSelected: Boolean) {
        val editable = searchEdit.text ?: return
        val spans = editable.getSpans(0, editable.length, BuddySpan::class.java)
        val buddySpan = spans.firstOrNull { isSameBuddy(it.item, buddy) }
        if (isSelected) {
            if (buddySpan != null) {
                buddySpan.item = buddy
                return
            }

            // With no spans, the whole field counts as query text and is cleared.
            val spanEnd = if (spans.isEmpty()) {
                editable.clear()
                0
            } else {
                val end = editable.getSpanEnd(spans.last())
                if (end < editable.length) {
                    editable.delete(end, editable.length)
                }
                end
            }

            val span = ZmBaseApplication.getAppContext()?.let { context ->
                BuddySpan(context, buddy).apply {
                    verticalAlignmentOffset = DensityUtils.dip2px(this@PBXVoicemailForwardSelectFragment.context, 2.0f)
                }
            }
            // Cuts long screen names with an ellipsis to fit within 150 dp, so each label keeps a
            // bounded width.
            val nameText = TextUtils.ellipsize(
                buddy.screenName,
                searchEdit.paint,
                DensityUtils.dip2px(ZmBaseApplication.getAppContext(), 150.0f).toFloat(),
                TextUtils.TruncateAt.END
            )
            val text = " $nameText "
            val textStart = spanEnd
            val textEnd = spanEnd + text.length
            editable.append(text)
            editable.setSpan(span, textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            searchEdit.setSelection(textEnd)
            searchEdit.isCursorVisible = true
        } else {
            // Deselecting removes both the span and its text. Invalid span positions leave the
            // field unchanged.
            buddySpan?.apply {
                val spanStart = editable.getSpanStart(this)
                val spanEnd = editable.getSpanEnd(this)
                if (spanStart < 0 || spanEnd < 0 || spanEnd < spanStart) return
                editable.removeSpan(this)
                editable.delete(spanStart, spanEnd)
            }
        }
    }

    /**
     * Buddies match only by equal non-null jids, so a buddy without a jid never matches an
     * existing span.
     */
    private fun isSameBuddy(spanBuddy: ZmBuddyMetaInfo, buddy: ZmBuddyMetaInfo?): Boolean {
        if (buddy == null) return false
        return if (spanBuddy.jid != null && buddy.jid != null) {
            spanBuddy.jid == buddy.jid
        } else {
            false
        }
    }

    /**
     * Returns only the text after the last span. For example, "[A] bo" with A ending at 4 gives
     * "bo"; a field that ends with a span gives "".
     */
    private fun getSearchText(): String {
        val text = searchEdit.text ?: return ""
        val spans = text.getSpans(0, text.length, BuddySpan::class.java)
        val last = if (spans.isEmpty()) {
            text.toString()
        } else {
            val spanEnd = text.getSpanEnd(spans.last())
            if (spanEnd < text.length) {
                text.subSequence(spanEnd, text.length).toString()
            } else {
                ""
            }
        }
        return last
    }

    /**
     * Removes each buddy whose span was hit by a deletion from the list's selection.
     */
    private class SelectSpansRunnable(private val spans: Array<BuddySpan>, private val fragment: PBXVoicemailForwardSelectFragment) : Runnable {
        override fun run() {
            spans.forEach {
                with(fragment) {
                    listView.removeSelectedItem(it.item)
                }
            }
        }
    }

    private class TextChangedRunnable(private val fragment: PBXVoicemailForwardSelectFragment) : Runnable {
        override fun run() {
            with(fragment) {
                // Spans are regrouped first, so that getSearchText reads only the trailing query.
                reorderSpans()
                delaySearch(getSearchText())
            }
        }
    }

    /**
     * A null result is ignored; otherwise the bundle is sent to the stored result target.
     */
    override fun setTabletFragmentResult(result: Bundle?) {
        if (result == null) {
            return
        }
        FragmentResultHelper.sendResult(this, result)
    }
}
