/*
 * Binds the views of the multi-file improvements layout by id, with its RelativeLayout root also
 * exposed as one of the named fields. An instance is made through inflate, which hands the new
 * tree to bind, or through bind directly. bind looks up six child ids in order and throws with the
 * name of the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MultiFileImprovementsViewBinding implements ViewBinding {
  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final ImageView imgFileStatus;

  /**
   * This field is the root itself rather than a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout multiFileLayout;

  @NonNull
  public final ProgressBar pbFileStatus;

  /**
   * A ViewStub removes itself from the hierarchy when inflated. This final field then still points
   * at the detached stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub subSimpleEmojiTextView;

  @NonNull
  public final TextView txtFileSize;

  private final RelativeLayout rootView;

  private MultiFileImprovementsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView error, @NonNull ImageView imgFileIcon, @NonNull ImageView imgFileStatus,
      @NonNull RelativeLayout multiFileLayout, @NonNull ProgressBar pbFileStatus,
      @NonNull ViewStub subSimpleEmojiTextView, @NonNull TextView txtFileSize) {
    this.rootView = rootView;
    this.error = error;
    this.imgFileIcon = imgFileIcon;
    this.imgFileStatus = imgFileStatus;
    this.multiFileLayout = multiFileLayout;
    this.pbFileStatus = pbFileStatus;
    this.subSimpleEmojiTextView = subSimpleEmojiTextView;
    this.txtFileSize = txtFileSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiFileImprovementsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiFileImprovementsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attaching false lets the inflater derive the root's layout params from
    // parent without attaching it yet.
    View root = inflater.inflate(R.layout.multi_file_improvements_view, parent, false);
    // parent must be non-null when attachToParent is true. The root is attached before bind, so it
    // stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout holding the six required child ids. Otherwise
   * bind throws.
   */
  @NonNull
  public static MultiFileImprovementsViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its resource id in {@code id}.
    int id;
    missingId: {
      // id is set before each lookup so the error path below can name the first id that was not
      // found.
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.imgFileIcon;
      ImageView imgFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFileIcon == null) {
        break missingId;
      }

      id = R.id.imgFileStatus;
      ImageView imgFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgFileStatus == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so id is left unchanged and no null
      // check applies. A root that is not a RelativeLayout fails with ClassCastException here,
      // before the remaining lookups run.
      RelativeLayout multiFileLayout = (RelativeLayout) rootView;

      id = R.id.pbFileStatus;
      ProgressBar pbFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbFileStatus == null) {
        break missingId;
      }

      id = R.id.subSimpleEmojiTextView;
      ViewStub subSimpleEmojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (subSimpleEmojiTextView == null) {
        break missingId;
      }

      id = R.id.txtFileSize;
      TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      return new MultiFileImprovementsViewBinding((RelativeLayout) rootView, error, imgFileIcon,
          imgFileStatus, multiFileLayout, pbFileStatus, subSimpleEmojiTextView, txtFileSize);
    }
    // The numeric id is converted to its "package:type/entry" resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
