/*
 * Shows linked accounts as a paged feed cell with a fixed switch-accounts icon and title, taking
 * its pages from a LinkedAccountsGroupItem. Each bind records the last bound linked-account
 * wrapper in a weak reference, and handleLink later reads it to pick the person for home and
 * manage-linked links. Links are matched on scheme, host and path: logout and sign-up call the
 * application component's logout, while home and manage-linked links go to the container's action
 * source. Action clicks run the base handling first and then, unless the guard check returns a
 * value, log a tracking metric for logout, sign-up and home actions.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders.linkedaccounts

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.images.DrawableImageSource
import com.brivitra.patientengagement.core.images.ImageSource
import com.brivitra.patientengagement.core.session.Person
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.session.SupportedFeature
import com.brivitra.patientengagement.core.utilities.AuditUtil
import com.brivitra.patientengagement.core.utilities.Guards
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.homepage.FeedCell
import com.brivitra.patientengagement.homepage.R
import com.brivitra.patientengagement.homepage.itemfeed.viewholders.viewpager.ViewPagerFeedCell
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.Action
import com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts.LinkedAccountItemWrapper
import com.brivitra.patientengagement.homepage.itemfeed.webservice.linkedaccounts.LinkedAccountsGroupItem
import com.brivitra.patientengagement.homepage.menu.MenuFeature
import java.lang.ref.WeakReference
import java.net.URI

/**
 * Feed cell that shows linked accounts delivered as a group feed item.
 */
class LinkedAccountGroupFeedCell : ViewPagerFeedCell, FeedCell {
    // Last bound linked account item, used to resolve the person for account links
    var linkedAccountItemRef:WeakReference<FeedItem2>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun handleFeature(context: Context?, person: Person?, feature: MenuFeature?) {
        containerViewHolder!!.actionSource.handleFeature(context, person, feature)
    }

    /**
     * Handles logout and sign-up links directly; home and manage-linked links are forwarded,
     * using the person of the last bound linked account. Other links are ignored.
     */
    override fun handleLink(context: Context?, person: Person?, link: String?, organizationInternalId: String?) {
        // Stays the caller's person unless a home or manage-linked link matches exactly below.
        var personToUse = person
        val parsed = Uri.parse(link)
        // Rebuilds the address from only the scheme, host and path, so a link that carries a query
        // or fragment still matches its feature string in the checks that follow.
        val bareAddress = URI(parsed.scheme, parsed.host, parsed.path, null, null)

        if (StringUtils2.schemeInsensitiveCompare(bareAddress.toString(), DeepLinkFeatureIdentifier.LOGOUT.featureString, true)) {
            val optionalAppComponent = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            optionalAppComponent?.logout(getContext(), organizationInternalId, false, false)
        } else if (StringUtils2.schemeInsensitiveCompare(bareAddress.toString(), DeepLinkFeatureIdentifier.GOTO_SIGNUP.featureString, true)) {
            val optionalAppComponent = ComponentRegistry.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            // This is the same logout call as the one above, but with both flags set to true.
            optionalAppComponent?.logout(getContext(), organizationInternalId, true, true)
        } else if (StringUtils2.schemeInsensitiveCompare(bareAddress.toString(), DeepLinkFeatureIdentifier.MYCHART_HOME.featureString, true) || StringUtils2.schemeInsensitiveCompare(bareAddress.toString(), DeepLinkFeatureIdentifier.COMMUNITY_MANAGE_LINKED.featureString, true)) {
            // This check compares the full link rather than the bare address, so the person is
            // swapped only when the link has no query or fragment; otherwise the link is forwarded
            // with the caller's person.
            if (StringUtils2.schemeInsensitiveCompare(link, DeepLinkFeatureIdentifier.MYCHART_HOME.featureString, true) || StringUtils2.schemeInsensitiveCompare(link, DeepLinkFeatureIdentifier.COMMUNITY_MANAGE_LINKED.featureString, true)) {
                // A linked-account item must have been bound and must still be reachable, because
                // each !! on the weak reference throws if it is not.
                Guards.guard(linkedAccountItemRef != null, linkedAccountItemRef!!.get() != null)
                personToUse = (linkedAccountItemRef!!.get()!! as LinkedAccountItemWrapper).withPerson(person)
            }
            // Runs for every home or manage-linked match, whether or not the person was replaced.
            containerViewHolder!!.actionSource.handleLink(context, personToUse, link, organizationInternalId)
        }
    }

    override fun handleActionClick(sender: FeedActionButtonsControl.ActionSource?, action: Action?) {
        // Base handling always runs first, so the usage-logging checks below never stop the action
        // itself.
        super.handleActionClick(sender, action)
        // Needs an active session context with an organization and at least one user, because
        // every !! in the chain throws when a part is missing; a non-null guard result skips
        // logging.
        if (Guards.guard(action != null, SessionManager.get().getContext(SessionManager.get().context!!.organization!!, SessionManager.get().context!!.users!![0])!!.organization!!.isFeatureAvailable(SupportedFeature.FEATURE_USAGE_LOGGING)) != null) {
            return
        }

        // Compares the action's full URI, so manage-linked actions and URIs with extra query text
        // map to UNKNOWN and are not logged.
        val featureTrackInfo = when {
            StringUtils2.schemeInsensitiveCompare(action?.uri, DeepLinkFeatureIdentifier.LOGOUT.featureString, true) -> AuditUtil.FeatureTrackingMetric.MOBILE_GO_TO_LOGIN_PAGE
            StringUtils2.schemeInsensitiveCompare(action?.uri, DeepLinkFeatureIdentifier.GOTO_SIGNUP.featureString, true) -> AuditUtil.FeatureTrackingMetric.MOBILE_GO_TO_SIGNUP
            StringUtils2.schemeInsensitiveCompare(action?.uri, DeepLinkFeatureIdentifier.MYCHART_HOME.featureString, true) -> AuditUtil.FeatureTrackingMetric.MOBILE_JUMP_TO_ACCOUNT
            else -> AuditUtil.FeatureTrackingMetric.UNKNOWN
        }

        if (featureTrackInfo != AuditUtil.FeatureTrackingMetric.UNKNOWN) {
            AuditUtil.logFeatureUse(featureTrackInfo)
        }
    }

    override fun createViewHolder(view: View): ViewHolder {
        return LinkedAccountViewHolder(view, this)
    }

    override fun bindViewHolder(viewHolder: ViewHolder, item: FeedItem2) {
        if (item is LinkedAccountItemWrapper)
            // This reference is overwritten on every bind of a wrapper, so with several pages it
            // holds the most recently bound page, which may not be the page that was clicked.
            linkedAccountItemRef = WeakReference(item)
        (viewHolder as LinkedAccountViewHolder).bind(item, containerViewHolder?.feedActions)
    }

    /**
     * Only valid if linked accounts are part of a group item.
     */
    override fun itemCount(item: AbstractFeedItem?): Int {
        return (item as LinkedAccountsGroupItem).linkedAccounts.size
    }

    /**
     * Only valid if linked accounts are part of a group item.
     */
    override fun items(item: AbstractFeedItem?): List<*> {
        return (item as LinkedAccountsGroupItem).linkedAccounts
    }

    override fun imageSource(item: AbstractFeedItem?): ImageSource {
        // The icon is the same for every item, and the item argument is ignored.
        return DrawableImageSource(context, R.drawable.wp_switch_org_icon)
    }

    override fun headerText(item: AbstractFeedItem?): String {
        // The title comes from a string resource and does not depend on the item.
        val headerText = context.getResources().getString(R.string.wp_switch_accounts_title)
        return headerText
    }

    override val itemLayoutId: Int
        get() = R.layout.wp_hmp_linked_account_item
}
