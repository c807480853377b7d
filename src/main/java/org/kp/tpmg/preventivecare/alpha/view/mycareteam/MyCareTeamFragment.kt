/*
 * Shows the members' care team by reading members and their doctors each time the view is created,
 * grouping doctors under their member, and handing the fragment to a Compose screen. onAttach must
 * run first because it sets the context, controller, text map and click listener that the other
 * methods use. loadPersonalDoctors fills memberAndDoctorMap and memberNames, then starts Volley
 * image requests whose results land in doctorImages, a snapshot map the Compose content reads, so
 * images redraw the screen as they arrive. The public methods serve as screen callbacks: they log
 * analytics and either open an external browser or pass a doctor to the host listener.
 */
package org.kp.tpmg.preventivecare.alpha.view.mycareteam

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageRequest

import fireBaseServices.AnalyticsTracker

import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.model.MemberData
import org.kp.tpmg.preventivecare.alpha.model.json.ProvdrJsonObj
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.service.VolleySingleton
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utilities
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.tpmglocalization.utilities.FontScaleHelper

class MyCareTeamFragment(
) : Fragment() {
    private lateinit var frontController: FrontController
    private lateinit var mContext: Context
    private lateinit var resourceMap: MutableMap<String, String>
    private lateinit var mActivity: Activity
    private lateinit var myCareTeamClickListener: MyCareTeamListener

    /**
     * Insertion order is kept, so iteration follows the member order sorted in
     * loadPersonalDoctors: primary member first, then by name. Only members with a non-empty
     * stored name get a key.
     */
    val memberAndDoctorMap: LinkedHashMap<MemberData, ArrayList<ProvdrJsonObj>> =
        LinkedHashMap()

    /**
     * Display name per member, read from DatabaseUtils and written only for members that also get
     * a key in memberAndDoctorMap.
     */
    val memberNames: MutableMap<MemberData, String> = LinkedHashMap()

    /**
     * Keyed by doctor display name, so doctors who share a name share one entry. A null value
     * means there is no image, either because the URL was empty or because the request failed.
     * Compose observes writes to this map.
     */
    val doctorImages: SnapshotStateMap<String, ImageBitmap?> =
        mutableStateMapOf<String, ImageBitmap?>()

    private fun onDoctorImageLoaded(name: String, responseBitmap: Bitmap) {
        doctorImages[name] = responseBitmap.asImageBitmap()
    }

    private fun onDoctorImageError(name: String, imageUrl: String, error: VolleyError) {
        doctorImages[name] = null
        AppLogger.error("Failed to load network image $imageUrl with the error -> $error")
    }

    /**
     * An empty URL records null at once and sends no request. Otherwise Volley fetches the image
     * with max width and height 0, meaning no downscaling, decoded as ARGB_8888. Both callbacks
     * run later and write into doctorImages.
     */
    private fun loadDoctorImage(name: String, imageUrl: String) {
        if (imageUrl.isEmpty()) {
            doctorImages[name] = null
            return
        }
        ImageRequest(
            imageUrl,
            { onDoctorImageLoaded(name, it) },
            0,
            0,
            ImageView.ScaleType.CENTER_CROP,
            Bitmap.Config.ARGB_8888,
            { onDoctorImageError(name, imageUrl, it) }
        ).also { request ->
            VolleySingleton.getInstance(mContext).requestQueue.add(request)
        }
    }

    /**
     * Logs the click under buttonName, then opens the same fixed login page in the external
     * browser whichever button was pressed.
     */
    fun changeDoctor(buttonName: String) {
        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
            mContext,
            "click_mart_element",
            null,
            "",
            "LandingPage",
            "Homescreen",
            null,
            buttonName,
            "Homescreen",
            "My Care",
            "MyCareTeamScreen | Homescreen",
            ""
        )

        Utils.loadExternalBrowser(
            mContext,
            "https://mydoctor.healthplan.example/cyd/displayLogin.action?index=1",
            ""
        )
    }

    private fun openProviderHomePage(doctor: ProvdrJsonObj) {
        Utils.loadExternalBrowser(mContext, doctor.homePageUrl, "")
    }

    private fun trackPageView() {
        AnalyticsTracker.getInstance()?.logCJAEvent(
            mContext,
            "page_view",
            null,
            "",
            "LandingPage",
            "Homescreen",
            null,
            "",
            "Care Team",
            "My Care",
            "MyCareTeamScreen | Homescreen",
            ""
        )
    }

    /**
     * The host listener is notified only when the feature-level check returns false. When the
     * check returns true, nothing else happens here.
     */
    fun composeMail(doctor: ProvdrJsonObj) {
        if (!Utilities.getModuleCodeForFeatureLevelUpgrade(
                mContext,
                "EMAIL",
                requireActivity().supportFragmentManager
            )

        ) {
            myCareTeamClickListener.onComposeClick(doctor)
        }
    }

    fun getStringFromContent(key: String): String {
        return Utils.getStringOnKey(mContext, resourceMap, key)
    }

    /**
     * Sums the list sizes across members; for example, two members with 2 and 3 doctors give 5.
     * Doctors skipped in loadPersonalDoctors are not counted.
     */
    fun getAllDoctorsCount(): Int {
        var doctorCount = 0
        memberAndDoctorMap.forEach {
            doctorCount += it.value.size
        }
        return doctorCount
    }

    /**
     * The click is logged even when the doctor has no home page URL, but the browser opens only
     * when one is set.
     */
    fun goToProviderHomePage(doctor: ProvdrJsonObj) {
        AnalyticsTracker.getInstance()?.logCJAClickMartEvent(
            mContext,
            "click_mart_element",
            null,
            "",
            "LandingPage",
            "Homescreen",
            null,
            "Doctor name",
            "Homescreen",
            "My Care",
            "MyCareTeamScreen | Homescreen",
            ""
        )
        if (doctor.homePageUrl != null) {
            openProviderHomePage(doctor)
        }
    }

    /**
     * Rebuilds memberAndDoctorMap from the local database and FrontController. It runs on every
     * onCreateView and needs an attached context.
     */
    fun loadPersonalDoctors() {
        memberAndDoctorMap.clear()
        // Primary member first, then the others by name
        val memberList =
            (DatabaseUtils.getInstance(requireContext()).memberList.memberList ?: emptyList()).sortedWith(
                MemberNameTieBreakComparator(MemberPrimaryComparator())
            )
        // Members whose stored name is null or empty are left out of both maps.
        memberList.forEach { member ->
            DatabaseUtils.getInstance(requireContext()).getMemberName(member.mrn)?.takeIf { it.isNotEmpty() }
                ?.let {
                    memberAndDoctorMap[member] = ArrayList()
                    memberNames[member] = it
                }
        }
        // getMyDoctorsList must return non-null here. Its map keys are ignored and every doctor
        // list is walked in turn, skipping doctors whose display name is null or empty.
        val doctorList = frontController.getMyDoctorsList(requireContext())!!
        doctorList.values.forEach { doctors ->
            doctors.forEach { doctor ->
                doctor?.displayName?.takeIf { it.isNotEmpty() }?.let { name ->
                    val member = memberList.first { it.mrn == doctor.memberInfoObj.mrn }
                    // The lookup above needs every named doctor's mrn to match a member in
                    // memberList. If that member got no map key, add does nothing and the doctor
                    // is not shown.
                    memberAndDoctorMap[member]?.add(doctor)
                    // Image loading starts only for doctors with a non-null URL, keyed by display
                    // name.
                    doctor.imageUrl?.let { loadDoctorImage(name, it) }
                }
            }
        }
    }

    /**
     * The arguments are swapped, so primaryMember sorts in descending order; for a boolean flag,
     * true comes before false.
     */
    private class MemberPrimaryComparator : Comparator<MemberData> {
        override fun compare(o1: MemberData, o2: MemberData): Int {
            return compareValues(o2.primaryMember, o1.primaryMember)
        }
    }

    /**
     * Falls back to ascending memberName order only when the wrapped comparator reports a tie.
     * compareValues places a null name first.
     */
    private class MemberNameTieBreakComparator(
        private val comparator: Comparator<MemberData>
    ) : Comparator<MemberData> {

        override fun compare(o1: MemberData, o2: MemberData): Int {
            val compare = comparator.compare(o1, o2)
            return if (compare == 0) {
                compareValues(o1.memberName, o2.memberName)
            } else compare
        }
    }

    /**
     * Order matters here: mContext must be set before trackPageView, which reads it. The host
     * context must implement MyCareTeamListener, or the cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = requireActivity()
        frontController = FrontController.getInstance()
        resourceMap = Utils.initializeLocale(mContext)
        myCareTeamClickListener = context as MyCareTeamListener
        trackPageView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Data is rebuilt before each new view, so returning to this screen reloads members and
     * fetches the images again.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        loadPersonalDoctors()
        return ComposeView(requireContext()).apply {
            setContent {
                MyCareTeamMainContent(this@MyCareTeamFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Font scaling is reapplied from the current configuration on every resume.
        FontScaleHelper.adjustFontScale(requireContext(), resources.configuration)
    }
}
