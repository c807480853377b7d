/*
 * Binds the zm_im_channel_tab_item layout, a LinearLayout root with an icon, a name text and a URL
 * text. The root itself also serves as the tab container field. inflate builds the tree, and bind
 * casts the root and then resolves the three child ids, throwing with the first missing id's name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmImChannelTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so tabContainer and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final TextView tvUrl;

  private ZmImChannelTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabContainer, @NonNull ImageView tabIcon, @NonNull TextView tabName,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabIcon = tabIcon;
    this.tabName = tabName;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmImChannelTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmImChannelTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_im_channel_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmImChannelTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Only three lookups can fail here. The container is taken straight from rootView because
    // findChildViewById searches only below the root and would never match the root's own id. The
    // cast runs first, so a root that is not a LinearLayout throws ClassCastException before any
    // lookup.
    missingId: {
      // The root layout itself is the tab container.
      LinearLayout tabContainer = (LinearLayout) rootView;

      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabName;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // tv_url is the last check, so a missing URL view is reported only when the icon and name
      // were both found.
      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the root and once as tabContainer, both
      // typed as LinearLayout.
      return new ZmImChannelTabItemBinding((LinearLayout) rootView, tabContainer, tabIcon, tabName,
          tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
