/*
 * Binds the main screen top bar, a layout that is inflated straight into a caller's parent rather
 * than having a root of its own. inflate adds the layout's views to the parent and then calls bind
 * on that parent, which looks up seven children in order. The fake search bar child is turned into
 * its own nested binding before the outer binding is built. Any missing child stops binding with
 * an exception that names its resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.avatar.ZMPrismAvatarView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.searchbar.ZMPrismSearchBar;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismMainScreenTopBarLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the layout was inflated into, not a
   * view created by this layout.
   */
  private final View rootView;

  public final Flow iconFlow;

  public final ZMPrismAvatarView prismAvatar;

  public final ZMPrismFrameLayout prismBannerContainer;

  public final ZmPrismTopBarFakeSearchBarLayoutBinding prismFakeSearchBar;

  public final ZMPrismSearchBar prismSearchBar;

  public final ZMPrismTextView title;

  public final ZMPrismConstraintLayout titleBar;

  private ZmPrismMainScreenTopBarLayoutBinding(View rootView, Flow iconFlow,
      ZMPrismAvatarView prismAvatar,
      ZMPrismFrameLayout prismBannerContainer,
      ZmPrismTopBarFakeSearchBarLayoutBinding prismFakeSearchBar,
      ZMPrismSearchBar prismSearchBar, ZMPrismTextView title,
      ZMPrismConstraintLayout titleBar) {
    this.rootView = rootView;
    this.iconFlow = iconFlow;
    this.prismAvatar = prismAvatar;
    this.prismBannerContainer = prismBannerContainer;
    this.prismFakeSearchBar = prismFakeSearchBar;
    this.prismSearchBar = prismSearchBar;
    this.title = title;
    this.titleBar = titleBar;
  }

  /**
   * Returns the parent given to inflate, or the view given to bind, rather than a layout-specific
   * type.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  public static ZmPrismMainScreenTopBarLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejected up front because this layout has no standalone root and can only be inflated into
    // an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent directly. So the children
    // live inside parent, and the next line binds against parent itself.
    inflater.inflate(R.layout.zm_prism_main_screen_top_bar_layout, parent);
    return bind(parent);
  }

  public static ZmPrismMainScreenTopBarLayoutBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order, and id always holds the ID being checked. If prismAvatar is
    // present but prismBannerContainer is not, the exception names prismBannerContainer's
    // resource.
    missingId: {
      id = R.id.iconFlow;
      Flow iconFlow = ViewBindings.findChildViewById(rootView, id);
      if (iconFlow == null) {
        break missingId;
      }

      id = R.id.prismAvatar;
      ZMPrismAvatarView prismAvatar = ViewBindings.findChildViewById(rootView, id);
      if (prismAvatar == null) {
        break missingId;
      }

      id = R.id.prismBannerContainer;
      ZMPrismFrameLayout prismBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (prismBannerContainer == null) {
        break missingId;
      }

      id = R.id.prismFakeSearchBar;
      // Found as a plain View first so the null check can report R.id.prismFakeSearchBar before
      // the nested binding is attempted.
      View prismFakeSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (prismFakeSearchBar == null) {
        break missingId;
      }
      // The sub-view is passed to that binding's bind, and the field stores the resulting binding
      // rather than the raw view. Any failure inside that call comes from the nested bind, not
      // from the missing-ID path here.
      ZmPrismTopBarFakeSearchBarLayoutBinding binding__prismFakeSearchBar = ZmPrismTopBarFakeSearchBarLayoutBinding.bind(prismFakeSearchBar);

      id = R.id.prismSearchBar;
      ZMPrismSearchBar prismSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (prismSearchBar == null) {
        break missingId;
      }

      id = R.id.title;
      ZMPrismTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZMPrismConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is passed without a cast, since any view that contains all seven children is
      // accepted as the root.
      return new ZmPrismMainScreenTopBarLayoutBinding(rootView, iconFlow, prismAvatar,
          prismBannerContainer, binding__prismFakeSearchBar, prismSearchBar, title, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
