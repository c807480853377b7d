/*
 * Binds the zm_message_reaction_labels_view_layout views, whose root must be a LinearLayout, to
 * typed fields. inflate builds the layout unattached, optionally adds it to a parent, and binds
 * the layout's own root. bind finds the single ReactionLabelsView by id and throws if it is
 * absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ReactionLabelsView;

public final class ZmMessageReactionLabelsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReactionLabelsView reactionLabelsView;

  private ZmMessageReactionLabelsViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ReactionLabelsView reactionLabelsView) {
    this.rootView = rootView;
    this.reactionLabelsView = reactionLabelsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMessageReactionLabelsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMessageReactionLabelsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only for layout params and returns the layout's root;
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.zm_message_reaction_labels_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMessageReactionLabelsViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reaction_labels_view;
      ReactionLabelsView reactionLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (reactionLabelsView == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a missing view is reported before a
      // non-LinearLayout root would raise ClassCastException.
      return new ZmMessageReactionLabelsViewLayoutBinding((LinearLayout) rootView,
          reactionLabelsView);
    }
    // id can only be R.id.reaction_labels_view here, since that is the one lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
