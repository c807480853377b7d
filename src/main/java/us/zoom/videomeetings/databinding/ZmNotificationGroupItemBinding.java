/*
 * Gives typed access to the zm_notification_group_item layout. inflate loads the layout and passes
 * its root to bind. bind looks up four child views by id and returns a holder whose fields all
 * reference them. An absent child aborts bind with a NullPointerException naming its id, so a
 * successful binding never has a null field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmNotificationGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under R.id.listDivider satisfies the lookup. Only its
   * absence makes bind fail.
   */
  @NonNull
  public final View listDivider;

  @NonNull
  public final LinearLayout panelNotificationInstant;

  @NonNull
  public final TextView txtGroupName;

  @NonNull
  public final TextView txtNotifyDes;

  /**
   * Only bind calls this constructor, with references it has already checked. The two TextView
   * parameters are positional, so their order must match the call in bind.
   */
  private ZmNotificationGroupItemBinding(@NonNull LinearLayout rootView, @NonNull View listDivider,
      @NonNull LinearLayout panelNotificationInstant, @NonNull TextView txtGroupName,
      @NonNull TextView txtNotifyDes) {
    this.rootView = rootView;
    this.listDivider = listDivider;
    this.panelNotificationInstant = panelNotificationInstant;
    this.txtGroupName = txtGroupName;
    this.txtNotifyDes = txtNotifyDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmNotificationGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNotificationGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always receives the layout root. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.zm_notification_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmNotificationGroupItemBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // Ids are checked in field order. If listDivider and txtGroupName are both absent, only
      // listDivider's id is reported.
      id = R.id.listDivider;
      View listDivider = ViewBindings.findChildViewById(rootView, id);
      if (listDivider == null) {
        break missingId;
      }

      id = R.id.panelNotificationInstant;
      LinearLayout panelNotificationInstant = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationInstant == null) {
        break missingId;
      }

      id = R.id.txtGroupName;
      // A view under txtGroupName that is not a TextView throws a ClassCastException at this
      // assignment, not the missing-view error.
      TextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txtNotifyDes;
      TextView txtNotifyDes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifyDes == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new ZmNotificationGroupItemBinding((LinearLayout) rootView, listDivider,
          panelNotificationInstant, txtGroupName, txtNotifyDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
