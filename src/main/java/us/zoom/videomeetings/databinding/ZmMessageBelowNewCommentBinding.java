/*
 * Wraps the zm_message_below_new_comment layout, whose root is a RelativeLayout holding one
 * TextView, as a typed binding. Both inflate overloads build a fresh view tree and may add it to a
 * parent. bind casts the root and looks up the text view, and throws if the text view is absent.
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

public final class ZmMessageBelowNewCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lable;

  /**
   * This is the same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final RelativeLayout panelMsgLayout;

  private ZmMessageBelowNewCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView lable,
      @NonNull RelativeLayout panelMsgLayout) {
    this.rootView = rootView;
    this.lable = lable;
    this.panelMsgLayout = panelMsgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMessageBelowNewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMessageBelowNewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater uses parent only for layout params. Attaching is
    // done by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_message_below_new_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMessageBelowNewCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lable;
      TextView lable = ViewBindings.findChildViewById(rootView, id);
      if (lable == null) {
        break missingId;
      }

      // The root is not searched for by id. The root itself is cast instead, so a root that is not
      // a RelativeLayout fails here with a ClassCastException.
      RelativeLayout panelMsgLayout = (RelativeLayout) rootView;

      return new ZmMessageBelowNewCommentBinding((RelativeLayout) rootView, lable, panelMsgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
