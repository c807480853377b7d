/*
 * Holds typed references to the views of the zm_mm_emoji_common_panel layout: the same panel,
 * button, progress and text views as the multi-task panel, plus an anchor FrameLayout and a search
 * row with its edit text and clear button. Calls to inflate pass the inflated root to bind. bind
 * looks up twenty-one ids in a fixed order, casts the root to LinearLayout and builds the binding
 * through the private constructor. The first absent view aborts binding with a
 * NullPointerException carrying its resource name, so a returned binding never holds a null field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.videomeetings.R;

public final class ZmMmEmojiCommonPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout anchorView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView btnStartUse;

  @NonNull
  public final ImageButton emojiSearchClear;

  @NonNull
  public final ZMEditText emojiSearchEditText;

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
  public final RelativeLayout rlEmojiSearch;

  @NonNull
  public final TextView txtDownloadError;

  @NonNull
  public final TextView txtProcess;

  /**
   * This is the layout root, reachable only through getRoot. It is typed LinearLayout because bind
   * casts the root view to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor is private, so the only way to get an instance is bind, which calls it after
   * every view is found. It stores the references without checking them again.
   */
  private ZmMmEmojiCommonPanelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout anchorView, @NonNull TextView btnCancel, @NonNull Button btnRetry,
      @NonNull TextView btnStartUse, @NonNull ImageButton emojiSearchClear,
      @NonNull ZMEditText emojiSearchEditText, @NonNull RelativeLayout panelDownloadError,
      @NonNull LinearLayout panelDownloadIng, @NonNull LinearLayout panelEmojiCategories,
      @NonNull LinearLayout panelEmojiOne, @NonNull RelativeLayout panelEmojiOneUninstall,
      @NonNull RecyclerView panelEmojiRecyclerView, @NonNull LinearLayout panelEmojis,
      @NonNull LinearLayout panelInstall, @NonNull LinearLayout panelInstallIng,
      @NonNull LinearLayout panelNoInstall, @NonNull LinearLayout panelZoomEmojis,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlEmojiSearch,
      @NonNull TextView txtDownloadError, @NonNull TextView txtProcess) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.btnCancel = btnCancel;
    this.btnRetry = btnRetry;
    this.btnStartUse = btnStartUse;
    this.emojiSearchClear = emojiSearchClear;
    this.emojiSearchEditText = emojiSearchEditText;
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
    this.rlEmojiSearch = rlEmojiSearch;
    this.txtDownloadError = txtDownloadError;
    this.txtProcess = txtProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmEmojiCommonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and never attaches. The root therefore carries no
    // parent-generated layout params until the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmEmojiCommonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated LinearLayout as the returned view even
    // when a parent is given, while still letting the parent produce matching layout params for
    // it.
    View root = inflater.inflate(R.layout.zm_mm_emoji_common_panel, parent, false);
    // Attaching happens only here. If attachToParent is true and parent is null, addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmEmojiCommonPanelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The lookups run in field order and each one first writes its id into id. When several views
    // are missing, the error names the earliest; for example, a layout lacking both anchorView and
    // txtProcess reports anchorView.
    missingId: {
      id = R.id.anchorView;
      // findChildViewById yields null when nothing under rootView has this id. The result is
      // assigned directly to the declared widget class, so a view of an unrelated class under the
      // id throws a ClassCastException rather than breaking out.
      FrameLayout anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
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

      // This id is written in snake_case while its field is camelCase. Searching the layout for
      // emojiSearchClear finds nothing, and a failure here reports the emoji_search_clear name.
      id = R.id.emoji_search_clear;
      ImageButton emojiSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (emojiSearchClear == null) {
        break missingId;
      }

      id = R.id.emoji_search_edit_text;
      // ZMEditText is a widget class outside the platform, so the layout must declare that class
      // or a subclass of it under this id. A plain EditText here would fail the assignment with a
      // ClassCastException.
      ZMEditText emojiSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (emojiSearchEditText == null) {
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

      // This id also uses snake_case, rl_emoji_search, while the field is rlEmojiSearch.
      id = R.id.rl_emoji_search;
      RelativeLayout rlEmojiSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlEmojiSearch == null) {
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

      // This is reached only after all twenty-one lookups have returned views. The cast requires
      // the layout root to be a LinearLayout; otherwise this line throws a ClassCastException
      // instead of the missing-view error.
      return new ZmMmEmojiCommonPanelBinding((LinearLayout) rootView, anchorView, btnCancel,
          btnRetry, btnStartUse, emojiSearchClear, emojiSearchEditText, panelDownloadError,
          panelDownloadIng, panelEmojiCategories, panelEmojiOne, panelEmojiOneUninstall,
          panelEmojiRecyclerView, panelEmojis, panelInstall, panelInstallIng, panelNoInstall,
          panelZoomEmojis, progressBar, rlEmojiSearch, txtDownloadError, txtProcess);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out. That
    // readable name is what appears in the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
