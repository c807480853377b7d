/*
 * Gives typed access to the views of one inflated file-item layout, so callers never look children
 * up by id themselves. Either inflate method builds the view tree from the layout resource and
 * hands its root to bind. bind finds the seven child views by id and passes them, with the root,
 * to the private constructor. A binding is created only after every child has been found, so no
 * field is ever null, and the fields never change afterwards.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmMmContentFileItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView externalFileLinkIndicatorImageView;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final CommonEmojiTextView imgEmoji;

  @NonNull
  public final ZMGifView imgFileLogo;

  @NonNull
  public final TextView txtFileGroups;

  @NonNull
  public final ZMSimpleEmojiTextView txtFileName;

  @NonNull
  public final ZMSimpleEmojiTextView txtFileOwner;

  private ZmMmContentFileItemV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView externalFileLinkIndicatorImageView, @NonNull ImageView iconVideo,
      @NonNull CommonEmojiTextView imgEmoji, @NonNull ZMGifView imgFileLogo,
      @NonNull TextView txtFileGroups, @NonNull ZMSimpleEmojiTextView txtFileName,
      @NonNull ZMSimpleEmojiTextView txtFileOwner) {
    this.rootView = rootView;
    this.externalFileLinkIndicatorImageView = externalFileLinkIndicatorImageView;
    this.iconVideo = iconVideo;
    this.imgEmoji = imgEmoji;
    this.imgFileLogo = imgFileLogo;
    this.txtFileGroups = txtFileGroups;
    this.txtFileName = txtFileName;
    this.txtFileOwner = txtFileOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmContentFileItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmContentFileItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent is used only to build layout params, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.zm_mm_content_file_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmContentFileItemV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // Children are checked in field order, so when several are missing only the first one's id
      // reaches the error.
      id = R.id.externalFileLinkIndicatorImageView;
      // findChildViewById returns the type the variable expects, so a view of another class under
      // this id throws ClassCastException here rather than returning null.
      ImageView externalFileLinkIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (externalFileLinkIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.iconVideo;
      ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.imgEmoji;
      CommonEmojiTextView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.imgFileLogo;
      ZMGifView imgFileLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgFileLogo == null) {
        break missingId;
      }

      id = R.id.txtFileGroups;
      TextView txtFileGroups = ViewBindings.findChildViewById(rootView, id);
      if (txtFileGroups == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      ZMSimpleEmojiTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtFileOwner;
      ZMSimpleEmojiTextView txtFileOwner = ViewBindings.findChildViewById(rootView, id);
      if (txtFileOwner == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ZmMmContentFileItemV2Binding((LinearLayout) rootView,
          externalFileLinkIndicatorImageView, iconVideo, imgEmoji, imgFileLogo, txtFileGroups,
          txtFileName, txtFileOwner);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // error names the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
