/*
 * Binds the zm_fragment_zoomdocs_main_pad view tree, looking up the same nine ids with the same
 * types as ZmFragmentZoomdocsMainBinding but against a different layout resource. inflate builds
 * the tree and always finishes in bind, which also accepts a root inflated elsewhere. bind checks
 * each id in a fixed order and throws on the first miss, so every field of a built instance is
 * non-null. The root must be a FrameLayout, and zmDocsBtnTitle and zmDocsErrorTitle share a type
 * but have separate ids.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.docs.ui.view.ZmDocsWebErrorView;
import us.zoom.libtools.screenshot.ZmShotLayout;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentZoomdocsMainPadBinding implements ViewBinding {
   /**
    * Outer view of the layout, returned by getRoot; bind fills it by casting the passed root to
    * FrameLayout.
    */
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final AppCompatImageView zmDocsBtnAicPlus;
   @NonNull
   public final AppCompatButton zmDocsBtnClose;
   @NonNull
   public final AppCompatImageButton zmDocsBtnCloseArrow;
   @NonNull
   public final ZMDynTextSizeTextView zmDocsBtnTitle;
   @NonNull
   public final ZMDynTextSizeTextView zmDocsErrorTitle;
   @NonNull
   public final ZMIOSStyleTitlebarLayout zmDocsTitleBar;
   @NonNull
   public final ZmShotLayout zoomdocsContainerWebview;
   @NonNull
   public final ProgressBar zoomdocsProgress;
   @NonNull
   public final ZmDocsWebErrorView zoomdocsWebError;

   /**
    * Private, so instances come only from bind after all nine views are found; references are kept
    * as passed.
    */
   private ZmFragmentZoomdocsMainPadBinding(
      @NonNull FrameLayout rootView,
      @NonNull AppCompatImageView zmDocsBtnAicPlus,
      @NonNull AppCompatButton zmDocsBtnClose,
      @NonNull AppCompatImageButton zmDocsBtnCloseArrow,
      @NonNull ZMDynTextSizeTextView zmDocsBtnTitle,
      @NonNull ZMDynTextSizeTextView zmDocsErrorTitle,
      @NonNull ZMIOSStyleTitlebarLayout zmDocsTitleBar,
      @NonNull ZmShotLayout zoomdocsContainerWebview,
      @NonNull ProgressBar zoomdocsProgress,
      @NonNull ZmDocsWebErrorView zoomdocsWebError
   ) {
      this.rootView = rootView;
      this.zmDocsBtnAicPlus = zmDocsBtnAicPlus;
      this.zmDocsBtnClose = zmDocsBtnClose;
      this.zmDocsBtnCloseArrow = zmDocsBtnCloseArrow;
      this.zmDocsBtnTitle = zmDocsBtnTitle;
      this.zmDocsErrorTitle = zmDocsErrorTitle;
      this.zmDocsTitleBar = zmDocsTitleBar;
      this.zoomdocsContainerWebview = zoomdocsContainerWebview;
      this.zoomdocsProgress = zoomdocsProgress;
      this.zoomdocsWebError = zoomdocsWebError;
   }

   @NonNull
   public static ZmFragmentZoomdocsMainPadBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ZmFragmentZoomdocsMainPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Uses the pad layout resource; the parent gives layout params only, and the root is
      // attached below on request, which then needs a non-null parent.
      View root = inflater.inflate(R.layout.zm_fragment_zoomdocs_main_pad, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZmFragmentZoomdocsMainPadBinding bind(@NonNull View rootView) {
      // id always holds the id of the lookup in progress, so a failure reports the first missing
      // view in this order.
      int id = R.id.zm_docs_btn_aic_plus;
      missingView: {
         AppCompatImageView zmDocsBtnAicPlus = ViewBindings.findChildViewById(rootView, id);
         if (zmDocsBtnAicPlus == null) {
            break missingView;
         }

         id = R.id.zm_docs_btn_close;
         AppCompatButton zmDocsBtnClose = ViewBindings.findChildViewById(rootView, id);
         if (zmDocsBtnClose == null) {
            break missingView;
         }

         id = R.id.zm_docs_btn_close_arrow;
         AppCompatImageButton zmDocsBtnCloseArrow = ViewBindings.findChildViewById(rootView, id);
         if (zmDocsBtnCloseArrow == null) {
            break missingView;
         }

         id = R.id.zm_docs_btn_title;
         // The title text and error title share a class, so only the separate ids keep them apart;
         // the lookups cannot catch a swap.
         ZMDynTextSizeTextView zmDocsBtnTitle = ViewBindings.findChildViewById(rootView, id);
         if (zmDocsBtnTitle == null) {
            break missingView;
         }

         id = R.id.zm_docs_error_title;
         ZMDynTextSizeTextView zmDocsErrorTitle = ViewBindings.findChildViewById(rootView, id);
         if (zmDocsErrorTitle == null) {
            break missingView;
         }

         id = R.id.zm_docs_title_bar;
         ZMIOSStyleTitlebarLayout zmDocsTitleBar = ViewBindings.findChildViewById(rootView, id);
         if (zmDocsTitleBar == null) {
            break missingView;
         }

         id = R.id.zoomdocs_container_webview;
         // Only the presence and type of this view are checked; the binding sets up no content
         // inside it.
         ZmShotLayout zoomdocsContainerWebview = ViewBindings.findChildViewById(rootView, id);
         if (zoomdocsContainerWebview == null) {
            break missingView;
         }

         id = R.id.zoomdocs_progress;
         ProgressBar zoomdocsProgress = ViewBindings.findChildViewById(rootView, id);
         // The last two lookups nest instead of breaking out; a null in either still falls through
         // to the throw.
         if (zoomdocsProgress != null) {
            id = R.id.zoomdocs_web_error;
            ZmDocsWebErrorView zoomdocsWebError = ViewBindings.findChildViewById(rootView, id);
            if (zoomdocsWebError != null) {
               // The FrameLayout cast happens only after every lookup passes; a root of another
               // type throws ClassCastException here.
               return new ZmFragmentZoomdocsMainPadBinding(
                  (FrameLayout)rootView,
                  zmDocsBtnAicPlus,
                  zmDocsBtnClose,
                  zmDocsBtnCloseArrow,
                  zmDocsBtnTitle,
                  zmDocsErrorTitle,
                  zmDocsTitleBar,
                  zoomdocsContainerWebview,
                  zoomdocsProgress,
                  zoomdocsWebError
               );
            }
         }
      }

      // Example: if the pad layout lacked zoomdocs_web_error, the first eight checks pass, id is
      // left on that view, and the message ends with id/zoomdocs_web_error.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
