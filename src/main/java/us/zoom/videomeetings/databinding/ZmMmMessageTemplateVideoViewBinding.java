/*
 * Binds the video template layout. Its LinearLayout root holds a play button image, a provider
 * icon, a thumbnail image with a ConstraintLayout container, and author, provider and title text
 * views. inflate builds the tree and calls bind, which searches the root's children for seven IDs
 * one after another and keeps each found view in a local. Only when all seven are found is the
 * constructor called with them. The first ID that cannot be found ends the search and is reported
 * by resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBtnPlay;

  @NonNull
  public final ImageView ivProviderIcon;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ConstraintLayout thumbnailContainer;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public static ZmMmMessageTemplateVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmMessageTemplateVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached so the parent's layout parameters apply without attaching it
    // during inflation. addView then attaches it, but only on request.
    View root = inflater.inflate(R.layout.zm_mm_message_template_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmMmMessageTemplateVideoViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBtnPlay, @NonNull ImageView ivProviderIcon,
      @NonNull ImageView thumbImage, @NonNull ConstraintLayout thumbnailContainer,
      @NonNull TextView tvAuthorName, @NonNull TextView tvProviderName,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivBtnPlay = ivBtnPlay;
    this.ivProviderIcon = ivProviderIcon;
    this.thumbImage = thumbImage;
    this.thumbnailContainer = thumbnailContainer;
    this.tvAuthorName = tvAuthorName;
    this.tvProviderName = tvProviderName;
    this.tvVideoTitle = tvVideoTitle;
  }

  @NonNull
  public static ZmMmMessageTemplateVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight to the error path. Since id always holds the most recently
    // attempted ID, a missing tv_author_name is reported even though the four earlier lookups
    // succeeded.
    missingId: {
      id = R.id.iv_btn_play;
      ImageView ivBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnPlay == null) {
        break missingId;
      }

      id = R.id.iv_provider_icon;
      ImageView ivProviderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderIcon == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The container is looked up as a ConstraintLayout, so the view with this ID must be that
      // type, or the assignment throws ClassCastException.
      id = R.id.thumbnailContainer;
      ConstraintLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Three ImageViews and three
      // TextViews share types, so a swap would still compile.
      return new ZmMmMessageTemplateVideoViewBinding((LinearLayout) rootView, ivBtnPlay,
          ivProviderIcon, thumbImage, thumbnailContainer, tvAuthorName, tvProviderName,
          tvVideoTitle);
    }
    // Reached only through a break. The message names the missing view's resource, which makes a
    // layout change that drops or renames an ID easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
