/*
 * Holds typed references to the views of the file-send message layout, with a LinearLayout as
 * root. inflate produces the view tree from the layout resource, and bind walks thirteen child IDs
 * in declaration order. The private constructor then stores the results in public final fields
 * that stay fixed for the binding's life. panelMsgLayout is filled from the root itself rather
 * than by lookup. If any lookup returns null, bind throws a NullPointerException carrying that
 * ID's resource name, and no binding is created.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmPbxMessageFileSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ProgressBar downloadPercent;

  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final ImageView imgFileStatus;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final RelativeLayout panelContent;

  @NonNull
  public final RelativeLayout panelMessage;

  /**
   * Not found by ID: bind stores the root here, so this is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout panelMsgLayout;

  @NonNull
  public final ProgressBar pbFileStatus;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ZMSimpleEmojiTextView txtFileName;

  @NonNull
  public final TextView txtFileSize;

  @NonNull
  public final ZMSimpleEmojiTextView txtScreenName;

  @NonNull
  public final ImageView zmMmStarred;

  /**
   * Takes the root plus fourteen child views. Argument order must match the call at the end of
   * bind: several parameters share a type (four ImageViews, three ProgressBars), so a swap would
   * still compile.
   */
  private ZmPbxMessageFileSendBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ProgressBar downloadPercent, @NonNull ImageView imgFileIcon,
      @NonNull ImageView imgFileStatus, @NonNull ImageView imgStatus,
      @NonNull RelativeLayout panelContent, @NonNull RelativeLayout panelMessage,
      @NonNull LinearLayout panelMsgLayout, @NonNull ProgressBar pbFileStatus,
      @NonNull ProgressBar progressBar1, @NonNull ZMSimpleEmojiTextView txtFileName,
      @NonNull TextView txtFileSize, @NonNull ZMSimpleEmojiTextView txtScreenName,
      @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.downloadPercent = downloadPercent;
    this.imgFileIcon = imgFileIcon;
    this.imgFileStatus = imgFileStatus;
    this.imgStatus = imgStatus;
    this.panelContent = panelContent;
    this.panelMessage = panelMessage;
    this.panelMsgLayout = panelMsgLayout;
    this.pbFileStatus = pbFileStatus;
    this.progressBar1 = progressBar1;
    this.txtFileName = txtFileName;
    this.txtFileSize = txtFileSize;
    this.txtScreenName = txtScreenName;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxMessageFileSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxMessageFileSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent in place of the new root; the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.zm_pbx_message_file_send, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails, the incomplete view is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ZmPbxMessageFileSendBinding bind(@NonNull View rootView) {
    // Records which ID is being searched. The labeled block lets every failed check share the
    // single throw at the end.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.downloadPercent;
      ProgressBar downloadPercent = ViewBindings.findChildViewById(rootView, id);
      if (downloadPercent == null) {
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

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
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

      // No lookup and no change to id here. A non-LinearLayout root fails at this cast with
      // ClassCastException before the remaining lookups run.
      LinearLayout panelMsgLayout = (LinearLayout) rootView;

      id = R.id.pbFileStatus;
      ProgressBar pbFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbFileStatus == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      ZMSimpleEmojiTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtFileSize;
      TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      id = R.id.txtScreenName;
      ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenName == null) {
        break missingId;
      }

      // Final lookup: when it fails, the other twelve checks have passed and the error names this
      // ID.
      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      // The root is cast again for the root field, so it and panelMsgLayout refer to the same
      // object.
      return new ZmPbxMessageFileSendBinding((LinearLayout) rootView, btnCancel, downloadPercent,
          imgFileIcon, imgFileStatus, imgStatus, panelContent, panelMessage, panelMsgLayout,
          pbFileStatus, progressBar1, txtFileName, txtFileSize, txtScreenName, zmMmStarred);
    }
    // getResourceName gives the package-qualified name, so the message shows a readable ID name
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
