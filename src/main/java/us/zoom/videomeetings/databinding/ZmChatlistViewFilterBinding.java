/*
 * Binds the zm_chatlist_view_filter layout, a ConstraintLayout root with a cancel icon, a filter
 * icon, a filter title, an option name and an option LinearLayout, each exposed as a final field.
 * Both inflate overloads end in bind, which looks up five IDs in sequence and throws at the first
 * missing one. A returned object therefore never has a null field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmChatlistViewFilterBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconOptCancel;

  @NonNull
  public final AppCompatImageView imgFilterIcon;

  @NonNull
  public final TextView txtFilterTitle;

  @NonNull
  public final TextView txtOptName;

  @NonNull
  public final LinearLayout viewFilterOpt;

  private ZmChatlistViewFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconOptCancel, @NonNull AppCompatImageView imgFilterIcon,
      @NonNull TextView txtFilterTitle, @NonNull TextView txtOptName,
      @NonNull LinearLayout viewFilterOpt) {
    this.rootView = rootView;
    this.iconOptCancel = iconOptCancel;
    this.imgFilterIcon = imgFilterIcon;
    this.txtFilterTitle = txtFilterTitle;
    this.txtOptName = txtOptName;
    this.viewFilterOpt = viewFilterOpt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmChatlistViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmChatlistViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attachToRoot, so the returned view is the layout root. addView
    // below handles attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.zm_chatlist_view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmChatlistViewFilterBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the block breaks it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iconOptCancel;
      AppCompatImageView iconOptCancel = ViewBindings.findChildViewById(rootView, id);
      if (iconOptCancel == null) {
        break missingId;
      }

      id = R.id.imgFilterIcon;
      AppCompatImageView imgFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterIcon == null) {
        break missingId;
      }

      id = R.id.txtFilterTitle;
      TextView txtFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTitle == null) {
        break missingId;
      }

      id = R.id.txtOptName;
      TextView txtOptName = ViewBindings.findChildViewById(rootView, id);
      if (txtOptName == null) {
        break missingId;
      }

      id = R.id.viewFilterOpt;
      // If, say, viewFilterOpt is absent, the block exits here with id still equal to
      // R.id.viewFilterOpt.
      LinearLayout viewFilterOpt = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterOpt == null) {
        break missingId;
      }

      return new ZmChatlistViewFilterBinding((ConstraintLayout) rootView, iconOptCancel,
          imgFilterIcon, txtFilterTitle, txtOptName, viewFilterOpt);
    }
    // The message ends with the resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
