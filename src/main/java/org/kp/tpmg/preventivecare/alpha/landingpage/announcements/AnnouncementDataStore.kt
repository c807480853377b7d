package org.kp.tpmg.preventivecare.alpha.landingpage.announcements

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import org.kp.tpmg.preventivecare.alpha.R
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.landingpage.listener.LandingPageListener
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * The pages of the landing-page carousel, one card each, and what a card does: a tap goes to the
 * listener, the cross dismisses it, and dismissals are kept in the data base so the card does not
 * come back.
 */
class AnnouncementDataStore(
    private val context: Context,
    private val activity: Activity,
    private val cards: MutableList<AnnouncementCard>,
    private val listener: AnnouncementListener,
    private val frontController: FrontController
) : PagerAdapter() {

    override fun getCount(): Int = cards.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    // Cards are removed and re-sorted in place, so every page is rebuilt on notifyDataSetChanged.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val card = cards[position]
        val view = LayoutInflater.from(context).inflate(R.layout.announcement_card_item, container, false)
        val title = view.findViewById<TextView>(R.id.announcement_title)
        val description = view.findViewById<TextView>(R.id.announcement_description)
        val close = view.findViewById<ImageView>(R.id.announcement_close)
        val alert = card.announcementAlertsDataWrapper
        val tip = card.healthTimelyTipsOrClassDataWrapper
        title.text = alert?.title ?: tip?.title ?: ""
        description.text = alert?.description ?: tip?.summary ?: ""
        // Only an alert that says it is dismissable shows the cross; tips always may be dismissed.
        close.visibility = if (alert == null || "true".equals(alert.dismissable, true)) View.VISIBLE else View.GONE
        view.setOnClickListener { listener.onAnnouncementAlertCardClick(card) }
        close.setOnClickListener { listener.onAnnouncementAlertCrossIconClick(card) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun insertReadOrDismissedTimelyTipsToDb(article: AnnouncementAlertsWrapper) {
        frontController.insertDataIntoDismissAnnouncementsTable(
            context, article.tipId.toString(), article.title, TYPE_HEALTH_TIPS, article.sentDate
        )
    }

    fun insertReadOrDismissedHealthClassDataToDb(healthClass: AnnouncementAlertsWrapper) {
        frontController.insertDataIntoDismissAnnouncementsTable(
            context, healthClass.tipId.toString(), healthClass.title, TYPE_HEALTH_CLASS, healthClass.sentDate
        )
    }

    fun insertDismissedAnnouncementDataToDb(card: AnnouncementCard) {
        val alert = card.announcementAlertsDataWrapper
        frontController.insertDataIntoDismissAnnouncementsTable(
            context, card.announcementAlertId?.toString() ?: alert?.actionId, alert?.title,
            card.alertType, alert?.sentDate ?: card.cardSentDate?.toString()
        )
    }

    /**
     * Records the dismissal unless the same action id and title are already recorded.
     */
    fun checkThenInsertToDismissDatabase(activity: Activity, actionId: String, title: String, type: String, sentDate: String) {
        val dismissed = frontController.getDataBaseUtilInstance(activity)
            .getInsertedDismissedAnnouncementsFromDB(activity)
        if (dismissed.none { it.tipId == actionId && title.equals(it.title, true) }) {
            frontController.insertDataIntoDismissAnnouncementsTable(activity, actionId, title, type, sentDate)
        }
    }

    /**
     * Opens the tip in the main screen's timely-tip detail.
     */
    fun navigateToTimelyTipDetailFragment(card: AnnouncementCard) {
        val tip = card.healthTimelyTipsOrClassDataWrapper ?: return
        val bundle = Bundle()
        bundle.putInt("timelytips_tipid", tip.tipId)
        bundle.putString("timelytips_imageurl", tip.images?.firstOrNull()?.imageUrl)
        bundle.putLong("timelytips_publishdate", tip.publishDate ?: 0L)
        bundle.putString("timelytips_title", tip.title)
        bundle.putBoolean("timelytips_isdeletable", tip.isDeletable)
        (activity as? LandingPageListener)?.openMainWithTipBundle(bundle)
    }

    /**
     * A health class opens its page in the browser.
     */
    fun navigateOrLaunchWebViewForHealthClassCard(card: AnnouncementCard) {
        val url = card.healthTimelyTipsOrClassDataWrapper?.contentUrl
        if (!Utils.isEmpty(url)) {
            Utils.loadExternalBrowser(activity, url, "")
        }
    }

    /**
     * An announcement goes where its navigate type and data point.
     */
    fun checkTypeOfAnnouncementCardAndNavigate(card: AnnouncementCard) {
        val alert = card.announcementAlertsDataWrapper ?: return
        val detail = AnnouncementDetailData(
            alert.detailTitle, alert.detailIcon, alert.detailBody, alert.detailButtonTitle,
            alert.detailButtonNavigateType, alert.detailButtonNavigateTypeData, alert.detailFooterTitle,
            alert.detailFooterNavigateType, alert.detailFooterNavigateTypeData
        )
        Utils.navigateOnClickOfAnnouncementAlertCardOrBanner(
            activity, activity, frontController, alert.navigateType, alert.navigateTypeData, alert.title, detail
        )
    }

    companion object {
        private const val TYPE_HEALTH_TIPS = "health_tips"
        private const val TYPE_HEALTH_CLASS = "health_class"
    }
}
