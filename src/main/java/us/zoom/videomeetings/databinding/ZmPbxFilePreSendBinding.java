/*
 * Binds the pre-send file panel layout. inflate builds R.layout.zm_pbx_file_pre_send and hands the
 * root to bind. bind resolves six child views by id: btnDelete, fileNameLayout, imgFileIcon,
 * panelView, subFileName and txtFileSize. It then wraps them with the root cast to FrameLayout. A
 * missing child ends binding with a NullPointerException naming the first absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmPbxFilePreSendBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Here btnDelete is typed as an ImageView rather than a button class, matching what bind looks
   * it up as.
   */
  @NonNull
  public final ImageView btnDelete;

  /**
   * This is a child found by its own id, distinct from the FrameLayout root even though both share
   * a type.
   */
  @NonNull
  public final FrameLayout fileNameLayout;

  @NonNull
  public final ImageView imgFileIcon;

  /**
   * A nested ConstraintLayout inside the FrameLayout root, found by id like the other children.
   */
  @NonNull
  public final ConstraintLayout panelView;

  @NonNull
  public final CommonEmojiTextView subFileName;

  @NonNull
  public final TextView txtFileSize;

  /**
   * The views arrive positionally from bind, so this list and that call must change together.
   */
  private ZmPbxFilePreSendBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDelete,
      @NonNull FrameLayout fileNameLayout, @NonNull ImageView imgFileIcon,
      @NonNull ConstraintLayout panelView, @NonNull CommonEmojiTextView subFileName,
      @NonNull TextView txtFileSize) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.fileNameLayout = fileNameLayout;
    this.imgFileIcon = imgFileIcon;
    this.panelView = panelView;
    this.subFileName = subFileName;
    this.txtFileSize = txtFileSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxFilePreSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the panel is detached and its layout parameters are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxFilePreSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the panel's own FrameLayout root. Were it to
    // attach, it would return the parent instead and bind would bind the wrong view.
    View root = inflater.inflate(R.layout.zm_pbx_file_pre_send, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxFilePreSendBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups proceed in this order. For example, if imgFileIcon and txtFileSize are both
      // missing, the error names imgFileIcon.
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.fileNameLayout;
      FrameLayout fileNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileNameLayout == null) {
        break missingId;
      }

      id = R.id.imgFileIcon;
      ImageView imgFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFileIcon == null) {
        break missingId;
      }

      id = R.id.panelView;
      ConstraintLayout panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      id = R.id.subFileName;
      CommonEmojiTextView subFileName = ViewBindings.findChildViewById(rootView, id);
      if (subFileName == null) {
        break missingId;
      }

      id = R.id.txtFileSize;
      TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a FrameLayout.
      return new ZmPbxFilePreSendBinding((FrameLayout) rootView, btnDelete, fileNameLayout,
          imgFileIcon, panelView, subFileName, txtFileSize);
    }
    // id was last set by the failing lookup, so this yields that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
