/*
 * Wraps the views of layout fragment_emergency_call_select_loc in one object whose public fields
 * are typed references to five child views under a ConstraintLayout root. Both inflate overloads
 * end by calling bind, and bind can also be called directly on a view tree that already exists.
 * bind builds the object only when all five views are found, so every public field is non-null
 * once an instance exists. getRoot hands back the same root view that bind received.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class FragmentEmergencyCallSelectLocBinding implements ViewBinding {
  public final Button btnBack;

  public final QuickSearchListView lvLocList;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final ZMSearchBar searchBar;

  public final TextView title;

  private final ConstraintLayout rootView;

  private FragmentEmergencyCallSelectLocBinding(ConstraintLayout rootView, Button btnBack, QuickSearchListView lvLocList, ZMIOSStyleTitlebarLayout panelTitleBar, ZMSearchBar searchBar, TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lvLocList = lvLocList;
    this.panelTitleBar = panelTitleBar;
    this.searchBar = searchBar;
    this.title = title;
  }

  /**
   * Finds each required view in a fixed order, and each lookup runs only if the one before it
   * succeeded. id is overwritten just before each lookup, so when a lookup returns null, id still
   * holds that missing view's ID. Example: btnBack and lvLocList are found but panelTitleBar is
   * not, so the exception below names panelTitleBar and searchBar is never looked up.
   */
  public static FragmentEmergencyCallSelectLocBinding bind(View rootView) {
    int id = R.id.btnBack;
    Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
    if (btnBack != null) {
      id = R.id.lvLocList;
      QuickSearchListView lvLocList = (QuickSearchListView) ViewBindings.findChildViewById(rootView, id);
      if (lvLocList != null) {
        id = R.id.panelTitleBar;
        ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
        if (panelTitleBar != null) {
          id = R.id.searchBar;
          ZMSearchBar searchBar = (ZMSearchBar) ViewBindings.findChildViewById(rootView, id);
          if (searchBar != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null)
              return new FragmentEmergencyCallSelectLocBinding((ConstraintLayout) rootView, btnBack, lvLocList, panelTitleBar, searchBar, title);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FragmentEmergencyCallSelectLocBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and added by hand afterwards. parent is
   * still passed so the inflater can build layout params for the root. If attachToParent is true
   * and parent is null, addView throws NullPointerException.
   */
  public static FragmentEmergencyCallSelectLocBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emergency_call_select_loc, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
