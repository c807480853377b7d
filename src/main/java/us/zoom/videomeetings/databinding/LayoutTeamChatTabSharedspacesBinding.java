/*
 * Binds the layout_team_chat_tab_sharedspaces layout, whose LinearLayout root contains a top bar.
 * The top bar is not stored as a raw view but wrapped in its own LayoutZmCommTopbarBinding, so
 * callers reach its shortcut buttons through topBar.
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

public final class LayoutTeamChatTabSharedspacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutZmCommTopbarBinding topBar;

  private LayoutTeamChatTabSharedspacesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutZmCommTopbarBinding topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamChatTabSharedspacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamChatTabSharedspacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with parent supplying only layout params, and is added below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_team_chat_tab_sharedspaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamChatTabSharedspacesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_bar;
      // The included top bar is fetched as a plain View because its typing and inner checks are
      // left to the nested bind.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind applies its own rules: it casts topBar to ZMPrismDefaultTopBar and
      // requires both shortcut buttons, throwing its own exception naming the absent button, so
      // such a failure never reaches the throw below.
      LayoutZmCommTopbarBinding binding_topBar = LayoutZmCommTopbarBinding.bind(topBar);

      return new LayoutTeamChatTabSharedspacesBinding((LinearLayout) rootView, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
