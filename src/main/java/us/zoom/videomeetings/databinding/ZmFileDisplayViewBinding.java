/*
 * Provides typed access to the views of the zm_file_display_view layout: a cancel button, two
 * progress bars, two image views, a content panel, a view stub and a file-size text. Callers
 * either inflate the layout through inflate, or pass an already inflated tree to bind. Both paths
 * end in bind, which looks up every required child by id and then builds the immutable holder
 * through the private constructor. A missing child stops binding with a NullPointerException that
 * names the missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmFileDisplayViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnCancel;

  public final ProgressBar downloadPercent;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  public final RelativeLayout fileLayout;

  public final ImageView imgFileIcon;

  public final ImageView imgFileStatus;

  public final RelativeLayout panelContent;

  public final ProgressBar pbFileStatus;

  public final ViewStub subFileName;

  public final TextView txtFileSize;

  public static ZmFileDisplayViewBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root of the layout gets no layout params from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ZmFileDisplayViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and attached by hand afterwards, so
    // inflate returns the layout root rather than the parent. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.zm_file_display_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ZmFileDisplayViewBinding(RelativeLayout rootView, Button btnCancel,
      ProgressBar downloadPercent, RelativeLayout fileLayout,
      ImageView imgFileIcon, ImageView imgFileStatus,
      RelativeLayout panelContent, ProgressBar pbFileStatus,
      ViewStub subFileName, TextView txtFileSize) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.downloadPercent = downloadPercent;
    this.fileLayout = fileLayout;
    this.imgFileIcon = imgFileIcon;
    this.imgFileStatus = imgFileStatus;
    this.panelContent = panelContent;
    this.pbFileStatus = pbFileStatus;
    this.subFileName = subFileName;
    this.txtFileSize = txtFileSize;
  }

  public static ZmFileDisplayViewBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches only the children of rootView and never matches rootView
      // itself, so each id here must belong to a descendant.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.downloadPercent;
      ProgressBar downloadPercent = ViewBindings.findChildViewById(rootView, id);
      if (downloadPercent == null) {
        break missingId;
      }

      // The root is cast here, after only two lookups. If the root is not a RelativeLayout but
      // those two views exist, a ClassCastException is thrown before any later missing id is
      // reported.
      RelativeLayout fileLayout = (RelativeLayout) rootView;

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

      id = R.id.panelContent;
      RelativeLayout panelContent = ViewBindings.findChildViewById(rootView, id);
      if (panelContent == null) {
        break missingId;
      }

      id = R.id.pbFileStatus;
      ProgressBar pbFileStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbFileStatus == null) {
        break missingId;
      }

      id = R.id.subFileName;
      ViewStub subFileName = ViewBindings.findChildViewById(rootView, id);
      if (subFileName == null) {
        break missingId;
      }

      id = R.id.txtFileSize;
      TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      return new ZmFileDisplayViewBinding((RelativeLayout) rootView, btnCancel, downloadPercent,
          fileLayout, imgFileIcon, imgFileStatus, panelContent, pbFileStatus, subFileName,
          txtFileSize);
    }
    // Reached only after a break, when id still holds the failed lookup. For example, if btnCancel
    // is found but downloadPercent is not, the message names the downloadPercent resource in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
