/*
 * Shows the landing page's app alert cards in a RecyclerView and handles tapping and dismissing
 * them. loadAppAlertsData reads the "App alerts" rows from the database and appends up to three
 * config-driven static cards from bindStaticAppAlertCards. It then hands the combined list to
 * refreshAppAlertsView, which builds an adapter with this fragment as its card listener. A tap on
 * a card goes through onAppAlertCardClick to navigation, while the cross icon either asks for
 * confirmation in a dialog or fades the row out directly. Both dismiss paths end in
 * removeAppAlertCardFromView, which edits the shared appAlerts list, marks the card dismissed in
 * the database and records an analytics row. The lifecycle order matters: onAttach supplies the
 * context and host that onCreate and every later call use, and onCreateView must run before
 * anything touches the RecyclerView.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.appalerts

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import androidx.annotation.Keep
import androidx.compose.runtime.mutableStateListOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementCard
import org.kp.tpmg.preventivecare.alpha.landingpage.announcements.AnnouncementDetailData
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment

/**
 * Fragment to handle App alert card for landing page in alpha.
 */
@Keep
@Suppress("DEPRECATION")
class AppAlertsLandingPageFragment : Fragment(),
    AppAlertCardListener {
    /**
     * Set in onAttach; onCreate and every helper below read it, so none of them may run before the
     * fragment is attached.
     */
    private lateinit var mContext: Context
    private lateinit var landingPageActivity: LandingPageActivity
    /**
     * Locale string table built in onCreate and passed to every Utils lookup for dialog text and
     * static card content.
     */
    private lateinit var mResourceMap: Map<String, String>
    private lateinit var mFrontController: FrontController
    /**
     * Shared card list: an empty Compose state list after onCreate, then replaced by a plain list
     * in loadAppAlertsData, while removal edits it in place. Null or empty makes
     * refreshAppAlertsView hide the RecyclerView.
     */
    private var appAlerts: MutableList<AnnouncementCard>? = null
    private lateinit var mAppAlertsRv: RecyclerView
    private lateinit var appAlertCardView: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The cast throws ClassCastException for any other host, so this fragment only works
        // inside LandingPageActivity.
        landingPageActivity = context as LandingPageActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads mContext, so this relies on onAttach having run first.
        mResourceMap = Utils.initializeLocale(mContext)
        mFrontController = FrontController.getInstance()
        appAlerts = mutableStateListOf()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView: View = inflater.inflate(R.layout.app_alerts_fragment_layout, container, false)
        appAlertCardView = rootView.findViewById(R.id.appAlertCard)
        mAppAlertsRv = rootView.findViewById(R.id.app_alerts_recyclerView)
        return rootView
    }

    /**
     * Refreshes the app alerts view layout when new data is loaded.
     */
    fun refreshAppAlertsView() {
        // A null or empty list hides the RecyclerView instead of showing an empty area.
        if(appAlerts != null && appAlerts?.isNotEmpty() == true) {
            // A new adapter is built on each call with this fragment as the AppAlertCardListener,
            // so card and cross-icon clicks come back to the overrides below.
            val adapter = AppAlertsAdapter(mContext, requireActivity(), appAlerts, this)
            mAppAlertsRv.adapter = adapter
            mAppAlertsRv.layoutManager = LinearLayoutManager(mContext)
            mAppAlertsRv.adapter?.notifyDataSetChanged()
            mAppAlertsRv.visibility = View.VISIBLE
        } else {
            mAppAlertsRv.visibility = View.GONE
        }
    }

    /**
     * Binds all the static App alerts.
     */
    fun bindStaticAppAlertCards(): MutableList<AnnouncementCard> {
        // Cards are appended in a fixed order: app update, traveling member, partial download
        // failure. Each needs its config value under "PRIRTY" to equal "C" ignoring case, so "c"
        // also counts and an empty value skips the card.
        val staticAppAlerts = mutableListOf<AnnouncementCard>()
        // app update card
        var appUpdateValue = Utils.getConfigValueForKey("PRIRTY", "appupdate", context)
        val appUpdateIsEmpty = Utils.isEmpty(appUpdateValue)
        if((!appUpdateIsEmpty) && appUpdateValue.equals("C",true)) {
            val staticAppUpdateCard = Utils.getStaticAppUpdateCard(mContext, mResourceMap)
            // The !! throws NullPointerException if Utils returns no card; under
            // loadAppAlertsData, catchError logs it and the view is not refreshed.
            staticAppAlerts.add(staticAppUpdateCard!!)
            AppLogger.info("@@app alert landing page fragment - added app update card to list")
        }
        // traveling member card
        appUpdateValue = Utils.getConfigValueForKey("PRIRTY", "travellingmem", context)
        if((!Utils.isEmpty(appUpdateValue)) && appUpdateValue.equals("C",true)) {
            val regionSwitchValue = mFrontController.getUserRegionSwitch(mContext)
            AppLogger.info("@@app alert landing page fragment - regionSwitchValue ==>$regionSwitchValue")
            // A null region switch counts as off, so the card is added only on an explicit true.
            if((regionSwitchValue != null) && regionSwitchValue) {
                val staticTravelingMemberCard = Utils.getStaticTravelingMemberCard(mContext, mResourceMap)
                staticAppAlerts.add(staticTravelingMemberCard!!)
                AppLogger.info("@@app alert landing page fragment - added traveling member card to list")
            }
        }
        // partial download failure card
        appUpdateValue = Utils.getConfigValueForKey("PRIRTY", "apierror", context)
        if((!Utils.isEmpty(appUpdateValue)) && appUpdateValue.equals("C",true)) {
            val isPartialFailureConfirmed = Utils.getConfirmationForPartialFaliure(mContext)
            AppLogger.info("@@app alert landing page fragment - isPartialFailureConfirmed ==>$isPartialFailureConfirmed")
            if(isPartialFailureConfirmed) {
                val staticPartialDownloadFailureCard =
                    Utils.getStaticPartialDownloadFailureCard(mContext, mResourceMap)
                staticAppAlerts.add(staticPartialDownloadFailureCard!!)
                AppLogger.info("@@app alert landing page fragment - added partial download failure card to list")
            }
        }
        return staticAppAlerts
    }

    /**
     * Runs the code inside the lambda expression and logs any exception it throws.
     *
     * @param catch - It takes lambda expression that has to be tested.
     */
    fun catchError(`catch`: () -> Unit) {
        // Only Exception subclasses are caught, so Errors still propagate; only the message is
        // logged, and it may be null.
        try {
            `catch`()
        } catch (e: Exception) {
            AppLogger.exception(e.message)
        }
    }

    /**
     * Fades out the app alert card and removes it once the animation is over.
     */
    fun dismissAppAlertCardWithAnimation(rowView: View, currentPositionAppAlertsListItem: AnnouncementCard) {
        // Fades opacity from full to none over 1000 ms, speeding up toward the end.
        val fadeOut: AlphaAnimation = AlphaAnimation(1.0f, 0.0f)
        fadeOut.interpolator = AccelerateInterpolator()
        fadeOut.duration = 1000

        rowView.startAnimation(fadeOut)
        // Handler() binds to the calling thread's looper, so this must run on the main thread.
        // Removal is posted after the same duration as the fade, so the row leaves the list once
        // it is invisible.
        val handler = Handler()
        handler.postDelayed({
            removeAppAlertCardFromView(currentPositionAppAlertsListItem)
        }, fadeOut.duration)
    }

    /**
     * Shows dialog for moving app alert card to health library.
     */
    @Keep
    fun displayHalfScreenTakeoverDialogForAppAlerts( appAlertView: View,  appAlertObj: AnnouncementCard) {
        val title = Utils.getStringOnKey(mContext, mResourceMap, "dismiss_announcement_question")
        val alertMessage = Utils.getStringOnKey(mContext, mResourceMap, "copy_content_moving_to_health_library")
        val positiveButtonName = Utils.getStringOnKey(mContext, mResourceMap, "dismiss_alert_dialog_title")
        val negativeButtonName = ""
        val genericDialogListener: GenericDialogListener =
            object : GenericDialogListener {
                // Confirming runs the same fade-and-remove path as a direct dismiss.
                override fun onPositiveButtonOfNetworkErrorClick() {
                    // on click of YES button
                    dismissAppAlertCardWithAnimation(appAlertView, appAlertObj)
                }

                // Declining only logs; the card stays in the list.
                override fun onNegativeButtonOfNetworkErrorClick() {
                    // on click of NO button
                    AppLogger.info("onNegativeButtonOfNetworkErrorClick")

                }
            }
        // fontMedium loads the regular face and fontNormal the medium face; GenericDialogFragment
        // receives them positionally in this order.
        val fontBold = Utils.setFontStyle(mContext, "Roboto-Bold.ttf")
        val fontMedium = Utils.setFontStyle(mContext, "Roboto-Regular.ttf")
        val fontNormal = Utils.setFontStyle(mContext, "Roboto-Medium.ttf")
        val image = R.drawable.icon_alert_yellow

        val dismissAnnouncementAlertCardDialog =
            GenericDialogFragment(
                mContext, genericDialogListener, title, alertMessage,
                positiveButtonName, negativeButtonName,
                fontBold, fontMedium, fontNormal, image,false
            )
        // Shown on the parent fragment manager with this class name as the tag.
        dismissAnnouncementAlertCardDialog.show(
            parentFragmentManager,
            "AppAlertsLandingPageFragment"
        )
    }

    /**
     * Inserts app alerts data into database for analytics.
     */
    @Keep
    fun insertDismissedAppAlertsDataToDb(appAlertObj: AnnouncementCard) {
        val applicationController: FrontController =
            FrontController.getInstance()
        // A null wrapper or value is passed on as null rather than as text. The same applies to
        // the sentDate argument.
        val actionId: String? = appAlertObj.announcementAlertsDataWrapper?.actionId?.toString()
        val alertDescription: String? = appAlertObj.announcementAlertsDataWrapper?.description
        // The type label is the fixed text "Announcement", even though these are app alert
        // dismissals.
        applicationController.insertDataIntoDismissAnnouncementsTable(
            mContext,
            actionId,
            alertDescription,
            "Announcement",
            appAlertObj.announcementAlertsDataWrapper?.sentDate?.toString()
        )
    }


    /**
     * Loads app alerts data from the database.
     */
    fun loadAppAlertsData() {
        // Any exception from the database, the static cards or the view is logged and swallowed.
        // That includes an uninitialised RecyclerView if this is called before onCreateView. The
        // list stays as last assigned.
        catchError {
            DatabaseUtils.getInstance(mContext)
                .let { databaseUtils ->
                    appAlerts = databaseUtils.fetchAnnouncementOrAppAlertsFromDB(
                        "App alerts")
                    // add static app alerts
                    val staticAppAlerts = bindStaticAppAlertCards().toMutableList()
                    // plus builds a new list with the static cards after the stored ones. For
                    // example, two stored alerts plus an app update card give three items, with
                    // the static card last. A null fetch result stays null, and the view is then
                    // hidden.
                    appAlerts = appAlerts?.plus(staticAppAlerts)?.toMutableList()
                    refreshAppAlertsView()
                }
        }
    }

    /**
     * Triggers when App alert card is being clicked. This function decides the action to be taken
     * when the card is clicked.
     */
    override fun onAppAlertCardClick(appAlertObj: AnnouncementCard) {
        AppLogger.info("@@app alert landing page fragment - card click")
        // Only cards whose type text equals "announcement_alerts" ignoring case navigate; a null
        // or any other type does nothing.
        when {
            appAlertObj.announcementAlertCardType?.toString()
                .equals("announcement_alerts", true) -> {
                // Detail fields come straight from the wrapper, so a null wrapper yields detail
                // data that is null in every field.
                val announcementDetailData = AnnouncementDetailData(
                    appAlertObj.announcementAlertsDataWrapper?.detailTitle,
                    appAlertObj.announcementAlertsDataWrapper?.detailIcon,
                    appAlertObj.announcementAlertsDataWrapper?.detailBody,
                    appAlertObj.announcementAlertsDataWrapper?.detailButtonTitle,
                    appAlertObj.announcementAlertsDataWrapper?.detailButtonNavigateType,
                    appAlertObj.announcementAlertsDataWrapper?.detailButtonNavigateTypeData,
                    appAlertObj.announcementAlertsDataWrapper?.detailFooterTitle,
                    appAlertObj.announcementAlertsDataWrapper?.detailFooterNavigateType,
                    appAlertObj.announcementAlertsDataWrapper?.detailFooterNavigateTypeData
                )
                Utils.navigateOnClickOfAnnouncementAlertCardOrBanner(
                    mContext,
                    landingPageActivity,
                    mFrontController,
                    appAlertObj.announcementAlertsDataWrapper?.navigateType,
                    appAlertObj.announcementAlertsDataWrapper?.navigateTypeData,
                    appAlertObj.announcementAlertsDataWrapper?.title,
                    announcementDetailData
                )
            }
        }
    }

    /**
     * Triggers when App alert cross icon is being clicked. This function decides the action to be
     * taken when the cross icon is clicked.
     */
    override fun onAppAlertCrossIconClick(appAlertObj: AnnouncementCard, appAlertView: View) {
        AppLogger.info("@@app alert landing page fragment - cross icon click")
        AppLogger.info("@@landing page - selected app alert card type =>${appAlertObj.announcementAlertCardType}")
        // A healthLibrary value of "true" in any case asks for confirmation first; null or any
        // other value dismisses at once.
        if (appAlertObj.announcementAlertsDataWrapper?.healthLibrary.equals(
                "true", true
            )
        ) {
            AppLogger.info("@@landing page - moving app alert card to health library")
            displayHalfScreenTakeoverDialogForAppAlerts(appAlertView, appAlertObj)
        } else {
            dismissAppAlertCardWithAnimation(appAlertView, appAlertObj)
        }
    }

    /**
     * Removes the app alert card from the list and records its dismissal.
     * @param appAlertObj app alert card that needs to be removed.
     */
    fun removeAppAlertCardFromView(appAlertObj: AnnouncementCard) {
        val appAlertId: Long? = appAlertObj.announcementAlertId
            // Removal matches by equals on the same list that refreshAppAlertsView passed to the
            // adapter, and then every row is redrawn.
            appAlerts?.remove(appAlertObj)
            mAppAlertsRv.adapter?.notifyDataSetChanged()
        // update card dismissed status in DB
        if (appAlertId != null) {
            updateAppAlertCardDismissedStatusInDb(appAlertId)
        }
        // dismiss app alert card and insert data into app analytics
        insertDismissedAppAlertsDataToDb(appAlertObj)
        AppLogger.info("@@landing page - removed app alert card from list")
    }

    /**
     * Updates the dismissed status of the app alert card in the database.
     * @param appAlertId id of the dismissed app alert card.
     * @return true if the status was updated.
     */
    fun updateAppAlertCardDismissedStatusInDb(appAlertId: Long): Boolean {
        // Returns the database helper's result unchanged and logs both outcomes.
        return if(DatabaseUtils.getInstance(mContext)
                .updateCardDismissedStatusInDb(appAlertId)) {
            AppLogger.info("@@app alert landing page fragment - card dismissed status updated successfully")
            true
        } else {
            AppLogger.info("@@app alert landing page fragment - unable to update card dismissed status")
            false
        }
    }
}
