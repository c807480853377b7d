/*
 * Binds ten required child views of the multi-image layout, including a ZMGifView preview and a
 * MessageSimpleCircularProgressView next to a platform ProgressBar. An instance is made through
 * inflate, which passes the new tree to bind, or by calling bind on an existing tree. bind looks
 * up the ids in a fixed order and throws with the resource name of the first missing one. The root
 * must be a RelativeLayout, because bind casts it after all lookups succeed.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.MessageSimpleCircularProgressView;

public final class MultiImageviewBinding implements ViewBinding {
  @NonNull
  public final TextView errorMsg;

  /**
   * fileLayout, panelContent and panelMessage are three separate RelativeLayout children, each
   * found by its own id and distinct from the root.
   */
  @NonNull
  public final RelativeLayout fileLayout;

  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final View layer;

  @NonNull
  public final TextView number;

  @NonNull
  public final RelativeLayout panelContent;

  @NonNull
  public final RelativeLayout panelMessage;

  @NonNull
  public final ZMGifView preview;

  /**
   * Two progress views sit side by side: progressBar has the custom message progress type, and
   * progressBarDownload is the platform ProgressBar. The type differs even though the names are
   * alike.
   */
  @NonNull
  public final MessageSimpleCircularProgressView progressBar;

  @NonNull
  public final ProgressBar progressBarDownload;

  private final RelativeLayout rootView;

  /**
   * The constructor is private, so only bind can create instances, and it passes only views it has
   * already checked for null.
   */
  private MultiImageviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorMsg,
      @NonNull RelativeLayout fileLayout, @NonNull ImageView imgFileIcon, @NonNull View layer,
      @NonNull TextView number, @NonNull RelativeLayout panelContent,
      @NonNull RelativeLayout panelMessage, @NonNull ZMGifView preview,
      @NonNull MessageSimpleCircularProgressView progressBar,
      @NonNull ProgressBar progressBarDownload) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.fileLayout = fileLayout;
    this.imgFileIcon = imgFileIcon;
    this.layer = layer;
    this.number = number;
    this.panelContent = panelContent;
    this.panelMessage = panelMessage;
    this.preview = preview;
    this.progressBar = progressBar;
    this.progressBarDownload = progressBarDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind was given, the same RelativeLayout it cast.
    return rootView;
  }

  @NonNull
  public static MultiImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attaching false lets the inflater create layout params for the root
    // from parent while leaving it detached.
    View root = inflater.inflate(R.layout.multi_imageview, parent, false);
    // attachToParent true requires a non-null parent. The root is attached before bind, so a bind
    // failure leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout with all ten ids somewhere below it. A missing
   * id throws NullPointerException, and a root of another type throws ClassCastException.
   */
  @NonNull
  public static MultiImageviewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its resource id in {@code id}.
    int id;
    missingId: {
      // id is assigned before each lookup. When a lookup yields null, the jump out of the block
      // carries that id to the error message.
      id = R.id.errorMsg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      RelativeLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.imgFileIcon;
      ImageView imgFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFileIcon == null) {
        break missingId;
      }

      id = R.id.layer;
      View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.panelContent;
      RelativeLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.panelMessage;
      RelativeLayout panelMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelMessage == null) {
        break missingId;
      }

      id = R.id.preview;
      ZMGifView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The generic lookup casts to the declared type on assignment. A view with this id of any
      // other type fails with ClassCastException, not with the missing-view message.
      MessageSimpleCircularProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarDownload;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The root cast happens here, at the end.
      return new MultiImageviewBinding((RelativeLayout) rootView, errorMsg, fileLayout,
          imgFileIcon, layer, number, panelContent, panelMessage, preview, progressBar,
          progressBarDownload);
    }
    // getResourceName gives a "package:type/entry" string, for example one ending in ":id/preview"
    // if preview was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
