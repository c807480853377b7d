/*
 * Gives typed, final references to the five child views of the pbx_multi_imageview layout, so
 * callers do not repeat id lookups. Both inflate overloads end in bind, and callers with an
 * existing view can call bind directly. bind looks the views up in a fixed order and either builds
 * the holder or throws, naming the first id it could not find. The private constructor is called
 * only after every lookup has succeeded, so a holder never has a null field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PbxMultiImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View layer;

  @NonNull
  public final TextView number;

  @NonNull
  public final ZMGifView preview;

  @NonNull
  public final MessageSimpleCircularProgressView progressBar;

  @NonNull
  public final ProgressBar progressBarDownload;

  private PbxMultiImageviewBinding(@NonNull RelativeLayout rootView, @NonNull View layer,
      @NonNull TextView number, @NonNull ZMGifView preview,
      @NonNull MessageSimpleCircularProgressView progressBar,
      @NonNull ProgressBar progressBarDownload) {
    this.rootView = rootView;
    this.layer = layer;
    this.number = number;
    this.preview = preview;
    this.progressBar = progressBar;
    this.progressBarDownload = progressBarDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that bind received, cast to RelativeLayout. This is the top of the
    // inflated layout, never the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static PbxMultiImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout params are not resolved against any container.
    // The view stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PbxMultiImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the returned view is the
    // layout root and parent only supplies layout params. Passing true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.pbx_multi_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PbxMultiImageviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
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

      id = R.id.preview;
      ZMGifView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MessageSimpleCircularProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarDownload;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      // The cast requires the top element to be a RelativeLayout. Any other view type throws
      // ClassCastException here, after all five lookups have passed.
      return new PbxMultiImageviewBinding((RelativeLayout) rootView, layer, number, preview,
          progressBar, progressBarDownload);
    }
    // getResourceName returns the full package:id/name form. For example, a missing progress view
    // gives a message ending in package:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
