/*
 * LoginLiveModel keeps the list of organizations the user can sign into as LiveData. It fills the
 * list by asking a data provider for phonebook entries, and the result comes back to its own
 * onWebServiceComplete callback, which builds an OrganizationLogin for each entry. It passes
 * per-organization updates on to weakly held listeners. It keeps the preferred-webserver string in
 * shared preferences in step when the phonebook changes or a custom server is added or removed. It
 * also holds one-shot auto-start flags for login, sign-up and prelogin methods, which the login
 * screens read and clear. Callers get the list through getOrganizations, which starts a new load
 * the first time and after any invalidation.
 */
package com.brivitra.patientengagement.authentication.login.models;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.login.fragments.LoginFragment;
import com.brivitra.patientengagement.authentication.login.utilities.IOrganizationUpdateListener;
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginHelper;
import com.brivitra.patientengagement.authentication.login.utilities.OrganizationLoginLoader;
import com.brivitra.patientengagement.authentication.models.LoadPhonebookEntriesResponse;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.session.PhonebookEntry;
import com.brivitra.patientengagement.core.utilities.LayoutDirectionUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * LoginLiveModel is a live model responsible for loading and managing the list of organizations that the user could login to.  The organizations (stored as LiveData) can be accessed by calling {@link LoginLiveModel#getOrganizations(Context)}.
 */
public class LoginLiveModel extends LiveModel implements WebServiceCompleteListener<LoadPhonebookEntriesResponse>, IOrganizationUpdateListener {
    /**
     * Source of phonebook entries. An implementation must end by calling the listener with the
     * response or with null. For this model the listener is the model itself.
     */
    public interface IOrganizationLoginModelDataProvider {
        void loadPhonebookEntries(Context context, WebServiceCompleteListener<LoadPhonebookEntriesResponse> listener);
    }

    /**
     * Default source that hands the load to the hosting application. When there is none, it
     * completes at once with null, which onWebServiceComplete treats as a failed load.
     */
    public static class DefaultOrganizationLoginProvider implements IOrganizationLoginModelDataProvider {

        /**
         * Private, so only LoginLiveModel creates it, in getOrganizations and
         * tryToReloadOrganizations.
         */
        private DefaultOrganizationLoginProvider() {}

        @Override
        public void loadPhonebookEntries(Context context, WebServiceCompleteListener<LoadPhonebookEntriesResponse> listener) {
            IAuthenticationComponentHostingApplication hostingApplication = IAuthenticationComponentHostingApplication.getInstance();
            if (hostingApplication != null) {
                hostingApplication.loadPhonebookEntries(context, listener);
            } else {
                // This null callback runs synchronously, so the loading status is already FAILURE
                // before loadOrganizations returns.
                listener.onWebServiceComplete(null);
            }
        }
    }

    /**
     * Key in the "_sys" preferences under which the preferred org IDs are stored as one string.
     * tryAddCustomServer prepends an ID followed by a caret.
     */
    public static final String PREF_WEBSERVERS = "Preference_Webservers";

    /**
     * Null until first requested. Its value is null while loading or after a failed load, and
     * holds the built list after a successful one.
     */
    private MutableLiveData<List<OrganizationLogin>> _orgs;
    /**
     * Listeners keyed by org ID and held by weak reference, so registering here does not keep a
     * listener alive. Cleared references are skipped when notifying, but they are never removed
     * from the list.
     */
    private HashMap<String, List<WeakReference<IOrganizationUpdateListener>>> _orgListeners = new HashMap<>();
    /**
     * Set by invalidateLoginModelOrgs and onPhonebookChanged. The next getOrganizations call then
     * replaces the LiveData and reloads.
     */
    private boolean _invalidData = false;

    private boolean _suppressAutoStartLogin = false;

    public LiveData<List<OrganizationLogin>> getOrganizations(Context context) {
        return getOrganizations(context, new DefaultOrganizationLoginProvider());
    }

    /**
     * Get the live data list of organizations, loading them if needed
     * @return LiveData of List of OrganizationLogins
     */
    public LiveData<List<OrganizationLogin>> getOrganizations(Context context, IOrganizationLoginModelDataProvider provider) {
        // A reload creates a new MutableLiveData, so observers of the previous instance get no
        // further updates. Callers must observe the instance returned here.
        if (_orgs == null || _invalidData) {
            _orgs = new MutableLiveData<>();
            loadOrganizations(context, provider);
            // Cleared only after the load is started. A provider may call back synchronously, so
            // the list can already be filled at this point.
            _invalidData = false;
        }
        return _orgs;
    }

    /**
     * Ensures that the specified OrganizationLogin is setup in the set of OrganizationLogins that the application uses
     */
    public void ensureOrgIsFavorited(Context context, OrganizationLogin organizationLogin) {
        ensureOrgIsFavorited(context,organizationLogin.getOrgId());
    }

    private void ensureOrgIsFavorited(Context context, String orgId) {
        OrganizationLoginHelper.Companion.addWebServerToPreferred(context, orgId);
    }

    /**
     * Static, so one attempt marker is shared by every LoginLiveModel instance in the process.
     * shouldAutoStartLogin and markAutoStartLogin set it, and setAutoStartLoginOrgId clears it.
     */
    private static boolean _haveAttemptedAutoStartLogin = false;
    private boolean _shouldAutoStartOrgSelection = false;
    private String _autoStartLoginOrgId;
    private boolean _autoStartSignUp;
    private boolean _preloginExtensibilityAutoStartBiometrics;
    private boolean _preloginExtensibilityAutoStartPasscode;
    private boolean _preloginExtensibilityAutoStartLoginMethod;
    private String _preloginExtensibilityAutoStartLoginMethodUri;
    private boolean _preloginExtensibilityAutoStartUsernamePassword;
    private String _preloginExtensibilityAutoStartOrgId;

    public LoginLiveModel(Application application) {
        super(application);
    }

    /**
     * Load the phonebook entries from their source
     */
    private void loadOrganizations(Context context, IOrganizationLoginModelDataProvider provider) {
        // While a request is in flight, no second request is made. The pending response fills
        // whatever _orgs holds when it arrives, because onWebServiceComplete reads the field.
        if (getLoadingStatus() == LoadingStatus.LOADING)
            return;

        setLoadingStatus(LoadingStatus.LOADING);
        // A null value tells observers the list is loading, until onWebServiceComplete sets it.
        _orgs.setValue(null);

        // This model is the completion listener, so the result arrives in onWebServiceComplete.
        provider.loadPhonebookEntries(context, this);
    }

    public void addListener(OrganizationLogin org, IOrganizationUpdateListener orgListener) {
        String orgId = org.getOrgId();
        // The list is created on the first registration for an org. Registering the same listener
        // twice makes it get each update twice.
        if (!_orgListeners.containsKey(orgId)) {
            _orgListeners.put(orgId, new ArrayList<>());
        }
        _orgListeners.get(orgId).add(new WeakReference<>(orgListener));
    }

    /**
     * Ensures that the organizations related to this model have been loaded with the web service contributions.
     */
    public void ensureOrganizationsAreLoaded(Context context) {
        if (_orgs != null && _orgs.getValue() != null) {
            // The current locale's language code decides which localized resources each org loads.
            // Results come back through onOrgUpdated because this model is passed as the listener.
            String language = LayoutDirectionUtil.currentPELocale().getLanguage().getCode();
            for (OrganizationLogin org : _orgs.getValue()) {
                org.loadRemoteResources(context, language, this);
            }
        }
    }

    public String getAutoStartLoginOrgId() {
        return _autoStartLoginOrgId;
    }

    /**
     * One-shot. The first call after setAutoStartLoginMethodUri returns the URI and clears the
     * flag. For example, after setAutoStartLoginMethodUri("A", "u"), successive calls return "u",
     * then null.
     */
    public String getAutoStartPreloginLoginMethod() {
        if (_preloginExtensibilityAutoStartLoginMethod) {
            _preloginExtensibilityAutoStartLoginMethod = false;
            return _preloginExtensibilityAutoStartLoginMethodUri;
        }
        return null;
    }

    /**
     * Gets the user's orgs that are marked as favorites
     * @return List of OrganizationLogin objects
     */
    public List<OrganizationLogin> getFavoritedOrgs(Context context) {
        List<OrganizationLogin> favoredOrgs = new ArrayList<>();
        // Only a successful load counts, so while loading or after a failure the result is empty.
        // A favorite order of -1 means the org is not a favorite.
        if (context != null && getLoadingStatus() == LoadingStatus.SUCCESS && _orgs.getValue() != null) {
            for (OrganizationLogin org : _orgs.getValue()) {
                int favoriteOrder = OrganizationLoginHelper.Companion.getFavoriteOrder(context, org);
                if (favoriteOrder != -1) {
                    favoredOrgs.add(org);
                }
            }
        }
        // Sorts ascending by favorite order: orgs with orders 2, 0, 1 come out in order 0, 1, 2.
        // With a null context the list is already empty, so it returns empty.
        if(context!=null) {
            favoredOrgs.sort(Comparator.comparingInt(org -> OrganizationLoginHelper.Companion.getFavoriteOrder(context,org)));
        }
        return favoredOrgs;
    }

    /**
     * Get the value for orgIdToWarnUponSwitching
     * @return orgIdToWarnUponSwitching
     */
    public String getOrgIdToWarnUponSwitching() {
        return _orgIdToWarnUponSwitching;
    }

    /**
     * Gets a specific OrganizationLogin object based on an orgId
     * @return OrganizationLogin
     */
    public OrganizationLogin getOrganization(String orgId) {
        if (_orgs != null && _orgs.getValue() != null) {
            for (OrganizationLogin org : _orgs.getValue()) {
                // The first org whose ID StringUtils2.isEqual matches is returned. The method
                // returns null when no list is loaded or no org matches.
                if (StringUtils2.isEqual(org.getOrgId(), orgId)) {
                    return org;
                }
            }
        }
        return null;
    }

    public String getPreloginExtensibilityAutoStartOrgId() {
        return _preloginExtensibilityAutoStartOrgId;
    }

    /**
     * Get the value for suppressAutoStartLogin
     * @return suppressAutoStartLogin
     */
    public Boolean getSuppressAutoStartLogin() {
        return _suppressAutoStartLogin;
    }

    /**
     * Get the value for warnUponSwitching
     * @return warnUponSwitching
     */
    public boolean getWarnUponSwitching() {
        return _warnUponSwitching;
    }

    /**
     * Invalidate the Organizations in this LiveModel.
     */
    public void invalidateLoginModelOrgs() {
        // Nothing reloads right away. The reload happens on the next getOrganizations call.
        _invalidData = true;
    }

    /**
     * A single, weakly held listener that gets every org update after the per-org listeners.
     * Calling listenForOrgUpdates again replaces it.
     */
    private WeakReference<IOrganizationUpdateListener> _mainOrgUpdateListener;

    public void listenForOrgUpdates( IOrganizationUpdateListener listener) {
        _mainOrgUpdateListener = new WeakReference<>(listener);
    }

    public void markAutoStartLogin() {
        _haveAttemptedAutoStartLogin = true;
    }

    public void notifyOrgChanged() {
        MutableLiveData<List<OrganizationLogin>> orgs = _orgs;
        if(orgs != null) {
            // Sets the same list again so observers are notified, for example after an org inside
            // the list changed in place.
            orgs.setValue(_orgs.getValue());
        }
    }

    @Override
    public void onOrgUpdated(OrganizationLogin org) {
        // Per-org listeners are told first, then the main listener. Each cleared weak reference is
        // skipped.
        if (_orgListeners.containsKey(org.getOrgId())) {
            for (WeakReference<IOrganizationUpdateListener> orgListener : _orgListeners.get(org.getOrgId())) {
                IOrganizationUpdateListener listener = orgListener.get();
                if (listener != null) {
                    listener.onOrgUpdated(org);
                }
            }
        }

        if (_mainOrgUpdateListener != null) {
            IOrganizationUpdateListener mainOrgListener = _mainOrgUpdateListener.get();
            if (mainOrgListener != null) {
                mainOrgListener.onOrgUpdated(org);
            }
        }
    }

    @Override
    public void onWebServiceComplete(LoadPhonebookEntriesResponse response) {
        // Broadcast after each successful load, whether the list was rebuilt or kept. It is not
        // sent on failure.
        Intent localBroadcastIntent =new Intent("com.brivitra.patientengagement.authentication.broadcast.LoginFragment#ACTION_PHONEBOOK_DATA_LOADED");
        if (response != null) {
            // When the cache source changed, the current list is dropped. The check below then
            // cannot keep the old orgs, and the list is rebuilt from the response.
            if(response.getCacheSourceChanged()){
                _orgs.setValue(null);
            }
            setLoadingStatus(LoadingStatus.SUCCESS);
            // A non-empty list plus a cached response means these entries are already built. The
            // existing OrganizationLogin objects are kept and only the broadcast goes out.
            if (_orgs.getValue() != null && _orgs.getValue().size()!=0 && response.getRetrievedFromCache()) {
                BroadcastManager.sendLocalBroadcast( getApplication(),localBroadcastIntent);
                return;
            }

            String language = LayoutDirectionUtil.currentPELocale().getLanguage().getCode();
            List<OrganizationLogin> orgList = new ArrayList<>();
            for (PhonebookEntry org : response.getPhonebookEntries()) {
                // Each entry becomes an OrganizationLogin in the current language, with this model
                // as its update listener. Its later resource loads therefore reach onOrgUpdated.
                OrganizationLogin organizationLogin = OrganizationLoginLoader.Companion.getOrganizationLoginInstance(getApplication(), org, language, this);
                orgList.add(organizationLogin);
            }
            _orgs.setValue(orgList);
            BroadcastManager.sendLocalBroadcast( getApplication(),localBroadcastIntent);
        } else {
            // Failure leaves the value null. tryToReloadOrganizations retries only in this state.
            setLoadingStatus(LoadingStatus.FAILURE);
            _orgs.setValue(null);
        }
    }

    /**
     * Invalidates this LiveModel based on changes in the phonebook
     */
    public void onPhonebookChanged(Context context) {
        // Marks the list stale before the context check, so even with a null context the next
        // getOrganizations call reloads.
        _invalidData = true;

        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("_sys", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        // Branded apps keep only their own org as the preferred webserver; other apps clear the list.
        String webservers;
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if(applicationComponent != null && applicationComponent.isBrandedApp()){
            webservers = applicationComponent.getBrandedAppOrgId(context);
        }else{
            webservers = "";
        }

        // Overwrites the whole preferred list rather than editing it. apply writes the change
        // asynchronously.
        edit.putString(PREF_WEBSERVERS, webservers);
        edit.apply();

        IMyChartRefComponentAPI myChartRef = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if(myChartRef!=null){
            // Lets the MyChartRef component react to the new preferred list. This is skipped when
            // that component is not registered.
            myChartRef.handlePreferredOrganizationsChanged();
        }
    }

    /**
     * Sets up this LiveModel to handle auto start logging in for a specific org.
     */
    public void setAutoStartLogin(Context context, String orgId, boolean signUp) {
        // This also clears the shared attempt marker, so shouldAutoStartLogin can fire again for
        // this org. The org is then added to the preferred webservers.
        setAutoStartLoginOrgId(orgId);
        _autoStartSignUp = signUp;
        ensureOrgIsFavorited(context, orgId);
    }

    /**
     * Each prelogin setter records the org and raises its own flag. The matching should or get
     * method consumes the flag, while the org ID stays set until another setter replaces it.
     */
    public void setAutoStartLoginMethodUri(String org, String uri) {
        _preloginExtensibilityAutoStartOrgId = org;
        _preloginExtensibilityAutoStartLoginMethod = true;
        _preloginExtensibilityAutoStartLoginMethodUri = uri;
    }

    public void setAutoStartLoginOrgId(String orgId) {
        _autoStartLoginOrgId = orgId;
        _haveAttemptedAutoStartLogin = false;
    }

    /**
     * Sets shouldAutoStartOrgSelection
     * @param shouldAutoStartOrgSelection
     */
    public void setAutoStartOrgSelection(boolean shouldAutoStartOrgSelection) {
        _shouldAutoStartOrgSelection = shouldAutoStartOrgSelection;
    }

    private String _orgIdToWarnUponSwitching;
    private boolean _warnUponSwitching = false;

    /**
     * Set the value for orgIdToWarnUponSwitching
     * @param orgId the value to set for orgIdToWarnUponSwitching
     */
    public void setOrgIdToWarnUponSwitching(String orgId) {
        _orgIdToWarnUponSwitching = orgId;
    }

    public void setShouldAutoStartPreloginBiometrics(String org) {
        _preloginExtensibilityAutoStartOrgId = org;
        _preloginExtensibilityAutoStartBiometrics = true;
    }

    public void setShouldAutoStartPreloginPasscode(String org) {
        _preloginExtensibilityAutoStartOrgId = org;
        _preloginExtensibilityAutoStartPasscode = true;
    }

    public void setShouldAutoStartPreloginUsernamePassword(String org) {
        _preloginExtensibilityAutoStartOrgId = org;
        _preloginExtensibilityAutoStartUsernamePassword = true;
    }

    /**
     * Sets the value for suppressAutoStartLogin
     * @param suppressAutoStartLogin the value to set to suppressAutoStartLogin
     */
    public void setSuppressAutoStartLogin(Boolean suppressAutoStartLogin) { _suppressAutoStartLogin = suppressAutoStartLogin; }

    /**
     * Sets the value for warnUponSwitching
     * @param warnUponSwitching the value to set to warnUponSwitching
     */
    public void setWarnUponSwitching(boolean warnUponSwitching) {
        _warnUponSwitching = warnUponSwitching;
    }

    /**
     * Determines whether or not this LiveModel should auto start logging in for a specific organization.
     * @return Whether or not this model should auto start login
     */
    public boolean shouldAutoStartLogin(OrganizationLogin org) {
        if (_haveAttemptedAutoStartLogin)
            return false;

        // Fires at most once. A match clears the org ID and sets the shared attempt marker. Case
        // is ignored, so "abc" matches "ABC". The org must have a non-null ID.
        if (!StringUtils2.isNullOrWhiteSpace(_autoStartLoginOrgId) && org.getOrgId().equalsIgnoreCase(_autoStartLoginOrgId)) {
            _autoStartLoginOrgId = null;
            _haveAttemptedAutoStartLogin = true;
            return true;
        }

        return false;
    }

    /**
     * Determines if the Org list should be brought up on launch. See {@link LoginLiveModel#setAutoStartOrgSelection}
     * @return Whether or not the select org page should be displayed at startup
     */
    public boolean shouldAutoStartOrgSelection() { return _shouldAutoStartOrgSelection; }

    /**
     * One-shot, like the other prelogin checks: true on the first call after
     * setShouldAutoStartPreloginBiometrics, false after that.
     */
    public boolean shouldAutoStartPreloginBiometrics() {
        if (_preloginExtensibilityAutoStartBiometrics) {
            _preloginExtensibilityAutoStartBiometrics = false;
            return true;
        }
        return false;
    }

    public boolean shouldAutoStartPreloginPasscode() {
        if (_preloginExtensibilityAutoStartPasscode) {
            _preloginExtensibilityAutoStartPasscode = false;
            return true;
        }
        return false;
    }

    public boolean shouldAutoStartPreloginUsernamePassword() {
        if (_preloginExtensibilityAutoStartUsernamePassword) {
            _preloginExtensibilityAutoStartUsernamePassword = false;
            return true;
        }
        return false;
    }

    public boolean shouldAutoStartSignUp(OrganizationLogin org) {
        // Needs both the sign-up flag and a matching org. Here the ID must match exactly,
        // including case. A match clears the org ID and the flag, but leaves the shared attempt
        // marker unchanged.
        if (!_autoStartSignUp)
            return false;

        if (!StringUtils2.isNullOrWhiteSpace(_autoStartLoginOrgId) && org.getOrgId().equals(_autoStartLoginOrgId)) {
            _autoStartLoginOrgId = null;
            _autoStartSignUp = false;
            return true;
        }

        return false;
    }

    /**
     * Appends the hosting application's custom server entry to the list and adds it to the
     * preferred webservers. Returns false for a null argument, while loading, when the entry is
     * already present, or when the host or its entry is missing.
     */
    public boolean tryAddCustomServer(Context context, LoginFragment observer) {
        if(context==null || observer==null){
            return false;
        }

        if(getLoadingStatus() ==LoadingStatus.LOADING){
            return false;
        }

        List<OrganizationLogin> phonebook=new ArrayList<>();
        if(_orgs == null || _orgs.getValue() == null) {
            // With no loaded list, a new LiveData is made and the fragment is subscribed to it, so
            // the fragment gets the list set below.
            _orgs = new MutableLiveData<>();
            _orgs.observe(observer,observer);
        }else{
            phonebook = _orgs.getValue();
        }

        for (OrganizationLogin item : phonebook) {
            // Already present: nothing is added and the preferences are left unchanged.
            if(item.getOrgId().equals("CUSTOMSERVERORGID")){
                //skip add
                return false;
            }
        }

        IAuthenticationComponentHostingApplication hostingApplication = IAuthenticationComponentHostingApplication.getInstance();
        if (hostingApplication == null) {
            return false;
        }
        PhonebookEntry customServer=hostingApplication.getCustomServerPhonebookEntry(context);
        if(customServer==null){
            return false;
        }

        String language = LayoutDirectionUtil.currentPELocale().getLanguage().getCode();
        OrganizationLogin organizationLogin = OrganizationLoginLoader.Companion.getOrganizationLoginInstance(context, customServer, language,this);

        phonebook.add(organizationLogin);

        // ensure favorite
        SharedPreferences prefs = context.getSharedPreferences("_sys", Context.MODE_PRIVATE);
        // Prepends the custom ID. For example, a stored "X^Y" becomes "CUSTOMSERVERORGID^X^Y", and
        // with nothing stored it becomes "CUSTOMSERVERORGID^".
        String webservers = "CUSTOMSERVERORGID^" + prefs.getString(PREF_WEBSERVERS, "");

        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(PREF_WEBSERVERS, webservers);
        edit.apply();

        // Marks the load as successful, so getFavoritedOrgs uses the list even if an earlier load
        // had failed.
        setLoadingStatus(LoadingStatus.SUCCESS);
        _orgs.setValue(phonebook);

        IMyChartRefComponentAPI myChartRef = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (myChartRef != null) {
            myChartRef.handlePreferredOrganizationsChanged();
        }
        return true;
    }


    public boolean tryRemoveCustomServer(Context context) {
        if(context==null){
            return false;
        }

        if(getLoadingStatus() ==LoadingStatus.LOADING){
            return false;
        }

        List<OrganizationLogin> phonebook;
        if(_orgs == null || _orgs.getValue() == null) {
            return false;
        }else{
            phonebook = _orgs.getValue();
        }

        OrganizationLogin customServerOrganizationLogin=null;

        // If several items match, the loop keeps the last one.
        for (OrganizationLogin item : phonebook) {
            if(item.getOrgId().equals("CUSTOMSERVERORGID")){
                customServerOrganizationLogin=item;
            }
        }

        if(customServerOrganizationLogin==null){
            return false;
        }

        // Removes the item from the same list object the LiveData holds. Setting it again below
        // notifies observers.
        phonebook.remove(customServerOrganizationLogin);

        SharedPreferences prefs = context.getSharedPreferences("_sys", Context.MODE_PRIVATE);
        String webservers = prefs.getString(PREF_WEBSERVERS, "");
        // Strips every occurrence of the prefix that tryAddCustomServer writes. For example,
        // "CUSTOMSERVERORGID^X" becomes "X".
        webservers = webservers.replace("CUSTOMSERVERORGID^", "");

        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(PREF_WEBSERVERS, webservers);
        edit.apply();

        // A list left empty after removal is reported as FAILURE, which makes
        // tryToReloadOrganizations fetch again.
        if (phonebook.size() == 0) {
            setLoadingStatus(LoadingStatus.FAILURE);
        } else {
            setLoadingStatus(LoadingStatus.SUCCESS);
        }
        _orgs.setValue(phonebook);

        //notify MyChartRef that the preferred organizations changed
        IMyChartRefComponentAPI myChartRef = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (myChartRef != null) {
            myChartRef.handlePreferredOrganizationsChanged();
        }
        return true;
    }

    /**
     * Reloads the organizations if the previous load failed
     */
    public void tryToReloadOrganizations(Context context){
        // Reloads into the current _orgs, so existing observers get the result. Does nothing while
        // loading or after a successful load.
        if(getLoadingStatus() == LoadingStatus.FAILURE){
            loadOrganizations(context,new DefaultOrganizationLoginProvider());
        }
    }
}
