package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Component API for MyChart Now Component.
 */
public interface IMyChartNowComponentAPI extends ComponentApiBase {
    /**
     * An interface that activities can use to know how to connect their swipe to refresh views.
     */
    interface AutoRefreshListener {
        void performAutoRefresh();
    }

    /**
     * An interface that fragments can use to know how to connect their swipe to refresh views.
     */
    interface AutoRefreshSubscriber {
        void subscribeToAutoRefresh(AutoRefreshListener listener);
    }
    /**
     * Gets whether or not MyChart Now has shown for the current patient during this session.
     */
    boolean getMyChartNowHasShownForCurrPatient();

    /**
     * Sets whether or not MyChart Now has shown for the current patient during this session.
     * @param hasShown
     */
    void setMyChartNowHasShownForCurrPatient(boolean hasShown);

    /**
     * MyChart Now onboarding URL.
     */
    String getMyChartNowOnboardingURL();

    /**
     * Listens for switches between the Patient and the Encounter context.
     */
    public interface SwitchContextListener {
        public void onSwitchContext(MyChartNowSwitcherContext newContext);
    }

    /**
     * Invalidates the feature badge for the given report.
     *
     * @param context
     * @param patientContext
     * @param reportIdentifier
     */
    void invalidateFeatureBadge(Context context, EncounterContext patientContext, String reportIdentifier);

    /**
     * Holds a fragment that should be displayed and the context that should fill the switcher
     * when the fragment is active.
     */
    interface SwitcherFragmentHolder {
        /**
         * The fragment and its switcher context are returned together, so the switcher is filled
         * from getCurrentContext whenever this fragment is active.
         */
        Fragment getFragment();
        MyChartNowSwitcherContext getCurrentContext();
    }

    /**
     * MyChart now item feed UI
     *
     * @param identifier
     */
    int getMyChartNowIcon(String identifier);

    List<String> getMyChartNowAvailableContexts();

    /**
     * Returns the holder rather than a bare fragment so the caller also gets the switcher context
     * to show.
     */
    IMyChartNowComponentAPI.SwitcherFragmentHolder getMyChartNowSwitcherFragment(EncounterContext patientContext, String identifier);

    Fragment getMyChartNowWidgetFragment(PatientContext patientContext);

    Intent getMyChartNowDeepLinkIntent(Context context, Map<String, String> patientIdentifiers);

    /**
     * Gets MyChartNow deeplink URL
     * @param patientIdentifiers
     */
    String getMyChartNowDeepLinkURL(Map<String, String> patientIdentifiers);

    Fragment getMyChartNowClassicFragment(PatientContext patientContext);

    /**
     * Gets Fragment for MyChart now.
     * @param context
     */
    Fragment getMyChartNowFullscreenFragment(PatientContext context);

    /**
     * Gets Fragment for MyChart now with a MyChart Now switcher context.
     * @param context
     * @param switcherContext
     * @param shouldReloadMyChartNow
     */
    Fragment getMyChartNowFullscreenFragment(PatientContext context, String switcherContext, boolean shouldReloadMyChartNow);

    ArrayList<String> getListOfProblems(Encounter encounter);

    /**
     * The title is delivered asynchronously through completeListener, not returned.
     */
    void getTitleForMyChartNowActivity(Context context, PatientContext patientContext, String anchor, WebServiceCompleteListener<String> completeListener);

    /**
     * Unlike getTitleForMyChartNowActivity, this returns its title directly and needs no patient
     * context.
     */
    CharSequence getMyChartNowOtherActivityListTitle(Context context, String anchor);

    /**
     * Get the item feed theme.
     *
     * @param identifier
     */
    ItemFeedTheme getMyChartNowItemFeedTheme(String identifier);

    void onPatientContextChanged();

    /**
     * Checks if user has access for MyChart Now component.
     *
     * @param patientContext
     * @return {@link ComponentAccessResult}
     */
    ComponentAccessResult hasAccessForMyChartNow(PatientContext patientContext);

    void getMyChartNowActivities(PatientContext patientContext, ActivitiesListener listener);

    /**
     * A load ends in one of two callbacks: the activity list or an int HTTP error code.
     */
    interface ActivitiesListener {
        void myChartNowActivitiesLoaded(List<String> activities);
        void myChartNowActivitiesError(int errorHttpCode);
    }

    /**
     * The two values a SwitchContextListener and a SwitcherFragmentHolder report.
     */
    public enum MyChartNowSwitcherContext {
        Patient,
        Encounter
    }

    /**
     * Item feed theme interface.
     */
    public interface ItemFeedTheme {
        int getLocationIcon();
        int getStartDateIcon();
        int getStartBackgroundImage();
        int getEndDateIcon();
        int getEndBackgroundImage();
        /**
         * Only the header getters take a Context; the icon and background getters above take none.
         */
        int getHeaderBackgroundColor(Context context);
        int getHeaderTextColor(Context context);
        Drawable getHeaderBackgroundImage(Context context);
    }
}
