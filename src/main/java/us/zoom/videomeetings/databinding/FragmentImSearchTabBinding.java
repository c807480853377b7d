/*
 * Collects the nine required children of layout fragment_im_search_tab into typed public fields,
 * with a LinearLayout as root. The children include a tab layout, a view pager, a search bar, a
 * recent-searches list and a search result view. Both inflate overloads inflate the layout and
 * then call bind, which is the only way to reach the private constructor. An instance therefore
 * exists only when all nine children were found, and getRoot returns the root given to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.search.MMRecentSearchesRecycleView;
import us.zoom.zimmsg.view.mm.GestureScrollSearchView;

public final class FragmentImSearchTabBinding implements ViewBinding {
  /**
   * The view with ID btnBack is a RelativeLayout, not a Button, so code handling it must treat it
   * as a layout container.
   */
  public final RelativeLayout btnBack;

  /**
   * Field names are camelCase forms of the layout IDs: panel_recent_search becomes
   * panelRecentSearch, and the same pattern holds for panel_search_result, recent_searches_view,
   * tab_layout_type, txt_recent and viewpager_search.
   */
  public final LinearLayout panelRecentSearch;

  public final ZMSearchBar panelSearchBar;

  public final GestureScrollSearchView panelSearchResult;

  public final RelativeLayout panelTitleBar;

  public final MMRecentSearchesRecycleView recentSearchesView;

  public final TabLayout tabLayoutType;

  public final TextView txtRecent;

  public final ZMViewPager viewpagerSearch;

  private final LinearLayout rootView;

  private FragmentImSearchTabBinding(LinearLayout rootView, RelativeLayout btnBack, LinearLayout panelRecentSearch, ZMSearchBar panelSearchBar, GestureScrollSearchView panelSearchResult, RelativeLayout panelTitleBar, MMRecentSearchesRecycleView recentSearchesView, TabLayout tabLayoutType, TextView txtRecent, ZMViewPager viewpagerSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.panelRecentSearch = panelRecentSearch;
    this.panelSearchBar = panelSearchBar;
    this.panelSearchResult = panelSearchResult;
    this.panelTitleBar = panelTitleBar;
    this.recentSearchesView = recentSearchesView;
    this.tabLayoutType = tabLayoutType;
    this.txtRecent = txtRecent;
    this.viewpagerSearch = viewpagerSearch;
  }

  /**
   * Nine lookups run in field order, each nested inside the success of the one before. id is
   * updated before every lookup, so on the first null result it still holds that view's ID.
   * Example: if btnBack through panelTitleBar resolve but recent_searches_view does not, the
   * exception names recent_searches_view, and the tab layout, txt_recent and the view pager are
   * never searched.
   */
  public static FragmentImSearchTabBinding bind(View rootView) {
    int id = R.id.btnBack;
    RelativeLayout btnBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (btnBack != null) {
      id = R.id.panel_recent_search;
      LinearLayout panelRecentSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelRecentSearch != null) {
        id = R.id.panelSearchBar;
        ZMSearchBar panelSearchBar = (ZMSearchBar) ViewBindings.findChildViewById(rootView, id);
        if (panelSearchBar != null) {
          id = R.id.panel_search_result;
          GestureScrollSearchView panelSearchResult = (GestureScrollSearchView) ViewBindings.findChildViewById(rootView, id);
          if (panelSearchResult != null) {
            id = R.id.panelTitleBar;
            RelativeLayout panelTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar != null) {
              id = R.id.recent_searches_view;
              MMRecentSearchesRecycleView recentSearchesView = (MMRecentSearchesRecycleView) ViewBindings.findChildViewById(rootView, id);
              if (recentSearchesView != null) {
                id = R.id.tab_layout_type;
                TabLayout tabLayoutType = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                if (tabLayoutType != null) {
                  id = R.id.txt_recent;
                  TextView txtRecent = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (txtRecent != null) {
                    id = R.id.viewpager_search;
                    ZMViewPager viewpagerSearch = (ZMViewPager) ViewBindings.findChildViewById(rootView, id);
                    if (viewpagerSearch != null)
                      return new FragmentImSearchTabBinding((LinearLayout) rootView, btnBack, panelRecentSearch, panelSearchBar, panelSearchResult, panelTitleBar, recentSearchesView, tabLayoutType, txtRecent, viewpagerSearch);
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached only when one of the nine lookups returned null, and getResourceName turns
    // the saved id into a readable resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FragmentImSearchTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, using parent only for layout params. It is added to
   * parent by hand when attachToParent is true, which requires a non-null parent.
   */
  public static FragmentImSearchTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_im_search_tab, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
