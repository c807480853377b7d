/*
 * Binds the zm_fragment_ze_common_layout view tree, a FrameLayout root holding a title bar frame,
 * a close image, a container frame, a swipe refresh layout and a progress bar. inflate builds the
 * tree and passes it to bind; bind can also be called on an existing root. bind looks up the five
 * required ids in order, throws on the first miss, and otherwise builds an instance whose fields
 * are all non-null.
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
import us.zoom.videomeetings.R;

public final class ZmFragmentZeCommonLayoutBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final FrameLayout zappCommonTitleBar;
   @NonNull
   public final ZMSquareImageView zeCommonLoadingClose;
   @NonNull
   public final FrameLayout zeCommonWebviewContainer;
   @NonNull
   public final SwipeRefreshLayout zmZeRefreshLayout;
   @NonNull
   public final ProgressBar zmZeStoreProgress;

   /**
    * Private, so instances come only from bind after every lookup has succeeded.
    */
   private ZmFragmentZeCommonLayoutBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout zappCommonTitleBar,
      @NonNull ZMSquareImageView zeCommonLoadingClose,
      @NonNull FrameLayout zeCommonWebviewContainer,
      @NonNull SwipeRefreshLayout zmZeRefreshLayout,
      @NonNull ProgressBar zmZeStoreProgress
   ) {
      this.rootView = rootView;
      this.zappCommonTitleBar = zappCommonTitleBar;
      this.zeCommonLoadingClose = zeCommonLoadingClose;
      this.zeCommonWebviewContainer = zeCommonWebviewContainer;
      this.zmZeRefreshLayout = zmZeRefreshLayout;
      this.zmZeStoreProgress = zmZeStoreProgress;
   }

   @NonNull
   public static ZmFragmentZeCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent, so the root is not attached and gets no container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ZmFragmentZeCommonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is always false in the inflater call; the root is added to parent below only on
      // request, which then needs a non-null parent.
      View root = inflater.inflate(R.layout.zm_fragment_ze_common_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZmFragmentZeCommonLayoutBinding bind(@NonNull View rootView) {
      // id tracks the current lookup so that a failure reports exactly the first missing id;
      // checks run in the order the fields are declared.
      int id = R.id.zapp_common_title_bar;
      missingView: {
         FrameLayout zappCommonTitleBar = ViewBindings.findChildViewById(rootView, id);
         if (zappCommonTitleBar == null) {
            break missingView;
         }

         id = R.id.ze_common_loading_close;
         ZMSquareImageView zeCommonLoadingClose = ViewBindings.findChildViewById(rootView, id);
         if (zeCommonLoadingClose == null) {
            break missingView;
         }

         id = R.id.ze_common_webview_container;
         FrameLayout zeCommonWebviewContainer = ViewBindings.findChildViewById(rootView, id);
         if (zeCommonWebviewContainer == null) {
            break missingView;
         }

         id = R.id.zm_ze_refresh_layout;
         // The swipe refresh layout is only required to exist somewhere under the root; nothing
         // here checks where it sits relative to the container frame.
         SwipeRefreshLayout zmZeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
         if (zmZeRefreshLayout == null) {
            break missingView;
         }

         id = R.id.zm_ze_store_progress;
         ProgressBar zmZeStoreProgress = ViewBindings.findChildViewById(rootView, id);
         // The final check nests instead of breaking; a null still falls through to the throw.
         if (zmZeStoreProgress != null) {
            // The root cast to FrameLayout happens only after all five lookups pass, so a root of
            // another type throws ClassCastException here and not earlier.
            return new ZmFragmentZeCommonLayoutBinding(
               (FrameLayout)rootView, zappCommonTitleBar, zeCommonLoadingClose, zeCommonWebviewContainer, zmZeRefreshLayout, zmZeStoreProgress
            );
         }
      }

      // Example: if ze_common_loading_close is absent, the first check passes, id is left on that
      // view, and the message ends with id/ze_common_loading_close.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
