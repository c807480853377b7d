/*
 * Binds the pager page layout to typed fields: a play button, a GIF view and a touch-zoom image
 * view inside a FrameLayout. inflate builds the tree and bind requires all three children, so even
 * a page that shows only one of them must contain both display views. bind throws on the first one
 * missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.photopicker.TouchImageView;

public final class ZmPickerPickerItemPagerBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot hands it out typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ZMGifView viewGif;

  @NonNull
  public final TouchImageView viewImage;

  /**
   * Private; only bind constructs, after each of the three views was found.
   */
  private ZmPickerPickerItemPagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ZMGifView viewGif, @NonNull TouchImageView viewImage) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.viewGif = viewGif;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPickerPickerItemPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the page root is returned on its own for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPickerPickerItemPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only on request, keeping bind's input the page
    // root rather than the parent.
    View root = inflater.inflate(R.layout.zm_picker_picker_item_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPickerPickerItemPagerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Order is btnPlay, viewGif, viewImage. A layout missing viewGif breaks with id set to
    // viewGif's ID, and viewImage is not looked up.
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.viewGif;
      ZMGifView viewGif = ViewBindings.findChildViewById(rootView, id);
      if (viewGif == null) {
        break missingId;
      }

      id = R.id.viewImage;
      TouchImageView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the cast needs a FrameLayout root.
      return new ZmPickerPickerItemPagerBinding((FrameLayout) rootView, btnPlay, viewGif,
          viewImage);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
