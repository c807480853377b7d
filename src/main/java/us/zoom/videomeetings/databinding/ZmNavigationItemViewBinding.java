/*
 * Inflates the zm_navigation_item_view layout, whose root is a ConstraintLayout, and binds a badge
 * TextView, an icon ImageView and a title TextView to final fields. inflate passes the new view to
 * bind, which resolves the three ids in order or throws.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmNavigationItemViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView navigationItemBadge;

  @NonNull
  public final ImageView navigationItemIcon;

  @NonNull
  public final TextView navigationItemTitle;

  private ZmNavigationItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView navigationItemBadge, @NonNull ImageView navigationItemIcon,
      @NonNull TextView navigationItemTitle) {
    this.rootView = rootView;
    this.navigationItemBadge = navigationItemBadge;
    this.navigationItemIcon = navigationItemIcon;
    this.navigationItemTitle = navigationItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmNavigationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNavigationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root even when a parent is
    // given. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_navigation_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmNavigationItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A null lookup breaks out with id set to that view. If navigationItemIcon is missing,
    // navigationItemTitle is never searched and the message names navigationItemIcon.
    missingId: {
      id = R.id.navigationItemBadge;
      TextView navigationItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemBadge == null) {
        break missingId;
      }

      id = R.id.navigationItemIcon;
      ImageView navigationItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemIcon == null) {
        break missingId;
      }

      id = R.id.navigationItemTitle;
      TextView navigationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemTitle == null) {
        break missingId;
      }

      return new ZmNavigationItemViewBinding((ConstraintLayout) rootView, navigationItemBadge,
          navigationItemIcon, navigationItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
