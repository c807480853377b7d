/*
 * Binds the zm_fragment_zoomdocs_main view tree, a FrameLayout root holding a title bar, its
 * buttons and title text, an error title, a content container, a progress bar and an error view.
 * inflate creates the tree and always finishes in bind, which can also take a root inflated
 * elsewhere. bind finds each of nine required ids in a fixed order and throws on the first miss,
 * so every field of a built instance is non-null. zmDocsBtnTitle and zmDocsErrorTitle share a type
 * but are looked up by separate ids.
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

public final class ZmFragmentZoomdocsMainBinding implements ViewBinding {
   /**
    * Outer view of the layout, returned by getRoot; bind casts the passed root to FrameLayout to
    * fill it.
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
    * Private so that only bind, after all nine lookups succeed, creates instances; references are
    * kept as passed.
    */
   private ZmFragmentZoomdocsMainBinding(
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
   public static ZmFragmentZoomdocsMainBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ZmFragmentZoomdocsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used for layout params only; attaching happens by hand below, so
      // attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.zm_fragment_zoomdocs_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ZmFragmentZoomdocsMainBinding bind(@NonNull View rootView) {
      // id is updated before each lookup, so when one fails it still holds that view's id for the
      // message at the end.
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
         // The title text and the error title use the same class, so each lookup must use its own
         // id; swapping them would still pass these checks.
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
         // Only the presence of this id and its type matter here; no web content is set up by the
         // binding.
         ZmShotLayout zoomdocsContainerWebview = ViewBindings.findChildViewById(rootView, id);
         if (zoomdocsContainerWebview == null) {
            break missingView;
         }

         id = R.id.zoomdocs_progress;
         ProgressBar zoomdocsProgress = ViewBindings.findChildViewById(rootView, id);
         // The last two lookups nest rather than break out; a null in either still falls through
         // to the throw.
         if (zoomdocsProgress != null) {
            id = R.id.zoomdocs_web_error;
            ZmDocsWebErrorView zoomdocsWebError = ViewBindings.findChildViewById(rootView, id);
            if (zoomdocsWebError != null) {
               // The FrameLayout cast runs only after every lookup passes; a root of another type
               // throws ClassCastException here.
               return new ZmFragmentZoomdocsMainBinding(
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

      // Example: if the first six views are present but zoomdocs_container_webview is not, id
      // still holds that id here and the message ends with id/zoomdocs_container_webview.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
