/*
 * Binds layout_zm_list_empty_view, a ConstraintLayout root holding an icon, a react text, a tips
 * text, a sub-tips text and a sub-tips frame. The emptyLayout field is the root itself, set by a
 * cast before any lookup, and the five children are then found by ID with the usual labeled-block
 * check. In any returned binding, all six public fields and getRoot are non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class LayoutZmListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ZMPrismImageView ivIcon;

  @NonNull
  public final FrameLayout layoutSubTips;

  @NonNull
  public final ZMPrismTextView tvReact;

  @NonNull
  public final ZMPrismTextView tvSubTips;

  @NonNull
  public final ZMPrismTextView tvTips;

  private LayoutZmListEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull ZMPrismImageView ivIcon,
      @NonNull FrameLayout layoutSubTips, @NonNull ZMPrismTextView tvReact,
      @NonNull ZMPrismTextView tvSubTips, @NonNull ZMPrismTextView tvTips) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivIcon = ivIcon;
    this.layoutSubTips = layoutSubTips;
    this.tvReact = tvReact;
    this.tvSubTips = tvSubTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZmListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZmListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used for layout params; attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_zm_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZmListEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when every child is present, before any missing-ID check can run.
      ConstraintLayout emptyLayout = (ConstraintLayout) rootView;

      // Lookups run ivIcon, layoutSubTips, tvReact, tvSubTips, tvTips; if, say, tvReact and tvTips
      // are both absent, the exception names tvReact.
      id = R.id.ivIcon;
      ZMPrismImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutSubTips;
      // layoutSubTips and tvSubTips are each found independently by ID; bind does not check
      // whether one sits inside the other.
      FrameLayout layoutSubTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubTips == null) {
        break missingId;
      }

      id = R.id.tvReact;
      ZMPrismTextView tvReact = ViewBindings.findChildViewById(rootView, id);
      if (tvReact == null) {
        break missingId;
      }

      id = R.id.tvSubTips;
      ZMPrismTextView tvSubTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTips == null) {
        break missingId;
      }

      id = R.id.tvTips;
      ZMPrismTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // emptyLayout and rootView are the same instance, passed twice so that both the root and the
      // emptyLayout field refer to it.
      return new LayoutZmListEmptyViewBinding((ConstraintLayout) rootView, emptyLayout, ivIcon,
          layoutSubTips, tvReact, tvSubTips, tvTips);
    }
    // id here is the first ID whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
