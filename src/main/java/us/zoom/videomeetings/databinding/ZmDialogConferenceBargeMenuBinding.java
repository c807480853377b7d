/*
 * Binds the conference barge menu dialog layout. inflate creates the tree, and bind resolves six
 * required children plus the root, whose RelativeLayout is also stored as dialogView. After
 * binding, the final fields give direct access to the cancel button, the title, two dividers, the
 * content area and the ZMRecyclerView menu list. Any missing child makes bind throw a
 * NullPointerException that names the first absent ID.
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

public final class ZmDialogConferenceBargeMenuBinding implements ViewBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final RelativeLayout dialogView;

  /**
   * Typed only as View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View dividerList;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ZMRecyclerView menuList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  private final RelativeLayout rootView;

  private ZmDialogConferenceBargeMenuBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmDialogConferenceBargeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and added afterwards; attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ZmDialogConferenceBargeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_dialog_conference_barge_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmDialogConferenceBargeMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The field is contentLayout but the layout ID is content_layout, so a failure here produces
      // a message that names content_layout.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself fills dialogView, and id is reassigned before the next
      // check. This cast runs after the first two lookups, so a missing btnCancel is reported
      // before a wrong root type.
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

      // Last check; if only tvTitle is missing, the message names tvTitle after five successful
      // lookups.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast again to fill rootView.
      return new ZmDialogConferenceBargeMenuBinding((RelativeLayout) rootView, btnCancel,
          contentLayout, dialogView, dividerList, dividerTitle, menuList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
