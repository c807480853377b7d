/*
 * Wraps the zm_mm_slash_command_not_in_channel_divider layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds the tip ImageView and the divider TextView by id
 * and stores them with the LinearLayout root in final fields, so a returned binding always holds
 * non-null references to all three.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmSlashCommandNotInChannelDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotInChannelTip;

  @NonNull
  public final TextView tvDivider;

  private ZmMmSlashCommandNotInChannelDividerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotInChannelTip, @NonNull TextView tvDivider) {
    this.rootView = rootView;
    this.ivNotInChannelTip = ivNotInChannelTip;
    this.tvDivider = tvDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmSlashCommandNotInChannelDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent, and because
    // attachToParent is false the parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmSlashCommandNotInChannelDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and addView does
    // the attaching; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.zm_mm_slash_command_not_in_channel_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmSlashCommandNotInChannelDividerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view; for
    // example, if iv_not_in_channel_tip exists but tv_divider does not, the exception names
    // tv_divider.
    missingId: {
      id = R.id.iv_not_in_channel_tip;
      ImageView ivNotInChannelTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNotInChannelTip == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ZmMmSlashCommandNotInChannelDividerBinding((LinearLayout) rootView, ivNotInChannelTip,
          tvDivider);
    }
    // Runs only on failure: getResourceName turns the numeric id into package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
