/*
 * Binds the zm_mm_message_system layout, a LinearLayout root containing one ViewStub, and returns
 * the binding only after bind has found that stub by id; otherwise bind throws with the stub's
 * resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmMessageSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the stub itself, not what it later inflates; once inflated, a ViewStub removes itself
   * from the tree, so calling bind again on the same root would no longer find it and would throw.
   */
  @NonNull
  public final ViewStub subMessage;

  private ZmMmMessageSystemBinding(@NonNull LinearLayout rootView, @NonNull ViewStub subMessage) {
    this.rootView = rootView;
    this.subMessage = subMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_mm_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmMessageSystemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.subMessage;
      ViewStub subMessage = ViewBindings.findChildViewById(rootView, id);
      if (subMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ZmMmMessageSystemBinding((LinearLayout) rootView, subMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
