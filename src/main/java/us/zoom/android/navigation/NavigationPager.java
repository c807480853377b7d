package us.zoom.android.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The pages of the navigation, shown one at a time in the container's view pager: each page is a
 * {@link ZmNavigationParentFragment} that holds the page's content. Pages come and go as their
 * tabs are shown and hidden; navigateTo shows one (or, for a page without content, opens its item's
 * screen).
 */
public class NavigationPager {
    @NonNull private final ZmNavigationContext context;
    @NonNull private final List<NavigationPage> pages = new ArrayList<>();
    @Nullable private NavigationPage currentPage;
    @Nullable private FragmentStateAdapter adapter;

    public NavigationPager(@NonNull ZmNavigationContext context) {
        this.context = context;
    }

    /** Puts the pages into the container's view pager; the user moves between them by the tabs only. */
    public void initialize() {
        ViewPager2 viewPager = context.getBinding().viewPager;
        adapter = new FragmentStateAdapter(context.getActivity()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                NavigationPage page = pages.get(position);
                ZmNavigationParentFragment fragment = new ZmNavigationParentFragment();
                Bundle args = new Bundle();
                args.putString(ZmNavigationParentFragment.UNIQUE_ID, page.getId());
                args.putString(ZmNavigationParentFragment.CHILD_NAME, page.getId());
                fragment.setArguments(args);
                page.setParentFragment(fragment);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }

            @Override
            public long getItemId(int position) {
                return pages.get(position).getId().hashCode();
            }

            @Override
            public boolean containsItem(long itemId) {
                for (NavigationPage page : pages) {
                    if (page.getId().hashCode() == itemId) {
                        return true;
                    }
                }
                return false;
            }
        };
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(adapter);
    }

    public void addPage(@NonNull NavigationPage page) {
        if (!pages.contains(page)) {
            pages.add(page);
            commit();
        }
    }

    public void removePage(@NonNull NavigationPage page) {
        if (pages.remove(page)) {
            if (page == currentPage) {
                currentPage = null;
            }
            commit();
        }
    }

    /** Redraws the pager after pages came or went. */
    public void commit() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void navigateTo(@NonNull NavigationPage page) {
        navigateTo(page, false);
    }

    /** Shows the page (adding it first when needed); force shows it again even when it is current. */
    public void navigateTo(@NonNull NavigationPage page, boolean force) {
        if (page.hasFlag(NavigationPage.STARTS_ACTIVITY)) {
            context.getNavigationConfig().getActivityStarter().start(page.getId());
            return;
        }
        if (page == currentPage && !force) {
            return;
        }
        addPage(page);
        currentPage = page;
        context.getBinding().viewPager.setCurrentItem(pages.indexOf(page), false);
    }

    /** Selects the tab of the page with this id, which shows the page. */
    public void openPage(@NonNull String uniqueId) {
        NavigationPage page = findPage(uniqueId);
        if (page != null && page.getItem() != null) {
            context.getTabsController().selectTab(page.getItem().getTab());
        }
    }

    @Nullable
    public NavigationPage getCurrentPage() {
        return currentPage;
    }

    @Nullable
    public NavigationPage findPage(@Nullable String uniqueId) {
        for (NavigationPage page : pages) {
            if (page.getId().equals(uniqueId)) {
                return page;
            }
        }
        return null;
    }

    @NonNull
    public Set<NavigationPage> getPages() {
        return new LinkedHashSet<>(pages);
    }

    public int getPageCount() {
        return pages.size();
    }

    /** The content fragments of the pages shown so far. */
    @NonNull
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (NavigationPage page : pages) {
            Fragment fragment = page.getFragment();
            if (fragment != null) {
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    public void clear() {
        pages.clear();
        currentPage = null;
        commit();
    }
}
