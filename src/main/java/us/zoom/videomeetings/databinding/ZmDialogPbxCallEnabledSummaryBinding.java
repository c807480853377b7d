/*
 * Binds the call-enabled summary dialog layout so callers reach its RelativeLayout root and
 * required children through final fields. Instances come only from bind, either directly or
 * through an inflate overload that first inflates the layout. bind resolves the children in a
 * fixed order and throws NullPointerException naming the first absent ID. The private constructor
 * only stores what bind found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmDialogPbxCallEnabledSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout dialogView;

  @NonNull
  public final View dividerList;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ZMRecyclerView menuList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ZmDialogPbxCallEnabledSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmDialogPbxCallEnabledSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false gives the root the parent's layout
    // parameters without attaching it; the addView call then attaches it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_dialog_pbx_call_enabled_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ZmDialogPbxCallEnabledSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout dialogView, @NonNull View dividerList, @NonNull View dividerTitle,
      @NonNull ZMRecyclerView menuList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.contentLayout = contentLayout;
    this.dialogView = dialogView;
    this.dividerList = dividerList;
    this.dividerTitle = dividerTitle;
    this.menuList = menuList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ZmDialogPbxCallEnabledSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the view that was missing; only
    // a run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // dialogView needs no lookup or null check because it is the root itself, so it and rootView
      // are the same object; the cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout dialogView = (RelativeLayout) rootView;

      id = R.id.divider_list;
      View dividerList = ViewBindings.findChildViewById(rootView, id);
      if (dividerList == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ZMRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ZmDialogPbxCallEnabledSummaryBinding((RelativeLayout) rootView, btnCancel,
          contentLayout, dialogView, dividerList, dividerTitle, menuList, tvTitle);
    }
    // If btnCancel and content_layout resolve but divider_list does not, id is R.id.divider_list
    // here, and getResourceName yields its full name in the form package:id/divider_list for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
