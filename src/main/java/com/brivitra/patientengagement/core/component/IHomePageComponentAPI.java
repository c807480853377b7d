/*
 * Declares the home page component's API: building the home page and MyChart Central fragments,
 * building feed views, reloading the menu, access checks for the home page, menu audit and
 * shortcut personalization, and onboarding completion state. HomepageOverlayType chooses which
 * overlay, if any, the home page fragment shows, and stores it as an explicit integer id.
 */
package com.brivitra.patientengagement.core.component;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

public interface IHomePageComponentAPI extends ComponentApiBase {
    void setItemFeedContext(View view, UserContext userContext, Person person);
    void notifyFeedInvalidated(Context context);
    ComponentAccessResult hasAccessForPersonalizeShortcuts(UserContext userContext);
    MyChartWebViewFragment getPersonalizeShortcutsFragment(UserContext userContext, PatientContext patientContext, Context zidContext);
    void notifyReloadMenu(Context context);
    /**
     * The person may be null, and overlayType selects among no overlay, the flag-driven default,
     * the proxy splash screen or the onboarding screen.
     */
    Fragment getHomePageFragment(UserContext userContext, HomepageOverlayType overlayType, @Nullable Person person);
    /**
     * This overload takes an activity; the one below takes a fragment for the same feed.
     */
    View getHomePageFeed(Context context, FragmentActivity activity, UserContext userContext);
    ComponentAccessResult hasAccessForHomePage(UserContext userContext);

    /**
     * Checks if menu audit can be performed.
     */
    ComponentAccessResult hasAccessForHomePageMenuAudit(UserContext userContext);

    /**
     * Gets the Home page feed item UI design by the current feed design.
     */
    View getHomePageFeed(Context context, Fragment fragment, UserContext userContext);

    Fragment getMyChartCentralHomePageFragment(UserContext userContext, @Nullable Person person);

    String getPersonalizeShortcutsActivityTitle(PatientContext patientContext, Context zidContext);

    /**
     * Set onboarding completion status to true
     */
    void setOnboardingComplete(Context context);

    /**
     * After onboarding completion check
     */
    boolean getOnboardingCompleteStatus(Context context, UserContext userContext);

    enum HomepageOverlayType {
        /**
         * No overlays
         */
        NONE(0),
        /**
         * Use the logic provided in application flags
         */
        USE_DEFAULT_LOGIC(1),
        /**
         * Force the Proxy splash screen
         */
        PROXY_SPLASH_SCREEN(2),
        /**
         * Sometimes called the App Onboarding Screen.
         */
        ONBOARDING_SCREEN(3);

        /**
         * Ids are set explicitly rather than taken from ordinals, so reordering the constants does
         * not change a stored id.
         */
        private int _id;
        private HomepageOverlayType(int id){ _id = id; }
        public int getId() { return _id; }

        /**
         * Matches on the explicit id: fromId(2) gives PROXY_SPLASH_SCREEN, while an unknown id
         * such as 9 falls back to NONE, so no overlay is shown.
         */
        public static HomepageOverlayType fromId(int i) {
            for (HomepageOverlayType b : HomepageOverlayType.values()) {
                if (b.getId() == i) {
                    return b;
                }
            }
            return NONE;
        }
    }
}
