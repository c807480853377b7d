/*
 * Binds the load-more row layout under a FrameLayout root: four state containers (complete, end,
 * fail, loading) plus a progress bar, a loading text and a prompt text. inflate creates the view
 * tree and hands it to bind. bind resolves all seven IDs in declaration order. It either returns a
 * binding holding them all or throws, naming the first one that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmRecyclerviewLoadMoreBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * All fields are final and assigned once; this class only holds references and sets no view
   * state itself.
   */
  public final FrameLayout loadMoreLoadCompleteView;

  public final FrameLayout loadMoreLoadEndView;

  public final FrameLayout loadMoreLoadFailView;

  public final LinearLayout loadMoreLoadingView;

  public final ProgressBar loadingProgress;

  public final TextView loadingText;

  public final TextView tvPrompt;

  /**
   * Private; bind is its only caller and calls it only after every lookup succeeded, so no field
   * is null.
   */
  private ZmRecyclerviewLoadMoreBinding(FrameLayout rootView,
      FrameLayout loadMoreLoadCompleteView, FrameLayout loadMoreLoadEndView,
      FrameLayout loadMoreLoadFailView, LinearLayout loadMoreLoadingView,
      ProgressBar loadingProgress, TextView loadingText, TextView tvPrompt) {
    this.rootView = rootView;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.tvPrompt = tvPrompt;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is never attached.
   */
  public static ZmRecyclerviewLoadMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmRecyclerviewLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_recyclerview_load_more, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmRecyclerviewLoadMoreBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Order matters only for the error. If the complete, end, fail and loading views are found but
    // loading_progress is not, id is left at R.id.loading_progress. The loading_text and tv_prompt
    // lookups never run, and the message names loading_progress.
    missingId: {
      id = R.id.load_more_load_complete_view;
      FrameLayout loadMoreLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all seven lookups, so a root of the wrong type surfaces as
      // ClassCastException, not as the missing-view message.
      return new ZmRecyclerviewLoadMoreBinding((FrameLayout) rootView, loadMoreLoadCompleteView,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, loadingProgress,
          loadingText, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
