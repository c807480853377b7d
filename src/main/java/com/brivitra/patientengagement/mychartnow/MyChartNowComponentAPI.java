/*
 * Serves the patient-level "Now" component: it decides whether a patient context may open the
 * component's fragments, loads NowInfo through a one-minute cache keyed by PatientContext in front
 * of a web request, and turns the returned encounter's features into activity descriptors or
 * display titles. Fetching goes through fetchNowInfo, which consults getCachedNowInfo and fills
 * the cache with storeNowInfo. Deep-link helpers build a URL either from a redirect URI or from a
 * mode parameter, then filter it through a fixed list of supported modes. The cache and the
 * onboarding URL are instance state, and onPatientContextChanged clears both.
 */
package com.brivitra.patientengagement.mychartnow;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.session.BedsideContext;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.brivitra.patientengagement.core.webservice.WebServiceErrorListener;
import com.brivitra.patientengagement.mychartnow.fragments.FullscreenFragment;
import com.brivitra.patientengagement.mychartnow.fragments.SwitcherFragment;
import com.brivitra.patientengagement.mychartnow.fragments.WidgetFragment;
import com.brivitra.patientengagement.mychartnow.models.EncounterReason;
import com.brivitra.patientengagement.mychartnow.models.Feature;
import com.brivitra.patientengagement.mychartnow.models.MyChartNowFeatureType;
import com.brivitra.patientengagement.mychartnow.models.NowContextID;
import com.brivitra.patientengagement.mychartnow.models.NowEncounter;
import com.brivitra.patientengagement.mychartnow.models.NowInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class MyChartNowComponentAPI implements IMyChartNowComponentAPI {
    /**
     * Lookups depend on PatientContext's equals and hashCode, so an equal context shares the
     * cached entry. Entries are added only by storeNowInfo and removed on expired reads or when
     * the patient context changes.
     */
    public final HashMap<PatientContext, NowInfoEntry> entryCache = new java.util.HashMap<>();
    /**
     * Set and read only through the two accessors below.
     */
    public boolean hasShownForCurrPatient = false;
    /**
     * An empty string means no onboarding URL. onPatientContextChanged resets it to empty rather
     * than null.
     */
    public String onboardingUrl = "";

    @Override
    public void setMyChartNowHasShownForCurrPatient(boolean hasShown) {
        hasShownForCurrPatient = hasShown;
    }

    @Override
    public boolean getMyChartNowHasShownForCurrPatient() {
        return hasShownForCurrPatient;
    }

    @Override
    public int getMyChartNowIcon(String contextName){
        // An unrecognized name gives null, so the caller receives 0 instead of an icon value.
        NowContextID context = NowContextID.getValueFromString(contextName);

        if (context == null) {
            return 0;
        }

        return context.getIcon();
    }

    @Override
    public CharSequence getMyChartNowOtherActivityListTitle(Context appContext, String contextName) {
        NowContextID context = NowContextID.getValueFromString(contextName);

        if (context == null) {
            return null;
        }

        return context.getOtherActivityListTitle(appContext);
    }

    @Override
    public ItemFeedTheme getMyChartNowItemFeedTheme(String contextName) {
        // The raw name is passed through without the lookup the icon and title methods do.
        return new com.brivitra.patientengagement.mychartnow.models.MyChartNowItemFeedTheme(contextName);
    }

    @Override
    public ComponentAccessResult hasAccessForMyChartNow(PatientContext ctx){
        // NOT_AUTHENTICATED is checked first, so a context without a patient never reports
        // MISSING_SECURITY. A null, empty or whitespace-only now-context id is the only case that
        // yields MISSING_SECURITY.
        if(ctx == null || ctx.getPatient() == null) {
            return ComponentAccessResult.NOT_AUTHENTICATED;
        }

        if(StringUtils2.isNullOrWhiteSpace(ctx.getPatient().getNowContextId())) {
            return ComponentAccessResult.MISSING_SECURITY;
        }

        return ComponentAccessResult.ACCESS_ALLOWED;
    }

    @Override
    public Fragment getMyChartNowFullscreenFragment(PatientContext ctx){
        // Each fragment factory returns null unless access is ACCESS_ALLOWED, so callers must
        // handle a null fragment.
        ComponentAccessResult result = hasAccessForMyChartNow(ctx);

        if(result != ComponentAccessResult.ACCESS_ALLOWED){
            return null;
        }

        return FullscreenFragment.newInstance(ctx);
    }

    @Override
    public Fragment getMyChartNowFullscreenFragment(PatientContext ctx, String activityName, boolean isSdkContext){
        ComponentAccessResult result = hasAccessForMyChartNow(ctx);

        if(result != ComponentAccessResult.ACCESS_ALLOWED){
            return null;
        }

        return FullscreenFragment.newInstance(ctx, activityName, isSdkContext);
    }

    @Override
    public Fragment getMyChartNowClassicFragment(PatientContext ctx){
        ComponentAccessResult result = hasAccessForMyChartNow(ctx);

        if(result != ComponentAccessResult.ACCESS_ALLOWED){
            return null;
        }

        return com.brivitra.patientengagement.mychartnow.fragments.ClassicFragment.newInstance(ctx);
    }

    @Override
    public Fragment getMyChartNowWidgetFragment(PatientContext ctx) {
        ComponentAccessResult result = hasAccessForMyChartNow(ctx);

        if(result != ComponentAccessResult.ACCESS_ALLOWED){
            return null;
        }

        return WidgetFragment.newInstance(ctx);
    }

    @Override
    public SwitcherFragmentHolder getMyChartNowSwitcherFragment(EncounterContext ctx, String firstActivity) {
        // Unlike the other factories, this one does no access check. The starting activity name is
        // mapped to a feature type first.
        return SwitcherFragment.newInstance(ctx, MyChartNowFeatureType.enumFromActivity(firstActivity));
    }

    @Override
    public void getMyChartNowActivities(PatientContext ctx, ActivitiesListener listener){
        // The listener is called synchronously with null when the context lacks a patient or user.
        // The listener itself must not be null.
        if (ctx == null || ctx.getPatient() == null || ctx.getUser() == null) {
            listener.myChartNowActivitiesLoaded(null);
            return;
        }

        // On success, descriptors come from cached or freshly fetched info. On failure, the
        // message id comes from the patient's now-context id and stays 0 when that id is blank or
        // unrecognized.
        fetchNowInfo(ctx, (WebServiceCompleteListener<NowInfo>) returnObj -> listener.myChartNowActivitiesLoaded(collectActivityDescriptors(returnObj, ctx)), new WebServiceErrorListener() {
            @Override
            public void onWebServiceError(WebServiceError error) {
                String nowContextId = ctx.getPatient().getNowContextId();

                NowContextID contextID = null;

                if (!StringUtils2.isNullOrWhiteSpace(nowContextId)) {
                    contextID = NowContextID.getValueFromString(nowContextId);
                }

                int errorString = 0;

                if (contextID != null) {
                    errorString = contextID.getGenericErrorMessage();
                }

                listener.myChartNowActivitiesError(errorString);
            }
        });
    }

    /**
     * Returns an empty list, never null, when the info, encounter, session context or feature list
     * is missing.
     */
    public final ArrayList<String> collectActivityDescriptors(NowInfo nowInfo, PatientContext ctx) {
        ArrayList<String> activities = new ArrayList<>();

        if(nowInfo == null) {
            return activities;
        }

        NowEncounter encounter = nowInfo.getEncounter();
        if(encounter == null) {
            return activities;
        }

        // The encounter is registered with SessionManager before getContext runs, so the lookup
        // can find a context for it. Reversing these two calls would make the lookup miss a new
        // encounter.
        SessionManager.get().updateEncounters(ctx.getOrganization(), ctx.getUser(), ctx.getPatient(), Collections.singletonList(encounter));
        BedsideContext encounterCtx = SessionManager.get().getContext(ctx.getOrganization(), ctx.getUser(), ctx.getPatient(), encounter);
        if(encounterCtx == null) {
            return activities;
        }

        ArrayList<Feature> features = encounter.getFeatures();
        if(features == null) {
            return activities;
        }

        for (Feature feature : features) {
            if(feature == null) {
                continue;
            }

            MyChartNowFeatureType featureType = feature.getActivity();
            if(featureType == null) {
                continue;
            }

            // Security is checked per feature against the encounter context. Features without
            // security or without a descriptor are dropped, and duplicate descriptors are kept.
            boolean hasSecurity = featureType.hasSecurityForEncounter(encounterCtx);
            if(hasSecurity) {
                String activity = MyChartNowFeatureType.getFeatureActivityDescriptor(feature.getActivity());
                if(activity != null) {
                    activities.add(activity);
                }
            }
        }

        return activities;
    }

    public void fetchNowInfo(PatientContext ctx, final WebServiceCompleteListener<NowInfo> listener, WebServiceErrorListener errorListener) {
        fetchNowInfo(false, ctx, listener, errorListener);
    }

    /**
     * A null context counts as needing a refresh, as does a missing or expired entry. The check
     * itself does not remove expired entries.
     */
    public Boolean isRefreshNeeded(PatientContext ctx) {
        if (ctx == null)
            return true;

        NowInfoEntry infoEntry = entryCache.get(ctx);

        return infoEntry == null || infoEntry.isExpired();
    }

    /**
     * With force true the cache is skipped but the fresh result is still stored. A cache hit calls
     * the listener synchronously, while a miss calls it later from the request.
     */
    public void fetchNowInfo(Boolean force, PatientContext ctx, final WebServiceCompleteListener<NowInfo> listener, WebServiceErrorListener errorListener) {
        NowInfo nowInfo = null;

        if (!force) {
            nowInfo = getCachedNowInfo(ctx);
        }

        if (nowInfo != null) {
            listener.onWebServiceComplete(nowInfo);
            return;
        }

        // Only successful results are cached; errors go straight to the error listener. A null
        // result is stored too, but getCachedNowInfo then returns null for it, so the next fetch
        // requests again.
        NowInfoRequestFactory.getInstance().getNowInfo(ctx, true).setCompleteListener(new WebServiceCompleteListener<NowInfo>() {
            @Override
            public void onWebServiceComplete(NowInfo returnObj) {
                storeNowInfo(ctx, returnObj);

                listener.onWebServiceComplete(returnObj);
            }
        }).setErrorListener(errorListener).run();
    }

    /**
     * Expired entries are removed lazily here. For example, an entry stored at time 0 is still
     * returned at 60,000 ms, because the gap is not greater than one minute, and removed at 60,001
     * ms.
     */
    public final NowInfo getCachedNowInfo(PatientContext ctx) {
        if(ctx == null) {
            return null;
        }

        NowInfoEntry infoEntry = entryCache.get(ctx);

        if(infoEntry == null) {
            return null;
        }
        if(infoEntry.isExpired()) {
            entryCache.remove(ctx);
            return null;
        }

        return infoEntry.getInfo();
    }

    public final void storeNowInfo(PatientContext ctx, NowInfo nowInfo) {
        // The net effect is that any old entry is replaced by a new one stamped with the current
        // time, which restarts the one-minute window.
        NowInfoEntry entry = entryCache.get(ctx);
        if(entry != null) {
            entryCache.remove(ctx);
        }

        entryCache.put(ctx, new NowInfoEntry(nowInfo));
    }

    @Override
    public void onPatientContextChanged() {
        // Drops cached info for every context, not just the current one, and clears the onboarding
        // URL.
        entryCache.clear();
        setMyChartNowOnboardingURL("");
    }

    @Override
    public List<String> getMyChartNowAvailableContexts() {
        List<String> contexts = new ArrayList<>();

        // Every context id except None is returned, converted back to its string form.
        for(NowContextID contextID : NowContextID.values()) {
            if (contextID != NowContextID.None) {
                contexts.add(NowContextID.getStringFromValue(contextID));
            }
        }

        return contexts;
    }

    @Override
    public String getMyChartNowOnboardingURL() {
        return onboardingUrl;
    }

    public void setMyChartNowOnboardingURL(String onboardingURL) {
        onboardingUrl = onboardingURL;
    }

    @Override
    public void getTitleForMyChartNowActivity(Context appContext, PatientContext ctx, String feature, final WebServiceCompleteListener<String> listener) {
        // Returns without ever calling the listener when the context or feature is null.
        if (ctx == null || feature == null) {
            return;
        }

        // An encounter context is swapped for the patient-level context, so the cache is looked up
        // under that patient context's key.
        if(ctx instanceof EncounterContext) {
            ctx = SessionManager.get().getContext(ctx.getOrganization(), ctx.getUser(), ctx.getPatient());
        }

        MyChartNowFeatureType featureType = MyChartNowFeatureType.enumFromActivity(feature);

        // ctx is reassigned above, so the anonymous listener needs this unchanging copy.
        PatientContext contextCopy = ctx;
        fetchNowInfo(ctx, new WebServiceCompleteListener<NowInfo>() {
            @Override
            public void onWebServiceComplete(NowInfo returnObj) {
                if (returnObj == null || returnObj.getEncounter() == null || returnObj.getEncounter().getFeatures() == null) {
                    listener.onWebServiceComplete(null);
                } else {
                    // Only the first feature whose type matches is reported. If none matches, the
                    // listener is not called at all.
                    for (Feature featureObj : returnObj.getEncounter().getFeatures()) {
                        if (featureObj != null && featureObj.getActivity() == featureType) {
                            String name = featureObj.getDisplayName(appContext, contextCopy);
                            listener.onWebServiceComplete(name);
                            break;
                        }
                    }
                }
            }
        }, new WebServiceErrorListener() {
            @Override
            public void onWebServiceError(WebServiceError error) {
                // Fetch errors are reported as a null title rather than through an error callback.
                listener.onWebServiceComplete(null);
            }
        });
    }

    @Override
    public Intent getMyChartNowDeepLinkIntent(Context appContext, Map<String, String> params) {
        // Each missing piece along the way (context, URL or deep-link API) ends in null.
        if(appContext == null) {
            return null;
        }
        String myChartNowDeepLinkURL = getMyChartNowDeepLinkURL(params);
        if(myChartNowDeepLinkURL == null) {
            return null;
        }

        DeepLinkComponentAPI deepLinkComponentAPI = (DeepLinkComponentAPI) ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class);
        if(deepLinkComponentAPI == null) {
            return null;
        }

        return deepLinkComponentAPI.makeIntentForActivity(myChartNowDeepLinkURL, appContext);
    }

    @Override
    public String getMyChartNowDeepLinkURL(Map<String, String> params) {
        if(params == null) {
            return null;
        }

        // A non-blank redirecturi is used as-is. Otherwise the mode parameter selects a feature,
        // and the remaining parameters, minus mode, go into the built link.
        String url = params.get("redirecturi");
        if(StringUtils2.isNullOrWhiteSpace(url)) {
            Map<String, String> newParams = new HashMap<>(params);
            String feature = newParams.get("mode");
            newParams.remove("mode");

            DeepLinkFeatureIdentifier featureIdentifier = null;

            // Only "telehealth", in any letter case, maps to a feature identifier, so every other
            // mode without a redirect URI returns null.
            if ("telehealth".equalsIgnoreCase(feature))
            {
                featureIdentifier = DeepLinkFeatureIdentifier.FDI;
            }

            if (featureIdentifier == null)
            {
                return null;
            }

            DeepLinkComponentAPI deepLinkComponentAPI = (DeepLinkComponentAPI) ComponentRegistry.getComponentAPIProvider().get(
                    ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class);
            if (deepLinkComponentAPI == null) {
                return null;
            }

            url = deepLinkComponentAPI.constructEpicHttpDeepLink(featureIdentifier, newParams).getUrl();
        }

        // The mode from the original parameters filters both paths. For example, with {mode:
        // "Telehealth", x: "1"} the link is built from {x: "1"}, and "telehealth" passes this
        // check. A redirect URI paired with mode "foo" gives null.
        return isSupportedMode(params.get("mode")) ? url : null;
    }


    /**
     * A missing or blank mode counts as supported. Matching lowercases the input, so "WB_Messages"
     * is accepted.
     */
    public static Boolean isSupportedMode(String mode) {
        if (StringUtils2.isNullOrWhiteSpace(mode))
        {
            return true;
        }

        switch (mode.toLowerCase()) {
            case "wb_messages":
            case "wb_tvvideovisit":
            case "wb_education":
            case "wb_questionnaires":
            case "wb_continuingcare":
            case "telehealth":
                return true;
            default:
                return false;
        }
    }

    @Override
    public synchronized void invalidateFeatureBadge(Context context, EncounterContext encounterContext, String feature) {
        // Sent as a local broadcast. Receivers read the encounter context and the activity name
        // from the two extras, and the method is synchronized on this instance.
        Intent refreshBadges = new Intent("com.brivitra.patientengagement.mychartnow.broadcast.IMyChartNowComponentAPI#ACTION_BADGE_INVALIDATED");
        refreshBadges.putExtra("IMyChartNowComponentAPI#EXTRA_BADGE_INVALIDATED_ENCOUNTER_CONTEXT", encounterContext);
        refreshBadges.putExtra("IMyChartNowComponentAPI#EXTRA_BADGE_INVALIDATED_ACTIVITY", feature);
        BroadcastManager.sendLocalBroadcast(context, refreshBadges);
    }

    @Override
    public ArrayList<String> getListOfProblems(Encounter encounter) {
        // Any encounter that is not a NowEncounter, null included, gives an empty list. Otherwise
        // each reason is mapped to its name, keeping the order of getEncounterReasons.
        Collection<EncounterReason> encounterReasons = new ArrayList<>();

        if(encounter instanceof NowEncounter) {
            NowEncounter nowEncounter = (NowEncounter) encounter;

            encounterReasons = nowEncounter.getEncounterReasons();
        }

        return encounterReasons.stream().map(MyChartNowComponentAPI::getReasonText).collect(Collectors.toCollection(ArrayList::new));
    }

    public static String getReasonText(EncounterReason reason) {
        return reason.getName();
    }

    // Cached NowInfo that counts as expired one minute after it was fetched
    public class NowInfoEntry {
        public final NowInfo info;
        /**
         * Stamped once, in the constructor, with wall-clock time.
         */
        public final Long fetchedAtMillis;

        public NowInfoEntry(NowInfo info) {
            this.info = info;
            fetchedAtMillis = System.currentTimeMillis();
        }

        public NowInfo getInfo() {
            return info;
        }

        public boolean isExpired(){
            // Strictly greater than 60,000 ms, so an entry exactly one minute old still counts as
            // fresh.
            return System.currentTimeMillis() - fetchedAtMillis > TimeUnit.MINUTES.toMillis(1);
        }
    }
}
