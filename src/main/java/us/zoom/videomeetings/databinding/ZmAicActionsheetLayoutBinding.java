/*
 * Holds typed references to the zm_aic_actionsheet_layout views: a cancel button, a recycler list
 * and a spacer view, with the root also exposed as actionSheetContainer. The inflate overloads
 * build the tree and pass it to bind. Bind finds the three required children in order and builds
 * the instance only if every one is present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmAicActionsheetLayoutBinding implements ViewBinding {
  /**
   * The root view cast to ConstraintLayout; bind does not look it up as a child.
   */
  @NonNull
  public final ConstraintLayout actionSheetContainer;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ZMRecyclerView menuList;

  /**
   * Typed as a plain View, so any kind of view with the spacePanel id satisfies the lookup.
   */
  @NonNull
  public final View spacePanel;

  @NonNull
  private final ConstraintLayout rootView;

  private ZmAicActionsheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionSheetContainer, @NonNull Button btnCancel,
      @NonNull ZMRecyclerView menuList, @NonNull View spacePanel) {
    this.rootView = rootView;
    this.actionSheetContainer = actionSheetContainer;
    this.btnCancel = btnCancel;
    this.menuList = menuList;
    this.spacePanel = spacePanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAicActionsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAicActionsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; attaching, when asked, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.zm_aic_actionsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAicActionsheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If spacePanel is absent, the break leaves id as R.id.spacePanel, and the message names that
    // id.
    missingId: {
      // This cast runs first, so a root of another type fails with ClassCastException before any
      // lookup.
      ConstraintLayout actionSheetContainer = (ConstraintLayout) rootView;

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ZMRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.spacePanel;
      View spacePanel = ViewBindings.findChildViewById(rootView, id);
      if (spacePanel == null) {
        break missingId;
      }

      return new ZmAicActionsheetLayoutBinding((ConstraintLayout) rootView, actionSheetContainer,
          btnCancel, menuList, spacePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
