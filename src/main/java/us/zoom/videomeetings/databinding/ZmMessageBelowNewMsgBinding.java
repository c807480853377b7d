/*
 * Wraps the zm_message_below_new_msg layout, a RelativeLayout root with two plain Views and one
 * TextView, as a typed binding. inflate builds a new tree, may add it to a parent, and hands the
 * root to bind. bind finds the three children in order and throws, naming the first one that is
 * missing. The root is exposed both through getRoot and as panelMsgLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMessageBelowNewMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextView lable;

  @NonNull
  public final RelativeLayout panelMsgLayout;

  private ZmMessageBelowNewMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLeft, @NonNull View dividerRight, @NonNull TextView lable,
      @NonNull RelativeLayout panelMsgLayout) {
    this.rootView = rootView;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.lable = lable;
    this.panelMsgLayout = panelMsgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMessageBelowNewMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMessageBelowNewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView rather than by the inflater. When it is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.zm_message_below_new_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMessageBelowNewMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider_left, then divider_right, then lable, and a failure breaks out here with
    // id set to the one that failed. For example, if only lable is missing, both dividers were
    // found and the message names lable.
    missingId: {
      id = R.id.divider_left;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.lable;
      TextView lable = ViewBindings.findChildViewById(rootView, id);
      if (lable == null) {
        break missingId;
      }

      // Cast rather than looked up, so both fields end up referring to the same RelativeLayout.
      RelativeLayout panelMsgLayout = (RelativeLayout) rootView;

      return new ZmMessageBelowNewMsgBinding((RelativeLayout) rootView, dividerLeft, dividerRight,
          lable, panelMsgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
