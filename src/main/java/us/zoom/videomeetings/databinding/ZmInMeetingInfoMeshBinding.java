/*
 * Binds the four required child views of zm_in_meeting_info_mesh, whose root must be a
 * LinearLayout, into final fields. inflate creates the root and passes it to bind. bind looks up
 * back, txtDesc, txtTitle and verifyCodeContainer in that order and builds the binding only when
 * all four are found. Otherwise it throws, naming the first view that is missing.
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

public final class ZmInMeetingInfoMeshBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received; getRoot returns it with its concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout verifyCodeContainer;

  private ZmInMeetingInfoMeshBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView txtDesc, @NonNull TextView txtTitle,
      @NonNull LinearLayout verifyCodeContainer) {
    this.rootView = rootView;
    this.back = back;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
    this.verifyCodeContainer = verifyCodeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmInMeetingInfoMeshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to place getRoot() in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInMeetingInfoMeshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root. When attachToParent is true,
    // the root is then added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.zm_in_meeting_info_mesh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmInMeetingInfoMeshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If back and txtTitle are both missing, this check fails first, so id still holds the id of
      // back when the error path is reached.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.verifyCodeContainer;
      LinearLayout verifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeContainer == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of any other type throws ClassCastException even
      // after all four lookups pass.
      return new ZmInMeetingInfoMeshBinding((LinearLayout) rootView, back, txtDesc, txtTitle,
          verifyCodeContainer);
    }
    // Reached only by a break, with id holding the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
