/*
 * Shows the detail of one selected care path. It reads a ChildrenItem and a header title from the
 * fragment arguments. It fills the footer from the shared get-care JSON root held by RunTimeData,
 * and lists the item's elements, sorted by order, in a RecyclerView through GetCareDetailAdapter.
 * The adapter reports clicks back through this fragment as a GetCareClickListener, which forwards
 * card patterns and booking actions to the hosting context's listeners. onCreateView stores the
 * activity in context, and onViewCreated then runs initUI before loadData, because both rely on
 * that context and on the inflated view.
 */
package app.getcare.detail

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import app.appointment.state.ViewIds
import app.common.util.AppUtils
import app.common.util.Logger
import n.a.b.b.w.callback.BookingFlowListener
import n.a.b.b.w.callback.GetCareClickListener
import n.a.b.b.w.callback.GetCarePatternListener
import org.kp.tpmg.preventivecare.R
import org.kp.tpmg.ttg.getcare.models.json.ChildrenItem
import org.kp.tpmg.ttg.getcare.models.json.ElementsItem

/**
 * This class presents the detail/description of selected Care Path
 * Recommended care page
 * It fetches data from the fragment arguments and RunTimeData.
 */

class GetCareDetailFragment : BaseFragment(), GetCareClickListener {


    /**
     * Set from the activity in onCreateView and read with !! in onResume, initUI, loadData and the
     * footer click, so it is null before the view is created.
     */
    private var context: Context? = null
    private var childItem: ChildrenItem? = null
    private var title: String? = null

    private var patternListener: GetCarePatternListener? = null
    private var bookingListener: BookingFlowListener? = null

    private var typeface: Typeface? = null

    private var elements: List<ElementsItem> = listOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The two casts run in sequence. A host that implements only GetCarePatternListener keeps
        // patternListener set but throws on the second cast, which leaves bookingListener null;
        // the exception is only logged.
        try {
            patternListener = context as GetCarePatternListener
            bookingListener = context as BookingFlowListener
        } catch (exception: Exception) {
            Logger.info(exception.message.toString())
        }
    }

    override fun onCardClick(cardValue: String?, pattern: String?) {
        Logger.info("$cardValue $pattern")
        // Both branches pass a non-null string. A pattern that AppUtils.isEmpty reports as empty
        // becomes an empty string for the listener.
        if (!AppUtils.isEmpty(pattern)) {
            patternListener!!.matchGetCarePatternValue(pattern!!)
        } else {
            patternListener!!.matchGetCarePatternValue("")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_getcare_detail, container, false)

        context = activity
        // Analytics screen tag
        Analytics.getInstance().logScreenEvent(context, "Recommended Care Options")
        return view
    }


    override fun onResume() {
        super.onResume()

        //region set screen title
        setTitle(context!!.getString(R.string.get_care))
        //endregion
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs first so the typeface is applied before loadData fills the same text views.
        initUI()
        loadData()
    }

    /*init UI
     */
    private fun initUI() {
        // The font is loaded once and shared by the item title, footer and header views.
        val springStyle = AppUtils.setFontStyle(context!!, "Roboto-Regular.ttf")
        this.typeface = springStyle

        val getCareTextView = requireView().findViewById<TextView>(ViewIds.textview_getcare)
        getCareTextView.typeface = this.typeface

        val getCareFooterView = requireView().findViewById<TextView>(ViewIds.getcare_bottom_footer)
        getCareFooterView.typeface = this.typeface

        val getCareHeaderView = requireView().findViewById<TextView>(ViewIds.getcare_header)
        getCareHeaderView.typeface = this.typeface

        // The lookup is typed as nullable, so the click handler is attached only when the layout
        // contains a footer view.
        val footerLayout: View? = requireView().findViewById(ViewIds.footer)
        footerLayout?.setOnClickListener {
            // Navigate back to All Get Care Options sections
            replaceFragment(
                activity as AppCompatActivity,
                CareOptionsFragment(),
                null,
                RunTimeData.getInstance().fragmentContainerId,
                "CareOptions",
                false
            )
            // Analytics
            Analytics.getInstance()
                .logEvent(context, "Get_Care", "Action", "All Care Options")
        }
    }

    /*
    To load data
    */
    private fun loadData() {
        // to display footer content
        val getCareFooterView = requireView().findViewById<TextView>(ViewIds.getcare_bottom_footer)

        val childGetCareArray =
            RunTimeData.getInstance().getGetCareRootJsonObject().children
        // The footer text comes from the first element of the third root child. For example, with
        // three children whose index 2 has a non-empty first description, that description is
        // shown. With only two children, or an empty element list or description,
        // R.string.footer_text is used.
        if (childGetCareArray != null && childGetCareArray.size > 2) {
            val footerArray = childGetCareArray[2]!!.elements
            if (footerArray != null && footerArray.isNotEmpty() && !AppUtils.isEmpty(footerArray[0].description)) {
                getCareFooterView.text = AppUtils.handleStrNull(footerArray[0].description)
            } else {
                getCareFooterView.text = context!!.getString(R.string.footer_text)
            }
        } else {
            getCareFooterView.text = context!!.getString(R.string.footer_text)
        }

//region Obtain Item selected from Get Care activity
        childItem = arguments!!.getSerializable("elements") as ChildrenItem?
        title = arguments!!.getString("title")
        val getCareTextView = requireView().findViewById<TextView>(ViewIds.textview_getcare)
        getCareTextView.text = childItem!!.title
        val getCareHeaderView = requireView().findViewById<TextView>(ViewIds.getcare_header)
        getCareHeaderView.text = title.toString()

//endregion
        if (!childItem!!.elements.isNullOrEmpty()) {
            // sortedWith is a stable sort, so elements with orders 3, 1, 2 display as 1, 2, 3, and
            // equal orders keep their source sequence.
            elements = childItem!!.elements!!.sortedWith(compareBy { it.order })
        }

        // With no elements the RecyclerView gets no layout manager or adapter, leaving the list
        // area empty.
        if (elements.isNotEmpty()) {
            val mRecyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
            mRecyclerView.setHasFixedSize(true)
            mRecyclerView.layoutManager = LinearLayoutManager(context)
            mRecyclerView.isNestedScrollingEnabled = false
            mRecyclerView.isFocusable = true
            // Passing this makes the fragment the adapter's click target, which routes card and
            // booking clicks into the overrides below.
            val mAdapter = GetCareDetailAdapter(context, elements, this)
            mRecyclerView.adapter = mAdapter
        }


    }

    //region Booking Flow

    override fun showCallDialog(callNumber: String) {
        //Analytics
        Analytics.getInstance().logEvent(
            context, "call_aacc", "Source",
            "Get Care"
        )
        // The call event is logged before the host shows the dialog, while the online booking
        // event below is logged after forwarding.
        bookingListener!!.showCallDialog(callNumber)
    }

    /**
     * Method to navigate to ONLINE BOOKING flow
     *
     * @param activity   Parent Activity
     * @param comingFrom Source comes from which screen
     */
    override fun takeToOnlineBookingFlowScreen(activity: Activity, comingFrom: String) {
        bookingListener!!.takeToOnlineBookingFlowScreen(activity, comingFrom)

        // Analytics
        Analytics.getInstance().logEvent(context, "Appointment_booking", "Source",
            "Get Care"
        )
    }

    override fun takeToPHPBookingFlowScreen(
        activity: Activity,
        comingFrom: String,
        carePathCode: String,
        carepathTitle: String,
        apptBookType: String
    ) {
        // Unlike the other booking paths, this forward logs no analytics event.
        bookingListener!!.takeToPHPBookingFlowScreen(activity, comingFrom, carePathCode, carepathTitle, apptBookType)
    }

}
//endregion
