/*
 * Wraps the zm_chatlist_view_panel layout, whose root is itself an MMCLPanelListView, so the
 * binding holds no child fields and only returns that root. inflate creates the view and calls
 * bind, which checks for null and casts.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.chatlist.panel.MMCLPanelListView;

public final class ZmChatlistViewPanelBinding implements ViewBinding {
  @NonNull
  private final MMCLPanelListView rootView;

  private ZmChatlistViewPanelBinding(@NonNull MMCLPanelListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MMCLPanelListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmChatlistViewPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmChatlistViewPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.zm_chatlist_view_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmChatlistViewPanelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made; throws ClassCastException if the root is not an
    // MMCLPanelListView.
    return new ZmChatlistViewPanelBinding((MMCLPanelListView) rootView);
  }
}
