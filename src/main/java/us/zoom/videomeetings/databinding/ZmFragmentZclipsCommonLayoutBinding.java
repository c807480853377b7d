/*
 * Binds the zm_fragment_zclips_common_layout view tree, a FrameLayout root that holds two buttons,
 * a top bar, a progress bar and a container frame. inflate creates the tree and always hands it to
 * bind, which can also take a root inflated elsewhere. bind checks each required id in a fixed
 * order and throws on the first one it cannot find, so every field of a built instance is
 * non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmFragmentZclipsCommonLayoutBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final ZMPrismButton btnAdd;
   @NonNull
   public final ZMPrismButton clipsBtnAicPlus;
   @NonNull
   public final ZMPrismDefaultTopBar panelTitleBar;
   @NonNull
   public final ProgressBar progress;
   @NonNull
   public final FrameLayout webviewContainer;

   /**
    * Only bind calls this, once all five views are found.
    */
   private ZmFragmentZclipsCommonLayoutBinding(
      @NonNull FrameLayout rootView,
      @NonNull ZMPrismButton btnAdd,
      @NonNull ZMPrismButton clipsBtnAicPlus,
      @NonNull ZMPrismDefaultTopBar panelTitleBar,
      @NonNull ProgressBar progress,
      @NonNull FrameLayout webviewContainer
   ) {
      this.rootView = rootView;
      this.btnAdd = btnAdd;
      this.clipsBtnAicPlus = clipsBtnAicPlus;
      this.panelTitleBar = panelTitleBar;
      this.progress = progress;
      this.webviewContainer = webviewContainer;
   }

   @NonNull
   public static ZmFragmentZclipsCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root is neither attached nor given a container's layout
      // params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ZmFragmentZclipsCommonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout params but the root is not attached here; the addView below
      // attaches it only when asked, and then parent must not be null.
      View root = inflater.inflate(R.layout.zm_fragment_zclips_common_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZmFragmentZclipsCommonLayoutBinding bind(@NonNull View rootView) {
      // A failed check leaves id on the missing view, which the throw at the end reports; this
      // order decides which name appears when several views are absent.
      int id = R.id.btn_add;
      missingView: {
         ZMPrismButton btnAdd = ViewBindings.findChildViewById(rootView, id);
         if (btnAdd == null) {
            break missingView;
         }

         id = R.id.clips_btn_aic_plus;
         ZMPrismButton clipsBtnAicPlus = ViewBindings.findChildViewById(rootView, id);
         if (clipsBtnAicPlus == null) {
            break missingView;
         }

         id = R.id.panelTitleBar;
         ZMPrismDefaultTopBar panelTitleBar = ViewBindings.findChildViewById(rootView, id);
         if (panelTitleBar == null) {
            break missingView;
         }

         id = R.id.progress;
         ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
         // The last two checks nest rather than break out; a null in either still reaches the
         // throw.
         if (progress != null) {
            id = R.id.webview_container;
            FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webviewContainer != null) {
               // The root is cast to FrameLayout only here, after all lookups succeed; a root of
               // another type throws ClassCastException at this point.
               return new ZmFragmentZclipsCommonLayoutBinding(
                  (FrameLayout)rootView, btnAdd, clipsBtnAicPlus, panelTitleBar, progress, webviewContainer
               );
            }
         }
      }

      // Example: a tree with btn_add but no clips_btn_aic_plus stops at the second check, so the
      // message names clips_btn_aic_plus.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
