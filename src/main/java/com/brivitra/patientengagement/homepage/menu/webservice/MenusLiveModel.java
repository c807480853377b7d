/*
 * Holds the home-page menus and quick links as LiveData maps, loads them through a data provider,
 * and refreshes them on local broadcasts. The first getMenus or getQuickLinkMenus call registers
 * three receivers and starts a load; later calls reload only when headerOnly is set. loadMenus
 * uses a one-permit semaphore and the loading status so that only one request runs at a time. The
 * patient-access receiver sets reloadQueued when a request is already running, and the completion
 * handler then starts the queued reload. Each response is expanded, given extra synonyms and
 * filtered by application keys before observers see it.
 */
package com.brivitra.patientengagement.homepage.menu.webservice;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.brivitra.patientengagement.core.webservice.WebServiceErrorListener;
import com.brivitra.patientengagement.homepage.HomePageComponentAPI;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuGroup;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class MenusLiveModel extends LiveModel {
    private Person _selectedPerson;
    private MutableLiveData<Map<String, MenuGroup[]>> _menus;
    private MutableLiveData<Map<String, MenuItem[]>> _quickLinkMenus;
    private BroadcastReceiver reloadMenusBroadcastReceiver;
    private BroadcastReceiver patientAccessesUpdatedBroadcastReceiver;
    private BroadcastReceiver healthFeedInvalidatedBroadcastReceiver;
    private Map<String, String> _menuTitles;
    private boolean reloadQueued = false;
    /**
     * With one permit this semaphore acts as a lock around the check-and-set of the loading status
     * in loadMenus.
     */
    private Semaphore _menuLoadingSemaphore = new Semaphore(1);
    /**
     * Maps a menu item id to one extra synonym; it is rebuilt from the context on each init and
     * each reload.
     */
    private Map<String, String> _synonymsToAppend;

    /**
     * Empty here; a subclass can override it to react to a failed full load, which is skipped for
     * header-only loads.
     */
    public void onMenuLoadFailed(){

    }

    public void onMenuLoadSucceeded() {

    }

    public interface IMenuViewModelDataProvider {
        void loadData(UserContext userContext, WebServiceCompleteListener<GetMenusResponse> completeListener, WebServiceErrorListener errorListener);
    }

    public class DefaultMenuDataProvider implements IMenuViewModelDataProvider {

        @Override
        public void loadData(final UserContext userContext, final WebServiceCompleteListener completeListener, final WebServiceErrorListener errorListener) {
            // Asks for 4 shortcut buttons, or 6 when the organization has expanded shortcuts. A
            // context with no organization therefore gets 4 and skips the request.
            int shortcutButtonsCount = 4;
            if (userContext.getOrganization() != null && userContext.getOrganization().isFeatureAvailable(SupportedFeature.EXPANDED_HOMEPAGE_SHORTCUTS)) {
                shortcutButtonsCount = 6;
            }
            // Without the home-page feature no request is sent, and the error listener is called
            // with null. loadMenus then reports FAILURE and publishes empty maps.
            if (userContext.getOrganization() != null && userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE)) {
                IMyChartRefComponentAPI componentApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
                ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
                // userContext is dereferenced above without a check, so this provider needs a
                // non-null context.
                Context context = applicationComponent.getAppContext();
                GeneratedMenuWebServiceAPI.getApi().getMenus(userContext, shortcutButtonsCount, getApplicationKeys(), componentApi.hasDynamicPatientAccessList(context))
                        .setCompleteListener(completeListener)
                        .setErrorListener(errorListener)
                        .run();
            } else {
                errorListener.onWebServiceError(null);
            }
        }
    }

    private void loadMenus(UserContext userContext, IMenuViewModelDataProvider dataProvider) {
        loadMenus(userContext, dataProvider, false);
    }

    private void loadMenus(final UserContext userContext, final IMenuViewModelDataProvider dataProvider, final boolean headerOnly) {
        // The status check and the switch to LOADING happen under the lock, so a second caller
        // arriving mid-load returns here without sending a duplicate request.
        _menuLoadingSemaphore.acquireUninterruptibly();
        if (getLoadingStatus() == LoadingStatus.LOADING) {
            _menuLoadingSemaphore.release();
            return;
        }
        setLoadingStatus(LoadingStatus.LOADING);
        _menuLoadingSemaphore.release();

        dataProvider.loadData(userContext, new WebServiceCompleteListener<GetMenusResponse>() {
            @Override
            public void onWebServiceComplete(GetMenusResponse response) {
                // The status becomes SUCCESS before any reload below, because a reload started
                // while still LOADING would return at once.
                setLoadingStatus(LoadingStatus.SUCCESS);


                    // check to see if we need to reload menus
                    Person selectedPerson = _selectedPerson;
                    // For a selected person whose account id type is REL_ID and who has a queued
                    // reload, this response is dropped without being published. The fresh request
                    // replaces it.
                    if (selectedPerson != null && selectedPerson.getAccountIdType() == IAuthenticationComponentAPI.IDType.REL_ID && reloadQueued) {
                        reloadQueued = false;
                        loadMenus(userContext, dataProvider, headerOnly);
                        return;
                    }

                _menuTitles = response.getKeyedMenuTitles();
                Map<String, MenuGroup[]> menuGroups = response.getKeyedMenus();
                setMenus(menuGroups);
                Map<String, MenuItem[]> quickLinkMenus = response.getKeyedQuickLinkMenus();
                setQuickLinkMenus(quickLinkMenus);

                // For everyone else the current response is published first and the queued reload
                // follows; the flag is cleared first so the reload is not queued again.
                if (reloadQueued) {
                    reloadQueued = false;
                    loadMenus(userContext, dataProvider, headerOnly);
                }

                if (headerOnly) {
                    return;
                }

                onMenuLoadSucceeded();
            }
        }, new WebServiceErrorListener() {
            @Override
            public void onWebServiceError(WebServiceError webServiceError) {
                // A null error, such as the one sent when the home-page feature is missing, is
                // allowed and skips the stack trace.
                if (webServiceError != null && webServiceError.getSourceException() != null) {
                    webServiceError.getSourceException().printStackTrace();
                }
                setLoadingStatus(LoadingStatus.FAILURE);
                // Empty maps replace any earlier menus, so observers see nothing instead of stale
                // entries after a failure.
                setMenus(new HashMap<String, MenuGroup[]>());
                setQuickLinkMenus(new HashMap<String, MenuItem[]>());
                if (headerOnly) {
                    return;
                }

                onMenuLoadFailed();
            }
        });
    }


    public MenusLiveModel(Application application) {
        super(application);
    }

    /**
     * Returns an empty list when the component is not registered.
     */
    public List<String> getApplicationKeys() {
        IMyChartRefComponentAPI componentApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        if (componentApi != null) {
            return componentApi.getApplicationKeys();
        }
        return new ArrayList<>();
    }

    /**
     * Items for internal builds and synonyms are added before filtering, so they are filtered by
     * application key like the server's items. The map is changed in place, then stored both in
     * the static holder and in the LiveData.
     */
    public void setMenus(Map<String, MenuGroup[]> menuItems) {
        if (_menus == null) {
            _menus = new MutableLiveData<>();
        }
        addExtraItemsForInternalBuilds(menuItems);
        addSynonyms(menuItems);

        for (String tabTitle : menuItems.keySet()) {
            MenuGroup[] menuGroups = menuItems.get(tabTitle);
            for (MenuGroup menuGroup : menuGroups) {
                // getApplicationKeys is called again for each group and fetches the component each
                // time.
                menuGroup.filterMenuItems(getApplicationKeys());
            }
        }
        HomePageComponentAPI.setStaticMenus(menuItems);
        // Under LiveData's contract setValue must be called on the main thread.
        _menus.setValue(menuItems);
    }

    public void setQuickLinkMenus(Map<String, MenuItem[]> quickLinkItems) {
        if (_quickLinkMenus == null) {
            _quickLinkMenus = new MutableLiveData<>();
        }
        // A new map is built so that null entries from the response are left out, not copied.
        Map<String, MenuItem[]> filteredMenus = new HashMap<>();

        for (String tabTitle : quickLinkItems.keySet()) {
            if (null != quickLinkItems.get(tabTitle)) {
                filteredMenus.put(tabTitle, MenuGroup.filterMenuItems(getApplicationKeys(), quickLinkItems.get(tabTitle)));
            }
        }
        _quickLinkMenus.setValue(filteredMenus);
    }

    /**
     * For an internal build, one extra group is added at the end of every tab that has groups. For
     * example, a tab with 3 groups ends with 4, the last from MenuGroup.getMenuForInternalBuilds.
     * Tabs mapped to null are left as they are.
     */
    public static void addExtraItemsForInternalBuilds(Map<String, MenuGroup[]> menuItems) {
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationComponent != null && applicationComponent.isInternalBuild()) {
            for (String tabTitle : menuItems.keySet()) {
                MenuGroup[] groups = menuItems.get(tabTitle);
                if (groups == null) {
                    continue;
                }
                MenuGroup[] newGroups = new MenuGroup[groups.length + 1];
                for (int i = 0; i < groups.length; ++i) {
                    newGroups[i] = groups[i];
                }
                newGroups[groups.length] = MenuGroup.getMenuForInternalBuilds();
                // Only existing keys are replaced here, so iterating keySet while putting does not
                // change the map's set of keys.
                menuItems.put(tabTitle, newGroups);
            }
        }
    }

    private void addSynonyms(Map<String, MenuGroup[]> menuItems) {
        // Returns early when no synonyms are configured, which is the case when the language
        // picker is unavailable.
        if (_synonymsToAppend == null || _synonymsToAppend.size() < 1) {
            return;
        }
        // For each tab
        for (MenuGroup[] menus : menuItems.values()) {
            // For each menu group
            for (MenuGroup group : menus) {
                // For each menu item
                for (MenuItem menuItem : group.getMenuItems()) {
                    if (_synonymsToAppend.containsKey(menuItem.getId())) {
                        // Appends the extra synonym after the item's existing ones; for example,
                        // synonyms {"a","b"} become {"a","b",extra}. The array is copied into a
                        // list because Arrays.asList has a fixed size.
                        ArrayList<String> allSynonymsList = new ArrayList<>(Arrays.asList(menuItem.getSynonyms()));
                        allSynonymsList.add(_synonymsToAppend.get(menuItem.getId()));
                        String[] allSynonyms = new String[allSynonymsList.size()];
                        allSynonymsList.toArray(allSynonyms);
                        menuItem.setSynonyms(allSynonyms);
                    }
                }
            }
        }
    }

    /**
     * Each get call runs initMenus, but only the first one triggers a network load.
     */
    public LiveData<Map<String, MenuGroup[]>> getMenus(Context context, UserContext userContext) {
        initMenus(context, userContext, new DefaultMenuDataProvider(), false);
        return _menus;
    }
    public LiveData<Map<String, MenuItem[]>> getQuickLinkMenus(Context context,UserContext userContext) {
        initMenus(context, userContext, new DefaultMenuDataProvider(), false);
        return _quickLinkMenus;
    }
    /**
     * With headerOnly true, a load runs even after menus exist; that load does not call the
     * success or failure hooks.
     */
    public LiveData<Map<String, MenuItem[]>> getQuickLinkMenus(Context context,UserContext userContext,boolean headerOnly) {
        initMenus(context, userContext, new DefaultMenuDataProvider(), headerOnly);
        return _quickLinkMenus;
    }

    /**
     * Menus are keyed by person identifier, so this searches only the selected person's tab and
     * returns the first item whose id matches. It returns null when there is no data, id, person
     * or tab for that person.
     */
    public MenuFeature getFeature(String itemId, Person selectedPerson) {
        if (_menus != null && _menus.getValue() != null
                && itemId != null
                && selectedPerson != null && _menus.getValue().containsKey(selectedPerson.getIdentifier())) {
            MenuGroup[] groups = _menus.getValue().get(selectedPerson.getIdentifier());

            // For each menu group
            for (MenuGroup group : groups) {
                // For each menu item
                for (MenuItem menuItem : group.getMenuItems()) {
                    if (menuItem.getId().equals(itemId)) {
                        return menuItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null rather than an empty array when nothing is stored for the person.
     */
    public MenuItem[] getQuickLinks(String personId) {
        if (_quickLinkMenus != null && _quickLinkMenus.getValue() != null
                && personId != null
                && _quickLinkMenus.getValue().containsKey(personId)) {
            return _quickLinkMenus.getValue().get(personId);
        }
        return null;
    }

    public void setSelectedPerson(Person selectedPerson) {
        _selectedPerson = selectedPerson;
    }

    public Map<String, String> getMenuTitles() {
        return _menuTitles;
    }

    /**
     * The receivers are registered only while their fields are null, so they keep the userContext
     * of the first call until onCleared clears them.
     */
    private void initMenus(Context context, UserContext userContext, IMenuViewModelDataProvider dataProvider, boolean headerOnly) {
        if (reloadMenusBroadcastReceiver == null) {
            BroadcastManager.registerLocalReceiver(getApplication(), getReloadMenusBroadcastReceiver(userContext), "com.brivitra.patientengagement.homepage.broadcast.MenusLiveModel#ACTION_RELOAD_HOME_PAGE_MENU");
        }
        if (patientAccessesUpdatedBroadcastReceiver == null) {
            BroadcastManager.registerLocalReceiver(getApplication(), getPatientAccessesUpdatedBroadcastReceiver(userContext), "patientAccessesUpdated");
        }
        if (healthFeedInvalidatedBroadcastReceiver == null) {
            BroadcastManager.registerLocalReceiver(getApplication(), getHealthFeedInvalidatedBroadcastReceiver(userContext), "com.brivitra.patientengagement.homepage.broadcast.FeedLiveModel#ACTION_HOME_PAGE_FEED_INVALIDATED");
        }
        if (context != null) {
            // Synonyms are refreshed before any load, because setMenus reads them when the
            // response arrives.
            _synonymsToAppend = getSynonymsToAppend(context);
        }

        // _menus being null marks the first use. Both LiveData objects are created before the
        // request, so callers get non-null LiveData even while the load is still running.
        if (_menus == null) {
            _menus = new MutableLiveData<>();
            _quickLinkMenus = new MutableLiveData<>();
            loadMenus(userContext, dataProvider);

        }else if(headerOnly){
            loadMenus(userContext, dataProvider, true);
        }
    }

    /**
     * Adds one synonym, the localized language-picker title, and only when the component is
     * present and the picker is available. Otherwise the map is empty.
     */
    private static Map<String, String> getSynonymsToAppend(Context context) {
        Map<String, String> synonymList = new HashMap<>();
        IMyChartRefComponentAPI componentApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);

        if (componentApi != null) {
            boolean isLanguagePickerAvailable = componentApi.isLanguagePickerAvailable(context);
            if (isLanguagePickerAvailable) {
                synonymList.put("32804", context.getString(R.string.wp_language_picker_title));
            }
        }

        return synonymList;
    }

    /**
     * Lazily creates the receiver and keeps it in the field, which initMenus uses to know it is
     * already registered.
     */
    private synchronized BroadcastReceiver getReloadMenusBroadcastReceiver(final UserContext userContext) {
        if (reloadMenusBroadcastReceiver == null) {
            reloadMenusBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    reloadMenus(context, userContext);
                }
            };
        }
        return reloadMenusBroadcastReceiver;
    }

    private synchronized BroadcastReceiver getPatientAccessesUpdatedBroadcastReceiver(final UserContext userContext) {
        if (patientAccessesUpdatedBroadcastReceiver == null) {
            patientAccessesUpdatedBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A load already running cannot be restarted, so the request is recorded in
                    // reloadQueued and done when the current load completes.
                    if (getLoadingStatus() != LoadingStatus.LOADING) {
                        reloadMenus(context, userContext);
                    }else{
                        reloadQueued = true;
                    }
                }
            };
        }

        return patientAccessesUpdatedBroadcastReceiver;
    }

    private synchronized BroadcastReceiver getHealthFeedInvalidatedBroadcastReceiver(final UserContext userContext) {
        if (healthFeedInvalidatedBroadcastReceiver == null) {
            healthFeedInvalidatedBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Reloads only after a failed load; a successful or running load ignores this
                    // broadcast.
                    if (getLoadingStatus() == LoadingStatus.FAILURE) {
                        reloadMenus(context, userContext);
                    }
                }
            };
        }
        return healthFeedInvalidatedBroadcastReceiver;
    }

    /**
     * Reloads are header-only, so they publish new data without calling onMenuLoadSucceeded or
     * onMenuLoadFailed.
     */
    private void reloadMenus(Context context, UserContext userContext) {
        if (context != null) {
            _synonymsToAppend = getSynonymsToAppend(context);
        }
        loadMenus(userContext, new DefaultMenuDataProvider(), true);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        resetReloadMenusBroadcastReceiver();
        resetPatientAccessesUpdatedBroadcastReceiver();
        resetHealthFeedInvalidatedBroadcastReceiver();
    }

    private synchronized void resetReloadMenusBroadcastReceiver() {
        BroadcastManager.unregisterReceiver(getApplication(), reloadMenusBroadcastReceiver);
        reloadMenusBroadcastReceiver = null;
    }

    private synchronized void resetPatientAccessesUpdatedBroadcastReceiver() {
        BroadcastManager.unregisterReceiver(getApplication(), patientAccessesUpdatedBroadcastReceiver);
        patientAccessesUpdatedBroadcastReceiver = null;
    }

    private synchronized void resetHealthFeedInvalidatedBroadcastReceiver() {
        BroadcastManager.unregisterReceiver(getApplication(), healthFeedInvalidatedBroadcastReceiver);
        healthFeedInvalidatedBroadcastReceiver = null;
    }
}
