/*
 * Shows a searchable list of emergency-call locations for one EmergencyCallListType taken from the
 * fragment arguments, and hands the picked item back to whoever opened it. The companion starts it
 * either as an activity for result or inside a ZmContainerDialogFragment with a result target.
 * Once the views are bound, loadItems fills allItems from the list type itself or from a
 * CmmSIPLocationManager lookup; when that lookup gives null, it observes the view model and asks
 * it to fetch. Search text filters allItems into the adapter. A row click passes through
 * onClickItem to a select method, which posts the result as a tablet bundle or an activity result
 * and then closes the fragment.
 */
package us.zoom.zphone.zpbx.ui.emergencycall

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.repository.other.Event2
import com.belrozo.videobox.view.ZMSearchBar
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.uicommon.widget.listview.QuickSearchListView
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.CmmSIPLocationManager

class EmergencyCallSelectLocFragment : ZMDialogFragment(), View.OnClickListener {

    private var backButton: Button? = null
    private var searchBar: ZMSearchBar? = null
    private var locListView: QuickSearchListView? = null

    private var locAdapter: LocAdapter? = null
    private var listType: EmergencyCallListType? = null

    /**
     * The full unfiltered list from the last setItems call; filterItems always searches this list,
     * while the adapter may hold a filtered subset.
     */
    private val allItems = mutableListOf<LocationItem>()
    private var titleView: TextView? = null

    /**
     * The progress dialog currently shown, kept so that a later show or a loading=false update can
     * dismiss it; null when none is up.
     */
    private var waitingDialog: WaitingDialog? = null

    companion object Launcher {
        private const val TAG = "EmergencyCallSelectLocFragment"

        private const val ARG_LIST_TYPE_KEY = "arg_list_type"

        /**
         * Starts the fragment in a SimpleActivity with requestCode, so the phone branch of the
         * select methods reports back through Activity.setResult.
         */
        fun show(
            fragment: Fragment,
            listType: EmergencyCallListType,
            requestCode: Int
        ) {
            val bundle = Bundle().apply {
                putParcelable(ARG_LIST_TYPE_KEY, listType)
            }
            SimpleActivity.show(
                fragment,
                EmergencyCallSelectLocFragment::class.java.getName(),
                bundle,
                requestCode
            )
        }

        /**
         * When the caller sits inside a ZmContainerDialogFragment, a new instance is added to that
         * container with the result target in its arguments. If the caller is itself a
         * ZMDialogFragment, a new container is opened through showInContainer. Any other caller
         * gets nothing shown.
         */
        fun showForResult(fragment: Fragment, listType: EmergencyCallListType, requestCode: Int, resultTargetId: String) {
            val f = fragment.parentFragment
            if (f is ZmContainerDialogFragment) {
                val cancelConfirmDlg = EmergencyCallSelectLocFragment()
                val args = Bundle().apply {
                    putParcelable(ARG_LIST_TYPE_KEY, listType)
                }
                // Puts resultTargetId and requestCode into the same arguments bundle that this
                // fragment later hands to FragmentResultHelper.sendResult.
                FragmentResultHelper.putResultTarget(args, resultTargetId, requestCode)
                cancelConfirmDlg.arguments = args
                f.addFragment(cancelConfirmDlg)
            } else if (fragment is ZMDialogFragment) {
                showInContainer(fragment.getFragmentManagerByType(2), listType, requestCode, resultTargetId)
            }
        }

        /**
         * Opens a new ZmContainerDialogFragment on fm with this class name and the arguments; fm
         * may be null and is passed on as is.
         */
        fun showInContainer(fm: FragmentManager?, listType: EmergencyCallListType, requestCode: Int, resultTargetId: String) {
            val args = Bundle().apply {
                putParcelable(ARG_LIST_TYPE_KEY, listType)
            }
            FragmentResultHelper.putResultTarget(args, resultTargetId, requestCode)
            ZmContainerDialogFragment.show(fm, EmergencyCallSelectLocFragment::class.java.getName(), args)
        }
    }

    /**
     * Scoped to this fragment, and used only for lists that loadItems could not supply directly.
     */
    private val viewModel: EmergencyCallSelectLocViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the block is skipped and listType stays null; then no items load and
        // updateTitle logs an error.
        arguments?.let {
            listType = it.getParcelable(ARG_LIST_TYPE_KEY)
            // A bundle lacking the key finishes the fragment at once; onViewCreated still guards
            // with listType?.let in case the view gets created anyway.
            if (listType == null) {
                Logger2.e(TAG, "[onCreate] listType must not null.")
                finishFragment(false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_emergency_call_select_loc, container, false
        )
    }

    override fun onResume() {
        super.onResume()
        // Redraws the list on every return to the foreground, with whatever the adapter currently
        // holds.
        locListView?.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleView = view.findViewById(R.id.title)
        backButton = view.findViewById(R.id.btnBack)
        searchBar = view.findViewById(R.id.searchBar)
        locListView = view.findViewById(R.id.lvLocList)

        backButton?.setOnClickListener(this)

        // Each row click goes to onClickItem, which checks that the item class fits the current
        // list type.
        locAdapter = LocAdapter(view.context).apply {
            itemClickListener = { item ->
                onClickItem(item)
            }
        }

        locListView?.adapter = locAdapter

        updateTitle()

        // Items load before the search listener is attached, so the first fill is unfiltered; a
        // null listType leaves the list empty.
        listType?.let { loadItems(it) }

        setupSearchBar()
    }

    /**
     * For CountryList the countries carried in the type are used as they are. For the other two
     * types a CmmSIPLocationManager lookup is tried first. Only a null result, not an empty one,
     * falls back to observeViewModel, so an empty list is shown empty without a fetch.
     */
    private fun loadItems(type: EmergencyCallListType) {
        val directItems = when (type) {
            is EmergencyCallListType.CountryList -> {
                type.countries
            }
            is EmergencyCallListType.StateList -> {
                CmmSIPLocationManager.getInstanceLazy().getCities(type.country)
            }
            is EmergencyCallListType.CityList -> {
                CmmSIPLocationManager.getInstanceLazy().getStates(type.country, type.state)
            }
        }
        if (directItems != null) {
            setItems(directItems)
        } else {
            observeViewModel(type)
        }
    }

    // Lists that are not available locally are requested through the view model.
    private fun observeViewModel(type: EmergencyCallListType) {
        // Every observer is bound to viewLifecycleOwner, so callbacks stop when the view is
        // destroyed; the loading flag switches the waiting dialog on and off.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                showWaitingDialog()
            } else {
                dismissWaitingDialog()
            }
        }

        // Both the state stream and the city stream replace allItems through setItems, so
        // whichever emits last decides the list.
        viewModel.stateList.observe(viewLifecycleOwner) {
            setItems(it)
        }

        viewModel.cityList.observe(viewLifecycleOwner) {
            setItems(it)
        }

        viewModel.serverEvent.observe(viewLifecycleOwner) { event ->
            handleServerEvent(event)
        }

        // Observers are registered before the fetch starts, so the loading flag and the results
        // are not missed. CountryList starts no fetch here.
        when (type) {
            is EmergencyCallListType.StateList -> {
                // The fetch calls take no arguments, so country, and for cities also state, must
                // be set on the view model first.
                viewModel.setCountry(type.country)
                viewModel.fetchStates()
            }
            is EmergencyCallListType.CityList -> {
                viewModel.setCountry(type.country)
                viewModel.setState(type.state)
                viewModel.fetchCities()
            }
            else -> {}
        }
    }

    /**
     * Only RequestFailed gets a reaction: an unknown-error alert whose OK button closes the
     * fragment. Any other event is only logged.
     */
    private fun handleServerEvent(event: Event2<out ServerEvent>) {
        val e = event.content
        if (
            e is ServerEvent.RequestFailed
        ) {
            showAlert(R.string.zm_alert_unknown_error) { _, _ ->
                finishFragment(true)
            }
        } else {
            Logger2.i(TAG, "[handleServerEvent], handled or not support event.")
        }
    }

    /**
     * If listType is null, or the item class does not match the list type, the click is ignored
     * without any message.
     */
    private fun onClickItem(item: LocationItem) {
        val type = listType
        if (type is EmergencyCallListType.CountryList && item is CountryItem) {
            selectCountry(item)
        } else if (type is EmergencyCallListType.StateList && item is CityEntry) {
            selectState(item)
        } else if (type is EmergencyCallListType.CityList && item is CityItem) {
            selectCity(item)
        }
    }

    /**
     * On tablets the result goes out as a fragment result bundle. On phones the same key is set on
     * the hosting activity, and a missing activity returns early without closing. Otherwise
     * finishFragment(true) then closes the screen.
     */
    private fun selectCountry(item: CountryItem) {
        if (ZmDeviceUtils.isTabletNew(context)) {
            val bundle = Bundle().apply {
                putParcelable("result_country_info", item)
            }
            setTabletFragmentResult(bundle)
        } else {
            val activity = getActivity() ?: return
            val intent = Intent().apply {
                putExtra("result_country_info", item)
            }
            activity.setResult(Activity.RESULT_OK, intent)
        }

        finishFragment(true)
    }

    /**
     * Delivers the result the same two ways as selectCountry, with the whole CityEntry parcelable
     * under result_state_info.
     */
    private fun selectState(item: CityEntry) {
        if (ZmDeviceUtils.isTabletNew(context)) {
            val bundle = Bundle().apply {
                putParcelable("result_state_info", item)
            }
            setTabletFragmentResult(bundle)
        } else {
            val activity = getActivity() ?: return
            val intent = Intent().apply {
                putExtra("result_state_info", item)
            }
            activity.setResult(Activity.RESULT_OK, intent)
        }

        finishFragment(true)
    }

    /**
     * Returns only a name string under result_city_name instead of a parcelable, then closes the
     * same way as the other select methods.
     */
    private fun selectCity(item: CityItem) {
        if (ZmDeviceUtils.isTabletNew()) {
            val bundle = Bundle().apply {
                putString("result_city_name", item.name)
            }
            setTabletFragmentResult(bundle)
        } else {
            val activity = getActivity() ?: return
            val intent = Intent().apply {
                putExtra("result_city_name", item.cityName)
            }
            activity.setResult(Activity.RESULT_OK, intent)
        }
        finishFragment(true)
    }

    /**
     * Does nothing when the fragment is detached or the host is not a ZMActivity; then no failure
     * alert appears and the fragment stays open.
     */
    private fun showAlert(msgId: Int, clickListener: DialogInterface.OnClickListener? = null) {
        if (!isAdded) return
        val activity = getActivity()
        if (activity !is ZMActivity) return
        DialogUtils.showMessageDialog(activity, msgId, R.string.zm_btn_ok, clickListener)
    }

    /**
     * Null or empty text restores allItems. Otherwise items whose name contains the text, ignoring
     * case, are kept, and items with a null name are dropped. For example "san" keeps "San Jose"
     * and "Pisany" but drops "Oakland".
     */
    private fun filterItems(filter: String?) {
        if (filter.isNullOrEmpty()) {
            refreshList(allItems)
            return
        }
        val filtered = mutableListOf<LocationItem>()
        for (item in allItems) {
            val name = item.name
            if (name != null && name.contains(filter, ignoreCase = true)) {
                filtered.add(item)
            }
        }
        refreshList(filtered)
    }

    private fun dismissWaitingDialog() {
        // Safe to call when no dialog is showing, because of the null-safe call and the reset to
        // null.
        waitingDialog?.dismiss()
        waitingDialog = null
    }

    /**
     * allItems is replaced, not merged, and the adapter gets the new list unfiltered even while
     * search text is present; the filter applies again only on the next text change or search
     * action.
     */
    private fun setItems(list: List<LocationItem>) {
        allItems.clear()
        allItems.addAll(list)
        refreshList(list)
    }

    private fun refreshList(list: List<LocationItem>) {
        // Swaps the adapter's list reference and then triggers a full redraw, without any per-item
        // diffing.
        locAdapter?.items = list
        locAdapter?.notifyDataSetChanged()
    }

    /**
     * Filtering runs after every text change and again on the keyboard's search action; returning
     * false leaves the editor action to default handling.
     */
    private fun setupSearchBar() {
        searchBar?.setOnSearchBarListener(object : ZMSearchBar.OnSearchBarListener {

            override fun onClearSearch() {
                filterItems(null)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                filterItems(searchBar?.text)
            }

            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterItems(searchBar?.text)
                }
                return false
            }

        })
    }

    private fun updateTitle() {
        // A null listType falls to the else branch and only logs, so the title view keeps its
        // layout text.
        val titleResId = when (listType) {
            is EmergencyCallListType.CountryList -> R.string.zm_emergency_call_loc_title_select_country_475046
            is EmergencyCallListType.StateList -> R.string.zm_emergency_call_loc_title_select_state_475046
            is EmergencyCallListType.CityList -> R.string.zm_emergency_call_loc_title_select_city_475046
            else -> null
        }
        if (titleResId != null) {
            titleView?.text = getString(titleResId)
        } else {
            Logger2.e(TAG, "setTitle, something wrong, unknown type: $listType")
        }
    }

    private fun showWaitingDialog() {
        if (!isAdded) return
        val activity = getActivity()
        if (activity !is ZMActivity) return
        // Any dialog still showing is dismissed before a new one, so at most one is tracked. When
        // detached or not hosted by a ZMActivity, nothing shows and the old reference stays.
        waitingDialog?.dismiss()
        val dialog = WaitingDialog.newInstance(R.string.zm_msg_waiting)
        dialog.show(activity.supportFragmentManager, WaitingDialog::class.java.getName())
        waitingDialog = dialog
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btnBack) {
            finishFragment(true)
        }
    }

    /**
     * Null bundles are dropped; otherwise the bundle goes to FragmentResultHelper.sendResult
     * together with this fragment, whose arguments hold the target set by showForResult or
     * showInContainer.
     */
    override fun setTabletFragmentResult(args: Bundle?) {
        if (args == null) return
        FragmentResultHelper.sendResult(this, args)
    }

    /**
     * Caches the name TextView so that recycled rows skip the findViewById lookup.
     */
    class LocItemViewHolder(val itemView: View) {
        val nameView: TextView = itemView.findViewById(R.id.tvName)
    }

    /**
     * Backs the QuickSearchListView; getItemSortKey hands the list view each item's name as its
     * key, and a null name gives a null key.
     */
    class LocAdapter(private val context: Context) : QuickSearchListView.QuickSearchListDataAdapter() {

        var items: List<LocationItem> = listOf()

        var itemClickListener: ((item: LocationItem) -> Unit)? = null

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): LocationItem? {
            return items.getOrNull(position)
        }

        override fun getItemId(position: Int): Long {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0
        }

        override fun getItemSortKey(item: Any?): String? {
            return (item as? LocationItem)?.name
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A position outside items yields a blank plain View instead of throwing.
            val item = getItem(position) ?: return View(context)

            val holder: LocItemViewHolder
            val itemView: View
            // A convertView is reused only when its tag holds a LocItemViewHolder; otherwise a new
            // row is inflated and its holder is stored as the tag.
            if (convertView != null && convertView.tag is LocItemViewHolder) {
                holder = convertView.tag as LocItemViewHolder
                itemView = convertView
            } else {
                // Inflating with a null parent means the root layout params from the XML are not
                // applied.
                itemView = LayoutInflater.from(context)
                    .inflate(R.layout.zm_item_emergency_call_select_loc, null)

                holder = LocItemViewHolder(itemView)
                itemView.tag = holder
            }

            bindHolder(holder, item)

            return itemView
        }

        private fun bindHolder(holder: LocItemViewHolder, item: LocationItem) {
            holder.nameView.text = item.name
            // The click listener is set again on every bind, so a recycled row reports the item it
            // now shows rather than an earlier one.
            holder.itemView.setOnClickListener {
                itemClickListener?.invoke(item)
            }
        }

    }

}
