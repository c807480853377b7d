/*
 * Ties the zm_mention_list_empty_view layout to three typed fields: an icon and two ZMTextView tip
 * texts. inflate builds the tree, optionally adds it to parent, and passes the root to bind. bind
 * looks up each child by ID and returns a holder, or throws with the name of the first ID that is
 * absent. The root must be a ConstraintLayout, because the constructor receives it through a cast.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmMentionListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mlTvEmptyIcon;

  @NonNull
  public final ZMTextView mlTvEmptyTips;

  @NonNull
  public final ZMTextView mlTvEmptyTipsDesc;

  private ZmMentionListEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mlTvEmptyIcon, @NonNull ZMTextView mlTvEmptyTips,
      @NonNull ZMTextView mlTvEmptyTipsDesc) {
    this.rootView = rootView;
    this.mlTvEmptyIcon = mlTvEmptyIcon;
    this.mlTvEmptyTips = mlTvEmptyTips;
    this.mlTvEmptyTipsDesc = mlTvEmptyTipsDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMentionListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the inflated root detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMentionListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_mention_list_empty_view, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation with attach set to false, and it needs parent to be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMentionListEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ml_tv_empty_icon;
      AppCompatImageView mlTvEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (mlTvEmptyIcon == null) {
        break missingId;
      }

      id = R.id.ml_tv_empty_tips;
      // The result of findChildViewById is cast to the declared type on assignment, so a view with
      // this ID that is not a ZMTextView raises ClassCastException.
      ZMTextView mlTvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (mlTvEmptyTips == null) {
        break missingId;
      }

      id = R.id.ml_tv_empty_tips_desc;
      ZMTextView mlTvEmptyTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (mlTvEmptyTipsDesc == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all three lookups succeed, so a wrong root type
      // is only reported once every child has been found.
      return new ZmMentionListEmptyViewBinding((ConstraintLayout) rootView, mlTvEmptyIcon,
          mlTvEmptyTips, mlTvEmptyTipsDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
