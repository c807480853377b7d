/*
 * Wraps the zm_im_reaction_label_view layout, whose root is itself a ReactionLabelView, so the
 * binding holds just that one view. Both inflate overloads end in bind, which checks for null and
 * casts; no child lookups are made.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ReactionLabelView;

public final class ZmImReactionLabelViewBinding implements ViewBinding {
  @NonNull
  private final ReactionLabelView rootView;

  @NonNull
  public final ReactionLabelView labelView;

  @NonNull
  public static ZmImReactionLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmImReactionLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout parameters. The view is
    // added by hand only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_im_reaction_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ReactionLabelView getRoot() {
    return rootView;
  }

  private ZmImReactionLabelViewBinding(@NonNull ReactionLabelView rootView,
      @NonNull ReactionLabelView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @NonNull
  public static ZmImReactionLabelViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // labelView and the root are the same object; a root of any other class fails this cast with
    // ClassCastException.
    ReactionLabelView labelView = (ReactionLabelView) rootView;

    return new ZmImReactionLabelViewBinding((ReactionLabelView) rootView, labelView);
  }
}
