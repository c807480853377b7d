/*
 * Binds the activity_conf_pip layout, whose ConstraintLayout root holds a content layout, an
 * invite panel and three text views. Callers either inflate through one of the two overloads or
 * pass an existing view to bind. bind fails with a NullPointerException naming the first child it
 * cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ActivityConfPipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout invitePanel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView txtInviteName;

  @NonNull
  public final TextView txtInviteStatus;

  @NonNull
  public final TextView txtPipStatus;

  private ActivityConfPipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout invitePanel,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView txtInviteName,
      @NonNull TextView txtInviteStatus, @NonNull TextView txtPipStatus) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.invitePanel = invitePanel;
    this.rootLayout = rootLayout;
    this.txtInviteName = txtInviteName;
    this.txtInviteStatus = txtInviteStatus;
    this.txtPipStatus = txtPipStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfPipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root rather than the parent. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_conf_pip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfPipBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Because id is overwritten just before each check, a break leaves it holding exactly the ID
      // that was not found.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.invitePanel;
      FrameLayout invitePanel = ViewBindings.findChildViewById(rootView, id);
      if (invitePanel == null) {
        break missingId;
      }

      // rootLayout is the root itself, taken by cast rather than by lookup, because
      // findChildViewById searches only beneath the root. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.txtInviteName;
      TextView txtInviteName = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteName == null) {
        break missingId;
      }

      id = R.id.txtInviteStatus;
      TextView txtInviteStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteStatus == null) {
        break missingId;
      }

      id = R.id.txtPipStatus;
      TextView txtPipStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPipStatus == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView is passed both as the private root and as rootLayout, so
      // two fields reach one view.
      return new ActivityConfPipBinding((ConstraintLayout) rootView, contentLayout, invitePanel,
          rootLayout, txtInviteName, txtInviteStatus, txtPipStatus);
    }
    // Reached only through a break, when id names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
