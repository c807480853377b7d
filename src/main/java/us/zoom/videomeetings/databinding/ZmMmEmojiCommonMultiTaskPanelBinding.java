/*
 * Holds typed references to the views of the zm_mm_emoji_common_multi_task_panel layout, so
 * callers reach its buttons, panels, progress bar, recycler view and texts without their own id
 * lookups. Both inflate overloads end in bind. bind resolves each required id under the root,
 * casts the root to LinearLayout and hands every view to the private constructor. If a required
 * view cannot be found, binding stops with a NullPointerException that names that id, so any
 * binding that is returned has every field set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmEmojiCommonMultiTaskPanelBinding implements ViewBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView btnStartUse;

  @NonNull
  public final RelativeLayout panelDownloadError;

  @NonNull
  public final LinearLayout panelDownloadIng;

  @NonNull
  public final LinearLayout panelEmojiCategories;

  @NonNull
  public final LinearLayout panelEmojiOne;

  @NonNull
  public final RelativeLayout panelEmojiOneUninstall;

  @NonNull
  public final RecyclerView panelEmojiRecyclerView;

  @NonNull
  public final LinearLayout panelEmojis;

  @NonNull
  public final LinearLayout panelInstall;

  @NonNull
  public final LinearLayout panelInstallIng;

  @NonNull
  public final LinearLayout panelNoInstall;

  @NonNull
  public final LinearLayout panelZoomEmojis;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtDownloadError;

  @NonNull
  public final TextView txtProcess;

  /**
   * This is the inflated layout's root, kept private and exposed only through getRoot. Its type is
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded. The constructor itself only stores references and checks nothing.
   */
  private ZmMmEmojiCommonMultiTaskPanelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnRetry, @NonNull TextView btnStartUse,
      @NonNull RelativeLayout panelDownloadError, @NonNull LinearLayout panelDownloadIng,
      @NonNull LinearLayout panelEmojiCategories, @NonNull LinearLayout panelEmojiOne,
      @NonNull RelativeLayout panelEmojiOneUninstall,
      @NonNull RecyclerView panelEmojiRecyclerView, @NonNull LinearLayout panelEmojis,
      @NonNull LinearLayout panelInstall, @NonNull LinearLayout panelInstallIng,
      @NonNull LinearLayout panelNoInstall, @NonNull LinearLayout panelZoomEmojis,
      @NonNull ProgressBar progressBar, @NonNull TextView txtDownloadError,
      @NonNull TextView txtProcess) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.btnStartUse = btnStartUse;
    this.panelDownloadError = panelDownloadError;
    this.panelDownloadIng = panelDownloadIng;
    this.panelEmojiCategories = panelEmojiCategories;
    this.panelEmojiOne = panelEmojiOne;
    this.panelEmojiOneUninstall = panelEmojiOneUninstall;
    this.panelEmojiRecyclerView = panelEmojiRecyclerView;
    this.panelEmojis = panelEmojis;
    this.panelInstall = panelInstall;
    this.panelInstallIng = panelInstallIng;
    this.panelNoInstall = panelNoInstall;
    this.panelZoomEmojis = panelZoomEmojis;
    this.progressBar = progressBar;
    this.txtDownloadError = txtDownloadError;
    this.txtProcess = txtProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmEmojiCommonMultiTaskPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a container and is not
    // attached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmEmojiCommonMultiTaskPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when attaching is requested. The parent is still passed
    // so the root's layout params are generated for it, and the returned view stays the inflated
    // root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.zm_mm_emoji_common_multi_task_panel, parent, false);
    // Attaching is done by hand here. Passing attachToParent as true with a null parent ends in a
    // NullPointerException on the next line, so a parent is required whenever attaching is asked
    // for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmEmojiCommonMultiTaskPanelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each step stores the id in id before looking it up, so a break leaves id naming the view
    // that was absent. The steps run in field order, so if both btnRetry and txtProcess are
    // missing, only btnRetry is reported.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById returns null when no view under rootView carries the id. Its generic
      // result is assigned straight to TextView, so a view of an unrelated class under this id
      // fails with a ClassCastException instead.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnStartUse;
      TextView btnStartUse = ViewBindings.findChildViewById(rootView, id);
      if (btnStartUse == null) {
        break missingId;
      }

      id = R.id.panelDownloadError;
      RelativeLayout panelDownloadError = ViewBindings.findChildViewById(rootView, id);
      if (panelDownloadError == null) {
        break missingId;
      }

      id = R.id.panelDownloadIng;
      LinearLayout panelDownloadIng = ViewBindings.findChildViewById(rootView, id);
      if (panelDownloadIng == null) {
        break missingId;
      }

      id = R.id.panelEmojiCategories;
      LinearLayout panelEmojiCategories = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojiCategories == null) {
        break missingId;
      }

      id = R.id.panelEmojiOne;
      LinearLayout panelEmojiOne = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojiOne == null) {
        break missingId;
      }

      id = R.id.panelEmojiOneUninstall;
      RelativeLayout panelEmojiOneUninstall = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojiOneUninstall == null) {
        break missingId;
      }

      id = R.id.panelEmojiRecyclerView;
      RecyclerView panelEmojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojiRecyclerView == null) {
        break missingId;
      }

      id = R.id.panelEmojis;
      LinearLayout panelEmojis = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojis == null) {
        break missingId;
      }

      id = R.id.panelInstall;
      LinearLayout panelInstall = ViewBindings.findChildViewById(rootView, id);
      if (panelInstall == null) {
        break missingId;
      }

      id = R.id.panelInstallIng;
      LinearLayout panelInstallIng = ViewBindings.findChildViewById(rootView, id);
      if (panelInstallIng == null) {
        break missingId;
      }

      id = R.id.panelNoInstall;
      LinearLayout panelNoInstall = ViewBindings.findChildViewById(rootView, id);
      if (panelNoInstall == null) {
        break missingId;
      }

      id = R.id.panelZoomEmojis;
      LinearLayout panelZoomEmojis = ViewBindings.findChildViewById(rootView, id);
      if (panelZoomEmojis == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtDownloadError;
      TextView txtDownloadError = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadError == null) {
        break missingId;
      }

      id = R.id.txtProcess;
      TextView txtProcess = ViewBindings.findChildViewById(rootView, id);
      if (txtProcess == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups succeeded. The cast assumes the layout
      // root is a LinearLayout; any other root type fails here with a ClassCastException, not the
      // missing-view error.
      return new ZmMmEmojiCommonMultiTaskPanelBinding((LinearLayout) rootView, btnCancel, btnRetry,
          btnStartUse, panelDownloadError, panelDownloadIng, panelEmojiCategories, panelEmojiOne,
          panelEmojiOneUninstall, panelEmojiRecyclerView, panelEmojis, panelInstall,
          panelInstallIng, panelNoInstall, panelZoomEmojis, progressBar, txtDownloadError,
          txtProcess);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by its layout name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
