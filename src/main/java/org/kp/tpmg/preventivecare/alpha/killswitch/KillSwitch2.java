package org.kp.tpmg.preventivecare.alpha.killswitch;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.model.json.appconfig.AppConfig;
import org.kp.tpmg.preventivecare.alpha.model.json.appconfig.KillSwitch;
import org.kp.tpmg.preventivecare.alpha.mychart.util.MDOMyChartDeepLinkHandler;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.NavigationJsonObject;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/**
 * The kill switches of the app-config response, held in memory by module code (DatabaseUtils
 * hands them over each time the response is stored). A kill switch of type "migrate" sends the
 * feature to MyChart, one of type "disable" turns the feature off; "soft" and "hard" are the
 * feature-level upgrades that Utilities reads from the database. Its navigate object says where a
 * migrated or disabled feature goes instead.
 */
public final class KillSwitch2 {

    public static final KillSwitch2 INSTANCE = new KillSwitch2();

    private static final String TYPE_MIGRATE = "migrate";
    private static final String TYPE_DISABLE = "disable";
    private static final String NAVIGATE_MYCHART = "MyChart";

    private static final Map<String, KillSwitch> killSwitchModules = new HashMap<>();
    private static final Set<Integer> hiddenParentMenus = new HashSet<>();
    private static final Set<Integer> hiddenChildMenus = new HashSet<>();

    private KillSwitch2() {
    }

    /** Replaces the kill switches with those of the given modules; a module without one has none. */
    public static synchronized void setKillSwitchModules(List<AppConfig> appConfigs) {
        killSwitchModules.clear();
        hiddenParentMenus.clear();
        hiddenChildMenus.clear();
        if (appConfigs == null) {
            return;
        }
        for (AppConfig appConfig : appConfigs) {
            KillSwitch killSwitch = appConfig.getKillSwitch();
            if (killSwitch != null && !Utils.isEmpty(appConfig.getModuleCode()) && !Utils.isEmpty(killSwitch.getType())) {
                killSwitch.setModuleCode(appConfig.getModuleCode());
                killSwitchModules.put(appConfig.getModuleCode(), killSwitch);
            }
        }
    }

    private static synchronized KillSwitch getKillSwitch(String moduleCode) {
        return moduleCode == null ? null : killSwitchModules.get(moduleCode);
    }

    private static boolean isType(String moduleCode, String type) {
        KillSwitch killSwitch = getKillSwitch(moduleCode);
        return killSwitch != null && type.equalsIgnoreCase(killSwitch.getType());
    }

    /**
     * First: whether the feature shows on the home screen; second: whether it shows in the menu.
     * A feature without a kill switch, or one whose flag is not set, shows.
     */
    public static Pair<Boolean, Boolean> checkFeatureVisibilityStatus(String moduleCode) {
        KillSwitch killSwitch = getKillSwitch(moduleCode);
        if (killSwitch == null) {
            return new Pair<>(true, true);
        }
        return new Pair<>(!Boolean.FALSE.equals(killSwitch.getShowFeatureHomeScreen()),
                !Boolean.FALSE.equals(killSwitch.getShowFeatureMenu()));
    }

    public static boolean isMyChartMigrationEnabled(String moduleCode) {
        return isType(moduleCode, TYPE_MIGRATE);
    }

    public static boolean isFeatureDisabled(String moduleCode) {
        return isType(moduleCode, TYPE_DISABLE);
    }

    /** True when the feature's kill switch names a place to go (a navigate type and its data). */
    public static boolean canNavigateForFeature(String moduleCode) {
        KillSwitch killSwitch = getKillSwitch(moduleCode);
        NavigationJsonObject navigate = killSwitch == null ? null : killSwitch.getNavigate();
        return navigate != null && !Utils.isEmpty(navigate.getType()) && !Utils.isEmpty(navigate.getTypeData());
    }

    /** True when the feature is migrated or disabled and its kill switch says where to go instead. */
    public static boolean checkKillSwitchTypeNavigation(String moduleCode) {
        return (isMyChartMigrationEnabled(moduleCode) || isFeatureDisabled(moduleCode)) && canNavigateForFeature(moduleCode);
    }

    /** A universal link opens the feature unless the feature is migrated or disabled. */
    public boolean isUniversalLinkingEnabled(String moduleCode, Context context) {
        return !isMyChartMigrationEnabled(moduleCode) && !isFeatureDisabled(moduleCode);
    }

    public static void handleMyChartFeatureNavigation(String moduleCode, Context context) {
        handleMyChartFeatureNavigation(moduleCode, context, "", "");
    }

    /**
     * Goes where the feature's kill switch points: a MyChart link through the MyChart deep-link
     * handler, any other navigate type (External, Internal, Native) as an announcement's link
     * is followed. A non-empty paramName adds paramName=paramValue to the link.
     */
    public static void handleMyChartFeatureNavigation(String moduleCode, Context context, String paramName, String paramValue) {
        KillSwitch killSwitch = getKillSwitch(moduleCode);
        if (killSwitch == null || !canNavigateForFeature(moduleCode) || context == null) {
            AppLogger.info("KillSwitch2: no navigation for " + moduleCode);
            return;
        }
        NavigationJsonObject navigate = killSwitch.getNavigate();
        String link = navigate.getTypeData();
        if (!Utils.isEmpty(paramName)) {
            link = link + (link.contains("?") ? "&" : "?") + paramName + "=" + Utils.handleStrNull(paramValue);
        }
        if (NAVIGATE_MYCHART.equalsIgnoreCase(navigate.getType()) && context instanceof FragmentActivity) {
            MDOMyChartDeepLinkHandler.INSTANCE.handleDeepLink(link, null, (FragmentActivity) context);
        } else {
            Activity activity = context instanceof Activity ? (Activity) context : null;
            Utils.navigateOnClickOfAnnouncementAlertCardOrBanner(context, activity, FrontController.getInstance(),
                    navigate.getType(), link, Utils.handleStrNull(killSwitch.getMessage()), null);
        }
    }

    /** The COVID vaccine item follows the immunization feature's kill switch. */
    public static void handleCovidVaccineNavigation(Context context) {
        handleMyChartFeatureNavigation("IMNZTN", context);
    }

    /** The at-home test result item follows the e-visit feature's kill switch. */
    public static void handleCovidResultEVisitNavigation(Context context) {
        handleMyChartFeatureNavigation("EVST", context);
    }

    public static synchronized void setHiddenParentMenus(int position) {
        hiddenParentMenus.add(position);
    }

    public static synchronized void setHiddenChildMenus(int position) {
        hiddenChildMenus.add(position);
    }
}
