package epic.mychart.android.library.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2018;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2019;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2022;
import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.images.ImageCache;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.ui.CommunityDataSourceRefreshView;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtil;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.utilities.color.ColorUtil;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.community.GetCommunityUpdateStatusResponse;
import epic.mychart.android.library.community.WebCommunityManageMyAccountsActivity;
import epic.mychart.android.library.community.WebCommunityUpdateMyAccountsActivity;
import epic.mychart.android.library.customobjects.OrgLogoDrawable;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.general.DeepLinkManager;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.webapp.LoginTokenRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for community linkages
 */
public final class CommunityUtil
{
    /**
     * A URL is unsuccessful if its last path segment is "err.asp", or if it is "inside.asp" and
     * the first comma-separated "mode" value is "error", all case-insensitive. For example,
     * "inside.asp?mode=error,x" gives false, but "inside.asp?mode=x,error" gives true.
     */
    public static boolean isSuccessfulCommunityUrl(String url)
    {
        boolean successfulUrl = true;
        //First we parse the url
        Uri urlUri = Uri.parse(url);
        //First we check that the last path segment is not error page
        String lastPathSegment = urlUri.getLastPathSegment();
        if (!TextUtil.isNullOrEmpty((CharSequence) lastPathSegment) && lastPathSegment.equalsIgnoreCase("err.asp"))
        {
            //What we received was the error page, so this is not a successful url
            return false;
        }
        //Next, we verify that the mode value(if one exists) is not "Error"
        if(!TextUtil.isNullOrEmpty((CharSequence) lastPathSegment) && lastPathSegment.equalsIgnoreCase("inside.asp"))
        {
            String mode = urlUri.getQueryParameter("mode");
            if(mode != null)
            {
                // This check matters because split drops trailing empty strings. "mode=," splits
                // into zero elements, while "mode=" gives one empty element.
                String[] modes = mode.split(",");
                if(modes.length > 0)
                {
                    if(modes[0].equalsIgnoreCase("error"))
                    {
                        // This leaves successfulUrl false because it started as true.
                        successfulUrl &= false;
                    }
                }
            }

        }
        return successfulUrl;
    }

    /**
     * Shows the current user's community alerts.
     */
    public static void showCommunityAlerts(Context context)
    {
        // Alerts are read from the current user, so there must be one.
        AlertManager.getInstance().showAlerts(context, AppEnvironment.getCurrentUser().getAlerts(0));
    }

    public static void loadOrganizationLogo(final Context context, OrganizationInfo organizationInfo, final ImageView imageView)
    {
        final int defaultLogoBackgroundColor = ColorUtil.getColorOrBlack(context, R.color.wp_LightGrey);

        // Both callbacks write straight into imageView. On success the bitmap is wrapped with the
        // light grey color, and on failure the default logo resource is shown.
        ImageCache.loadImage(context, organizationInfo, new ImageLoadListener()
        {
            @Override
            public void onImageLoaded(BitmapDrawable drawable, ImageSource source)
            {
                OrgLogoDrawable orgLogo = new OrgLogoDrawable(context, defaultLogoBackgroundColor, defaultLogoBackgroundColor);
                orgLogo.setBitmap(drawable.getBitmap());
                imageView.setImageDrawable(orgLogo);
            }

            @Override
            public void onImageLoadFailed(ImageSource source)
            {
                imageView.setImageResource(R.drawable.wp_external_data_default_logo);
            }
        });
    }

    /**
     * Community environment helper method for determining whether or not to use the organization
     * logo.
     * @param organizationContext: The Organization context from whatever activity the community webview
     *                             is being opened from.
     * @return true if the epic Server organization indicator bar should use the organization logo.
     *         false if it should use an epic logo.
     */
    public static boolean shouldUseOrgLogo(OrganizationContext organizationContext)
    {
        // Stays false when the context or its organization is null.
        boolean shouldUseOrgLogo = false;

        if (organizationContext != null)
        {
            IPEOrganization organization = organizationContext.getOrganization();

            if (organization != null)
            {
                shouldUseOrgLogo = organization.isFeatureAvailable(SupportedFeature.SHOULD_USE_ORG_LOGO_CE);
            }
        }

        return shouldUseOrgLogo;
    }

    /**
     * Build the deep link url. Have to make sure there is this type of DeepLinkFeatureIdentifier.
     *
     * @param deepLinkFeatureIdentifier The DeepLinkFeatureIdentifier of this deep link(feature)
     * @return To return a constructed url string to the caller.
     */
    public static String buildCommunityDeepLink(DeepLinkFeatureIdentifier deepLinkFeatureIdentifier,
                                                String webserverIdentifier, String webserviceOrgId)
    {
        // url to pass in web server and org id to deep link feature
        String deepLinkUrl;

        // The web server identifier goes in as "wprid" and the org id as "orgid". Null values are
        // stored as they are.
        HashMap<String, String> siteParams = new HashMap<>();
        siteParams.put("wprid", webserverIdentifier);
        siteParams.put("orgid", webserviceOrgId);
        deepLinkUrl = DeepLinkManager.buildDeepLinkUrl("epichttp://",
                deepLinkFeatureIdentifier, siteParams);
        return deepLinkUrl;
    }

    public static Intent getCommunityUpdateIntent(Context context, IH2GManageMyAccountComponentAPI.CommunityUpdateContext communityUpdateContext)
    {
        // Returns null when the user cannot manage external accounts, so callers must check for
        // null before starting the intent.
        if(!CommunityUtil.canManageExternalAccounts())
        {
            // Will do nothing
            return null;
        }

        // The server's service flag picks the Update My Accounts screen. Otherwise the older
        // Manage My Accounts screen is used.
        if(AppEnvironment.isServiceAvailable(EpicServicesAvailable2019.H2GPPR2D2))
        {
            // If backend has updated to "Update My Accounts"
            return WebCommunityUpdateMyAccountsActivity.makeIntent(context, communityUpdateContext);
        }
        else
        {
            // If backend has not updated to "Update My Accounts", use the old WebCommunityManageMyAccountsActivity
            return WebCommunityManageMyAccountsActivity.makeIntent(context, communityUpdateContext);
        }
    }

    /**
     * Save or remove the state to the shared preferences.
     *
     * @param context its context.
     * @param save true for add, false for remove.
     * @param key its key.
     * @param value its value
     */
    public static void saveCommunityPref(Context context, Boolean save, String key, String value)
    {
        // With no current server there is no file name, so both saving and removing do nothing.
        String prefsFilename = getCommunityDataPrefsName();
        if (prefsFilename == null)
        {
            return;
        }

        SharedPreferences preferences = context.getSharedPreferences(prefsFilename, Context.MODE_PRIVATE);

        // A null value falls back to the stored one. So save=true with null rewrites the existing
        // value, and if the key is absent nothing is written or removed.
        if (value == null)
        {
            value = preferences.getString(key, null);
            if (value == null)
            {
                return;
            }
        }

        // save is a boxed Boolean and is unboxed here, so it must not be null.
        if (save)
        {
            preferences.edit().putString(key, value).apply();
        }
        else
        {
            preferences.edit().remove(key).apply();
        }
    }

    /**
     * Whether the current user can manage external accounts.
     */
    public static boolean canManageExternalAccounts()
    {
        // The checks short-circuit in order, so the current user is only read when the service and
        // feature checks both pass.
        return (AppEnvironment.isServiceAvailable(EpicServicesAvailable2018.COMMUNITY_MANAGE_EXTERNAL_ACCOUNTS) &&
                AppEnvironment.isFeatureAvailable("MANAGEEXTERNALACCOUNTS", AppEnvironment.getCurrentPatient()) &&
                LoginTokenRequester.hasLoginToken(!AppEnvironment.getCurrentUser().isPatient()));
    }

    public static List getCommunityDataPrefsKeys(Context context)
    {
        // Returns an empty list when there is no current server. Only the keys are collected, not
        // their values.
        ArrayList prefsKeys = new ArrayList();
        String prefsFilename = getCommunityDataPrefsName();
        if (prefsFilename == null)
        {
            return prefsKeys;
        }
        else
        {
            SharedPreferences preferences = context.getSharedPreferences(prefsFilename, Context.MODE_PRIVATE);
            Map<String, ?> allEntries = preferences.getAll();
            prefsKeys.addAll(allEntries.keySet());
        }

        return prefsKeys;
    }

    /**
     * Whether this Epic Server supports getting community data source
     * refresh status from asynchronous endpoints.
     *
     * @return whether this Epic Server supports getting community data source
     * refresh status from asynchronous endpoints.
     */
    public static boolean isAsyncLoadingAvailable()
    {
        return AppEnvironment.isServiceAvailable(EpicServicesAvailable2019.H2GPP_ASYN_LOADING);
    }

    /**
     * Whether this Epic Server supports the new Start Review workflow for updating community data.
     *
     * @return whether this Epic Server supports the new Start Review workflow for updating community data.
     */
    public static boolean isH2gppWorkflowUpdateAvailable()
    {
        return AppEnvironment.isServiceAvailable(EpicServicesAvailable2022.H2GPP_WORKFLOW_UPDATE);
    }

    public static void broadcastCommunityDataUpdating(Context context, GetCommunityUpdateStatusResponse response, boolean updating)
    {
        // Receivers must match these literal strings. The status flag is always in the bundle, and
        // the bundle is nested under EXTRA_COMMUNITY_DATA_UPDATE_RESULT.
        final String ACTION = "epic.mychart.android.library.broadcast.CommunityUtil#ACTION_COMMUNITY_DATA_UPDATING";
        final String BUNDLE_EXTRA_COMMUNITY_UPDATE_STATUS = "CommunityUtil#BUNDLE_EXTRA_COMMUNITY_UPDATE_STATUS";
        final String BUNDLE_EXTRA_COMMUNITY_UPDATE_RESPONSE = "CommunityUtil#BUNDLE_EXTRA_COMMUNITY_UPDATE_RESPONSE";
        final String EXTRA_COMMUNITY_DATA_UPDATE_RESULT = "CommunityUtil#EXTRA_COMMUNITY_DATA_UPDATE_RESULT";

        String action = ACTION;

        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_EXTRA_COMMUNITY_UPDATE_STATUS, updating);
        // The response extra is left out when null, so receivers must allow it to be missing.
        if (response != null)
        {
            bundle.putSerializable(BUNDLE_EXTRA_COMMUNITY_UPDATE_RESPONSE, response);
        }
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_COMMUNITY_DATA_UPDATE_RESULT, bundle);

        BroadcastManager.sendLocalBroadcast(context, intent);
    }

    public static void broadcastConnectionUpdate(Context context)
    {
        final String ACTION = "epic.mychart.android.library.broadcast.IMyChartRefComponentAPI#ACTION_COMMUNITY_CONNECTION_UPDATE";
        BroadcastManager.sendLocalBroadcast(context, ACTION);
    }

    /**
     * Show the community update notification in the instance that the Community Page
     * is closed during the linking/unlinking process.
     */
    public static void showCommunityUpdateNotification(Context context, String successOrgs, String errorOrgs)
    {
        // Nothing is shown without a current patient or when both organization lists are null or
        // whitespace.
        if (AppEnvironment.getCurrentPatient() == null || (StringUtils2.isNullOrWhiteSpace(successOrgs) && StringUtils2.isNullOrWhiteSpace(errorOrgs)))
        {
            return;
        }

        String myChartName = WebServer.currentServer.getMyChartBrandName();
        String uhpName = AppEnvironment.getCurrentPatient().getNickname();
        boolean isSuccessOrgExist = !StringUtils2.isNullOrWhiteSpace(successOrgs);
        boolean isErrorOrgExist = !StringUtils2.isNullOrWhiteSpace(errorOrgs);
        String epicOrgs = "";
        String notification;

        if (isSuccessOrgExist && !isErrorOrgExist)
        {
            // There are only organizations that completed connecting/disconnecting
            notification = context.getString(R.string.wp_community_update_complete_notification_title, myChartName, successOrgs, uhpName, epicOrgs);
        }
        else if (!isSuccessOrgExist)
        {
            // There are only organizations that had an error during connecting/disconnecting.
            notification = context.getString(R.string.wp_community_update_complete_with_error_notification_title, myChartName, errorOrgs, uhpName, epicOrgs);
            ToastUtil.makeText(context, notification, Toast.LENGTH_LONG).show();
            return;
        }
        else
        {
            // There are both successful and unsuccessful connecting/disconnecting organizations
            notification = context.getString(R.string.wp_community_update_complete_with_success_and_error_notification_title, myChartName, successOrgs, errorOrgs, uhpName, epicOrgs);
        }
        Toast.makeText(context, notification, Toast.LENGTH_LONG).show();
    }

    public static String getCommunityDataPrefsName()
    {
        // The file name is tied to the server's org id and the current user's account id, so each
        // organization and account pair gets its own preferences file. The current user must exist
        // when a server is set.
        WebServer current = WebServer.currentServer;
        if (current == null)
        {
            return null;
        }
        return "epic.mychart.android.library.utilities.COMMUNITY_DATA_ISUPDATING_PREFS_PREFIX" + current.getOrgId() + AppEnvironment.getCurrentUser().accountId;
    }

    public static void broadcastRefreshH2gData(Context context)
    {
        final String ACTION = "epic.mychart.android.library.broadcast.IMyChartRefComponentAPI#ACTION_REFRESH_H2G_DATA";
        BroadcastManager.sendLocalBroadcast(context, ACTION);

    }

    public static void broadcastRefreshR2d2Page(Context context)
    {
        final String ACTION = "epic.mychart.android.library.broadcast.CommunityUtil#ACTION_REFRESH_R2D2_PAGE";
        BroadcastManager.sendLocalBroadcast(context, ACTION);

    }

    public static void broadcastRefreshBanner(Context context, CommunityDataSourceRefreshView.CommunityDataRefreshInfo communityDataRefreshInfo)
    {
        Intent broadcastIntent = new Intent("epic.mychart.android.library.broadcast.IMyChartRefComponentAPI#ACTION_UPDATE_COMMUNITY_REFRESH_BANNER");
        broadcastIntent.putExtra("IMyChartRefComponentAPI#EXTRA_COMMUNITY_REFRESH_BANNER_INFO", communityDataRefreshInfo);
        BroadcastManager.sendLocalBroadcast(context, broadcastIntent);
    }

    public enum CommunityConsentStatus
    {
        NoStatus(0),
        CommunityInactive(1),
        Prompt(2),
        CommunityActive(3);

        private final int _value;

        CommunityConsentStatus(int value)
        {
            _value = value;
        }

        public int getValue()
        {
            return _value;
        }

        /**
         * Any value with no matching constant maps to NoStatus.
         */
        public static CommunityConsentStatus getEnum(int value)
        {
            for (CommunityConsentStatus st : CommunityConsentStatus.values())
            {
                if (st.getValue() == value)
                {
                    return st;
                }
            }

            return NoStatus;
        }
    }

    public enum CommunityLinkStatus
    {
        /// The community account is not setup and not in the process of being linked
        Blank(0),
        /// The community account information is present
        Success(1),
        /// The user authentication information has been collected, and we are ready to request the session token from the community server
        SessionTokenRequested(2),
        /// Retrieved the session token from the community server and cached it as part of the community connection info
        SessionTokenObtained(3),
        /// Failed to retrieve the session token from the community server
        SessionTokenFailed(4),
        /// Retrieved the ticket from the community organization and cached it as part of the community connection info
        TicketObtained(5),
        /// Failed to retrieve the ticket from the community organizations
        TicketFailed(6),
        /// Failed to load data from the community organizations
        DataRequestFailed(7),
        /// Missing data due to inactive account
        MissingDataDueToInactiveAccount(1000);

        private final int _value;

        private CommunityLinkStatus(int value)
        {
            _value = value;
        }

        public int getValue()
        {
            return _value;
        }

        /// Converts the int value into the corresponding CommunityLinkStatus, or Blank if none matches
        public static CommunityLinkStatus getEnum(int status)
        {
            // A linear scan over the constants. 1000 maps to MissingDataDueToInactiveAccount like
            // any other listed value.
            for (CommunityLinkStatus st : CommunityLinkStatus.values())
            {
                if (st.getValue() == status)
                {
                    return st;
                }
            }

            return Blank;
        }
    }
}
