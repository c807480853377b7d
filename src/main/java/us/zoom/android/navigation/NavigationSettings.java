package us.zoom.android.navigation;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation's settings and user session: which items are shown and grouped first, how many
 * tabs the bar holds and where the user put them (kept in the app's preferences), which tab is
 * selected (kept in the saved state), and who is signed in. Observers hear of every change of
 * sign-in; work posted for after sign-in runs once the user is signed in.
 */
public class NavigationSettings {
    private static final String PREFERENCES = "zm_navigation_settings";
    private static final String KEY_SELECTED_TAB = "navigation.selected.tab";

    /** Hears of a sign-in or sign-out. */
    public interface Observer {
        void onChanged();
    }

    @NonNull private final NavigationConfig config;
    @NonNull private final List<Observer> observers = new ArrayList<>();
    @NonNull private final List<Runnable> afterLogin = new ArrayList<>();
    @Nullable private NavigationUserInfo user;
    @Nullable private String selectedTab;

    public NavigationSettings(@NonNull NavigationConfig config) {
        this.config = config;
    }

    @NonNull
    private SharedPreferences preferences() {
        return config.getZmNavigationSettings().getPreferences(PREFERENCES);
    }

    public boolean isItemEnabled(@NonNull String uniqueId) {
        return preferences().getBoolean("enabled." + uniqueId, true);
    }

    public void setItemEnabled(@NonNull String uniqueId, boolean enabled) {
        preferences().edit().putBoolean("enabled." + uniqueId, enabled).apply();
    }

    public boolean isSortGroupEnabled(@NonNull String uniqueId) {
        return preferences().getBoolean("sort.group." + uniqueId, false);
    }

    public void setSortGroupEnabled(@NonNull String uniqueId, boolean enabled) {
        preferences().edit().putBoolean("sort.group." + uniqueId, enabled).apply();
    }

    /** The number of tabs the bar holds; -1 when the user never chose one. */
    public int getTabCount() {
        return preferences().getInt("tab.count", -1);
    }

    public void setTabCount(int tabCount) {
        preferences().edit().putInt("tab.count", tabCount).apply();
    }

    /** The position the user's reorder gave the item (see SortStrategy.position); 0 when none. */
    public int getTabPosition(@NonNull String uniqueId) {
        return preferences().getInt("position." + uniqueId, 0);
    }

    public void setTabPosition(@NonNull String uniqueId, int position) {
        preferences().edit().putInt("position." + uniqueId, position).apply();
    }

    public void setPriorityIncrease(int increase) {
        preferences().edit().putInt("priority.increase", increase).apply();
    }

    @Nullable
    public String getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(@Nullable String uniqueId) {
        selectedTab = uniqueId;
    }

    public void saveState(@NonNull Bundle outState) {
        outState.putString(KEY_SELECTED_TAB, selectedTab);
    }

    public void restoreState(@NonNull Bundle savedInstanceState) {
        selectedTab = savedInstanceState.getString(KEY_SELECTED_TAB, selectedTab);
    }

    public boolean isSignedIn() {
        return isLoggedIn();
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    @Nullable
    public String getUserName() {
        return user == null ? null : user.getUserName();
    }

    /** The avatar's colour follows the user's id. */
    @Nullable
    public String getAvatarColorSeed() {
        return user == null ? null : user.getUserId();
    }

    @Nullable
    public String getAvatarUrl() {
        return user == null ? null : user.getAvatarPath();
    }

    public void onUserLoggedIn(@NonNull NavigationUserInfo userInfo) {
        user = userInfo;
        List<Runnable> pending = new ArrayList<>(afterLogin);
        afterLogin.clear();
        for (Runnable action : pending) {
            action.run();
        }
        notifyObservers();
    }

    public void onUserLoggedOut() {
        user = null;
        notifyObservers();
    }

    private void notifyObservers() {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }

    /** Adds an observer for as long as the owner lives. */
    public void addObserver(@NonNull LifecycleOwner owner, @NonNull Observer observer) {
        observers.add(observer);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                observers.remove(observer);
            }
        });
    }

    /** The session is ready once the user is signed in. */
    public void postWhenReady(@NonNull LifecycleOwner owner, @NonNull Runnable action) {
        postAfterLogin(owner, action);
    }

    /** Runs the action now when signed in, else once the user signs in (unless the owner dies first). */
    public void postAfterLogin(@NonNull LifecycleOwner owner, @NonNull Runnable action) {
        if (isLoggedIn()) {
            action.run();
            return;
        }
        afterLogin.add(action);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                afterLogin.remove(action);
            }
        });
    }
}
