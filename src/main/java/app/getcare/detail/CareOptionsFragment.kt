/*
 * Shows the care options in a RecyclerView and routes taps on them to the host's callbacks. On
 * view creation, fetchCareOptions either builds the list at once or starts a refresh. The refresh
 * runs only when a download is due and the network is up; it shows a transparent overlay activity,
 * and its result arrives in onDBEventComplete. The list comes from the runtime data tree, or else
 * from a bundled JSON asset. It is sorted by order and ends with a fixed "more care" entry. Click
 * handling relies on the host having passed both callback casts in onAttach.
 */
package app.getcare.detail

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import app.appointment.state.ViewIds
import app.common.util.AlertDialogWrapper
import app.common.util.Logger
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import app.data.facade.DataServiceFacade
import app.data.facade.DataServiceFacade.DbEventListener
import n.a.b.b.w.callback.BookingFlowListener
import n.a.b.b.w.callback.CareOptionsView
import n.a.b.b.w.callback.GetCarePatternListener
import com.google.gson.Gson
import org.kp.tpmg.preventivecare.R
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity
import org.kp.tpmg.ttg.getcare.models.json.ChildrenItem
import org.kp.tpmg.ttg.getcare.models.json.ElementsItem

class CareOptionsFragment : BaseFragment(), CareOptionsView, DbEventListener {
    private var mContext: Context? = null
    private var items: MutableList<ElementsItem>? = null
    private var patternCallback: GetCarePatternListener? = null
    private var optionCallback: BookingFlowListener? = null
    private var hostActivity: Activity? = null

    private var apiManager: DataServiceFacade? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_get_care_options_screen, container, false)
        // Set here to the host activity. Later methods that use mContext!! rely on this having
        // run.
        mContext = activity
        setTitle(mContext!!.getString(R.string.care_options_title))
        Utils.setFontStyle(mContext!!, "Roboto-Regular.ttf")
        Analytics.getInstance().logScreenEvent(mContext, "All Care Options")
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    /**
     * The runtime tree is used only when it has exactly four children and the fourth holds a
     * non-empty element list. In every other case the bundled getcareoptions.json asset is parsed
     * instead. The list is rebuilt from scratch on each call, so repeated loads do not duplicate
     * entries.
     */
    fun loadCareOptions() {
        items = ArrayList()
        var response: String?

        if (RunTimeData.getInstance().getCareRootJsonObject != null &&
            RunTimeData.getInstance().getCareRootJsonObject.children != null &&
            RunTimeData.getInstance().getCareRootJsonObject.children!!.size == 4 &&
            RunTimeData.getInstance().getCareRootJsonObject.children!![3]!!.elements != null &&
            !RunTimeData.getInstance().getCareRootJsonObject.children!![3]!!.elements!!.isEmpty()
        ) {
            val elementsItems: List<ElementsItem> =
                RunTimeData.getInstance().getCareRootJsonObject.children!![3]!!.elements!!
            items!!.addAll(elementsItems.sortedWith(ElementOrderComparator()))
        } else {
            response = readJsonFromAsset(mContext!!, "getcareoptions.json")
            val childrenItem = Gson().fromJson(response, ChildrenItem::class.java)
            items!!.addAll(childrenItem.elements!!.sortedWith(ElementOrderComparatorCopy()))
        }

        // Appended after sorting, so this entry always comes last whatever the order values are.
        // Its text is the more-information string resource.
        val elements: ElementsItem = ElementsItem(
            ArrayList<List<String>>(), "",
            "morecare", "morecare", mContext?.getString(R.string.need_more_information_about_urgent_care_specialists_or_mental)!!
                , "", "", "",
            "", "", "", "", "", "", ArrayList<ChildrenItem>()
        )
        (items as ArrayList<ElementsItem>).add(elements)
        // loadCareOptions also runs from the refresh callback and from the error dialog, which may
        // fire after the view is gone. Checking view first keeps requireView from throwing.
        if (view != null) {
            val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)

            if (recyclerView != null) {
                recyclerView.layoutManager = LinearLayoutManager(mContext)
                recyclerView.adapter = CareOptionsAdapter(mContext, items, this)
                recyclerView.isNestedScrollingEnabled = false
                recyclerView.isFocusable = true
            }
        }
    }

    /**
     * The same id 237 is passed to needDownload and to the refresh call. The overlay is started
     * with request code 0 before the refresh, and onDBEventComplete closes it with
     * finishActivity(0). When offline, an error dialog is shown, and its OK button loads whatever
     * data is on hand.
     */
    fun fetchCareOptions() {
        if (Utils.needDownload(237, context)) {
           if ((Utils.isNetworkAvailable(context))) {
               hostActivity!!.startActivityForResult(Intent(hostActivity, TransparentFrameActivity::class.java), 0)
               apiManager!!.refreshApiWithApiManager(mContext, this, 237, true)
           } else {
               showErrorDialog(getString(R.string.data_unavailable_title), getString(R.string.alert_network_error))
           }
        } else {
            loadCareOptions()
        }
    }

    /**
     * Branches are tried top to bottom and only the first match acts, so a mobile link containing
     * a digit always wins over linkPath. linkPath is matched case-insensitively: by prefix for
     * "book", and exactly for "evisit", "eyd" and "refill". An item matching nothing only logs its
     * order, and only when that order is non-empty.
     */
    override fun onCareOptionItemClick(elementsItem: ElementsItem) {
        if (!Utils.isEmpty(elementsItem.order)) {
            Analytics.getInstance().logEvent(mContext, "Get_Care", "Action", "Care Option ${elementsItem.order}")
        }
        if (!Utils.isEmpty(elementsItem.linkPathMobile) && Utils.stringContainsNumber(elementsItem.linkPathMobile)) {
            Analytics.getInstance().logEvent(mContext, "call_aacc", "Source", "Get Care")
            optionCallback!!.showCallDialog(elementsItem.linkPathMobile)
        } else if (!Utils.isEmpty(elementsItem.linkPath) && elementsItem.linkPath.startsWith("book", true)) {
            optionCallback!!.takeToOnlineBookingFlowScreen(activity!!, mContext!!.getString(R.string.get_care))
            logBookingEvent()
        } else if (!Utils.isEmpty(elementsItem.linkPath) && elementsItem.linkPath.equals("evisit", true)) {
            patternCallback!!.matchGetCarePatternValue(mContext?.getString(R.string.get_care_evisit_title)!!)
            Analytics.getInstance().logEvent(mContext, "e_visit", "Source", "Get Care")
        } else if (!Utils.isEmpty(elementsItem.linkPath) && elementsItem.linkPath.equals("eyd", true)) {
            patternCallback!!.matchGetCarePatternValue(mContext?.getString(R.string.getCareEmailTitle)!!)
            Analytics.getInstance().logEvent(mContext, "email", "Source", "Get Care")
        } else if (!Utils.isEmpty(elementsItem.iconType) && elementsItem.iconType.equals("morecare", true)) {
            // The external link is taken from the first element of the third child of the runtime
            // tree. When any step of that path is missing or the link is empty, an empty string is
            // passed to the browser callback instead.
            if (RunTimeData.getInstance().getCareRootJsonObject != null &&
                RunTimeData.getInstance().getCareRootJsonObject.children != null &&
                RunTimeData.getInstance().getCareRootJsonObject.children!!.size > 2 &&
                RunTimeData.getInstance()
                    .getCareRootJsonObject.children!![2]!!.elements != null &&
                !RunTimeData.getInstance()
                    .getCareRootJsonObject.children!![2]!!.elements!!.isEmpty() &&
                !Utils.isEmpty(
                    RunTimeData.getInstance().getCareRootJsonObject
                        .children!![2]!!.elements!![0].linkPath)
            ) {
                optionCallback!!.loadExternalBrowser(Utils.handleStrNull(
                    RunTimeData.getInstance().getCareRootJsonObject.children!![2]!!
                        .elements!![0].linkPath))
                Analytics.getInstance().logEvent(mContext, "Get_Care", "Action", "Frequently Asked Questions")
            } else {
                Analytics.getInstance().logEvent(mContext, "Get_Care", "Action", "Frequently Asked Questions")
                optionCallback!!.loadExternalBrowser("")
            }
        } else if (!Utils.isEmpty(elementsItem.linkPath) && elementsItem.linkPath.equals("refill", true)) {
            patternCallback!!.matchGetCarePatternValue(mContext?.getString(R.string.getcareRxRefill)!!)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast throws and skips every assignment after it. The exception is only
            // logged, so those fields stay null.
            patternCallback = context as GetCarePatternListener?
            optionCallback = context as BookingFlowListener?
            apiManager = DataServiceFacade.getInstance(mContext)
            hostActivity = activity

        } catch (e: Exception) {
            Logger.info(e.message.toString())
        }
    }

    /**
     * Sorts by order using compareValues, which ranks a null order before any non-null one. Both
     * arguments are cast to ElementsItem, so it only works on lists of that type.
     */
    internal class ElementOrderComparator<T> : Comparator<T> {

        override fun compare(o1: T, o2: T): Int {
            val item1: ElementsItem = o1 as ElementsItem
            val item2: ElementsItem = o2 as ElementsItem
            return compareValues(item1.order, item2.order)
        }
    }

    /**
     * Same ordering as ElementOrderComparator, applied to the list parsed from the asset.
     */
    internal class ElementOrderComparatorCopy<T> : Comparator<T> {

        override fun compare(o1: T, o2: T): Int {
            val item1: ElementsItem = o1 as ElementsItem
            val item2: ElementsItem = o2 as ElementsItem
            return compareValues(item1.order, item2.order)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Dismisses the dialog, resets the shared clickFlg and then builds the list from the data
     * already available.
     */
    private val okClickListener = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
        val appState = RunTimeData.getInstance()
        appState.clickFlg = false
        loadCareOptions()
    }

    fun logBookingEvent() {
        Analytics.getInstance().logEvent(mContext, "Appointment_booking", "Source", "Get Care")
    }

    override fun updateMaxProgress(progress: Int) {

    }

    override fun onDBEventComplete(result: Boolean) {
        // Closes the overlay started with request code 0 in fetchCareOptions, then shows either
        // the refreshed list or an error.
        hostActivity!!.finishActivity(0)
        if (result) {
            loadCareOptions()
        } else {
            showErrorDialog(getString(R.string.error_title), getString(R.string.error_status_20))
        }
    }

    fun initUI() {
        fetchCareOptions()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, so the title is restored after another screen has set its own.
        setTitle(mContext!!.getString(R.string.care_options_title))
    }

    /**
     * Every error dialog shares okClickListener, so dismissing any of them also triggers
     * loadCareOptions.
     */
    fun showErrorDialog(title: String,msg: String) {
        val alertDialog= AlertDialogWrapper(mContext!!, title, msg,
            mContext!!.getString(R.string.ok_text), okClickListener, null, null)
        alertDialog.showDialog();
    }
}
