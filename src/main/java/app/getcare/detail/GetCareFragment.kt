/*
 * Shows a care-finding screen that turns the tree held in AppState's root object into rows of a
 * RecyclerView and lets the user drill down through it. When the view is created, the fragment
 * either builds the list at once or first refreshes data through DataServiceFacade behind a
 * transparent overlay activity. In the refresh case the list is built when onDBEventComplete
 * reports success. The first rows are a title, a subtitle and an adult/child selector, and picking
 * a branch appends a heading plus that branch's children to the adapter and smooth-scrolls to
 * them. Picking a leaf opens GetCareDetailFragment with the item as a serialized argument, the
 * footer opens CareOptionsFragment, and every error dialog finishes the host activity when
 * dismissed.
 */
package app.getcare.detail

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.appointment.state.AppState
import app.common.util.AlertDialogWrapper
import app.common.util.AppUtils
import app.data.facade.DataServiceFacade
import n.a.b.b.w.callback.GetCareItemListener
import n.a.b.b.w.callback.ProgressListener
import org.kp.tpmg.preventivecare.R
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity
import org.kp.tpmg.ttg.getcare.models.json.ChildrenItem

/**
 * The fragment registers itself as the adapter's item and progress listener, the footer's click
 * listener and the refresh listener, so all of these callbacks arrive on this one instance.
 */
class GetCareFragment :
    BaseFragment(),
    GetCareItemListener,
    ProgressListener,
    View.OnClickListener,
    DataServiceFacade.DbEventListener {

    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: GetCareAdapter? = null
    private var typeface: Typeface? = null

    private var rootView: View? = null
    /**
     * Kept so that the overlay started with request code 0 in checkAndFetch can later be closed
     * with finishActivity(0) on the same activity.
     */
    private var hostActivity: Activity? = null
    private var apiManager: DataServiceFacade? = null
    /**
     * Rows handed to the adapter; buildItemList replaces this with a new empty list on every call.
     */
    private var childItems: MutableList<ChildrenItem>? = null
    /**
     * Inside this class the name context resolves to this field, which holds the host activity;
     * getContext() is called explicitly where the fragment's own context is wanted.
     */
    private var context: Context? = null

    /**
     * Both context and hostActivity take the host activity here, and the typeface and facade are
     * created once for later use; a null activity at this point makes the !! throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = activity
        typeface = AppUtils.setFontStyle(context!!, "Roboto-Regular.ttf")
        apiManager = DataServiceFacade.getInstance(context)
        hostActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Stored in rootView because initUI finds the RecyclerView through it rather than through
        // requireView().
        rootView = inflater.inflate(R.layout.fragment_get_care, container, false)
        Analytics.getInstance().logScreenEvent(context, "Get Care")
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set here and again in onStart and onResume, so it is re-applied every time
        // the fragment becomes visible.
        setTitle(context!!.getString(R.string.get_care))
        initUI()
    }

    private fun initUI() {
        recyclerView = rootView!!.findViewById<View>(R.id.recyclerViewGetCare) as RecyclerView
        // Declares that the RecyclerView's own size does not depend on the adapter contents.
        recyclerView!!.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(activity)
        recyclerView!!.layoutManager = layoutManager
        val footerText = requireView().findViewById<TextView>(R.id.getcare_bottom_footer)
        footerText.typeface = typeface
        // Must run after the RecyclerView and layout manager are set, because buildItemList
        // assigns the adapter to recyclerView.
        checkAndFetch()
        requireView().findViewById<View>(R.id.footer).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        setTitle(context!!.getString(R.string.get_care))
        // Resets the booking-confirmed flag every time this screen resumes.
        AppState.getInstance().setGetCareApptBookingConfirmed(false)
    }

    override fun onStart() {
        super.onStart()
        setTitle(context!!.getString(R.string.get_care))
    }

    /**
     * Three outcomes: if no download is needed the list is built at once; if one is needed and the
     * network is up, the overlay is started and the list is built later in onDBEventComplete; with
     * no network an error dialog appears whose OK button finishes the activity.
     */
    private fun checkAndFetch() {
        if (AppUtils.needDownload(237, getContext())) {
            if (AppUtils.isNetworkAvailable(getContext())) {
                // Transparent overlay shown while the data refresh runs; closed in onDBEventComplete
                val host = hostActivity!!
                // Request code 0 here must match finishActivity(0) in onDBEventComplete, or the
                // overlay would stay open.
                host.startActivityForResult(Intent(host, TransparentFrameActivity::class.java), 0)
                // Passes this as the listener so that the result comes back through
                // onDBEventComplete; the same number is used as in the needDownload check.
                apiManager!!.refreshApiWithApiManager(context, this,
                    237, true,)
            } else {
                showErrorDialog(
                    getString(R.string.data_unavailable_title),
                    getString(R.string.alert_network_error),
                )
            }
        } else {
            loadData()
        }
    }

    override fun onDBEventComplete(isSuccess: Boolean) {
        // The overlay is closed before the result is checked, so it is gone on failure as well as
        // on success.
        hostActivity!!.finishActivity(0)
        if (isSuccess) {
            loadData()
        } else {
            showErrorDialog(
                getString(R.string.error_title),
                getString(R.string.error_status_20),
            )
        }
    }

    private fun loadData() {
        buildItemList()
    }

    /**
     * Builds the rows in order: index 0 is the title (type 0), index 1 is the subtitle (type 1,
     * 24-pixel side and bottom margins), and index 2 is the adult/child selector (type 2), added
     * only when the root has more than two children and the first two have names. For example, a
     * root with children [Adult, Child, X] gives three rows, while a root with only two children
     * gives two rows and the default footer text.
     */
    private fun buildItemList() {
        // Starting from a new list means that a second call, such as one after a refresh, does not
        // duplicate rows.
        childItems = ArrayList()
        val rootJsonObject = AppState.getInstance().getCareRootJsonObject
        if (rootJsonObject != null) {
            val txtFooter = requireView().findViewById<TextView>(R.id.getcare_bottom_footer)
            // The footer text comes from the first element of the third child when that
            // description is non-empty; the size check keeps index 2 inside the list.
            if (rootJsonObject.children != null &&
                rootJsonObject.children!!.size > 2 &&
                rootJsonObject.children!![2]!!.elements?.isNotEmpty() == true && !AppUtils.isEmpty(
                    rootJsonObject.children!![2]!!.elements!![0].description,
                )
            ) {
                txtFooter.text = AppUtils.handleStrNull(
                    rootJsonObject.children!![2]!!.elements!![0].description,
                )
            } else {
                txtFooter.text = context!!.getString(R.string.footer_text)
            }
            childItems?.add(
                0,
                ChildrenItem().apply {
                    // Uses the first root element's title when present, and otherwise the string
                    // resource.
                    topTitle = when {
                        AppState.getInstance().getCareRootJsonObject.elements != null &&
                                !AppUtils.isEmpty(
                                    AppState.getInstance().getCareRootJsonObject.elements!![0]!!.title,
                                )
                        -> AppUtils.handleStrNull(
                            AppState.getInstance().getCareRootJsonObject.elements!![0]!!
                                .title,
                        )
                        else -> context!!.getString(R.string.getCareTitle)
                    }
                    // Row kinds assigned in this class are 0 for the title, 1 for a text heading,
                    // 2 for the selector and 3 for a tree item.
                    type = 0
                    marginBottom = 0
                    marginTop = 0
                    marginStart = 0
                    marginEnd = 0
                },
            )

            childItems?.add(
                1,
                ChildrenItem().apply {
                    topTitle = when {
                        AppState.getInstance().getCareRootJsonObject.elements != null &&
                                !AppUtils.isEmpty(
                                    AppState.getInstance()
                                        .getCareRootJsonObject.elements!![0]!!.subtitle,
                                )
                        -> {
                            AppUtils.handleStrNull(
                                    AppState.getInstance()
                                        .getCareRootJsonObject.elements!![0]!!.subtitle,
                                )
                        }
                        else -> {
                            context!!.getString(R.string.Are_you_seeking_care_for_yourself_or_a_child)
                        }
                    }
                    type = 1
                    marginBottom = 24
                    marginTop = 0
                    marginStart = 24
                    marginEnd = 24
                },
            )
            val childrenItem = ChildrenItem().apply {
                type = 2
                marginBottom = 0
                marginTop = 0
                marginStart = 0
                marginEnd = 0
            }

            // Only children 0 and 1 supply the button labels, but the condition still requires
            // more than two children.
            if (AppState.getInstance().getCareRootJsonObject.children != null
                && AppState.getInstance().getCareRootJsonObject.children!!.size > 2
                && AppState.getInstance().getCareRootJsonObject.children!![0] != null
                && AppState.getInstance().getCareRootJsonObject.children!![1] != null &&
                AppState.getInstance().getCareRootJsonObject.children!![0]!!.name != null
                && AppState.getInstance().getCareRootJsonObject.children!![1]!!.name != null
            ) {
                childrenItem.adultText = AppState.getInstance().getCareRootJsonObject.children!![0]!!.name
                childrenItem.childText = AppState.getInstance().getCareRootJsonObject.children!![1]!!.name

                childItems?.add(2, childrenItem)
            }
        }
        // The adapter is created even when the root object is null; in that case it receives the
        // empty list.
        adapter = GetCareAdapter(context, childItems, this, this)
        recyclerView!!.adapter = adapter
    }

    override fun updateMaxProgress(position: Int) {
        // Not used
    }

    /**
     * The footer is shown only for a non-empty button text. Root children are then matched against
     * that text, ignoring case. For a match with children, each grandchild is marked type 3,
     * unselected and given the shared depth, an abstract-text heading is inserted at index 3, the
     * grandchildren are handed to the adapter from index 3, and the list scrolls to position 2.
     */
    override fun onAdultOrChildClick(btnText: String, btnTag: String) {
        val btnTagTxt = btnText
        val footer = requireView().findViewById<View>(R.id.footer)
        if (!AppUtils.isEmpty(btnTagTxt)) {
            footer.visibility = View.VISIBLE
        } else {
            footer.visibility = View.GONE
        }
        val getCareAppointment = AppState.getInstance().getCareRootJsonObject!!
        getCareAppointment.children!!.forEach { listOfChild ->
            when {
                btnTagTxt.equals(listOfChild!!.name, true) -> {
                    if (listOfChild.children?.isNotEmpty() == true) {
                        for (i in listOfChild.children?.indices!!) {
                            // depth here is the companion field, because this method has no
                            // parameter of that name.
                            listOfChild.children!![i].depth = depth
                            listOfChild.children!![i].type = 3
                            listOfChild.children!![i].isSelected = false
                        }
                        val childrenItem = ChildrenItem()
                        childrenItem.topTitle = when {
                            AppState.getInstance().getCareRootJsonObject.elements != null &&
                                    !AppUtils.isEmpty(AppState.getInstance().getCareRootJsonObject.elements!![0]!!.abstractText)
                            -> {
                                AppUtils.handleStrNull(
                                    AppState.getInstance().getCareRootJsonObject.elements!![0]!!.abstractText,
                                )
                            }
                            else -> {
                                context!!.getString(R.string.getcare_abstract_text)
                            }
                        }
                        childrenItem.type = 1
                        childrenItem.marginBottom = 8
                        childrenItem.marginTop = 60
                        childrenItem.marginStart = 24
                        childrenItem.marginEnd = 24

                        adapter?.let {
                            // Index 3 puts the heading directly below the selector row at index 2.
                            it.addItem(3, childrenItem)
                            it.updateListForFirstLevel(
                                listOfChild.children!!,
                                3,
                            )
                            it.notifyDataSetChanged()
                            layoutManager!!.isSmoothScrollbarEnabled = true

                            // With SNAP_TO_START, calculateDtToFit returns topSnap minus the
                            // view's top. Because topSnap is paddingTop - 100, the target's top
                            // comes to rest 100 px above the padded top edge. For example, with
                            // paddingTop 0 and the view's top at 500, it returns -600.
                            val smoothScroller: RecyclerView.SmoothScroller =
                                object : LinearSmoothScroller(getContext()) {
                                    override fun calculateDyToMakeVisible(
                                        view: View,
                                        snapPreference: Int,
                                    ): Int {
                                        val layoutManager =
                                            layoutManager!!
                                        val top = layoutManager.getDecoratedTop(view)
                                        val bottom = layoutManager.getDecoratedBottom(view)
                                        val topSnap = layoutManager.paddingTop - 100
                                        val bottomSnap: Int = layoutManager.height - layoutManager.paddingBottom
                                        return calculateDtToFit(top, bottom, topSnap, bottomSnap, snapPreference)
                                    }

                                    override fun getVerticalSnapPreference(): Int {
                                        return SNAP_TO_START
                                    }
                                }
                            // Targets the selector row, which therefore ends up partly scrolled
                            // past the top, with the new heading below it.
                            smoothScroller.targetPosition = 2
                            layoutManager!!.startSmoothScroll(smoothScroller)
                            recyclerView!!.layoutManager = layoutManager
                        }

                        // Raised after every expansion and never lowered in this class, so later
                        // first-level expansions receive larger depth values.
                        depth++
                    }
                }
            }
        }
    }

    /**
     * Dismissing any error dialog clears clickFlg and finishes the host activity, so an error ends
     * this screen.
     */
    private val closeClickListener =
        DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            AppState.getInstance().clickFlg = false
            activity!!.finish()
        }

    /**
     * Shows a single-button dialog whose OK action is closeClickListener.
     */
    private fun showErrorDialog(title: String, errorMessage: String) {
        val dlgMsg = AlertDialogWrapper(
            context!!, title, errorMessage,
            context!!.getString(R.string.ok_text), closeClickListener, null, null,
        )
        dlgMsg.showDialog()
    }

    /**
     * Only the footer id is handled: it logs an analytics event and then replaces the content of
     * AppState's container with CareOptionsFragment, using the tag "CareOptions".
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.footer -> {
                Analytics.getInstance().logEvent(context, "Get_Care", "Action", "All Care Options")
                replaceFragment(
                    activity as AppCompatActivity,
                    CareOptionsFragment(),
                    null,
                    AppState.getInstance().fragmentContainerId,
                    "CareOptions", false,
                )
            }
        }
    }

    /**
     * Chooses between three branches. An item with elements is treated as a leaf and opens the
     * detail screen for itself. An item whose first child has children but no elements expands one
     * more level in place. Any other item opens the detail screen for its first child. Inside this
     * method depth is the parameter, which shadows the companion field.
     */
    override fun onConcernClick(
        btnText: String,
        childrenItem: ChildrenItem,
        position: Int,
        depth: Int,
    ) {
        when {
            childrenItem.elements != null && childrenItem.elements!!.isNotEmpty() -> {
                // The adapter is updated for the chosen item before the detail fragment replaces
                // this one.
                adapter!!.updateListWhenNoItemInTree(childrenItem, position)
                adapter!!.notifyDataSetChanged()
                replaceFragment(
                    activity as AppCompatActivity,
                    GetCareDetailFragment(),
                    createArgs(childrenItem.name, childrenItem),
                    AppState.getInstance().fragmentContainerId, null, false,
                )
            }
            childrenItem.children?.isNotEmpty() == true && childrenItem.children!![0]!!.children?.isNotEmpty() == true &&
                    (childrenItem.children!![0]!!.elements == null || childrenItem.children!![0]!!.elements!!.isEmpty()) -> {
                // The new children are placed one level below the clicked item (depth + 1) and
                // start unselected as type 3 rows.
                for (i in childrenItem.children?.indices!!) {
                    childrenItem.children!![i]!!.isSelected = false
                    childrenItem.children!![i]!!.depth = depth + 1
                    childrenItem.children!![i]!!.type = 3
                }
                val childrenItem1 = ChildrenItem()
                childrenItem1.topTitle = when {
                    AppState.getInstance().getCareRootJsonObject.elements != null &&
                            !AppUtils.isEmpty(AppState.getInstance().getCareRootJsonObject.elements!![0]!!.tagLine)
                    -> {
                        AppUtils.handleStrNull(
                            AppState.getInstance().getCareRootJsonObject.elements!![0]!!.tagLine,
                        )
                    }
                    else -> {
                        context!!.getString(R.string.getCareTagLine)
                    }
                }
                childrenItem1.type = 1
                childrenItem1.marginBottom = 8
                childrenItem1.marginTop = 60
                childrenItem1.marginStart = 24
                childrenItem1.marginEnd = 24

                adapter?.let {
                    // The tagline heading is appended at the current end of the list, before
                    // updateList adds the children.
                    it.addItem(it.itemCount, childrenItem1)
                    it.updateList(childrenItem.children!!, position)
                    it.notifyDataSetChanged()
                    // The value the adapter returns for this position is cast to Int and used as
                    // the scroll anchor.
                    val rootPos =
                        it.getListData(position) as Int
                    layoutManager!!.isSmoothScrollbarEnabled = true

                    val smoothScroller: RecyclerView.SmoothScroller =
                        object : LinearSmoothScroller(getContext()) {
                            override fun calculateDyToMakeVisible(
                                view: View,
                                snapPreference: Int,
                            ): Int {
                                val layoutManager =
                                    layoutManager!!
                                val top = layoutManager.getDecoratedTop(view)
                                val bottom = layoutManager.getDecoratedBottom(view)
                                val topSnap = layoutManager.paddingTop - 100
                                val bottomSnap: Int = layoutManager.height - layoutManager.paddingBottom
                                return calculateDtToFit(top, bottom, topSnap, bottomSnap, snapPreference)
                            }

                            override fun getVerticalSnapPreference(): Int {
                                return SNAP_TO_START
                            }
                        }

                    // Scrolls to the row just before the anchor; for example, rootPos 5 gives
                    // target 4, using the same 100-pixel top offset as in onAdultOrChildClick.
                    smoothScroller.targetPosition = rootPos - 1
                    layoutManager!!.startSmoothScroll(smoothScroller)
                    recyclerView!!.layoutManager = layoutManager
                }
            }
            else -> {
                // Example: an item without elements whose first child has its own elements reaches
                // this branch, and that first child becomes the detail argument.
                adapter!!.updateList(childrenItem.children!!, position)
                replaceFragment(
                    activity as AppCompatActivity,
                    GetCareDetailFragment(),
                    createArgs(childrenItem.name, childrenItem.children!![0]!!),
                    AppState.getInstance().fragmentContainerId, null, false,
                )
            }
        }
    }

    /**
     * The item is stored with putSerializable, so ChildrenItem must be Serializable; the detail
     * fragment receives the keys "title" and "elements".
     */
    private fun createArgs(title: String?, childrenItem: ChildrenItem?): Bundle {
        val arguments = Bundle()
        arguments.putString("title", title)
        arguments.putSerializable("elements", childrenItem)
        return arguments
    }

    companion object {

        // Depth given to first-level items; shared by all instances
        @JvmField
        var depth = 0
    }
}
