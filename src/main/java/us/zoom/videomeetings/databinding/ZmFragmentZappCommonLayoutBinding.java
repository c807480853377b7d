/*
 * Wraps the zm_fragment_zapp_common_layout view tree in one object whose final fields hold the
 * child views the screen needs. Callers either use inflate, which always ends in bind, or pass a
 * root they inflated themselves to bind. bind looks up each required child by id and throws on the
 * first one it cannot find, so a built instance never holds a null view. The root must be a
 * FrameLayout, and zappCommonRoot is that same root object, not a looked-up child.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMSquareImageView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;
import us.zoom.zapp.view.ZappViewContainer;

public final class ZmFragmentZappCommonLayoutBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final ZappViewContainer containerWebview;
   @NonNull
   public final ZMTextView guestModeTip;
   @NonNull
   public final SwipeRefreshLayout refreshLayout;
   @NonNull
   public final FrameLayout zappCommonRoot;
   @NonNull
   public final FrameLayout zappCommonTitleBar;
   @NonNull
   public final ZMSquareImageView zmZappLoadingClose;
   @NonNull
   public final ProgressBar zmZappProgressBar;
   @NonNull
   public final ProgressBar zmZappStoreProgress;

   /**
    * Private so that only bind, after every lookup has succeeded, can build an instance; the
    * references are stored as given.
    */
   private ZmFragmentZappCommonLayoutBinding(
      @NonNull FrameLayout rootView,
      @NonNull ZappViewContainer containerWebview,
      @NonNull ZMTextView guestModeTip,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull FrameLayout zappCommonRoot,
      @NonNull FrameLayout zappCommonTitleBar,
      @NonNull ZMSquareImageView zmZappLoadingClose,
      @NonNull ProgressBar zmZappProgressBar,
      @NonNull ProgressBar zmZappStoreProgress
   ) {
      this.rootView = rootView;
      this.containerWebview = containerWebview;
      this.guestModeTip = guestModeTip;
      this.refreshLayout = refreshLayout;
      this.zappCommonRoot = zappCommonRoot;
      this.zappCommonTitleBar = zappCommonTitleBar;
      this.zmZappLoadingClose = zmZappLoadingClose;
      this.zmZappProgressBar = zmZappProgressBar;
      this.zmZappStoreProgress = zmZappStoreProgress;
   }

   @NonNull
   public static ZmFragmentZappCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ZmFragmentZappCommonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only for its layout params, and attaching is always false here; the
      // root is added by hand below, so a true attachToParent needs a non-null parent.
      View root = inflater.inflate(R.layout.zm_fragment_zapp_common_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZmFragmentZappCommonLayoutBinding bind(@NonNull View rootView) {
      // id always holds the id of the last lookup, so when one fails the message below names that
      // first missing view and not a later one.
      int id = R.id.container_webview;
      missingView: {
         ZappViewContainer containerWebview = ViewBindings.findChildViewById(rootView, id);
         if (containerWebview == null) {
            break missingView;
         }

         id = R.id.guest_mode_tip;
         ZMTextView guestModeTip = ViewBindings.findChildViewById(rootView, id);
         if (guestModeTip == null) {
            break missingView;
         }

         id = R.id.refresh_layout;
         SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
         if (refreshLayout == null) {
            break missingView;
         }

         // Comes from the root itself rather than a lookup; if the root is not a FrameLayout this
         // cast throws ClassCastException before the title bar lookup runs.
         FrameLayout zappCommonRoot = (FrameLayout)rootView;
         id = R.id.zapp_common_title_bar;
         FrameLayout zappCommonTitleBar = ViewBindings.findChildViewById(rootView, id);
         if (zappCommonTitleBar == null) {
            break missingView;
         }

         id = R.id.zm_zapp_loading_close;
         ZMSquareImageView zmZappLoadingClose = ViewBindings.findChildViewById(rootView, id);
         // The last three lookups nest instead of breaking out, with the same effect: any null
         // falls through to the throw.
         if (zmZappLoadingClose != null) {
            id = R.id.zm_zapp_progress_bar;
            ProgressBar zmZappProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (zmZappProgressBar != null) {
               id = R.id.zm_zapp_store_progress;
               ProgressBar zmZappStoreProgress = ViewBindings.findChildViewById(rootView, id);
               if (zmZappStoreProgress != null) {
                  return new ZmFragmentZappCommonLayoutBinding(
                     (FrameLayout)rootView,
                     containerWebview,
                     guestModeTip,
                     refreshLayout,
                     zappCommonRoot,
                     zappCommonTitleBar,
                     zmZappLoadingClose,
                     zmZappProgressBar,
                     zmZappStoreProgress
                  );
               }
            }
         }
      }

      // Example: if the tree lacks guest_mode_tip, the first two lookups pass, the second fails,
      // id still equals R.id.guest_mode_tip here, and the message ends with id/guest_mode_tip.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
